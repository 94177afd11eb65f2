package com.dramerio.model.thridpart.http.req;

import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.frame.lib.utils.MD5Util;

/**
 * Parameters of a cloud video query for one device channel and time range (seconds). The sign is
 * the MD5 of the four values and the session token, so the server can check the query came from
 * this session.
 */
public class CloudHistoryReq {

    private String device_id;
    private String channel_id;
    private String start_time;
    private String end_time;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSign() {
        return MD5Util.MD5("device_id=" + device_id + "&channel_id=" + channel_id + "&start_time=" + start_time
                + "&end_time=" + end_time + "&token=" + AppMgrUtils.getInstance().getToken());
    }
}
