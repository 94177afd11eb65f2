/*
 * Event counts by state under data, all Strings, plus an isSuccess flag that defaults to false.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class CountEventV3_1 extends BaseEntity {
    public boolean isSuccess;
    public Data data;

    public static class Data {
        public String total, untreated, unaccepted, handled, overdue, destroyed;
    }
}
