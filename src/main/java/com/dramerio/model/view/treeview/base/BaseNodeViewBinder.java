package com.dramerio.model.view.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;

/**
 * Shows one node in its row view (made by the factory) and turns taps into expanding or
 * selecting it on the tree view.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {
    protected TreeView treeView;

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public abstract void bindView(TreeNode treeNode);
}
