package www.ulucu.com.support;

import android.util.Log;

/**
 * Log output tagged with the calling class's simple name.
 */
public class ULog {

    public static void i(Class<?> tag, String msg) {
        Log.i(tag.getSimpleName(), String.valueOf(msg));
    }
}
