/*
 * Adds a fixed gap after each item, below it for RecyclerView.VERTICAL and to its right for any
 * other orientation. The gap is left out after the last adapter item unless includeLast is set. A
 * non-zero colour gets a Paint, and onDraw fills exactly the reserved gap of each visible child
 * with it. Colour 0 leaves the gap empty.
 */
package com.dramerio.model.view.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap (in pixels, painted in a colour unless it is 0) between the items of a list or grid:
 * orientation VERTICAL (1) below the items, HORIZONTAL (0) to their right; includeLast keeps the
 * gap after the last item too.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSpace;
    private final boolean mIncludeLast;
    private final Paint mPaint;

    public RecyclerViewDivider(Context context, int orientation, int space, int color, boolean includeLast) {
        this.mOrientation = orientation;
        this.mSpace = space;
        this.mIncludeLast = includeLast;
        // Colour 0 is fully transparent, so no Paint is made and onDraw returns at once.
        if (color != 0) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(color);
        } else {
            mPaint = null;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last position is judged by the adapter item count. With 5 items, position 4 gets no
        // offset unless includeLast is set.
        if (!mIncludeLast && position == state.getItemCount() - 1) {
            return;
        }
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.bottom = mSpace;
        } else {
            outRect.right = mSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!mIncludeLast && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // This rectangle covers exactly the offset set above: the child's width and mSpace
                // tall, directly under its bottom.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSpace, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSpace, child.getBottom(), mPaint);
            }
        }
    }
}
