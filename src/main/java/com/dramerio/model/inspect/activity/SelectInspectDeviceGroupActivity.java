/*
 * Lets the user pick inspection device groups from a server list and hands the choice back to the
 * calling activity. onCreate reads the preselected groups and the mode flags from the intent, sets
 * up the views and starts the request. The success callback fills allList, marking each item's
 * isSelect from the preselected list, and buildTree then draws one tree node per group whose name
 * matches the search text. The isSelect flags in allList are the shared selection state: tree
 * clicks and the select-all control write them, and the title-bar right action reads them to build
 * the result. setSelect and setUnSelect keep all_choose_flag and the select-all label in step.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceGroupEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class SelectInspectDeviceGroupActivity extends BaseTitleBarActivity implements View.OnClickListener {
    /**
     * Key used both ways: the caller passes the preselected ArrayList under it, and the result
     * carries an ArrayList in multi-choice mode but a single ItemBean in single-choice mode.
     */
    public static final String EXTRA_LIST = "EXTRA_LIST";
    /**
     * Result key for the comma-joined, de-duplicated store ids of every channel in the selected
     * groups.
     */
    public static final String EXTRA_LIST_ALL_GROUP_STOREIDS = "EXTRA_LIST_ALL_GROUP_STOREIDS";

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    private TextView tv_select_all;
    /**
     * True only when every entry of allList is selected; it picks the select-all label and decides
     * whether a tap on it selects or clears.
     */
    private boolean all_choose_flag = false;

    /**
     * Replaced in onCreate by the intent extra, which can be null; isExitInPrepageList allows for
     * that and matches entries by device_group_id.
     */
    ArrayList<InspectDeviceGroupEntity.ItemBean> preSelectList = new ArrayList<>();
    /**
     * Groups that can be shown. Outside detail mode it holds groups with at least one unexpired
     * channel; in detail mode it holds only preselected groups.
     */
    public ArrayList<InspectDeviceGroupEntity.ItemBean> allList = new ArrayList<>();

    /**
     * When equal to InspectComm.TYPE_DETAIL, the confirm button and select-all control are hidden
     * and the tree factory gets false.
     */
    int ifAddTaskType;
    /**
     * Defaults to true when the caller sends no "issupportmorestore" extra.
     */
    public boolean isMoreChoose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preSelectList = (ArrayList<InspectDeviceGroupEntity.ItemBean>) getIntent().getSerializableExtra(EXTRA_LIST);
        isMoreChoose = getIntent().getBooleanExtra("issupportmorestore", true);
        ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);

        // initView must run before any tree build, because buildTree adds views to viewGroup and
        // setSelect/setUnSelect write to tv_select_all.
        setContentView(R.layout.activity_select_device_group);
        initView();
        root = TreeNode.root();
        requestData();

        // setTreeData checks commSearchbar for null, so a rebuild still works if it runs before
        // this assignment.
        searchBar();
    }

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (commSearchbar != null) {
                    // The clear icon is shown only for a focusable field with text.
                    if (commSearchbar.isFocusable()) {
                        commSearchbar.setClearIconVisible(s.length() > 0);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change drops the old views and root and rebuilds the tree. An empty
                // key matches every non-empty name; otherwise the text is trimmed, so " B1 "
                // filters by "B1".
                if (s.length() == 0) {
                    viewGroup.removeAllViews();
                    root = null;
                    treeView = null;
                    root = TreeNode.root();
                    buildTree("");
                } else {
                    if (s != null) {
                        viewGroup.removeAllViews();
                        root = null;
                        treeView = null;
                        root = TreeNode.root();
                        buildTree(s.toString().trim());
                    }
                }
            }
        });
        // Setting empty text fires afterTextChanged, so clearing restores the full list.
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        // Dropping focus lets the focus listener close the keyboard; emptying the text rebuilds
        // the unfiltered tree.
        commSearchbar_cancel.setOnClickListener((v) -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            commSearchbar.setText("");
        });
        // Runs 100 ms later on the view's message queue to focus the field, open the keyboard and
        // show cancel.
        commSearchbar.postDelayed(() -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, SelectInspectDeviceGroupActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
        }, 100);
        commSearchbar.setOnFocusChangeListener((view, b) -> {
            if (b) {
                KeyBoardUtils.openKeybord(commSearchbar, SelectInspectDeviceGroupActivity.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, SelectInspectDeviceGroupActivity.this);
            }
        });
        // Returns false so the field still handles the touch normally after focus is forced.
        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, SelectInspectDeviceGroupActivity.this);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });

        // Filtering already happens on each text change, so these IME actions or an Enter key-down
        // only drop focus and close the keyboard; returning false leaves default handling in
        // place.
        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, this);
            }

            return false;
        });
    }


    private void requestData() {
        // The loading view stays until either callback hides it.
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("all_group", "1");
        nameValueUtils.put("is_links", "1");
        nameValueUtils.put("widget_id", "1000055");
        InspectManager.getInstance().requestInspectDeviceGroupPage(nameValueUtils, new BaseIF<InspectDeviceGroupEntity>() {
            @Override
            public void onSuccess(InspectDeviceGroupEntity result) {
                hideViewStubLoading();
                // With no items, allList and the tree are left as they were, and the label follows
                // whatever all_choose_flag already held (false on first load).
                if (result != null && result.data != null && result.data.items != null && !result.data.items.isEmpty()) {
                    // Starts as true; any kept group that is not preselected clears it.
                    all_choose_flag = true;

                    allList.clear();
                    for (InspectDeviceGroupEntity.ItemBean bean : result.data.items) {

                        // Expired channels are removed first, and a group left with no channels is
                        // skipped and has no effect on the flag.
                        if (ifAddTaskType != InspectComm.TYPE_DETAIL) {
                            filterWidgetNoOpen(bean);
                            if (bean.device_channels != null && !bean.device_channels.isEmpty()) {
                                bean.isSelect = isExitInPrepageList(bean);
                                if (!bean.isSelect) {
                                    all_choose_flag = false;
                                }
                                allList.add(bean);
                            } else {
                                //判单不显示
                                continue;
                            }
                        } else {
                            // In detail mode only preselected groups are kept, but a group that is
                            // not preselected still clears the flag although it is not shown.
                            bean.isSelect = isExitInPrepageList(bean);
                            if (!bean.isSelect) {
                                all_choose_flag = false;
                            } else {
                                allList.add(bean);
                            }
                        }
                    }

                    // The tree is rebuilt only when items arrived, using the current search text.
                    setTreeData();

                }
                if (all_choose_flag) {
                    setSelect();
                } else {
                    setUnSelect();
                }
            }

            // Replaces device_channels with a new list that keeps only channels whose
            // is_widget_expired equals "0"; null or other values are dropped, and a null list
            // stays null.
            private void filterWidgetNoOpen(InspectDeviceGroupEntity.ItemBean bean) {
                if (bean != null) {
                    ArrayList<InspectDeviceGroupEntity.DeviceBean> deviceBeans = new ArrayList<InspectDeviceGroupEntity.DeviceBean>();
                    if (bean.device_channels != null) {
                        for (InspectDeviceGroupEntity.DeviceBean devicebean : bean.device_channels) {
                            if ("0".equals(devicebean.is_widget_expired)) {
                                deviceBeans.add(devicebean);
                            }
                        }
                        bean.device_channels = deviceBeans;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure only the loading view is hidden; allList and the tree keep their
                // earlier contents.
                hideViewStubLoading();
            }
        });
    }

    /**
     * Container that each rebuild empties and then refills with the new tree view.
     */
    private RelativeLayout viewGroup;
    /**
     * Replaced with a new root and TreeView on every rebuild; stays null until the first build.
     */
    private TreeView treeView;
    private TreeNode root;

    private void initView() {
        viewGroup = findViewById(R.id.container);

        tv_select_all = findViewById(R.id.tv_select_all);
        tv_select_all.setOnClickListener(this);
        tv_select_all.setVisibility(isMoreChoose ? View.VISIBLE : View.GONE);
        // The control shows only in multi-choice mode and when ifAddTaskType is not 1.
        tv_select_all.setVisibility(ifAddTaskType == InspectComm.TYPE_DETAIL || !isMoreChoose ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleBar, TextView left, TextView rightView) {
        super.onChangedTitleBarStyle(titleBar, left, rightView);
        titleBar.setText(R.string.inspect_add_str13);
        rightView.setText(R.string.comm_select_assignor2);
        // Confirm is hidden in detail mode, so no result can be returned through this path there.
        rightView.setVisibility(ifAddTaskType == InspectComm.TYPE_DETAIL ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View rightView) {
        super.onTitleBarClickRight(rightView);
        // Reads selection from allList, not the tree, so groups hidden by the current search still
        // count.
        ArrayList<InspectDeviceGroupEntity.ItemBean> selectlist = new ArrayList<>();
        if (allList != null) {
            for (InspectDeviceGroupEntity.ItemBean bean : allList) {
                if (bean.isSelect) {
                    selectlist.add(bean);
                }
            }
        }

        // With nothing selected, a toast is shown and the screen stays open.
        if (selectlist.isEmpty()) {
            Toast.makeText(getApplication(), R.string.inspect_add_str14, Toast.LENGTH_SHORT).show();
            return;
        }


        String deviceGroupStoreIds = getAllDeviceGroupStoreIds(selectlist);
        Intent data = new Intent();
        data.putExtra(EXTRA_LIST, selectlist);
        data.putExtra(EXTRA_LIST_ALL_GROUP_STOREIDS, deviceGroupStoreIds);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Store ids go into a HashSet so repeats appear once, then are joined with commas in the set's
     * iteration order. Example: channels with store ids s1, s2 and s2 give "s1,s2" or "s2,s1"; an
     * empty selection gives "".
     */
    private String getAllDeviceGroupStoreIds(ArrayList<InspectDeviceGroupEntity.ItemBean> selectlist) {
        StringBuilder idbuilder = new StringBuilder();
        HashSet<String> ids = new HashSet<>();
        if (selectlist != null && !selectlist.isEmpty()) {
            for (InspectDeviceGroupEntity.ItemBean item : selectlist) {
                for (InspectDeviceGroupEntity.DeviceBean devicebean : item.device_channels) {
                    ids.add(devicebean.store_id);
                }
            }

        }

        if (selectlist != null && !selectlist.isEmpty()) {
            Iterator<String> iterator = ids.iterator();
            while (iterator.hasNext()) {
                String value = iterator.next();
                idbuilder.append(value);
                idbuilder.append(",");
            }
        }

        // Removes the trailing comma left by the loop.
        if (idbuilder.length() > 0) {
            idbuilder.deleteCharAt(idbuilder.length() - 1);
        }

        return idbuilder.toString();
    }

    /**
     * Rebuilds with the current search text so a reload keeps the user's filter.
     */
    private void setTreeData() {
        viewGroup.removeAllViews();
        root = TreeNode.root();
        buildTree(commSearchbar != null ? commSearchbar.getText().toString().trim() : "");
    }


    /**
     * Each match becomes a childless level-0 node, so the click callback's leaf check holds.
     * String.contains is case-sensitive, and groups with empty or null names are never shown.
     */
    private void buildTree(String searchkey) {
        ArrayList<TreeNode> preselectList = new ArrayList<>();
        if (allList != null && !allList.isEmpty()) {

            for (InspectDeviceGroupEntity.ItemBean bean : allList) {
                //筛选搜索关键字
                if (!TextUtils.isEmpty(bean.device_group_name) && bean.device_group_name.contains(searchkey)) {
                    TreeNode firstNode = new TreeNode(bean);
                    firstNode.setLevel(0);

                    if (bean.isSelect) {
                        preselectList.add(firstNode);
                    }

                    root.addChild(firstNode);


                }
            }

        }

        // Detail mode always passes false to the factory, whatever isMoreChoose holds.
        treeView = new TreeView(root, SelectInspectDeviceGroupActivity.this, new MyNodeViewFactory(ifAddTaskType == InspectComm.TYPE_DETAIL ? false : isMoreChoose));
        treeView.setCallBack(callback);
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);

        // Selection is restored after the views exist, and without callbacks, so allList and
        // all_choose_flag are not rewritten during the rebuild.
        treeView.expandAll();

        //默认选择已选设备组
        for (TreeNode bean : preselectList) {
            treeView.selectNodeWithNoCallback(bean);
        }


        if (treeView != null && treeView.getView() != null) {
            // Scrolling the tree drops search focus and closes the keyboard; returning false lets
            // the tree still scroll.
            treeView.getView().setOnTouchListener((view1, event) -> {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_HOVER_MOVE) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, SelectInspectDeviceGroupActivity.this);
                }
                return false;
            });
        }
    }

    /**
     * Linear scan by device_group_id; false for a null or empty preselected list.
     */
    private boolean isExitInPrepageList(InspectDeviceGroupEntity.ItemBean bean) {
        if (preSelectList != null && !preSelectList.isEmpty()) {
            for (InspectDeviceGroupEntity.ItemBean item : preSelectList) {
                if (item.device_group_id.equals(bean.device_group_id)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Called by the tree when a node's selection changes.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {

        @Override
        public void callback(boolean isSelect, TreeNode t) {
            // Only leaf nodes holding an ItemBean are handled; other nodes are ignored.
            if (t != null && t.getChildren().isEmpty() && t.getValue() instanceof InspectDeviceGroupEntity.ItemBean) {
                if (allList != null) {
                    if (isMoreChoose) {
                        //多选
                        for (InspectDeviceGroupEntity.ItemBean bean : allList) {
                            // Only the first allList entry with the same device_group_id is
                            // updated.
                            if (bean.device_group_id.equals(((InspectDeviceGroupEntity.ItemBean) t.getValue()).device_group_id)) {
                                bean.isSelect = isSelect;
                                break;
                            }
                        }

                        // Recomputed over the whole allList, including groups hidden by the
                        // search, so the label reflects every group.
                        all_choose_flag = true;
                        for (InspectDeviceGroupEntity.ItemBean bean : allList) {
                            if (!bean.isSelect) {
                                all_choose_flag = false;
                                break;
                            }
                        }

                        if (all_choose_flag) {
                            setSelect();
                        } else {
                            setUnSelect();
                        }

                    } else {
                        //单选
                        Intent data = new Intent();
                        // Single choice finishes at once with one ItemBean and no store-id extra.
                        data.putExtra(EXTRA_LIST, (InspectDeviceGroupEntity.ItemBean) t.getValue());
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_all) {
            // A tap before the first tree build does nothing.
            if (treeView == null) {
                return;
            }

            // Both branches change only the tree's visible nodes and the allList entries whose
            // names contain the current search text. Example: with groups "B1" and "C1" and search
            // "B", selecting all marks only B1, while setSelect still sets the flag to true.
            if (all_choose_flag) {
                //全选状态，点击取消全选
                setUnSelect();

                treeView.deselectAll();
                String searchKey = commSearchbar.getText().toString().trim();
                if (allList != null) {
                    for (InspectDeviceGroupEntity.ItemBean bean : allList) {
                        if (!TextUtils.isEmpty(bean.device_group_name) && bean.device_group_name.contains(searchKey)) {
                            bean.isSelect = false;
                        }
                    }
                }


            } else {
                //非全选状态，点击全选
                setSelect();


                treeView.selectAll();
                String searchKey = commSearchbar.getText().toString().trim();
                for (InspectDeviceGroupEntity.ItemBean bean : allList) {
                    if (!TextUtils.isEmpty(bean.device_group_name) && bean.device_group_name.contains(searchKey)) {
                        bean.isSelect = true;
                    }
                }
            }
        }
    }

    /**
     * Clears the flag and shows the unchecked label and square icon.
     */
    private void setUnSelect() {
        all_choose_flag = false;
        tv_select_all.setText(getString(R.string.comm_select_week2));
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.img_normal_squre), null);
    }

    /**
     * Sets the flag and shows the checked label and square icon.
     */
    private void setSelect() {
        all_choose_flag = true;
        tv_select_all.setText(getString(R.string.comm_select_week3));
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.img_checked_squre), null);
    }

}
