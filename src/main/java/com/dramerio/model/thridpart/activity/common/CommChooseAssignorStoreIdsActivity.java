package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.UserListByStoreIdsEntity;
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

/**
 * Picks people (assignees, followers) among the users of the stores "EXTRA_STORE_IDS" (ids joined
 * by commas), shown as a tree of roles and their users; "normal_user" "1" asks for the ordinary
 * users only. Users in "EXTRA_LIST" (TreeBean, itemId = user id) start chosen; "title" is the
 * title. The confirm button hands back "EXTRA_LIST": a TreeBean per chosen user (user id, name,
 * role id).
 */
public class CommChooseAssignorStoreIdsActivity extends BaseTitleBarActivity {
    public static final String EXTRA_LIST = "EXTRA_LIST";
    public static final String EXTRA_STORE_IDS = "EXTRA_STORE_IDS";
    public static final String EXTRA_TITLE = "title";
    /** "1": only the ordinary users (the server's "normal" filter). */
    public static final String EXTRA_NORMAL_USER = "normal_user";

    private FrameLayout mContainer;
    private TreeView mTreeView;
    private final List<TreeNode> mUserNodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContainer = new FrameLayout(this);
        mContainer.setBackgroundColor(Color.WHITE);
        setContentView(mContainer);
        showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("is_match", "1");
        if (!TextUtils.isEmpty(getStoreIds())) {
            nvu.put("group_id", getStoreIds());
        }
        String normal = getIntent().getStringExtra(EXTRA_NORMAL_USER);
        if (!TextUtils.isEmpty(normal)) {
            nvu.put("normal", normal);
        }
        BaseManager.getInstance().requestUserListByStoreIds(nvu, new BaseIF<UserListByStoreIdsEntity>() {
            @Override
            public void onSuccess(UserListByStoreIdsEntity entity) {
                hideViewStubLoading();
                buildTree(entity == null ? null : entity.data);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                showToastTip(R.string.comm_thirdpart_str_request_fail);
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        String title = getTitleText();
        if (TextUtils.isEmpty(title)) {
            txtTitle.setText(R.string.comm_thirdpart_kp_xdt_7);
        } else {
            txtTitle.setText(title);
        }
        txtRight.setText(R.string.sure_thridpart);
        txtRight.setVisibility(View.VISIBLE);
    }

    protected String getTitleText() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    protected String getStoreIds() {
        return getIntent().getStringExtra(EXTRA_STORE_IDS);
    }

    private void buildTree(List<UserListByStoreIdsEntity.UserListByStoreIdsBean> users) {
        List<String> chosen = new ArrayList<>();
        ArrayList<TreeBean> pre = (ArrayList<TreeBean>) getIntent().getSerializableExtra(EXTRA_LIST);
        if (pre != null) {
            for (TreeBean bean : pre) {
                chosen.add(bean.itemId);
            }
        }
        Map<String, TreeNode> roleNodes = new LinkedHashMap<>();
        List<TreeNode> toSelect = new ArrayList<>();
        List<String> added = new ArrayList<>();
        if (users != null) {
            for (UserListByStoreIdsEntity.UserListByStoreIdsBean user : users) {
                String name = !TextUtils.isEmpty(user.real_name) ? user.real_name : user.user_name;
                if (TextUtils.isEmpty(user.user_id) || TextUtils.isEmpty(name)) {
                    continue;
                }
                String roleId = user.role_auto_id == null ? "" : user.role_auto_id;
                if (added.contains(roleId + "_" + user.user_id)) {
                    continue;
                }
                added.add(roleId + "_" + user.user_id);
                TreeNode roleNode = roleNodes.get(roleId);
                if (roleNode == null) {
                    roleNode = new TreeNode(new TreeBean(roleId, user.roles_name));
                    roleNode.setLevel(0);
                    roleNodes.put(roleId, roleNode);
                }
                TreeNode userNode = new TreeNode(new TreeBean(user.user_id, name, roleId));
                userNode.setLevel(1);
                roleNode.addChild(userNode);
                mUserNodes.add(userNode);
                if (chosen.contains(user.user_id)) {
                    toSelect.add(userNode);
                }
            }
        }
        TreeNode root = TreeNode.root();
        for (TreeNode node : roleNodes.values()) {
            root.addChild(node);
        }
        mTreeView = new TreeView(root, this, new MyNodeViewFactory(true));
        View view = mTreeView.getView();
        mContainer.removeAllViews();
        mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTreeView.expandAll();
        for (TreeNode node : toSelect) {
            mTreeView.selectNodeWithNoCallback(node);
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        ArrayList<TreeBean> result = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (TreeNode node : mUserNodes) {
            TreeBean bean = (TreeBean) node.getValue();
            if (node.isSelected() && !ids.contains(bean.itemId)) {
                ids.add(bean.itemId);
                result.add(bean);
            }
        }
        if (result.isEmpty()) {
            Toast.makeText(this, R.string.comm_select_assignor3, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LIST, result);
        putResultExtras(intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds what a subclass hands back besides the list.
     */
    protected void putResultExtras(Intent intent) {
    }
}
