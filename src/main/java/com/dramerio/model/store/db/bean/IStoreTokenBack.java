package com.dramerio.model.store.db.bean;

/**
 * What the player needs to play back a channel's recordings.
 */
public interface IStoreTokenBack {

    String getDeviceID();

    String getDevice_auto_id();

    int getChannelID();

    String getDeviceToken();

    /** Where the recordings are played from, e.g. the device's card or the cloud. */
    String getPlayType();
}
