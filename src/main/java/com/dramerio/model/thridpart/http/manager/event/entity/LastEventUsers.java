/*
 * Extends BaseEntity with a success flag and a list of LastUser entries, each holding id, real
 * name and type strings.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class LastEventUsers extends BaseEntity {
    public List<LastUser> data;
    public boolean isSuccess;

    public class LastUser {
        public String user_id;
        public String real_name;
        public String user_type;
    }
}
