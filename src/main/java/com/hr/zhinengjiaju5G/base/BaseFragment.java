package com.hr.zhinengjiaju5G.base;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's fragments (the element type of the pager adapters' lists).
 */
public class BaseFragment extends Fragment {
}
