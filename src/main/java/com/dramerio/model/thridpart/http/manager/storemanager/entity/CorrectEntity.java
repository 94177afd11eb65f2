/*
 * Reply of an abnormal trade correction; it adds no fields to BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.storemanager.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class CorrectEntity extends BaseEntity {

}
