/*
 * Scrollable chart drawn wholly in onDraw, with grouped bars on a left scale, polylines on a right
 * scale and an x label under each group. Every draw recomputes both scale maxima, clamps the
 * scroll offset and paints the grid, axes and legend. It then clips to the plot and paints the
 * bars, labels and lines shifted by mOffset. Touches drag mOffset once past the slop, and an
 * undragged release reports a group index. Only setLoading and setData request a redraw
 * themselves.
 */
package com.dramerio.model.thridpart.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart of grouped bars (scale on the left) and lines (scale on the right) over x labels. Each
 * group holds barNum bars; each line has one point per group. When the groups are wider than the
 * view the chart scrolls sideways (reported to BarMoveLis); a tap on a group reports its index to
 * BarClickLis.
 */
public class BarLineChart extends View {

    /**
     * Number of grid intervals: LEVELS + 1 scale lines are drawn, from 0 up to the scale maximum.
     */
    private static final int LEVELS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private List<List<BarBean>> mColumns = new ArrayList<>();
    private List<List<BarBean>> mLines = new ArrayList<>();
    private List<String> mLabels = new ArrayList<>();
    private int mBarNum = 1;
    private int[] mBarColor = {0xff3aa0ff, 0xffff5370};
    private int[] mLineColor = {0xffff5370, 0xff3aa0ff};
    /**
     * Two bar legend names and one line legend name; empty or null entries are skipped.
     */
    private String[] mNames = {"", "", ""};
    private String mLeftUnit = "";
    private String mRightUnit = "";
    private boolean mLoading;
    private boolean mBaseLineAndText = true;
    private boolean mDrawSingleLeftLine;
    private boolean mShowEnd = true;
    private float mBarItemSpace;
    /**
     * Horizontal scroll in pixels, brought into [min, 0] by clampOffset. Negative values move the
     * groups left.
     */
    private float mOffset;
    private float mDownX, mLastX;
    private boolean mMoved;
    private BarClickLis mBarClickLis;
    private BarMoveLis mBarMoveLis;

    public BarLineChart(Context context) {
        this(context, null);
    }

