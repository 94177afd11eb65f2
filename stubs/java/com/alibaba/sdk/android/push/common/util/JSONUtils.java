// Stand-in for com.alibaba.sdk.android push SDK (not served): JSON object to a string map.
package com.alibaba.sdk.android.push.common.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JSONUtils {

    private JSONUtils() {
    }

    /** Each top-level key with its value as text (null values stay null). */
    public static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value == null || value == JSONObject.NULL ? null : String.valueOf(value));
        }
        return map;
    }
}
