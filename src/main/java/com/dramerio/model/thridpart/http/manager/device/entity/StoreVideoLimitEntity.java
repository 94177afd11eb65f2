/*
 * Response listing per-store items, each with an effective flag and allowed and real opened
 * counts, all kept as strings.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class StoreVideoLimitEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<StoreVideoLimitItem> items;
    }

    public static class StoreVideoLimitItem {
        public String store_id;
        public String is_effective;
        /**
         * The counts are strings, so a caller comparing allowed with real counts must parse both
         * first.
         */
        public String allowed_opened_count;
        public String real_opened_count;
    }
}
