/*
 * Parsed store area ranking. Each list item gives a store's id, name and value as strings, and
 * lower holds store_ids in one string plus num.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import java.util.List;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class StoreAreaRankResponse extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Item> list;
        public Lower lower;
    }

    public static class Item {
        public String store_id;
        public String store_name;
        public String value;
    }

    public static class Lower {
        public String store_ids;
        public String num;
    }
}
