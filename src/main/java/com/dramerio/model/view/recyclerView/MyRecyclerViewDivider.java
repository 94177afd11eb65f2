/*
 * Draws a solid divider of a fixed thickness for each child of a list. getItemOffsets reserves the
 * space after each item, including the last, and onDraw paints a rectangle of the same thickness
 * in that space. LinearLayoutManager.HORIZONTAL gives a line below each item across the list's
 * padded width. Any other orientation value gives a line to the right of each item down the list's
 * padded height.
 */
package com.dramerio.model.view.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line of a list: orientation HORIZONTAL draws a line under each item (a vertical list),
 * VERTICAL a line to the right of each item.
 */
public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param dividerHeight thickness in pixels
     * @param dividerColor  colour of the line
     */
    public MyRecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The thickness is reserved below the item. The vertical branch reserves it on the
            // right instead.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts past the child's bottom margin. For example, a child with bottom
                // 200, a 10 px margin and a 2 px divider gets a line from 210 to 212.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerHeight, mPaint);
            } else {
                // In the vertical branch the line runs the full padded height of the list, not
                // only the height of the child.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
