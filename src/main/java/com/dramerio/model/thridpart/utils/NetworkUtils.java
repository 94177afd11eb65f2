package com.dramerio.model.thridpart.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dramerio.model.NewBaseApplication;

/**
 * State of the device's network connection.
 */
public class NetworkUtils {

    private static NetworkUtils instance;

    public static synchronized NetworkUtils getInstance() {
        if (instance == null) {
            instance = new NetworkUtils();
        }
        return instance;
    }

    /** True when a network is connected. */
    public boolean isActivite() {
        ConnectivityManager cm = (ConnectivityManager) NewBaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
