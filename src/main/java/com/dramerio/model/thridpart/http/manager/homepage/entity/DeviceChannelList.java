/*
 * Holds a device channel list response as public fields: a data_md5 string and a list of
 * per-channel items. Each item carries IDs, status flags, battery and binding markers. It adds two
 * status checks and a copy constructor for making a separate item from an existing one.
 */
package com.dramerio.model.thridpart.http.manager.homepage.entity;

import android.text.TextUtils;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The list field may be null or empty, and nothing in this class checks it before callers iterate.
 */
public class DeviceChannelList extends BaseEntity {
    public String data_md5;
    public List<DeviceChannelItem> data;

    /**
     * Serializable, so an item can be serialized as a whole; any field type added later must also
     * be serializable or be marked transient.
     */
    public static class DeviceChannelItem implements Serializable {
        public String create_time;
        public String device_auto_id;
        public String channel_id;
        public String alias;
        public String upload_rate;
        public String property_id;
        public String store_id;
        public String device_id;
        public String battery;// 0-100, channel下，设备电量
        public int device_type_id; //设备类型：1-视频设备2-智能设备(储能柜)
        public int index;
        public int sharedevice_flag;//1是共享设备，0自有设备
        public int device_status;//0离线，1在线
        public int channel_status;//0离线，1在线
        public String offline_time;//设备最近活跃时间
        public int is_bind_bluetooth;// [0-未绑定 1-绑定]
        public String has_yuzhiweis;//[0-无阈值 1-有阈值]

        public boolean isOnline() {
            // Two ways to count as online. A type-2 (smart) device with no channel_id (null or "")
            // is judged by device_status. Otherwise channel_status decides. Example: type 2,
            // channel_id null, device_status 1, channel_status 0 gives true; the same item with
            // channel_id "5" gives false.
            if (Integer.valueOf("2").intValue() == this.device_type_id && TextUtils.isEmpty(channel_id) && 1 == device_status) {
                return true;
            }
            return 1 == channel_status;
        }

        public boolean isSharedevice() {
            return 1 == sharedevice_flag;
        }

        public DeviceChannelItem() {
        }

        /**
         * Copies values field by field into a new item; Strings are shared, which is harmless
         * because they are immutable, and a field added to the class is carried over only if it is
         * also assigned here.
         */
        public DeviceChannelItem(DeviceChannelItem entity) {
            this.device_auto_id = entity.device_auto_id;
            this.channel_id = entity.channel_id;
            this.alias = entity.alias;
            this.upload_rate = entity.upload_rate;
            this.property_id = entity.property_id;
            this.store_id = entity.store_id;
            this.device_id = entity.device_id;
            this.battery = entity.battery;
            this.device_type_id = entity.device_type_id;
            this.index = entity.index;
            this.sharedevice_flag = entity.sharedevice_flag;
            this.channel_status = entity.channel_status;
            this.device_status = entity.device_status;
            this.offline_time = entity.offline_time;
            this.is_bind_bluetooth = entity.is_bind_bluetooth;
        }
    }
}
