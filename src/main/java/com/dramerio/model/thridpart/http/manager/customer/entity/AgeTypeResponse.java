/*
 * Parsed age type table: data maps string keys to string values in an Android ArrayMap.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import android.util.ArrayMap;
import com.dramerio.model.thridpart.volley.BaseEntity;

public class AgeTypeResponse extends BaseEntity {
    public ArrayMap<String, String> data;
}
