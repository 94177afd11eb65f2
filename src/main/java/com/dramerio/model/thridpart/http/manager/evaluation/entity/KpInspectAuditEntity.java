/*
 * Adds a pass flag and an examine_id to BaseEntity; isPassFlag defaults to false.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class KpInspectAuditEntity extends BaseEntity {
    public boolean isPassFlag;
    public String examine_id;
}
