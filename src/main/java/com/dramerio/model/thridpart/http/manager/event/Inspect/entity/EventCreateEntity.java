/*
 * Event creation response: data carries the event_id, the same shape as KPCreateEventEntity.
 */
package com.dramerio.model.thridpart.http.manager.event.Inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class EventCreateEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String event_id;
    }
}
