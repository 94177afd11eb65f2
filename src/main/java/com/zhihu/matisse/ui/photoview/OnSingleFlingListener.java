/*
 * Receives a fling's two motion events and its velocities, and returns a boolean.
 */
package com.zhihu.matisse.ui.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
