/*
 * Holds one picture record from the store device image answer, read by field name, and hands each
 * field out unchanged through its IShakePics getter.
 */
package com.dramerio.model.shake.db.bean;

/**
 * A device picture as the server sends it (field names are the JSON keys).
 */
public class CShakePics implements IShakePics {
    public String store_id;
    public String store_name;
    /**
     * Together with channel_id this forms the key ShakeDataUtils uses to remember a channel as
     * shown, for example "D1_2" for device D1, channel 2.
     */
    public String device_auto_id;
    public String channel_id;
    /**
     * Returned by getChannelName.
     */
    public String alias;
    /**
     * Returned by getImageUrl.
     */
    public String url;
    public String cloud_path;
    public String cloud_type;
    public String image_size;
    public String create_time;
    public String up_last_time;

    @Override
    public String getStoreID() {
        return store_id;
    }

    @Override
    public String getStoreName() {
        return store_name;
    }

    @Override
    public String getDeviceAutoID() {
        return device_auto_id;
    }

    @Override
    public String getChannel() {
        return channel_id;
    }

    @Override
    public String getChannelName() {
        return alias;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public String getCloudPath() {
        return cloud_path;
    }

    @Override
    public String getCloudType() {
        return cloud_type;
    }

    @Override
    public String getImageSize() {
        return image_size;
    }

    @Override
    public String getCreateTime() {
        return create_time;
    }

    @Override
    public String getUpLastTime() {
        return up_last_time;
    }
}
