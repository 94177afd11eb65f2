/*
 * Spaces RecyclerView items by adding leftRight pixels to each item's left and right and topBottom
 * to its top and bottom. Adjacent items are therefore separated by twice each value.
 */
package com.dramerio.model.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;


    public GridSpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {

        // This cast is unchecked, so the list must use a LinearLayoutManager or a subclass such as
        // GridLayoutManager. Any other manager throws ClassCastException, and a missing manager
        // throws NullPointerException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Both branches set the same four offsets; only the order of the assignments differs.
        if (layoutManager.getOrientation() ==LinearLayoutManager.VERTICAL) {
            outRect.bottom = topBottom;
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            outRect.right = leftRight;
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
