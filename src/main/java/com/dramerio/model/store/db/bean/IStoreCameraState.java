package com.dramerio.model.store.db.bean;

/**
 * Online state of a device: 1 online, 0 offline.
 */
public interface IStoreCameraState {

    int getStatus();
}
