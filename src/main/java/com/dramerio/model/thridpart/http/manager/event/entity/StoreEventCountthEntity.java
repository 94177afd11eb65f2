/*
 * Response adding only an isSuccess flag, default false.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class StoreEventCountthEntity extends BaseEntity {
    public boolean isSuccess;
}
