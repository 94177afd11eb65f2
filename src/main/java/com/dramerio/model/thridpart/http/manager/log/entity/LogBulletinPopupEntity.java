/*
 * Parsed popup response: BaseEntity's code and message, plus data with unread and popup flags, a
 * count, and the bulletins to show.
 */
package com.dramerio.model.thridpart.http.manager.log.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class LogBulletinPopupEntity extends BaseEntity {

    public LogBulletinPopupData data;

    public static class LogBulletinPopupData {
        /**
         * The flags are strings, not booleans, so compare them as text.
         */
        public String is_unread;
        public String current_count;
        public String is_popup;
        /**
         * Gson leaves this null when the field is missing.
         */
        public List<LogBulletinPopupItem> items;
    }

    public static class LogBulletinPopupItem {
        public String bulletin_id;
        public String title;
        public String description;
        public String create_time;

    }

}
