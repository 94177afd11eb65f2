/*
 * Hosts two review tabs: a horizontal tab strip (RecyclerView) kept in step with a ViewPager whose
 * swiping is turned off, with one fragment per tab. onCreate registers for EventBus events,
 * inflates the layout, then runs initViews, initAdapter, initListerner and requestTabData in that
 * order. requestTabData fills mTabList and the index-aligned mFragmentList, then selects the first
 * tab. A tab tap goes through onTabChange to updateViewPager. RefreshKpListBean events rewrite tab
 * counts, and successful child results refresh the fragment of the current tab.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.dramerio.evaluation.activity.KPManagerV2Activity.TabBean;
import com.dramerio.evaluation.adapter.KPFragmentPagerAdapter;
import com.dramerio.evaluation.adapter.KpManagerV2Adapter;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.evaluation.fragment.BaseKpmanageFragment;
import com.dramerio.evaluation.fragment.KpManagerKpshFrament;
import com.dramerio.evaluation.fragment.KpManagerZjglFrament;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.view.viewpager.ControlScrollViewPager2;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.FirstLastSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class KpBaoGaoShenHeActivity extends BaseTitleBarActivity {
    private static final String TAG = "KPManagerV2Activity";
    private RecyclerView mRecycleview;
    private KpManagerV2Adapter mKpManagerV2Adapter;
    /**
     * Passed to the adapter at construction and refilled in place by setTabData rather than
     * replaced, so notifyDataSetChanged redraws the same list.
     */
    private ArrayList<TabBean> mTabList = new ArrayList<>();
    private View mIndicatoLine;
    /**
     * Null until setTabData picks the first tab; onActivityResult reads it to find which fragment
     * to refresh.
     */
    private KPManagerV2Activity.TabType mCurrentTabType;
    /**
     * Kept in the same order as mTabList, so a tab index from getCurrentIndex also addresses that
     * tab's fragment.
     */
    List<BaseKpmanageFragment> mFragmentList = new ArrayList<>();
    private KPFragmentPagerAdapter mPagerAdapter;
    private ControlScrollViewPager2 mPager;
    private RelativeLayout rlIndicator;
    private int mSelectDateType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the extra is absent; each fragment gets this value through setDateType.
        mSelectDateType = getIntent().getIntExtra("Extra_select_date_type",-1);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(KpBaoGaoShenHeActivity.this);
        setContentView(R.layout.kpmanager_v2);
        initViews();
        initAdapter();
        initListerner();
        // Must run after initAdapter, because setTabData reaches
        // mKpManagerV2Adapter.notifyDataSetChanged through updateTabSelect.
        requestTabData();
    }

    private void initViews() {
        mRecycleview = (RecyclerView) findViewById(R.id.recycleview);
        mIndicatoLine = findViewById(R.id.indicator_line);
        rlIndicator = (RelativeLayout) findViewById(R.id.rl_indicator);
        mPager = (ControlScrollViewPager2) findViewById(R.id.kpmanager_vp);
        // With swiping off, the page only changes through tab selection, so the strip and pager
        // cannot drift apart.
        mPager.setScanScroll(false);
        // The indicator row is hidden, but onScrolled still positions its line.
        rlIndicator.setVisibility(View.GONE);
    }

    private void initAdapter() {
        mKpManagerV2Adapter = new KpManagerV2Adapter(KpBaoGaoShenHeActivity.this, mTabList, null);
        mRecycleview.setLayoutManager(new LinearLayoutManager(KpBaoGaoShenHeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mRecycleview.setAdapter(mKpManagerV2Adapter);
        mRecycleview.addItemDecoration(new FirstLastSpaceItemDecoration(DPUtils.dp2px(KpBaoGaoShenHeActivity.this,10), 0, DPUtils.dp2px(KpBaoGaoShenHeActivity.this,20)));
    }

    private void initListerner() {
        mKpManagerV2Adapter.setListener(new KpManagerV2Adapter.IonTabChangeListener() {
            @Override
            public void onTabChange(KPManagerV2Activity.TabType type) {
                // Stored before paging so that a later onActivityResult refreshes the tab the user
                // chose.
                mCurrentTabType = type;
                updateViewPager(type);
            }
        });
        mRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative range is clamped to 0 before the fraction is computed.
                int rangex = recyclerView.computeHorizontalScrollRange();
                if (rangex <= 0) {
                    rangex = 0;
                }
                int offset = recyclerView.computeHorizontalScrollOffset();
                // Scroll progress from 0 at the start to 1 at the end. Example: range 1000, extent
                // 600, offset 200 gives 200/400 = 0.5.
                float off = (float) (offset * 1.0 / (rangex - recyclerView.computeHorizontalScrollExtent()));
                // Travel room for the line. With a 300px row and a 60px line, maxMove is 240, so
                // progress 0.5 translates the line by 120px.
                float maxMove = rlIndicator.getWidth() - mIndicatoLine.getWidth();
                mIndicatoLine.setTranslationX(maxMove * off);
            }
        });
    }

    private void setTabData(boolean isShow1, boolean isShow2) {
        mTabList.clear();
        // Counts start as "--" until a RefreshKpListBean supplies them.
        TabBean tabBean1 = new TabBean(KPManagerV2Activity.TabType.SHGL, "--");
        TabBean tabBean2 = new TabBean(KPManagerV2Activity.TabType.ZJGL, "--");
        mTabList.add(tabBean1);
        mTabList.add(tabBean2);
        mFragmentList.clear();
        // Builds fragments in tab order, so index 0 is the SHGL fragment and index 1 is the ZJGL
        // fragment.
        for (TabBean tabBean : mTabList) {
            if (KPManagerV2Activity.TabType.SHGL == tabBean.tabType) {
                shenHeGuanLiFrament = new KpManagerKpshFrament();
                shenHeGuanLiFrament.setDateType(mSelectDateType);
                shenHeGuanLiFrament.setName(tabBean.tabType.name());
                mFragmentList.add(shenHeGuanLiFrament);
            } else if (KPManagerV2Activity.TabType.ZJGL == tabBean.tabType) {
                ziJianGuanLiFrament = new KpManagerZjglFrament();
                ziJianGuanLiFrament.setDateType(mSelectDateType);
                ziJianGuanLiFrament.setName(tabBean.tabType.name());
                mFragmentList.add(ziJianGuanLiFrament);
            }
        }
        // A limit equal to the fragment count (2) keeps both pages within range, so switching tabs
        // does not tear down the other fragment.
        mPager.setOffscreenPageLimit(mFragmentList.size());
        mPagerAdapter = new KPFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTabList);
        mPager.setAdapter(mPagerAdapter);
        // Defaults the selection to the first tab, SHGL.
        if (mTabList != null && mTabList.size() > 0) {
            mCurrentTabType = mTabList.get(0).tabType;
        }
        // Marks the selection and moves the pager to index 0.
        updateTabSelect(mCurrentTabType);
    }

    /**
     * Exactly one tab is flagged selected, because each type appears once in mTabList.
     */
    private void updateTabSelect(KPManagerV2Activity.TabType type) {
        for (TabBean tabBean : mTabList) {
            if (type == tabBean.tabType) {
                tabBean.isSelect = true;
            } else {
                tabBean.isSelect = false;
            }
        }
        mKpManagerV2Adapter.notifyDataSetChanged();
        updateViewPager(type);
    }

    /**
     * Linear search for the tab's position, e.g. ZJGL gives 1. An unknown or null type falls
     * through and returns 0, the first tab.
     */
    private int getCurrentIndex(KPManagerV2Activity.TabType type) {
        int order = 0;
        for (int i = 0; i < mTabList.size(); i++) {
            TabBean orderBean = mTabList.get(i);
            if (type == orderBean.tabType) {
                order = i;
                break;
            }
        }
        return order;
    }

    private void updateViewPager(KPManagerV2Activity.TabType type) {
        int order = getCurrentIndex(type);
        // Moves the pager first, then scrolls the strip so the selected tab is visible at the same
        // index.
        mPager.setCurrentItem(order);
        mRecycleview.scrollToPosition(order);
        L.i("lbin6666", type.name() + ",order=" + order);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, mResultCode is set as the result before the activity finishes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(mResultCode);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refresh the current tab when a review or inspection screen returns successfully
        if (Activity.RESULT_OK == resultCode && (RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpShenHe == requestCode
                || RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpCaoGao == requestCode
                || RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_InspectShenHe == requestCode
                || RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_InspectMy == requestCode
                || RequestCodeUtils.REQUEST_CODE_KPGL_FRAGMENT_KpMy == requestCode)) {
            // Refreshes only the fragment of the current tab. If mCurrentTabType were null,
            // getCurrentIndex would return 0 and the first fragment would refresh.
            mFragmentList.get(getCurrentIndex(mCurrentTabType)).updateFragment();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView rightTv, TextView rightIv) {
        super.onChangedTitleBarStyle(title, rightTv, rightIv);
        title.setText(getString(R.string.evaluation_appgaiban3));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(KpBaoGaoShenHeActivity.this);
        super.onDestroy();
    }

    /**
     * Tabs are built directly here, with no request step before setTabDataSUccess.
     */
    private void requestTabData() {
        setTabDataSUccess();
    }

    private void setTabDataSUccess() {
        setTabData(true,true);
    }

    /**
     * EventBus callback for RefreshKpListBean. An empty or null count leaves that tab's previous
     * value in place.
     */
    public void onEventMainThread(RefreshKpListBean event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.audit_count)) {
                // audit_count feeds the SHGL tab and my_examine_count_inspect feeds the ZJGL tab.
                updateTabNumByIndex(KPManagerV2Activity.TabType.SHGL, event.audit_count);
            }
            if (!TextUtils.isEmpty(event.my_examine_count_inspect)) {
                updateTabNumByIndex(KPManagerV2Activity.TabType.ZJGL, event.my_examine_count_inspect);
            }
        }
    }

    /**
     * Despite the parameter name, matching is by tab type. The count string is stored as given,
     * then the whole strip is redrawn.
     */
    private void updateTabNumByIndex(KPManagerV2Activity.TabType index, String num) {
        for (TabBean tabBean : mTabList) {
            if (index == tabBean.tabType) {
                tabBean.num = num;
            }
        }
        mKpManagerV2Adapter.notifyDataSetChanged();
    }

    /**
     * Holds the most recently created fragments; each setTabData call reassigns them.
     */
    KpManagerKpshFrament shenHeGuanLiFrament;
    KpManagerZjglFrament ziJianGuanLiFrament;
}
