/*
 * data is a flat list keyed by device and channel; the names sit one level deeper in yuzhiweis,
 * each a YzwBean holding yuzhiwei_name.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class InspectDeviceYzwEntity extends BaseEntity {

    public List<DataBean> data;

    /**
     * The preset points of one device channel.
     */
    public static class DataBean {
        public String device_auto_id;
        public String channel_id;
        public List<YzwBean> yuzhiweis;
    }

    public static class YzwBean {
        public String yuzhiwei_name;
    }
}
