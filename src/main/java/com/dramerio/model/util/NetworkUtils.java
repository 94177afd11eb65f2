/*
 * A shared instance whose availability check forwards to Empty.isConnected, so both give the same
 * answer for a context.
 */
package com.dramerio.model.util;

import android.content.Context;

/**
 * Network availability.
 */
public class NetworkUtils {

    private static NetworkUtils instance;

    public static synchronized NetworkUtils getInsance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    public boolean isNetWorkAvailable(Context context) {
        return Empty.getInstance().isConnected(context);
    }
}
