package com.dramerio.model.thridpart.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dramerio.model.NewBaseApplication;

/**
 * Holds the one Volley queue of the app. The queue is created on first use from the application
 * context.
 */
public class HttpManager {

    private static HttpManager instance;
    private RequestQueue mRequestQueue;

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            Context context = NewBaseApplication.getAppContext();
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }
}
