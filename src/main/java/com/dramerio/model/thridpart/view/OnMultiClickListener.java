package com.dramerio.model.thridpart.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores taps coming within MIN_CLICK_DELAY_TIME of the last accepted one, so
 * a quick double tap acts once.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime == 0 || now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onMultiClick(v);
        }
    }
}
