package com.dramerio.model.thridpart.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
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
            // built without Volley.newRequestQueue, whose fallback to the Apache client the platform no longer has
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }
}
