package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of the event source list; isSuccess is set by the manager from the code.
 */
public class EventSourceEntity extends BaseEntity {

    public boolean isSuccess;

    public Object data;
}
