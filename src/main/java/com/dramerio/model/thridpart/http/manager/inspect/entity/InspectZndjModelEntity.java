/*
 * Empty response entity that adds no fields to BaseEntity's own.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class InspectZndjModelEntity extends BaseEntity {

}
