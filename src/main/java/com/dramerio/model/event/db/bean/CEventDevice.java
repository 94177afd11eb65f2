/*
 * Holds the four identifiers of the device behind an event, written through the IEventDevice
 * setters. Its fields match EventDetailEntity.EventDevice one for one, and the class has no
 * getters.
 */
package com.dramerio.model.event.db.bean;

public class CEventDevice implements IEventDevice {

    private String device_auto_id;
    private String device_property_id;
    private String channel_id;
    private String alias;

    @Override
    public void setDeviceAutoID(String deviceAutoID) {
        this.device_auto_id = deviceAutoID;
    }

    @Override
    public void setDevicePropertyID(String devicePropertyID) {
        this.device_property_id = devicePropertyID;
    }

    @Override
    public void setChannelID(String channelID) {
        this.channel_id = channelID;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }
}
