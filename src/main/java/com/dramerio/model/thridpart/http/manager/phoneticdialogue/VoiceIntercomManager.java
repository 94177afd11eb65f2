package com.dramerio.model.thridpart.http.manager.phoneticdialogue;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceCommon;
import com.dramerio.model.thridpart.http.manager.phoneticdialogue.entity.VoiceIntercomEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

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
        HttpRequest.send(false, DeviceCommon.builder_URL_device_func(), params, new TypeToken<VoiceIntercomEntity>() {
        }, listener);
    }
}
