/*
 * First tab page of the task detail screen. It reads the total and handled counts from the host
 * activity's taskDetailBean and builds two child list pages in a nested BannerViewPager with its
 * own tab strip. The first title is formatted with the pending count (all_count minus
 * handle_count) and the second with the handled count. Each child page receives the host activity
 * and one of the two status constants from RenWuDetailFragment1ChildFragment. initData uses the
 * tab strip and pager that initUI finds.
 */
package com.dramerio.view.module.renwu;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.util.StringUtils;
import com.dramerio.model.view.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class RenWuDetailFragment1 extends BaseFragment {


    private FragmentPagerAdapter mAdapter;
    private List<RenWuDetailFragment1ChildFragment> list_fragment;
    private List<String> list_title;

    private PagerSlidingTabStrip mTabLayout;
    private BannerViewPager mViewPager;
    /**
     * Host activity, set by the constructor or recovered in onCreate. It supplies taskDetailBean
     * and is passed on to both child pages.
     */
    RenWuDetailActivity activity;

    /**
     * No-argument constructor for when the framework recreates the fragment; activity stays null
     * until onCreate looks it up.
     */
    public RenWuDetailFragment1() {
    }

    public RenWuDetailFragment1(RenWuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_renwudetail1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the constructor argument is gone, so the host is taken from getActivity
        // when it is a RenWuDetailActivity.
        if (activity == null && getActivity() instanceof RenWuDetailActivity) {
            activity = (RenWuDetailActivity) getActivity();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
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
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();

        // Both counts stay 0 when the host or its detail is missing, so both titles then show 0.
        long all_count_long=0,done_count_long=0;

        if(activity!=null&&activity.taskDetailBean!=null){
            // The counts arrive as strings in the detail entity and are converted to long here.
            all_count_long=StringUtils.strToLong(activity.taskDetailBean.all_count);
            done_count_long=StringUtils.strToLong(activity.taskDetailBean.handle_count);
        }
        // Pending count example: all_count "10" and handle_count "4" give 10 - 4 = 6 in the first
        // title and 4 in the second.
        list_title.add(this.getString(R.string.view_renwu47,all_count_long-done_count_long));
        RenWuDetailFragment1ChildFragment fragment1 = new RenWuDetailFragment1ChildFragment(activity,RenWuDetailFragment1ChildFragment.DAICHULI);
        list_fragment.add(fragment1);

        list_title.add(this.getString(R.string.view_renwu48,done_count_long));
        RenWuDetailFragment1ChildFragment fragment2 = new RenWuDetailFragment1ChildFragment(activity,RenWuDetailFragment1ChildFragment.YIWANCHENG);
        list_fragment.add(fragment2);

        if (list_title.size() > 0) {
            mViewPager.setOffscreenPageLimit(list_title.size());
            // The child fragment manager is used because these pages live inside this fragment
            // rather than directly in the activity.
            mAdapter = new Find_tab_Adapter(getChildFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);//绑定适配器
            mTabLayout.setViewPager(mViewPager);
            // true stretches the two tabs across the strip width, unlike the activity's outer
            // strip.
            mTabLayout.setShouldExpand(true);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    // Closes any open keyboard when the user switches between the two list pages.
                    KeyBoardUtils.hideSoftInput(getActivity());
                }
            });
        }
    }

    /**
     * Same adapter shape as the activity's, typed to the child page. The count comes from the
     * title list, which must match the fragment list in length.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {

        private List<RenWuDetailFragment1ChildFragment> list_fragment;

        private List<String> list_Title;

        public Find_tab_Adapter(FragmentManager fm, List<RenWuDetailFragment1ChildFragment> list_fragment, List<String> list_Title) {

            super(fm);

            this.list_fragment = list_fragment;

            this.list_Title = list_Title;

        }

        @Override

        public RenWuDetailFragment1ChildFragment getItem(int position) {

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

}
