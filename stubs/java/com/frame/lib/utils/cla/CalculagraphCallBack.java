// Stand-in for the com.frame.lib framework library (not served): callback of RecodeTimer, told the elapsed seconds each second.
package com.frame.lib.utils.cla;

public interface CalculagraphCallBack {
    void onTick(long count);
}
