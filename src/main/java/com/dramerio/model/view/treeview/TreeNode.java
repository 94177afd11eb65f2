package com.dramerio.model.view.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of TreeView: any value (shown by the node view), its level (0 for the top rows), its
 * children, and whether it is expanded, selected, or half selected (some of its children are).
 * isExpired holds the service state of a store node ("0" valid).
 */
public class TreeNode {
    private Object value;
    private int level;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;
    private boolean halfSelected;
    private String isExpired;

    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * The invisible root the top rows are added to.
     */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.setLevel(-1);
        root.setExpanded(true);
        return root;
    }

    public void addChild(TreeNode child) {
        if (child == null) {
            return;
        }
        child.parent = this;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHalfSelected() {
        return halfSelected;
    }

    public void setHalfSelected(boolean halfSelected) {
        this.halfSelected = halfSelected;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }
}
