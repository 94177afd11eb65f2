package com.dramerio.model.view.treeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.view.treeview.base.BaseNodeViewBinder;
import com.dramerio.model.view.treeview.base.BaseNodeViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the nodes under root whose parents are all expanded, one row each (made by the
 * factory). Selecting a node selects its whole subtree; a parent is then selected when all its
 * children are, half selected when some are. The call back hears each node whose check the user
 * changed, and each parent that an unticked child unticks.
 */
public class TreeView {

    public interface OnItemClickCallBack {
        void callback(boolean isChecked, TreeNode node);
    }

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private final List<TreeNode> visibleNodes = new ArrayList<>();
    private RecyclerView recyclerView;
    private TreeAdapter adapter;
    private OnItemClickCallBack callBack;
    private boolean singleSelect;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    public void setCallBack(OnItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Selecting a node first clears every other node.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TreeAdapter();
            recyclerView.setAdapter(adapter);
            refreshTreeView();
        }
        return recyclerView;
    }

    public void refreshTreeView() {
        visibleNodes.clear();
        collectVisible(root);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void collectVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            visibleNodes.add(child);
            if (child.isExpanded()) {
                collectVisible(child);
            }
        }
    }

    private static void setExpandedDeep(TreeNode node, boolean expanded) {
        for (TreeNode child : node.getChildren()) {
            child.setExpanded(expanded);
            setExpandedDeep(child, expanded);
        }
    }

    public void expandAll() {
        setExpandedDeep(root, true);
        refreshTreeView();
    }

    /**
     * Expands the nodes of one level, so the level below shows.
     */
    public void expandLevel(int level) {
        expandLevel(root, level);
        refreshTreeView();
    }

    private static void expandLevel(TreeNode node, int level) {
        for (TreeNode child : node.getChildren()) {
            if (child.getLevel() == level) {
                child.setExpanded(true);
            } else if (child.getLevel() < level) {
                expandLevel(child, level);
            }
        }
    }

    public void toggleNode(TreeNode node) {
        node.setExpanded(!node.isExpanded());
        refreshTreeView();
    }

    // ---------------------------------------------------------------- selection

    private void setSelectedDeep(TreeNode node, boolean selected, List<TreeNode> changed) {
        if (node.isSelected() != selected && changed != null) {
            changed.add(node);
        }
        node.setSelected(selected);
        node.setHalfSelected(false);
        for (TreeNode child : node.getChildren()) {
            setSelectedDeep(child, selected, changed);
        }
    }

    private static void updateParents(TreeNode node, List<TreeNode> changed) {
        TreeNode parent = node.getParent();
        while (parent != null && parent.getParent() != null) {
            int selected = 0;
            boolean some = false;
            for (TreeNode child : parent.getChildren()) {
                if (child.isSelected()) {
                    selected++;
                    some = true;
                } else if (child.isHalfSelected()) {
                    some = true;
                }
            }
            boolean all = selected == parent.getChildren().size();
            if (parent.isSelected() && !all) {
                changed.add(parent);
            }
            parent.setSelected(all);
            parent.setHalfSelected(some && !all);
            parent = parent.getParent();
        }
    }

    private void changeSelect(TreeNode node, boolean selected, boolean notify) {
        List<TreeNode> cleared = new ArrayList<>();
        if (selected && singleSelect) {
            setSelectedDeep(root, false, cleared);
        }
        List<TreeNode> changed = new ArrayList<>();
        setSelectedDeep(node, selected, changed);
        cleared.remove(node);
        if (!changed.contains(node)) {
            changed.add(0, node);
        }
        updateParents(node, changed);
        refreshTreeView();
        if (notify && callBack != null) {
            for (TreeNode n : cleared) {
                callBack.callback(false, n);
            }
            for (TreeNode n : changed) {
                callBack.callback(selected, n);
            }
        }
    }

    public void selectNode(TreeNode node) {
        changeSelect(node, true, true);
    }

    public void deselectNode(TreeNode node) {
        changeSelect(node, false, true);
    }

    public void selectNodeWithNoCallback(TreeNode node) {
        changeSelect(node, true, false);
    }

    public void selectAll() {
        setSelectedDeep(root, true, null);
        refreshTreeView();
    }

    public void deselectAll() {
        setSelectedDeep(root, false, null);
        refreshTreeView();
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        @Override
        public int getItemViewType(int position) {
            return visibleNodes.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            View view = factory.createNodeView(parent, level);
            BaseNodeViewBinder binder = factory.getNodeViewBinder(view, level);
            binder.setTreeView(TreeView.this);
            return binder;
        }

        @Override
        public void onBindViewHolder(BaseNodeViewBinder holder, int position) {
            holder.bindView(visibleNodes.get(position));
        }

        @Override
        public int getItemCount() {
            return visibleNodes.size();
        }
    }
}
