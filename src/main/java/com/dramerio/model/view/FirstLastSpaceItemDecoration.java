/*
 * Sets the spacing of a linear RecyclerView's items: firstSpace before position 0, space after
 * every item but the last, and lastSpace after the last. The offsets go left and right for a
 * horizontal LinearLayoutManager, and top and bottom for anything else, other layout managers
 * included.
 */
package com.dramerio.model.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space before the first item, between items, and after the last item of a linear list.
 */
public class FirstLastSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int firstSpace;
    private final int space;
    private final int lastSpace;

    public FirstLastSpaceItemDecoration(int firstSpace, int space, int lastSpace) {
        this.firstSpace = firstSpace;
        this.space = space;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int before = position == 0 ? firstSpace : 0;
        // Example: 3 items with (8, 4, 12) give item 0 8 before and 4 after, item 1 0 and 4, and
        // item 2 0 and 12. A single item gets 8 and 12.
        int after = position == count - 1 ? lastSpace : space;
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
