/*
 * Response holding one saved evaluation draft under data: its mission, store, template, examine
 * time range, status flags and scored content. Every scalar, including times and statuses, arrives
 * as a String, so callers parse numbers and times themselves.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationManagerDraftDetailEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String mission_store_status;
        public String mission_id;
        public String store_id;
        public String assess_user_ids;
        public String mission_title;
        public String title;
        public String last_examine_time;
        public String time_now;
        /**
         * Video and content entries reuse the nested types of EvaluationManagerDetailEntity, so a
         * draft parses like a finished evaluation and any change to those types reaches here too.
         */
        public List<EvaluationManagerDetailEntity.VideoList> video_list;
        public String value_type;
        public List<EvaluationManagerDetailEntity.Content> content;
        public String hash;
        public String template_id;
        public String draft_id;
        public String end_examine;
        public String start_examine;
        public String is_link_event_audit;
    }
}
