package com.dramerio.model.shake.db.bean;

/**
 * One camera picture a shake brings up: where it was taken (store, device, channel), the picture
 * itself and when the channel last uploaded.
 */
public interface IShakePics {
    String getStoreID();

    String getStoreName();

    String getDeviceAutoID();

    String getChannel();

    String getChannelName();

    String getImageUrl();

    String getCloudPath();

    String getCloudType();

    String getImageSize();

    String getCreateTime();

    String getUpLastTime();
}
