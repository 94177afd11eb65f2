/*
 * Data holder whose nested Data payload pairs a device_auto_id with an sn value, both kept as
 * strings.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PhoneSNEntity extends BaseEntity {

    public Data data;

    public class Data{
        public String device_auto_id;
        public String sn;
    }


}
