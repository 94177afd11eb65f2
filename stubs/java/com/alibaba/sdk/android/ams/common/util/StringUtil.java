// Stand-in for com.alibaba.sdk.android push SDK (not served): string checks.
package com.alibaba.sdk.android.ams.common.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
