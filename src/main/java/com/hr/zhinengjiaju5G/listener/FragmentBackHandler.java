/*
 * Callback that lets a fragment react to a back press and report a boolean outcome.
 */
package com.hr.zhinengjiaju5G.listener;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
