/*
 * Holds one device reference that Gson fills from the JSON keys device_sn, device_auto_id and
 * channel_id, with plain getters and setters. When a key is missing, the serial stays null and
 * both numeric ids stay 0.
 */
package com.dramerio.model.thridpart.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceBean {

    @SerializedName("device_sn")
    private String deviceSn;
    @SerializedName("device_auto_id")
    private int deviceAutoId;
    @SerializedName("channel_id")
    private int channelId;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getDeviceAutoId() {
        return deviceAutoId;
    }

    public void setDeviceAutoId(int deviceAutoId) {
        this.deviceAutoId = deviceAutoId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
