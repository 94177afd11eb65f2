/*
 * Backs the report screen's ViewPager with a caller-built list of fragments and a parallel list of
 * titles. Page count comes from the fragment list, and position i pairs fragments.get(i) with
 * titles.get(i).
 */
package com.dramerio.evaluation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dramerio.evaluation.fragment.EvDtetailTabFragment;

import java.util.List;

/**
 * Pages of the report screen, one EvDtetailTabFragment per tab title.
 */
public class EvDetialTabFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<EvDtetailTabFragment> fragments;
    private final List<String> titles;

    public EvDetialTabFragmentPageAdapter(FragmentManager fm, List<EvDtetailTabFragment> fragments, List<String> titles) {
        // In this mode only the visible page reaches the resumed state, and the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, because getCount takes
        // its size from fragments.
        return titles.get(position);
    }
}
