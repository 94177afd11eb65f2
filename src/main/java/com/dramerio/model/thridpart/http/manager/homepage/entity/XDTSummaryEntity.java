/*
 * Holds a home page summary response whose data groups counts for the inspection, examine,
 * dianjian and build-store stages, plus the most recent examine record.
 */
package com.dramerio.model.thridpart.http.manager.homepage.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class XDTSummaryEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean {
        /**
         * Every count is a String, so callers must parse it and handle null or non-numeric values
         * before doing arithmetic.
         */
        public String inspection_draft_num;
        public String inspection_waiting_num;
        public String inspection_submit_num;
        public String inspection_today_num;
        public String examine_draft_num;
        public String examine_waiting_num;
        public String examine_submit_num;
        public String examine_today_num;
        public NewestBean examine_newest;
        public String dianjian_expired_num;
        public String dianjian_waiting_num;
        public String dianjian_handle_num;
        public String build_store_waiting_num;
        public String build_store_handle_num;

        /**
         * The latest examine entry; examine_newest stays null unless the response sets it.
         */
        public static class NewestBean {
            public String examine_id;
            public String create_time;
            public String desc;
            public String store_id;
            public String store_name;
        }
    }
}
