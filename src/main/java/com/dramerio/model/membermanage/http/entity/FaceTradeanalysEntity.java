package com.dramerio.model.membermanage.http.entity;

/**
 * Answer of /face/tradeanalys (purchase counts and amounts): the period's totals, as the consumption
 * analysis tab's CustomerHbView2 reads them.
 */
public class FaceTradeanalysEntity extends MemeberBaseEntity {

    public FaceCustomerRanalysGkZhlBean data;
}
