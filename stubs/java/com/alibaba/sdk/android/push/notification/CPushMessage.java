// Stand-in for com.alibaba.sdk.android push SDK (not served): a custom (non-notification) push message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String messageId;
    private final String appId;

    CPushMessage(String messageId, String appId) {
        this.messageId = messageId;
        this.appId = appId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getAppId() {
        return appId;
    }
}
