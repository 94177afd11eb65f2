/*
 * Shows a customer portrait screen for the selected stores and date range, filling a RecyclerView
 * adapter from several network statistics queries. Start-up runs onCreate and initUI, then the
 * first onStart loads the store list and starts a refresh. Each refresh checks that stores exist
 * and then calls requestCustomerPhoto, which fires seven counted requests. Each of their callbacks
 * increments requestIndex, and the seventh to return ends the refresh and asks the adapter to
 * render; four more requests follow that are not counted. A status object holds four per-section
 * booleans that the left/right callbacks flip, and these decide both the is_reid parameter and
 * which adapter render method receives each response.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.CustomerPortraitAdapter;
import com.dramerio.model.membermanage.bean.CustomerTabsRefreshBean;
import com.dramerio.model.membermanage.dialog.DropDownMenu;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.customer.CustomerManager;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewMoreAggResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.NewOverviewResponse;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;

import java.util.List;

/**
 * The fragment itself acts as the pull-to-refresh listener, the drop-down menu listener and the
 * adapter's click and choice callback, so all user actions come back to the methods below.
 */
public class CustomerPhotoFragment extends SelectViewFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener, DropDownMenu.OnListClickListener, CustomerPortraitAdapter.PortraitOnClickListener, IChooseTypeCallback {

    private PullToRefreshLayout mRefreshLayout;
    private PullableRecycleView prvList;
    /**
     * Keeps the store list load and first refresh to the first onStart only, so later restarts of
     * the fragment do not append the stores again.
     */
    private boolean mIsFirst = true;
    /**
     * Chooses refreshFinish over loadmoreFinish in finishRefreshOrLoadmore; no code in this class
     * changes it, so it stays true.
     */
    private boolean mIsRefresh = true;

    private CustomerPortraitAdapter mPortraitAdapter;

    /**
     * Holds one boolean per section (overview, age share, age by gender, age by identity); the
     * request methods read these flags and onClickLeft/onClickRight write them.
     */
    private CustomerPortraitAdapter.ChooseJinJingStatus mChooseJinJingStatus;

    public final static String GROUPID = "groupid";

    /**
     * Stores the group in the fragment arguments so that onCreate can read it back, including
     * after the system recreates the fragment.
     */
    public static CustomerPhotoFragment newInstance(String group) {
        CustomerPhotoFragment fragment = new CustomerPhotoFragment();
        Bundle args = new Bundle();
        args.putString(GROUPID, group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customerphoto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; registering here and never unregistering would
        // keep the fragment subscribed after it is gone.
        EventBus.getDefault().register(this);
        this.group_id = this.getArguments().getString(GROUPID, null);
        // initUI hands this same object to the adapter, so the status must exist before the
        // adapter is built.
        mChooseJinJingStatus = new CustomerPortraitAdapter.ChooseJinJingStatus();
    }

    /**
     * Appends the stores from ChooseStoreUtils, then lets setStoreName adjust the section flags
     * before autoRefresh starts loading, so the first requests already use the flags that match
     * the store types.
     */
    private void initStoreList() {
        storelist.addAll(ChooseStoreUtils.getInstance().getMaxChooseFaceStoreList());
        setStoreName(storelist);
        mRefreshLayout.autoRefresh();
    }

    /**
     * After the base class records the stores, a selection of only one store type forces every
     * section flag to match that type: true for JinJing only, false for JingZhun only. A mixed
     * selection leaves the user's choices as they are. The adapter is then told whether to show
     * the type chooser, which only a mixed selection needs.
     */
    @Override
    public void setStoreName(List<CusStoreList> stores) {
        super.setStoreName(stores);
        if (isOnlyJinJingStore()) {
            if (mChooseJinJingStatus != null) {
                mChooseJinJingStatus.resetStatus(true);
            }
        } else if (isOnlyJingZhunStore()) {
            if (mChooseJinJingStatus != null) {
                mChooseJinJingStatus.resetStatus(false);
            }
        }
        if (mPortraitAdapter != null) {
            mPortraitAdapter.updateShowChooseJinJing(bothJingZhunAndJinJingStore());
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        this.mRefreshLayout = v.findViewById(R.id.refresh_layout);
        this.prvList = v.findViewById(R.id.prv_list);
        this.mNoAvailableView = v.findViewById(R.id.nav_noavailableview);
        // The distance passed is 1.5/8 of the screen height, for example 300 px on a 1600 px tall
        // screen.
        this.mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(this.getActivity()), ScreenUtils.getScreenHeight(this.getActivity()) * 1.5F / 8.0F);
        this.mNoAvailableView.setNoneText(this.getString(R.string.gkfx_ketj337), this.getString(R.string.gkfx_ketj338));
        this.mNoAvailableView.setVisibility(View.VISIBLE);
        // Tapping the no-data view starts a refresh on the layout again, giving a way to retry
        // when nothing could be shown.
        this.mNoAvailableView.executeClickRefreshToTextView(v -> CustomerPhotoFragment.this.mRefreshLayout.autoRefresh());
        this.mRefreshLayout.setOnRefreshListener(this);
        this.prvList.setCanPullUpAndDown(false, true);
        this.prvList.setLayoutManager(new LinearLayoutManager(this.getActivity()));

        // The adapter gets the same status object used here, whether both store types are
        // selected, and this fragment as both of its callback arguments.
        mPortraitAdapter = new CustomerPortraitAdapter(this.getActivity(), this, mChooseJinJingStatus, bothJingZhunAndJinJingStore(), this);
        this.prvList.setAdapter(mPortraitAdapter);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * mIsFirst is cleared after the first start, so only that start loads the stores and triggers
     * the automatic refresh.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mIsFirst) {
            initStoreList();
        }
        mIsFirst = false;
    }

