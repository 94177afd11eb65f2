/*
 * Parsed bulletin detail response: BaseEntity's code and message, plus data holding one bulletin's
 * id, title, content and publish date.
 */
package com.dramerio.model.thridpart.http.manager.log.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class LogBulletinDetailEntity extends BaseEntity {

    public LogBulletinDetailData data;

    public static class LogBulletinDetailData {
        public String bulletin_id;
        public String title;
        public String content;
        public String publish_date;
    }
}
