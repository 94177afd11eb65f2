/*
 * Declares no fields; parsing keeps only what BaseEntity declares.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class CheckUpStatusEntity extends BaseEntity {

}
