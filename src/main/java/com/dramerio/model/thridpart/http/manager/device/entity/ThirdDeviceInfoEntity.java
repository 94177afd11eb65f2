/*
 * Response whose data is a plain list, not an object, of entries that pair a store id and a device
 * auto id with an alias.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class ThirdDeviceInfoEntity extends BaseEntity {
    public List<DataBean> data;

    public static class DataBean {
        public String store_id;
        public String device_auto_id;
        public String alias;
    }
}
