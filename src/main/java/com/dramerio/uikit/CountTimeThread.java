package com.dramerio.uikit;

import android.os.Handler;
import android.os.Looper;

/**
 * Countdown of a number of seconds that calls its listener on the main thread once it runs out;
 * reset() starts the count again (and re-arms it after a timeout). Runs until interrupted.
 */
public class CountTimeThread extends Thread {

    public interface TimeoutListener {
        void onTimeout();
    }

    private final int mTotalSeconds;
    private final TimeoutListener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mRemaining;
    private boolean mArmed = true;

    public CountTimeThread(int seconds, TimeoutListener listener) {
        this.mTotalSeconds = seconds;
        this.mListener = listener;
        this.mRemaining = seconds;
        setDaemon(true);
    }

    public synchronized void reset() {
        mRemaining = mTotalSeconds;
        mArmed = true;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            boolean fire = false;
            synchronized (this) {
                if (mArmed && --mRemaining <= 0) {
                    mArmed = false;
                    fire = true;
                }
            }
            if (fire && mListener != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onTimeout();
                    }
                });
            }
        }
    }
}
