package com.hr.zhinengjiaju5G.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments (the tabs of a screen). Fragments stay in the
 * FragmentManager once created; the shown one gets setUserVisibleHint(true).
 */
public class BigViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public BigViewpagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        // The default behaviour: the tab fragments (MeFragment, DongTaiFragment, ...) react to
        // setUserVisibleHint when they are shown.
        super(fm);
        this.mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
