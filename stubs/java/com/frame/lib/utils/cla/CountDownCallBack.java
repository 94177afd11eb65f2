// Stand-in for the com.frame.lib framework library (not served): callback of CountDown.
package com.frame.lib.utils.cla;

public interface CountDownCallBack {
    void onFinish();
}
