// Stand-in for com.alibaba.sdk.android push SDK (not served): a notification message read from the push body.
package com.alibaba.sdk.android.push.notification;

import java.util.Map;

public class c {

    private final String messageId;
    private final String title;
    private final String summary;
    private final Map<String, String> extra;

    c(String messageId, String title, String summary, Map<String, String> extra) {
        this.messageId = messageId;
        this.title = title;
        this.summary = summary;
        this.extra = extra;
    }

    /** Open type: 0, no action given. */
    public int a() {
        return 0;
    }

    /** Title. */
    public String b() {
        return title;
    }

    /** Summary. */
    public String c() {
        return summary;
    }

    /** URL to open: none. */
    public String e() {
        return null;
    }

    /** Extra fields: the whole body map. */
    public Map<String, String> f() {
        return extra;
    }

    /** Message id. */
    public String h() {
        return messageId;
    }

    /** Activity to open: none. */
    public String j() {
        return null;
    }

    /** Whether a notification is shown even in the foreground: no. */
    public boolean u() {
        return false;
    }
}
