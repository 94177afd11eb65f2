/*
 * Lets a child gesture inside a ScrollView keep the touch stream while it moves mostly along a
 * chosen axis. On each ACTION_MOVE it adds the absolute x and y steps to running totals, which
 * reset on ACTION_DOWN. While the chosen axis leads, it asks the ScrollView not to intercept; UP
 * and CANCEL lift that request. It never consumes events itself.
 */
package com.dramerio.model.thridpart.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewTouchListenerV2 implements View.OnTouchListener {

    int mOrientation;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;

    private ScrollView scrollview;
    private float xDistance, yDistance, xLast, yLast;

    public ScrollViewTouchListenerV2(ScrollView scrollview,int orientation) {
        this.scrollview = scrollview;
        this.mOrientation = orientation;
    }

    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals restart with each gesture, so earlier gestures do not bias the axis
                // choice.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Example: steps of (5, 2) then (4, 6) give totals x=9 and y=8, so a horizontal
                // listener still blocks interception; a tie counts as not leading. Any orientation
                // value other than the two constants blocks interception on every move.
                if (mOrientation == ScrollViewTouchListenerV2.HORIZONTAL) {
                    if (xDistance > yDistance) {
                        //父类不进行拦截
                        scrollview.requestDisallowInterceptTouchEvent(true);
                    } else {
                        //父类进行拦截
                        scrollview.requestDisallowInterceptTouchEvent(false);
                    }
                }else if(mOrientation == ScrollViewTouchListenerV2.VERTICAL){
                    if (yDistance > xDistance) {
                        //父类不进行拦截
                        scrollview.requestDisallowInterceptTouchEvent(true);
                    } else {
                        //父类进行拦截
                        scrollview.requestDisallowInterceptTouchEvent(false);
                    }
                }else {
                    //父类不进行拦截
                    scrollview.requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending the gesture hands interception back to the ScrollView, so its own
                // scrolling works on the next gesture.
                scrollview.requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Returning false leaves the event for the view's normal handling after this listener has
        // adjusted interception.
        return false;
    }
}
