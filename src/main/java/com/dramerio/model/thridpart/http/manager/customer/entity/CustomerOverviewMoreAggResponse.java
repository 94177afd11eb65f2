/*
 * Parsed cross-analysis answer. data holds five lists of SexAgg, one per field, and each SexAgg
 * carries a type, an int value and a nested all_sex list of Agg type and value pairs.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class CustomerOverviewMoreAggResponse extends BaseEntity {
    public Data data;

    public static class Data {
        public List<SexAgg> age_aggs1new_old_aggs;
        public List<SexAgg> identity_aggs1gender_aggs;
        public List<SexAgg> new_old_aggs1gender_aggs;
        public List<SexAgg> age_aggs1gender_aggs;
        public List<SexAgg> age_aggs1identity_aggs;
    }

    public static class SexAgg {
        public String type;
        public int value;
        public List<Agg> all_sex;
    }

    public static class Agg {
        public String type;
        public int value;
    }
}
