/*
 * Passenger flow report by store: each item gives the store id, its name and its entry count, kept
 * as a string.
 */
package com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class KeliuStatisticsAllStoreEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Item> items;
    }

    public static class Item {
        public String store_id;
        public String store_name;
        public String enter_count;
    }
}
