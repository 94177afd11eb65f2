/*
 * Parsed paged bulletin list: BaseEntity's code and message, plus data with the paging figures and
 * one item per bulletin.
 */
package com.dramerio.model.thridpart.http.manager.log.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class LogBulletinPageEntity extends BaseEntity {

    public LogBulletinPageData data;

    public static class LogBulletinPageData {
        /**
         * Every paging figure is kept as a string, so callers must parse it before doing
         * arithmetic or comparisons.
         */
        public String next_page;
        public String prev_page;
        public String current_page;
        public String total_count;
        public String current_count;
        public String page_count;
        /**
         * Gson leaves this null when the response has no items field, so check it before
         * iterating.
         */
        public List<LogBulletinPageItem> items;
    }

    public static class LogBulletinPageItem {
        public String bulletin_id;
        public String is_unread;
        public String title;
        public String create_time;
        public String publish_date;
    }
}
