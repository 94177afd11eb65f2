/*
 * Response type with no fields of its own beyond BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class KpmanagedraftDelBean extends BaseEntity {

}
