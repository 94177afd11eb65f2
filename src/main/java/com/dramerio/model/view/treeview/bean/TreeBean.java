package com.dramerio.model.view.treeview.bean;

import java.io.Serializable;

/**
 * Value of a tree node built from an id and a title (a role, user, plan, template or check
 * item), with the ids of the levels above it and two free slots (object1 / object2) for what a
 * screen keeps along with it.
 */
public class TreeBean implements Serializable {
    public String itemId;
    public String itemtitle;
    public String parentId;
    public String grandParentId;
    public String templateTitle;
    private String object1;
    private String object2;

    public TreeBean(String itemId, String itemtitle) {
        this.itemId = itemId;
        this.itemtitle = itemtitle;
    }

    public TreeBean(String itemId, String itemtitle, String parentId) {
        this(itemId, itemtitle);
        this.parentId = parentId;
    }

    public TreeBean(String itemId, String itemtitle, String parentId, String grandParentId) {
        this(itemId, itemtitle, parentId);
        this.grandParentId = grandParentId;
    }

    public TreeBean(String itemId, String itemtitle, String parentId, String grandParentId, String templateTitle) {
        this(itemId, itemtitle, parentId, grandParentId);
        this.templateTitle = templateTitle;
    }

    public String getObject1() {
        return object1;
    }

    public void setObject1(String object1) {
        this.object1 = object1;
    }

    public String getObject2() {
        return object2;
    }

    public void setObject2(String object2) {
        this.object2 = object2;
    }

    @Override
    public String toString() {
        return itemtitle == null ? "" : itemtitle;
    }
}
