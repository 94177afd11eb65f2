package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of the property list of a store's events.
 */
public class EventPropertyEntity extends BaseEntity {
}
