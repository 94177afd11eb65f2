/*
 * Bottom-sheet dialog that lets the user pick one or several stores from a group hierarchy fetched
 * from the server, and reports the chosen ids and names through ICallBack. The setters must run
 * before the dialog is first shown, because onCreate reads them. initView parses the preselected
 * and excluded ids, then requestStoreByWidget may load a store filter before chaining into
 * requestStoreData, which fills allGroupList. buildTree turns that list into a TreeView filtered
 * by the search text and runs again on every text change. The isSelect flags on the list entries
 * carry the selection across rebuilds, and sureAction or the single-select callback read them to
 * produce the result.
 */
package com.dramerio.staff.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.http.manager.ViewManager;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;
import com.dramerio.staff.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Single-select mode, the default, hides the select-all label and the button row, and finishes as
 * soon as a store is tapped; multi-select waits for the confirm button.
 */
public class ChooseCommonStoraDialog extends BaseDialog {
    /**
     * Compared with each item's has_device when check_device is set; only matching stores enter
     * the filter list.
     */
    private static final String HAS_DEVICE = "1";// 需筛选门店已绑定设备

    /**
     * Values for setWith_module, sent unchanged as the with_module request parameter when
     * non-empty.
     */
    public static final String WITH_MODULE_EVALUATION = "1";// 考评模块
    public static final String WITH_MODULE_EVENT = "2";// 事件模块
    public static final String WITH_MODULE_Cheliu = "3";// 车流模块
    public static final String WITH_MODULE_Dianjian = "4";// 点检模块
    public static final String WITH_MODULE_Kaopingrenwu = "5";// 考评任务模块
    /**
     * Value for setWith_expired_widget, sent as the with_expired_widget request parameter.
     */
    public static final String WITH_expired_widget = "1";// 需筛选门店的组件是否到期

    private TextView cancel_tv;
    private TextView sure_tv;
    private ImageView close_iv;
    private LinearLayout btn_ll;
    /**
     * True when every relevant entry is selected; it drives the select-all label text and icon,
     * and decides whether tapping the label selects or clears.
     */
    private boolean all_choose_flag = false;
    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;
    /**
     * When true in multi-select and storeIds is empty, every store is selected once the list
     * loads.
     */
    private boolean isMoreAllSelect = false;

    /**
     * Comma-separated ids to preselect, e.g. "12,34" becomes storeidList [12, 34]; it is parsed
     * only in initView, so it must be set before showing.
     */
    private String storeIds = "";
    private ArrayList<String> storeidList = new ArrayList<>();


    /**
     * Flat list of every group and of every store that passed the filters, in server order; its
     * isSelect flags are the selection state read by sureAction.
     */
    private ArrayList<ViewMultilevelEntity.Data> allGroupList = new ArrayList<>();
    /**
     * Subset of allGroupList visible for the current keyword; buildTree refills it, and
     * getChildList searches it for children.
     */
    private ArrayList<ViewMultilevelEntity.Data> allGroupListCopy = new ArrayList<>();
    /**
     * Zero or below disables the limit; sureAction compares the selected count against it.
     */
    private int mMaxChooseCount = -1;//门店选择数量，默认无限制


    public void setMoreSelect(boolean moreSelect) {
        isMoreSelect = moreSelect;
    }

    /**
     * False means single select.
     */
    private boolean isMoreSelect = false;




    /**
     * Maps a store id to its is_widget_expired value from the filter request; the value is copied
     * onto the matching store entry.
     */
    private HashMap<String, String> allFilterStoreStateMap = new HashMap<>();

    public void setMoreAllSelect(boolean moreAllSelect) {
        isMoreAllSelect = moreAllSelect;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }


    /**
     * Null means no id filter. Once non-null, only stores whose group_id it contains are listed,
     * so an empty list hides every store. requestStoreByWidget replaces it whenever widget_id or
     * check_device is set.
     */
    private ArrayList<String> allFilterStoreIds;

    public void setAllFilterStoreIds(ArrayList<String> allFilterStoreIds) {
        this.allFilterStoreIds = allFilterStoreIds;
    }

    /**
     * If either widget_id or check_device is non-empty, requestStoreByWidget fetches the filter
     * list before the store list.
     */
    public String widget_id;

    public void setWidget_id(String widget_id) {
        this.widget_id = widget_id;
    }

    public String with_module;

    public void setWith_module(String with_module) {
        this.with_module = with_module;
    }

