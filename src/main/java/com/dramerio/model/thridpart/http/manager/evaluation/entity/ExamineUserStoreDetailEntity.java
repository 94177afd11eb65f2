/*
 * Per-date examine details for a user: each item has a date, sc and store_id_str, all Strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class ExamineUserStoreDetailEntity extends BaseEntity {
    public List<ExamineUserStoreDetailItem> data;

    public static class ExamineUserStoreDetailItem {
        public String date;
        public String sc;
        public String store_id_str;
    }
}
