/*
 * RelativeLayout that paints a badge over its children. Show and hide calls are forwarded to a
 * BGABadgeViewHelper bound to this view, which keeps the badge state and requests the redraw.
 */
package com.dramerio.model.thridpart.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can show a badge at its top-right corner (see BGABadgeViewHelper).
 */
public class BGABadgeRelativeLayout extends RelativeLayout {

    private BGABadgeViewHelper mBadgeViewHelper;

    public BGABadgeRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor also ends here, so the default style comes from
     * RelativeLayout's own two-argument constructor.
     */
    public BGABadgeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgeViewHelper = new BGABadgeViewHelper(this);
    }

    public BGABadgeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgeViewHelper = new BGABadgeViewHelper(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The badge is drawn after super.dispatchDraw so it sits above every child. onDraw would
        // put it under them, and a layout without a background may skip onDraw altogether.
        mBadgeViewHelper.drawBadge(canvas);
    }

    public BGABadgeViewHelper getBadgeViewHelper() {
        return mBadgeViewHelper;
    }

    public void showTextBadge(String text) {
        mBadgeViewHelper.showTextBadge(text);
    }

    public void showCirclePointBadge() {
        mBadgeViewHelper.showCirclePointBadge();
    }

    public void hiddenBadge() {
        mBadgeViewHelper.hiddenBadge();
    }
}
