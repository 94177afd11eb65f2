/*
 * Shows one top-level task tab, holding a child pager with a store page and a people page of
 * RenWuStoreAndPeopleFragment, each given this fragment's main tab type. The main tab type arrives
 * through the constructor and is saved in the instance state under "renwu_main_tab", because
 * rebuilding through the empty constructor leaves it null. curFragment follows the selected child
 * page, and getCurrentChildFragmentTabType reports its type to the hosting activity for search.
 * The children are built in initData from currentMainTabType, so that value has to be set before
 * initData runs.
 */
package com.dramerio.view.module.renwu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.view.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class RenWuMainFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private FragmentPagerAdapter mAdapter;
    private List<RenWuStoreAndPeopleFragment> list_fragment;
    private List<String> list_title;
    private BannerViewPager mViewPager;
    private PagerSlidingTabStrip mTabLayout;

    private RenWuStoreAndPeopleFragment curFragment;
    /**
     * Left public because RenWuMainActivity reads it when it starts a search.
     */
    public RENWU_TAB_TYPE currentMainTabType;

    public RenWuMainFragment() {
    }

    public RenWuMainFragment(RENWU_TAB_TYPE autype) {
        this.currentMainTabType = autype;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_renwumain;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A type already set by the constructor takes priority over the saved one, and nothing is
        // restored on a first creation.
        if (savedInstanceState != null && currentMainTabType == null) {
            currentMainTabType = (RENWU_TAB_TYPE) savedInstanceState.getSerializable("renwu_main_tab");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving this value is what lets onCreate recover the tab type after the system recreates
        // the fragment.
        outState.putSerializable("renwu_main_tab", currentMainTabType);
    }


    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);

        mTabLayout = (PagerSlidingTabStrip) v.findViewById(R.id.childtab);
        mViewPager = v.findViewById(R.id.childviewpager);

    }


    @Override
    public void initListener(Bundle savedInstanceState) {

        super.initListener(savedInstanceState);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);

        list_fragment = new ArrayList<>();

        list_title = new ArrayList<>();

        list_title.add(getString(R.string.view_renwu4));
        // Both children share this fragment's main tab type and differ only in their child tab
        // type, store first and then people.
        RenWuStoreAndPeopleFragment fragment1 = new RenWuStoreAndPeopleFragment(currentMainTabType, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE);
        list_fragment.add(fragment1);

        list_title.add(getString(R.string.view_renwu5));
        RenWuStoreAndPeopleFragment fragment2 = new RenWuStoreAndPeopleFragment(currentMainTabType, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE);
        list_fragment.add(fragment2);

        if (list_title.size() > 0) {
            mViewPager.setOffscreenPageLimit(list_title.size());//加载数限制
            // Pages nested inside a fragment are managed by the child fragment manager, so they
            // are tied to this fragment's lifecycle and not to the activity's.
            mAdapter = new Find_tab_Adapter(getChildFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setShouldExpand(true);//true 自适应  false 可滑
            // No selection callback fires for the first child page, so the store page is set as
            // current here.
            curFragment = fragment1;
            mTabLayout.setOnPageChangeListener(this);
        }


    }

    /**
     * Returns null until initData has chosen a current child, and the activity skips the search in
     * that case.
     */
    public RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE getCurrentChildFragmentTabType() {
        if (curFragment != null) {
            return curFragment.currentChildTabType;
        }
        return null;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        curFragment = list_fragment.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Same pairing as the activity's adapter, with the page count taken from the titles and the
     * pages taken from the fragment list at the same index.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<String> list_Title;
        private List<RenWuStoreAndPeopleFragment> list_fragment;

        public Find_tab_Adapter(FragmentManager fm, List<RenWuStoreAndPeopleFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }


        @Override
        public RenWuStoreAndPeopleFragment getItem(
                int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position % list_Title.size());
        }

    }


    /**
     * The three main tabs, in the order RenWuMainActivity adds them as pages.
     */
    public enum RENWU_TAB_TYPE {
        MYCREATE,
        MYDAIZHIXING,
        YIWANCHENG
    }


}
