// Stand-in for com.alibaba.sdk.android push SDK (not served): the push channel.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);
}
