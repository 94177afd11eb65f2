package com.dramerio.model.thridpart.view.recycleview.expandPinnedRecycleview;

import java.util.List;

/**
 * One group of an expandable list: the group's own data, its children and whether it is open.
 */
public class ExpandGroupItemEntity<P, C> {

    private final P mParent;
    private final List<C> mChildList;
    private boolean mExpand;

    public ExpandGroupItemEntity(P parent, List<C> childList) {
        mParent = parent;
        mChildList = childList;
    }

    public P getParent() {
        return mParent;
    }

    public List<C> getChildList() {
        return mChildList;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }
}
