package com.dramerio.model.thridpart.http.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters: params is the form body of a POST, toString gives them as a query string
 * to append to a URL that ends in "?".
 */
public class NameValueUtils {

    public Map<String, String> params = new LinkedHashMap<>();

    /**
     * The value is sent as its text; null is sent as "".
     */
    public void put(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
    }

    public void putAll(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    /**
     * "&amp;key=value" for every pair; with encode the values are URL-encoded (UTF-8).
     */
    public String toString(boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String value = e.getValue();
            if (encode) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    // UTF-8 is always there
                }
            }
            sb.append('&').append(e.getKey()).append('=').append(value);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return toString(false);
    }
}
