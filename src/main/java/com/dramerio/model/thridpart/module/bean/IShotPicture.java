/*
 * Declares the accessor contract for a captured picture and extends Parcelable. Any
 * implementation, such as CShotPicture, must therefore also supply writeToParcel, describeContents
 * and a CREATOR to be carried in a Parcel. Most fields come in getter and setter pairs, but cloud
 * type, screenshot time, visit time, event id and the start and end times are set-only in this
 * contract.
 */
package com.dramerio.model.thridpart.module.bean;

import android.os.Parcelable;

/**
 * A picture taken from a channel (screenshot, shake patrol or uploaded picture) that travels
 * between the player, the event screens and the picture preview.
 */
public interface IShotPicture extends Parcelable {

    String getUrl();

    void setUrl(String url);

    String getPicPath();

    void setPicPath(String picPath);

    String getPicID();

    void setPicID(String picID);

    String getPicType();

    void setPicType(String picType);

    String getStoreID();

    void setStoreID(String storeID);

    String getStoreName();

    void setStoreName(String storeName);

    String getDeviceAutoID();

    void setDeviceAutoID(String deviceAutoID);

    String getChannel();

    void setChannel(String channel);

    String getChannelName();

    void setChannelName(String channelName);

    String getCapacity();

    void setCapacity(String capacity);

    void setCloudType(String cloudType);

    String getCreateTime();

    void setCreateTime(String createTime);

    void setScreenshotTime(String screenshotTime);

    void setVisitTime(String visitTime);

    void setEvent_id(String eventId);

    /**
     * Start and end are set together; the contract has no separate setter for either end.
     */
    void setTime(String startTime, String endTime);

    String getHumanoidAlarmId();

    void setHumanoidAlarmId(String humanoidAlarmId);

    String getTradeId();

    void setTradeId(String tradeId);
}
