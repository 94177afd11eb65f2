/*
 * Shows a pull-to-refresh list of stores with a letter sidebar, a filter dialog and a preview of
 * each store's device channels. A refresh calls reRequestHttp, which clears all cached state and
 * bumps a version counter. It then chains requestStoreList, requestStatus and, for lists over
 * twenty stores, requestStatusOfOtherStore, filling online and offline counts in batches before
 * displayStoreInfo filters, sorts and shows them. Channel previews are fetched twenty stores at a
 * time, for the first batch on load and for the visible window after scrolling or a sidebar jump.
 * They are cached in a map that the adapter shares. Filter state lives in fields and in the
 * SingleTree singleton, and the two are kept in step by dealwithZzjg.
 */
package com.dramerio.view.fragment;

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
import com.dramerio.view.utils.HomePageUtils;
import com.dramerio.view.utils.SingleTree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * des: 门店首页
 */
public class HomeTabStoreNewFragment_V3 extends BaseFragment implements View.OnClickListener, LetterSideBarView.OnTouchLetterListener,
        StoreModuleAdapter.OnClickStoreListener,
        PullToRefreshLayout.OnRefreshListener {

    /**
     * Batch size used both for the first status request and for each channel request window; for a
     * list of 45 stores, the status calls cover indexes 0 to 19 and then 20 to 44.
     */
    final int FirstRequestStoreNum = 20;
    /**
     * Preferences file name; every key inside it is prefixed with the current user id, so each
     * user keeps separate filter state.
     */
    private static final String STORE_VIDEO_FILE = "store_video_file_pref";
    private PullToRefreshLayout mRefreshLayout;
    private PullAndSwipeListView mRefreshListView;
    private LetterSideBarView mLsbSortView;
    private LinearLayout lay_search_null;
    private ImageView iv_none;
    private TextView tv_none;

    private TextView header;


    private StoreModuleAdapter mStoreModuleAdapter;
    /**
     * Comma-joined group ids sent as group_id in the store request; null or empty means no group
     * filter.
     */
    private String mGroupID = null;
    private String mGroupName = null;
    /**
     * The same group ids as a list, used to seed SingleTree.initTree before the organization
     * picker opens.
     */
    private ArrayList<String> mGroupIdList = new ArrayList<>();
    /**
     * Every store the last list request returned (after the client-side device filter); status
     * counts are written into these beans in place.
     */
    private ArrayList<Store.StoresBean> mStores = new ArrayList<>();
    /**
     * The stores currently shown after the online filter and sorting; scroll and sidebar channel
     * requests index into this list, not mStores.
     */
    private ArrayList<Store.StoresBean> mShowStores = new ArrayList<>();
    /**
     * Distinct sort letters, filled on a worker thread in requestStoreList and read back on the UI
     * thread via v.post.
     */
    private List<String> letter;
    /**
     * Sort code sent by default; isChangeCondition treats any other code as a changed filter.
     */
    private static final String Default_sort = "2";
    /**
     * Marker for an unset collect or device filter; while a filter holds this value,
     * requestStoreList leaves its parameter out.
     */
    private static final int Default_int = -1;
    // 门店筛选相关
    private String mCode = Default_sort;
    /**
     * Online filter: empty shows all stores, "1" keeps stores with zero offline, "2" keeps stores
     * with at least one offline; displayStoreInfo keeps no store for any other non-empty value.
     */
    private String mOnline = "";
    private int mCollect = Default_int;
    /**
     * When set, the request carries check_device=1 and the response is then narrowed to beans
     * whose has_device equals this value.
     */
    private int mCheckDevice = Default_int;

    /**
     * Snapshot of the tree's selected group ids taken when the filter dialog opens; onChoose
     * compares against it to tell whether the organization choice changed.
     */
    private String mZzjgStr;
    private TreeNode root = TreeNode.root();
    private StoreDeviceFilterDialog mFilterDialog;
    /**
     * Groups from requestGroup with store entries removed; while empty, the organization picker
     * cannot be opened.
     */
    private ArrayList<ViewMultilevelEntity.Data> allGroupList = new ArrayList<>();

    /**
     * Online and offline device totals summed across status responses; reset on each reload and
     * used for the header's online rate.
     */
    private int mTotalOnline;
    private int mTotalOffline;

    /**
     * Store id to channel list, shared with the adapter by reference; a key is inserted with an
     * empty list before its request is sent, so a present key means already requested.
     */
    private HashMap<String, List<DeviceChannelList.DeviceChannelItem>> mStoreDevicesMap = new HashMap<>();
    /**
     * Incremented on each reload; a channel response whose captured version no longer matches is
     * dropped so stale data never lands in the cleared map.
     */
    private int mChannelRequestVersion;


    /**
     * Creates the fragment with an empty argument bundle; the flag is not stored.
     */
    public static HomeTabStoreNewFragment_V3 newInstance(boolean isFromKaTeLieFragment) {
        HomeTabStoreNewFragment_V3 fragment = new HomeTabStoreNewFragment_V3();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_store;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        initViews();
    }

    /**
     * Wires the refresh, sidebar and store-click callbacks; must run after initUI and after
     * initData's fillAdapter has created the adapter.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mLsbSortView.setOnTouchLetterListener(this);
        mStoreModuleAdapter.setOnClickStoreListener(this);
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Channel lists are requested only when scrolling stops, not on every scroll
                // frame.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // No child means the list has no rows laid out yet, so there is nothing to
                    // request.
                    if (null == mRefreshListView.getChildAt(0)) {
                        return;
                    }
                    int firstVisibleItem = mRefreshListView.getFirstVisiblePosition();
                    int lastVisibleItem = mRefreshListView.getLastVisiblePosition();
                    // The header row shifts list positions by one; with first visible position 3
                    // and one header, stores 2 through 21 of mShowStores are requested.
                    requestDeviceChannelList(getRequestStoreId(Math.max(0, firstVisibleItem - mRefreshListView.getHeaderViewsCount())));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Joins up to FirstRequestStoreNum store ids of mShowStores starting at the given index; an
     * out-of-range index or empty list gives an empty string, which requestDeviceChannelList
     * ignores.
     */
    private String getRequestStoreId(int firstVisibleItem) {
        if (mShowStores == null || mShowStores.isEmpty() || firstVisibleItem < 0 || firstVisibleItem >= mShowStores.size()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = firstVisibleItem; i < mShowStores.size() && i < (firstVisibleItem + FirstRequestStoreNum); i++) {
            // Each id is prefixed by a comma and the leading one is removed below, so ids 7, 9 and
            // 12 give "7,9,12".
            sb.append(",");
            sb.append(mShowStores.get(i).store_id);
        }
        if (sb.length() > 0) {
            return sb.deleteCharAt(0).toString();
        }

        return "";
    }

    /**
     * Closes the filter dialog if it is open; the dialog field is null until onClickFilter first
     * runs.
     */
    public void checkDialog(){
        if(mFilterDialog != null && mFilterDialog.isShowing()){
            mFilterDialog.dismiss();
        }
    }

    /**
     * Reloads the per-user filter state written by saveSelectStatus, reading the same keys; an
     * empty stored group id leaves mGroupIdList as it was.
     */
    private void restoreSelectStatus() {
        String uid = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        mGroupID = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_stru", "");
        mGroupName = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_stru_name", "");
        if (!TextUtils.isEmpty(mGroupID)) {
            mGroupIdList.clear();
            String[] idList = mGroupID.split(",");
            for (String id : idList) {
                mGroupIdList.add(id);
            }
        }
        mCode = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_sort_code", Default_sort);
        mOnline = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_filter_online", "");
        mCollect = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_filter_collect", Default_int);
        mCheckDevice = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_filter_device", Default_int);

        // The tree path is cleared and rebuilt from the comma-joined saved string so it matches
        // the restored group selection.
        SingleTree.getInstance().getPath().clear();
        String orgPath = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_path", "");
        if (!TextUtils.isEmpty(orgPath)) {
            String[] paths = orgPath.split(",");
            for (String path : paths) {
                SingleTree.getInstance().getPath().add(path);
            }
        }
        int selectAll = (int) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_all", 0);
        SingleTree.getInstance().setSelectAll(selectAll);
    }

    /**
     * Writes the current filter and tree state under per-user keys; the key names must match
     * restoreSelectStatus exactly or restored values fall back to defaults.
     */
    private void saveSelectStatus() {
        String uid = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_stru", mGroupID);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_stru_name", mGroupName);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_sort_code", mCode);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_filter_online", mOnline);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_filter_collect", mCollect);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_filter_device", mCheckDevice);
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_path", SingleTree.getInstance().getPathString());
        SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), STORE_VIDEO_FILE, uid + "_org_all", SingleTree.getInstance().getSelectAll());
    }

    /**
     * Looks up the views from the inflated root and adds the header row that displays the store
     * count.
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
        View headerLayout = getLayoutInflater().inflate(R.layout.layout_store_header, null);
        header = headerLayout.findViewById(R.id.tv_size);
        mRefreshListView.addHeaderView(headerLayout);
        // Pull-to-refresh on, load-more off, so onLoadMore has nothing to do.
        mRefreshListView.setPulltoRefreshAndLoadmore(true, false);
    }

    /**
     * Sets up the adapter before autoRefresh so that the refresh's reRequestHttp finds
     * mStoreModuleAdapter non-null; the group tree is loaded alongside.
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
     * Builds a new filter dialog on each call, preloaded with the current filters and organization
     * name; the listener applies a choice only when something differs.
     */
    public void onClickFilter(){
        mFilterDialog = new StoreDeviceFilterDialog(getActivity());
        mFilterDialog.showDialog();
        mFilterDialog.udpateData(mCheckDevice, mCollect, mOnline, mCode);
        if(!TextUtils.isEmpty(mGroupName))mFilterDialog.updateZzjg(mGroupName);
        mFilterDialog.setListener(new StoreDeviceFilterDialog.IChooseListener() {
            @Override
            public void onChoose(String onLine, int collect, int device, String code) {
                //自定义回调监听
                String str = SingleTree.getInstance().getSelectGroupIdString();
                // All five values unchanged means no reload; the organization part compares the
                // tree's current selection with the snapshot taken at the bottom of this method.
                if(TextUtils.equals(mZzjgStr, str)
                        && TextUtils.equals(mOnline, onLine)
                        && mCollect == collect
                        && mCheckDevice == device
                        && TextUtils.equals(mCode, code)
                ){
                    // 无变化
                    return;
                }
                mOnline = onLine;
                mCollect = collect;
                mCheckDevice = device;
                mCode = code;
                // Group fields must be copied from the tree before reRequestHttp, since
                // requestStoreList reads mGroupID.
                dealwithZzjg();
                reRequestHttp(true);
            }

            @Override
            public void onClick() {
                // The picker reads groups from SingleTree, which only has data once requestGroup
                // has succeeded.
                if(allGroupList.isEmpty()){
                    return;
                }
                // Reseeds the tree with the applied group ids so the picker starts from the
                // current selection.
                SingleTree.getInstance().initTree(mGroupIdList);
                Intent intent = new Intent(act, OrganizationActivity.class);
                startActivityForResult(intent, CommonKey.REQUEST_AREA_GROUP);
            }

            @Override
            public void reset() {
                resetZzjgData();
            }
        });

        // Without loaded groups the tree is not seeded and mZzjgStr keeps its previous value.
        if(allGroupList.isEmpty()){
            return;
        }
        SingleTree.getInstance().initTree(mGroupIdList);
        mZzjgStr = SingleTree.getInstance().getSelectGroupIdString();
    }

    /**
     * Reseeds the tree from the applied groups and then resets its selection status; the fields
     * mGroupID and mGroupName stay untouched until dealwithZzjg runs.
     */
    private void resetZzjgData() {
        SingleTree.getInstance().initTree(mGroupIdList);
        SingleTree.getInstance().resetStatus();
        if(mFilterDialog != null && mFilterDialog.isShowing()){
            mFilterDialog.updateZzjg("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The adapter receives the shared channel map, so changes made in dealwithDeviceChannels show
     * after notifyDataSetChanged.
     */
    private void fillAdapter() {
        mStoreModuleAdapter = new StoreModuleAdapter(getActivity(), mStoreDevicesMap);
        mRefreshListView.setAdapter(mStoreModuleAdapter);
        mStoreModuleAdapter.updateAdapter(mStores);
        updateHeaderInfo(mStores);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleResult(data, requestCode, resultCode);
    }

    /**
     * Only RESULT_OK is handled. A group pick only updates the dialog label, and the new groups
     * apply when onChoose runs. A finished video screen triggers a full refresh.
     */
    private void handleResult(Intent data, int requestCode, int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == CommonKey.REQUEST_AREA_GROUP) {
                    String zzjgString = SingleTree.getInstance().getSelectTypeName(getActivity());
                    if(mFilterDialog != null && mFilterDialog.isShowing()){
                        mFilterDialog.updateZzjg(zzjgString);
                    }
                } else if (requestCode == CommonKey.REQUEST_START_VIDEO) {
                    refreshUI();
                }
                break;
        }
    }

    /**
     * Copies the tree's current selection into the three group fields read by requestStoreList,
     * the dialog label and the tree seeding.
     */
    private void dealwithZzjg() {
        mGroupIdList.clear();
        mGroupIdList.addAll(SingleTree.getInstance().getSelectGroupIdList());
        mGroupID = SingleTree.getInstance().getSelectGroupIdString();
        mGroupName = SingleTree.getInstance().getSelectTypeName(getActivity());
    }

    private void resetOnOffData() {
        mTotalOnline = 0;
        mTotalOffline = 0;
    }

    /**
     * True when no online, collect or device filter is set; sort and group are not considered
     * here.
     */
    private boolean isDefaultStatus() {
        return TextUtils.isEmpty(mOnline) && mCollect == Default_int && mCheckDevice == Default_int;
    }

    /**
     * Fetches device counts for the first FirstRequestStoreNum stores, writes them into the beans
     * and adds them to the running totals. Channel previews for the same ids are requested in
     * parallel.
     */
    private void requestStatus(){
        NameValueUtils nv = new NameValueUtils();
        nv.put("device_count",1);
        nv.put("store_id",getStoreIdFirstRequest());
        StoreManager.getInstance().filterStoreListByStatus(nv, new BaseIF<StoreResponse>() {
            @Override
            public void onSuccess(StoreResponse response) {
                // Response entries are indexed by store id, so the order of the reply does not
                // matter.
                if(response.getData() != null && response.getData().stores !=null){
                    ArrayMap<String,StoreResponse.Data.StoresBean> map = new ArrayMap<>();
                    for(StoreResponse.Data.StoresBean p:response.getData().stores){
                        map.put(p.store_id,p);
                    }
                    for (int i = 0; i < mStores.size() && i < FirstRequestStoreNum; i++) {
                        Store.StoresBean store = mStores.get(i);
                        if(map.containsKey(store.store_id)){
                            StoreResponse.Data.StoresBean storeStatus = map.get(store.store_id);
                            store.offline = storeStatus.offline;
                            store.online = storeStatus.online;
                            mTotalOffline += storeStatus.offline;
                            mTotalOnline += storeStatus.online;
                        }
                    }
                }

                // With more than twenty stores the list is shown now without a header update,
                // since totals cover only the first batch; the header is set after the second
                // batch completes.
                if(mStores != null && mStores.size() > FirstRequestStoreNum){
                    displayStoreInfo(false);
                    requestStatusOfOtherStore();
                }else{
                    displayStoreInfo(true);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the list is still shown, with the counts left at whatever the beans
                // held.
                displayStoreInfo(true);
            }
        });

        requestDeviceChannelList(getStoreIdFirstRequest());
    }

    /**
     * Second status batch for every store past index 19; the loop below scans all of mStores, but
     * only ids present in this response are updated or added to the totals.
     */
    private void requestStatusOfOtherStore(){
        if(mStores == null || mStores.size() <= FirstRequestStoreNum){
            return;
        }
        NameValueUtils nv = new NameValueUtils();
        nv.put("device_count",1);
        nv.put("store_id",getStoreIdOtherRequest());
        StoreManager.getInstance().filterStoreListByStatus(nv, new BaseIF<StoreResponse>() {
            @Override
            public void onSuccess(StoreResponse response) {
                if(response.getData() != null && response.getData().stores !=null){
                    ArrayMap<String,StoreResponse.Data.StoresBean> map = new ArrayMap<>();
                    for(StoreResponse.Data.StoresBean p:response.getData().stores){
                        map.put(p.store_id,p);
                    }

                    for (Store.StoresBean store : mStores) {
                        if(map.containsKey(store.store_id)){
                            StoreResponse.Data.StoresBean storeStatus = map.get(store.store_id);
                            store.offline = storeStatus.offline;
                            store.online = storeStatus.online;
                            mTotalOffline += storeStatus.offline;
                            mTotalOnline += storeStatus.online;
                        }
                    }
                }
                displayStoreInfo(true);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                displayStoreInfo(true);
            }
        });
    }

    /**
     * Comma-joined ids of stores 0 to 19, or fewer if the list is shorter; trailing comma removed,
     * empty list gives "".
     */
    private String getStoreIdFirstRequest(){
        if(mStores == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(int i = 0;i < mStores.size() && i < FirstRequestStoreNum;i++){
            sb.append(mStores.get(i).store_id).append(",");
        }
        return sb.length() > 0?sb.substring(0,sb.length() - 1):"";
    }

    /**
     * Comma-joined ids from index 20 to the end; lists of twenty or fewer give "".
     */
    private String getStoreIdOtherRequest(){
        if(mStores == null || mStores.size() <= FirstRequestStoreNum){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(int i = FirstRequestStoreNum;i < mStores.size();i++){
            sb.append(mStores.get(i).store_id).append(",");
        }
        return sb.length() > 0?sb.substring(0,sb.length() - 1):"";
    }

    /**
     * Resets everything a reload rebuilds, meaning adapter rows, the shown list, channel cache and
     * status totals, before requesting the store list. Bumping the version makes in-flight channel
     * responses discard themselves.
     */
    public void reRequestHttp(boolean isShowLoadingView) {
        mStoreModuleAdapter.clearData();
        mShowStores = new ArrayList<>();
        mStoreDevicesMap.clear();
        mChannelRequestVersion++;
        resetOnOffData();
        if (isShowLoadingView) {
            showViewStubLoading();
        }
        requestStoreList();
    }

    /**
     * Requests stores with group, collect, device and sort parameters. On success it narrows by
     * device flag, handles the empty case and, for letter sort, computes sidebar letters off the
     * UI thread before status loading starts.
     */
    private void requestStoreList() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (!TextUtils.isEmpty(mGroupID)) {
            nameValueUtils.put("group_id", mGroupID);
        }
        if (mCollect != Default_int) {
            nameValueUtils.put("is_collected", mCollect);
        }
        // The server receives 1 whenever a device filter is set; the exact has_device match
        // happens client side below.
        if (mCheckDevice != Default_int) {
            nameValueUtils.put("check_device", 1);
        }
        nameValueUtils.put("sort", mCode);
        StoreManager.getInstance().getStores(nameValueUtils, new BaseIF<Store>() {
            @Override
            public void onSuccess(Store store) {
                if (store.data != null && store.data.items != null) {
                    if (mCheckDevice == Default_int) {
                        mStores = store.data.items;
                    } else {
                        mStores.clear();
                        for (Store.StoresBean bean : store.data.items) {
                            if (bean.has_device == mCheckDevice) {
                                mStores.add(bean);
                            }
                        }
                    }
                    // An empty result shows the empty view and ends the refresh here, so no status
                    // or channel request follows.
                    if (mStores.isEmpty()) {
                        lay_search_null.setVisibility(View.VISIBLE);
                        hideViewStubLoading();
                        mRefreshLayout.refreshFinish(0);
                        updateHeaderInfo(mStores);
                        return;
                    } else {
                        lay_search_null.setVisibility(View.GONE);
                    }
                    // Sort code "4" is the only case that parses sort letters and enables the
                    // sidebar; every other code goes straight to requestStatus.
                    if (TextUtils.equals(mCode, "4")) {
                        // A copy is iterated on the worker thread so later changes to mStores
                        // cannot disturb the loop.
                        final ArrayList<Store.StoresBean> letterStores = new ArrayList<>(mStores);
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                for (Store.StoresBean bean : letterStores) {
                                    bean.paserSortLetter();
                                }
                                letter = new ArrayList<>();
                                for (Store.StoresBean bean : letterStores) {
                                    if (!letter.contains(bean.sortLetter)) {
                                        letter.add(bean.sortLetter);
                                    }
                                }
                                v.post(() -> {
                                    // Fewer than five distinct letters empties the sidebar list;
                                    // for example three letters give an empty list.
                                    if (letter.size() >= 5) {
                                        mLsbSortView.updateSortLetterList(letter);
                                    }else{
                                        letter.clear();
                                        mLsbSortView.updateSortLetterList(letter);
                                    }
                                    // Status loading starts only after the letters are ready, so
                                    // displayStoreInfo's sort can rely on each bean's sortLetter.
                                    requestStatus();
                                });
                            }
                        };
                        thread.start();
                    }else{
                        requestStatus();
                    }
                } else {
                    hideViewStubLoading();
                    mRefreshLayout.refreshFinish(0);
                }
            }

            // Failure shows the empty view and finishes the refresh with 1, unlike the 0 used on
            // every other path.
            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                lay_search_null.setVisibility(View.VISIBLE);
                hideViewStubLoading();
                mRefreshLayout.refreshFinish(1);

            }
        });
    }

    /**
     * Ends the loading state, filters mStores by the online setting into a new list, sorts it by
     * letter for code "4" and hands it to the adapter. The new list becomes mShowStores for later
     * channel requests.
     */
    private void displayStoreInfo(boolean isUpdateHeader) {
        hideViewStubLoading();
        mRefreshLayout.refreshFinish(0);
        ArrayList<Store.StoresBean> stores = new ArrayList<>();

        // 筛选综合状态
        if(!TextUtils.isEmpty(mOnline)){
            if(TextUtils.equals(mOnline,"1")){
                // 全部在线
                for(Store.StoresBean device:mStores){
                    if(device.offline == 0){
                        stores.add(device);
                    }
                }
            }
            if(TextUtils.equals(mOnline,"2")){
                // 含离线
                for(Store.StoresBean device:mStores){
                    if(device.offline > 0){
                        stores.add(device);
                    }
                }
            }
        }else{
            stores.addAll(mStores);
        }
        // Sorting only for code "4" keeps server order for every other sort.
        if (TextUtils.equals(mCode, "4")) {
            Collections.sort(stores, comparator);
            mStoreModuleAdapter.setShowLetter(true);
        }else{
            mStoreModuleAdapter.setShowLetter(false);
        }
        mStoreModuleAdapter.updateAdapter(stores);
        mShowStores = stores;
        if(isUpdateHeader){
            updateHeaderInfo(stores);
        }
        mStoreModuleAdapter.notifyDataSetChanged();
        // The sidebar is enabled to match the adapter's letter mode, and its highlight follows the
        // letter at the last visible row.
        mLsbSortView.updateSortLetterList(mStoreModuleAdapter.isShowLetter());
        mLsbSortView.updateSortLetterCircle(mStoreModuleAdapter.getSortLetter(mRefreshListView.getLastVisiblePosition()));
    }

    /**
     * With no online, collect or device filter, the header shows count and online rate when totals
     * are non-zero, or count alone when they are zero; any filter switches to a count-only text.
     */
    private void updateHeaderInfo(ArrayList<Store.StoresBean> list) {
        if(isDefaultStatus()){
            int total = mTotalOffline + mTotalOnline;
            if(total > 0){
                // Rate as a percentage of all devices: 45 online and 15 offline give 4500 / 60 =
                // 75.0.
                float onlineRate = mTotalOnline * 100.0f / total;
                // getString needs an attached fragment, so the text is skipped when the fragment
                // is not added.
                if(isAdded()){
                    header.setText(String.format(getString(R.string.view_str_307),list.size(), HomePageUtils.getFloatValue(String.valueOf(onlineRate))));
                }
            }else{
                if(isAdded()){
                    header.setText(String.format(getString(R.string.view_str_308),list.size()));
                }
            }
        }else {
           if(isAdded()){
                header.setText(String.format(getString(R.string.view_str_309),list.size()));
           }
        }
    }

    /**
     * Returns true when every filter, including sort and group name, is at its default, so
     * onHiddenChanged skips the reset.
     */
    private boolean isChangeCondition() {
        return TextUtils.isEmpty(mOnline) && mCollect == Default_int && mCheckDevice == Default_int && Default_sort.equals(mCode) && TextUtils.isEmpty(mGroupName);
    }

    /**
     * Clears the tree selection first so dealwithZzjg copies the reset selection into the group
     * fields, then restores every other filter to its default.
     */
    private void resetFilter() {
        resetZzjgData();
        dealwithZzjg();
        mCode = Default_sort;
        mOnline = "";
        mCollect = Default_int;
        mCheckDevice = Default_int;
    }

    /**
     * When the fragment becomes visible with any non-default filter, all filters are reset and the
     * list reloads with the loading view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isChangeCondition()) {
            // 切换菜单，重置条件
            resetFilter();
            reRequestHttp(true);
        }
    }

    /**
     * Compares by sortLetter, and returns 1 whenever either letter is empty.
     */
    Comparator<Store.StoresBean> comparator = (o1, o2) -> {
        if (TextUtils.isEmpty(o1.sortLetter) || TextUtils.isEmpty(o2.sortLetter)) {
            return 1;
        }
        return o1.sortLetter.compareTo(o2.sortLetter);
    };

    /**
     * Jumps to the first row of the touched letter and requests channel previews from that
     * position; -1 from the adapter means no store has that letter.
     */
    @Override
    public void onTouchLetterChanged(String letterS) {
        int mPosition = mStoreModuleAdapter.convertLetterS2P(letterS.charAt(0));
        if (-1 != mPosition) {
            mRefreshListView.setSelection(mPosition);
            requestDeviceChannelList(getRequestStoreId(mPosition));
        }

    }

    public void updateStoreListByGroup(String mGroupId) {
        PringLog.print("hb-2", "当前层级id：" + mGroupId);
        mGroupID = mGroupId;
        reRequestHttp(true);
    }

    /**
     * Checks the user's function permission before opening the player for the tapped store; a
     * failed permission query does nothing.
     */
    @Override
    public void onClickStorePlayer(Store.StoresBean iStoreList) {
        CPermissionManager.getInstance().queryUserFunction("100010041007", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean permission) {
                if (permission) {
                    if (iStoreList != null) {
                        Intent intent = new Intent(getActivity(), PlayerFourActivity.class);
                        // The player receives the store id and play_type 1.
                        intent.putExtra("store_id", iStoreList.store_id);
                        intent.putExtra("play_type", 1);
                        startActivity(intent);
                    } else {
                        Toast.makeText(act, R.string.hometabstore_no, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(act, R.string.permission_not_open, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity volleyEntity) {
            }
        });
    }

    @Override
    public void onItemVideoClick(String storeID) {
        StoreDataSurveyActivity.startVideoFragment(this, storeID);
    }

    /**
     * Pull-to-refresh reloads without the view-stub loading view; each completion path calls
     * refreshFinish.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        reRequestHttp(false);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * Loads the organization tree once, dropping entries whose is_store is "1", and hands the rest
     * to SingleTree.
     */
    private void requestGroup() {
        ViewManager.getInstance().requestUserGroup(new BaseIF<ViewMultilevelEntity>() {
            @Override
            public void onSuccess(ViewMultilevelEntity multilevelEntity) {
                hideViewStubLoading();
                if (multilevelEntity != null && multilevelEntity.data != null && !multilevelEntity.data.isEmpty()) {
                    allGroupList.clear();
                    for (ViewMultilevelEntity.Data data : multilevelEntity.data) {
                        if (!isStore(data)) {
                            allGroupList.add(data);
                        }
                    }
                    SingleTree.getInstance().initData(allGroupList);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Only the string "1" counts as a store; null data or any other value counts as a group.
     */
    private boolean isStore(ViewMultilevelEntity.Data data) {
        return data == null ? false : "1".equals(data.is_store);
    }

    /**
     * Requests channels only for ids not yet in the map. Each new id gets an empty list first, so
     * overlapping scroll windows never request a store twice during one load.
     */
    private void requestDeviceChannelList(String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String[] array = storeId.split(",");
        for (int i = 0; i < array.length; i++) {
            String s = array[i];
            // Requesting "3,5" when 3 is cached sends only "5"; if all ids are cached, nothing is
            // sent.
            if (!TextUtils.isEmpty(s) && !mStoreDevicesMap.containsKey(s)) {
                mStoreDevicesMap.put(s, new ArrayList<>());
                sb.append(",").append(s);
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }
        if (sb.length() <= 0) {
            return;
        }
        NameValueUtils nv = new NameValueUtils();
        nv.put("store_id", sb.toString());
        // Captured now so the callback can tell whether a reload happened while the request was in
        // flight.
        final int version = mChannelRequestVersion;
        HomePageManager.getInstance().requestFastDeviceChannelList(nv, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList deviceChannelList) {
                if (version != mChannelRequestVersion) {
                    return;
                }
                if (deviceChannelList != null && deviceChannelList.data != null && !deviceChannelList.data.isEmpty()) {
                    // Items are ordered by index before grouping, so each store's online and
                    // offline lists keep that order.
                    Collections.sort(deviceChannelList.data, (o1, o2) -> Integer.compare(o1.index, o2.index));
                    dealwithDeviceChannels(deviceChannelList.data);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * Adds online channels to each store's cached list and collects offline ones per store; a
     * store with fewer than six online entries then gets all its offline entries appended. Any
     * item with an empty channel_id is skipped.
     */
    private void dealwithDeviceChannels(List<DeviceChannelList.DeviceChannelItem> list) {
        HashMap<String, List<DeviceChannelList.DeviceChannelItem>> offLineMap = new HashMap<>();
        if (list != null && !list.isEmpty()) {
            for (DeviceChannelList.DeviceChannelItem item : list) {
                if (Integer.valueOf("2") == item.device_type_id && TextUtils.isEmpty(item.channel_id)) {
                    //NVR但是没有通道则不添加
                } else {
                    if (TextUtils.isEmpty(item.channel_id)) {
                        continue;
                    }
                    // Online items are written into the map entry created by
                    // requestDeviceChannelList for that store id.
                    if (item.isOnline()) {
                        mStoreDevicesMap.get(item.store_id).add(item);
                    } else {
                        List<DeviceChannelList.DeviceChannelItem> itemList = offLineMap.get(item.store_id);
                        if (itemList == null) {
                            itemList = new ArrayList<>();
                            offLineMap.put(item.store_id, itemList);
                        }
                        itemList.add(item);
                    }
                }
            }
            // Runs over every store requested since the last reload, not only this response. Offline items exist
            // only for stores in this response, so earlier stores gain nothing.
            for (String key : mStoreDevicesMap.keySet()) {
                if (mStoreDevicesMap.get(key).size() < 6) {
                    List<DeviceChannelList.DeviceChannelItem> tempList = offLineMap.get(key);
                    if (tempList != null && !tempList.isEmpty()) {
                        mStoreDevicesMap.get(key).addAll(tempList);
                    }
                }
            }
        }
        offLineMap.clear();
        // The adapter reads the shared map, so a data-changed notice is enough to redraw the
        // previews.
        if (mStoreModuleAdapter != null) {
            mStoreModuleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the pull layout's refresh, which leads to onRefresh and a full reload; does nothing
     * before the views exist.
     */
    public void refreshUI() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}
