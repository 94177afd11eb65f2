/*
 * Lists stores with their video channels in a pull-to-refresh list, filtered by organization
 * group, collection flag, device presence, online status and a sort code. A load clears the
 * adapter and channel cache, requests the store list, and for sort code "4" computes sort letters
 * on a worker thread. It then asks for online/offline counts of the first 20 stores, and of the
 * rest in a second call, before showing the filtered and optionally letter-sorted list. Device
 * channels load in batches of up to 20 stores from a given row when scrolling stops or a side-bar
 * letter is touched. They are cached in a map shared with the adapter, and a version counter drops
 * replies that belong to an older load. The filter dialog and OrganizationActivity share the group
 * selection through the SingleTree singleton.
 */
package com.dramerio.view.fragment.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.http.manager.ViewManager;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.Store;
import com.dramerio.model.thridpart.http.manager.store.entity.StoreResponse;
import com.dramerio.model.thridpart.utils.CommonKey;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.LetterSideBarView;
import com.dramerio.model.thridpart.view.refresh.PullAndSwipeListView;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.view.activity.PlayerFourActivity;
import com.dramerio.view.activity.StoreDataSurveyActivity;
import com.dramerio.view.activity.v3.OrganizationActivity;
import com.dramerio.view.adapter.StoreModuleAdapter;
import com.dramerio.view.dialog.StoreDeviceFilterDialog;
import com.dramerio.view.utils.SingleTree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own listener for pull-to-refresh, side-bar letter touches and store item clicks.
 * initListener dereferences the adapter that fillAdapter creates in initData, so the adapter must
 * exist before listeners are attached.
 */
