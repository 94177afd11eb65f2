/*
 * onDraw calls drawRing, which draws a gray full circle, then a blue arc clockwise from the top,
 * and returns a text size. onDraw then draws the percent centred at that size. Subclasses reuse
 * drawRing and draw their own text.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a gray ring with a coloured arc for progress out of the maximum, and the percent
 * in the middle.
 */
public class CircleProgressView extends View {

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mOval = new RectF();
    /**
     * Both divisions by this value clamp it to at least 1, so a maximum of 0 never divides by
     * zero.
     */
    protected float mMaxProgress = 100;
    protected float mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /** Draws the ring and arc and returns the text size used for the middle. */
    protected float drawRing(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, at least 4 px, and the radius leaves a
        // stroke's width inside the view. In a 240x200 view the stroke is about 16.7 and r is
        // 100-16.7=83.3.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 12f);
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xffe5e5e5);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xff3aa0ff);
        // -90 degrees starts the arc at twelve o'clock, and the sweep is capped at a full circle.
        // For example, a progress of 30 out of 120 sweeps 90 degrees.
        canvas.drawArc(mOval, -90, 360 * Math.min(1f, mProgress / Math.max(1f, mMaxProgress)), false, mPaint);
        // The style goes back to FILL so that the text drawn after this is filled rather than
        // outlined.
        mPaint.setStyle(Paint.Style.FILL);
        // The text size follows the radius: r=83.3 gives about 33.3.
        return r / 2.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = drawRing(canvas);
        mPaint.setTextSize(textSize);
        mPaint.setColor(0xff333333);
        // The percent is truncated and not capped: 2 of 3 shows 66%, and 150 of 100 shows 150%
        // under a full ring. The baseline is moved down by a third of the text size so the digits
        // sit near the centre.
        canvas.drawText((int) (100 * mProgress / Math.max(1f, mMaxProgress)) + "%", getWidth() / 2f,
                getHeight() / 2f + textSize / 3, mPaint);
    }
}
