// Stand-in for the com.frame.lib framework library (not served): a stopwatch counting seconds on the main thread; count holds the seconds elapsed.
package com.frame.lib.utils.cla;

import android.os.Handler;
import android.os.Looper;

public class RecodeTimer {

    /** Seconds elapsed since start. */
    public long count;

    private final CalculagraphCallBack mCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            count++;
            if (mCallBack != null) {
                mCallBack.onTick(count);
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public RecodeTimer(CalculagraphCallBack callBack) {
        mCallBack = callBack;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        count = 0;
        if (mCallBack != null) {
            mCallBack.onTick(count);
        }
        mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }
}
