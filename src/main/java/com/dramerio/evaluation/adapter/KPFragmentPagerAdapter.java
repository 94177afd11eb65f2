package com.dramerio.evaluation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dramerio.evaluation.activity.KPManagerV2Activity;
import com.dramerio.evaluation.fragment.BaseKpmanageFragment;

import java.util.List;

/**
 * Pages of the evaluation management screens, one fragment per tab, in the tabs' order.
 */
public class KPFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseKpmanageFragment> fragments;
    private final List<KPManagerV2Activity.TabBean> tabs;

    public KPFragmentPagerAdapter(FragmentManager fm, List<BaseKpmanageFragment> fragments, List<KPManagerV2Activity.TabBean> tabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Fragments are recreated when the tabs are rebuilt, so each gets its own id.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).tabType.name();
    }
}
