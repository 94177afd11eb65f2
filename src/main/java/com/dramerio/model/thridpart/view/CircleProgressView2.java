/*
 * Reuses the parent's ring and arc, measured against the inherited maximum. setProgressData sets
 * the arc's progress and two texts given by the caller. onDraw draws the percent text at the
 * centre and the status text, half as large and gray, below it.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Ring progress out of 100 with a given percent text and a status text below it in the middle.
 */
public class CircleProgressView2 extends CircleProgressView {

    private String mPercentText = "";
    private String mStatusText = "";

    public CircleProgressView2(Context context) {
        super(context);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressData(float progress, String percentText, String statusText) {
        mProgress = progress;
        // Null texts become "", so onDraw never passes null to drawText.
        mPercentText = percentText == null ? "" : percentText;
        mStatusText = statusText == null ? "" : statusText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = drawRing(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setColor(0xff333333);
        mPaint.setTextSize(textSize);
        // The baseline is at the centre, so the percent sits just above it; the status baseline is
        // 0.8 text sizes lower.
        canvas.drawText(mPercentText, cx, cy, mPaint);
        mPaint.setColor(0xff999999);
        mPaint.setTextSize(textSize / 2);
        canvas.drawText(mStatusText, cx, cy + textSize * 0.8f, mPaint);
    }
}
