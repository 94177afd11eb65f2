package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Whether a device supports a TF card: data.support "1" yes, "0" no.
 */
public class DeviceSupportTFCardEntity extends BaseEntity {

    public boolean isSuccess;

    public Data data;

    public static class Data {
        public String support;
    }
}
