package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class StoreAreaRankResponse extends BaseEntity {
    public Data data;

    public static class Data {
    }

    public static class Lower {
        public String store_ids;
        public String num;
    }
}
