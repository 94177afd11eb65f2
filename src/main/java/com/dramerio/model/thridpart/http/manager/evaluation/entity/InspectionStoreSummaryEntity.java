/*
 * Inspection summary per store, with the same store_id, spc_pct and ec fields as
 * ExamineStoreSummaryEntity but as a separate type.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class InspectionStoreSummaryEntity extends BaseEntity {
    public List<InspectionStoreSummaryItem> data;

    public static class InspectionStoreSummaryItem {
        public String store_id;
        public String spc_pct;
        public String ec;
    }
}
