/*
 * Serves a fixed list of fragments to a ViewPager by position; the list is held by reference, not
 * copied.
 */
package com.dramerio.model.event.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The event center's pages (management, count), in the order of the list.
 */
public class EventCenterPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public EventCenterPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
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
