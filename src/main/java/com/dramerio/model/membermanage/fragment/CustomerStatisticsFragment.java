/*
 * Shows customer statistics for the selected stores and date range: a comparison header at the top
 * and a row of tab pages below it. On the first onStart the store list is loaded and a refresh
 * starts. Each refresh posts a delayed handler message that reaches requestStoreNum, which either
 * shows the empty placeholder or calls requestHttpData. requestHttpData sends two requests side by
 * side: an overview request chain that fills the header, and a template request that decides which
 * tab fragments to build. ChooseJinJingStatus holds three flags that store selection and the
 * left/right callbacks change; each tab rebuild copies them into the shared parameter bean.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.CommStateTabAdapter;
import com.dramerio.model.membermanage.bean.CustomerTabsRefreshBean;
import com.dramerio.model.membermanage.bean.PassengerFlowParamsBean;
import com.dramerio.model.membermanage.dialog.DropDownMenu;
import com.dramerio.model.membermanage.http.entity.CustomerJzklOverviewEntity;
import com.dramerio.model.membermanage.http.entity.FaceTemplateEntity;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.membermanage.view.CustomerHbView3;
import com.dramerio.model.membermanage.view.CustomerSelectDateViewNew;
import com.dramerio.model.membermanage.view.nestedscroll.NestedScrollLayout;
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
 * 顾客_顾客统计
 */
