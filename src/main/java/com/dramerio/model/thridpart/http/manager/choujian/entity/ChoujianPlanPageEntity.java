/*
 * Holds one parsed page of plans: data carries the item list and a total, and each item holds
 * dates, counts, rates, a status and per-node statuses, all as Strings that callers must parse and
 * null-check.
 */
package com.dramerio.model.thridpart.http.manager.choujian.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ChoujianPlanPageEntity extends BaseEntity {
    public PlanPageData data;

    public static class PlanPageData {
        public List<PlanPageItem> list;
        public String total;
    }

    public static class NodeStatus implements Serializable {
        public String id;
        public String name;
    }

    /**
     * Implements Serializable, as NodeStatus does, so an item and its nodes_status entries can go
     * through Java serialization; PlanPageData does not implement it, so only items travel that
     * way.
     */
    public static class PlanPageItem implements Serializable {
        public String b_auto_id;
        public String create_time;
        public String day_count;
        public String day_pass_count;
        public String day_rate;
        public String end_date;
        public String is_overdue;
        public String last_update_time;
        public String nodes_complete;
        public String nodes_rate;
        public String nodes_total;
        public String plan_id;
        public String plan_status;//0 未开始 1进行中 2 完成
        public String start_date;
        public String title;
        public String user_id;

        public List<NodeStatus> nodes_status;
    }
}
