/*
 * Inspection summary per mission: each item has its mission_title, children_examine_count,
 * children_all_count and spc_pct, all as Strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class InspectionMissionSummaryEntity extends BaseEntity {
    public List<InspectionMissionSummaryItem> data;

    public static class InspectionMissionSummaryItem {
        public String mission_title;
        public String children_examine_count;
        public String children_all_count;
        public String spc_pct;
    }
}
