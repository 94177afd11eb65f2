/*
 * A ScrollView that reports its vertical scroll position to an OnScrollListener. Each touch event
 * reports the current position. On finger release it starts polling getScrollY every 5 ms through
 * a Handler and reports each sample, stopping once two samples match, so positions reached during
 * a fling after release are still delivered.
 */
package com.dramerio.evaluation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewSlideout extends ScrollView {
    private ScrollViewSlideout.OnScollChangedListener onScollChangedListener = null;

    /**
     * Last sampled scroll offset, shared by onTouchEvent and the polling handler to detect when
     * scrolling has stopped.
     */
    private int lastScrollY;
    // Polls the scroll position after touch release until it stops changing
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace with lastScrollY=100 at release: samples 140 and 160 each reschedule; the next
            // reads 160 again, so polling stops and 160 is reported twice.
            int scrollViewY = getScrollY();
            if (lastScrollY != scrollViewY) {
                lastScrollY = scrollViewY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            // The listener is called on every poll, including the final one that finds no change.
            if (null != onScrollListener) {
                onScrollListener.onScroll(scrollViewY);
            }

        }

    };

    public void setOnScollChangedListener(
            ScrollViewSlideout.OnScollChangedListener scollChangedListener) {
        this.onScollChangedListener = scollChangedListener;
    }

    public ScrollViewSlideout(Context context) {
        super(context);
    }

    public ScrollViewSlideout(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // lastScrollY is refreshed here only when a listener is set.
        if (null != onScrollListener) {
            lastScrollY = getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        // Only ACTION_UP starts polling; other actions, ACTION_CANCEL included, do not.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
                break;
        }
        // Returns the superclass result, so normal scrolling and fling handling are unchanged.
        return super.onTouchEvent(ev);
    }

    /**
     * Replaces any earlier listener; null stops all position reports.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private OnScrollListener onScrollListener;


    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }


    public interface OnScollChangedListener {
        void onScrollChanged(ScrollViewSlideout obsevableScrollView, int x, int y, int oldx,
                             int oldy);
    }
}
