/*
 * Lets the user pick devices, grouped under stores in a group tree, and returns the picked devices
 * to the caller. onCreate reads the incoming extras and calls requestStoreByWidget, which fetches
 * the permitted stores and keeps those whose state is not "2" or "3". Only then does requestData
 * start two requests: the group hierarchy and the device list for the kept stores. Each callback
 * sets its flag and calls requestSuccess, which merges devices into store entries once both are
 * done and builds the TreeView, filtered by the search text. Checkbox changes are written back
 * onto the model objects, and the right title button turns the selected devices into
 * InspectStoreBean results.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity.Data;
import com.dramerio.model.thridpart.http.manager.ViewManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class InspectAddDeviceActivity extends BaseTitleBarActivity {
    public static final String EXTRA_LIST = "EXTRA_LIST";
    /**
     * Ids of stores that passed the expiry filter. It is reset in requestStoreByWidget before any
     * request, then read by getStoreIds and requestSuccess.
     */
    private ArrayList<String> allFilterStoreIds;
    private ClearEditText et_device_search;
    private LinearLayout mNoAvailableView;
    private TreeView treeView;
    private TreeNode root;
    private ViewGroup viewGroup;
    /**
     * Read from "issupportmorestore". It sets multi-select in the tree, whether store expiry state
     * is copied onto nodes, and whether the confirm button is shown.
     */
    private boolean isMoreSelect = true;
    /**
     * allGroupList holds the merged hierarchy. allGroupListCopy is the search-filtered subset
     * rebuilt by buildTree, and getChildList reads only the copy, so it must be filled before
     * getChildList runs.
     */
    private ArrayList<Data> allGroupList = new ArrayList();
    private ArrayList<Data> allGroupListCopy = new ArrayList();
    /**
     * Maps each kept store id to its is_widget_expired value, for use when building store nodes.
     */
    private HashMap<String,String> allFilterStoreStateMap=new HashMap<>();
    ArrayList<InspectStoreBean> allselectstoredevice = new ArrayList<>();  //已经存在的store  device
    ViewMultilevelEntity entity;
    public int taskPosition;
    String cat_id;
    boolean isXinjianDj = true;
    public int ifAddTaskType;
    /**
     * Writes the checked state onto the Data or device bean itself. A selection therefore survives
     * the tree rebuild on every search change, and onTitleBarClickRight can read it later.
     */
    private TreeView.OnItemClickCallBack callback = (isChecked, node) -> {
        if (node.getValue() != null && node.getValue() instanceof Data) {
            Data data = (Data) node.getValue();
            data.isSelect = isChecked;
        } else if (node.getValue() != null && node.getValue() instanceof FaceDeviceStoreEntity.FaceDeviceBean) {
            FaceDeviceStoreEntity.FaceDeviceBean info = (FaceDeviceStoreEntity.FaceDeviceBean) node.getValue();
            info.isSelect = isChecked;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMoreSelect = getIntent().getBooleanExtra("issupportmorestore", true);
        cat_id = getIntent().getStringExtra("extra_dj_planid");
        taskPosition = getIntent().getIntExtra("extra_select_task_position", -1);
        // The previous selection from the caller. It can be null, which isExitInPrepageGroupList
        // treats as no preselection.
        allselectstoredevice = (ArrayList<InspectStoreBean>) getIntent().getSerializableExtra("extra_store_device_list");
        ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);
        // The layout must be set before initView, because initView looks up views by id.
        setContentView(R.layout.activity_inspect_add_store);
        initView();
        root = TreeNode.root();
        requestStoreByWidget();
    }

    /**
     * 请求门店权限
     */
    private void requestStoreByWidget() {
        allFilterStoreIds = new ArrayList<>();
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("type", "just_id");
        nameValueUtils.put("widget_id", "1000055");
        // Sends "1" when a plan id was passed in and "0" when it is empty.
        nameValueUtils.put("with_expired_widget", TextUtils.isEmpty(cat_id) ? "0" : "1");
        StoreManager.getInstance().getGroupStoreAll(nameValueUtils, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity response) {
                // With no stores, requestData never runs, so loading is hidden here and the empty
                // view is shown.
                if (response == null || response.data == null
                        || response.data.items == null || response.data.items.isEmpty()) {
                    Toast.makeText(InspectAddDeviceActivity.this, getString(R.string.comm_no_store_widget), Toast.LENGTH_SHORT).show();
                    hideViewStubLoading();
                    mNoAvailableView.setVisibility(View.VISIBLE);
                    return;
                }

                for (GroupStoreAllEntity.Data item : response.data.items) {
                    // Stores in these two states are left out of allFilterStoreIds. Their devices
                    // are never requested and they are dropped from the tree.
                    if ("2".equals(item.is_widget_expired) || "3".equals(item.is_widget_expired)) {
                        continue;
                    }
                    allFilterStoreIds.add(item.store_id);
                    allFilterStoreStateMap.put(item.store_id,item.is_widget_expired);
                }
                // Must come after the loop, because getStoreIds builds the device request from the
                // collected ids.
                requestData();
            }

            @Override
            public void onFailed(VolleyEntity response) {
                Toast.makeText(InspectAddDeviceActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                // On failure the loading view is hidden but the empty view stays as it was.
                hideViewStubLoading();
            }
        });
    }

    /**
     * The flags mark completion, not success, since both callbacks set them on failure too. They
     * are never reset, so a later call to requestData would trigger requestSuccess after just one
     * response.
     */
    boolean requestGroupStoreIsSuccess = false;
    boolean requestDevidesIsSuccess = false;

    private void requestData() {
        // Both requests run at the same time. Whichever callback finishes second passes the check
        // in requestSuccess and builds the tree.
        reqeustGroupStore();
        reqeustAllDevice();
    }

    public void reqeustGroupStore() {
        showViewStubLoading();
        ViewManager.getInstance().requestUserGroup(new BaseIF<ViewMultilevelEntity>() {
            @Override
            public void onSuccess(ViewMultilevelEntity response) {
                requestGroupStoreIsSuccess = true;
                entity = response;
                requestSuccess();
            }

            @Override
            public void onFailed(VolleyEntity response) {
                // entity stays null here, so requestSuccess only hides the loading view and builds
                // no tree.
                requestGroupStoreIsSuccess = true;
                requestSuccess();
            }
        });
    }

    //请求门店设备列表
    public void reqeustAllDevice() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Comma-joined ids from getStoreIds, for example "11,12".
        nameValueUtils.put("store_id", getStoreIds());
        nameValueUtils.put("with_yuzhiwei_status", 1);
        HomePageManager.getInstance().requestFastDeviceChannelList(nameValueUtils, new BaseIF<DeviceChannelList>() {
            @Override
            public void onSuccess(DeviceChannelList response) {
                // Built locally and assigned to the field in one step once the loop ends.
                HashMap<String, ArrayList<FaceDeviceStoreEntity.FaceDeviceBean>> allStoreDeviceHashMap = new HashMap<>();
                if (response != null && response.data != null && response.data.size() > 0) {
                    for (DeviceChannelList.DeviceChannelItem item : response.data) {
                        if (TextUtils.isEmpty(item.alias)) { //过滤无名称的设备
                            continue;
                        }
                        // 只保留设备类型 2 和 3
                        if (!(Integer.valueOf("2")==item.device_type_id
                                || Integer.valueOf("3")==item.device_type_id
                        )) {
                            continue;
                        }
                        // The store's entry is created before the detail-mode check, so a store
                        // can end up with an empty list. requestSuccess skips such stores.
                        if (!allStoreDeviceHashMap.containsKey(item.store_id)) {
                            allStoreDeviceHashMap.put(item.store_id, new ArrayList<>());
                        }
                        boolean isExit = isExitInPrepageGroupList(item);
                        FaceDeviceStoreEntity.FaceDeviceBean data = new FaceDeviceStoreEntity.FaceDeviceBean();
                        data.device_auto_id = item.device_auto_id;
                        data.store_id = item.store_id;
                        data.alias = item.alias;
                        data.has_yuzhiweis = item.has_yuzhiweis;
                        data.setChannel_id(item.channel_id);
                        data.isSelect = isExit;
                        // In detail mode only devices that were already selected are listed. In
                        // other modes every device is listed, and the previously chosen ones come
                        // preselected.
                        if (ifAddTaskType==InspectComm.TYPE_DETAIL){
                            if (isExit){  //已经包含在原来的列表里面则进行添加
                                allStoreDeviceHashMap.get(item.store_id).add(data);
                            }
                        }else {
                            allStoreDeviceHashMap.get(item.store_id).add(data);
                        }
                    }
                }
                InspectAddDeviceActivity.this.allStoreDeviceHashMap = allStoreDeviceHashMap;
                requestDevidesIsSuccess = true;
                requestSuccess();
            }

            @Override
            public void onFailed(VolleyEntity response) {
                // A failed device request leaves the field as it was (an empty map at first), so
                // requestSuccess returns early.
                requestDevidesIsSuccess = true;
                requestSuccess();
            }
        });
    }

    /**
     * 是否在原来已经选择的东西中存在
     */
    private boolean isExitInPrepageGroupList(DeviceChannelList.DeviceChannelItem item) {
        if (allselectstoredevice == null || allselectstoredevice.isEmpty()) {
            return false;
        }
        for (InspectStoreBean storeBean : allselectstoredevice) {
            // Matching needs non-null store ids on the passed-in beans, because equals is called
            // on them.
            if (!storeBean.store_id.equals(item.store_id)) {
                continue;
            }
            // 只检查第一个匹配的门店
            for (InspectDeviceBean deviceBean : storeBean.devices) {
                // A device counts as selected only when both device_auto_id and channel_id match.
                // The same device on another channel is not preselected.
                if (item.device_auto_id.equals(deviceBean.device_auto_id)
                        && item.channel_id.equals(deviceBean.channel_id)) {
                    return true;
                }
            }
            // Returns after the first store entry with this id, even if nothing matched. Later
            // entries with the same store id are never checked.
            return false;
        }
        return false;
    }

    /**
     * 获得得到的门店列表
     */
    private String getStoreIds() {
        // Example: ["11","12"] gives "11,12," and then "11,12" after the trailing comma is
        // removed. An empty or null list gives "".
        StringBuilder sBuilder = new StringBuilder();
        if (null != allFilterStoreIds && !allFilterStoreIds.isEmpty()) {
            for (String strinfo : allFilterStoreIds) {
                sBuilder.append(strinfo + ",");
            }
        }
        if (sBuilder.length() > 0) {
            sBuilder.deleteCharAt(sBuilder.length() - 1);
        }
        return sBuilder.toString();
    }

    HashMap<String, ArrayList<FaceDeviceStoreEntity.FaceDeviceBean>> allStoreDeviceHashMap = new HashMap<>();

    private void requestSuccess() {
        if (requestDevidesIsSuccess && requestGroupStoreIsSuccess) {
            hideViewStubLoading();
            // If either response is missing or empty, no tree is built and the empty view is left
            // unchanged.
            if (allStoreDeviceHashMap == null || entity == null || allStoreDeviceHashMap.isEmpty() || entity.data == null || entity.data.isEmpty()) {
                return;
            }
            allGroupList.clear();
            for (Data temp : entity.data) {
                if (isStore(temp)) {
                    // Stores not in the filtered id list are dropped. Non-store groups are always
                    // kept here, even with no stores under them; buildTree later prunes groups
                    // that have no children.
                    if (allFilterStoreIds==null || allFilterStoreIds.contains(temp.group_id)){ //过滤过的门店都需要添加
                        ArrayList<FaceDeviceStoreEntity.FaceDeviceBean> list = allStoreDeviceHashMap.get(temp.group_id);
                        if (list == null || list.isEmpty()) {
                            continue;
                        }
                        // A store entry's stores field holds its device list. onTitleBarClickRight
                        // and buildTree read devices from it.
                        temp.stores = list;
                        //返回门店的状态
                        if (isMoreSelect){
                            // The expiry state is copied only in multi-select mode. Otherwise the
                            // node keeps whatever value came with the group data.
                            temp.is_widget_expired = allFilterStoreStateMap.get(temp.group_id);
                        }
                    }else {
                        continue;
                    }
                }
                allGroupList.add(temp);
            }
            setTreeData();
        }
    }

    private boolean isStore(Data data) {
        if (data == null) {
            return false;
        }
        // A group is a store only when is_store is exactly "1". null or any other value counts as
        // a plain group.
        if (TextUtils.equals(data.is_store, "1")) {
            return true;
        }
        return false;
    }

    private void initView() {
        // The container is cast to RelativeLayout, but it is used only as a ViewGroup to host the
        // tree view.
        viewGroup = (RelativeLayout) findViewById(R.id.container);
        et_device_search = findViewById(R.id.et_device_search);
        et_device_search.addTextChangedListener(new MyTextWatcher());
        mNoAvailableView = findViewById(R.id.nav_noavailableview);

        ((ImageView) (findViewById(R.id.iv_none))).setImageResource(AppMgrUtils.getInstance().getNoneLogoID());
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clear icon only while there is text.
            if (et_device_search.isFocusable()) {
                et_device_search.setClearIconVisible(s.length() > 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (null == s) {
                return;
            }
            // The whole tree is thrown away and rebuilt on every edit. Checkbox state is not lost,
            // because it lives on the model objects.
            viewGroup.removeAllViews();
            root = null;
            treeView = null;
            root = TreeNode.root();
            String key = s.toString().trim();
            buildTree(key);
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_left, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_title, tv_left, tv_right);
        tv_title.setText(R.string.choose_position);
        // The confirm button is made visible only in multi-select mode, and even then is hidden in
        // detail mode. Without multi-select, the button is left as the base class set it.
        if (getIntent().getBooleanExtra("issupportmorestore", true)) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(R.string.sure_thridpart);
            tv_right.setTextColor(ContextCompat.getColor(this, R.color.ulu30_default_btn_orange_bgcolor));
            int ifAddTaskTemp = getIntent().getIntExtra("extra_dj_if_add_task", 0);
            tv_right.setVisibility(ifAddTaskTemp==InspectComm.TYPE_DETAIL? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        ArrayList<InspectStoreBean> list = new ArrayList();
        if (allGroupList != null) {
            for (Data bean : allGroupList) {
                // Stores reach allGroupList only with a non-empty device list, so this check skips
                // non-store groups in practice.
                if (!isStore(bean) || bean.stores.isEmpty()) {
                    continue;
                }
                for (FaceDeviceStoreEntity.FaceDeviceBean device : bean.stores) {
                    if (!device.isSelect) {
                        continue;
                    }
                    InspectStoreBean info = null;
                    // Linear search so that devices of one store share a single result entry.
                    // Example: three picked devices from store "11" give one InspectStoreBean
                    // holding three devices.
                    for (InspectStoreBean infotemp : list) {
                        if (device.store_id.equals(infotemp.store_id)) {
                            info = infotemp;
                            break;
                        }
                    }
                    if (info == null) {
                        info = new InspectStoreBean();
                        info.store_name = bean.group_name;
                        info.store_id = bean.group_id;
                        list.add(info);
                    }
                    InspectDeviceBean deviceinfo = new InspectDeviceBean();
                    deviceinfo.device_alias = device.alias;
                    deviceinfo.device_auto_id = device.device_auto_id;
                    deviceinfo.has_yuzhiweis = device.has_yuzhiweis;
                    deviceinfo.channel_id = device.getChannel_id();
                    deviceinfo.store_id = device.store_id;
                    info.devices.add(deviceinfo);
                }
            }
        }

        // With nothing selected, a toast is shown and the screen stays open.
        if (list.isEmpty()) {
            Toast.makeText(this, R.string.select_store, Toast.LENGTH_SHORT).show();
        }else {
            if (isXinjianDj){  //门店数量限制
                // list.size() counts stores, not devices. For example, 301 stores with one device
                // each shows the limit toast and returns without a result.
                if (list.size()>300){
                    Toast.makeText(this, R.string.inspect_str23, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Intent it = new Intent();
            it.putExtra("extra_store_device_list", list);
            // taskPosition is echoed back so the caller can tell which task row the selection
            // belongs to.
            it.putExtra("extra_select_task_position", taskPosition);
            setResult(RESULT_OK, it);
            finish();
        }
    }

    private void setTreeData() {
        viewGroup.removeAllViews();
        root = TreeNode.root();
        // Uses the current search text, so data that arrives after the user has typed still
        // honours the filter.
        buildTree(et_device_search.getText().toString().trim());
    }

    private void buildTree(String key) {
        ArrayList<TreeNode> list = new ArrayList<>();
        if (allGroupList == null || allGroupList.isEmpty()) {
            mNoAvailableView.setVisibility(View.VISIBLE);
        } else {
            mNoAvailableView.setVisibility(View.GONE);
            boolean isVisiable = false;
            // Non-store groups are always copied. Stores are copied only if their name contains
            // the key, and an empty key matches every store because contains("") is true.
            allGroupListCopy.clear();
            for (Data data : allGroupList) {
                if (!isStore(data)) {
                    allGroupListCopy.add(data);
                    continue;
                }
                if (isStore(data) && data.group_name.contains(key)) {
                    allGroupListCopy.add(data);
                    isVisiable = true;
                }
            }
            // The empty view appears when no store name matches, even though groups remain in the
            // copy.
            mNoAvailableView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
            ArrayList<Data> list2 = new ArrayList<>();
            for (Data datatemp : allGroupListCopy) {
                // Only depth "1" entries become top-level nodes. Deeper entries are attached by
                // getChildList.
                if ("1".equals(datatemp.depth)) {
                    list2.add(datatemp);
                }
            }

            for (Data temp : list2) {
                TreeNode treeNode = new TreeNode(temp);
                treeNode.setLevel(0);
                // Plain groups are filled recursively. Store nodes instead carry the expiry state
                // and get device children below.
                if (!isStore(temp)) {
                    getChildList(temp, treeNode, list);
                }else {
                    treeNode.setIsExpired(temp.is_widget_expired);
                }
                // A group with no surviving child is not added, so branches without a matching
                // store disappear from the tree.
                if (isStore(temp) || !treeNode.getChildren().isEmpty()) {
                    // Selected nodes are collected now and selected only after the view exists,
                    // because selectNode works on the built TreeView.
                    if (temp.isSelect) {
                        list.add(treeNode);
                    }
                    if (isStore(temp)) {
                        for (FaceDeviceStoreEntity.FaceDeviceBean device : temp.stores) {
                            TreeNode deviceNode = new TreeNode(device);
                            deviceNode.setLevel(treeNode.getLevel() + 1);
                            if (device.isSelect) {
                                list.add(deviceNode);
                            }
                            treeNode.addChild(deviceNode);
                        }
                    }
                    root.addChild(treeNode);
                }
            }
        }
        // Detail mode always gets a single-select factory, whatever isMoreSelect says.
        treeView = new TreeView(root, this, new MyNodeViewFactory(ifAddTaskType==InspectComm.TYPE_DETAIL?false : isMoreSelect));
        treeView.setCallBack(callback);
        View viewNew = treeView.getView();
        viewNew.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(viewNew);

        // Expanding must come before the selection loop, and both must happen after the view is
        // added to the container.
        treeView.expandAll();
        for (TreeNode temp : list) {
            treeView.selectNode(temp);
        }
    }

    /**
     * Children are entries in the filtered copy that are deeper than entity and whose parent_id
     * equals its group_id. The node level is depth minus one: a depth "2" group sits at level 1
     * and its devices at level 2. Integer.parseInt throws if depth is not numeric.
     */
    public void getChildList(Data entity, TreeNode preTreeNode, ArrayList<TreeNode> list) {
        ArrayList<Data> childList = new ArrayList<>();
        int f = Integer.parseInt(entity.depth);
        for (Data data : allGroupListCopy) {
            if (Integer.parseInt(data.depth) > f) {
                if (data.parent_id.equals(entity.group_id)) {
                    childList.add(data);
                }
            }
        }
        for (Data temp : childList) {
            TreeNode treeNode = new TreeNode(temp);
            treeNode.setLevel(Integer.parseInt(temp.depth) - 1);
            if (!isStore(temp)) {
                getChildList(temp, treeNode, list);
            }else {
                treeNode.setIsExpired(temp.is_widget_expired);
            }
            // Same pruning as at the top level: a child group without any surviving store under it
            // is not attached to preTreeNode.
            if (isStore(temp) || !treeNode.getChildren().isEmpty()) {
                if (temp.isSelect) {
                    list.add(treeNode);
                }
                if (isStore(temp)) {
                    for (FaceDeviceStoreEntity.FaceDeviceBean device : temp.stores) {
                        TreeNode deviceNode = new TreeNode(device);
                        deviceNode.setLevel(treeNode.getLevel() + 1);
                        if (device.isSelect) {
                            list.add(deviceNode);
                        }
                        treeNode.addChild(deviceNode);
                    }
                }
                preTreeNode.addChild(treeNode);
            }
        }
    }
}
