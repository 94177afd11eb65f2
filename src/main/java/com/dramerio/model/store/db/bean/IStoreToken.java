package com.dramerio.model.store.db.bean;

/**
 * The play token of a device channel: live and playback parts and the device's owner.
 */
public interface IStoreToken {

    IStoreTokenLive getLive();

    IStoreTokenBack getBack();

    String getCustomer();
}
