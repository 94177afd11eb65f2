/*
 * Hosts the top-level task screen, a pager of three RenWuMainFragment pages, one for each
 * RENWU_TAB_TYPE, linked to a scrollable tab strip. curFragment follows the selected page through
 * onPageSelected, and the search button hands both that page's main tab type and its selected
 * child tab type to RenwuSearchActivity. The title button closes the screen and the add button
 * opens RenWuAddActivity. initViews has to run before initdata, which uses the pager and the tab
 * strip it looks up.
 */
package com.dramerio.view.module.renwu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class RenWuMainActivity extends BaseViewStubActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private FragmentPagerAdapter mAdapter;
    private List<RenWuMainFragment> list_fragment;
    private List<String> list_title;
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mTabLayout;


    private RelativeLayout rel_titlebar;
    private TextView tv_titlebar_left;
    ImageView imagesearch;
    ImageView imageadd;


    /**
     * The intent carries no extras, so the screen always opens on the first tab.
     */
    public static void openActivity(Context activity) {
        Intent intent = new Intent(activity, RenWuMainActivity.class);
        activity.startActivity(intent);
    }


    /**
     * This is the page whose tab types the search button uses, and it is updated from
     * onPageSelected.
     */
    private RenWuMainFragment curFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acvivity_renwu);
        initViews();
        initdata();
    }


    private void initViews() {
        rel_titlebar = findViewById(R.id.rel_titlebar);
        tv_titlebar_left = findViewById(R.id.tv_titlebar_left);
        imagesearch = findViewById(R.id.imagesearch);
        imageadd = findViewById(R.id.imageadd);

        mTabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);


        tv_titlebar_left.setOnClickListener(this);
        imageadd.setOnClickListener(this);
        imagesearch.setOnClickListener(this);
    }


    /**
     * Titles and fragments are added in pairs, so index i of one list matches index i of the
     * other, and the adapter depends on that match.
     */
    private void initdata() {
        list_fragment = new ArrayList<>();
        list_title = new ArrayList<>();

        list_title.add(getString(R.string.view_renwu1));
        RenWuMainFragment fragment1 = new RenWuMainFragment(RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        list_fragment.add(fragment1);

        list_title.add(getString(R.string.view_renwu2));
        RenWuMainFragment fragment2 = new RenWuMainFragment(RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING);
        list_fragment.add(fragment2);

        list_title.add(getString(R.string.view_renwu3));
        RenWuMainFragment fragment3 = new RenWuMainFragment(RenWuMainFragment.RENWU_TAB_TYPE.YIWANCHENG);
        list_fragment.add(fragment3);


        if (list_title.size() > 0) {
            // With three pages, a limit of three keeps every page alive, so the child selection of
            // each page survives switching away and back.
            mViewPager.setOffscreenPageLimit(list_title.size());//加载数限制
            mAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setShouldExpand(false);//true 自适应  false 可滑
            // The page change listener is given to the tab strip, and that is the route by which
            // selections reach onPageSelected here.
            mTabLayout.setOnPageChangeListener(this);
            // No selection callback fires for the page shown first, so the first fragment is set
            // as current by hand.
            curFragment = fragment1;
        }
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
        if (v == tv_titlebar_left) {
            this.finish();
        } else if (v == imagesearch) {
            // Search opens only once the current page has both a main type and a selected child;
            // otherwise the tap does nothing.
            if (curFragment != null && curFragment.currentMainTabType != null && curFragment.getCurrentChildFragmentTabType() != null) {
                RenwuSearchActivity.openActivity(RenWuMainActivity.this, curFragment.currentMainTabType, curFragment.getCurrentChildFragmentTabType());
            }
        } else if (v == imageadd) {
            RenWuAddActivity.openActivity(this,null,false);
        }
    }


    /**
     * The adapter serves the activity's own fragment instances in list order, with its page count
     * taken from the title list.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<String> list_Title;
        private List<RenWuMainFragment> list_fragment;

        public Find_tab_Adapter(FragmentManager fm, List<RenWuMainFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }


        @Override
        public RenWuMainFragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For any position below getCount the modulo leaves the index unchanged.
            return list_Title.get(position % list_Title.size());
        }

    }


}
