/*
 * Parsed customer overview. data holds four lists of type and int value pairs, one per field, plus
 * overview_max_aggs, whose three fields are plain strings.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class CustomerOverviewResponse extends BaseEntity {
    public Data data;

    public static class Data {
        public List<AggsBean> identity_aggs;
        public List<AggsBean> gender_aggs;
        public List<AggsBean> arrivenum_eq_aggs;
        public List<AggsBean> age_aggs;
        public OverviewMaxAggsBean overview_max_aggs;
    }

    public static class AggsBean {
        public String type;
        public int value;
    }

    public static class OverviewMaxAggsBean {
        public String max_all_sex;
        public String max_age_ranges;
        public String max_all_identity;
    }
}
