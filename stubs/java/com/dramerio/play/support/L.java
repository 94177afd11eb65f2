// Stand-in for the camera-video SDK (com.dramerio.play): the SDK's log helper.
package com.dramerio.play.support;

import android.util.Log;

public class L {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
