/*
 * Hosts three inspection pages as swipeable tabs and adapts the title bar to whichever page is
 * showing. A ViewPager and PagerSlidingTabStrip are filled from two parallel lists, one of
 * fragments and one of titles, whose order (DjtjFragment, DjsjFragment, DjrwFragment) is relied on
 * by the page-selection and start-tab logic. The right title button changes its icon per page, and
 * a tap on it is forwarded to the current fragment's startToFilter; an EventBus event can trigger
 * the same tap. For roles other than "101", a store list request builds a comma-joined id string,
 * exposed by getStoreIDS, and then asks the DjsjFragment to load its data whether the request
 * succeeded or failed.
 */
package com.dramerio.model.inspect.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.fragment.news.DjrwFragment;
import com.dramerio.model.inspect.fragment.news.DjsjFragment;
import com.dramerio.model.inspect.fragment.news.DjtjFragment;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡店 主界面
 */
public class InspectMainActivity extends BaseViewStubActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mViewPager;
    private List<String> list_title;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> list_fragment;
    private PagerSlidingTabStrip mTabLayout;
    private TextView tv_titlebar_left, tv_titlebar_right;
    /**
     * Start-tab hint from the intent; initdata maps the value 2 to page index 1 and treats
     * anything else, including the default -1, as page 0.
     */
    public int mInspectMainActivity_Tab = -1;
    // 点检时间聚焦
    public int mInspectMainActivity_DJSJ_Tab = -1;
    private RelativeLayout rel_titlebar;
    private Fragment curFragment;
    public static boolean HAS_ZNDJ = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_main);
        // Registration lets onEventMainThread receive ClickRightTitleBean; onDestroy must
        // unregister it, or the bus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        // Both extras are read before initdata runs, because initdata uses
        // mInspectMainActivity_Tab to choose the opening page.
        mInspectMainActivity_Tab = getIntent().getIntExtra("InspectMainActivity_Tab", -1);
        mInspectMainActivity_DJSJ_Tab = getIntent().getIntExtra("InspectMainActivity_DJSJ_Tab", -1);
        initViews();
        initdata();
        // For role "101" no store request is sent, so postInitData is not called from this
        // activity and mStoreIDS stays empty.
        if(!"101".equals(AppMgrUtils.getInstance().getRoleID())){
            getHasStorePermission();
        }

    }

    /**
     * Empty event type; posting an instance on the EventBus makes this activity act as if the
     * right title button had been tapped.
     */
    public static class ClickRightTitleBean {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        rel_titlebar = (RelativeLayout) findViewById(R.id.rel_titlebar);
        tv_titlebar_left = (TextView) findViewById(R.id.tv_titlebar_left);
        tv_titlebar_right = (TextView) findViewById(R.id.tv_titlebar_right);
        mTabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        tv_titlebar_left.setOnClickListener(this);
        tv_titlebar_right.setOnClickListener(this);
    }

    /**
     * Fills list_fragment and list_title in step; index 0, 1 and 2 must stay paired because the
     * adapter takes the fragment and the title from the same position.
     */
    private void initdata() {
        list_fragment = new ArrayList<Fragment>();
        list_title = new ArrayList<String>();
        int text;
            // Each title uses its tianyanxun string variant when isTianYanXun is true, and the
            // default string otherwise.
            if(OtherConfigUtils.getInstance().isTianYanXun()){
                text= R.string.inspect_new1_tianyanxun;
            }else{
                text=R.string.inspect_new1;
            }
            DjtjFragment djtjfragment = DjtjFragment.newInstance();
            list_fragment.add(djtjfragment);
        list_title.add(getString(text));



        if(OtherConfigUtils.getInstance().isTianYanXun()){
            text= R.string.inspect_new2_tianyanxun;
        }else{
            text=R.string.inspect_new2;
        }
        // Kept in a field so postInitData can start its data load after the store request
        // finishes.
        mDjsjFragment = DjsjFragment.newInstance();
        list_fragment.add(mDjsjFragment);
        list_title.add(getString(text));


        if(OtherConfigUtils.getInstance().isTianYanXun()){
            text= R.string.inspect_new3_tianyanxun;
        }else{
            text=R.string.inspect_new3;
        }
        DjrwFragment djrwfragment = DjrwFragment.newInstance();
        list_fragment.add(djrwfragment);
        list_title.add(getString(text));

        // Three titles are always added above, so this branch always runs; an offscreen limit
        // equal to the page count keeps every page's fragment alive while swiping.
        if (list_title.size() > 0) {
            mViewPager.setOffscreenPageLimit(list_title.size());
            mAdapter = new Find_tab_Adapter(getSupportFragmentManager(), list_fragment, list_title);
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setViewPager(mViewPager);
            mTabLayout.setShouldExpand(true);
            mTabLayout.setOnPageChangeListener(this);
            // Page 1 is chosen directly on the ViewPager, and curFragment is set by hand so a
            // right-button tap hits the right fragment before any swipe.
            if (2 == mInspectMainActivity_Tab) {
                mViewPager.setCurrentItem(1);
                curFragment = list_fragment.get(1);
            } else {
                curFragment = list_fragment.get(0);
            }
        }
    }

    DjsjFragment mDjsjFragment;

    /**
     * Runs only from the store request callbacks, so DjsjFragment can read getStoreIDS after it
     * has been filled.
     */
    private void postInitData() {
        if (null != mDjsjFragment) {
            mDjsjFragment.doInitData();
        }
    }

    /**
     * Stays empty until the store request returns items; afterwards it holds ids each followed by
     * a comma, e.g. "12,34,".
     */
    private String mStoreIDS = "";

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // curFragment tracks the visible page so onClick knows which fragment receives the filter
        // call.
        curFragment = list_fragment.get(position);
        if (curFragment instanceof DjtjFragment) {
            tv_titlebar_right.setVisibility(View.INVISIBLE);
        } else if (curFragment instanceof DjsjFragment) {
            tv_titlebar_right.setVisibility(View.VISIBLE);
            // Text is cleared so the button shows only its icon; the Djtj page hides the button
            // but keeps its space (INVISIBLE).
            tv_titlebar_right.setText("");
            Drawable x_drawable = ContextCompat.getDrawable(this, R.mipmap.comm_black_filter2);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic size first, or the icon would not appear.
            x_drawable.setBounds(0, 0, x_drawable.getIntrinsicWidth(), x_drawable.getIntrinsicHeight());
            tv_titlebar_right.setCompoundDrawables(null, null, x_drawable, null);
        } else if (curFragment instanceof DjrwFragment) {
            tv_titlebar_right.setVisibility(View.VISIBLE);
            tv_titlebar_right.setText("");
            Drawable add_drawable = ContextCompat.getDrawable(this, R.mipmap.comm_black_add);
            add_drawable.setBounds(0, 0, add_drawable.getIntrinsicWidth(), add_drawable.getIntrinsicHeight());
            tv_titlebar_right.setCompoundDrawables(null, null, add_drawable, null);
        }
    }

    /**
     * Pages come from the fragment list and the page count from the title list, so both lists must
     * be the same length.
     */
    public class Find_tab_Adapter extends FragmentPagerAdapter {

        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public Find_tab_Adapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        //初始化标题
        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title list; for positions below getCount it
            // returns the same index.
            return list_Title.get(position % list_Title.size());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_titlebar_left) {
            finish();
        } else if (id == R.id.tv_titlebar_right) {
            // The title bar is passed as the anchor for the fragment's filter; on the Djtj page
            // the right tap does nothing.
            if (curFragment instanceof DjsjFragment) {
                ((DjsjFragment) curFragment).startToFilter(rel_titlebar);
            } else if (curFragment instanceof DjrwFragment) {
                ((DjrwFragment) curFragment).startToFilter(rel_titlebar);
            }
        }
    }

    /**
     * Routes the event through onClick, so the result matches a real tap on the right title button
     * for the current page.
     */
    public void onEventMainThread(ClickRightTitleBean clickRightTitleBean) {
        this.onClick(tv_titlebar_right);
    }

    public String getStoreIDS() {
        return mStoreIDS;
    }

    private void getHasStorePermission() {
        NameValueUtils nvu = new NameValueUtils();
        showViewStubLoading();
        // Fixed request parameters for the store list, sent as name-value pairs.
        nvu.put("widget_id", "1000055");
        nvu.put("with_module", "4");
        nvu.put("type", "just_id");
        StoreManager.getInstance().getGroupStoreAll(nvu, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity response) {
                hideViewStubLoading();
                // Each level is null-checked; an empty or missing item list leaves mStoreIDS
                // unchanged.
                if (null != response && null != response.data && null != response.data.items && response.data.items.size() > 0) {
                    StringBuilder sBuilder = new StringBuilder();
                    for (GroupStoreAllEntity.Data data : response.data.items) {
                        // Blank ids are skipped: items "12", "", "34" give "12,34,".
                        if (!TextUtils.isEmpty(data.store_id)) {
                            sBuilder.append(data.store_id);
                            sBuilder.append(",");
                        }
                    }
                    mStoreIDS = sBuilder.toString();
                }
                postInitData();
            }

            @Override
            public void onFailed(VolleyEntity response) {
                hideViewStubLoading();
                // A failed request still lets DjsjFragment load, with mStoreIDS left empty.
                postInitData();
            }
        });
    }
}
