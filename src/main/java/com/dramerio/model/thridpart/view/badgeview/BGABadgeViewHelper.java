/*
 * Keeps one host view's badge state and paints it. drawBadge does nothing while hidden, draws a
 * dot when the text is null or empty, and otherwise draws a pill sized to the text, inset 2dp from
 * the top-right corner. Every setter and every show or hide call posts an invalidate of the host,
 * so a change appears on its next draw.
 */
package com.dramerio.model.thridpart.view.badgeview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

/**
 * Badge of a host view, drawn at the host's top-right corner: a text in a rounded box, a plain dot,
 * or nothing. The host calls drawBadge at the end of its drawing.
 */
public class BGABadgeViewHelper {

    private final View mHost;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBgColor = 0xffff3b30;
    private int mTextColor = 0xffffffff;
    private String mText;
    private boolean mShow;

    public BGABadgeViewHelper(View host) {
        mHost = host;
        // Text size is 10sp, so it follows the user's font scale, and it also sets the pill
        // height.
        mPaint.setTextSize(10 * host.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeTextColorInt(int color) {
        mTextColor = color;
        mHost.postInvalidate();
    }

    public void setBadgeBgColorInt(int color) {
        mBgColor = color;
        mHost.postInvalidate();
    }

    public void showTextBadge(String text) {
        mText = text;
        mShow = true;
        mHost.postInvalidate();
    }

    public void showCirclePointBadge() {
        showTextBadge(null);
    }

    public void hiddenBadge() {
        mShow = false;
        mHost.postInvalidate();
    }

    public boolean isShowBadge() {
        return mShow;
    }

    public void drawBadge(Canvas canvas) {
        if (!mShow) {
            return;
        }
        float d = mHost.getResources().getDisplayMetrics().density;
        float right = mHost.getWidth() - 2 * d, top = 2 * d;
        mPaint.setColor(mBgColor);
        if (TextUtils.isEmpty(mText)) {
            // At density 2 the dot has radius 8px and touches the inset corner point (width − 4,
            // 4).
            canvas.drawCircle(right - 4 * d, top + 4 * d, 4 * d, mPaint);
            return;
        }
        float h = mPaint.getTextSize() + 4 * d;
        // Height is the text size plus 4dp, and width is at least the height, so a short text gets
        // a circle. At a scaled density of 2 the height is 28px, and any text narrower than 12px
        // stays 28px wide.
        float w = Math.max(h, mPaint.measureText(mText) + 8 * d);
        mRect.set(right - w, top, right, top + h);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(mTextColor);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically in
        // the pill.
        canvas.drawText(mText, mRect.centerX(), mRect.centerY() - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
