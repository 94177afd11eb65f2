package lecho.lib.hellocharts.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
        int columns = Math.max(1, numColumns);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(toGravity(gravity));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(marginLeft, i == 0 ? marginTop : dp(context, 4), marginRight,
                        i + columns >= list.size() ? marginBottom : 0);
                layout.addView(row, lp);
            }
            row.addView(entry(context, list.get(i)));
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

    private static int toGravity(TypeGravity gravity) {
        if (gravity == TypeGravity.Left) {
            return Gravity.START | Gravity.CENTER_VERTICAL;
        }
        if (gravity == TypeGravity.Right) {
            return Gravity.END | Gravity.CENTER_VERTICAL;
        }
        return Gravity.CENTER;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
