package com.dramerio.model.thridpart.module.bean;

/**
 * What a module hands to the player factory to open a channel: live, or playback from backTime.
 */
public interface IStorePlayer {

    String getStoreID();

    void setStoreID(String storeID);

    String getStoreName();

    void setStoreName(String storeName);

    String getDeviceAutoID();

    void setDeviceAutoID(String deviceAutoID);

    String getChannelID();

    void setChannelID(String channelID);

    boolean isRealtime();

    void setRealtime(boolean realtime);

    long getBackTime();

    void setBackTime(long backTime);
}
