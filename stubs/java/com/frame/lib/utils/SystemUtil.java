// Stand-in for the com.frame.lib framework library (not served): device checks.
package com.frame.lib.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class SystemUtil {

    private SystemUtil() {
    }

    /** True on a large or extra-large screen. */
    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
