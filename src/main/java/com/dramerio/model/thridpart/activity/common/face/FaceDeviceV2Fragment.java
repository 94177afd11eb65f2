/*
 * Shows one group's devices as a checkable tree of organisation groups and stores, and turns the
 * checked stores into a list of stores with their aliased devices. newInstance copies in the group
 * entries, the store/device data and the previous page's selection. initData posts a delayed
 * message whose handler runs requestData, which keeps only this group's devices and builds the
 * tree. allList is the shared state: the tree callback, the select-all button and
 * getChoosestorelist all read or write its isSelect flags. buildTree copies those flags onto group
 * entries, so a tree rebuilt by search keeps its checks.
 */
package com.dramerio.model.thridpart.activity.common.face;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.util.ChooseStoreUtils;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceDeviceV2Fragment extends BaseFaceDeviceFragment implements View.OnClickListener {

    private ArrayList<ViewMultilevelEntity.Data> allGroupList = new ArrayList<>(); // 用于生成树
    private ArrayList<ViewMultilevelEntity.Data> allGroupListCopy = new ArrayList<>(); // 根据搜索内容过滤过得allGroupList, 用于生成树
    private List<CusStoreList> prePageSelectStoreList = new ArrayList<>(); // 上个页面选择的store
    private boolean single_choose;// 是单选吗
    /**
     * True when every store whose name contains the current search text is checked; it picks which
     * of the two button labels is shown and which way changeAllBtn toggles.
     */
    private boolean all_choose_flag = false;
    private String group_id; // 组id
    private String group_name; // 组名称
    private String group_type;
    public boolean isOnlyShowFirstCheckBox = false; // 是否仅显示顶部的选择框
    /**
     * Only when true are the previous page's store selections used as initial checks (see
     * isExitInPrepageList).
     */
    public boolean targetGroup = false;

    public List<FaceDeviceStoreEntity.FaceStoreBean> allstorelist = new ArrayList<>();// 设备数据
    public List<FaceDeviceStoreEntity.FaceStoreBean> allList;// 过滤后的设备数据.主要用来改勾选状态

    /**
     * Index from group_id to group entry, rebuilt on each buildTree; a later entry with a
     * duplicate id replaces the earlier one.
     */
    private ArrayMap<String, ViewMultilevelEntity.Data> groups = new ArrayMap<>();

    /**
     * addAll copies into the fragment's own lists but shares the element objects, so buildTree's
     * writes to stores and isSelect land in the caller's group entries. A null list leaves the
     * matching field empty.
     */
    public static FaceDeviceV2Fragment newInstance(boolean single_choose, boolean isOnlyShowFirstCheckBox, List<FaceDeviceStoreEntity.FaceStoreBean> data,
                                                   String group_id, String group_name, String group_type, ArrayList<ViewMultilevelEntity.Data> allGroupList2, boolean targetGroup) {
        FaceDeviceV2Fragment fragment = new FaceDeviceV2Fragment();
        fragment.prePageSelectStoreList.addAll(ChooseStoreUtils.getInstance().getAllPrePageSelectList());
        if (allGroupList2 != null) {
            fragment.allGroupList.addAll(allGroupList2); // 用于生成树
        }
        if (data != null) {
            fragment.allstorelist.addAll(data);
        }
        fragment.single_choose = single_choose;
        fragment.isOnlyShowFirstCheckBox = isOnlyShowFirstCheckBox;
        fragment.group_id = group_id;
        fragment.group_name = group_name;
        fragment.group_type = group_type;
        fragment.targetGroup = targetGroup;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty root; search swaps in a fresh one before each rebuild.
        root = TreeNode.root();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_face_device;
    }

    private TreeNode root;
    private TreeView treeView;
    private ViewGroup viewGroup;
    private RelativeLayout tv_has_device;
    public TextView tv_select_all;

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        viewGroup = v.findViewById(R.id.container);
        tv_has_device = v.findViewById(R.id.tv_has_device);
        tv_select_all = v.findViewById(R.id.tv_select_all);
        // Single-choice mode hides the select-all button.
        tv_select_all.setVisibility(single_choose ? View.GONE : View.VISIBLE);
        tv_select_all.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Drops a pending message 1 so requestData does not run after the fragment is gone.
        hander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Message 1 is handled by MyHandler after 100 ms, which calls requestData to load and draw
        // the tree.
        hander.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);

    }

    /**
     * For a leaf node holding a group entry, copies the new check state onto every allList store
     * whose store_id equals the node's group_id, so the state survives a search rebuild. It then
     * recomputes all_choose_flag: with search "East", "East A" checked and "West B" unchecked, the
     * flag stays true because "West B" doesn't match.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
        @Override
        public void callback(boolean isSelect, TreeNode node) {
            //单个操作，设置勾选状态，用于切换搜索时状态保留
            if (node != null && node.getChildren().isEmpty()
                    && node.getValue() instanceof ViewMultilevelEntity.Data) {
                if (allList != null) {
                    for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
                        ViewMultilevelEntity.Data device1 = (ViewMultilevelEntity.Data) node.getValue();
                        if (device.store_id.equals(device1.group_id)) {
                            device.isSelect = isSelect;
                        }
                    }
                }
            }

            all_choose_flag = true;
            if (allList != null && !allList.isEmpty()) {
                for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
                    if (device == null) {
                        continue;
                    }
                    if (device.store_id == null) {
                        continue;
                    }
                    if (TextUtil.isEmpty(device.store_id)) {
                        continue;
                    }
                    // The search text is read from the host activity, which must be a
                    // CusChooseGroupStoreDeviceActivity or the cast throws. An empty search
                    // matches every name, since contains("") is true.
                    String search = ((CusChooseGroupStoreDeviceActivity) getActivity()).commSearchbar.getText().toString().trim();
                    if (device.store_name.contains(search) && !device.isSelect) {
                        all_choose_flag = false; // 勾选的应该是搜索内容的
                    }
                }
            }
            if (all_choose_flag) {
                setUnSelect();
            } else {
                setSelect();
            }
        }
    };

    /**
     * Builds a fresh bean for each store holding only devices whose group_id equals this
     * fragment's group_id; stores left with none are dropped, and isSelect changes never touch
     * allstorelist. The flag starts true and any kept device of an unchecked store clears it:
     * store A preselected with two matching devices and store B unselected with one gives false.
     * With no data the flag stays true and allList is empty.
     */
    private void requestData() {
        Boolean hasdevice = false;
        List<FaceDeviceStoreEntity.FaceStoreBean> adapterdata_cur = new ArrayList<>();
        all_choose_flag = true;
        if (allstorelist != null && !allstorelist.isEmpty()) {
            for (FaceDeviceStoreEntity.FaceStoreBean device : allstorelist) {
                FaceDeviceStoreEntity.FaceStoreBean bean = new FaceDeviceStoreEntity.FaceStoreBean();
                bean.store_id = device.store_id;
                bean.store_name = device.store_name;
                bean.isSelect = isExitInPrepageList(device);
                bean.stores = new ArrayList<>();
                // device.stores is iterated without a null check, so each input store needs a
                // device list.
                for (FaceDeviceStoreEntity.FaceDeviceBean item : device.stores) {
                    if (TextUtils.equals(item.group_id, group_id)) {
                        bean.stores.add(item);
                        if (!bean.isSelect) {
                            all_choose_flag = false;
                        }
                        hasdevice = true;
                    }
                }
                if (!bean.stores.isEmpty()) {
                    adapterdata_cur.add(bean);
                }
            }

        }
        allList = adapterdata_cur;
        setTreeData();


        if (all_choose_flag) {
            setUnSelect();
        } else {
            setSelect();
        }

        // Runs after setTreeData, so the no-device notice ends up following this local flag,
        // overriding the one buildTree set.
        tv_has_device.setVisibility(hasdevice ? View.GONE : View.VISIBLE);

    }

    @Override
    public String getGroupId() {
        return group_id;
    }

    @Override
    public String getGroupType() {
        return group_type;
    }

    @Override
    public String getGroupName() {
        return group_name;
    }

    private List<CusStoreList> choosestorelist = new ArrayList<>();

    /**
     * Rebuilds the result from scratch on every call and returns the same list instance, so a list
     * returned earlier is cleared and refilled. Only checked stores count. Their aliased devices
     * are grouped by the device's own store_id, one entry per id named after the containing store.
     * A checked store whose devices all lack an alias adds nothing.
     */
    @Override
    public List<CusStoreList> getChoosestorelist() {
        choosestorelist.clear();
        if (allList != null) {
            for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
                if (device == null) {
                    continue;
                }
                if (device.stores == null) {
                    continue;
                }
                if (TextUtil.isEmpty(device.store_id)) {
                    continue;
                }
                if (!device.isSelect) {
                    continue;
                }
                for (FaceDeviceStoreEntity.FaceDeviceBean item : device.stores) {
                    // 只取有别名的设备
                    if (!TextUtils.isEmpty(item.alias)) {
                        // Linear lookup in the list being built, so devices sharing a store_id
                        // join one entry instead of creating duplicates.
                        CusStoreList chooseBean = getCusStoreList(item.store_id);
                        if (chooseBean == null) {
                            chooseBean = new CusStoreList(item.store_id, device.store_name, true);
                            choosestorelist.add(chooseBean);
                        }
                        CusStoreList.CusDeviceBean deviceBean = new CusStoreList.CusDeviceBean();
                        deviceBean.storeid = item.store_id;
                        deviceBean.deviceautoid = item.device_auto_id;
                        deviceBean.devicename = item.alias;
                        deviceBean.setChannel_id(item.getChannel_id());
                        if (chooseBean.devicelist == null) {
                            chooseBean.devicelist = new ArrayList<>();
                        }
                        chooseBean.devicelist.add(deviceBean);

                    }
                }
            }

        }
        return choosestorelist;
    }

    /**
     * Returns the first entry with an equal store_id, or null when none matches.
     */
    private CusStoreList getCusStoreList(String store_id) {
        for (CusStoreList chooseBean : choosestorelist) {
            if (chooseBean.store_id.equals(store_id)) {
                return chooseBean;
            }
        }
        return null;
    }

    private void setTreeData() {
        // An empty search matches every store name, giving the full tree.
        buildTree("");
    }

    /**
     * Throws away the old tree view and root and builds a new tree filtered by str; check states
     * come back from allList inside buildTree.
     */
    @Override
    public void search(String str) {
        viewGroup.removeAllViews();
        root = null;
        treeView = null;
        root = TreeNode.root();
        buildTree(str);
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it alive; the no-argument
     * Handler constructor binds it to the looper of the thread that creates the fragment.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<FaceDeviceV2Fragment> mFragment;

        public MyHandler(FaceDeviceV2Fragment fragment) {
            mFragment = new WeakReference<FaceDeviceV2Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FaceDeviceV2Fragment fragment = mFragment.get();
            switch (msg.what) {
                case 1:
                    fragment.requestData();
                    break;
                default:
                    break;
            }
        }
    }

    private final MyHandler hander = new MyHandler(this);
    /**
     * Set by buildTree and getChildList once any store node is placed in the tree.
     */
    private boolean hasDevice;

    /**
     * Depends on requestData having set allList. The filter keeps each store whose name contains
     * search plus every id in that store's pipe-separated branch_code: store 15 with branch
     * "10|12" keeps groups 15, 10 and 12. The kept entries, in their original order, feed the tree
     * built from depth-1 groups down.
     */
    private void buildTree(String search) {
        ArrayList<TreeNode> channel_list = new ArrayList<>();
        groups.clear();
        for (ViewMultilevelEntity.Data data : allGroupList) {
            groups.put(data.group_id, data);
        }
        for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
            if (groups.containsKey(device.store_id)) {
                ViewMultilevelEntity.Data devicegroup = groups.get(device.store_id);
                // Store entries share ids with stores in allList, so this puts the device list and
                // current check state onto the group entry the tree node will hold.
                devicegroup.stores = device.stores;
                devicegroup.isSelect = device.isSelect;
            }
        }
        ArrayList<String> ids = new ArrayList<>();
        for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
            if (device.store_name.contains(search)) {
                ids.add(device.store_id);
            }
        }
        ArrayList<String> array = new ArrayList<>(ids);
        for (String root_id : ids) {
            ViewMultilevelEntity.Data data = groups.get(root_id);
            String branch = data == null ? null : data.branch_code;
            if (branch != null) {
                String[] branchArr = branch.split("\\|");
                Collections.addAll(array, branchArr);
            }
        }
        allGroupListCopy.clear();
        for (ViewMultilevelEntity.Data data : allGroupList) {
            // Duplicate ids in array are harmless here; contains only tests membership.
            if (array.contains(data.group_id)) {
                allGroupListCopy.add(data);
            }
        }
        ArrayList<ViewMultilevelEntity.Data> topLevelGroups = new ArrayList<>();
        for (ViewMultilevelEntity.Data data : allGroupListCopy) {
            if ("1".equals(data.depth)) {
                topLevelGroups.add(data);
            }
        }
        hasDevice = false;
        // Top node labelled with the current user's business, at level 0, holding every depth-1
        // group.
        TreeNode member = new TreeNode(AppMgrUtils.getInstance().getUser().getBusiness());//根节点
        member.setLevel(0);
        for (ViewMultilevelEntity.Data data : topLevelGroups) {
            TreeNode memberList = new TreeNode(data);
            memberList.setLevel(1);
            if (!isStore(data)) {
                getChildList(data, memberList, channel_list);
            } else {
                memberList.setIsExpired(data.is_widget_expired);
                // Checked stores are collected now and checked only after the TreeView exists.
                if (data.isSelect) {
                    channel_list.add(memberList);
                }
                hasDevice = true;
            }
            // A non-store group with no children is left out, so a branch without any matching
            // store beneath it disappears; store nodes are always added.
            if (!(!isStore(data) && memberList.getChildren().isEmpty())) {
                member.addChild(memberList);
            }
        }
        root.addChild(member);
        treeView = new TreeView(root, getActivity(), new MyNodeViewFactory(true, isOnlyShowFirstCheckBox));
        treeView.setCallBack(callback); //勾选回调
        View viewp = treeView.getView();
        viewp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(viewp);
        treeView.expandLevel(0);
        for (TreeNode n : channel_list) {
            // Restores the collected checks on the new view.
            treeView.selectNodeWithNoCallback(n);
        }
        tv_has_device.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
    }

    //递归查找某个节点所有子节点
    public void getChildList(ViewMultilevelEntity.Data data, TreeNode parent, ArrayList<TreeNode> channel_list) {
        ArrayList<ViewMultilevelEntity.Data> childList = new ArrayList<>();
        int father = Integer.parseInt(data.depth);
        for (ViewMultilevelEntity.Data data1 : allGroupListCopy) {
            int child = Integer.parseInt(data1.depth);
            if (child > father) {
                if (data1.parent_id.equals(data.group_id)) {
                    childList.add(data1);
                }
            }
        }
        for (ViewMultilevelEntity.Data data1 : childList) {
            TreeNode childNode = new TreeNode(data1);
            childNode.setLevel(Integer.parseInt(data1.depth));
            if (!isStore(data1)) {
                getChildList(data1, childNode, channel_list);
            } else {
                childNode.setIsExpired(data1.is_widget_expired);
                if (data1.isSelect) {
                    channel_list.add(childNode);
                }
                hasDevice = true;
            }
            if (!(!isStore(data1) && childNode.getChildren().isEmpty())) {
                parent.addChild(childNode);
            }
        }

    }

    /**
     * Only an is_store value of "1" marks a store, a leaf of the tree.
     */
    private boolean isStore(ViewMultilevelEntity.Data data) {
        return data != null && "1".equals(data.is_store);
    }


    /**
     * True only when targetGroup is set and some previous-page store has the same store_id.
     */
    private boolean isExitInPrepageList(FaceDeviceStoreEntity.FaceStoreBean device) {
        if (!targetGroup) {
            return false;
        }
        if (prePageSelectStoreList == null || prePageSelectStoreList.isEmpty()) {
            return false;
        }
        for (CusStoreList chooseBean : prePageSelectStoreList) {
            if (chooseBean.store_id.equals(device.store_id)) {
                return true;
            }
        }
        return false;
    }

    private void setUnSelect() {
        tv_select_all.setText(getString(R.string.comm_select_week3));
    }

    private void setSelect() {
        tv_select_all.setText(getString(R.string.comm_select_week2));
    }

    public boolean isChooseAll() {
        return all_choose_flag;
    }

    /**
     * Does nothing before the tree exists or when there are no stores. Otherwise it toggles: when
     * all are checked it unchecks the whole tree and clears isSelect on stores matching the search
     * text, else it checks all and sets those flags. Stores outside the search keep their flags.
     */
    public void changeAllBtn() {
        if (treeView != null) {
            if (allList == null) {
                return;
            }
            if (allList.size() == 0)
                return;

            String search = ((CusChooseGroupStoreDeviceActivity) getActivity()).commSearchbar.getText().toString().trim();

            if (all_choose_flag) {
                treeView.deselectAll();
                if (allList != null) {
                    for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
                        if (device.store_name.contains(search)) {
                            device.isSelect = false;
                        }
                    }
                }
                all_choose_flag = false;
                setSelect();
            } else {
                treeView.selectAll();
                if (allList != null) {
                    for (FaceDeviceStoreEntity.FaceStoreBean device : allList) {
                        if (device.store_name.contains(search)) {
                            device.isSelect = true;
                        }
                    }
                }
                all_choose_flag = true;
                setUnSelect();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the select-all button routes to changeAllBtn.
        if (v.getId() == R.id.tv_select_all) {
            changeAllBtn();
        }
    }

}
