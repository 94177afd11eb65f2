/*
 * Account information reply: the business name and the creation time, both as strings.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class AccountInfoEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String create_time;
        public String business_name;
    }
}