    public BarLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mBarItemSpace = 20 * mDensity;
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidate();
    }

    public void setBarNum(int barNum) {
        // Sets at least one bar per group. Beans beyond this count in a group are not drawn, and
        // the count also sets the group width.
        mBarNum = Math.max(1, barNum);
    }

    /** Legend names of the bars and the line, drawn above the chart when not empty. */
    public void setName(String barName1, String barName2, String lineName) {
        mNames = new String[]{barName1, barName2, lineName};
    }

    public void setUnit(String leftUnit, String rightUnit) {
        mLeftUnit = leftUnit == null ? "" : leftUnit;
        mRightUnit = rightUnit == null ? "" : rightUnit;
    }

    public void setBarColor(int[] barColor) {
        mBarColor = barColor;
    }

    public int[] getBarColor() {
        return mBarColor;
    }

    public void setLineColor(int[] lineColor) {
        mLineColor = lineColor;
    }

    public int[] getLineColor() {
        return mLineColor;
    }

    /** Whether the scale lines and their values are drawn. */
    public void setBaseLineAndText(boolean baseLineAndText) {
        mBaseLineAndText = baseLineAndText;
    }

    /** Draws only the left axis line instead of a full frame. */
    public void setDrawSingleLeftLine(boolean drawSingleLeftLine) {
        mDrawSingleLeftLine = drawSingleLeftLine;
    }

    /** Whether a chart wider than the view first shows its end (latest groups). */
    public void setShowEnd(boolean showEnd) {
        mShowEnd = showEnd;
    }

    public void setBarItemSpace(int barItemSpace) {
        mBarItemSpace = barItemSpace;
    }

    public void setBarClickLis(BarClickLis barClickLis) {
        mBarClickLis = barClickLis;
    }

    public void setBarMoveLis(BarMoveLis barMoveLis) {
        mBarMoveLis = barMoveLis;
    }

    public void setData(List<List<BarBean>> columns, List<List<BarBean>> lines, List<String> labels) {
        mColumns = columns == null ? new ArrayList<List<BarBean>>() : columns;
        mLines = lines == null ? new ArrayList<List<BarBean>>() : lines;
        mLabels = labels == null ? new ArrayList<String>() : labels;
        // NEGATIVE_INFINITY is clamped on the next draw to the smallest offset, which shows the
        // last groups. setShowEnd therefore only matters if it is called before setData.
        mOffset = mShowEnd ? Float.NEGATIVE_INFINITY : 0;
        mLoading = false;
        invalidate();
    }

    /**
     * The slot count is the larger of the column count and the longest line, so a line longer than
     * the columns still gets positions.
     */
    private int groupCount() {
        int n = mColumns.size();
        for (List<BarBean> line : mLines) {
            n = Math.max(n, line.size());
        }
        return n;
    }

    private float barWidth() {
        return 12 * mDensity;
    }

    /**
     * Example at density 2 with two bars and the default spacing: 2 × 24 + 40 = 88px per group.
     */
    private float groupWidth() {
        return mBarNum * barWidth() + mBarItemSpace;
    }

    private float left() {
        return 36 * mDensity;
    }

    /**
     * The right margin shrinks to 12dp when there is no line scale to label.
     */
    private float right() {
        return getWidth() - (mLines.isEmpty() ? 12 : 36) * mDensity;
    }

    private float top() {
        return 24 * mDensity;
    }

    private float bottom() {
        return getHeight() - 20 * mDensity;
    }

    private float clampOffset(float offset) {
        // Example: a 600px plot with 10 groups of 88px gives min = 600 − 880 = −280. Content
        // narrower than the plot gives min 0, so it cannot scroll.
        float min = Math.min(0, (right() - left()) - groupCount() * groupWidth());
        return Math.max(min, Math.min(0, offset));
    }

    private static float niceMax(float max) {
        // Non-positive input returns 1, which keeps the later divisions by barMax and by the line
        // range away from zero.
        if (max <= 0) {
            return 1;
        }
        // Rounds up to LEVELS times a multiple of a power of ten. For 37 the step is 1 and the
        // unit 8, giving 40; for 230 the step is 10 and the unit 50, giving 250.
        float step = (float) Math.pow(10, Math.floor(Math.log10(max / LEVELS)));
        float unit = step;
        while (unit * LEVELS < max) {
            unit += step;
        }
        return unit * LEVELS;
    }

    private static String format(float v) {
        // Whole values print without decimals, and others with one decimal and a dot: 8.0 gives 8,
        // and 2.5 gives 2.5.
        return v == (long) v ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = left(), r = right(), t = top(), b = bottom();
        int count = groupCount();
        // Clamped on every draw because the size or the data may have changed since the last drag,
        // and to resolve the NEGATIVE_INFINITY set by setData.
        mOffset = clampOffset(mOffset);
        // Starting at 0 keeps negative bar values out of the scale; such bars are drawn with zero
        // height.
        float barMax = 0;
        for (List<BarBean> group : mColumns) {
            for (BarBean bean : group) {
                barMax = Math.max(barMax, bean.getNum());
            }
        }
        float lineMin = 0, lineMax = 0;
        for (List<BarBean> line : mLines) {
            for (BarBean bean : line) {
                lineMin = Math.min(lineMin, bean.getNum());
                lineMax = Math.max(lineMax, bean.getNum());
            }
        }
        barMax = niceMax(barMax);
        float lineTop = niceMax(lineMax);
        // Example: a lowest point of −12 gives niceMax(12) = 15, so the right scale runs upward
        // from −15.
        float lineBottom = lineMin < 0 ? -niceMax(-lineMin) : 0;

        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);
        if (mBaseLineAndText) {
            for (int i = 0; i <= LEVELS; i++) {
                float y = b - (b - t) * i / LEVELS;
                mPaint.setColor(0xffeeeeee);
                canvas.drawLine(l, y, r, y, mPaint);
                mPaint.setColor(0xff999999);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned 4dp left of the plot; the 4dp downward shift roughly centres the
                // text on its line.
                canvas.drawText(format(barMax * i / LEVELS), l - 4 * mDensity, y + 4 * mDensity, mPaint);
                if (!mLines.isEmpty()) {
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(format(lineBottom + (lineTop - lineBottom) * i / LEVELS), r + 4 * mDensity,
                            y + 4 * mDensity, mPaint);
                }
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLeftUnit, 0, t - 8 * mDensity, mPaint);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mRightUnit, getWidth(), t - 8 * mDensity, mPaint);
        }
        mPaint.setColor(0xffcccccc);
        canvas.drawLine(l, t, l, b, mPaint);
        canvas.drawLine(l, b, r, b, mPaint);
        // The bottom axis is always drawn; the right axis appears only when there are lines and
        // single-left mode is off.
        if (!mDrawSingleLeftLine && !mLines.isEmpty()) {
            canvas.drawLine(r, t, r, b, mPaint);
        }
        drawLegend(canvas);
        if (mLoading || count == 0) {
            return;
        }

        canvas.save();
        // Clipped horizontally to the plot so scrolled bars and labels never cover the scale
        // texts. The full height is kept so the labels below the axis still show.
        canvas.clipRect(l, 0, r, getHeight());
        float gw = groupWidth(), bw = barWidth();
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Left edge of the first bar in group i: half of the spacing sits before the bars and
            // half after them.
            float x0 = l + mOffset + i * gw + mBarItemSpace / 2;
            if (i < mColumns.size()) {
                List<BarBean> group = mColumns.get(i);
                for (int j = 0; j < group.size() && j < mBarNum; j++) {
                    mPaint.setColor(mBarColor[j % mBarColor.length]);
                    float h = (b - t) * Math.max(0, group.get(j).getNum()) / barMax;
                    canvas.drawRect(x0 + j * bw, b - h, x0 + (j + 1) * bw, b, mPaint);
                }
            }
            if (i < mLabels.size()) {
                mPaint.setColor(0xff999999);
                canvas.drawText(String.valueOf(mLabels.get(i)), x0 + mBarNum * bw / 2, b + 14 * mDensity, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * mDensity);
        Path path = new Path();
        for (int k = 0; k < mLines.size(); k++) {
            List<BarBean> line = mLines.get(k);
            path.reset();
            for (int i = 0; i < line.size(); i++) {
                // Each point sits at the centre of its group's bars, the same x as the group's
                // label.
                float x = l + mOffset + i * gw + mBarItemSpace / 2 + mBarNum * bw / 2;
                float y = b - (b - t) * (line.get(i).getNum() - lineBottom) / (lineTop - lineBottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            mPaint.setColor(mLineColor[k % mLineColor.length]);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * The legend starts at the plot's left edge. The two bar names take the bar colours and the
     * third takes the first line colour, and each entry advances x by the swatch, a gap and the
     * text width.
     */
    private void drawLegend(Canvas canvas) {
        float x = left();
        float y = 10 * mDensity;
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < mNames.length; i++) {
            if (TextUtils.isEmpty(mNames[i])) {
                continue;
            }
            mPaint.setColor(i < 2 ? mBarColor[i % mBarColor.length] : mLineColor[0]);
            canvas.drawRect(x, y - 8 * mDensity, x + 8 * mDensity, y, mPaint);
            mPaint.setColor(0xff666666);
            canvas.drawText(mNames[i], x + 12 * mDensity, y, mPaint);
            x += 20 * mDensity + mPaint.measureText(mNames[i]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mMoved = false;
                // Stops a parent such as a scrolling container from taking over the gesture, so
                // horizontal drags reach the chart.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point. mLastX is updated even below the slop,
                // so the slop distance itself never scrolls the chart.
                if (Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                    mOffset = clampOffset(mOffset + event.getX() - mLastX);
                    if (mBarMoveLis != null) {
                        mBarMoveLis.onMove();
                    }
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved && mBarClickLis != null) {
                    // Example: left 72px, offset −280, group width 88px and x 200 give (200 − 72 +
                    // 280) / 88 ≈ 4.6, so group 4.
                    int index = (int) ((event.getX() - left() - mOffset) / groupWidth());
                    // Touches over the left scale are rejected here. Without the x ≥ left test
                    // they could map to a scrolled-off group, or to index 0 through the truncating
                    // int cast.
                    if (event.getX() >= left() && index >= 0 && index < groupCount()) {
                        // The reported x is the centre of the whole group slot, spacing included,
                        // and y is the touch's own y.
                        float x = left() + mOffset + index * groupWidth() + groupWidth() / 2;
                        mBarClickLis.onSelect(new PointF(x, event.getY()), index);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public interface BarClickLis {
        void onSelect(PointF p, int index);
    }

    public interface BarMoveLis {
        void onMove();
    }
}
