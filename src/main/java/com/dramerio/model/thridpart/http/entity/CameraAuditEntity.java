package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of an event audit; isSuccess is set by the manager from the code.
 */
public class CameraAuditEntity extends BaseEntity {

    public boolean isSuccess;

    public Object data;
}
