/*
 * Response whose data is a plain array of strings, parsed by Gson.
 */
package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class UploadTFCardFormatEntity extends BaseEntity {

    public String[] data;
}
