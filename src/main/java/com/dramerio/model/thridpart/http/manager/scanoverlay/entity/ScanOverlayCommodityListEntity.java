/*
 * A page of scanned commodities: data.items gives each commodity's id, name and creation time as
 * strings. Items are Serializable; the Data wrapper is not.
 */
package com.dramerio.model.thridpart.http.manager.scanoverlay.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class ScanOverlayCommodityListEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Item> items;
    }

    public static class Item implements Serializable {
        public String commodity_id;
        public String commodity_name;
        public String create_time;
    }
}
