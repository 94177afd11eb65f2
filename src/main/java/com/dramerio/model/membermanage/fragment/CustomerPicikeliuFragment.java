/*
 * Displays a period-over-period overview for the chosen stores and time range, with five detail
 * tabs below it. The first onStart loads the stores and starts an auto refresh. onRefresh then
 * posts a delayed message, and the handler calls requestStoreNum, which either shows the empty
 * view or calls requestHttpData. requestHttpData runs two things side by side: a chain of two
 * overview requests (current period, then comparison period) and the face template request, whose
 * success rebuilds every tab from a fresh PiCiParamsBean. Date and store pickers report back
 * through onActivityResult, which updates the shared chooseTime and storelist fields before
 * refreshing.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.CommStateTabAdapter;
import com.dramerio.model.membermanage.bean.CustomerTabsRefreshBean;
import com.dramerio.model.membermanage.http.entity.FaceTemplateEntity;
import com.dramerio.model.membermanage.http.entity.PiCiOverViewEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.DPUtils;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.view.CustomerHbView4;
import com.dramerio.model.membermanage.view.nestedscroll.PullableNestedScrollView2;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ComItemTitleButtonWenhao;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.PagerSlidingTabStrip;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.viewpager.ControlScrollViewPager2;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 皮次分析
 */
