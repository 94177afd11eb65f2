/*
 * Draws three concentric rings that grow from the centre out to half the smaller dimension while
 * fading. The rings start a third of a period apart, and the view redraws itself every animation
 * frame while it is shown.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Talk animation: while visible, rings spread from the centre and fade out.
 */
public class WaveView extends View {

    private static final long PERIOD = 1500;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xff3aa0ff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Phase f lies in [0,1) and comes from uptime. At now=2000, ring 0 has f=500/1500≈0.33
            // (radius max/3, alpha 170), and ring 1 has f≈0.67 (alpha 85).
            float f = ((now + i * PERIOD / 3) % PERIOD) / (float) PERIOD;
            mPaint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, mPaint);
        }
        // The next frame is scheduled only while the view and all its ancestors are visible.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
