/*
 * Adds the same right and bottom gap to every item, whatever its position or layout manager, so
 * the last column and the last row get the gap too.
 */
package com.dramerio.model.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space to the right of and below every item (lists and grids).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int rightSpace;
    private final int bottomSpace;

    public SpaceItemDecoration(int rightSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, rightSpace, bottomSpace);
    }
}
