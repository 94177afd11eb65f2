package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer type of IMemberManageHttpDao's request of the same name; no screen reads its data.
 */
public class ReturnCustomerStayTimeEntity extends BaseEntity {
}
