/*
 * Response holding one config record whose id, flag and timestamps are all strings as sent.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PiciConfigEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String id;
        public String b_auto_id;
        public String flag;
        public String create_time;
        public String update_time;
    }
}
