package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of adding an event comment; isSuccess is set by the manager from the code.
 */
public class CreateEventCommentEntity extends BaseEntity {

    public boolean isSuccess;

    public Object data;
}
