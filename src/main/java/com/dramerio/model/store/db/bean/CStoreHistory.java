/*
 * A watched channel entry that CStoreManager builds from an IStoreChannel and CStoreDatabase saves
 * as JSON in the user's preferences. The field names become the keys of the saved JSON, so
 * renaming a field loses the saved value.
 */
package com.dramerio.model.store.db.bean;

public class CStoreHistory implements IStoreHistory {

    private String store_id;
    private String store_name;
    private String device_auto_id;
    private String channel_id;
    private String alias;
    private String pic_path;
    /**
     * The channel's online state at the moment it was recorded. setIsOnLine is the only member
     * that changes an entry after construction.
     */
    private boolean online;

    /**
     * CStoreDatabase.replaceHistory treats two entries as the same channel when store id, device
     * auto id and channel id are all equal.
     */
    public CStoreHistory(String storeId, String storeName, String deviceAutoId, String channelId, String alias,
                         String picPath, boolean online) {
        this.store_id = storeId;
        this.store_name = storeName;
        this.device_auto_id = deviceAutoId;
        this.channel_id = channelId;
        this.alias = alias;
        this.pic_path = picPath;
        this.online = online;
    }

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
    public String getChannelID() {
        return channel_id;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getPicPath() {
        return pic_path;
    }

    @Override
    public boolean isOnLine() {
        return online;
    }

    @Override
    public void setIsOnLine(boolean onLine) {
        online = onLine;
    }
}
