/*
 * Plain row bean that extends no base entity. Every field, including the counts and date, is kept
 * as a string.
 */
package com.dramerio.model.membermanage.http.entity;

public class FaceCustomerRanalysGkZhlBean  {

    /**
     * Kept as a string like every other field here; no parsing or checks happen in this class.
     */
    public String black;
    public String all;
    public String human;
    public String first;
    public String firstplus;
    public String date;

    public String total_account;
    public String commodity_count;
    public String commodity_type_count;
    public String trade_count;

    public String second;
    public String secondplus;

}
