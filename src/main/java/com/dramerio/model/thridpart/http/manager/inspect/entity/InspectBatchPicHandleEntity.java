/*
 * Gives BaseEntity a distinct type of its own, adding no fields or methods.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class InspectBatchPicHandleEntity extends BaseEntity {
}
