package com.dramerio.view.view.recyclerView;

import android.content.Context;

/**
 * Drag handling for the sort screens of this package; the shared callback does the work.
 */
public class ItemTouchCallback extends com.dramerio.model.view.recyclerView.ItemTouchCallback {

    public ItemTouchCallback(ItemTouchStatus itemTouchStatus, Context context) {
        super(itemTouchStatus, context);
    }
}
