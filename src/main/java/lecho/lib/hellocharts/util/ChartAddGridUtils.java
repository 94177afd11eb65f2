package lecho.lib.hellocharts.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lecho.lib.hellocharts.model.ChartBean;

/**
 * Draws a chart's legend into a layout as a grid: rows of numColumns entries, each a mark in the
 * entry's colour (a short line for line series, a square for bars, or the entry's icon) followed
 * by its text.
 */
public class ChartAddGridUtils {

    public enum TypeGravity {
        Left, Center, Right
    }

    private static final int TEXT_COLOR = 0xFF666666;
    private static final float TEXT_SIZE_SP = 11f;

    /**
     * Replaces the layout's views with the legend.
     */
    public void addChartGridView(Context context, LinearLayout layout, List<ChartBean> list, int numColumns, TypeGravity gravity) {
        addChartGridView(context, layout, list, numColumns, gravity, 0, 0, 0, 0, true);
    }

    /**
     * As above with a top and bottom margin (px); clear false appends under the views already there.
     */
    public void addChartGridView(Context context, LinearLayout layout, List<ChartBean> list, int numColumns, TypeGravity gravity,
                                 int marginTop, int marginBottom, boolean clear) {
        addChartGridView(context, layout, list, numColumns, gravity, 0, marginTop, 0, marginBottom, clear);
    }

    public void addChartGridView(Context context, LinearLayout layout, List<ChartBean> list, int numColumns, TypeGravity gravity,
                                 int marginLeft, int marginTop, int marginRight, int marginBottom, boolean clear) {
        if (layout == null || list == null) {
            return;
        }
        if (clear) {
            layout.removeAllViews();
        }
        layout.setOrientation(LinearLayout.VERTICAL);
        Grid grid = new Grid(context, Math.max(1, numColumns), gravity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        layout.addView(grid, lp);
        for (ChartBean bean : list) {
            grid.addView(entry(context, bean));
        }
    }

    /**
     * The entries in rows of at most numColumns, each row placed by the gravity, 4dp apart; a row
     * that would pass the width (long English words) goes on in the next, so no entry is squeezed
     * out of sight.
     */
    private static final class Grid extends ViewGroup {
        private final int columns;
        private final TypeGravity gravity;

        Grid(Context context, int columns, TypeGravity gravity) {
            super(context);
            this.columns = columns;
            this.gravity = gravity;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = MeasureSpec.getSize(widthSpec);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            }
            setMeasuredDimension(width, place(width, false));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            place(r - l, true);
        }

        /** Lays the rows out (or only counts them) and returns their height. */
        private int place(int width, boolean layout) {
            int top = 0, first = 0;
            while (first < getChildCount()) {
                int end = first, used = 0, height = 0;
                while (end < getChildCount() && end - first < columns
                        && (end == first || used + getChildAt(end).getMeasuredWidth() <= width)) {
                    used += getChildAt(end).getMeasuredWidth();
                    height = Math.max(height, getChildAt(end).getMeasuredHeight());
                    end++;
                }
                int x = gravity == TypeGravity.Left ? 0 : gravity == TypeGravity.Right ? width - used : (width - used) / 2;
                for (int i = first; layout && i < end; i++) {
                    View child = getChildAt(i);
                    int y = top + (height - child.getMeasuredHeight()) / 2;
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                    x += child.getMeasuredWidth();
                }
                top += height + (end < getChildCount() ? dp(getContext(), 4) : 0);
                first = end;
            }
            return top;
        }
    }

    private View entry(Context context, ChartBean bean) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(context, 6), 0, dp(context, 6), 0);
        View mark;
        if (bean.drawable_res != null) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(bean.drawable_res);
            mark = icon;
            item.addView(mark, new LinearLayout.LayoutParams(dp(context, 12), dp(context, 12)));
        } else {
            mark = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(bean.color);
            mark.setBackground(shape);
            item.addView(mark, bean.line ? new LinearLayout.LayoutParams(dp(context, 14), dp(context, 2))
                    : new LinearLayout.LayoutParams(dp(context, 8), dp(context, 8)));
        }
        TextView text = new TextView(context);
        text.setText(bean.content);
        text.setTextColor(TEXT_COLOR);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        text.setPadding(dp(context, 4), 0, 0, 0);
        item.addView(text);
        return item;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
