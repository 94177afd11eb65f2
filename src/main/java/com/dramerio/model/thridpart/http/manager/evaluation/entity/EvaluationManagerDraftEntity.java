/*
 * Paged list of evaluation drafts: data holds total_count, next_page and this page's items, each
 * naming its store, mission, template and score. Counts and scores arrive as Strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EvaluationManagerDraftEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String total_count;
        public String next_page;
        public List<Items> items;
    }

    public static class Items {
        public String draft_id;
        public String store_name;
        public String create_time;
        public String store_id;
        public String type;
        public String score;
        public String total_score;
        public String title;
        public String template_title;
        public String mission_title;
        /**
         * A nested object with device, channel and time fields, unlike the flat String fields
         * around it.
         */
        public Screenshot screenshot;
        public String scene_from;
        public String mission_id;
    }

    public static class Screenshot {
        public String channel_id;
        public String device_auto_id;
        public String screenshot_time;
    }
}
