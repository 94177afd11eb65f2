/*
 * Per-store examine summary: data is a list of items keyed by store_id, each with spc_pct and ec
 * kept as Strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class ExamineStoreSummaryEntity extends BaseEntity {
    public List<ExamineStoreSummaryItem> data;

    public static class ExamineStoreSummaryItem {
        public String store_id;
        public String spc_pct;
        public String ec;
    }
}
