package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of closing a device's TF card; isSuccess is set by the manager from the code.
 */
public class CloseTFCardEntity extends BaseEntity {

    public boolean isSuccess;

    public Object data;
}
