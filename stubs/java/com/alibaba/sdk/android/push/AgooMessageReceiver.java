// Stand-in for com.alibaba.sdk.android push SDK (not served): the receiver base that hands each push intent to onHandleCall.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class AgooMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onHandleCall(context, intent);
    }

    public abstract void onHandleCall(Context context, Intent intent);

    protected abstract void onConnectionStatusChanged(boolean isOnline);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
