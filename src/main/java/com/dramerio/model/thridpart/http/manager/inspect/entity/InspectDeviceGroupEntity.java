/*
 * Holds a paged list of device groups. DataBean carries the page counters as strings plus the
 * items list, and each ItemBean lists its device_channels as DeviceBean entries. ItemBean prints
 * as its group name and carries an isSelect flag.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectDeviceGroupEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        /**
         * Page counters are Strings, so callers must parse them before doing arithmetic, and a
         * non-numeric value fails at that point, not here.
         */
        public String current_count;
        public String current_page;
        public ArrayList<ItemBean> items;
        public String next_page;
        public String page_count;
        public String prev_page;
        public String total_count;
    }

    public static class ItemBean implements Serializable {
        public String auto_group;
        public String create_time;
        public ArrayList<DeviceBean> device_channels;
        public String device_count;
        public String device_group_id;
        public String device_group_key;
        public String device_group_name;
        public String last_update_time;
        /**
         * A plain flag, false by default; nothing in this class reads or sets it.
         */
        public boolean isSelect;

        @Override
        public String toString() {
            return device_group_name;
        }
    }

    public static class DeviceBean implements Serializable {
        public String is_widget_expired;
        public String store_id;
    }


}
