/*
 * Requests store and device data over HTTP. Each call builds its URL with url(), its parameters
 * with params() and a Gson TypeToken for the reply, then passes them to send(). send() queues the
 * request on the shared HttpManager queue and sorts the parsed reply into a Result.
 * requestDeviceToken turns that Result into calls on an IStoreDeviceTokenCallback.
 */
package com.dramerio.model.store.model;

import android.text.TextUtils;

import com.dramerio.model.store.db.bean.CStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The store and device requests of the store manager. Each answer whose code is "0" goes to
 * Result.ok; anything else (server code, HTTP or network error) to Result.fail.
 */
public class CStoreNetwork {

    /**
     * Internal sink for one request, called once per answer; fail may receive null when the parsed
     * body is null.
     */
    interface Result<T> {
        void ok(T data);

        void fail(VolleyEntity error);
    }

    /** A URL on the base service, with the common parameters. */
    static String url(String path) {
        return Common.builderUrl(Common.URL.HOST_BASE + path, Common.AV.V1);
    }

    <T extends BaseEntity> void send(boolean post, String url, Map<String, String> params, TypeToken<T> type,
                                     final Result<T> result) {
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T t) {
                // A null body also takes the fail branch, but with a null error, so fail handlers
                // must accept null.
                if (t != null && "0".equals(t.getCode())) {
                    result.ok(t);
                } else {
                    result.fail(t == null ? null : new VolleyEntity(t.getCode(), t.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                result.fail(entity);
            }
        });
        // The post flag alone chooses POST or GET; the same parameter map is used either way.
        GsonRequest<T> gsonRequest = post ? request.createGsonRequestByPost(url, params, null, type)
                : request.createGsonRequestByGet(url, params, null, type);
        // Queuing is asynchronous: send returns before either Result method runs.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Reads arguments as key/value pairs; a trailing key without a value is dropped, so
        // params("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Null or empty values are skipped, so optional parameters are simply left out; a
            // repeated key keeps its last value.
            if (!TextUtils.isEmpty(keyValues[i + 1])) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /** The live and playback token of a device channel (isVirtual: a virtual device). */
    public void requestDeviceToken(String deviceAutoId, String channelId, boolean isVirtual,
                                   final IStoreDeviceTokenCallback callback) {
        // is_virtual is always "1" or "0" and so always sent, while an empty deviceAutoId or
        // channelId is omitted.
        send(false, url("/device/token?"), params("device_auto_id", deviceAutoId, "channel_id", channelId,
                "is_virtual", isVirtual ? "1" : "0"), new TypeToken<BaseRes<CStoreToken>>() {
        }, new Result<BaseRes<CStoreToken>>() {
            @Override
            public void ok(BaseRes<CStoreToken> data) {
                if (callback != null) callback.onStoreDeviceTokenSuccess(data.getData());
            }

            @Override
            public void fail(VolleyEntity error) {
                if (callback != null) callback.onStoreDeviceTokenFailed(error);
            }
        });
    }
}
