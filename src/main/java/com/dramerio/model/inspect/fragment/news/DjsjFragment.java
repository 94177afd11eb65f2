/*
 * Builds a one-page tabbed pager whose only page is a DjsjSecendFragment, and passes filter
 * requests on to the page currently shown. initUI finds the tab strip and pager. initData then
 * builds the page, but only for role "101" or when an earlier doInitData call returned early
 * because the views did not yet exist. doInitData reuses a DjsjSecendFragment already held by the
 * child fragment manager, or creates one, then wires the adapter and tab strip and hides the tab
 * strip. curFragment follows page selection so that startToFilter reaches the visible page.
 */
package com.dramerio.model.inspect.fragment.news;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.view.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class DjsjFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private FragmentPagerAdapter mAdapter;
    /**
     * Parallel to list_title: the title at index i belongs to the page at index i. Both lists stay
     * null until doInitData gets past its view check.
     */
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private PagerSlidingTabStrip mTabLayout;
    private BannerViewPager mViewPager;

    public static DjsjFragment newInstance() {
        return new DjsjFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_djsj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // doInitData treats a null mTabLayout as "views not ready", so the views it needs are set
        // here.
        mTabLayout = (PagerSlidingTabStrip) v.findViewById(R.id.childtab);
        mViewPager = (BannerViewPager) v.findViewById(R.id.childviewpager);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Besides the role check, mInitPending lets a doInitData request that came too early
        // finish now that the views exist.
        if ("101".equals(AppMgrUtils.getInstance().getRoleID()) || mInitPending) {//仅角色101加载
            doInitData();
        }
    }

    public void doInitData() {
        // Asked for before the view exists (the store lookup answered first): runs from initData.
        mInitPending = mTabLayout == null;
        // The flag stays true on this early return, so the next initData runs doInitData whatever
        // the role.
        if (mInitPending) {
            return;
        }
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();
        list_title.add(getString(R.string.inspect_new7));

        DjsjSecendFragment djsjSecendFragment = null;
        // If several matches exist, the last one found wins.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DjsjSecendFragment) {
                djsjSecendFragment = (DjsjSecendFragment) f;
            }
        }
        // Reusing a found fragment keeps the adapter from being handed a second instance of the
        // same page.
        if (djsjSecendFragment == null) {
            djsjSecendFragment = DjsjSecendFragment.newInstance();
        }
        list_fragment.add(djsjSecendFragment);

        if (list_title.size() > 0) {
            // The limit equals the page count (1 here), so no page is torn down for being
            // offscreen.
            mViewPager.setOffscreenPageLimit(list_title.size());
            mAdapter = new Find_tab_Adapter(getChildFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setShouldExpand(true);

            // Set by hand so startToFilter works before any page change.
            curFragment = list_fragment.get(0);

            mTabLayout.setOnPageChangeListener(this);
        }
        // Runs even when no titles were added; the pager content still shows without the strip.
        mTabLayout.setVisibility(View.GONE);//隐藏该tab
    }

    /**
     * Stays null until doInitData finishes, and startToFilter does nothing while it is null.
     */
    private Fragment curFragment;
    private boolean mInitPending;

    /**
     * getCount comes from the titles and getItem from the fragments, so both lists must be the
     * same size or getItem fails past the end of the fragment list.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;  //fragment列表
        private List<String> list_Title;       //tab名的列表

        public Find_tab_Adapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
            super(fm);
            list_fragment = fragments;
            list_Title = title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override   //viewpager中的组件数量
        public int getCount() {
            return list_Title.size();
        }

        //tab显示的文字
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index within the titles. With one title, any position maps to
            // title 0.
            return list_Title.get(position % list_Title.size());
        }
    }

    public void startToFilter(RelativeLayout rel) {
        if (curFragment instanceof DjsjSecendFragment) {
            ((DjsjSecendFragment) curFragment).startToFilter(rel);
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Pager index i maps straight to list_fragment index i.
        curFragment = list_fragment.get(i);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {
    }
}
