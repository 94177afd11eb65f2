// Stand-in for com.alibaba.sdk.android push SDK (not served): foreground check.
package com.alibaba.sdk.android.push.notification;

import android.app.ActivityManager;
import android.content.Context;

public final class f {

    private f() {
    }

    /** Whether the app's process is in the foreground. */
    public static boolean a(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
