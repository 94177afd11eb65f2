/*
 * Holds a summary response listing per-model items, each with device, alarm and violation counts,
 * a decide_type code and the store named in most_store, alongside a current_count string.
 */
package com.dramerio.model.thridpart.http.manager.homepage.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class YouXunSummaryEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        public List<ItemsBean> items;
        public String current_count;

    }

    public static class ItemsBean {

        public String type;
        public String model_id;
        public String device_count;
        public String alarm_count;
        public String violation_count;
        public String model_name;
        public String decide_type;
        public MostStoreBean most_store;

        /**
         * True only when decide_type is exactly "2"; calling equals on the literal means a null
         * decide_type gives false instead of throwing.
         */
        public boolean isDuoCi() {
            if ("2".equals(decide_type)) {
                return true;
            }
            return false;
        }
    }

    public static class MostStoreBean {
        public String store_id;
        public String store_name;


    }
}
