package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * Answer of the event ranking of the stores: each store with its number of events in the chosen
 * time range and properties.
 */
public class EventVrpEntity extends BaseEntity {

    public Data data;

    public static class Data {
        public List<StoreEvent> items;
    }

    public static class StoreEvent {
        public String store_id;
        public String store_name;
        public String event_count;
    }
}
