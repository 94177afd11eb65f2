/*
 * Response model whose data part carries a user's registration status and start and expiry dates
 * for one widget, all as strings.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class WidgetControlUserStatusEntity extends BaseEntity {

    public DataDTO data;
    public static class DataDTO {
        public String user_id;
        public String start_date;
        public String widget_id;
        public String reg_status;
        public String expire_date;
    }
}
