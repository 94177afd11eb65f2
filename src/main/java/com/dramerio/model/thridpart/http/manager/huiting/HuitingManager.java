package com.dramerio.model.thridpart.http.manager.huiting;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioBindStoreEntity;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.huiting.entity.BluetoothBindStoreEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Audio devices (慧听): binding a sound or bluetooth device to a store and the recorded audio of
 * a channel. Served by the base service.
 */
public class HuitingManager {

    private static HuitingManager instance = null;

    public static synchronized HuitingManager getInstance() {
        if (instance == null) {
            instance = new HuitingManager();
        }
        return instance;
    }

    public interface API {
        String audio_video_list = "/audio/video/list?";
        String audio_bind_store = "/audio/bind_store?";
        String bluetooth_bind_store = "/bluetooth/bind_store?";
    }

    /*录音列表*/
    public void GetAudioVideoList(NameValueUtils params, BaseIF<AudioVideoEntiry> listener) {
        send(false, Common.builderUrl(Common.URL.HOST_BASE + API.audio_video_list, Common.AV.V1), params,
                new TypeToken<AudioVideoEntiry>() {
                }, listener);
    }

    /*声音设备绑定门店*/
    public void AudioBindStore(NameValueUtils params, BaseIF<AudioBindStoreEntity> listener) {
        send(true, Common.builderUrl(Common.URL.HOST_BASE + API.audio_bind_store, Common.AV.V1), params,
                new TypeToken<AudioBindStoreEntity>() {
                }, listener);
    }

    /*蓝牙设备绑定门店*/
    public void bluetoothBindStore(NameValueUtils params, BaseIF<BluetoothBindStoreEntity> listener) {
        send(true, Common.builderUrl(Common.URL.HOST_BASE + API.bluetooth_bind_store, Common.AV.V1), params,
                new TypeToken<BluetoothBindStoreEntity>() {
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
