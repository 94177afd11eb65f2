/*
 * Holds a decoded merchant-info response whose data carries the merchant id, name, currency,
 * creation time, domain and time zone, all as strings.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class BInfoEntity extends BaseEntity {

    public BInfoData data;

    public static class BInfoData {
        public String b_auto_id;
        public String business;
        public String currency;
        public String create_time;
        public String domain;
        public String time_zone;
    }
}
