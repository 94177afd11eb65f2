// Stand-in for com.alibaba.sdk.android push SDK (not served): reads push bodies into messages; builds no system notification.
package com.alibaba.sdk.android.push.notification;

import android.content.Context;

import java.util.Map;

public class e {

    /** A notification message from the body's "title" and "summary"; null without a title. */
    public static c a(Context context, Map<String, String> body, String appId, String messageId) {
        String title = body.get("title");
        if (title == null) {
            return null;
        }
        return new c(messageId, title, body.get("summary"), body);
    }

    /** A custom message with its id and app id. */
    public static CPushMessage a(Map<String, String> body, String appId, String messageId) {
        return new CPushMessage(messageId, appId);
    }

    /** Would show the system notification; the push SDK that builds it is not here. */
    public void a(Context context, c message) {
    }
}
