// Stand-in for com.alibaba.sdk.android push SDK (not served): no push service is reachable, so registering always fails.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    /** Error code reported when the push service is not available. */
    public static final String ERROR_UNAVAILABLE = "-1";

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                callback.onFailed(ERROR_UNAVAILABLE, "push service not available");
            }
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
