/*
 * Mutable holder of one player request, implementing IStorePlayer with plain field access and no
 * checks. A fresh instance asks for live video, since realtime starts true and backTime starts at
 * 0; a caller wanting playback sets realtime to false and gives a backTime.
 */
package com.dramerio.model.thridpart.module.bean;

public class CStorePlayer implements IStorePlayer {

    private String storeID;
    private String storeName;
    private String deviceAutoID;
    private String channelID;
    /**
     * True by default, so leaving out setRealtime gives live playback.
     */
    private boolean realtime = true;
    private long backTime;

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
    public String getChannelID() {
        return channelID;
    }

    @Override
    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    @Override
    public boolean isRealtime() {
        return realtime;
    }

    @Override
    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    @Override
    public long getBackTime() {
        return backTime;
    }

    @Override
    public void setBackTime(long backTime) {
        this.backTime = backTime;
    }
}
