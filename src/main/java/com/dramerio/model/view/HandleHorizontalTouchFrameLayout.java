/*
 * A FrameLayout that passes every touch to its children first, then decides whether ancestors may
 * intercept the gesture. It records where the touch went down. On each move it blocks ancestor
 * interception while vertical travel is under the touch slop or smaller than horizontal travel.
 * Horizontal drags therefore stay inside, while clearly vertical ones can be taken by a scrolling
 * parent.
 */
package com.dramerio.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HandleHorizontalTouchFrameLayout extends FrameLayout {

    private float downX;
    private float downY;
    private float moveHorizontal;
    private float moveVertical;
    private int scaledTouchSlop;

    public HandleHorizontalTouchFrameLayout(@NonNull Context context) {
        super(context);
        this.scaledTouchSlop = getScaledTouchSlop(context);
    }

    public HandleHorizontalTouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.scaledTouchSlop = getScaledTouchSlop(context);
    }

    public HandleHorizontalTouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scaledTouchSlop = getScaledTouchSlop(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children's result is ignored; returning true below keeps the rest of the gesture
        // coming to this layout.
        super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveHorizontal = Math.abs(ev.getX() - downX);
                moveVertical = Math.abs(ev.getY() - downY);
                // With a slop of 16, a move with dx 30 and dy 10 blocks interception, while dx 5
                // and dy 40 allows it.
                if (moveVertical < scaledTouchSlop || moveVertical < moveHorizontal) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                // UP, CANCEL and pointer events lift the block, so the next gesture starts
                // unconstrained.
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private int getScaledTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
