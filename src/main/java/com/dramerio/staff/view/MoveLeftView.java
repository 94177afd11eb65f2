/*
 * Lays out a row whose first child is the content and whose second child is a menu. The menu
 * either sits just past the right edge or, when the swipe flag is set, the content shifts left by
 * the menu's width so the menu shows.
 */
package com.dramerio.staff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MoveLeftView extends LinearLayout{

    private boolean mSwipe;
    public MoveLeftView(Context context) {
        this(context, null);
    }

    public MoveLeftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MoveLeftView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View menuView = getChildAt(1);
        if (menuView != null) {
            // An UNSPECIFIED width lets the menu take its own width instead of being squeezed by
            // the content. The height is forced to the row's measured height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
                            MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The LinearLayout pass places the children first, and the calls below then override the
        // positions of the first two.
        super.onLayout(changed, l, t, r, b);
        View contentView = getChildAt(0);
        View menuView = getChildAt(1);
        if (contentView != null && menuView != null) {
            if (mSwipe) {
                // Example: with content 300 px wide and a menu 80 px wide, the content spans -80
                // to 220 and the menu spans 220 to 300.
                contentView.layout(-menuView.getWidth(), contentView.getTop(), contentView.getWidth()-menuView.getWidth(), contentView.getHeight());
                menuView.layout(contentView.getWidth() - menuView.getWidth(), menuView.getTop(), contentView.getWidth(), menuView.getHeight());
            } else {
                contentView.layout(0, contentView.getTop(), contentView.getWidth(), contentView.getHeight());
                menuView.layout(contentView.getWidth(), menuView.getTop(),
                        contentView.getWidth() + menuView.getWidth(),
                        menuView.getHeight());
            }
        }
    }

    /**
     * Only stores the flag, so the new position appears on the next layout pass.
     */
    public void setSwipe(boolean swipe) {
        this.mSwipe = swipe;
    }
}
