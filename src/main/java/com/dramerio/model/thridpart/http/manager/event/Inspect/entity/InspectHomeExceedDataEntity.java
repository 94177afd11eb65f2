/*
 * Overdue task count, returned as the String data.exceed rather than a number.
 */
package com.dramerio.model.thridpart.http.manager.event.Inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class InspectHomeExceedDataEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String exceed;
    }
}
