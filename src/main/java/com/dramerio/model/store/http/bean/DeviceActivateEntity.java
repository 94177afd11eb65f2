package com.dramerio.model.store.http.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of activating a device by its serial number: the device's id on the platform.
 */
public class DeviceActivateEntity extends BaseEntity {

    public DeviceActivate data;

    public static class DeviceActivate {
        private String device_id;

        public String getDevice_id() {
            return device_id;
        }
    }
}
