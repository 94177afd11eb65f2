/*
 * Response model that extends BaseEntity and adds a nested DataBean payload of three string
 * fields.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class BusinessAccountEntity extends BaseEntity {

    /**
     * Stays null until something assigns it.
     */
    public DataBean data;

    public static class DataBean {

        public String balance;
        public String next_pay;
        public String is_pay_next_fee;
    }
}
