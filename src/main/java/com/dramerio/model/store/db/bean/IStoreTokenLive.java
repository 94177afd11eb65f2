package com.dramerio.model.store.db.bean;

/**
 * What the player needs to play a channel live: the device, its channel, the token and the
 * stream rates (kbit/s) the device offers.
 */
public interface IStoreTokenLive {

    String getDeviceID();

    String getChannel_id();

    String getDeviceToken();

    String[] getRates();

    String getUpload_rate();

    void setUpload_rate(String rate);
}
