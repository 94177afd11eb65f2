/*
 * Holds store, device and channel data as a Serializable bean of mostly string fields with getter
 * and setter pairs. It is built empty or from a string map that fills only some fields, with the
 * rest coming from setters. Some accessors convert text: "1" flags become booleans and numeric
 * strings become ints, with 0 when parsing fails. getModuleKey joins three ids into one key.
 */
package com.dramerio.model.thridpart.module.bean;

import java.io.Serializable;
import java.util.Map;

public class IStoreChannel implements Serializable {
    public final static String key = "IStoreChannel";
    /**
     * Fixed serialVersionUID: data serialized from this class stays readable after field changes
     * only while this value is kept; changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 21455356667888L;
    private String store_id;
    private String store_name;

    private String device_sn;

    private String device_type;

    private String device_auto_id;
    private String property_id;
    private String property_name;
    private String last_uptime;
    private String upload_rate;

    private String offline_time;
    private boolean channel_online;

    private boolean channel_type;
    private String channel_id;

    private boolean device_flag;

    private String device_alias;
    private int device_index;

    private String device_pic_url;
    private String device_pic_path;

    private boolean isJghDevice;//是否显示的为警鸽的设备
    private boolean isFictitiousDevice;//是否为虚拟设备

    /**
     * A null map leaves all fields at their defaults, as the no-arg constructor does. Eleven keys
     * are read, and a missing key leaves its string null. device_sn, device_type, device_flag,
     * device_index, the picture fields, channel_type and both device kind flags are left unset.
     */
    public IStoreChannel(Map<String, String> map) {
        super();
        if (null == map) return;
        this.device_auto_id = map.get("device_auto_id");
        this.property_id = map.get("property_id");
        this.property_name = map.get("property_name");
        this.upload_rate = map.get("upload_rate");
        this.last_uptime = map.get("last_uptime");
        this.store_id = map.get("store_id");
        this.store_name = map.get("store_name");
        this.offline_time = map.get("offline_time");
        // Only the exact string "1" gives true; a missing key or any other text gives false.
        this.channel_online = "1".equals(map.get("channel_online")) ? true : false;
        // The alias comes from the key "alias", not "device_alias".
        this.device_alias = map.get("alias");
        this.channel_id = map.get("channel_id");
    }

    public IStoreChannel() {
        super();
    }

    public void setChannelID(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannelID() {
        return channel_id;
    }

    public void setStoreId(String store_id) {
        this.store_id = store_id;
    }

    public String getStoreId() {
        return store_id;
    }

    public void setDeviceAutoId(String device_auto_id) {
        this.device_auto_id = device_auto_id;
    }

    public String getDeviceAutoId() {
        return this.device_auto_id;
    }

    public void setPropertyId(String property_id) {
        this.property_id = property_id;
    }

    public String getPropretyId() {
        return this.property_id;
    }

    public void setLastUpTime(String last_uptime) {
        this.last_uptime = last_uptime;
    }

    public String getLastUpTime() {
        return last_uptime;
    }

    public void setUpLoadRate(String upload_rate) {
        this.upload_rate = upload_rate;
    }

    /**
     * Parses on every call: "30" gives 30, while null, "" or "3a" give 0, so a stored "0" and an
     * unparsable value read the same.
     */
    public int getUpLoadRate() {
        return parseInt(this.upload_rate);
    }

    public void setPropertyName(String property_name) {
        this.property_name = property_name;
    }

    public String getPropertyName() {
        return property_name;
    }

    public void setStoreName(String store_name) {
        this.store_name = store_name;
    }

    public String getStoreName() {
        return store_name;
    }

    /**
     * Any exception from Integer.parseInt is printed and swallowed, so values outside int range,
     * such as "3000000000", also return 0.
     */
    public int parseInt(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setOnLine(boolean channel_online) {
        this.channel_online = channel_online;
    }

    public boolean isOnLine() {
        return this.channel_online;
    }

    public void setOffLineTime(String offline_time) {
        this.offline_time = offline_time;
    }

    public String getOffLineTime() {
        return offline_time;
    }

    public void setDevicePicUrl(String device_url) {
        this.device_pic_url = device_url;
    }

    public String getDevicePicUrl() {
        return this.device_pic_url;
    }

    public void setDevicePicPath(String pic_path) {
        this.device_pic_path = pic_path;
    }

    public String getDevicePicPath() {
        return device_pic_path;
    }

    public String getModuleKey() {
        // No separator is added: "s1", "d2" and "c3" give "s1d2c3", and a null id is appended as
        // the text "null".
        return this.store_id + this.device_auto_id + this.channel_id;
    }

    /**
     * 设备别名
     */
    public void setAlias(String device_alias) {
        this.device_alias = device_alias;
    }

    public String getAlias() {
        return this.device_alias;
    }

    public void setDeviceFlag(String device_flag) {
        // Only "1" gives true; the string itself is not kept.
        this.device_flag = "1".equals(device_flag) ? true : false;
    }

    public boolean isDeviceFlag() {
        return this.device_flag;
    }

    public void setDeviceSN(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getDeviceSN() {
        return device_sn;
    }

    public void setDeviceType(String device_type) {
        this.device_type = device_type;
    }

    public String getDeviceType() {
        return this.device_type;
    }

    public void setChannelType(boolean channel_type) {
        this.channel_type = channel_type;
    }

    public boolean isChannelType() {
        return this.channel_type;
    }

    /**
     * Unlike parseInt, failures here print nothing: "7" stores 7, while null or "x" stores 0.
     */
    public void setIndex(String device_index) {
        try {
            this.device_index = Integer.parseInt(device_index);
        } catch (Exception e) {
            this.device_index = 0;
        }
    }

    /**
     * Returns the int as text, so an unset or unparsable index reads "0", never null.
     */
    public String getIndex() {
        return String.valueOf(device_index);
    }

    public void setFictitiousDevice(boolean fictitiousDevice) {
        this.isFictitiousDevice = fictitiousDevice;
    }

    public boolean getFictitiousDevice() {
        return this.isFictitiousDevice;
    }

    public boolean isJghDevice() {
        return isJghDevice;
    }

    public void setJghDevice(boolean jghDevice) {
        isJghDevice = jghDevice;
    }

}
