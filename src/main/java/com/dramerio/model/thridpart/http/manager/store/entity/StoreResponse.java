/*
 * Online and offline device counts per store: data.stores gives each store id with two int counts,
 * so a count missing from the reply parses as 0.
 */
package com.dramerio.model.thridpart.http.manager.store.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class StoreResponse extends BaseEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<StoresBean> stores;

        public static class StoresBean {
            public String store_id;
            public int online;
            public int offline;
        }
    }
}
