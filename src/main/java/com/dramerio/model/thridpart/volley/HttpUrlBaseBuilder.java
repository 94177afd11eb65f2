package com.dramerio.model.thridpart.volley;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the URL builders: keeps one list of name/value pairs that a builder method clears,
 * fills (its own pairs, then the common ones) and encodes onto a base URL.
 */
public class HttpUrlBaseBuilder {

    private final List<String[]> mNameValuePairs = new ArrayList<>();

    protected HttpUrlBaseBuilder() {
    }

    public void clearBasicNameValuePairs() {
        mNameValuePairs.clear();
    }

    public void addBasicNameValuePairs(String name, String value) {
        mNameValuePairs.add(new String[]{name, value});
    }

    /**
     * token, platform and source "android", av "1".
     */
    public void addCommonParamsPairs(String token) {
        addCommonParamsPairs("", "", "1", token);
    }

    public void addCommonParamsPairs(String platform, String source, String token) {
        addCommonParamsPairs(platform, source, "1", token);
    }

    /**
     * Adds token, platform, source and av; an empty platform or source means "android".
     */
    public void addCommonParamsPairs(String platform, String source, String av, String token) {
        addBasicNameValuePairs(BaseParams.KEY.TOKEN, token);
        addBasicNameValuePairs(BaseParams.KEY.PLATFORM, TextUtils.isEmpty(platform) ? "android" : platform);
        addBasicNameValuePairs(BaseParams.KEY.SOURCE, TextUtils.isEmpty(source) ? "android" : source);
        addBasicNameValuePairs(BaseParams.KEY.AV, av);
    }

    /**
     * The pairs as "name=value&amp;..."; with encode the values are URL-encoded (UTF-8).
     */
    public StringBuilder encodeParamsToUrl(boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (String[] pair : mNameValuePairs) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = pair[1] == null ? "" : pair[1];
            if (encode) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always there
                }
            }
            sb.append(pair[0]).append('=').append(value);
        }
        return sb;
    }

    /**
     * url ends in "?" (or "&amp;"), so the encoded pairs follow it directly.
     */
    public String buildRequestUrl(String url, CharSequence params) {
        return url + params;
    }
}
