// Stand-in for cn.qqtheme.framework (wheel picker library, not served): a vertical wheel of text items.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items in rows with the selected one in the middle row between two divider lines.
 * Dragging moves the list; on release it settles on the nearest row and reports the new index.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    /** Told the selected index after the user moved the wheel. */
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** The lines above and below the middle row. */
    public static class DividerConfig {
        private float ratio = 1f;
        private int color = 0xFFDDDDDD;
        private int thick = 1;
        private int alpha = 255;

        /** The share of the width the lines cover, 0 to 1. */
        public void setRatio(float ratio) {
            this.ratio = Math.max(0f, Math.min(1f, ratio));
        }

        public void setColor(int color) {
            this.color = color;
        }

        /** Line opacity, 0 (clear) to 255 (solid). */
        public void setAlpha(int alpha) {
            this.alpha = Math.max(0, Math.min(255, alpha));
        }

        /** Line thickness in px. */
        public void setThick(int thick) {
            this.thick = thick;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener listener;
    private int selectedIndex;
    private int normalColor = Color.GRAY;
    private int focusColor = Color.BLACK;
    private float textSizePx;
    private float offsetY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        offsetY = 0;
        selectedIndex = clamp(index);
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = clamp(index);
        offsetY = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizePx);
        requestLayout();
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config != null ? config : new DividerConfig();
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private int clamp(int index) {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float rowHeight() {
        return textSizePx * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (rowHeight() * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            float max = 0;
            for (String item : items) {
                max = Math.max(max, textPaint.measureText(item));
            }
            width = (int) (max + textSizePx * 2) + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selectedIndex) * row + offsetY;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            boolean focused = Math.abs(y - centerY) < row / 2f;
            textPaint.setColor(focused ? focusColor : normalColor);
            canvas.drawText(items.get(i), centerX, y + baselineShift, textPaint);
        }
        dividerPaint.setColor(dividerConfig.color);
        dividerPaint.setAlpha(Color.alpha(dividerConfig.color) * dividerConfig.alpha / 255);
        dividerPaint.setStrokeWidth(dividerConfig.thick);
        float half = getWidth() * dividerConfig.ratio / 2f;
        float top = centerY - row / 2f;
        float bottom = centerY + row / 2f;
        canvas.drawLine(centerX - half, top, centerX + half, top, dividerPaint);
        canvas.drawLine(centerX - half, bottom, centerX + half, bottom, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round(-offsetY / rowHeight());
                int newIndex = clamp(selectedIndex + moved);
                offsetY = 0;
                boolean changed = newIndex != selectedIndex;
                selectedIndex = newIndex;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                if (changed && listener != null) {
                    listener.onSelected(selectedIndex);
                }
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
