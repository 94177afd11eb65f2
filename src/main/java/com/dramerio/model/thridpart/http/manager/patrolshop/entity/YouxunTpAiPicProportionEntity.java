/*
 * Holds picture proportion data grouped by group id. Each group lists per-store, per-model rows
 * with counts, rate and decide type, all as strings.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class YouxunTpAiPicProportionEntity extends BaseEntity {

    public List<YouxunTpAiPicProportionBean> data;

    public static class YouxunTpAiPicProportionBean {
        public String group_id;
        public String group_name;
        public List<YouxunTpAiPicProportionItemsBean> items;
    }

    public static class YouxunTpAiPicProportionItemsBean {
        public String store_id;
        public String model_id;
        public String model_name;
        public String count;
        public String violation_count;
        public String rate;
        public String sub;
        public String decide_type;
        public String store_name;
    }
}
