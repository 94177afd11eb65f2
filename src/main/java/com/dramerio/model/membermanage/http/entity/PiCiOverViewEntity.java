/*
 * Response shape for the batch overview: total flow, the chosen batch's flow and the trade count,
 * all strings that CustomerHbView4 parses into floats.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PiCiOverViewEntity extends BaseEntity {
    
    /*
     *   "batch" : "3",   //第3批次客流
            "all" : "3",     //总客流
            "trade_count" : 2 //客戶的总交易额
     * */
    public DataBean data;

    public static class DataBean {
        public String all;
        public String batch;
        public String trade_count;
    }
}
