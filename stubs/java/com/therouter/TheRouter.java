// Stand-in for com.therouter (page router, not served): start-up calls only; the app routes through ARouter.
package com.therouter;

import android.content.Context;

public final class TheRouter {

    private TheRouter() {
    }

    /** Nothing is routed through this router, so the debug flag changes nothing. */
    public static void setDebug(boolean debug) {
    }

    /** Nothing in the app registers routes with this router, so there is nothing to load. */
    public static void init(Context context) {
    }
}
