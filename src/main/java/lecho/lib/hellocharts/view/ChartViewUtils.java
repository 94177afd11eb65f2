/*
 * Builds a rounded dark box from a ChartAboveViewBean: an optional white title, then one row per
 * series with a coloured dot and its text. It shows the box in one of two ways. addView2 shows it
 * in a non-touchable PopupWindow above a point of a container, and addView3 adds it as a child of
 * a given ViewGroup. Both first call removeView on their target, so each view holds at most one
 * tip. Both record the tip in a static weak-keyed map, which removeView reads to undo exactly that
 * showing.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The value tip of a chart: a dark box with a title and one coloured line per series. addView2
 * shows it at a touched point of the chart's container, addView3 inside a view kept for the tip;
 * removeView takes the tip of that container away again (and nothing else).
 */
public class ChartViewUtils {

    /**
     * What the tip shows.
     */
    public static class ChartAboveViewBean {
        public String title;
        public List<ColorTextBean> colorTextList;
    }

    public static class ColorTextBean {
        public int color;
        public String text;
    }

    private static final int BACKGROUND = 0xCC333333;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    /**
     * Weak keys let a container that is no longer referenced elsewhere be collected along with its
     * entry; each key maps to the one popup or tip shown for it.
     */
    private static final Map<View, PopupWindow> POPUPS = new WeakHashMap<>();
    private static final Map<View, View> TIPS = new WeakHashMap<>();

    /**
     * Shows the tip above the point (x, y), in pixels within the container.
     */
    public static void addView2(View container, float x, float y, ChartAboveViewBean bean) {
        removeView(container);
        // The removal above runs before this check, so even a call that shows nothing clears an
        // earlier tip. PopupWindow needs the container's window token, so a detached container
        // gets no tip.
        if (container == null || bean == null || container.getWindowToken() == null) {
            return;
        }
        View tip = tipView(container.getContext(), bean);
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = tip.getMeasuredWidth();
        int height = tip.getMeasuredHeight();
        int[] location = new int[2];
        container.getLocationInWindow(location);
        // Centres the box on x, then clamps it inside the container: with x 20, width 100 and a
        // 300px container, 20 - 50 = -30 is raised to 0.
        int left = Math.max(0, Math.min((int) x - width / 2, container.getWidth() - width));
        // Puts the box's bottom edge 8dp above y; near the top the value is clamped to 0, and the
        // box may then cover the point.
        int top = Math.max(0, (int) y - height - dp(container.getContext(), 8));
        PopupWindow popup = new PopupWindow(tip, width, height, false);
        // Not touchable, so touches on the box go to the window below instead.
        popup.setTouchable(false);
        // Adds the container's window location to turn the container-relative offsets into window
        // coordinates.
        popup.showAtLocation(container, Gravity.NO_GRAVITY, location[0] + left, location[1] + top);
        POPUPS.put(container, popup);
    }

    /**
     * Puts the tip into the given view (which is shown).
     */
    public static void addView3(ViewGroup toast, ChartAboveViewBean bean) {
        removeView(toast);
        if (toast == null || bean == null) {
            return;
        }
        View tip = tipView(toast.getContext(), bean);
        toast.addView(tip);
        // The holder is made visible here; removeView takes the tip out again but leaves the
        // holder's visibility as it is.
        toast.setVisibility(View.VISIBLE);
        TIPS.put(toast, tip);
    }

    public static void removeView(View container) {
        if (container == null) {
            return;
        }
        PopupWindow popup = POPUPS.remove(container);
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        View tip = TIPS.remove(container);
        // Only a ViewGroup can have received a tip through addView3, so other containers skip this
        // step.
        if (tip != null && container instanceof ViewGroup) {
            ((ViewGroup) container).removeView(tip);
        }
    }

    private static View tipView(Context context, ChartAboveViewBean bean) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 8);
        // 8dp at the sides and half that above and below.
        box.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND);
        background.setCornerRadius(dp(context, 4));
        box.setBackground(background);
        if (bean.title != null) {
            box.addView(text(context, bean.title));
        }
        if (bean.colorTextList != null) {
            for (ColorTextBean line : bean.colorTextList) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                View dot = new View(context);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(line.color);
                dot.setBackground(shape);
                // A 6dp dot with a 4dp gap before the row's text.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(context, 6), dp(context, 6));
                lp.rightMargin = dp(context, 4);
                row.addView(dot, lp);
                row.addView(text(context, line.text));
                box.addView(row);
            }
        }
        return box;
    }

    private static TextView text(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(TEXT_COLOR);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        return tv;
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels, rounded to nearest: 8dp at density 2.75 gives 22 + 0.5, truncated
        // to 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
