package com.dramerio.model.event.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar split into coloured parts in proportion to their values, e.g. the shares of
 * pending, waiting-acceptance and handled events. With no values (or all 0) it shows the empty
 * colour.
 */
public class CusSexViewV2 extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int[] mValues = new int[0];
    private int[] mColors = new int[0];
    private int mEmptyColor = 0xFFEEEEEE;

    public CusSexViewV2(Context context) {
        super(context);
    }

    public CusSexViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusSexViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * values[i] is drawn in colors[i]; both arrays have the same length.
     */
    public void setData(int[] values, int[] colors) {
        mValues = values;
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        int total = 0;
        for (int value : mValues) {
            total += Math.max(0, value);
        }
        if (total == 0) {
            mPaint.setColor(mEmptyColor);
            mRect.set(left, top, left + width, top + height);
            canvas.drawRect(mRect, mPaint);
            return;
        }
        for (int i = 0; i < mValues.length; i++) {
            float part = width * Math.max(0, mValues[i]) / (float) total;
            mPaint.setColor(mColors[i]);
            mRect.set(left, top, left + part, top + height);
            canvas.drawRect(mRect, mPaint);
            left += part;
        }
    }
}
