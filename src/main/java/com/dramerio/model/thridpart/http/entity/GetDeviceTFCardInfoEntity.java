package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of the TF card information query; isSuccess is set by the manager from the code.
 */
public class GetDeviceTFCardInfoEntity extends BaseEntity {

    public boolean isSuccess;

    public Object data;
}
