package com.dramerio.model.sharedevice.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of the share check: the device another account shares, with the alias it has there.
 */
public class ShareCheckDeviceEntity extends BaseEntity {

    public ShareCheckDevice data;

    public static class ShareCheckDevice {
        private String device_id;
        private String alias;

        public String getDevice_id() {
            return device_id;
        }

        public String getAlias() {
            return alias;
        }
    }
}
