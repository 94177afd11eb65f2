package com.dramerio.view.activity.v3;

import android.os.Bundle;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.view.fragment.OrganizationFragment;
import com.dramerio.view.utils.SingleTree;
import com.dramerio.view.view.BreadCrumbsView;
import com.dramerio.view.view.checkbox.IndeterminateCheckBox;

import java.util.ArrayList;

/**
 * Picks groups and stores of the organisation tree (SingleTree) to filter the store lists by. One
 * level is shown at a time; the bread crumbs show the way down from the business and lead back
 * up, the box on top selects the whole level shown. The way down is kept in SingleTree's path, so
 * the next opening starts at the same level. OK returns RESULT_OK; the choice stays in
 * SingleTree.
 */
public class OrganizationActivity extends BaseActivity implements OrganizationFragment.OnItemClickListener, View.OnClickListener {

    private BreadCrumbsView mBreadCrumbs;
    private IndeterminateCheckBox mCbAll;
    private final ArrayList<TreeNode> mNodes = new ArrayList<>();
    private OrganizationFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        mBreadCrumbs = (BreadCrumbsView) findViewById(R.id.bread_crumbs);
        mCbAll = (IndeterminateCheckBox) findViewById(R.id.cb_all);
        mCbAll.setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        mBreadCrumbs.setOnTabClickListener(new BreadCrumbsView.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                backTo(index);
            }
        });

        TreeNode root = SingleTree.getInstance().getTree();
        if (root == null) {
            finish();
            return;
        }
        ArrayList<String> path = new ArrayList<>(SingleTree.getInstance().getPath());
        SingleTree.getInstance().getPath().clear();
        open(String.valueOf(root.getValue()), root);
        for (String groupId : path) {
            TreeNode child = SingleTree.getInstance().getTreeByGroupId(groupId, current());
            if (child == null) {
                break;
            }
            open(((ViewMultilevelEntity.Data) child.getValue()).group_name, child);
        }
        updateCheckAll();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_all) {
            SingleTree.getInstance().select(current(), mCbAll.isChecked());
            SingleTree.getInstance().checkHalfSelect(mNodes.get(0));
            mFragment.refresh();
            updateCheckAll();
        } else if (id == R.id.btn_ok) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onItemClick(String group_name, TreeNode node) {
        open(group_name, node);
        updateCheckAll();
    }

    @Override
    public void onItemCheck(boolean isCheck, TreeNode node) {
        // The fragment has (un)selected the node and its subtree; the levels above follow.
        SingleTree.getInstance().checkHalfSelect(mNodes.get(0));
        mFragment.refresh();
        updateCheckAll();
    }

    @Override
    public void onBackPressed() {
        if (mNodes.size() > 1) {
            backTo(mNodes.size() - 2);
        } else {
            super.onBackPressed();
        }
    }

    private TreeNode current() {
        return mNodes.get(mNodes.size() - 1);
    }

    /**
     * Shows the children of node as the next level down.
     */
    private void open(String title, TreeNode node) {
        boolean isRoot = mNodes.isEmpty();
        if (!isRoot) {
            SingleTree.getInstance().getPath().add(((ViewMultilevelEntity.Data) node.getValue()).group_id);
        }
        mNodes.add(node);
        mBreadCrumbs.addTab(title);
        show(node, isRoot);
    }

    /**
     * Goes back up to the level at index (0 is the business).
     */
    private void backTo(int index) {
        if (index < 0 || index >= mNodes.size() - 1) {
            return;
        }
        while (mNodes.size() - 1 > index) {
            mNodes.remove(mNodes.size() - 1);
            ArrayList<String> path = SingleTree.getInstance().getPath();
            if (!path.isEmpty()) {
                path.remove(path.size() - 1);
            }
        }
        mBreadCrumbs.removeTabsAfter(index);
        show(current(), index == 0);
        updateCheckAll();
    }

    private void show(TreeNode node, boolean isRoot) {
        mFragment = OrganizationFragment.newInstance(node, isRoot, this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commitAllowingStateLoss();
    }

    /**
     * The box on top is checked when the level shown is wholly selected, mixed when part of it is.
     */
    private void updateCheckAll() {
        TreeNode node = current();
        if (node.isSelected()) {
            mCbAll.setChecked(true);
        } else if (SingleTree.getInstance().isChildSelect(node)) {
            mCbAll.setState(null);
        } else {
            mCbAll.setChecked(false);
        }
    }
}
