/*
 * Supplies BaseFragment pages, and optional titles, to a ViewPager through
 * FragmentStatePagerAdapter, replacing null lists with empty ones. shuaxin swaps the pages in
 * place. Because getItemPosition answers POSITION_NONE for every object, each page is rebuilt on
 * the next notifyDataSetChanged. destroyItem leaves fragments that are still listed alone, and
 * saveState contributes no saved state.
 */
package com.hr.zhinengjiaju5G.ui.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.hr.zhinengjiaju5G.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 针对ViewPager多 Fragment切换的 FragmentStatePagerAdapter
 */
public class UltiplexViewPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    List<T> mFragments;
    List<String> mTitles;

    public UltiplexViewPagerAdapter(List<T> fragments, List<String> list, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments == null ? new ArrayList<>() : fragments;
        this.mTitles = list == null ? new ArrayList<>() : list;
    }

    public UltiplexViewPagerAdapter(List<T> fragments, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments == null ? new ArrayList<>() : fragments;
        this.mTitles = new ArrayList<>();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only fragments no longer in mFragments are passed to the base class for removal. Listed
        // pages that scroll out of range are not removed by this adapter.
        if (!mFragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager treat every page as changed, so any refresh recreates all visible
        // pages.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when there are fewer titles than pages, which includes
        // the constructor that takes no titles.
        return mTitles.get(position);
    }
    /**
     * Clears and refills the existing list object, so a list passed to the constructor changes as
     * well. Passing that same list here empties it before addAll, leaving no pages.
     */
    public void shuaxin(List<T> fragments){
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
    }
}
