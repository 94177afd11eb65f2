/*
 * Builds and holds one process-wide selection tree of groups from a flat list of
 * ViewMultilevelEntity.Data records, then turns the user's checks back into comma-joined group ids
 * and a display name. Call initData with the flat list first, then initTree. Until initTree has
 * run, tree is null and the methods that walk it fail. Selection lives in the TreeNode flags:
 * select changes a subtree, checkHalfSelect recomputes ancestors from their children, and the
 * build and join methods read the result. selectAll and path are extra shared state that survive
 * between calls, and selectAll feeds the next initTree.
 */
package com.dramerio.view.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.view.treeview.TreeNode;

import java.util.ArrayList;

public class SingleTree {

    private ArrayList<String> path = new ArrayList<>();
    private TreeNode tree;
    private ArrayList<ViewMultilevelEntity.Data> mList;

    /**
     * When 1, initTree marks every node selected regardless of the id list. getSelectGroupIdString
     * sets it as a side effect.
     */
    private int selectAll = 0; // 1全选

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and
     * class loading makes that creation thread-safe.
     */
    private static class SingleTreeHolder {
        private static final SingleTree instance = new SingleTree();
    }

    private SingleTree() {
    }

    public static SingleTree getInstance() {
        return SingleTreeHolder.instance;
    }

    public void initData(ArrayList<ViewMultilevelEntity.Data> list) {
        mList = list;
    }

    /**
     * Entries with depth "1" become level-0 children of a fresh root, and each non-store entry
     * pulls in its descendants recursively. The final checkHalfSelect overrides the id list for
     * parents. With group A having children B and C and select_list {B}, A ends half-selected but
     * not selected. A listed parent whose children are not all selected is unselected again.
     */
    public void initTree(ArrayList<String> select_list) {
        if (mList == null)
            return;
        tree = TreeNode.root();
        ArrayList<ViewMultilevelEntity.Data> top_list = new ArrayList<>();
        for (ViewMultilevelEntity.Data data : mList) {
            if ("1".equals(data.depth)) {
                top_list.add(data);
            }
        }
        for (ViewMultilevelEntity.Data data : top_list) {
            TreeNode treeNode = new TreeNode(data);
            treeNode.setLevel(0);
            if (select_list.contains(data.group_id) || selectAll == 1) {
                treeNode.setSelected(true);
            }
            if (!isStore(data)) {
                getChildList(data, treeNode, select_list);
            }
            tree.addChild(treeNode);
        }
        // The root carries the user's business value rather than a Data, which keeps it out of
        // buildSelectGroupId.
        tree.setValue(AppMgrUtils.getInstance().getUser().getBusiness());
        checkHalfSelect(tree);
    }

    public TreeNode getTree() {
        return tree;
    }

    public void setTree(TreeNode tree) {
        this.tree = tree;
    }

    /**
     * Searches only the direct children of node, not deeper levels, and returns null when none
     * matches. Each child's value must be a Data or the cast throws.
     */
    public TreeNode getTreeByGroupId(String groupId, TreeNode node) {
        if (node.hasChild()) {
            for (TreeNode tree : node.getChildren()) {
                if (TextUtils.equals(((ViewMultilevelEntity.Data) tree.getValue()).group_id, groupId)) {
                    return tree;
                }
            }
        }
        return null;
    }

    /**
     * Sets both flags on node and every descendant but leaves ancestors unchanged. Run
     * checkHalfSelect on the root afterwards to bring parents in line.
     */
    public void select(TreeNode node, boolean isSelect) {
        node.setSelected(isSelect);
        node.setHalfSelected(isSelect);
        if (node.getChildren().isEmpty())
            return;
        for (TreeNode tree : node.getChildren()) {
            select(tree, isSelect);
        }
    }

    /**
     * Looks only at direct children. This applies the same test as isChildSelectOrHalfSelect.
     */
    public boolean isChildSelect(TreeNode node) {
        for (TreeNode tree : node.getChildren()) {
            if (tree.isSelected() || tree.isHalfSelected()) {
                return true;
            }
        }
        return false;
    }

