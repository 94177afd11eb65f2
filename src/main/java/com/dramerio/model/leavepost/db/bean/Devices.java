package com.dramerio.model.leavepost.db.bean;

/**
 * One camera channel a leave-post plan watches; sent as JSON in the plan's "devices" and read back
 * from the plan.
 */
public class Devices {
    private String device_auto_id;
    private String channel_id;
    private String alias;

    public Devices(String device_auto_id, String channel_id) {
        this.device_auto_id = device_auto_id;
        this.channel_id = channel_id;
    }

    public String getDevice_auto_id() {
        return device_auto_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getAlias() {
        return alias;
    }
}
