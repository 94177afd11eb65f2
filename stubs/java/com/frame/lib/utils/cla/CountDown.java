// Stand-in for the com.frame.lib framework library (not served): a countdown that calls onFinish on the main thread when it runs out.
package com.frame.lib.utils.cla;

import android.os.CountDownTimer;

public class CountDown {

    private final CountDownTimer mTimer;

    public CountDown(long millisInFuture, long countDownInterval, final CountDownCallBack callBack) {
        mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
    }

    public void start() {
        mTimer.start();
    }

    public void cancel() {
        mTimer.cancel();
    }
}
