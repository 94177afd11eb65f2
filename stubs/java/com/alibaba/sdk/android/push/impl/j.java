// Stand-in for com.alibaba.sdk.android push SDK (not served): the do-not-disturb window; none is set here.
package com.alibaba.sdk.android.push.impl;

public final class j {

    private static final j INSTANCE = new j();

    private j() {
    }

    public static j a() {
        return INSTANCE;
    }

    /** Whether now is inside a do-not-disturb window: never, as none can be set. */
    public boolean b() {
        return false;
    }
}
