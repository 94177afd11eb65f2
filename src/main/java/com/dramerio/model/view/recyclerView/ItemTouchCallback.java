/*
 * Configures an ItemTouchHelper for drag-to-reorder only: items move up and down, and also left
 * and right when the layout manager is a GridLayoutManager. Swipe is turned off. Each move over
 * another item is passed to the ItemTouchStatus as a pair of adapter positions, and the end of the
 * drag is reported through its clearView.
 */
package com.dramerio.model.view.recyclerView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the items of a list be reordered by long-press drag (in all four directions in a grid);
 * each move and the end of the drag are reported to the ItemTouchStatus.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchStatus mItemTouchStatus;
    protected final Context mContext;

    public ItemTouchCallback(ItemTouchStatus itemTouchStatus, Context context) {
        this.mItemTouchStatus = itemTouchStatus;
        this.mContext = context;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any layout manager other than GridLayoutManager gets only up and down, even when the
        // list scrolls horizontally.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe flags are 0, so no direction can be swiped.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The status moves the item. Its return value tells ItemTouchHelper whether the move took
        // place, and the helper uses that to decide whether to keep treating the dragged view as
        // being at the new position.
        return mItemTouchStatus.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mItemTouchStatus.onItemRemove(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // ItemTouchHelper calls this once the drop and its settle animation have ended, even if
        // the item never moved, so the status gets its end-of-drag call every time.
        mItemTouchStatus.clearView();
    }
}
