/*
 * Response entity whose data lists the stores and the devices of a task; every nested class is
 * Serializable, so data can be passed on apart from the outer entity.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class InspectZnRenwuDetailEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<StoresBean> stores;
        public List<DevicesBean> devices;
    }

    public static class StoresBean implements Serializable {
        public String store_id;
        public String store_name;
    }

    /**
     * Devices link to a store only through store_id; has_yuzhiwei is kept as text.
     */
    public static class DevicesBean implements Serializable {
        public String store_id;
        public String alias;
        public String channel_id;
        public String device_auto_id;
        public String has_yuzhiwei;
        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable {
            public List<ModelBean> model;

            public static class ModelBean implements Serializable {
                /**
                 * Execution times are plain strings, nested per device, per item and per model.
                 */
                public List<String> execute_times;
            }
        }
    }
}
