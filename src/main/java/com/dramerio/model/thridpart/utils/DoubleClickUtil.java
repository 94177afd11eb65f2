package com.dramerio.model.thridpart.utils;

/**
 * Tells a repeated tap within half a second from a new one.
 */
public class DoubleClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
