// Stand-in for cn.forward.androids (helper library, not served): logging through android.util.Log.
package cn.forward.androids.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
