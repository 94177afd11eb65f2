/*
 * Draws a funnel of trapezoid layers, one equal-height band per FunnelData in list order, and
 * reports taps on it. Each layer's top edge follows its own value and its bottom edge follows the
 * next layer's value, so the layers meet. renderData replaces the list and redraws. A tap is
 * matched to a band by its y alone.
 */
package com.dramerio.model.view.funnel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Funnel of stacked layers, one per FunnelData from top to bottom, each layer's width following
 * its value against the largest one. A tap on a layer reports its data.
 */
public class FunnelChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<FunnelData> mData = new ArrayList<>();
    private OnFunnelTouchListener mTouchListener;

    public FunnelChart(Context context) {
        super(context);
    }

    public FunnelChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunnelChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void renderData(List<FunnelData> data) {
        // The given list is kept by reference, not copied. Null becomes an empty list, which draws
        // nothing.
        mData = data == null ? new ArrayList<FunnelData>() : data;
        invalidate();
    }

    public void setTouchListener(OnFunnelTouchListener listener) {
        mTouchListener = listener;
    }

    /**
     * The width is 20% of the view plus 80% scaled by value/max, so a value of 0 still gets 20%
     * and the largest gets the full width. Past the last layer it gives 20%, the funnel's bottom
     * tip. Example: width 500, value 50, max 200 gives 500 * (0.2 + 0.8 * 0.25) = 200.
     */
    private float widthOf(int i, long max) {
        if (i >= mData.size()) {
            return getWidth() * 0.2f;
        }
        return getWidth() * (0.2f + 0.8f * mData.get(i).value / (float) max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        // max starts at 1, so all-zero values never divide by zero.
        long max = 1;
        for (FunnelData d : mData) {
            max = Math.max(max, d.value);
        }
        float h = (float) getHeight() / mData.size();
        float cx = getWidth() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            float top = widthOf(i, max) / 2, bottom = widthOf(i + 1, max) / 2;
            mPath.reset();
            mPath.moveTo(cx - top, i * h);
            mPath.lineTo(cx + top, i * h);
            // The bottom edge stops 1 px above the next band, which leaves a thin gap between
            // layers.
            mPath.lineTo(cx + bottom, (i + 1) * h - 1);
            mPath.lineTo(cx - bottom, (i + 1) * h - 1);
            mPath.close();
            mPaint.setColor(mData.get(i).color);
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mTouchListener != null && !mData.isEmpty()) {
            // The band index is y divided by the band height, so the x position is ignored and a
            // tap beside the trapezoid counts. An index past the last band is dropped.
            int index = (int) (event.getY() / ((float) getHeight() / mData.size()));
            if (index >= 0 && index < mData.size()) {
                mTouchListener.onTouch(mData.get(index));
            }
        }
        // Returning true for every event keeps the gesture coming up to ACTION_UP, where the tap
        // is handled.
        return true;
    }

    public interface OnFunnelTouchListener {
        void onTouch(FunnelData data);
    }
}
