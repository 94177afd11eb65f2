package com.dramerio.model.event.db.bean;

/**
 * The device that took an event's picture.
 */
public interface IEventDevice {

    public void setDeviceAutoID(String deviceAutoID);

    public void setDevicePropertyID(String devicePropertyID);

    public void setChannelID(String channelID);

    public void setAlias(String alias);
}
