/*
 * Response wrapper that adds a data object holding a single meta string to the shared BaseEntity
 * fields.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class DeviceChannelCheckEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String meta;
    }
}
