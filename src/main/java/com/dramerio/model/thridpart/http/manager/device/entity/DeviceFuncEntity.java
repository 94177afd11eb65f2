/*
 * Data holder whose data field groups a device's identifiers (auto id, device id, type id), its
 * model id and name, and device_function, a list of strings.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class DeviceFuncEntity extends BaseEntity {

    public DeviceFuncData data;

    public class DeviceFuncData {
        public String device_auto_id;
        public String device_id;
        public String device_type_id;
        public String model_id;
        public String model_name;
        public List<String> device_function;
    }
}
