/*
 * Response adding only an isSuccess flag to BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class MyHandleUserEntity extends BaseEntity {
    public boolean isSuccess;
}