public class HomeStoreCollectVideoFragment extends BaseFragment
    implements View.OnClickListener, LetterSideBarView.OnTouchLetterListener, StoreModuleAdapter.OnClickStoreListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Sentinel for "no filter" on mCollect and mCheckDevice; requestStoreList leaves out
     * is_collected and check_device when the field holds it.
     */
    private static final int Default_int = -1;
    /**
     * Sort code used when nothing else is chosen; resetFilter restores it and isChangeCondition
     * compares mCode against it.
     */
    private static final String Default_sort = "2";
    private PullToRefreshLayout mRefreshLayout;
    private PullAndSwipeListView mRefreshListView;
    private LetterSideBarView mLsbSortView;
    private LinearLayout lay_search_null;
    private ImageView iv_none;
    private TextView tv_none;
    /**
     * Comma-separated ids of the selected groups, sent as group_id; null or empty sends no group
     * filter.
     */
    private String mGroupID = null;
    private String mGroupName = null;
    /**
     * The same ids as a list, handed to SingleTree.initTree so the organization picker opens with
     * them preselected.
     */
    private ArrayList<String> mGroupIdList = new ArrayList<>();
    private StoreModuleAdapter mStoreModuleAdapter;
    private StoreDeviceFilterDialog mFilterDialog;
    /**
     * Every store from the last response that passed the has_device filter; status callbacks write
     * online/offline counts straight into these beans.
     */
    private ArrayList<Store.StoresBean> mStores = new ArrayList<>();
    /**
     * The list actually handed to the adapter after online filtering and sorting. List row
     * positions index into it, so channel batches are built from this list, not mStores.
     */
    private ArrayList<Store.StoresBean> mShownStores = new ArrayList<>();
    /**
     * Distinct sort letters collected on the worker thread; they reach the side bar only when
     * there are at least five.
     */
    private List<String> letter;
    /**
     * Sort code sent as "sort"; "4" also turns on letter sorting, letter headers and the side bar.
     */
    private String mCode = Default_sort;
    /**
     * "" keeps all stores, "1" keeps stores with no offline devices, "2" keeps stores with at
     * least one offline device.
     */
    private String mOnline = "";
    private int mCollect = 1;
    /**
     * When not -1, the request carries check_device=1 and only stores whose has_device equals this
     * value are kept.
     */
    private int mCheckDevice = Default_int;

    /**
     * SingleTree path captured when the filter dialog opens; onChoose compares it with the current
     * path to detect an organization change.
     */
    private String mZzjgStr;

    /**
     * Preference file for the saved selection; each key inside it is prefixed with the current
     * user id.
     */
    private static final String STORE_VIDEO_FILE = "store_video_file_pref";

    /**
     * 根据树形菜单分类
     */
    private TreeNode root = TreeNode.root();
    /**
     * Organization nodes from requestGroup, with store nodes removed; while empty, the
     * organization picker is not opened.
     */
    private ArrayList<ViewMultilevelEntity.Data> allGroupList = new ArrayList<>();

    /**
     * Store id to channels shown for that store. The adapter holds this same map object, so it is
     * cleared and refilled, never replaced. An empty list marks a store whose request is in flight
     * or returned no channels.
     */
    private HashMap<String, List<DeviceChannelList.DeviceChannelItem>> mStoreDevicesMap = new HashMap<>();
    /**
     * Raised by reRequestHttp; channel callbacks that captured an older value return without
     * touching the map.
     */
    private int mChannelRequestVersion;
    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeStoreCollectVideoFragment newInstance(boolean hasLazyLoad) {
        HomeStoreCollectVideoFragment mainFragment = new HomeStoreCollectVideoFragment();
        Bundle args = new Bundle();
        mainFragment.setArguments(args);
        return mainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        // The layout must provide every id looked up in initViews.
        return R.layout.fragment_main_store;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        initViews();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mLsbSortView.setOnTouchLetterListener(this);
        mStoreModuleAdapter.setOnClickStoreListener(this);

        // When scrolling settles and at least one row is laid out, channels are requested for up
        // to 20 shown stores from the first visible row. Stores already in the map are skipped, so
        // repeated stops do not refetch them.
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mRefreshListView.getChildAt(0) != null) {
                    int firstVisibleItem = mRefreshListView.getFirstVisiblePosition();
                    int lastVisibleItem = mRefreshListView.getLastVisiblePosition();
                    requestDeviceChannelList(getRequestStoreId(firstVisibleItem));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Batch size shared by the first status request, the start of the second status request and
     * each channel window.
     */
    private final int FirstRequestStoreNum = 20;
    /**
     * Joins the ids of up to 20 shown stores starting at the given row. With 30 shown stores and
     * row 25 it yields the ids of rows 25 to 29, e.g. "a,b,c,d,e". Each id gets a leading comma
     * and the first comma is removed afterwards. An empty list or an out-of-range row gives "",
     * which requestDeviceChannelList ignores.
     */
    private String getRequestStoreId(int firstVisibleItem) {
        if (mShownStores == null || mShownStores.isEmpty() || firstVisibleItem < 0 || firstVisibleItem >= mShownStores.size()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = firstVisibleItem; i < mShownStores.size() && i < firstVisibleItem + FirstRequestStoreNum; ++i) {
            builder.append(",").append(mShownStores.get(i).store_id);
        }
        if (builder.length() > 0) {
            return builder.deleteCharAt(0).toString();
        }
        return "";
    }

    /**
     * Closes the filter dialog if it is showing; does nothing when it was never opened.
     */
    public void checkDialog() {
        if (mFilterDialog != null && mFilterDialog.isShowing()) {
            mFilterDialog.dismiss();
        }

    }

    /**
     * Reads the per-user selection back from preferences using the same keys saveSelectStatus
     * writes. The sort falls back to "2", online to "", and collect and device to -1. The
     * SingleTree path is cleared first and rebuilt by splitting the stored comma string, so no
     * stale entries remain.
     */
    private void restoreSelectStatus() {
        String id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");

        mGroupID = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_stru", "");
        mGroupName = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_stru_name", "");
        // With no stored group id, mGroupIdList keeps whatever it already held.
        if (!TextUtils.isEmpty(mGroupID)) {
            mGroupIdList.clear();
            for (String one : mGroupID.split(",")) {
                mGroupIdList.add(one);
            }
        }
        mCode = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_sort_code", Default_sort);
        mOnline = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_filter_online", "");
        mCollect = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_filter_collect", Default_int);
        mCheckDevice = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_filter_device", Default_int);

        SingleTree.getInstance().getPath().clear();
        String pathStr = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_path", "");
        if (!TextUtils.isEmpty(pathStr)) {
            String[] pathTmp = pathStr.split(",");
            for (String one : pathTmp) {
                SingleTree.getInstance().getPath().add(one);
            }
        }
        int selectAll = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_all", 0);
        SingleTree.getInstance().setSelectAll(selectAll);

    }

    /**
     * Writes the current filter and organization selection under "<userId>_..." keys. Any key
     * renamed here must also be renamed in restoreSelectStatus, or the saved value stops being
     * read.
     */
    private void saveSelectStatus() {
        String id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_stru", mGroupID);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_stru_name", mGroupName);

        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_sort_code", mCode);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_filter_online", mOnline);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_filter_collect", mCollect);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_filter_device", mCheckDevice);

        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_path", SingleTree.getInstance().getPathString());
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, id + "_org_all", SingleTree.getInstance().getSelectAll());
    }


    /**
     * Binds the views from the fragment's root view and sets the empty-state image and text. The
     * list gets true for refresh and false for load-more, which matches the empty onLoadMore.
     */
    private void initViews() {
        mRefreshLayout = v.findViewById(R.id.refresh_layout);
        mRefreshListView = v.findViewById(R.id.ptrl_store_listview);
        mLsbSortView = v.findViewById(R.id.lsbv_store_sidebarview);
        lay_search_null = v.findViewById(R.id.list_null);
        iv_none = v.findViewById(R.id.iv_none);
        tv_none = v.findViewById(R.id.tv_none);
        iv_none.setImageResource(R.drawable.zanwumendian);
        tv_none.setText(R.string.view_str_306);

        mRefreshListView.setPulltoRefreshAndLoadmore(true, false);
    }

    /**
     * Zeroes the totals, builds the adapter over the shared channel map and starts a list refresh
     * through the refresh layout. requestGroup loads the organization tree alongside it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        resetOnOffData();
        fillAdapter();
        mRefreshLayout.autoRefresh();
        requestGroup();

    }

    /**
     * Builds a new dialog on each call, fills it with the current online, collect, device and sort
     * values, and shows the group name when one is set.
     */
    public void onClickFilter() {

        mFilterDialog = new StoreDeviceFilterDialog(getActivity());
        mFilterDialog.showDialog();
        mFilterDialog.udpateData(mCheckDevice, mCollect, mOnline, mCode);
        mFilterDialog.updateCollect();
        if (!TextUtils.isEmpty(mGroupName)) {
            mFilterDialog.updateZzjg(mGroupName);
        }

        mFilterDialog.setListener(new StoreDeviceFilterDialog.IChooseListener() {
            @Override
            public void onChoose(String online, int collect, int device, String sort) {
                //有变化时才请求接口
                String curZzjg = SingleTree.getInstance().getPathString();
                if (!TextUtils.equals(mZzjgStr, curZzjg)
                    || !TextUtils.equals(mOnline, online)
                    || mCheckDevice != device
                    || !TextUtils.equals(mCode, sort)) {
                    mOnline = online;
                    mCheckDevice = device;
                    mCode = sort;
                    // dealwithZzjg must run before reRequestHttp, so that requestStoreList sends
                    // the newly picked group ids.
                    dealwithZzjg();
                    reRequestHttp(true);
                } else {
                    return;
                }
            }

            @Override
            public void onClick() {
                // The picker needs the group tree, so nothing opens until requestGroup has filled
                // allGroupList.
                if (allGroupList.isEmpty()) {
                    return;
                }
                SingleTree.getInstance().initTree(mGroupIdList);
                Intent startFlag = new Intent(act, OrganizationActivity.class);
                startActivityForResult(startFlag, CommonKey.REQUEST_AREA_GROUP);
            }

            @Override
            public void reset() {
                resetZzjgData();
            }
        });


        // The path snapshot is taken only when groups are loaded; otherwise mZzjgStr keeps its
        // previous value, which is null at first.
        if (allGroupList.isEmpty()) {
            return;
        }
        SingleTree.getInstance().initTree(mGroupIdList);
        mZzjgStr = SingleTree.getInstance().getPathString();
    }

    /**
     * Re-initializes the tree from the current ids, then resets the selection state kept in
     * SingleTree and blanks the dialog's organization label. mGroupID and related fields change
     * only when dealwithZzjg runs afterwards.
     */
    private void resetZzjgData() {
        SingleTree.getInstance().initTree(mGroupIdList);
        SingleTree.getInstance().resetStatus();
        if (mFilterDialog != null && mFilterDialog.isShowing()) {
            mFilterDialog.updateZzjg("");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The adapter receives the shared map so channel results show without another hand-off;
     * mStores is still empty at this point.
     */
    private void fillAdapter() {
        mStoreModuleAdapter = new StoreModuleAdapter(getActivity(), mStoreDevicesMap);
        mRefreshListView.setAdapter(mStoreModuleAdapter);
        mStoreModuleAdapter.updateAdapter(mStores);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    // ActivityResult标识
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleResult(data, requestCode, resultCode);
    }

    /**
     * Results other than RESULT_OK are ignored. The organization choice is read from SingleTree,
     * not from the Intent, and is only written to the dialog label. A return from video playback
     * reloads the list.
     */
    private void handleResult(Intent data, int requestCode, int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CommonKey.REQUEST_AREA_GROUP) {
            String result = SingleTree.getInstance().getSelectTypeName(getActivity());
            if (mFilterDialog != null && mFilterDialog.isShowing()) {
                mFilterDialog.updateZzjg(result);
            }

        } else if (requestCode == CommonKey.REQUEST_START_VIDEO) {
            refreshUI();

        }
    }

    /**
     * Copies the SingleTree selection into the list, comma string and display name used by
     * requests and by isChangeCondition.
     */
    private void dealwithZzjg() {
        mGroupIdList.clear();
        mGroupIdList.addAll(SingleTree.getInstance().getSelectGroupIdList());
        mGroupID = SingleTree.getInstance().getSelectGroupIdString();
        mGroupName = SingleTree.getInstance().getSelectTypeName(getActivity());
    }

    /**
     * Both status calls add to these totals, so they must be zeroed before each load or counts
     * from earlier loads would add up.
     */
    private void resetOnOffData() {
        mTotalOnline = 0;
        mTotalOffline = 0;
    }

    /**
     * Requests device status for the first 20 stores and copies online/offline into the matching
     * beans. With more than 20 stores it shows the list at once and asks for the rest; otherwise
     * it shows the final list. Failure still shows the list, without new counts. The channel
     * request for the same ids goes out right away, independent of the status reply.
     */
    private void requestStatus() {
        NameValueUtils requestsUtil = new NameValueUtils();
        requestsUtil.put("device_count", 1);
        requestsUtil.put("store_id", getStoreIdFirstRequest());
        StoreManager.getInstance().filterStoreListByStatus(requestsUtil, new BaseIF<StoreResponse>() {
            @Override
            public void onSuccess(StoreResponse response) {
                if (response.getData() != null && response.getData().stores != null) {
                    // Keyed by store_id for lookups; if an id repeats in the reply, the last entry
                    // wins.
                    ArrayMap<String, StoreResponse.Data.StoresBean> responseStoreMap = new ArrayMap<>();
                    for (StoreResponse.Data.StoresBean one : response.getData().stores) {
                        responseStoreMap.put(one.store_id, one);
                    }
                    // Only the first 20 beans are checked, which are exactly the ids sent in this
                    // request.
                    for (int i = 0; i < mStores.size() && i < FirstRequestStoreNum; ++i) {
                        Store.StoresBean one = mStores.get(i);
                        if (responseStoreMap.containsKey(one.store_id)) {
                            StoreResponse.Data.StoresBean resp = responseStoreMap.get(one.store_id);
                            one.offline = resp.offline;
                            one.online = resp.online;

                            mTotalOffline += resp.offline;
                            mTotalOnline += resp.online;
                        }
                    }
                }

                if (mStores != null && mStores.size() > FirstRequestStoreNum) {
                    displayStoreInfo(false);
                    requestStatusOfOtherStore();
                } else {
                    displayStoreInfo(true);
                }
            }

            @Override
            public void onFailed(VolleyEntity response) {
                displayStoreInfo(true);
            }
        });

        // Runs before any status reply arrives, so channels for the top rows load in parallel with
        // the counts.
        requestDeviceChannelList(getStoreIdFirstRequest());
    }

    /**
     * Second status call for every store from the 21st on. The loop walks all of mStores but
     * updates only ids present in the reply, then shows the list again.
     */
    private void requestStatusOfOtherStore() {
        if (mStores == null || mStores.size() <= FirstRequestStoreNum) {
            return;
        }
        NameValueUtils requestsUtil = new NameValueUtils();
        requestsUtil.put("device_count", 1);
        requestsUtil.put("store_id", getStoreIdOtherRequest());
        StoreManager.getInstance().filterStoreListByStatus(requestsUtil, new BaseIF<StoreResponse>() {
            @Override
            public void onSuccess(StoreResponse response) {
                if (response.getData() != null && response.getData().stores != null) {
                    ArrayMap<String, StoreResponse.Data.StoresBean> responseStoreMap = new ArrayMap<>();
                    for (StoreResponse.Data.StoresBean one : response.getData().stores) {
                        responseStoreMap.put(one.store_id, one);
                    }
                    for (Store.StoresBean one : mStores) {
                        if (responseStoreMap.containsKey(one.store_id)) {
                            StoreResponse.Data.StoresBean resp = responseStoreMap.get(one.store_id);
                            one.offline = resp.offline;
                            one.online = resp.online;

                            mTotalOffline += resp.offline;
                            mTotalOnline += resp.online;
                        }
                    }
                }
                displayStoreInfo(true);
            }

            @Override
            public void onFailed(VolleyEntity response) {
                displayStoreInfo(true);
            }
        });
    }

    /**
     * Example: stores a, b, c give "a,b,c"; each id is followed by a comma and the last comma is
     * cut off with substring.
     */
    private String getStoreIdFirstRequest() {
        if (mStores == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mStores.size() && i < FirstRequestStoreNum; ++i) {
            builder.append(mStores.get(i).store_id).append(",");
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    /**
     * Same joining as getStoreIdFirstRequest, but from index 20 to the end; 20 or fewer stores
     * give "".
     */
    private String getStoreIdOtherRequest() {
        if (mStores == null || mStores.size() <= FirstRequestStoreNum) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = FirstRequestStoreNum; i < mStores.size(); ++i) {
            builder.append(mStores.get(i).store_id).append(",");
        }
        if (builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    /**
     * Order matters: the adapter and channel map are cleared and the version is raised, so
     * in-flight channel callbacks are dropped. Totals are zeroed before the new request starts.
     * Pull-to-refresh passes false, while filter changes pass true and also show the loading stub.
     */
    public void reRequestHttp(boolean reset) {
        mStoreModuleAdapter.clearData();
        mStoreDevicesMap.clear();
        mChannelRequestVersion++;
        resetOnOffData();
        if (reset) {
            showViewStubLoading();
        }

        requestStoreList();

    }

    /**
     * Builds the query from the current filters: group_id only when set, is_collected and
     * check_device only when not -1, and sort always. check_device is sent as 1 whatever
     * mCheckDevice holds, while the local filter below compares has_device with the actual value.
     */
    private void requestStoreList() {
        NameValueUtils requestsUtil = new NameValueUtils();
        if (!TextUtils.isEmpty(mGroupID)) {
            requestsUtil.put("group_id", mGroupID);
        }
        if (mCollect != Default_int) {
            requestsUtil.put("is_collected", mCollect);
        }
        if (mCheckDevice != Default_int) {
            requestsUtil.put("check_device", 1);
        }
        requestsUtil.put("sort", mCode);

        StoreManager.getInstance().getStores(requestsUtil, new BaseIF<Store>() {
            @Override
            public void onSuccess(Store response) {
                if (response.data != null && response.data.items != null) {
                    // Without a device filter, mStores becomes the response list itself. Otherwise
                    // the current list object is cleared and refilled with the stores whose
                    // has_device matches.
                    if (mCheckDevice == Default_int) {
                        mStores = response.data.items;
                    } else {
                        mStores.clear();
                        for (Store.StoresBean one : response.data.items) {
                            if (one.has_device == mCheckDevice) {
                                mStores.add(one);
                            }
                        }
                    }

                    // An empty result shows the empty layout, ends loading and refresh with code
                    // 0, and returns before any status or display step. The adapter therefore
                    // keeps the data cleared by reRequestHttp.
                    if (mStores.isEmpty()) {
                        lay_search_null.setVisibility(View.VISIBLE);
                        hideViewStubLoading();
                        mRefreshLayout.refreshFinish(0);
                        return;
                    } else {
                        lay_search_null.setVisibility(View.GONE);
                    }

                    // For letter sorting, letters are parsed on a worker thread over a copy of the
                    // list that shares the same bean objects. Distinct letters are kept in
                    // first-seen order.
                    if (TextUtils.equals(mCode, "4")) {
                        final ArrayList<Store.StoresBean> letterStores = new ArrayList<>(mStores);
                        new Thread() {
                            @Override
                            public void run() {
                                for (Store.StoresBean one : letterStores) {
                                    one.paserSortLetter();
                                }

                                letter = new ArrayList<>();
                                for (Store.StoresBean storesBean : letterStores) {
                                    if (!letter.contains(storesBean.sortLetter)) {
                                        letter.add(storesBean.sortLetter);
                                    }
                                }

                                // Back on the UI thread, fewer than five distinct letters empties
                                // the side bar; for example A, B, C gives size 3, so no side bar
                                // is shown. The status request starts only after this, so the
                                // letters exist before displayStoreInfo sorts.
                                v.post(() -> {
                                    if (letter.size() >= 5) {
                                        mLsbSortView.updateSortLetterList(letter);
                                    } else {
                                        letter.clear();
                                        mLsbSortView.updateSortLetterList(letter);
                                    }

                                    requestStatus();
                                });


                            }
                        }.start();
                    } else {
                        requestStatus();
                    }


                } else {
                    // A reply without data or items ends loading and refresh without changing the
                    // list.
                    hideViewStubLoading();
                    mRefreshLayout.refreshFinish(0);
                }

            }

            @Override
            public void onFailed(VolleyEntity response) {
                // Unlike the success paths, failure finishes the refresh with code 1.
                lay_search_null.setVisibility(View.VISIBLE);
                hideViewStubLoading();
                mRefreshLayout.refreshFinish(1);
            }
        });
    }

    /**
     * Sums of online and offline device counts over the stores answered by both status calls.
     */
    private int mTotalOnline = 0;
    private int mTotalOffline = 0;
    /**
     * Orders stores ascending by sortLetter when both letters are non-empty; otherwise it returns
     * 1.
     */
    Comparator<Store.StoresBean> comparator = (o1, o2) -> {

            if (!TextUtils.isEmpty(o1.sortLetter) && !TextUtils.isEmpty(o2.sortLetter)) {
                //升序
                return o1.sortLetter.compareTo(o2.sortLetter);
            } else {
                return 1;
            }

    };

    /**
     * Ends loading and refresh, filters mStores by the online setting, and sorts by letter for
     * code "4". The result goes to the adapter and is kept as mShownStores. Example: offline
     * counts 0, 2, 0 with mOnline "1" keep the first and third store. It runs once or twice per
     * load, the first time after the initial 20 status replies.
     */
    private void displayStoreInfo(boolean finish) {

        hideViewStubLoading();
        mRefreshLayout.refreshFinish(0);

        ArrayList<Store.StoresBean> list = new ArrayList<>();
        // An mOnline value other than "", "1" or "2" produces an empty list.
        if (!TextUtils.isEmpty(mOnline)) {
            if (TextUtils.equals(mOnline, "1")) {
                // 在线
                for (Store.StoresBean one : mStores) {
                    if (one.offline == 0) {
                        list.add(one);
                    }
                }
            }

            if (TextUtils.equals(mOnline, "2")) {
                // 离线
                for (Store.StoresBean one : mStores) {
                    if (one.offline > 0) {
                        list.add(one);
                    }
                }
            }
        } else {
            list.addAll(mStores);
        }

        if (TextUtils.equals(mCode, "4")) {
            Collections.sort(list,comparator);
            mStoreModuleAdapter.setShowLetter(true);
        } else {
            mStoreModuleAdapter.setShowLetter(false);
        }

        mStoreModuleAdapter.updateAdapter(list);
        // Row positions now map to this list, which getRequestStoreId relies on.
        mShownStores = list;

        mStoreModuleAdapter.notifyDataSetChanged();
        // Shows or hides the side bar with the letter mode, then highlights the letter of the last
        // visible row.
        mLsbSortView.updateSortLetterList(mStoreModuleAdapter.isShowLetter());
        mLsbSortView.updateSortLetterCircle(mStoreModuleAdapter.getSortLetter(mRefreshListView.getLastVisiblePosition()));
    }

    /**
     * Clears the organization selection in SingleTree and copies the empty selection into the
     * group fields. Sort, online and device return to their defaults and collect returns to 1.
     */
    private void resetFilter() {
        resetZzjgData();
        dealwithZzjg();


        mCode = Default_sort;
        mOnline = "";
        mCollect = 1;
        mCheckDevice = Default_int;
    }

    /**
     * True only when online is empty, device is -1, sort is "2" and no group name is set; mCollect
     * is not part of the check.
     */
    private boolean isChangeCondition() {
        return  TextUtils.isEmpty(mOnline)
            && mCheckDevice == Default_int
            && Default_sort.equals(mCode)
            && TextUtils.isEmpty(mGroupName);
    }

    /**
     * Each time the fragment becomes visible again with any filter away from its default, the
     * filters are reset and the list reloads with the loading stub.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!isChangeCondition()) {
                resetFilter();
                reRequestHttp(true);
            }

        }

    }


    /**
     * The adapter maps the first character to the first row with that letter, or -1 when no row
     * has it. The list then jumps there and loads channels for up to 20 stores from that row.
     */
    @Override
    public void onTouchLetterChanged(String letter) {

        // 该字母首次出现的位置
        int position = mStoreModuleAdapter.convertLetterS2P(letter.charAt(0));
        if (-1 != position) {
            mRefreshListView.setSelection(position);

            requestDeviceChannelList(getRequestStoreId(position));
        }
    }


    /**
     * Sets only the id string; mGroupIdList and mGroupName are left as they are, then the list
     * reloads with the loading stub.
     */
    public void updateStoreListByGroup(String group_id) {
        PringLog.print("hb-2", "当前层级id：" + group_id);
        mGroupID = group_id;
        reRequestHttp(true);
    }

    /**
     * Playback opens only when the permission query reports the function enabled. The store id and
     * play_type 1 are passed to PlayerFourActivity. A null store shows a toast, and a failed query
     * does nothing.
     */
    @Override
    public void onClickStorePlayer(Store.StoresBean iStoreList) {
        CPermissionManager.getInstance().queryUserFunction("100010041007",
            new IUserFunctionCallback<Boolean>() {
                @Override
                public void onUserFunctionHTTPSuccess(Boolean enable) {
                    if (enable) {
                        if (iStoreList != null) {
                            Intent playFourVideo = new Intent(getActivity(), PlayerFourActivity.class);
                            playFourVideo.putExtra("store_id", iStoreList.store_id);
                            playFourVideo.putExtra("play_type", 1);
                            startActivity(playFourVideo);
                        } else {
                            Toast.makeText(act, R.string.hometabstore_no, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(act, R.string.permission_not_open, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onUserFunctionHTTPFailed(VolleyEntity result) {
                }
            }
        );
    }

    @Override
    public void onItemVideoClick(String storeID) {
        // Hands the store id to StoreDataSurveyActivity with this fragment as the starting point.
        StoreDataSurveyActivity.startVideoFragment(this, storeID);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-to-refresh reloads without the loading stub, since the refresh header is already
        // showing.
        reRequestHttp(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }

    /**
     * Hides the loading stub on both outcomes. A null or empty reply leaves the previous
     * allGroupList untouched. Otherwise the list is rebuilt from the non-store nodes and passed to
     * SingleTree.
     */
    private void requestGroup() {
        ViewManager.getInstance().requestUserGroup(new BaseIF<ViewMultilevelEntity>() {
            @Override
            public void onSuccess(ViewMultilevelEntity entity) {
                hideViewStubLoading();
                if (entity == null || entity.data == null || entity.data.isEmpty()) {
                    return;
                }
                allGroupList.clear();
                for (ViewMultilevelEntity.Data data : entity.data) {
                    if (isStore(data)) {
                        continue;
                    }
                    allGroupList.add(data);
                }
                SingleTree.getInstance().initData(allGroupList);
            }

            @Override
            public void onFailed(VolleyEntity response) {
                hideViewStubLoading();
            }
        });
    }

    private boolean isStore(final ViewMultilevelEntity.Data data) {
        // Only nodes whose is_store equals "1" count as stores; a null node does not.
        return data != null && "1".equals(data.is_store);
    }

    /**
     * Requests channels only for ids not yet in the map. Each new id gets an empty placeholder
     * first, so another scroll stop cannot request it twice. Example: "a,b,c" with b already
     * present requests "a,c". The current version is captured so replies from an older load are
     * ignored.
     */
    private void requestDeviceChannelList(String storeIDs) {
        if (TextUtils.isEmpty(storeIDs)) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (String one : storeIDs.split(",")) {
            if (!TextUtils.isEmpty(one) && !mStoreDevicesMap.containsKey(one)) {
                mStoreDevicesMap.put(one, new ArrayList<>());

                builder.append(",").append(one);
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(0);
        }
        if (builder.length() <= 0) {
            return;
        }

        final String requestIds = builder.toString();
        final int version = mChannelRequestVersion;
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_id", requestIds);
        HomePageManager.getInstance().requestFastDeviceChannelList(nameValueUtils, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList response) {
                if (version != mChannelRequestVersion) {
                    return;
                }
                if (response != null && response.data != null && !response.data.isEmpty()) {
                    // Channels are sorted by ascending index before merging, so each store's list
                    // keeps that order within the online and offline groups.
                    Collections.sort(response.data, (o1, o2) -> Integer.compare(o1.index, o2.index));
                    dealwithDeviceChannels(response.data);
                }
            }

            @Override
            public void onFailed(VolleyEntity response) {
                if (version != mChannelRequestVersion) {
                    return;
                }
                // On failure, placeholders that are still empty are removed so a later scroll stop
                // requests those stores again.
                for (String one : requestIds.split(",")) {
                    List<DeviceChannelList.DeviceChannelItem> pending = mStoreDevicesMap.get(one);
                    if (pending != null && pending.isEmpty()) {
                        mStoreDevicesMap.remove(one);
                    }
                }
            }
        });
    }

    /**
     * Items without a channel_id are skipped. Online items are appended to their store's map list
     * only if that store has an entry. Offline items are grouped per store from this reply alone.
     */
    private void dealwithDeviceChannels(List<DeviceChannelList.DeviceChannelItem> items) {
        HashMap<String, List<DeviceChannelList.DeviceChannelItem>> offLineMap = new HashMap<>();
        if (items != null && !items.isEmpty()) {
            for (DeviceChannelList.DeviceChannelItem one : items) {
                if (Integer.valueOf("2") == one.device_type_id && TextUtils.isEmpty(one.channel_id)) {
                    continue;
                }
                if (TextUtils.isEmpty(one.channel_id)) {
                    continue;
                }
                if (one.isOnline()) {
                    List<DeviceChannelList.DeviceChannelItem> onlineItemList = mStoreDevicesMap.get(one.store_id);
                    if (onlineItemList != null) {
                        onlineItemList.add(one);
                    }
                } else {
                    List<DeviceChannelList.DeviceChannelItem> offlineItemList = offLineMap.get(one.store_id);
                    if (offlineItemList == null) {
                        offlineItemList = new ArrayList<>();
                        offLineMap.put(one.store_id, offlineItemList);
                    }
                    offlineItemList.add(one);
                }
            }

            // stores with fewer than 6 online channels are filled up with their offline ones
            for (String store_id : mStoreDevicesMap.keySet()) {
                if (mStoreDevicesMap.get(store_id).size() < 6) {
                    List<DeviceChannelList.DeviceChannelItem> offlineList = offLineMap.get(store_id);
                    if (offlineList == null || offlineList.isEmpty()) {
                        continue;
                    }
                    mStoreDevicesMap.get(store_id).addAll(offlineList);
                }
            }
        }
        offLineMap.clear();
        // The adapter reads the map directly, so a refresh of its views is enough to show the new
        // channels.
        if (mStoreModuleAdapter != null) {
            mStoreModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a list refresh through the refresh layout; does nothing before the views are bound.
     */
    public void refreshUI() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
