/*
 * Sends the audio device requests to the base service: a recording list and two store bindings,
 * one for sound devices and one for bluetooth. Each method appends its API path to HOST_BASE,
 * builds the V1 URL, and passes the caller's parameters straight through, so setting the parameter
 * names is the caller's job. The list call passes false as the first send argument, and both bind
 * calls pass true.
 */
package com.dramerio.model.thridpart.http.manager.huiting;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioBindStoreEntity;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.huiting.entity.BluetoothBindStoreEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Audio devices (慧听): binding a sound or bluetooth device to a store and the recorded audio of
 * a channel. Served by the base service.
 */
public class HuitingManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static HuitingManager instance = null;

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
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
        // The anonymous TypeToken subclass carries AudioVideoEntiry past erasure so the answer
        // parses into that type.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_BASE + API.audio_video_list, Common.AV.V1), params,
                new TypeToken<AudioVideoEntiry>() {
                }, listener);
    }

    /*声音设备绑定门店*/
    public void AudioBindStore(NameValueUtils params, BaseIF<AudioBindStoreEntity> listener) {
        HttpRequest.send(true, Common.builderUrl(Common.URL.HOST_BASE + API.audio_bind_store, Common.AV.V1), params,
                new TypeToken<AudioBindStoreEntity>() {
                }, listener);
    }

    /*蓝牙设备绑定门店*/
    public void bluetoothBindStore(NameValueUtils params, BaseIF<BluetoothBindStoreEntity> listener) {
        // Same as the sound device binding apart from path and result type.
        HttpRequest.send(true, Common.builderUrl(Common.URL.HOST_BASE + API.bluetooth_bind_store, Common.AV.V1), params,
                new TypeToken<BluetoothBindStoreEntity>() {
                }, listener);
    }
}
