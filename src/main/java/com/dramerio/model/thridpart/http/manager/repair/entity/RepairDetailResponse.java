/*
 * Holds the work-order detail reply: the inherited BaseEntity fields plus one data object. That
 * object carries contact, store and description strings, a list of image strings and a list of Log
 * status entries.
 */
package com.dramerio.model.thridpart.http.manager.repair.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * 工单详情
 */
public class RepairDetailResponse extends BaseEntity {

    public Data data;

    public static class Data {

        public String contact_phone;
        public String contact_user;
        public String describe;
        public String hd_user;
        public int is_remind;
        /**
         * log_status_id appears both here and on each Log entry; the two are separate fields and
         * are set independently.
         */
        public int log_status_id;
        public String order_no;
        public String repair_type;
        public String store_name;
        public String store_phone;
        /**
         * Neither list has an initializer, so each stays null unless something fills it in; check
         * before iterating.
         */
        public List<String> images;
        public List<Log> logs;

        public static class Log {

            public String log_describe;
            public String create_time;
            public String log_status;
            public int log_status_id;
            public String log_remark;
        }
    }
}
