/*
 * Feeds a pager with tabs: the fragment and the title at the same index form one page. The page
 * count comes from the fragment list alone.
 */
package com.dramerio.model.membermanage.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of fixed fragments with their titles (same index); the fragments stay in memory.
 */
public class CommTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public CommTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the title list by pager position, so a title list shorter than the fragment list
        // throws here.
        return mTitles.get(position);
    }
}
