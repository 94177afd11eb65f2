package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of opening a device's TF card.
 */
public class OpenTFCardEntity extends BaseEntity {

    public boolean isSuccess;

    public Obj data;

    public class Obj {
    }
}
