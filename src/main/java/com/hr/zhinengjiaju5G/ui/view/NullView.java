/*
 * Marker interface extending BaseView that adds no callbacks of its own.
 */
package com.hr.zhinengjiaju5G.ui.view;

import com.hr.zhinengjiaju5G.base.BaseView;

public interface NullView extends BaseView{
}