    /**
     * Informational dialog shown from onTipClick; both the confirm and cancel handlers only
     * dismiss it.
     */
    private void showTipDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        Dialog dialog = dialogBuilder.title(getString(R.string.customerphoto12)).sureText(getString(R.string.customerphoto32))
                .message(getString(R.string.customerphoto31)).setCancelable(true).setSureOnClickListener((v, dialog1) -> {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }).setCancelOnClickListener((v, dialog1) -> {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }).build();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * A null or empty store list skips all requests, shows the no-data view and ends the refresh
     * with 0 so the pull indicator does not hang; otherwise the view is hidden and the requests
     * start.
     */
    private void requestStoreNum() {
        if (storelist != null && !storelist.isEmpty()) {
            mNoAvailableView.setVisibility(View.GONE);
            requestHttpData();
        } else {
            mNoAvailableView.setVisibility(View.VISIBLE);
            finishRefreshOrLoadmore(0);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(CustomerTabsRefreshBean bean) {
    }

    /**
     * Menu group numbers 1 to 4 map to the overview, age share, age by gender and age by identity
     * flags, and the left choice sets that flag to false. The adapter row is redrawn only when the
     * flag actually changes, so repeating the same choice does nothing, and any other group number
     * is ignored. No new request is started here.
     */
    @Override
    public void onClickLeft(int group) {
        if (1 == group) {
            if (mChooseJinJingStatus.OverviewChooseJinJing) {
                mChooseJinJingStatus.OverviewChooseJinJing = false;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateOverviewRow();
                }
            }
        } else if (2 == group) {
            if (mChooseJinJingStatus.nianlingZhanBiChooseJinJing) {
                mChooseJinJingStatus.nianlingZhanBiChooseJinJing = false;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateNianlingZhanbi();
                }
            }
        } else if (3 == group) {
            if (mChooseJinJingStatus.nianlingXingBieChooseJinJing) {
                mChooseJinJingStatus.nianlingXingBieChooseJinJing = false;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateNianlingXingbie();
                }
            }
        } else if (4 == group) {
            if (mChooseJinJingStatus.nianlingShenFenChooseJinJing) {
                mChooseJinJingStatus.nianlingShenFenChooseJinJing = false;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateNianlingShenfen();
                }
            }
        }
    }

    /**
     * Mirror of onClickLeft: the right choice sets the group's flag to true, redrawing that
     * adapter row only on a change; any other group number is ignored.
     */
    @Override
    public void onClickRight(int group) {
        if (1 == group) {
            if (!mChooseJinJingStatus.OverviewChooseJinJing) {
                mChooseJinJingStatus.OverviewChooseJinJing = true;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateOverviewRow();
                }
            }
        } else if (2 == group) {
            if (!mChooseJinJingStatus.nianlingZhanBiChooseJinJing) {
                mChooseJinJingStatus.nianlingZhanBiChooseJinJing = true;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateNianlingZhanbi();
                }
            }
        } else if (3 == group) {
            if (!mChooseJinJingStatus.nianlingXingBieChooseJinJing) {
                mChooseJinJingStatus.nianlingXingBieChooseJinJing = true;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateNianlingXingbie();
                }
            }
        } else if (4 == group) {
            if (!mChooseJinJingStatus.nianlingShenFenChooseJinJing) {
                mChooseJinJingStatus.nianlingShenFenChooseJinJing = true;
                if (mPortraitAdapter != null) {
                    mPortraitAdapter.updateNianlingShenfen();
                }
            }
        }
    }

    /**
     * Builds the parameters the four single-section requests share. Start and end times keep only
     * the text before the first space, group_id is always sent as "1" rather than the fragment's
     * group_id field, and any filter parameters are added last.
     */
    private NameValueUtils getCommonRequestData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_date", chooseTime.getStartTime().split(" ")[0]);
        nameValueUtils.put("end_date", chooseTime.getEndTime().split(" ")[0]);
        nameValueUtils.put("group_id", "1");
        nameValueUtils.put("store_ids", getSelectStoreIds());
        if (filterparams != null && !filterparams.isEmpty()) {
            nameValueUtils.putAll(filterparams);
        }
        return nameValueUtils;
    }

    /**
     * Re-queries the overview section alone with fresh common parameters. With both store types, a
     * true flag sends is_reid "0" and a false flag sends "1". With one type only, JingZhun sends
     * "0" and JinJing sends "1". If neither check matches, is_reid is left out.
     */
    private void requestOverviewDsddgkhx() {
        NameValueUtils requestData = getCommonRequestData();
        requestData.put("model_id", "31,32,33,34,35");
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.OverviewChooseJinJing) {
                requestData.put("is_reid", "0");
            } else {
                requestData.put("is_reid", "1");
            }
        } else if (isOnlyJingZhunStore()) {
            requestData.put("is_reid", "0");
        } else if (isOnlyJinJingStore()) {
            requestData.put("is_reid", "1");
        }
        // The flag is copied before the call, so a toggle while the request is in flight does not
        // change which render method receives this response.
        final boolean overviewJinJing = mChooseJinJingStatus.OverviewChooseJinJing;
        CustomerManager.getInstance().getCustomerOverview(requestData, new BaseIF<CustomerOverviewResponse>() {
            @Override
            public void onSuccess(CustomerOverviewResponse response) {
                // A true flag sends the response to renderOverview and a false one to
                // renderOverviewJinJing; failures clear the same section through its matching Null
                // method.
                if (overviewJinJing) {
                    mPortraitAdapter.renderOverview(response.data);
                } else {
                    mPortraitAdapter.renderOverviewJinJing(response.data);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (overviewJinJing) {
                    mPortraitAdapter.renderOverviewNull();
                } else {
                    mPortraitAdapter.renderOverviewJinJingNull();
                }
            }
        });
    }

    /**
     * Same is_reid choice and captured-flag pattern as requestOverviewDsddgkhx, with model ids 31
     * to 35 and the age share flag, rendering into the age share section or its Null method.
     */
    private void requestNianlingZhanbi() {
        NameValueUtils requestData = getCommonRequestData();
        requestData.put("model_id", "31,32,33,34,35");
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.nianlingZhanBiChooseJinJing) {
                requestData.put("is_reid", "0");
            } else {
                requestData.put("is_reid", "1");
            }
        } else if (isOnlyJingZhunStore()) {
            requestData.put("is_reid", "0");
        } else if (isOnlyJinJingStore()) {
            requestData.put("is_reid", "1");
        }
        final boolean zhanBiJinJing = mChooseJinJingStatus.nianlingZhanBiChooseJinJing;
        CustomerManager.getInstance().getCustomerOverview(requestData, new BaseIF<CustomerOverviewResponse>() {
            @Override
            public void onSuccess(CustomerOverviewResponse response) {
                if (zhanBiJinJing) {
                    mPortraitAdapter.renderOverviewNianling(response.data);
                } else {
                    mPortraitAdapter.renderOverviewNianlingJinJing(response.data);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (zhanBiJinJing) {
                    mPortraitAdapter.renderOverviewNianlingNull();
                } else {
                    mPortraitAdapter.renderOverviewNianlingJinJingNull();
                }
            }
        });
    }

    /**
     * Uses the aggregated endpoint with model ids 36 to 40 and the age by gender flag; is_reid
     * follows the same rules as the other single-section requests.
     */
    private void requestNianlingXingbie() {
        NameValueUtils requestData = getCommonRequestData();
        requestData.put("model_id", "36,37,38,39,40");
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.nianlingXingBieChooseJinJing) {
                requestData.put("is_reid", "0");
            } else {
                requestData.put("is_reid", "1");
            }
        } else if (isOnlyJingZhunStore()) {
            requestData.put("is_reid", "0");
        } else if (isOnlyJinJingStore()) {
            requestData.put("is_reid", "1");
        }
        final boolean xingBieJinJing = mChooseJinJingStatus.nianlingXingBieChooseJinJing;
        CustomerManager.getInstance().getCustomerOverviewMoreAgg(requestData, new BaseIF<CustomerOverviewMoreAggResponse>() {
            @Override
            public void onSuccess(CustomerOverviewMoreAggResponse response) {
                if (xingBieJinJing) {
                    mPortraitAdapter.renderOverviewMore(response.data);
                } else {
                    mPortraitAdapter.renderOverviewMoreJinJing(response.data);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (xingBieJinJing) {
                    // The Null render methods of the aggregated sections take an argument, and
                    // null is passed here.
                    mPortraitAdapter.renderOverviewMoreNull(null);
                } else {
                    mPortraitAdapter.renderOverviewMoreJinJingNull(null);
                }
            }
        });
    }

    /**
     * Age by identity counterpart of requestNianlingXingbie: same endpoint, model ids and is_reid
     * rules, with its own flag and render methods.
     */
    private void requestNianlingShenfen() {
        NameValueUtils requestData = getCommonRequestData();
        requestData.put("model_id", "36,37,38,39,40");
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.nianlingShenFenChooseJinJing) {
                requestData.put("is_reid", "0");
            } else {
                requestData.put("is_reid", "1");
            }
        } else if (isOnlyJingZhunStore()) {
            requestData.put("is_reid", "0");
        } else if (isOnlyJinJingStore()) {
            requestData.put("is_reid", "1");
        }
        final boolean shenFenJinJing = mChooseJinJingStatus.nianlingShenFenChooseJinJing;
        CustomerManager.getInstance().getCustomerOverviewMoreAgg(requestData, new BaseIF<CustomerOverviewMoreAggResponse>() {
            @Override
            public void onSuccess(CustomerOverviewMoreAggResponse response) {
                if (shenFenJinJing) {
                    mPortraitAdapter.renderOverviewMoreShenFen(response.data);
                } else {
                    mPortraitAdapter.renderOverviewMoreShenFenJinJing(response.data);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (shenFenJinJing) {
                    mPortraitAdapter.renderOverviewMoreShenFenNull();
                } else {
                    mPortraitAdapter.renderOverviewMoreShenFenJinJingNull();
                }
            }
        });
    }

    /**
     * Pull-to-refresh callback; every refresh goes through the store check in requestStoreNum
     * before any request.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        requestStoreNum();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    /**
     * Ends whichever gesture is active; the callers pass 0 on success and empty-store paths and 1
     * on failure paths.
     */
    private void finishRefreshOrLoadmore(int result) {
        if (mIsRefresh) {
            this.mRefreshLayout.refreshFinish(result);
        } else {
            this.mRefreshLayout.loadmoreFinish(result);
        }

    }

    /**
     * Called when the selection view needs new data; it restarts the refresh so the current stores
     * and dates are queried again.
     */
    @Override
    public void selectViewRefresh() {
        this.mRefreshLayout.autoRefresh();
    }

    @Override
    public void onclickDate() {
        // Both pickers are handled by the base class methods.
        selectDate();
    }

    @Override
    public void onclickStore() {
        selectStore(true, false);
    }

    @Override
    public void selectJindianStore(boolean isDuoxuan) {
    }

    /**
     * The no-data placeholder, shown when no store is selected and hidden once requests start.
     */
    private NoAvailableView mNoAvailableView;

    private void requestHttpData() {
        requestCustomerPhoto();
    }

    /**
     * Equals the number of requests in requestCustomerPhoto whose callbacks increment
     * requestIndex; adding or removing one of those requests means changing this value, or the
     * refresh never finishes or finishes early.
     */
    private final static int MAX_REQUEST = 7;
    /**
     * Completion counter for one run of requestCustomerPhoto, reset at its start.
     */
    private int requestIndex = 0;

    /**
     * Sends seven counted requests and then four uncounted ones. The counted requests all share
     * one parameter object, and the code changes that object between calls, so each request's
     * parameters depend on the steps above it.
     */
    private void requestCustomerPhoto() {
        // Resetting here means a run started while an earlier one is still in flight shares this
        // counter, and callbacks from both runs add to it.
        requestIndex = 0;
        NameValueUtils requestData = new NameValueUtils();
        requestData.put("start_date", chooseTime.getStartTime().split(" ")[0]);
        requestData.put("end_date", chooseTime.getEndTime().split(" ")[0]);
        requestData.put("group_id", "1");
        requestData.put("store_ids", getSelectStoreIds());
        if (filterparams != null && !filterparams.isEmpty()) {
            requestData.putAll(filterparams);
        }

        // Request 1 of 7 is the totals query, sent before any model_id or is_reid is added.
        CustomerManager.getInstance().getNewOverview(requestData, new BaseIF<NewOverviewResponse>() {
            @Override
            public void onSuccess(NewOverviewResponse response) {
                mPortraitAdapter.renderTotal(response.data.base);
                // Success and failure both count toward completion. Whichever callback brings the
                // count to 7 ends the refresh and calls render, so the result code comes from that
                // last callback only: six successes followed by one failure end with 1, and six
                // failures followed by one success end with 0.
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                mPortraitAdapter.renderTotalNull();
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // The model ids added here stay in the shared parameters for requests 2 to 4; request 2 is
        // sent before any is_reid is set.
        requestData.put("model_id", "31,32,33,34,35");
        CustomerManager.getInstance().getCustomerOverview(requestData, new BaseIF<CustomerOverviewResponse>() {
            @Override
            public void onSuccess(CustomerOverviewResponse response) {
                mPortraitAdapter.renderIndentityGender(response.data);
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }

            }

            @Override
            public void onFailed(VolleyEntity entity) {
                mPortraitAdapter.renderIndentityGenderNull();
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // is_reid for request 3 is set this way: with both store types a true overview flag sends
        // "1" and false sends "0"; with one type only, JingZhun sends "0" and JinJing sends "1".
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.OverviewChooseJinJing) {
                requestData.put("is_reid", "1");
            } else {
                requestData.put("is_reid", "0");
            }
        } else if (isOnlyJingZhunStore()) {
            requestData.put("is_reid", "0");
        } else if (isOnlyJinJingStore()) {
            requestData.put("is_reid", "1");
        }
        // Copied before the call, like the other flags below, so the callback renders into the
        // section that matched the request.
        final boolean overviewJinJing = mChooseJinJingStatus.OverviewChooseJinJing;
        CustomerManager.getInstance().getCustomerOverview(requestData, new BaseIF<CustomerOverviewResponse>() {
            @Override
            public void onSuccess(CustomerOverviewResponse response) {
                // In this method a true flag sends the response to the JinJing render method and a
                // false flag to the plain one.
                if (overviewJinJing) {
                    mPortraitAdapter.renderOverviewJinJing(response.data);
                } else {
                    mPortraitAdapter.renderOverview(response.data);
                }

                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (overviewJinJing) {
                    mPortraitAdapter.renderOverviewJinJingNull();
                } else {
                    mPortraitAdapter.renderOverviewNull();
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // Only a mixed store selection rewrites is_reid for request 4; otherwise the value set for
        // request 3 is sent again.
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.nianlingZhanBiChooseJinJing) {
                requestData.put("is_reid", "1");
            } else {
                requestData.put("is_reid", "0");
            }
        }
        final boolean zhanBiJinJing = mChooseJinJingStatus.nianlingZhanBiChooseJinJing;
        CustomerManager.getInstance().getCustomerOverview(requestData, new BaseIF<CustomerOverviewResponse>() {
            @Override
            public void onSuccess(CustomerOverviewResponse response) {
                if (zhanBiJinJing) {
                    mPortraitAdapter.renderOverviewNianlingJinJing(response.data);
                } else {
                    mPortraitAdapter.renderOverviewNianling(response.data);
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (zhanBiJinJing) {
                    mPortraitAdapter.renderOverviewNianlingJinJingNull();
                } else {
                    mPortraitAdapter.renderOverviewNianlingNull();
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // Request 5 must go out without is_reid, so any value left from requests 3 and 4 is
        // removed here.
        if (requestData.params.containsKey("is_reid")) {
            requestData.params.remove("is_reid");
        }

        // Replaces the model ids for requests 5 to 7, which use the aggregated endpoint.
        requestData.put("model_id", "36,37,38,39,40");
        CustomerManager.getInstance().getCustomerOverviewMoreAgg(requestData, new BaseIF<CustomerOverviewMoreAggResponse>() {
            @Override
            public void onSuccess(CustomerOverviewMoreAggResponse response) {
                // Request 5 fills the identity section from the aggregated data, or clears it
                // through renderOldIdentityMoreNull with a null argument on failure.
                mPortraitAdapter.renderOldIdentityMore(response.data);
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                mPortraitAdapter.renderOldIdentityMoreNull(null);
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // is_reid for request 6 follows the same rules as request 3, using the age by gender flag.
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.nianlingXingBieChooseJinJing) {
                requestData.put("is_reid", "1");
            } else {
                requestData.put("is_reid", "0");
            }
        } else if (isOnlyJingZhunStore()) {
            requestData.put("is_reid", "0");
        } else if (isOnlyJinJingStore()) {
            requestData.put("is_reid", "1");
        }
        final boolean xingBieJinJing = mChooseJinJingStatus.nianlingXingBieChooseJinJing;
        CustomerManager.getInstance().getCustomerOverviewMoreAgg(requestData, new BaseIF<CustomerOverviewMoreAggResponse>() {
            @Override
            public void onSuccess(CustomerOverviewMoreAggResponse response) {
                if (xingBieJinJing) {
                    mPortraitAdapter.renderOverviewMoreJinJing(response.data);
                } else {
                    mPortraitAdapter.renderOverviewMore(response.data);
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (xingBieJinJing) {
                    mPortraitAdapter.renderOverviewMoreJinJingNull(null);
                } else {
                    mPortraitAdapter.renderOverviewMoreNull(null);
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // As with request 4, only a mixed selection rewrites is_reid for request 7; otherwise
        // request 6's value is reused.
        if (bothJingZhunAndJinJingStore()) {
            if (mChooseJinJingStatus.nianlingShenFenChooseJinJing) {
                requestData.put("is_reid", "1");
            } else {
                requestData.put("is_reid", "0");
            }
        }
        final boolean shenFenJinJing = mChooseJinJingStatus.nianlingShenFenChooseJinJing;
        CustomerManager.getInstance().getCustomerOverviewMoreAgg(requestData, new BaseIF<CustomerOverviewMoreAggResponse>() {
            @Override
            public void onSuccess(CustomerOverviewMoreAggResponse response) {
                if (shenFenJinJing) {
                    mPortraitAdapter.renderOverviewMoreShenFenJinJing(response.data);
                } else {
                    mPortraitAdapter.renderOverviewMoreShenFen(response.data);
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(0);
                    mPortraitAdapter.render();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (shenFenJinJing) {
                    mPortraitAdapter.renderOverviewMoreShenFenJinJingNull();
                } else {
                    mPortraitAdapter.renderOverviewMoreShenFenNull();
                }
                if (++requestIndex >= MAX_REQUEST) {
                    finishRefreshOrLoadmore(1);
                    mPortraitAdapter.render();
                }
            }
        });

        // These four requests build fresh parameters, and their callbacks never touch requestIndex
        // or end the refresh. They render into the same sections as requests 3, 4, 6 and 7 and may
        // return before or after those, in any order.
        requestOverviewDsddgkhx();
        requestNianlingZhanbi();
        requestNianlingXingbie();
        requestNianlingShenfen();
    }

    /**
     * Adapter tip callback; shows the informational dialog built in showTipDialog.
     */
    @Override
    public void onTipClick() {
        showTipDialog();
    }
}
