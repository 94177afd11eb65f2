/*
 * Lets the user pick the recipients of an event from a server list of users grouped by role, and
 * returns the picks to the calling screen. requestData fetches the users for the event id and
 * pre-marks those found in the incoming list. buildTree then turns allList into a two-level tree
 * of roles and users, filtered by the search text. Selection lives in each
 * EventDetailUserInfo.isSelect flag. The tree callback and the select-all toggle both write that
 * flag and keep all_choose_flag and the select-all label in step. The right title button collects
 * the selected rows as TreeBean items and finishes with RESULT_OK.
 */
package com.dramerio.model.event.activity;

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

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserRoleBean;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfo;
import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfoEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventDetailSendPersonActivityNew extends BaseTitleBarActivity implements View.OnClickListener {
    private TextView tv_select_all;
    /**
     * True only when every row of allList is selected, including rows hidden by the search filter.
     * It drives the select-all label and which branch onClick takes, and is written through
     * setSelect and setUnSelect.
     */
    private boolean all_choose_flag = false;
    /**
     * Stays null until a successful response with non-empty data. Each row is one user under one
     * role, so a user in two roles appears as two rows, each with its own isSelect.
     */
    public List<EventDetailUserInfo> allList;
    public static final String NORMAL_USER = "1";
    /**
     * Maps each role to its users whose display name matches the current filter. It keeps roles in
     * the order first seen in allList. Rows only share a group when UserRoleBean equality treats
     * beans built from the same id and name as equal.
     */
    LinkedHashMap<UserRoleBean, ArrayList<EventDetailUserInfo>> hashMap = new LinkedHashMap<>();
    private TreeNode root;
    private TreeView treeView;

    private ViewGroup viewGroup;
    /**
     * Replaced in onCreate by the EXTRA_LIST extra, so it is null when the caller sent none.
     * isExitInPrepageList tolerates that.
     */
    ArrayList<TreeBean> prePageSelectUserList = new ArrayList<>();
    String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prePageSelectUserList = (ArrayList<TreeBean>) getIntent().getSerializableExtra(EXTRA_LIST);
        eventId = getIntent().getStringExtra("event_id");
        setContentView(R.layout.eventsendpersonnew);
        initView();
        // The root must exist before any tree is built, because buildTree only appends role nodes
        // to it.
        root = TreeNode.root();

        // The request is asynchronous and the tree is built in its callback, so searchBar below
        // has usually set up commSearchbar by then.
        requestData();

        searchBar();
    }

    private ClearEditText commSearchbar;
    private TextView commSearchbar_cancel;

    private void searchBar() {
        commSearchbar = (ClearEditText) findViewById(R.id.commSearchbar);
        commSearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while there is text.
                if (commSearchbar != null && commSearchbar.isFocusable()) {
                    commSearchbar.setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit throws away the tree and rebuilds it from allList. Selection survives
                // because it is kept on the user rows, not on the nodes. An empty string is
                // contained in every name, so clearing the text shows every named user again.
                if (s.length() == 0) {
                    viewGroup.removeAllViews();
                    root = null;
                    treeView = null;
                    hashMap.clear();
                    // A fresh root is needed, or buildTree would append a second copy of every
                    // role node.
                    root = TreeNode.root();
                    buildTree("");
                } else if (s != null) {
                    viewGroup.removeAllViews();
                    root = null;
                    treeView = null;
                    hashMap.clear();
                    root = TreeNode.root();
                    buildTree(s.toString().trim());
                }
            }
        });

        commSearchbar.setOnClearListener(new ClearEditText.OnClearListener() {

            @Override
            public void onClear() {
                // Setting empty text fires afterTextChanged, which rebuilds the unfiltered tree.
                commSearchbar.setText("");
            }
        });
        commSearchbar_cancel = (TextView) findViewById(R.id.commSearchbar_cancel);
        commSearchbar_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commSearchbar_cancel.setVisibility(View.GONE);
                commSearchbar.clearFocus();
                commSearchbar.setText("");
            }
        });
        // Runs 100 ms after setup on the search bar's handler. It gives the bar focus, opens the
        // keyboard and shows the cancel button.
        commSearchbar.postDelayed(new Runnable() {

            @Override
            public void run() {
                commSearchbar.setFocusable(true);
                commSearchbar.setFocusableInTouchMode(true);
                commSearchbar.requestFocus();
                KeyBoardUtils.openKeybord(commSearchbar, EventDetailSendPersonActivityNew.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
            }
        }, 100);

        commSearchbar.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyBoardUtils.openKeybord(commSearchbar, EventDetailSendPersonActivityNew.this);
                    commSearchbar_cancel.setVisibility(View.VISIBLE);
                } else {
                    KeyBoardUtils.closeKeybord(commSearchbar, EventDetailSendPersonActivityNew.this);
                }

            }
        });
        commSearchbar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                commSearchbar.setFocusable(true);
                commSearchbar.setFocusableInTouchMode(true);
                commSearchbar.requestFocus();
                KeyBoardUtils.openKeybord(commSearchbar, EventDetailSendPersonActivityNew.this);
                commSearchbar_cancel.setVisibility(View.VISIBLE);
                // Returning false lets the edit field still handle the touch itself, such as
                // placing the cursor.
                return false;
            }
        });
        commSearchbar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, or an Enter key-down, drops focus and closes the
                // keyboard. Returning false leaves the default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    commSearchbar.clearFocus();
                    KeyBoardUtils.closeKeybord(commSearchbar, EventDetailSendPersonActivityNew.this);
                }
                return false;
            }
        });
    }

    private void requestData() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        eventId = getIntent().getStringExtra("event_id");
        nameValueUtils.put("event_id", eventId);
        CEventManager.getInstance().getEventPushUserList(nameValueUtils, new BaseIF<EventDetailUserInfoEntity>() {
            @Override
            public void onSuccess(EventDetailUserInfoEntity entity) {
                hideViewStubLoading();
                // all_choose_flag starts true and is cleared by the first row that is not
                // pre-selected. For example, with three rows of which two are in the incoming
                // list, the flag ends false and setUnSelect runs. With null or empty data no tree
                // is built and the flag keeps its previous value.
                if (entity != null && entity.isSuccess) {
                    if (entity != null && entity.data != null && !entity.data.isEmpty()) {
                        all_choose_flag = true;
                        for (EventDetailUserInfo eventDetailUserInfo : entity.data) {
                            // Pre-selection matches on user_id alone, so a user listed under
                            // several roles starts selected in every one of them.
                            eventDetailUserInfo.isSelect = isExitInPrepageList(eventDetailUserInfo);
                            if (!eventDetailUserInfo.isSelect) {
                                all_choose_flag = false;
                            }
                        }
                        allList = entity.data;
                        // Rebuilds with the current search text, so a response that arrives after
                        // typing still honours the filter.
                        setTreeData();
                    }
                    if (all_choose_flag) {
                        setSelect();
                    } else {
                        setUnSelect();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                Toast.makeText(getApplicationContext(), R.string.event_str_15, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        viewGroup = (RelativeLayout) findViewById(R.id.container);
        tv_select_all = (TextView) findViewById(R.id.tv_select_all);
        tv_select_all.setOnClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitteLeft, TextView tvTitleText, TextView tvTitleSubhead) {
        super.onChangedTitleBarStyle(tvTitteLeft, tvTitleText, tvTitleSubhead);
        // Uses the caller's EXTRA_TITLE if present, otherwise a default string.
        String titleContent = getIntent().getStringExtra(EXTRA_TITLE);
        if (TextUtils.isEmpty(titleContent)) {
            tvTitteLeft.setText(R.string.comm_thirdpart_kp_xdt_6);
        } else {
            tvTitteLeft.setText(titleContent);
        }
        tvTitleSubhead.setText(R.string.comm_select_assignor2);
        tvTitleSubhead.setVisibility(View.VISIBLE);
    }

    public static final String EXTRA_STORE_IDS = "EXTRA_STORE_IDS";
    public static final String EXTRA_LIST = "EXTRA_LIST";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_NORMAL_USER = "normal_user";

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Builds one TreeBean per selected row. The name prefers real_name over user_name, and
        // rows with neither name are dropped. A user selected under two roles therefore appears
        // twice, with different role ids.
        ArrayList<TreeBean> userList = new ArrayList<>();
        if (allList != null) {
            for (EventDetailUserInfo user : allList) {
                if (user.isSelect) {
                    String name = "";
                    if (!TextUtils.isEmpty(user.real_name)) {
                        name = user.real_name;
                    } else if (!TextUtils.isEmpty(user.user_name)) {
                        name = user.user_name;
                    }
                    if (!TextUtils.isEmpty(name)) {
                        userList.add(new TreeBean(user.user_id, name,user.role_auto_id));
                    }
                }
            }
        }
        // With nothing selected, a toast is shown and the screen stays open.
        if (userList.isEmpty()) {
            Toast.makeText(getApplication(), R.string.comm_select_assignor3, Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();

            Intent intent = new Intent();
            intent.putExtra(EXTRA_LIST, userList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onLeftBackClick() {
        super.onLeftBackClick();
        hideKeyboard();
    }

    private void hideKeyboard() {
        KeyBoardUtils.hideSoftInput(this);

        try {
            // Blocks the calling thread for 30 ms after asking the keyboard to hide, before the
            // caller finishes the activity.
            Thread.sleep(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Callers of buildTree must first clear hashMap and create a fresh root, as done here.
     * Otherwise users would be added to their groups again and role nodes duplicated.
     */
    private void setTreeData() {
        viewGroup.removeAllViews();
        hashMap.clear();
        root = TreeNode.root();
        buildTree(commSearchbar != null ? commSearchbar.getText().toString().trim() : "");
    }

    /**
     * The first loop groups rows by role and keeps only users whose display name contains key.
     * Rows missing a role name or role id are skipped. A role whose users all fail the filter
     * still gets an empty list, which the second loop skips. contains is case-sensitive: key "an"
     * matches "Dan" but not "Anna".
     */
    private void buildTree(String key) {
        if (allList != null && !allList.isEmpty()) {
            for (EventDetailUserInfo user : allList) {
                if (!TextUtils.isEmpty(user.roles_name) && !TextUtils.isEmpty(user.role_auto_id)) {
                    ArrayList<EventDetailUserInfo> userList;
                    UserRoleBean userRoleBean = new UserRoleBean(user.role_auto_id, user.roles_name);
                    if (hashMap.containsKey(userRoleBean)) {
                        userList = hashMap.get(userRoleBean);
                    } else {
                        userList = new ArrayList<>();
                        hashMap.put(userRoleBean, userList);
                    }
                    String upName = "";
                    if (!TextUtils.isEmpty(user.real_name)) {
                        upName = user.real_name;
                    } else if (!TextUtils.isEmpty(user.user_name)) {
                        upName = user.user_name;
                    }
                    if (!TextUtils.isEmpty(upName) && upName.contains(key))
                        userList.add(user);
                }

            }
        }
        ArrayList<TreeNode> selectList = new ArrayList<>();
        ArrayList<Map.Entry<UserRoleBean, ArrayList<EventDetailUserInfo>>> list_Data = new ArrayList<Map.Entry<UserRoleBean, ArrayList<EventDetailUserInfo>>>(hashMap.entrySet());
        for (int i = 0; i < list_Data.size(); i++) {
            Map.Entry<UserRoleBean, ArrayList<EventDetailUserInfo>> entry = list_Data.get(i);
            ArrayList<EventDetailUserInfo> data = entry.getValue();
            UserRoleBean userRoleBean = entry.getKey();

            if (data != null && !data.isEmpty()) {
                // Role nodes sit at level 0 and user nodes at level 1. Each child's TreeBean
                // carries the role id as its parent id, so the click callback can find the exact
                // row for that user and role.
                TreeNode node = new TreeNode(new TreeBean(userRoleBean.roleId, userRoleBean.roleName));
                node.setLevel(0);
                for (EventDetailUserInfo user : data) {
                    String upName = "";
                    if (!TextUtils.isEmpty(user.real_name)) {
                        upName = user.real_name;
                    } else if (!TextUtils.isEmpty(user.user_name)) {
                        upName = user.user_name;
                    }
                    if (!TextUtils.isEmpty(upName)) {
                        TreeNode child = new TreeNode(new TreeBean(user.user_id, upName,userRoleBean.roleId));
                        child.setLevel(1);
                        if (user.isSelect){
                            selectList.add(child);
                        }
                        node.addChild(child);
                    }
                }
                root.addChild(node);
            }
        }
        // A new TreeView is created on every rebuild, and the item callback is attached to each
        // one.
        treeView = new TreeView(root, this, new MyNodeViewFactory());
        treeView.setCallBack(callback);
        View view = treeView.getView();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        viewGroup.addView(view);
        treeView.expandAll();
        // Nodes are selected only after expandAll, and with no callback, so restoring the tree
        // does not write back into isSelect or change the label.
        for (TreeNode node:selectList){
            treeView.selectNodeWithNoCallback(node);
        }
        if (treeView != null && treeView.getView() != null){
            treeView.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    // Dragging through the list drops focus from the search bar and closes the
                    // keyboard. Returning false leaves the touch to the tree so it still scrolls.
                    if (event.getAction() == MotionEvent.ACTION_HOVER_MOVE || event.getAction() == MotionEvent.ACTION_MOVE){
                        commSearchbar.clearFocus();
                        KeyBoardUtils.closeKeybord(commSearchbar, EventDetailSendPersonActivityNew.this);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Handles only nodes with no children that hold a TreeBean. It updates the first row whose
     * user_id and role id match the node, then rescans the whole of allList to set the select-all
     * state.
     */
    private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
        @Override public void callback(boolean isChecked,TreeNode node) {
            if (node == null){
                return;
            }
            if ((node.getChildren() == null || node.getChildren().isEmpty()) && node.getValue() instanceof TreeBean && allList != null) {
                for (EventDetailUserInfo user:allList){
                    if (user.user_id.equals(((TreeBean) node.getValue()).itemId)&&user.role_auto_id.equals(((TreeBean) node.getValue()).parentId)){
                        user.isSelect = isChecked;
                        break;
                    }
                }
                all_choose_flag = true;
                for (EventDetailUserInfo userInfo : allList) {
                    if (!userInfo.isSelect) {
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
    };
    /**
     * Returns false when the incoming list is null or empty. Otherwise it returns true for the
     * first TreeBean whose itemId equals the row's user_id.
     */
    private boolean isExitInPrepageList(EventDetailUserInfo info) {
        if (prePageSelectUserList != null && !prePageSelectUserList.isEmpty()) {
            for (TreeBean bean : prePageSelectUserList) {
                if (bean.itemId.equals(info.user_id))
                    return true;
            }
        }
        return false;
    }

    /**
     * Select-all acts on the tree and on the rows whose name matches the current filter; hidden
     * rows keep their state. Deselect clears only the matching rows. For select, setSelect runs
     * first, then any named row outside the filter that is still unselected resets the label. For
     * example, with filter "Li" and unselected "Li A", "Li B" and "Wang", both Li rows become
     * selected, and "Wang" turns the toggle back to unselected.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_all) {
            if (treeView == null) {
                return;
            }
            if (all_choose_flag){
                setUnSelect();
                treeView.deselectAll();
                String input_filter = commSearchbar.getText().toString().trim();
                if (allList != null) {
                    for (EventDetailUserInfo user : allList) {
                        String upName = "";
                        if (!TextUtils.isEmpty(user.real_name)) {
                            upName = user.real_name;
                        } else if (!TextUtils.isEmpty(user.user_name)) {
                            upName = user.user_name;
                        }
                        if (!TextUtils.isEmpty(upName) && upName.contains(input_filter))
                            user.isSelect = false;
                    }
                }
            } else {
                setSelect();
                treeView.selectAll();
                String input_filter = commSearchbar.getText().toString().trim();
                if (allList != null) {
                    for (EventDetailUserInfo user : allList) {
                        String upName = "";
                        if (!TextUtils.isEmpty(user.real_name)) {
                            upName = user.real_name;
                        } else if (!TextUtils.isEmpty(user.user_name)) {
                            upName = user.user_name;
                        }
                        if (!TextUtils.isEmpty(upName) && upName.contains(input_filter))
                            user.isSelect = true;
                        else if (!TextUtils.isEmpty(upName) && !user.isSelect)
                            setUnSelect();
                    }
                }
            }
        }
    }

    /**
     * Keeps the flag, the label text and the checkbox icon together in the unselected state.
     */
    private void setUnSelect() {
        all_choose_flag = false;
        tv_select_all.setText(getString(R.string.comm_select_week2));
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.img_normal_squre), null);
    }

    /**
     * Keeps the flag, the label text and the checkbox icon together in the selected state.
     */
    private void setSelect() {
        all_choose_flag = true;
        tv_select_all.setText(getString(R.string.comm_select_week3));
        tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.img_checked_squre), null);
    }

    /**
     * Rebuilds the tree on any text change, including empty text, in the same way as the search
     * bar's watcher but without the clear-icon handling.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                viewGroup.removeAllViews();
                root = null;
                treeView = null;
                hashMap.clear();
                root = TreeNode.root();
                buildTree(s.toString().trim());
            }
        }
    }

}
