/*
 * Draws up to five rows of adapter text centred on the current item and turns by vertical drags.
 * Drag distance collects in mScrollOffset; whenever it passes half a row height, the current item
 * moves by whole rows and the offset keeps only the remainder. On release the offset is dropped,
 * so the wheel rests on the current item. Scrolling listeners hear of each drag's start and end,
 * and setViewAdapter resets the selection to the first item.
 */
package com.dramerio.model.thridpart.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel: shows the adapter's items in rows with the current one in the middle between two
 * lines. Dragging turns it (round and round when cyclic) and it settles on the nearest item;
 * getCurrentItem is the selected index.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    /**
     * Pixel shift of the drawn rows from their resting places; positive when dragged down.
     */
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        mScrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // A cyclic wheel wraps, e.g. with 24 items -1 becomes 23 and 25 becomes 1; otherwise the
        // index is clamped to 0..count-1.
        mCurrentItem = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        mScrollOffset = 0;
        invalidate();
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        // Row height follows the text size, so at scaled density 3 the 48 px text gives 105.6 px
        // rows.
        return mPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float h = itemHeight();
        float center = getHeight() / 2f;
        mPaint.setColor(0xffdddddd);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, mPaint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, mPaint);
        if (count == 0) {
            return;
        }
        // Draws three rows on each side of centre, one more than the two visible, so a row sliding
        // in during a drag is already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = center + i * h + mScrollOffset;
            mPaint.setColor(i == 0 ? 0xff333333 : 0xffaaaaaa);
            // Shifts the baseline by half of ascent plus descent so the text is centred on y.
            canvas.drawText(String.valueOf(mAdapter.getItemText(index)), getWidth() / 2f,
                    y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener l : mScrollingListeners) {
                    l.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // With 100 px rows, an offset of 130 rounds to one step: a downward drag selects
                // the previous item and leaves 30 px.
                int steps = Math.round(mScrollOffset / itemHeight());
                if (steps != 0) {
                    int target = mCurrentItem - steps;
                    if (mCyclic || (target >= 0 && target < itemsCount())) {
                        mCurrentItem = mCyclic ? ((target % itemsCount()) + itemsCount()) % itemsCount() : target;
                        mScrollOffset -= steps * itemHeight();
                    } else {
                        // At either end of a non-cyclic wheel the drag is absorbed and the rows
                        // spring back.
                        mScrollOffset = 0;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                for (OnWheelScrollListener l : mScrollingListeners) {
                    l.onScrollingFinished(this);
                }
                break;
            default:
                break;
        }
        // Consuming the down event is what makes the later move and up events arrive.
        return true;
    }
}
