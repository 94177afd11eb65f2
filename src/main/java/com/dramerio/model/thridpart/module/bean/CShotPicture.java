/*
 * Holds one picture record and carries it across Android Parcels: the protected constructor and
 * writeToParcel move all nineteen string fields in one fixed order, and CREATOR is how the
 * framework rebuilds instances from a Parcel. Getters and setters only read and write fields, with
 * no checks. Six fields (cloud type, screenshot time, visit time, event id, start and end times)
 * have setters but no getter, so in this class they are read only by writeToParcel.
 */
package com.dramerio.model.thridpart.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CShotPicture implements IShotPicture {

    private String url;
    private String picPath;
    private String picID;
    private String picType;
    private String storeID;
    private String storeName;
    private String deviceAutoID;
    private String channel;
    private String channelName;
    private String capacity;
    private String cloudType;
    private String createTime;
    private String screenshotTime;
    private String visitTime;
    private String event_id;
    private String startTime;
    private String endTime;
    // "0" means the picture does not come from a humanoid alarm.
    private String humanoidAlarmId = "0";
    private String tradeId;

    /**
     * Leaves every field null except humanoidAlarmId, which starts at "0"; callers fill the rest
     * through the setters.
     */
    public CShotPicture() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so adding, removing or reordering a field on one side only shifts every later value
     * into the wrong field. A null written for humanoidAlarmId comes back null here, replacing the
     * "0" default.
     */
    protected CShotPicture(Parcel in) {
        url = in.readString();
        picPath = in.readString();
        picID = in.readString();
        picType = in.readString();
        storeID = in.readString();
        storeName = in.readString();
        deviceAutoID = in.readString();
        channel = in.readString();
        channelName = in.readString();
        capacity = in.readString();
        cloudType = in.readString();
        createTime = in.readString();
        screenshotTime = in.readString();
        visitTime = in.readString();
        event_id = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        humanoidAlarmId = in.readString();
        tradeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(picPath);
        dest.writeString(picID);
        dest.writeString(picType);
        dest.writeString(storeID);
        dest.writeString(storeName);
        dest.writeString(deviceAutoID);
        dest.writeString(channel);
        dest.writeString(channelName);
        dest.writeString(capacity);
        dest.writeString(cloudType);
        dest.writeString(createTime);
        dest.writeString(screenshotTime);
        dest.writeString(visitTime);
        dest.writeString(event_id);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(humanoidAlarmId);
        dest.writeString(tradeId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR; unmarshalling code looks it up
     * by name to rebuild CShotPicture instances and arrays of them.
     */
    public static final Parcelable.Creator<CShotPicture> CREATOR = new Parcelable.Creator<CShotPicture>() {
        @Override
        public CShotPicture createFromParcel(Parcel in) {
            return new CShotPicture(in);
        }

        @Override
        public CShotPicture[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CShotPicture[size];
        }
    };

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getPicPath() {
        return picPath;
    }

    @Override
    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public String getPicID() {
        return picID;
    }

    @Override
    public void setPicID(String picID) {
        this.picID = picID;
    }

    @Override
    public String getPicType() {
        return picType;
    }

    @Override
    public void setPicType(String picType) {
        this.picType = picType;
    }

    @Override
    public String getStoreID() {
        return storeID;
    }

    @Override
    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public String getDeviceAutoID() {
        return deviceAutoID;
    }

    @Override
    public void setDeviceAutoID(String deviceAutoID) {
        this.deviceAutoID = deviceAutoID;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getCapacity() {
        return capacity;
    }

    @Override
    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    @Override
    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setScreenshotTime(String screenshotTime) {
        this.screenshotTime = screenshotTime;
    }

    @Override
    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    @Override
    public void setEvent_id(String eventId) {
        this.event_id = eventId;
    }

    /**
     * Sets both ends of the time span in one call; there is no separate setter for either end.
     */
    @Override
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String getHumanoidAlarmId() {
        return humanoidAlarmId;
    }

    /**
     * Stores any value as given, null included; the "0" default only holds until this is called.
     */
    @Override
    public void setHumanoidAlarmId(String humanoidAlarmId) {
        this.humanoidAlarmId = humanoidAlarmId;
    }

    @Override
    public String getTradeId() {
        return tradeId;
    }

    @Override
    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
