/*
 * Gson target for the device list. data wraps a list of device items, each holding its ids, alias
 * and store id plus a nested list of VsDeviceNvr entries with their own device, auto and channel
 * ids.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class VsDeviceListEntity extends BaseEntity {
    public VsDeviceListData data;

    public static class VsDeviceListData {
        public List<VsDeviceListItem> list;
    }

    public static class VsDeviceListItem {
        public String alias;
        public String channel_id;
        public String device_auto_id;
        public String device_id;
        public String store_id;
        public List<VsDeviceNvr> nvr;

        /**
         * Stays false after parsing unless the body has an isSelect key; nothing in this class
         * changes it.
         */
        public boolean isSelect;

        /**
         * The item prints as its alias, or as null when the response has no alias.
         */
        @Override
        public String toString() {
            return alias;
        }
    }

    public static class VsDeviceNvr {
        public String device_auto_id;
        public String device_id;
        public String channel_id;
    }
}
