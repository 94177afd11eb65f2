/*
 * Carries the result of a device snapshot. It adds the image width, height and URL, and the stored
 * picture's name, capacity, bucket and cloud type, to the fields inherited from DeviceBean. Gson
 * fills each field from the snake_case JSON key in its @SerializedName annotation. A Java field
 * can therefore be renamed freely, but changing an annotation value breaks parsing. The getters
 * and setters only read and write these fields.
 */
package com.dramerio.model.thridpart.http.entity;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.bean.DeviceBean;

public class DeviceShotResBean extends DeviceBean {
    /**
     * These int fields have no initializer, so a key missing from the response leaves the value at
     * 0. Callers cannot tell an absent size from a real zero.
     */
    @SerializedName("img_width")
    private int imgWidth;
    @SerializedName("img_height")
    private int imgHeight;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("pic_name")
    private String picName;
    @SerializedName("pic_capacity")
    private int picCapacity;
    @SerializedName("pic_bucket")
    private String picBucket;
    /**
     * Kept as the raw int sent by the server; nothing here maps it to a meaning.
     */
    @SerializedName("pic_cloud_type")
    private int picCloudType;

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public int getPicCapacity() {
        return picCapacity;
    }

    public void setPicCapacity(int picCapacity) {
        this.picCapacity = picCapacity;
    }

    public String getPicBucket() {
        return picBucket;
    }

    public void setPicBucket(String picBucket) {
        this.picBucket = picBucket;
    }

    public int getPicCloudType() {
        return picCloudType;
    }

    public void setPicCloudType(int picCloudType) {
        this.picCloudType = picCloudType;
    }
}
