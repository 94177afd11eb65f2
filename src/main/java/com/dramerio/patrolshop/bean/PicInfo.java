package com.dramerio.patrolshop.bean;

/**
 * One picture of an event to create, sent as an element of the pic_info JSON array.
 */
public class PicInfo {
    public String device_auto_id;
    public String channel_id;
    public String pic_id;
    public String url;
    public String screenshot_time;
}
