/*
 * Click callback that hands the listener two boolean flags and a name string.
 */
package com.hr.zhinengjiaju5G.listener;

public interface ModifyUserLitener {
	void setOnClick(boolean isOpen, boolean isRequestServe, String name);
}