    public boolean isChildSelectOrHalfSelect(TreeNode node) {
        for (TreeNode tree : node.getChildren()) {
            if (tree.isSelected() || tree.isHalfSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Post-order: children are settled before their parent is judged. A leaf returns at once and
     * keeps its flags. With three children and two selected, the parent becomes half-selected and
     * unselected. With three of three, it becomes both half-selected and selected.
     */
    public void checkHalfSelect(TreeNode node) {
        if (node.getChildren().isEmpty())
            return;
        int select_count = 0;
        int half_select_count = 0;
        for (TreeNode tree : node.getChildren()) {
            checkHalfSelect(tree);
            if (tree.isSelected()) {
                select_count++;
            }
            if (tree.isHalfSelected()) {
                half_select_count++;
            }
        }
        if (half_select_count > 0 || select_count > 0) {
            node.setHalfSelected(true);
        } else {
            node.setHalfSelected(false);
        }
        if (select_count == node.getChildren().size()) {
            node.setSelected(true);
        } else {
            node.setSelected(false);
        }
    }

    /**
     * A store ("1") is treated as a leaf, and its descendants are never looked up.
     */
    private boolean isStore(ViewMultilevelEntity.Data data) {
        if (data != null) {
            return "1".equals(data.is_store);
        }
        return false;
    }

    /**
     * Scans the whole flat list each time, matching on parent_id and on a depth greater than the
     * parent's rather than exactly one more. Level is depth minus 1, so depth 3 gives level 2. A
     * non-numeric depth throws NumberFormatException, and a null parent_id throws
     * NullPointerException.
     */
    private void getChildList(ViewMultilevelEntity.Data rule, TreeNode parent, ArrayList<String> select_list) {
        ArrayList<ViewMultilevelEntity.Data> list = new ArrayList<>();
        int depth = Integer.parseInt(rule.depth);
        for (ViewMultilevelEntity.Data data : mList) {
            if (Integer.parseInt(data.depth) > depth && data.parent_id.equals(rule.group_id)) {
                list.add(data);
            }
        }
        for (ViewMultilevelEntity.Data data : list) {
            TreeNode treeNode = new TreeNode(data);
            treeNode.setLevel(Integer.parseInt(data.depth) - 1);
            if (select_list.contains(data.group_id) || selectAll == 1) {
                treeNode.setSelected(true);
            }
            if (!isStore(data)) {
                getChildList(data, treeNode, select_list);
            }
            parent.addChild(treeNode);
        }
    }

    /**
     * Pre-order. A selected parent and its selected children are all listed, so a fully selected A
     * with children B and C yields A, B, C.
     */
    private void buildSelectGroupId(TreeNode node, ArrayList<String> list) {
        if (node.isSelected() && node.getValue() instanceof ViewMultilevelEntity.Data) {
            list.add(((ViewMultilevelEntity.Data) node.getValue()).group_id);
        }
        if (node.getChildren().isEmpty())
            return;
        for (TreeNode tree : node.getChildren()) {
            buildSelectGroupId(tree, list);
        }
    }

    /**
     * Clears only nodes that are selected. A node that is merely half-selected keeps its half
     * flag.
     */
    private void resetSelectGroupId(TreeNode node) {
        if (node.isSelected()) {
            node.setSelected(false);
            node.setHalfSelected(false);
        }
        if (node.getChildren().isEmpty())
            return;
        for (TreeNode tree : node.getChildren()) {
            resetSelectGroupId(tree);
        }
    }

    public ArrayList<String> getSelectGroupIdList() {
        ArrayList<String> list = new ArrayList<>();
        buildSelectGroupId(tree, list);
        return list;
    }

    /**
     * An empty result means "all": when the root is selected, selectAll becomes 1 and no ids are
     * returned. Otherwise ids "3" and "7" build ",3,7", and the leading comma is cut to give
     * "3,7".
     */
    public String getSelectGroupIdString() {
        if (tree.isSelected()) {
            selectAll = 1;
            return "";
        } else {
            selectAll = 0;
        }
        StringBuilder builder = new StringBuilder();
        ArrayList<String> list = getSelectGroupIdList();
        for (String item : list) {
            builder.append(",");
            builder.append(item);
        }
        if (builder.length() > 0) {
            return builder.substring(1);
        }
        return "";
    }

    /**
     * Same join as getSelectGroupIdString, but with no all-selected shortcut and no change to
     * selectAll.
     */
    public String getAllGroupIdString() {
        StringBuilder builder = new StringBuilder();
        ArrayList<String> list = getSelectGroupIdList();
        for (String item : list) {
            builder.append(",");
            builder.append(item);
        }
        if (builder.length() > 0) {
            return builder.substring(1);
        }
        return "";
    }

    /**
     * Counts top-level groups that are selected or half-selected. One group gives its name. Zero
     * gives "" because type_name keeps its initial value. A tree with no children falls back to
     * the business value.
     */
    public String getSelectTypeName(Context context) {
        if (tree.getChildren().isEmpty()) {
            return AppMgrUtils.getInstance().getUser().getBusiness();
        }
        int select_count = 0;
        String type_name = "";
        for (TreeNode node : tree.getChildren()) {
            if (node.isSelected() || node.isHalfSelected()) {
                select_count++;
                type_name = ((ViewMultilevelEntity.Data) node.getValue()).group_name;
            }
        }
        if (select_count > 1) {
            // more than one top-level group is (half) selected
            return context.getString(R.string.view_str_384);
        } else {
            return type_name;
        }
    }

    /**
     * Returns the live list, so a caller's changes affect getPathString and resetStatus.
     */
    public ArrayList<String> getPath() {
        return path;
    }

    public void setPath(ArrayList<String> path) {
        this.path = path;
    }

    /**
     * Clears the path and selection flags but keeps the tree and selectAll, so a later initTree
     * with selectAll 1 still selects everything.
     */
    public void resetStatus() {
        path.clear();
        resetSelectGroupId(tree);
    }

    public String getPathString() {
        StringBuilder builder = new StringBuilder();
        for (String item : path) {
            builder.append(",");
            builder.append(item);
        }
        if (builder.length() > 0) {
            return builder.substring(1);
        }
        return "";
    }

    public int getSelectAll() {
        return selectAll;
    }

    public void setSelectAll(int selectAll) {
        this.selectAll = selectAll;
    }
}
