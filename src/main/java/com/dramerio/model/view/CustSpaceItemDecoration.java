package com.dramerio.model.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between the items of a linear list: space between neighbours along the list, crossSpace on
 * both sides across it; includeEdge also puts space before the first and after the last item.
 */
public class CustSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int crossSpace;
    private final boolean includeEdge;

    public CustSpaceItemDecoration(int space, int crossSpace, boolean includeEdge) {
        this.space = space;
        this.crossSpace = crossSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        int before = position == 0 ? (includeEdge ? space : 0) : 0;
        int after = position < count - 1 || includeEdge ? space : 0;
        if (horizontal) {
            outRect.set(before, crossSpace, after, crossSpace);
        } else {
            outRect.set(crossSpace, before, crossSpace, after);
        }
    }
}
