package com.dramerio.model.thridpart.http.manager.phoneticdialogue;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceCommon;
import com.dramerio.model.thridpart.http.manager.phoneticdialogue.entity.VoiceIntercomEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Voice intercom (语音对讲) of a device channel.
 */
public class VoiceIntercomManager {

    private static VoiceIntercomManager instance = null;

    public static synchronized VoiceIntercomManager getInstance() {
        if (instance == null) {
            instance = new VoiceIntercomManager();
        }
        return instance;
    }

    /**
     * Asks the device ability service whether the channel supports voice intercom; the answer's
     * abl_val is "1" when it does.
     */
    public void VoiceIntercomPermission(String deviceAutoId, String channelId, BaseIF<VoiceIntercomEntity> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("device_auto_id", deviceAutoId);
        params.put("channel_id", channelId);
        send(false, DeviceCommon.builder_URL_device_func(), params, new TypeToken<VoiceIntercomEntity>() {
        }, listener);
    }

    /**
     * Sends one request and reports the answer to the listener: only code "0" is a success, any
     * other code reaches onFailed with that code and message, and an empty answer reaches
     * onFailed(null). A GET carries the parameters in the query string, a POST in the form body.
     */
    private static <T extends BaseEntity> void send(boolean post, String url, NameValueUtils params,
                                                     TypeToken<T> type, final BaseIF<T> listener) {
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else {
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
        GsonRequest<T> gsonRequest = post
                ? request.createGsonRequestByPost(url, values.params, null, type)
                : request.createGsonRequestByGet(url + values.toString(false), type);
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
