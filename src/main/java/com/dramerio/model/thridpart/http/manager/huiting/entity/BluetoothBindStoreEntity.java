/*
 * Bluetooth binding response with no fields of its own.
 */
package com.dramerio.model.thridpart.http.manager.huiting.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class BluetoothBindStoreEntity extends BaseEntity {

}
