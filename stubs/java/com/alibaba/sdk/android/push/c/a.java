// Stand-in for com.alibaba.sdk.android push SDK (not served): the arrival reporter; with no push service there is none, so arrivals go unreported.
package com.alibaba.sdk.android.push.c;

import android.content.Context;

public final class a {

    private a() {
    }

    /** The reporter for context: null, as no push service is here to report to. */
    public static a a(Context context) {
        return null;
    }

    public void a(String deviceId, String messageId, int type) {
    }
}