public class CustomerPicikeliuFragment extends PiCiSelectViewFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Bundle key that newInstance writes and onCreate reads back into group_id.
     */
    public static final String GROUP_ID = "group_id";
    CustomerHbView4 mCustomerHbView;
    NoAvailableView mNoAvailableView;
    PagerSlidingTabStrip tabs_detail;
    ControlScrollViewPager2 tabs_detail_viewpager;
    private CommStateTabAdapter mAdapter;
    private PullableNestedScrollView2 scrollview;
    private PullToRefreshLayout mRefreshLayout;
    /**
     * Stays true until the first onRefresh. onStart adds the stores only while it is true, so
     * returning to the fragment does not addAll the same stores a second time.
     */
    private boolean mIsFirst = true;
    /**
     * Set true on every refresh, so finishRefreshOrLoadmore ends the refresh indicator.
     */
    private boolean mIsRefresh = true;
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    /**
     * Holds the fragment only through a WeakReference, so a pending delayed message does not keep
     * it alive. onDestroy removes any queued messages.
     */
    private final MyHandler hander = new MyHandler(this);
    PiCiAnalysisFragment mkAnalysisFragment;//皮次分布
    PiCiTrendFragment mkTrendFragment;//皮次分布趋势
    PiCiRateFragment mkRateFragment;//皮次活跃度
    PiCiStoreListFragment mkStoreListFragment;//门店皮次明细列表
    PiCiDetailListFragment mkDetailListFragment;//皮次明细列表

    public static CustomerPicikeliuFragment newInstance(String group_id, boolean isJzkl) {
        CustomerPicikeliuFragment customerGKFragment = new CustomerPicikeliuFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID, group_id);
        bundle.putBoolean("EXTRA_is_jzkl", isJzkl);
        customerGKFragment.setArguments(bundle);
        return customerGKFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customer_pckl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // Assumes the fragment was built through newInstance; without arguments, bundle is null
        // here and this line throws.
        group_id = bundle.getString(GROUP_ID, null);
        isJzkl = bundle.getBoolean("EXTRA_is_jzkl", false);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mNoAvailableView = v.findViewById(R.id.nav_noavailableview);
        // Passes the screen width and 1.5/8 of the screen height; on a 1920-pixel-high screen that
        // is 360 pixels.
        mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()) * 1.5f / 8);
        mNoAvailableView.setNoneText(getString(R.string.gkfx_ketj337), getString(R.string.gkfx_ketj338));
        mNoAvailableView.setVisibility(View.VISIBLE);
        // Tapping refresh in the empty view goes through autoRefresh, so it reaches onRefresh and
        // the full reload path, the same as a pull.
        mNoAvailableView.executeClickRefreshToTextView(new NoAvailableView.OnClickRefreshCallback() {
            @Override
            public void onClickRefresh(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        scrollview = v.findViewById(R.id.scrollview);
        mCustomerHbView = v.findViewById(R.id.customerHbView);
        mCustomerHbView.setDefaultData(chooseTime);
        // Both buttons rerun only requestCustomerGK, which reads mCustomerHbView.isHb() to choose
        // the comparison dates. The tabs are not rebuilt.
        mCustomerHbView.setCustomerItemViewClicklistener(new ComItemTitleButtonWenhao.CustomerItemViewClicklistener() {
            @Override
            public void clickLeftBtn() {
                requestCustomerGK();
            }

            @Override
            public void clickRightBtn() {
                requestCustomerGK();
            }

            @Override
            public void clickWenHao() {

            }
        });
    }

    /**
     * Called after every successful template load. It clears both lists and drops the old fragment
     * references, then creates all five tabs again with the new parameters. Titles and fragments
     * must be added in matching order, because the adapter pairs them by index.
     */
    private void initTabDetail(PiCiParamsBean piCiParamsBean) {
        tabs_detail = v.findViewById(R.id.tabs_detail);
        // Posted so that it runs after layout, when the heights are measured. The offset is the
        // overview height plus the tab strip height plus 20dp.
        tabs_detail.post(() -> mRefreshLayout.setNestedChildrenOffsetY(mCustomerHbView.getHeight() + tabs_detail.getHeight() + DPUtils.dip2px(getContext(), 20)));

        tabs_detail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the detail list tab, the last one, turns nested scrolling on for the
                // refresh layout.
                if (list_fragment.get(position) instanceof PiCiDetailListFragment) {
                    mRefreshLayout.setHasNested(true);
                } else {
                    mRefreshLayout.setHasNested(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabs_detail_viewpager = v.findViewById(R.id.tabs_detail_viewpager);
        tabs_detail_viewpager.setScanScroll(false);

        list_fragment.clear();
        list_title.clear();
        mkAnalysisFragment = null;
        mkTrendFragment = null;
        mkRateFragment = null;
        mkStoreListFragment = null;
        mkDetailListFragment = null;

        list_title.add(getString(R.string.repeatcustomer_pckl_sub0));
        mkAnalysisFragment = PiCiAnalysisFragment.newInstance(piCiParamsBean);
        list_fragment.add(mkAnalysisFragment);

        list_title.add(getString(R.string.repeatcustomer_pckl_sub1));
        mkTrendFragment = PiCiTrendFragment.newInstance(piCiParamsBean);
        list_fragment.add(mkTrendFragment);

        list_title.add(getString(R.string.repeatcustomer_pckl_sub2));
        mkRateFragment = PiCiRateFragment.newInstance(piCiParamsBean);
        list_fragment.add(mkRateFragment);

        list_title.add(getString(R.string.repeatcustomer_pckl_sub3));
        mkStoreListFragment = PiCiStoreListFragment.newInstance(piCiParamsBean);
        list_fragment.add(mkStoreListFragment);

        list_title.add(getString(R.string.repeatcustomer_pckl_sub4));
        mkDetailListFragment = PiCiDetailListFragment.newInstance(piCiParamsBean);
        list_fragment.add(mkDetailListFragment);

        mAdapter = new CommStateTabAdapter(getChildFragmentManager(), list_fragment, list_title);

        tabs_detail_viewpager.setAdapter(mAdapter);
        tabs_detail.setViewPager(tabs_detail_viewpager);
        tabs_detail.setShouldExpand(false);
        if (list_title.size() > 0) {
            // The offscreen limit equals the tab count, so all five fragments stay alive while the
            // user switches tabs.
            tabs_detail_viewpager.setOffscreenPageLimit(list_title.size());

            tabs_detail.setVisibility(View.VISIBLE);
            tabs_detail_viewpager.setVisibility(View.VISIBLE);
            tabs_detail_viewpager.setCurrentItem(0);
            tabs_detail.setCurrentItem(0);
        } else {
            tabs_detail.setVisibility(View.GONE);
            tabs_detail_viewpager.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mIsFirst) {
            scrollview.smoothScrollTo(0, 0);
            // Scrolls to the top and loads the stores only on the first start; later starts leave
            // the current data in place.
            initStoreList();
        }
    }

    private void initStoreList() {
        storelist.addAll(ChooseStoreUtils.getInstance().getMaxChooseFaceStoreList());
        setStoreName(storelist, getString(R.string.gkfx_ketj186));
        // Triggers onRefresh, which starts the first data load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setStoreName(List<CusStoreList> list, String text) {
        super.setStoreName(list,text);
    }

    @Override
    public void selectJindianStore(boolean status) {
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        mIsFirst = false;
        mIsRefresh = true;
        // Message 1 reaches requestStoreNum after 100 ms through MyHandler.
        hander.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    private static class MyHandler extends Handler {
        private final WeakReference<CustomerPicikeliuFragment> mFragment;

        public MyHandler(CustomerPicikeliuFragment fragment) {
            mFragment = new WeakReference<CustomerPicikeliuFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Looks up the fragment through the weak reference; message 1 is the only case
            // handled.
            CustomerPicikeliuFragment fragment = mFragment.get();
            switch (msg.what) {
                case 1:
                    fragment.requestStoreNum();
                    break;
            }
        }
    }

    /**
     * A null or empty storelist shows the empty view and ends the refresh with state 0. Otherwise
     * the empty view is hidden and both requests start.
     */
    private void requestStoreNum() {
        if (null == storelist || storelist.size() <= 0) {
            mNoAvailableView.setVisibility(View.VISIBLE);
            finishRefreshOrLoadmore(0);
        } else {
            mNoAvailableView.setVisibility(View.GONE);
            requestHttpData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void selectViewRefresh() {
        scrollview.smoothScrollTo(0, 0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onclickDate() {
        selectDate(true);
    }

    @Override
    public void onclickStore() {
        selectStore(false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that carry null data, are ignored. CHOOSE_DATE is the
        // date picker: it rebuilds chooseTime, updates the labels and the overview view, then
        // scrolls to the top and refreshes. Request 0 is passed to super before the store label is
        // set from the curentgroupname extra; no refresh starts here.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == IntentAction.CODE.CHOOSE_DATE) {
                chooseTime = getCurrTime(data);
                setTimeStr();
                mCustomerHbView.setDefaultDate(chooseTime);
                selectViewRefresh();
            } else if (requestCode == 0) {
                super.onActivityResult(requestCode, resultCode, data);
                setStoreName(storelist, data.getStringExtra("curentgroupname"));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed first, so a queued delayed load cannot run after
        // destruction.
        hander.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The state is 0 when data arrived and 1 when the response had no data.
     */
    private void finishRefreshOrLoadmore(int state) {
        if (mIsRefresh) {
            mRefreshLayout.refreshFinish(state);
        } else {
            mRefreshLayout.loadmoreFinish(state);
        }
    }

    private void requestHttpData() {
        requestCustomerGK();

        // A no-op click listener on this overlay swallows taps on the tab area while templates
        // load. Both the success and the failure paths hide it again.
        v.findViewById(R.id.lay_above_viewpager).setVisibility(View.VISIBLE);
        v.findViewById(R.id.lay_above_viewpager).setOnClickListener((v) -> {
        });
        CMemberManageManager.getInstance().request_aggs_face_template_list(new MemberCallBackListener<FaceTemplateEntity>() {
            @Override
            public void onRequestSuccess(FaceTemplateEntity entity) {
                if (getActivity() == null) {
                    return;
                }
                // The template cache is emptied, then refilled from every group's son list,
                // skipping empty ones. This happens before the tabs are rebuilt.
                MemberUtils.getInstance().clearTemplate();
                if (entity != null && entity.data != null) {
                    for (FaceTemplateEntity.DataBean template : entity.data) {
                        if (template.son != null && template.son.size() > 0) {
                            MemberUtils.getInstance().addTemplates(template.son);
                        }
                    }
                    // The bean holds the current store ids, store count, arrival hour and date
                    // range, so every tab is rebuilt with the selection that was active when the
                    // response arrived.
                    initTabDetail(new PiCiParamsBean(getSelectStoreIds()
                            , getSelectStoreCount()
                            , getArriveHour()
                            , getStartDate()
                            , getEndDate()));
                    v.findViewById(R.id.lay_above_viewpager).setVisibility(View.GONE);
                    v.findViewById(R.id.lay_above_viewpager).setOnClickListener(null);
                } else {
                    // A null entity or null data is handled exactly like a network failure.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                MemberUtils.getInstance().clearTemplate();
                showContent(getActivity(), R.string.gkfx_ketj336);
                // the tabs only exist after a successful first load
                if (tabs_detail != null) {
                    tabs_detail.setVisibility(View.GONE);
                }
                if (tabs_detail_viewpager != null) {
                    tabs_detail_viewpager.setVisibility(View.GONE);
                }
                v.findViewById(R.id.lay_above_viewpager).setVisibility(View.GONE);
                v.findViewById(R.id.lay_above_viewpager).setOnClickListener(null);
            }
        });
    }

    boolean isJzkl;

    /**
     * Requests the current period's overview with the chosen arrival hour. When data is present,
     * it ends the refresh with state 0 and chains the comparison request, using the hb dates when
     * isHb() is true and the tb dates otherwise. Missing data ends the refresh with state 1.
     */
    private void requestCustomerGK() {
        CMemberManageManager.getInstance().requestPiCiOverview(getSelectStoreIds(), getStartDate(), getEndDate()
                , getArriveHour(), new MemberCallBackListener<PiCiOverViewEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiOverViewEntity entity) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (entity != null && entity.data != null) {
                            finishRefreshOrLoadmore(0);
                            if (mCustomerHbView.isHb()) {
                                requestCustomerLastGK(entity.data, chooseTime.hbLastStartDate, chooseTime.hbLastEndDate);
                            } else {
                                requestCustomerLastGK(entity.data, chooseTime.tbLastStartDate, chooseTime.tbLastEndDate);
                            }
                        } else {
                            finishRefreshOrLoadmore(1);
                            hideViewStubLoading();
                        }
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        finishRefreshOrLoadmore(1);
                        hideViewStubLoading();
                    }
                });
    }

    /**
     * Requests the comparison period with an empty arrival hour. On success, it passes both
     * periods to the overview view together with a flag that is true only when exactly one store
     * is selected.
     */
    private void requestCustomerLastGK(PiCiOverViewEntity.DataBean nowData, String stime, String etime) {
        CMemberManageManager.getInstance().requestPiCiOverview(getSelectStoreIds(), stime, etime, ""
                , new MemberCallBackListener<PiCiOverViewEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiOverViewEntity entity) {
                        if (getActivity() == null) {
                            return;
                        }
                        hideViewStubLoading();
                        if (entity != null && entity.data != null) {
                            mCustomerHbView.setDataKeLiu(nowData, entity.data, storelist != null && !storelist.isEmpty() && storelist.size() == 1);
                        }
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                    }
                });
    }

    public class ChooseJinJingStatus {
        public boolean klfbKlnlqsChooseJinJing;
        public boolean tlscfxNlxbrjtlfxChooseJinJing;
        public boolean tlscfxGnlrjtlfbChooseJinJing;

        /**
         * Sets all three flags to the same value in one call.
         */
        public void resetStatus(boolean status) {
            this.klfbKlnlqsChooseJinJing = status;
            this.tlscfxGnlrjtlfbChooseJinJing = status;
            this.tlscfxNlxbrjtlfxChooseJinJing = status;
        }
    }

    /**
     * Receives CustomerTabsRefreshBean events while the fragment is registered in onCreate; the
     * body is empty, so these events change nothing.
     */
    public void onEventMainThread(CustomerTabsRefreshBean refresh) {
    }
}
