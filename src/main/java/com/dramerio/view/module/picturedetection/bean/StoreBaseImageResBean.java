/*
 * Models a paged server response of store base images, which Gson fills from JSON using the
 * @SerializedName key on each field. The outer class extends BaseEntity and adds only a data field
 * holding a PageBaseData of StoreBaseImageData entries. Each entry carries plan, store, device and
 * channel identifiers, a group and device name, and day and night base images with their times.
 * Every field of an entry has a getter and setter pair, and none of them does more than read or
 * write the field.
 */
package com.dramerio.view.module.picturedetection.bean;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.PageBaseData;

public class StoreBaseImageResBean extends BaseEntity {
    /**
     * Holds the page of entries as parsed; it stays null if the response has no data key.
     */
    private PageBaseData<StoreBaseImageData> data;

    public static class StoreBaseImageData {
        /**
         * The key b_auto_id maps to bAutoId, whose accessors are spelled getBAutoId and
         * setBAutoId.
         */
        @SerializedName("b_auto_id")
        private int bAutoId;
        @SerializedName("channel_id")
        private int channelId;
        /**
         * All time values are kept as raw strings, and no parsing or time zone handling happens in
         * this class.
         */
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("day_base_image")
        private String dayBaseImage;
        @SerializedName("day_base_time")
        private String dayBaseTime;
        @SerializedName("day_screenshot_time")
        private String dayScreenshotTime;
        /**
         * If a numeric key is absent from the JSON, the int field keeps 0, and an absent string
         * key leaves null, so 0 cannot be told apart from a missing ID here.
         */
        @SerializedName("device_auto_id")
        private int deviceAutoId;
        @SerializedName("device_name")
        private String deviceName;
        @SerializedName("group_name")
        private String groupName;
        /**
         * The JSON key, not the Java name, decides which value lands in each field, so renaming a
         * field keeps the mapping but changing a key string breaks it.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("last_update_time")
        private String lastUpdateTime;
        @SerializedName("night_base_image")
        private String nightBaseImage;

        public String getNightBaseTime() {
            return nightBaseTime;
        }

        public void setNightBaseTime(String nightBaseTime) {
            this.nightBaseTime = nightBaseTime;
        }

        /**
         * Gson maps fields by key, so field order and placing fields between methods have no
         * effect on parsing.
         */
        @SerializedName("night_base_time")
        private String nightBaseTime;
        /**
         * Only the night side has a screenshot flag, and as an int its meaning comes from the
         * server, not from this class.
         */
        @SerializedName("night_screenshot_flag")
        private int nightScreenshotFlag;
        @SerializedName("night_screenshot_time")
        private String nightScreenshotTime;

        public int getNightScreenshotFlag() {
            return nightScreenshotFlag;
        }

        public void setNightScreenshotFlag(int nightScreenshotFlag) {
            this.nightScreenshotFlag = nightScreenshotFlag;
        }

        @SerializedName("plan_id")
        private int planId;
        @SerializedName("store_id")
        private int storeId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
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

        public String getDayScreenshotTime() {
            return dayScreenshotTime;
        }

        public void setDayScreenshotTime(String dayScreenshotTime) {
            this.dayScreenshotTime = dayScreenshotTime;
        }

        public String getNightScreenshotTime() {
            return nightScreenshotTime;
        }

        public void setNightScreenshotTime(String nightScreenshotTime) {
            this.nightScreenshotTime = nightScreenshotTime;
        }

        public String getDayBaseImage() {
            return dayBaseImage;
        }

        public void setDayBaseImage(String dayBaseImage) {
            this.dayBaseImage = dayBaseImage;
        }

        public String getNightBaseImage() {
            return nightBaseImage;
        }

        public String getDayBaseTime() {
            return dayBaseTime;
        }

        public void setDayBaseTime(String dayBaseTime) {
            this.dayBaseTime = dayBaseTime;
        }

        public void setNightBaseImage(String nightBaseImage) {
            this.nightBaseImage = nightBaseImage;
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
    }

    public PageBaseData<StoreBaseImageData> getData() {
        return data;
    }

    public void setData(PageBaseData<StoreBaseImageData> data) {
        this.data = data;
    }
}
