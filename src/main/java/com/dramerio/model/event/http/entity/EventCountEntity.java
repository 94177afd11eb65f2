/*
 * Holds a response whose data carries seven counters, all kept as strings rather than numbers.
 */
package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class EventCountEntity extends BaseEntity {

    public EventCount data;

    public class EventCount {
        public String all,wait,wait_handle,destroy;
        public String  my,my_appeal,appeal_audit;
    }
}
