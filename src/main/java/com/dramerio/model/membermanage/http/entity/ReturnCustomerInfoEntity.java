/*
 * Parsed return-customer overview answer: BaseEntity's result fields plus a data object without
 * fields.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Return-customer overview (/recognition/face/returncustomer/overview).
 */
public class ReturnCustomerInfoEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
    }
}
