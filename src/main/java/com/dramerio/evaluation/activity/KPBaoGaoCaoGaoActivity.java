/*
 * Hosts two draft list tabs, CGX and ZJCG, in a pager below a horizontal tab strip. On create it
 * reads a date type from the intent and registers with EventBus. It then builds the views and tab
 * adapter and creates one KpManagerKpcgFrament per tab, passing "1" or "2", and selects the first
 * tab. Tab taps move the pager, RefreshKpListBean events update the counts shown on the tabs, and
 * results for certain request codes reload the fragment of the current tab. getCurrentIndex relies
 * on mTabList and mFragmentList being kept in the same order.
 */
package com.dramerio.evaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.log.L;
import com.dramerio.evaluation.adapter.KPFragmentPagerAdapter;
import com.dramerio.evaluation.adapter.KpManagerV2Adapter;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.evaluation.fragment.BaseKpmanageFragment;
import com.dramerio.evaluation.fragment.KpManagerKpcgFrament;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.view.viewpager.ControlScrollViewPager2;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.FirstLastSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class KPBaoGaoCaoGaoActivity extends BaseTitleBarActivity {
    private static final String TAG = KPManagerV2Activity.class.getSimpleName();
    /**
     * Set up with setScanScroll(false); the page shown is changed through updateViewPager.
     */
    private ControlScrollViewPager2 mPager;

    private RecyclerView mRecycleview;
    /**
     * Moved by the strip's scroll listener; its container rlIndicator is hidden in initViews.
     */
    private View mIndicatoLine;
    private RelativeLayout rlIndicator;


    private KpManagerV2Adapter mKpManagerV2Adapter;
    /**
     * Set to the first tab in setTabData and on each tab tap; onActivityResult uses it to pick the
     * fragment to reload.
     */
    private KPManagerV2Activity.TabType mCurrentTabType;

    /**
     * The same list instance is given to KpManagerV2Adapter; this class changes its entries in
     * place and then calls notifyDataSetChanged.
     */
    private ArrayList<KPManagerV2Activity.TabBean> mTabList = new ArrayList<>();
    List<BaseKpmanageFragment> mFragmentList = new ArrayList<>();
    private KPFragmentPagerAdapter mPagerAdapter;


    /**
     * -1 when the extra is missing; passed to both fragments.
     */
    private int mSelectDateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectDateType = getIntent().getIntExtra("Extra_select_date_type", -1);
        // Registered before any events can update the tabs, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.kpmanager_v2);
        initViews();
        // The adapter must exist before initListerner sets its listener, and the tabs are built
        // last because setTabData uses both the pager and the adapter.
        initAdapter();
        initListerner();
        requestTabData();
    }

    private void initViews() {
        mRecycleview = (RecyclerView) findViewById(R.id.recycleview);
        mIndicatoLine = findViewById(R.id.indicator_line);
        rlIndicator = (RelativeLayout) findViewById(R.id.rl_indicator);
        mPager = (ControlScrollViewPager2) findViewById(R.id.kpmanager_vp);
        mPager.setScanScroll(false);

        rlIndicator.setVisibility(View.GONE);
    }

    private void initAdapter() {
        mKpManagerV2Adapter = new KpManagerV2Adapter(this, mTabList, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleview.setLayoutManager(linearLayoutManager);
        mRecycleview.setAdapter(mKpManagerV2Adapter);
        mRecycleview.addItemDecoration(new FirstLastSpaceItemDecoration(DPUtils.dp2px(this, 10.0F), 0, DPUtils.dp2px(this, 20.0F)));
    }


    private void initListerner() {
        mKpManagerV2Adapter.setListener(new KpManagerV2Adapter.IonTabChangeListener() {
            @Override
            public void onTabChange(KPManagerV2Activity.TabType tabType) {
                mCurrentTabType = tabType;
                updateViewPager(tabType);
            }
        });
        mRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative range is clamped to zero before the scroll rate is computed.
                int horizontalRange = recyclerView.computeHorizontalScrollRange();

                if (horizontalRange <= 0) {
                    horizontalRange = 0;
                }
                float rate = (float) (recyclerView.computeHorizontalScrollOffset() * 1.0 / (horizontalRange - recyclerView.computeHorizontalScrollExtent()));
                float temDistance = rlIndicator.getWidth() - mIndicatoLine.getWidth();
                float indicatorDistance = temDistance * rate;
                mIndicatoLine.setTranslationX(indicatorDistance);

            }
        });
    }

    /**
     * Rebuilds both tab and fragment lists from scratch, passing isAdd and isRequest to each
     * fragment's constructor; tab counts start as "--".
     */
    private void setTabData(boolean isAdd, boolean isRequest) {
        mTabList.clear();
        KPManagerV2Activity.TabBean cgxTag = new KPManagerV2Activity.TabBean(KPManagerV2Activity.TabType.CGX, "--");
        KPManagerV2Activity.TabBean zjTag = new KPManagerV2Activity.TabBean(KPManagerV2Activity.TabType.ZJCG, "--");
        mTabList.add(cgxTag); //草稿箱
        mTabList.add(zjTag); //总经草稿
        mFragmentList.clear();


        for (KPManagerV2Activity.TabBean tabBean : mTabList) {
            if (KPManagerV2Activity.TabType.CGX == tabBean.tabType) {
                // The CGX fragment gets "1" and the ZJCG fragment gets "2".
                caoGaoXiangFrament = new KpManagerKpcgFrament(isAdd, isRequest, "1");
                caoGaoXiangFrament.setDateType(mSelectDateType);
                caoGaoXiangFrament.setName(tabBean.tabType.name());
                mFragmentList.add(caoGaoXiangFrament);
            } else if (KPManagerV2Activity.TabType.ZJCG == tabBean.tabType) {
                zJCaoGaoXiangFrament = new KpManagerKpcgFrament(isAdd, isRequest, "2");
                zJCaoGaoXiangFrament.setDateType(mSelectDateType);
                zJCaoGaoXiangFrament.setName(tabBean.tabType.name());
                mFragmentList.add(zJCaoGaoXiangFrament);
            }
        }
        // The offscreen limit equals the fragment count, which is 2 here.
        mPager.setOffscreenPageLimit(mFragmentList.size());
        mPagerAdapter = new KPFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTabList);
        mPager.setAdapter(mPagerAdapter);
        // The first tab, CGX, becomes the current one.
        if (mTabList != null && mTabList.size() > 0) {
            mCurrentTabType = mTabList.get(0).tabType;
        }
        updateTabSelect(mCurrentTabType);
    }


    /**
     * Marks only the tabs matching tabType as selected, redraws the strip, then moves the pager to
     * that tab.
     */
    private void updateTabSelect(KPManagerV2Activity.TabType tabType) {
        for (KPManagerV2Activity.TabBean tabBean : mTabList) {
            if (tabType == tabBean.tabType) {
                tabBean.isSelect = true;
            } else {
                tabBean.isSelect = false;
            }
        }
        mKpManagerV2Adapter.notifyDataSetChanged();
        updateViewPager(tabType);
    }

    KpManagerKpcgFrament caoGaoXiangFrament;
    KpManagerKpcgFrament zJCaoGaoXiangFrament;

    /**
     * Falls back to index 0 when no tab matches, including a null tabType.
     */
    private int getCurrentIndex(KPManagerV2Activity.TabType tabType) {
        int firstPosition = 0;
        for (int i = 0; i < mTabList.size(); i++) {
            KPManagerV2Activity.TabBean tabBean = mTabList.get(i);
            if (tabType == tabBean.tabType) {
                firstPosition = i;
                break;
            }
        }
        return firstPosition;
    }

    /**
     * tabType must be non-null because its name is logged.
     */
    private void updateViewPager(KPManagerV2Activity.TabType tabType) {
        int firstPosition = getCurrentIndex(tabType);
        mPager.setCurrentItem(firstPosition);
        mRecycleview.scrollToPosition(firstPosition);
        L.i("lbin6666", tabType.name() + ",order=" + firstPosition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the result from mResultCode and finishes before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(mResultCode);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the fragment of the tab on screen is reloaded after one of these request codes
            // returns.
            if (RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpShenHe == requestCode
                    || RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_KpCaoGao == requestCode
                    || RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_InspectShenHe == requestCode
                    || RequestCodeUtils.EXTRA_SELECT_KPGL_FRAGMENT_InspectMy == requestCode
                    || RequestCodeUtils.REQUEST_CODE_KPGL_FRAGMENT_KpMy == requestCode) {
                mFragmentList.get(getCurrentIndex(mCurrentTabType)).updateFragment();
            }
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView v, TextView v1, TextView v2) {
        super.onChangedTitleBarStyle(v, v1, v2);
        v.setText(getString(R.string.evaluation_appgaiban4));
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The tabs are built locally, with no network call.
     */
    private void requestTabData() {
        setTabDataSUccess();
    }

    private void setTabDataSUccess() {
        setTabData(true, true);
    }

    /**
     * EventBus delivers this on the main thread; each non-empty count updates its tab, and an
     * empty one keeps the previous value or "--".
     */
    public void onEventMainThread(RefreshKpListBean refreshkpListbean) {
        if (refreshkpListbean != null) {
            if (!TextUtils.isEmpty(refreshkpListbean.draft_count)) {
                updateTabNumByIndex(KPManagerV2Activity.TabType.CGX, refreshkpListbean.draft_count);
            }
            if (!TextUtils.isEmpty(refreshkpListbean.draft_count_inspect)) {
                updateTabNumByIndex(KPManagerV2Activity.TabType.ZJCG, refreshkpListbean.draft_count_inspect);
            }
        }

    }

    /**
     * Matches by tab type, not by index, and then redraws the whole strip.
     */
    private void updateTabNumByIndex(KPManagerV2Activity.TabType tabType, String draft_count) {
        for (KPManagerV2Activity.TabBean tabBean : mTabList) {
            if (tabType == tabBean.tabType) {
                tabBean.num = draft_count;
            }
        }
        mKpManagerV2Adapter.notifyDataSetChanged();
    }
}
