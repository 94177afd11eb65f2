/*
 * Response with no payload beyond the fields inherited from BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.staff.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class FaceQualityEntity extends BaseEntity {
}
