/*
 * Parsed answer of getNewOverview; data holds a single string, base.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class NewOverviewResponse extends BaseEntity {
    public Data data;

    public static class Data {
        public String base;
    }
}
