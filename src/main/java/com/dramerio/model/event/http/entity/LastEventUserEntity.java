/*
 * Holds a response whose data is a list of users, each with a name, an id and a type as strings.
 */
package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class LastEventUserEntity extends BaseEntity {

    public List<LastUser> data;

    public class LastUser {
        public String real_name;
        public String user_id;
        public String user_type;
    }
}
