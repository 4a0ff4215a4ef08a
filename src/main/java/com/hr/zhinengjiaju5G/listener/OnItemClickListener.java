/*
 * Callback invoked with the position of the item that was clicked.
 */
package com.hr.zhinengjiaju5G.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
