/*
 * Holds a list of per-model summary rows. Each row carries the model's identity, its decide type
 * and its counts, with the unqualified rate as a float and the counts as strings.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

public class ModelListEntity extends BaseEntity{

    public Data data;

    public static class Data {
        public ArrayList<ItemsBean> items;
    }

    public static class ItemsBean {
        public String model_id;
        public String model_name;
        public String decide_type;
        public float unqualified_rate;
        public String total_count;
        public String violation_count;
        public String unqualified_count;
        public String date_count;
        public String store_count;
    }
}
