/*
 * Answer of isGuider; data is a bare string, not an object.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class IsGuiderEntity extends BaseEntity {
    public String data;
}