public class CustomerStatisticsFragment extends SelectViewFragment implements View.OnClickListener, CustomerSelectDateViewNew.CusCallBackListener,
        PullToRefreshLayout.OnRefreshListener, IChooseTypeCallback, DropDownMenu.OnListClickListener {

    /**
     * Placeholder for the case of no selected stores; initUI makes it visible and requestStoreNum
     * hides it once stores exist.
     */
    NoAvailableView mNoAvailableView;
    private PullToRefreshLayout mRefreshLayout;

    /**
     * Stays true until the first onRefresh, so onStart loads the store list and triggers the
     * initial refresh only once, not each time the fragment returns to the foreground.
     */
    private boolean mIsFirst = true;
    /**
     * While true, finishRefreshOrLoadmore ends the pull-down refresh rather than the load-more
     * gesture; onRefresh sets it true before every reload.
     */
    private boolean mIsRefresh = true;

    private PullableNestedScrollView2 scrollview;

    CustomerHbView3 mCustomerHbView;

    /**
     * Read from the arguments in onCreate and passed to the header view and to every tab fragment;
     * when true the Tlsc tab is left out whatever the templates say.
     */
    boolean isJzkl;

    PagerSlidingTabStrip tabs_detail;
    /**
     * Kept parallel with list_title: the title at index i labels the fragment at index i, so
     * initTabDetail always adds to both together.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    ControlScrollViewPager2 tabs_detail_viewpager;

    /**
     * Each reference is null when its tab is not shown, which is why the scroll listener checks
     * each one before calling scrollToTop.
     */
    kltjKlfbFragment mkltjKlfbFragment;
    kltjZhlFragment mkltjZhlFragment;
    kltjTlscFragment mkltjTlscFragment;
    kltjMdphFragment mkltjMdphFragment;
    private CommStateTabAdapter mAdapter;

    /**
     * Created in onCreate; later code still null-checks it before writing the flags.
     */
    private ChooseJinJingStatus mChooseJinJingStatus;

    /**
     * Holds the fragment only weakly, so a delayed message still queued does not keep a finished
     * fragment in memory; message 1 runs requestStoreNum.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<CustomerStatisticsFragment> mFragment;

        public MyHandler(CustomerStatisticsFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomerStatisticsFragment fragment = mFragment.get();
            switch (msg.what) {
                case 1:
                    fragment.requestStoreNum();
                    break;
            }
        }
    }

    /**
     * Its pending messages are removed in onDestroy.
     */
    private final MyHandler hander = new MyHandler(this);

    public static final String GROUP_ID = "group_id";

    /**
     * Puts the group id under GROUP_ID and the flag under "EXTRA_is_jzkl"; onCreate reads both
     * back with defaults null and false, so the fragment must be built here for getArguments to be
     * non-null.
     */
    public static CustomerStatisticsFragment newInstance(String strGroupId, boolean isJzkl) {
        CustomerStatisticsFragment fragment = new CustomerStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_ID, strGroupId);
        bundle.putBoolean("EXTRA_is_jzkl", isJzkl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customerstatistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus delivers events to onEventMainThread
        // only while the fragment is alive.
        EventBus.getDefault().register(this);

        group_id = getArguments().getString(GROUP_ID, null);
        isJzkl = getArguments().getBoolean("EXTRA_is_jzkl", false);

        mChooseJinJingStatus = new ChooseJinJingStatus();
    }


    /**
     * 初始化UI
     */
    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        mNoAvailableView = v.findViewById(R.id.nav_noavailableview);
        // Places the placeholder text at full screen width and 1.5/8 of the screen height; on a
        // 1600-pixel-tall screen that is 1600 × 1.5 / 8 = 300 pixels.
        mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()) * 1.5f / 8);

        mNoAvailableView.setNoneText(getString(R.string.gkfx_ketj337), getString(R.string.gkfx_ketj338));
        mNoAvailableView.setVisibility(View.VISIBLE);
        // Tapping the placeholder starts the same refresh path as a pull-down, so the store list
        // is checked again through onRefresh and requestStoreNum.
        mNoAvailableView.executeClickRefreshToTextView(new NoAvailableView.OnClickRefreshCallback() {
            @Override
            public void onClickRefresh(View v) {
                mRefreshLayout.autoRefresh();
            }
        });

        scrollview = v.findViewById(R.id.scrollview);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is enabled only when the outer view is at the top (scrollY <= 0).
        // Reaching the top also scrolls every existing tab's own content back to its start, so the
        // nested content does not stay offset.
        scrollview.setmScrollListener(new NestedScrollLayout.ScrollListener() {
            @Override
            public void onScrollChange(View in_vCurrentView, int in_iScrollX, int in_iScrollY, int in_iOldScrollX, int in_iOldScrollY) {
                if (in_iScrollY <= 0) {
                    scrollview.setCanPullToRefresh(true);
                    if (mkltjKlfbFragment != null) mkltjKlfbFragment.scrollToTop();
                    if (mkltjZhlFragment != null) mkltjZhlFragment.scrollToTop();
                    if (mkltjTlscFragment != null) mkltjTlscFragment.scrollToTop();
                    if (mkltjMdphFragment != null) mkltjMdphFragment.scrollToTop();
                } else {
                    scrollview.setCanPullToRefresh(false);
                }
            }
        });

        mCustomerHbView = v.findViewById(R.id.customerHbView);
        // chooseTime is the current date selection; onActivityResult pushes later changes to the
        // header through setDefaultDate.
        mCustomerHbView.setDefaultData(isJzkl, chooseTime);

        // Both header buttons run requestCustomerGK again; that method uses mCustomerHbView.isHb()
        // to pick the comparison range, so switching the button refetches with the other range.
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
     * Rebuilds the tab pager from scratch. Tabs keep the fixed order Klfb, Zhl, Tlsc, Mdph, and
     * only those whose flag is true are added. For example, flags true, false, true, true with
     * isJzkl true give two tabs, Klfb then Mdph, because Tlsc also needs isJzkl to be false.
     */
    private void initTabDetail(boolean isShowKlfb, boolean isShowZhl, boolean isShowTlsc, boolean isShowMdph, PassengerFlowParamsBean passengerFlowParamsBean) {
        tabs_detail = v.findViewById(R.id.tabs_detail);
        tabs_detail_viewpager = v.findViewById(R.id.tabs_detail_viewpager);
        tabs_detail_viewpager.setScanScroll(false);

        // Clears the lists and drops the old references first, so fragments from a previous
        // refresh are neither shown again nor scrolled by the scroll listener.
        list_fragment.clear();
        list_title.clear();
        mkltjKlfbFragment = null;
        mkltjZhlFragment = null;
        mkltjTlscFragment = null;
        mkltjMdphFragment = null;

        if(isShowKlfb) {
            list_title.add(getString(R.string.gkfx_ketj10));
            // The Klfb and Tlsc tabs also receive this fragment itself as an argument, unlike Zhl
            // and Mdph.
            mkltjKlfbFragment = kltjKlfbFragment.newInstance(passengerFlowParamsBean, isJzkl, this);
            list_fragment.add(mkltjKlfbFragment);
        }

        if(isShowZhl) {
            list_title.add(getString(R.string.gkfx_ketj11));
            mkltjZhlFragment = kltjZhlFragment.newInstance(passengerFlowParamsBean, isJzkl);
            list_fragment.add(mkltjZhlFragment);
        }

        if(!isJzkl && isShowTlsc) {
            list_title.add(getString(R.string.gkfx_ketj12));
            mkltjTlscFragment = kltjTlscFragment.newInstance(passengerFlowParamsBean, isJzkl, this);
            list_fragment.add(mkltjTlscFragment);
        }

        if(isShowMdph) {
            list_title.add(getString(R.string.gkfx_ketj13));
            mkltjMdphFragment = kltjMdphFragment.newInstance(passengerFlowParamsBean, isJzkl);
            list_fragment.add(mkltjMdphFragment);
        }

        // Builds a new adapter on the child fragment manager for every rebuild, because the tab
        // pages are nested inside this fragment.
        mAdapter = new CommStateTabAdapter(getChildFragmentManager(), list_fragment, list_title);

        tabs_detail_viewpager.setAdapter(mAdapter);

        tabs_detail.setViewPager(tabs_detail_viewpager);

        tabs_detail.setShouldExpand(false);

        // The offscreen limit equals the tab count, so all pages stay created; with three tabs the
        // limit is 3. With no tabs, the strip and the pager are both hidden.
        if (list_title.size() > 0) {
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

    /**
     * 初始化Listeners
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs only before the first refresh; later starts keep the current store list and
        // data.
        if (mIsFirst) {
            scrollview.smoothScrollTo(0, 0);
            initStoreList();
        }
    }

    private void initStoreList() {
        // addAll appends to storelist rather than replacing it; the mIsFirst guard in onStart
        // keeps this from running twice.
        List<CusStoreList> listStore = ChooseStoreUtils.getInstance().getMaxChooseFaceStoreList();
        storelist.addAll(listStore);
        // Going through setStoreName also resets the three chart flags to match the kind of stores
        // selected.
        setStoreName(storelist, getString(R.string.gkfx_ketj186));
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setStoreName(List<CusStoreList> listStore, String sGroupName) {
        super.setStoreName(listStore, sGroupName);
        //only select is Jin jing Store
        if (isOnlyJinJingStore()) {
            if (mChooseJinJingStatus != null)
                mChooseJinJingStatus.resetStatus(true);
        }//only select is Jin Zhun Store
        else if (isOnlyJingZhunStore()) {
            if (mChooseJinJingStatus != null)
                mChooseJinJingStatus.resetStatus(false);
        }//mix store which has Jin jing and Jin Zhun
    }

    /**
     * Holds one flag for each of three chart choices. resetStatus sets all three together, while
     * onClickLeft (false) and onClickRight (true) set them one at a time with codes 11, 12 and 13.
     * requestHttpData reads them when it builds PassengerFlowParamsBean.
     */
    public class ChooseJinJingStatus {
        public boolean klfbKlnlqsChooseJinJing;
        public boolean tlscfxGnlrjtlfbChooseJinJing;
        public boolean tlscfxNlxbrjtlfxChooseJinJing;

        public void resetStatus(boolean value) {
            klfbKlnlqsChooseJinJing = value;
            tlscfxGnlrjtlfbChooseJinJing = value;
            tlscfxNlxbrjtlfxChooseJinJing = value;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clears the first-start flag so onStart will not reload the store list, then posts
        // message 1 with a 100 ms delay instead of calling requestStoreNum directly.
        mIsFirst = false;
        mIsRefresh = true;
        hander.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    private void requestStoreNum() {

        // With a null or empty store list, no request is sent: the placeholder is shown and the
        // refresh is ended with code 0.
        if (storelist == null || storelist.size() <= 0) {
            mNoAvailableView.setVisibility(View.VISIBLE);
            finishRefreshOrLoadmore(0);
            return;
        }

        mNoAvailableView.setVisibility(View.GONE);
        requestHttpData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onclickDate() {
        selectDate();
    }

    @Override
    public void onclickStore() {
        selectStore(false, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return;

        switch (requestCode) {
            // A new date range updates chooseTime, the label and the header, then
            // selectViewRefresh reloads everything with the new dates.
            case IntentAction.CODE.CHOOSE_DATE:
                chooseTime = getCurrTime(data);
                setTimeStr();
                mCustomerHbView.setDefaultDate(chooseTime);
                selectViewRefresh();
                break;
            // The superclass handles this result first; then the group name from the
            // "curentgroupname" extra goes through setStoreName, which re-evaluates the flags. No
            // refresh is started here.
            case 0:
                super.onActivityResult(requestCode, resultCode, data);
                String sGroupName = data.getStringExtra("curentgroupname");

                setStoreName(storelist, sGroupName);
                break;
        }
    }

    @Override
    public void selectViewRefresh() {
        // Returns the outer view to the top before starting the refresh; the refresh goes through
        // onRefresh and requestStoreNum like a manual pull.
        scrollview.smoothScrollTo(0, 0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Removing queued messages keeps a delayed message 1 from calling requestStoreNum after
        // the fragment is destroyed.
        hander.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * type is 0 on the success paths and 1 on the failure paths in this class.
     */
    private void finishRefreshOrLoadmore(int type) {
        if (mIsRefresh) {
            mRefreshLayout.refreshFinish(type);
        } else {
            mRefreshLayout.loadmoreFinish(type);
        }
    }

    /**
     * Starts the overview request chain for the header and, side by side, the template request
     * that decides the tabs; the two are not ordered against each other.
     */
    private void requestHttpData() {
        requestCustomerGK();
        v.findViewById(R.id.lay_above_viewpager).setVisibility(View.VISIBLE);
        // swallow clicks on the overlay while the tab templates load
        v.findViewById(R.id.lay_above_viewpager).setOnClickListener(view -> {});
        CMemberManageManager.getInstance().request_aggs_face_template_list(new MemberCallBackListener<FaceTemplateEntity>() {
            @Override
            public void onRequestSuccess(FaceTemplateEntity entity) {
                // Results that arrive after the fragment has left its activity are dropped.
                if (getActivity() == null) return;
                // The template store is emptied before refilling, so the tab flags reflect only
                // this response; each data bean adds its non-empty son list.
                MemberUtils.getInstance().clearTemplate();
                if (null != entity && null != entity.data) {
                    for (FaceTemplateEntity.DataBean bean : entity.data) {
                        if (bean.son != null && bean.son.size() > 0) {
                            MemberUtils.getInstance().addTemplates(bean.son);
                        }
                    }
                    // These four flags come from the templates just added and decide which tabs
                    // initTabDetail builds.
                    boolean isHasKlfb = MemberUtils.getInstance().isHasKlfb();
                    boolean isHasZhl = MemberUtils.getInstance().isHasZhl();
                    boolean isHasTlsc = MemberUtils.getInstance().isHasTlsc();
                    boolean isHasMdph = MemberUtils.getInstance().isHasMdph();
                    // Takes a snapshot of the selected stores and devices, the dates, both
                    // comparison ranges, the filters, the group id and the three flags. Tab
                    // fragments get this snapshot, so later flag changes take effect only at the
                    // next rebuild.
                    PassengerFlowParamsBean passengerFlowParamsBean = new PassengerFlowParamsBean(getSelectStoreIds(), getSelectdeviceIds(), getStartDate(), getEndDate(),
                            chooseTime.hbLastStartDate, chooseTime.hbLastEndDate,
                            chooseTime.tbLastStartDate, chooseTime.tbLastEndDate,
                            filterparams, group_id, bothJingZhunAndJinJingStore(), mChooseJinJingStatus.klfbKlnlqsChooseJinJing,
                            mChooseJinJingStatus.tlscfxGnlrjtlfbChooseJinJing, mChooseJinJingStatus.tlscfxNlxbrjtlfxChooseJinJing);
                    initTabDetail(isHasKlfb, isHasZhl, isHasTlsc, isHasMdph, passengerFlowParamsBean);
                    v.findViewById(R.id.lay_above_viewpager).setVisibility(View.GONE);
                    v.findViewById(R.id.lay_above_viewpager).setOnClickListener(null);
                } else {
                    // A response with no entity or no data goes through the same cleanup as a
                    // failed request.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // On failure the templates are cleared, a message is shown, and the tab strip,
                // pager and click-blocking overlay are hidden.
                MemberUtils.getInstance().clearTemplate();
                showContent(getActivity(), R.string.gkfx_ketj336);
                v.findViewById(R.id.tabs_detail).setVisibility(View.GONE);
                v.findViewById(R.id.tabs_detail_viewpager).setVisibility(View.GONE);
                v.findViewById(R.id.lay_above_viewpager).setVisibility(View.GONE);
                v.findViewById(R.id.lay_above_viewpager).setOnClickListener(null);
            }
        });
    }

    /**
     * Fetches the overview for the current range. On success it ends the refresh with 0 and chains
     * requestCustomerLastGK with the range that isHb() selects. The loading view is hidden only at
     * the end of that chain or on a failure here.
     */
    private void requestCustomerGK() {
        CMemberManageManager.getInstance().requestFacePassengerflowOverviewJzkl(getSelectStoreIds(), null,
                getStartDate(), getEndDate(), filterparams, "1", new MemberCallBackListener<CustomerJzklOverviewEntity>() {
                    @Override
                    public void onRequestSuccess(CustomerJzklOverviewEntity entity) {
                        if (getActivity() == null) return;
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
     * Fetches the comparison range and passes both periods to the header. The last argument is
     * true only when exactly one store is selected: one store gives true, three give false. On
     * failure only the loading view is hidden, and the header keeps what it showed before.
     */
    private void requestCustomerLastGK(CustomerJzklOverviewEntity.DataBean nowData, String startDate, String endDate) {
        CMemberManageManager.getInstance().requestFacePassengerflowOverviewJzkl(getSelectStoreIds(), null,
                startDate, endDate, filterparams, "1", new MemberCallBackListener<CustomerJzklOverviewEntity>() {
                    @Override
                    public void onRequestSuccess(CustomerJzklOverviewEntity entity) {
                        if (getActivity() == null) return;
                        hideViewStubLoading();
                        if (entity != null && entity.data != null) {
                            mCustomerHbView.setDataKeLiu(
                                    nowData,
                                    entity.data,
                                    storelist != null && !storelist.isEmpty() && storelist.size() == 1
                            );
                        }
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity volleyEntity) {
                        hideViewStubLoading();
                    }
                });
    }

    @Override
    public void selectJindianStore(boolean isSelect) {

    }

    @Override
    public void onClickLeft(int chooseType) {
        // Codes 11, 12 and 13 clear the matching flag; any other code changes nothing.
        if (11 == chooseType) {
            if (null != mChooseJinJingStatus)
                mChooseJinJingStatus.klfbKlnlqsChooseJinJing = false;
        } else if (12 == chooseType) {
            if (null != mChooseJinJingStatus)
                mChooseJinJingStatus.tlscfxGnlrjtlfbChooseJinJing = false;
        } else if (13 == chooseType) {
            if (null != mChooseJinJingStatus)
                mChooseJinJingStatus.tlscfxNlxbrjtlfxChooseJinJing = false;
        }
    }

    @Override
    public void onClickRight(int chooseType) {
        // Same code mapping as onClickLeft, but each matching flag is set to true.
        if (11 == chooseType) {
            if (null != mChooseJinJingStatus)
                mChooseJinJingStatus.klfbKlnlqsChooseJinJing = true;
        } else if (12 == chooseType) {
            if (null != mChooseJinJingStatus)
                mChooseJinJingStatus.tlscfxGnlrjtlfbChooseJinJing = true;
        } else if (13 == chooseType) {
            if (null != mChooseJinJingStatus)
                mChooseJinJingStatus.tlscfxNlxbrjtlfxChooseJinJing = true;
        }
    }

    /**
     * Bus handler for CustomerTabsRefreshBean events; it receives them only between the register
     * in onCreate and the unregister in onDestroy.
     */
    public void onEventMainThread(CustomerTabsRefreshBean bean) {

    }
}
