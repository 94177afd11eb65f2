/*
 * Response to creating an event, returning the new event_id inside data.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class KPCreateEventEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String event_id;
    }
}
