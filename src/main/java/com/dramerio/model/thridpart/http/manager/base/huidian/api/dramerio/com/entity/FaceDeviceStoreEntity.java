/*
 * Holds a decoded list of stores, each with its own list of devices, and a selection flag on both
 * levels. Most device fields are public and read directly. The channel id is private, so reads go
 * through a getter that returns "1" when the stored value is empty. A device shows its alias when
 * converted to a string.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

public class FaceDeviceStoreEntity extends BaseEntity {
    public ArrayList<FaceStoreBean> data;

    public static class FaceStoreBean {
        public String store_id;
        public String store_name;
        /**
         * Despite its name, this list holds the store's FaceDeviceBean entries.
         */
        public ArrayList<FaceDeviceBean> stores;

        public boolean isSelect;
    }

    public static class FaceDeviceBean {
        public String device_auto_id;
        public String alias;
        public String store_id;
        public String has_yuzhiweis;
        private String channel_id;
        public String group_type;
        public String group_id;

        public boolean isSelect;

        /**
         * When TextUtil.isEmpty reports the stored id as empty, "1" is returned. The setter stores
         * values unchanged, so setting "" still reads back as "1".
         */
        public String getChannel_id() {
            return TextUtil.isEmpty(channel_id)?"1":channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        @Override
        public String toString() {
            // String conversion, as in concatenation or default list display, yields alias, and
            // yields null if alias was never set.
            return alias;
        }
    }
}
