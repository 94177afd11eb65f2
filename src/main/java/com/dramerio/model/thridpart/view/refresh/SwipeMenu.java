package com.dramerio.model.thridpart.view.refresh;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of the swipe menu of one list row.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
