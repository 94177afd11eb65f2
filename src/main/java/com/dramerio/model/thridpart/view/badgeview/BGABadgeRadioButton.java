/*
 * Radio button that paints a badge over its own button and text. Show and hide calls are forwarded
 * to a BGABadgeViewHelper bound to this view, which keeps the badge state and requests the redraw.
 */
package com.dramerio.model.thridpart.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * AppCompatRadioButton that can show a badge at its top-right corner (see BGABadgeViewHelper).
 */
public class BGABadgeRadioButton extends AppCompatRadioButton {

    private BGABadgeViewHelper mBadgeViewHelper;

    public BGABadgeRadioButton(Context context) {
        this(context, null);
    }

    /**
     * Single-argument construction chains here with null attributes. The helper needs the view's
     * resources, so it is built after super returns.
     */
    public BGABadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadgeViewHelper = new BGABadgeViewHelper(this);
    }

    public BGABadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgeViewHelper = new BGABadgeViewHelper(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called after super.onDraw so the badge is painted over the text and the button.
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
