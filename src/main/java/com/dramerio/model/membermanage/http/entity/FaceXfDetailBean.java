/*
 * Plain detail bean that extends no base entity. Its figures, rates, trade_ids and paging fields
 * are all strings.
 */
package com.dramerio.model.membermanage.http.entity;

public class FaceXfDetailBean {

    public String total_account;
    public String human;

    //交易id
    public String trade_ids;

    public String trade_count;
    public String commodity_count;
    public String commodity_type_count;
    public String date;

    public String count;//总数

    /**
     * Paging state comes as next_cursor and current_cursor, along with page and limit, all as
     * strings.
     */
    public String next_cursor;
    public String current_cursor;

    public String group_name;
    public String store_id;

    public String conversion_rate;
    public String joint_rate;
    public String page;
    public String limit;

    public String all;
    public String pct;
    public String allcount;

}
