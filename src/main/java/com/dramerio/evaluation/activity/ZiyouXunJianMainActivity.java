/*
 * Hosts up to three tab pages, KpLocationFragment, KpRemoteChooseCameraFragment and
 * ShakePatrolFragment, each included only when its widget id is found in the module list from
 * GlovalModuleUtil. initdata requests that list; setResultData then builds the title and fragment
 * lists in a fixed order, creates the pager adapter and binds the tab strip, or shows
 * tv_weikaitong when no page qualifies. The title bar's right text view is handed to the shake
 * fragment. Page selection and right-button clicks both compare curFragment with
 * mShakePatrolFragment, so curFragment, list_fragment and mRightTextView are shared by the
 * callback, the page listener and the title-bar handler.
 */
package com.dramerio.evaluation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.evaluation.fragment.KpLocationFragment;
import com.dramerio.evaluation.fragment.KpRemoteChooseCameraFragment;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.shake.activity.ShakePatrolFragment;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由巡检
 */
public class ZiyouXunJianMainActivity extends BaseTitleBarActivity implements ViewPager.OnPageChangeListener {
    private PagerSlidingTabStrip mTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<BaseFragment> list_fragment;  //只存放Fragment的集合
    private List<String> list_title; //标题list
    /**
     * Tracks the visible page: set to the first page after setup, updated in onPageSelected, and
     * compared by identity with mShakePatrolFragment.
     */
    private Fragment curFragment;
    /**
     * Created once with the activity and reused in the page list, which is what lets the identity
     * checks on curFragment work.
     */
    KpLocationFragment mKpLocationFragment = new KpLocationFragment();
    KpRemoteChooseCameraFragment mKpRemoteChooseCameraFragment = new KpRemoteChooseCameraFragment();
    ShakePatrolFragment mShakePatrolFragment = new ShakePatrolFragment();
    /**
     * Set in onChangedTitleBarStyle; onPageSelected hides it for every page other than the shake
     * fragment.
     */
    TextView mRightTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyouxunjian);
        initViews();
        initdata();
    }

    private void initViews() {
        mTabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitleBarText, TextView tvTitleBarLeft, TextView tvTitleBarRight) {
        super.onChangedTitleBarStyle(tvTitleBarText, tvTitleBarLeft, tvTitleBarRight);
        mRightTextView = tvTitleBarRight;
        tvTitleBarText.setText(R.string.evaluation_appgaiban8);
        mRightTextView.setText(R.string.shake_patrol_next);
        // The shake fragment receives the same right view that onPageSelected hides on other
        // pages.
        mShakePatrolFragment.setRightTextView(tvTitleBarRight);
    }

    private void initdata() {
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> data) {
                // Each flag comes from looking up one widget id in the returned modules; the
                // argument order is hasLocation, hasChooseCamera, hasShake.
                setResultData(GlovalModuleUtil.isHasWidgetById("1000041", data),
                        GlovalModuleUtil.isHasWidgetById("1000047", data),
                        GlovalModuleUtil.isHasWidgetById("1000036", data));
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                //接口报错时默认全部开通
                setResultData(true,true,true);
            }

            private void setResultData(boolean hasLocation, boolean hasChooseCamera, boolean hasShake) {
                // New lists on each call; titles and fragments are added in pairs, so index i in
                // both lists describes the same page.
                list_fragment = new ArrayList<>();  //创建fragment容器
                list_title = new ArrayList<>();
                if(hasLocation){
                    list_title.add(getString(R.string.evaluation_appgaiban5));
                    list_fragment.add(mKpLocationFragment);
                }
                //选择摄像头
                if(hasChooseCamera){
                    list_title.add(getString(R.string.evaluation_appgaiban6));
                    list_fragment.add(mKpRemoteChooseCameraFragment);
                }
                if(hasShake) {
                    list_title.add(getString(R.string.evaluation_appgaiban7));
                    list_fragment.add(mShakePatrolFragment);
                }
                // Example: with only the shake widget present, one tab is built and curFragment
                // becomes mShakePatrolFragment.
                if (list_title.size() > 0) {
                    findViewById(R.id.tv_weikaitong).setVisibility(View.GONE);
                    // The offscreen limit equals the page count, so every page stays alive once
                    // created.
                    mViewPager.setOffscreenPageLimit(list_title.size());
                    mAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, list_title);
//viewpager加载adapter
                    mViewPager.setAdapter(mAdapter);
//TabLayout 加载viewpager
                    mTabLayout.setViewPager(mViewPager);

//tabs均分
                    mTabLayout.setShouldExpand(true);
                    // Page changes reach this activity's onPageSelected through the tab strip.
                    mTabLayout.setOnPageChangeListener(ZiyouXunJianMainActivity.this);
                    mViewPager.setCurrentItem(0);
                    // Set directly so the right-button check has a page to compare before any page
                    // change is reported.
                    curFragment = list_fragment.get(0);
                } else {
                    // No page qualifies: the pager gets no adapter and the placeholder view is
                    // shown instead.
                    findViewById(R.id.tv_weikaitong).setVisibility(View.VISIBLE);
                }
            }
        });



    }

    public class Find_tab_Adapter extends FragmentPagerAdapter {
        private List<BaseFragment> list_fragment;  //只存放Fragment的集合
        private List<String> list_Title; //标题合集

        public Find_tab_Adapter(FragmentManager fm, List<BaseFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public BaseFragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the titles, which setResultData keeps the same length as the
            // fragment list.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title list; since getCount equals its size, a
            // position such as 1 with three titles stays 1.
            int pos = position % list_Title.size();
            return list_Title.get(pos);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // list_fragment is the list built by setResultData; page events only arrive once the
        // adapter exists.
        curFragment = list_fragment.get(position);
        if(curFragment == mShakePatrolFragment){
            mShakePatrolFragment.setRightTextViewVisible();
        }else{
            // Non-shake pages hide the right text; on the shake page visibility is left to the
            // fragment.
            mRightTextView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Right-button taps have no effect on the other pages.
        if(curFragment == mShakePatrolFragment){
            mShakePatrolFragment.requestShakeResult(false);
        }
    }
}
