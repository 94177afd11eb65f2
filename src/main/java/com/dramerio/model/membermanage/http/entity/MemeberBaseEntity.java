package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Common head of the member answers that carry no data of their own here.
 */
public class MemeberBaseEntity extends BaseEntity {
}
