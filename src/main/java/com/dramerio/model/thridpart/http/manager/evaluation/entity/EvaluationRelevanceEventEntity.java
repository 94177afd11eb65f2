/*
 * List of events related to an evaluation, each with its store, status, pictures, property names
 * and a score.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationRelevanceEventEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Items> items;
    }

    public static class Items {
        public String event_id;
        public String store_name;
        public String event_status;
        public List<PicInfo> pic_info;
        public List<Property_list> property_list;
        /**
         * score is an object wrapping one String, get_score, rather than a number.
         */
        public Score score;
    }

    public static class PicInfo {
        public String pic_url;
    }

    public static class Score {
        public String get_score;
    }

    public static class Property_list {
        public String property_name;
    }
}
