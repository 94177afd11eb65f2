/*
 * Holds the parsed clothing analysis statistics that ClothingAnalysisManager requests: eight named
 * aggregation groups, each a list of buckets with a String total, and each bucket holding name,
 * value, type and percent as Strings.
 */
package com.dramerio.model.thridpart.http.manager.clothinganalysis.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class ClothingAnaylsisStatisticsEntity extends BaseEntity {
    public ClothingAnaylsisStatisticsData data;

    /**
     * A group absent from the response stays null, so check each one before reading its list or
     * total.
     */
    public static class ClothingAnaylsisStatisticsData {
        public ClothingAnaylsisStatisticsItem age_aggs;
        public ClothingAnaylsisStatisticsItem category_aggs;
        public ClothingAnaylsisStatisticsItem color_aggs;
        public ClothingAnaylsisStatisticsItem gender_aggs;
        public ClothingAnaylsisStatisticsItem layout_aggs;
        public ClothingAnaylsisStatisticsItem pattern_aggs;
        public ClothingAnaylsisStatisticsItem price_aggs;
        public ClothingAnaylsisStatisticsItem style_aggs;
    }

    public static class ClothingAnaylsisStatisticsItem {
        public List<ClothingAnaylsisStatisticsBean> list;
        public String total;
    }

    public static class ClothingAnaylsisStatisticsBean {
        public String name;
        public String value;
        public String type;
        public String percent;
    }
}
