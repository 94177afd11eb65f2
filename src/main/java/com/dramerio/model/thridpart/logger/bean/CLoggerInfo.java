package com.dramerio.model.thridpart.logger.bean;

/**
 * One usage record of a device channel: its type and time span ("yyyy-MM-dd HH:mm:ss").
 */
public class CLoggerInfo {

    public int type;
    public String device_auto_id;
    public String channel_id;
    private String start_time;
    private String end_time;

    public CLoggerInfo(int type) {
        this.type = type;
    }

    public void setStartTime(String startTime) {
        start_time = startTime;
    }

    public void setEndTime(String endTime) {
        end_time = endTime;
    }
}
