/*
 * Reply of the store group levels request; it declares no fields beyond BaseEntity.
 */
package com.dramerio.model.thridpart.http.manager.store.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class StoreLayer extends BaseEntity {

}
