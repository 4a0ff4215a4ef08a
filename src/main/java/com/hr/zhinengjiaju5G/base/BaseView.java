package com.hr.zhinengjiaju5G.base;

/**
 * Marker for the view interfaces that presenters talk to.
 */
public interface BaseView {
}
