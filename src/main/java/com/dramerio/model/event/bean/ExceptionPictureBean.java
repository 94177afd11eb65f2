/*
 * Carries one exception picture record: the ids of the store, plan, device, channel, event and
 * item it belongs to, plus a status, a note, timestamps kept as strings, group and device names,
 * an id and a picture reference. JSON keys in snake_case map onto the camel-case fields through
 * Gson's SerializedName, while id and pic have no annotation and bind to keys named exactly "id"
 * and "pic". The Parcelable part lets the object be passed between Android components:
 * writeToParcel and the Parcel constructor move the same sixteen values in the same order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.dramerio.model.event.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExceptionPictureBean implements Parcelable {

    /**
     * The annotation value decides the JSON key, so a Java field can be renamed without breaking
     * the mapping as long as its annotation stays the same.
     */
    @SerializedName("b_auto_id")
    private int bAutoId;
    @SerializedName("store_id")
    private int storeId;
    @SerializedName("plan_id")
    private int planId;
    @SerializedName("device_auto_id")
    private int deviceAutoId;
    @SerializedName("channel_id")
    private int channelId;
    @SerializedName("note")
    private String note;
    @SerializedName("event_id")
    private int eventId;
    @SerializedName("status")
    private int status;
    @SerializedName("screenshot_time")
    private String screenshotTime;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("last_update_time")
    private String lastUpdateTime;
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("item_id")
    private int itemId;


    /**
     * These two fields have no SerializedName, so they are matched to JSON keys by their Java
     * names.
     */
    private int id;
    private String pic;


    /**
     * A public no-argument constructor lets the bean be created empty and filled through its
     * setters or by reflection-based JSON binding.
     */
    public ExceptionPictureBean() {
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getBAutoId() {
        return bAutoId;
    }

    public void setBAutoId(int bAutoId) {
        this.bAutoId = bAutoId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScreenshotTime() {
        return screenshotTime;
    }

    public void setScreenshotTime(String screenshotTime) {
        this.screenshotTime = screenshotTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: id and pic first, then the JSON-mapped fields in
        // declaration order. A field that is added or moved must go in the same spot in the Parcel
        // constructor, or every later read takes the wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.pic);
        dest.writeInt(this.bAutoId);
        dest.writeInt(this.storeId);
        dest.writeInt(this.planId);
        dest.writeInt(this.deviceAutoId);
        dest.writeInt(this.channelId);
        dest.writeString(this.note);
        dest.writeInt(this.eventId);
        dest.writeInt(this.status);
        dest.writeString(this.screenshotTime);
        dest.writeString(this.createTime);
        dest.writeString(this.lastUpdateTime);
        dest.writeString(this.groupName);
        dest.writeString(this.deviceName);
        dest.writeInt(this.itemId);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A single int read where a
     * String was written would misalign every field after it.
     */
    protected ExceptionPictureBean(Parcel in) {
        this.id = in.readInt();
        this.pic = in.readString();
        this.bAutoId = in.readInt();
        this.storeId = in.readInt();
        this.planId = in.readInt();
        this.deviceAutoId = in.readInt();
        this.channelId = in.readInt();
        this.note = in.readString();
        this.eventId = in.readInt();
        this.status = in.readInt();
        this.screenshotTime = in.readString();
        this.createTime = in.readString();
        this.lastUpdateTime = in.readString();
        this.groupName = in.readString();
        this.deviceName = in.readString();
        this.itemId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and final under this name.
     */
    public static final Parcelable.Creator<ExceptionPictureBean> CREATOR = new Parcelable.Creator<ExceptionPictureBean>() {
        @Override
        public ExceptionPictureBean createFromParcel(Parcel source) {
            return new ExceptionPictureBean(source);
        }

        @Override
        public ExceptionPictureBean[] newArray(int size) {
            // Supplies typed arrays when a list of these beans is unparcelled; the entries start
            // as null until filled.
            return new ExceptionPictureBean[size];
        }
    };
}
