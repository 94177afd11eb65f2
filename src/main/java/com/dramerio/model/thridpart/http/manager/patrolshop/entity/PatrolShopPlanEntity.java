/*
 * Response entity whose data lists plans, each with its id and title.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class PatrolShopPlanEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<PlanItem> items;
    }

    public static class PlanItem {
        public String plan_id;
        public String title;
    }
}
