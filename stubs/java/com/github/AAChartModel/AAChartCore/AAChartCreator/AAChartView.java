// Stand-in for com.github.AAChartModel (web chart library, not served): a plain canvas chart of the model's series.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;

/**
 * Draws the series of a chart model or its options on a canvas: columns (stacked when stacking is
 * set, else side by side) or lines, with category labels below and the value scale on the left.
 * A plot narrower than the scrollable plot area's minimum width (in dp) scrolls sideways by drag.
 * Tooltips, legends and event scripts of the web chart are not shown.
 */
public class AAChartView extends View {

    private static final int[] DEFAULT_COLORS = {
            0xFF1E90FF, 0xFFEF476F, 0xFFFFD066, 0xFF04D69F, 0xFF25547C};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAOptions mOptions;
    private float mScrollX;
    private float mLastX;
    private boolean mScrollable;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(dp(10));
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aa_drawChartWithChartOptions(model.aa_toAAOptions());
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        mOptions = options;
        // Scrolling always starts at the left edge here, and scrollPositionX and minHeight are
        // ignored, unlike Highcharts, where scrollPositionX (0 to 1) sets the first scroll
        // position.
        mScrollX = 0;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int colorAt(int i) {
        String[] theme = mOptions.colorsTheme;
        if (theme != null && theme.length > 0) {
            try {
                return Color.parseColor(theme[i % theme.length]);
            } catch (IllegalArgumentException ignored) {
                // falls back to the default colours
            }
        }
        return DEFAULT_COLORS[i % DEFAULT_COLORS.length];
    }

    private static float valueAt(Object series, int index) {
        if (!(series instanceof AASeriesElement)) {
            return 0f;
        }
        Object[] data = ((AASeriesElement) series).data;
        if (data == null || index >= data.length || !(data[index] instanceof Number)) {
            return 0f;
        }
        return ((Number) data[index]).floatValue();
    }

    private int categoryCount() {
        int n = mOptions.categories != null ? mOptions.categories.length : 0;
        if (mOptions.series != null) {
            for (Object s : mOptions.series) {
                if (s instanceof AASeriesElement && ((AASeriesElement) s).data != null) {
                    n = Math.max(n, ((AASeriesElement) s).data.length);
                }
            }
        }
        return n;
    }

    private boolean isStacked() {
        // "percent" stacks the same way as "normal" here, whereas Highcharts scales each stack to
        // 100 percent.
        return mOptions.stacking != null && !mOptions.stacking.isEmpty();
    }

    private boolean isColumn() {
        // "bar" is drawn as upright columns here, unlike Highcharts, which lays bars out
        // horizontally; "spline" and "area" take the plain line branch, with no smoothing or fill.
        return "column".equals(mOptions.chartType) || "bar".equals(mOptions.chartType);
    }

    private float contentWidth(float plotWidth) {
        if (mOptions.scrollablePlotArea != null && mOptions.scrollablePlotArea.minWidth != null) {
            return Math.max(plotWidth, dp(mOptions.scrollablePlotArea.minWidth));
        }
        return plotWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOptions == null || mOptions.series == null || mOptions.series.length == 0) {
            return;
        }
        int n = categoryCount();
        if (n == 0) {
            return;
        }
        Object[] series = mOptions.series;
        float max = 0f;
        for (int i = 0; i < n; i++) {
            float sum = 0f;
            for (Object s : series) {
                float v = valueAt(s, i);
                if (isStacked() && isColumn()) {
                    sum += Math.max(0f, v);
                } else {
                    sum = Math.max(sum, v);
                }
            }
            max = Math.max(max, sum);
        }
        if (max <= 0f) {
            max = 1f;
        }

        float left = getPaddingLeft() + (mOptions.yAxisVisible ? mTextPaint.measureText(format(max)) + dp(6) : dp(4));
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - mTextPaint.getTextSize() - dp(6);
        float plotWidth = getWidth() - getPaddingRight() - left;
        float plotHeight = bottom - top;
        if (plotWidth <= 0 || plotHeight <= 0) {
            return;
        }

        if (mOptions.yAxisVisible) {
            for (int k = 0; k <= 2; k++) {
                float value = max * k / 2f;
                float y = bottom - plotHeight * k / 2f;
                canvas.drawText(format(value), getPaddingLeft(), y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }

        float width = contentWidth(plotWidth);
        mScrollable = width > plotWidth;
        mScrollX = Math.max(0f, Math.min(mScrollX, width - plotWidth));
        canvas.save();
        canvas.clipRect(left, 0, left + plotWidth, getHeight());
        canvas.translate(left - mScrollX, 0);
        float slot = width / n;

        // Data labels are never drawn here, even when dataLabelsEnabled is set.
        if (isColumn()) {
            mPaint.setStyle(Paint.Style.FILL);
            float barArea = slot * 0.6f;
            for (int i = 0; i < n; i++) {
                float x0 = slot * i + (slot - barArea) / 2f;
                float base = bottom;
                for (int s = 0; s < series.length; s++) {
                    // Negative values give zero-height columns here, whereas Highcharts draws them
                    // below the zero line.
                    float v = Math.max(0f, valueAt(series[s], i));
                    float h = plotHeight * v / max;
                    mPaint.setColor(colorAt(s));
                    if (isStacked()) {
                        canvas.drawRect(x0, base - h, x0 + barArea, base, mPaint);
                        base -= h;
                    } else {
                        float w = barArea / series.length;
                        canvas.drawRect(x0 + w * s, bottom - h, x0 + w * (s + 1), bottom, mPaint);
                    }
                }
            }
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(2));
            for (int s = 0; s < series.length; s++) {
                Path path = new Path();
                for (int i = 0; i < n; i++) {
                    float x = slot * i + slot / 2f;
                    float y = bottom - plotHeight * valueAt(series[s], i) / max;
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                mPaint.setColor(colorAt(s));
                canvas.drawPath(path, mPaint);
            }
        }

        if (mOptions.categories != null) {
            float lastEnd = -Float.MAX_VALUE;
            for (int i = 0; i < Math.min(n, mOptions.categories.length); i++) {
                String label = mOptions.categories[i] != null ? mOptions.categories[i] : "";
                float w = mTextPaint.measureText(label);
                float x = slot * i + (slot - w) / 2f;
                if (x < lastEnd + dp(4)) {
                    continue;
                }
                canvas.drawText(label, x, bottom + mTextPaint.getTextSize() + dp(2), mTextPaint);
                lastEnd = x + w;
            }
        }
        canvas.restore();
    }

    private static String format(float value) {
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScrollable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollX -= event.getX() - mLastX;
                mLastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
