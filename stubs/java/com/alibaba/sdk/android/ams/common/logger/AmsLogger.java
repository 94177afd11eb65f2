// Stand-in for com.alibaba.sdk.android push SDK (not served): logging through android.util.Log.
package com.alibaba.sdk.android.ams.common.logger;

import android.util.Log;

public class AmsLogger {

    private final String tag;

    private AmsLogger(String tag) {
        this.tag = tag;
    }

    public static AmsLogger getLogger(String tag) {
        return new AmsLogger(tag);
    }

    public void d(String msg) {
        Log.d(tag, msg);
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }

    /** Logs msg (and t when given); level is not used here. */
    public void i(String msg, Throwable t, int level) {
        Log.i(tag, msg, t);
    }

    public void e(String msg) {
        Log.e(tag, msg);
    }

    public void e(String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