    public String with_expired_widget;

    public void setWith_expired_widget(String with_expired_widget) {
        this.with_expired_widget = with_expired_widget;
    }

    /**
     * When non-empty, only stores reported with has_device equal to HAS_DEVICE are kept.
     */
    public String check_device;

    public void setCheck_device(String check_device) {
        this.check_device = check_device;
    }


    /**
     * Comma-separated ids to hide; initView parses them into mExcludeStoreIdList.
     */
    private String excludeStoreIds;
    private ArrayList<String> mExcludeStoreIdList = new ArrayList<>();

    public void setExcludeStoreIds(String excludeStoreIds) {
        this.excludeStoreIds = excludeStoreIds;
    }


    public void setmMaxChooseCount(int mMaxChooseCount) {
        this.mMaxChooseCount = mMaxChooseCount;
    }

    public ChooseCommonStoraDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        // The back key dismisses by default; setCanceled can change this.
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_choose_store);
        // initView binds the views and starts the load, so initListener must come after it to find
        // the bound views.
        initView();
        initData();
        initListener();
    }


    private LinearLayout mNoAvailableView;
    private ViewGroup viewGroup;
    private TreeNode root;
    private TreeView treeView;
    private TextView tv_select_all;

    private void initView() {
        cancel_tv = (TextView) findViewById(R.id.cancel_tv);
        sure_tv = (TextView) findViewById(R.id.sure_tv);
        close_iv = (ImageView) findViewById(R.id.close_iv);
        btn_ll = (LinearLayout) findViewById(R.id.btn_ll);
        // The preselected ids are only appended here, never cleared first.
        if (!TextUtil.isEmpty(storeIds)) {
            String[] storeid = storeIds.split(",");
            if (storeid != null) {
                for (String id : storeid) {
                    storeidList.add(id);
                }
            }
        }

        getStoreIdFunc(excludeStoreIds, mExcludeStoreIdList);


        viewGroup = (RelativeLayout) findViewById(R.id.container);
        tv_select_all = findViewById(R.id.tv_select_all);
        mNoAvailableView = findViewById(R.id.nav_noavailableview);
        // In single-select, the select-all label and the confirm/cancel row are hidden.
        if (!isMoreSelect) {
            tv_select_all.setVisibility(View.GONE);
            btn_ll.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.iv_none)).setImageResource(AppMgrUtils.getInstance().getNoneLogoID());
        // root must exist before the request, whose callbacks rebuild the tree. setTreeData reads
        // commSearchbar, which searchBar binds right after this call starts the request.
        root = TreeNode.root();
        requestStoreByWidget();
        searchBar();
    }

    /**
     * Every clickable view routes into clickfunc, which switches on the view id.
     */
    private void initListener() {
        cancel_tv.setOnClickListener(this::clickfunc);
        sure_tv.setOnClickListener(this::clickfunc);
        close_iv.setOnClickListener(this::clickfunc);
        tv_select_all.setOnClickListener(this::clickfunc);
    }

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text and the field is focusable.
                if (commSearchbar != null) {
                    if (commSearchbar.isFocusable()) {
                        commSearchbar.setClearIconVisible(s.length() > 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit throws away the current tree and rebuilds it from allGroupList with
                // the trimmed text, so selection survives only through the isSelect flags on the
                // entries.
                if (s != null) {
                    viewGroup.removeAllViews();
                    root = null;
                    treeView = null;
                    root = TreeNode.root();
                    buildTree(s.toString().trim());
                }
            }
        });

        // Clearing the text goes through afterTextChanged, which rebuilds the full tree with an
        // empty keyword.
        commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));
        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        // Hides the cancel label, drops focus, which closes the keyboard through the focus
        // listener, and empties the search.
        commSearchbar_cancel.setOnClickListener((v) -> {
            commSearchbar_cancel.setVisibility(View.GONE);
            commSearchbar.clearFocus();
            commSearchbar.setText("");
        });

        commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            } else {
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            }
        });

        // Returning false lets the EditText still handle the touch after focus and the keyboard
        // are forced.
        commSearchbar.setOnTouchListener((v, event) -> {
            commSearchbar.setFocusable(true);
            commSearchbar.setFocusableInTouchMode(true);
            commSearchbar.requestFocus();
            KeyBoardUtils.openKeybord(commSearchbar, mContext);
            commSearchbar_cancel.setVisibility(View.VISIBLE);
            return false;
        });

        // isSearch stays false, so the editor's default action handling still runs. These actions
        // only hide the keyboard and drop focus, because filtering already happens on each text
        // change.
        commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearch = false;
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                commSearchbar.clearFocus();
                KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            }
            return isSearch;
        });


    }

    /**
     * Clears the given list and fills it from a comma-separated string; an empty or null string
     * leaves it empty. For example, "5,7" yields [5, 7].
     */
    private void getStoreIdFunc(String storeIds, ArrayList<String> storeidList) {
        if (storeidList == null) {
            storeidList = new ArrayList<>();
        } else {
            storeidList.clear();
        }
        if (!TextUtils.isEmpty(storeIds)) {
            String[] storeid = storeIds.split(",");
            if (storeid != null && storeid.length > 0) {
                for (String id : storeid) {
                    storeidList.add(id);
                }
            }
        }
    }

    private void requestStoreByWidget() {
        //需筛选组件
        allFilterStoreStateMap.clear();
        // With neither a widget nor a device filter, the caller's allFilterStoreIds, possibly
        // null, is kept and the store list is requested directly.
        if (TextUtils.isEmpty(widget_id) && TextUtils.isEmpty(check_device)) {
            requestStoreData();//请求门店列表
        } else {
            // Replaced by a fresh empty list, so a failed or empty response leaves a non-null
            // empty filter, and requestStoreData then hides every store.
            allFilterStoreIds = new ArrayList<>();
            NameValueUtils nameValueUtils = new NameValueUtils();
            // Sends type=just_id plus each optional parameter that is non-empty.
            nameValueUtils.put("type", "just_id");
            if (!TextUtils.isEmpty(widget_id)) {
                nameValueUtils.put("widget_id", widget_id);
            }

            if (!TextUtils.isEmpty(with_expired_widget)) {
                nameValueUtils.put("with_expired_widget", with_expired_widget);
            }

            if (!TextUtils.isEmpty(with_module)) {
                nameValueUtils.put("with_module", with_module);
            }

            if (!TextUtils.isEmpty(check_device)) {
                nameValueUtils.put("check_device", check_device);
            }

            StoreManager.getInstance().getGroupStoreAll(nameValueUtils, new BaseIF<GroupStoreAllEntity>() {
                @Override
                public void onSuccess(GroupStoreAllEntity entity) {
                    if (entity != null && entity.data != null && entity.data.items != null && !entity.data.items.isEmpty()) {
                        for (GroupStoreAllEntity.Data data : entity.data.items) {
                            //需筛选门店已绑定设备，添加到filterStoreList
                            if (!TextUtils.isEmpty(check_device)) {
                                if (HAS_DEVICE.equals(data.has_device)) {
                                    allFilterStoreIds.add(data.store_id);
                                    allFilterStoreStateMap.put(data.store_id, data.is_widget_expired);
                                }
                            } else { //不筛选设备
                                allFilterStoreIds.add(data.store_id);
                                allFilterStoreStateMap.put(data.store_id, data.is_widget_expired);
                            }
                        }
                    } else {
                        // An empty result only shows a toast; the store list is still requested.
                        Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
                        toast.setText(R.string.comm_no_store_widget);
                        toast.show();
                    }
                    // Both outcomes chain into requestStoreData, so the filter is in place before
                    // the tree is built.
                    requestStoreData();//请求门店列表
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    requestStoreData();//请求门店列表
                }
            });
        }
    }


    /**
     * Loads the flat group hierarchy. Non-store groups are always kept; a store is dropped when it
     * is absent from allFilterStoreIds or listed in mExcludeStoreIdList.
     */
    private void requestStoreData() {
        ViewManager.getInstance().requestUserGroup(new BaseIF<ViewMultilevelEntity>() {
            @Override
            public void onSuccess(ViewMultilevelEntity entity) {
                // An empty or null response leaves allGroupList as it was, but the tree is still
                // rebuilt below.
                if (entity != null && entity.data != null && !entity.data.isEmpty()) {
                    allGroupList.clear();
                    if (isMoreSelect) {// 多选
                        // Starts true and is cleared by any kept store that is not preselected; if
                        // no store is kept, it stays true.
                        all_choose_flag = true;
                        for (ViewMultilevelEntity.Data data : entity.data) {
                            if (isStore(data)) {
                                if (allFilterStoreIds != null && !allFilterStoreIds.contains(data.group_id)) {
                                    continue;
                                }
                                // 需排除
                                if (mExcludeStoreIdList.size() > 0 && mExcludeStoreIdList.contains(data.group_id)) {
                                    continue;
                                }

                                // Multi-select sets isSelect from storeidList, overriding the
                                // value the entry came with.
                                data.isSelect = isExitInPrepageGroupList(data);//是否已经选中
                                if (!data.isSelect) {//存在店铺结构中是否有一个未选中
                                    all_choose_flag = false;
                                }

                                data.is_widget_expired = allFilterStoreStateMap.get(data.group_id);
                            }
                            allGroupList.add(data);
                        }
                    } else {// 单选
                        // Single-select does not set isSelect here.
                        for (ViewMultilevelEntity.Data data : entity.data) {
                            if (isStore(data)) {
                                if (allFilterStoreIds != null && !allFilterStoreIds.contains(data.group_id)) {
                                    continue;
                                }


                                // 需排除
                                if (mExcludeStoreIdList.size() > 0 && mExcludeStoreIdList.contains(data.group_id)) {
                                    continue;
                                }
                                data.is_widget_expired = allFilterStoreStateMap.get(data.group_id);
                            }
                            allGroupList.add(data);
                        }
                    }
                }
                // The tree is built before selectAllFun, which needs treeView.
                setTreeData();

                // Auto select-all applies only when nothing was preselected.
                if (isMoreAllSelect && isMoreSelect && TextUtils.isEmpty(storeIds)) {
                    selectAllFun();
                }

                // Syncs the select-all label with the flag computed above or set by selectAllFun.
                if (all_choose_flag) {
                    setSelect();

                } else {
                    setUnSelect();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // The tree is built from whatever allGroupList already holds, which is empty on
                // the first load, so the empty view shows.
                setTreeData();
            }
        });
    }


    /**
     * True when the entry's group_id was among the preselected storeIds.
     */
    private boolean isExitInPrepageGroupList(ViewMultilevelEntity.Data data) {
        if (data != null) {
            if (storeidList.contains(data.group_id)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Rebuilds from scratch with the current search text, so a load that arrives after typing
     * still applies the keyword.
     */
    private void setTreeData() {
        viewGroup.removeAllViews();
        root = TreeNode.root();
        buildTree(commSearchbar.getText().toString().trim());
    }

    /**
     * A store is an entry whose is_store is "1"; every other entry is treated as a grouping node.
     */
    private boolean isStore(ViewMultilevelEntity.Data data) {
        if (data != null && "1".equals(data.is_store)) {
            return true;
        }
        return false;
    }

    /**
     * Stores are kept when their name contains keyword, and an empty keyword keeps every store.
     * All groups are copied, then pruned while the tree is built, so only groups that end up with
     * store descendants appear.
     */
    private void buildTree(String keyword) {
        ArrayList<TreeNode> selectNodeList = new ArrayList<>();
        if (allGroupList != null && !allGroupList.isEmpty()) {
            mNoAvailableView.setVisibility(View.GONE);

            boolean exit = false;
            allGroupListCopy.clear();
            for (ViewMultilevelEntity.Data data : allGroupList) {
                if (isStore(data)) {
                    if (isStore(data) && data.group_name.contains(keyword)) {
                        exit = true;
                        allGroupListCopy.add(data);
                    }
                } else {
                    allGroupListCopy.add(data);
                }
            }

            // The empty view reflects whether any store matched, even when groups exist.
            if (!exit) {
                mNoAvailableView.setVisibility(View.VISIBLE);
            } else {
                mNoAvailableView.setVisibility(View.GONE);
            }


            // Depth "1" entries are the roots. With keyword "abc", a top group holding stores
            // "abc1" and "x" gets one child and is kept, while a top group holding only "x" gets
            // none and is dropped.
            ArrayList<ViewMultilevelEntity.Data> firstlevel = new ArrayList<>();
            ArrayList<ViewMultilevelEntity.Data> rooms = allGroupListCopy;
            for (ViewMultilevelEntity.Data entry : rooms) {
                if ("1".equals(entry.depth)) {
                    firstlevel.add(entry);
                }
            }
            for (ViewMultilevelEntity.Data data : firstlevel) {
                TreeNode node = new TreeNode(data);
                node.setLevel(0);
                if (!isStore(data)) {
                    getChildList(data, node, selectNodeList);
                }
                if (isStore(data) || !node.getChildren().isEmpty()) {
                    // Stores whose data is already selected are collected here (their groups follow
                    // them) and reselected after expandAll without firing the callback. This keeps
                    // selection across a search rebuild, and in single-select it avoids dealResult
                    // closing the dialog during a rebuild.
                    if (data.isSelect && isStore(data)) {
                        selectNodeList.add(node);
                    }
                    root.addChild(node);
                }
            }
        } else {
            mNoAvailableView.setVisibility(View.VISIBLE);
        }

        // A new TreeView is created on each rebuild, and MyNodeViewFactory is given the select
        // mode.
        treeView = new TreeView(root, mContext, new MyNodeViewFactory(isMoreSelect));
        treeView.setCallBack(callback);
        final View view = treeView.getView();
        // 铺满容器
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        viewGroup.addView(view);

        // 全部展开
        treeView.expandAll();
        //校验选中效果
        for (TreeNode node : selectNodeList) {
            treeView.selectNodeWithNoCallback(node);
        }

        // Dragging the list drops search focus and hides the keyboard; returning false leaves
        // scrolling to the tree.
        if (treeView != null && treeView.getView() != null) {
            treeView.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE || event.getAction() == MotionEvent.ACTION_MOVE) {
                        commSearchbar.clearFocus();
                        KeyBoardUtils.closeKeybord(commSearchbar, mContext);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Recursively attaches the entries of allGroupListCopy that are deeper than data and whose
     * parent_id equals its group_id; depth must parse as an integer. The level is depth minus one,
     * so a depth 3 store sits at level 2. A child joins node only if it is a store or ended up
     * with children, and selected stores go into selectNodeList.
     */
    public void getChildList(ViewMultilevelEntity.Data data, TreeNode node, ArrayList<TreeNode> selectNodeList) {
        ArrayList<ViewMultilevelEntity.Data> childList = new ArrayList<>();
        int currentDepth = Integer.parseInt(data.depth);
        for (ViewMultilevelEntity.Data entry : allGroupListCopy) {
            if (Integer.parseInt(entry.depth) > currentDepth && entry.parent_id.equals(data.group_id)) {
                childList.add(entry);
            }
        }
        for (ViewMultilevelEntity.Data child : childList) {
            TreeNode childNode = new TreeNode(child);
            childNode.setLevel(Integer.parseInt(child.depth) - 1);
            if (!isStore(child)) {
                getChildList(child, childNode, selectNodeList);
            }
            if (isStore(child) || !childNode.getChildren().isEmpty()) {
                if (child.isSelect && isStore(child)) {
                    selectNodeList.add(childNode);
                }
                node.addChild(childNode);
            }
        }
    }

    /**
     * The one flag controls both back-key dismissal and dismissal by touching outside.
     */
    public void setCanceled(boolean cancelOnBackKey) {
        setBackKeyToDismiss(cancelOnBackKey); //back按钮是否消失
        setCanceledOnTouchOutside(cancelOnBackKey);  // dialog以外的区域是否可点：
    }


    public void clickfunc(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            dismiss();
        } else if (id == R.id.close_iv) {
            KeyBoardUtils.closeKeybord(commSearchbar, mContext);
            dismiss();
        } else if (id == R.id.sure_tv) {
            sureAction();
        } else if (id == R.id.tv_select_all) {
            // Tapping while all are selected clears the selection; otherwise it selects all.
            if (all_choose_flag) {
                setUnSelect();
                treeView.deselectAll();
                // In the data, only stores matching the current keyword are cleared, matching the
                // visible tree; stores hidden by the keyword keep their flags.
                String keyword = commSearchbar.getText().toString().trim();
                if (allGroupList != null) {
                    for (ViewMultilevelEntity.Data data : allGroupList) {
                        if (isStore(data) && data.group_name.contains(keyword)) {
                            data.isSelect = false;
                        }
                    }
                }

            } else {
                selectAllFun();
            }
        }
    }


    /**
     * Collects the selected stores in allGroupList order as comma-joined ids and names.
     */
    private void sureAction() {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder storeName = new StringBuilder();
        int chooseCount = 0;//选中数量

        if (allGroupList != null) {
            for (ViewMultilevelEntity.Data data : allGroupList) {
                if (data.isSelect && isStore(data)) {
                    stringBuilder.append(data.group_id);
                    stringBuilder.append(",");
                    // Names stop being appended once the text reaches 50 characters. With
                    // 30-character names, the first brings it to 31, the second to 62, and later
                    // names are dropped, while every id is still kept and counted.
                    if (storeName.toString().length() < 50) {
                        storeName.append(data.group_name);
                        storeName.append(",");
                    }
                    chooseCount++;
                }
            }
        }


        // The limit is checked before any trimming or result; with mMaxChooseCount 3 and four
        // stores chosen, a toast shows and the dialog stays open.
        if (mMaxChooseCount > 0 && chooseCount > mMaxChooseCount) {
            Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
            toast.setText(String.format(mContext.getString(R.string.select_max_store_tip), mMaxChooseCount));
            toast.show();
            return;
        }

        // Drops the trailing commas; storeName is non-empty whenever ids are, because the first
        // name is appended at length 0.
        if (stringBuilder.toString().length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            storeName.deleteCharAt(storeName.length() - 1);
        }
        if (stringBuilder.toString().length() == 0) {
            Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_SHORT);
            toast.setText(R.string.select_store);
            toast.show();
            return;
        }
        dealResult(stringBuilder.toString(), storeName.toString());
    }

    /**
     * Delivers the result, then hides the keyboard and dismisses; sureAction and the single-select
     * tap both end here.
     */
    public void dealResult(String storeIds, String storeNames) {
        if (callBack != null) {
            callBack.onChoose(storeIds, storeNames);
        }
        KeyBoardUtils.closeKeybord(commSearchbar, mContext);
        dismiss();
    }

    /**
     * super.show() comes first, so onCreate has run and the window exists before its attributes
     * change. The height is eight ninths of the screen, e.g. 1920 px gives 1706 px, at full width
     * and anchored to the bottom.
     */
    public void showDialog() {
        super.show();
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 8.0f / 9.0f);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);//消除边距
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Selects every node in the tree and marks matching stores in the data; stores hidden by the
     * current keyword keep their flags.
     */
    private void selectAllFun() {
        setSelect();
        treeView.selectAll();
        String keyword = commSearchbar.getText().toString().trim();
        if (allGroupList != null) {
            for (ViewMultilevelEntity.Data data : allGroupList) {
                if (isStore(data) && data.group_name.contains(keyword)) {
                    data.isSelect = true;
                }
            }
        }
    }

    /**
     * Updates only the flag and the label; the tree and the data are left to the caller.
     */
    private void setUnSelect() {
        all_choose_flag = false;
        tv_select_all.setText(mContext.getString(R.string.choosestore_all));
        Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.img_normal_squre);
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    /**
     * Updates only the flag and the label to the all-selected state; the tree and the data are
     * left to the caller.
     */
    private void setSelect() {
        all_choose_flag = true;
        tv_select_all.setText(mContext.getString(R.string.choosestore_noall));
        Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.img_checked_squre);
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    private void initData() {

    }

    /**
     * TreeView calls this on selection changes; selectNodeWithNoCallback in buildTree bypasses it.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
        @Override
        public void callback(boolean isInitSelect, TreeNode node) {
            if (node.getValue() != null && node.getValue() instanceof ViewMultilevelEntity.Data) {
                ViewMultilevelEntity.Data data = (ViewMultilevelEntity.Data) node.getValue();
                // Writes the new state into the entry so rebuilds and sureAction see it; group
                // nodes get the flag too.
                data.isSelect = isInitSelect;
                if (!isMoreSelect) {
                    // In single-select, selecting a store finishes immediately with that store.
                    if (isStore(data) && isInitSelect) {
                        dealResult(data.group_id, data.group_name);
                    }
                }

                if (isMoreSelect) {
                    all_choose_flag = true;
                    // Every entry counts, groups included, so the label shows checked only when
                    // every kept entry is selected.
                    Iterator<ViewMultilevelEntity.Data> iterator = allGroupList.iterator();
                    while (iterator.hasNext()) {
                        ViewMultilevelEntity.Data entry = iterator.next();
                        if (!entry.isSelect) {
                            all_choose_flag = false;
                            break;
                        }
                    }
                    if (all_choose_flag) {
                        setSelect();
                    } else {
                        setUnSelect();
                    }
                }
            }
        }
    };

    /**
     * Receives comma-joined ids and names; when it is null, the dialog just closes.
     */
    private ICallBack callBack;

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    public interface ICallBack {
        void onChoose(String storeIds, String storeNames);
    }

}
