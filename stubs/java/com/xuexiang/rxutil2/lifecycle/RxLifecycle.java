// Stand-in for com.xuexiang.rxutil2 (RxJava lifecycle helper, not served): the app-wide injection hook.
package com.xuexiang.rxutil2.lifecycle;

import android.app.Application;

public final class RxLifecycle {

    private RxLifecycle() {
    }

    /**
     * The app only injects and never binds a stream to a screen's lifecycle, so there is nothing
     * to track here.
     */
    public static void injectRxLifecycle(Application application) {
    }
}
