package com.dramerio.model.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared repeating timer: startRecycle runs the task every delay on the main thread until
 * cancel; a new start replaces the running one.
 */
public class TimerManager {

    private static TimerManager instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mDelayTime;
    private Runnable mLoop;

    public static synchronized TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    /** The interval in ms. */
    public TimerManager setDelayTime(long delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public void startRecycle(Context context, final Runnable task) {
        cancel();
        mLoop = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (mLoop == this) {
                    mHandler.postDelayed(this, mDelayTime);
                }
            }
        };
        mHandler.postDelayed(mLoop, mDelayTime);
    }

    public void cancel() {
        if (mLoop != null) {
            mHandler.removeCallbacks(mLoop);
            mLoop = null;
        }
    }
}
