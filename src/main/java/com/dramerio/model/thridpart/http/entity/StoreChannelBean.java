/*
 * Carries one device channel's two ids and its display name. The constructor sets the fields,
 * which stay public and writable, and the class is Serializable.
 */
package com.dramerio.model.thridpart.http.entity;

import java.io.Serializable;

/**
 * One chosen device channel, passed between screens.
 */
public class StoreChannelBean implements Serializable {

    public String device_auto_id;
    public String channel_id;
    public String devcie_name;

    public StoreChannelBean(String device_auto_id, String channel_id, String devcie_name) {
        this.device_auto_id = device_auto_id;
        this.channel_id = channel_id;
        this.devcie_name = devcie_name;
    }
}
