// Stand-in for the com.frame.lib framework library (not served): string checks.
package com.frame.lib.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public final class Util {

    private static final Pattern DOUBLE = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");
    private static final Pattern NUMBER = Pattern.compile("[-+]?\\d+");
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m3u8", ".ts", ".webm"};

    private Util() {
    }

    /** True for a decimal number such as "12", "-3.5" or ".25". */
    public static boolean isDouble(String text) {
        return text != null && DOUBLE.matcher(text.trim()).matches();
    }

    /** True for a whole number such as "12" or "-3". */
    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text.trim()).matches();
    }

    /** True when the path or URL (query part ignored) ends with a video file suffix. */
    public static boolean isVideo(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        path = path.toLowerCase(Locale.US);
        for (String suffix : VIDEO_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
