/*
 * A single shared instance provides null-or-empty tests for text and common containers,
 * null-to-empty string conversion, and the connectivity check that NetworkUtils forwards to.
 */
package com.dramerio.model.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks.
 */
public class Empty {

    private static Empty instance;

    public static synchronized Empty getInstance() {
        if (instance == null) {
            instance = new Empty();
        }
        return instance;
    }

    /** null, or an empty string, collection, map or array. */
    public boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Only the length counts, so a blank string such as " " is not empty.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Only object arrays match; a primitive array such as new int[0] falls through to false.
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        // Any other non-null object, for example an Integer 0, is never empty.
        return false;
    }

    /** The text, or "" for null. */
    public String getNotNullString(String text) {
        return text == null ? "" : text;
    }

    /** True when a network is connected. */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both yield false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
