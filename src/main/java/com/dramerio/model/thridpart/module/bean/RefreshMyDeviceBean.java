package com.dramerio.model.thridpart.module.bean;

/**
 * Event posted after a device joined the network, so the device lists reload.
 */
public class RefreshMyDeviceBean {

    public boolean isSuccess;
}
