/*
 * The event posted on the EventBus for pan-tilt start and stop. data names a user by id, real name
 * and user name through plain getters. Gson leaves data null when the answer has no such object.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PTZEntity extends BaseEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String user_id;
        public String real_name;
        public String user_name;

        public String getUser_id() {
            return user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
