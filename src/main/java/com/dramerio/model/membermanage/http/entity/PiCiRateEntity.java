/*
 * Response shape for per-day figures: data is a list where each entry pairs a date string with
 * that day's trade and batch counts, all strings.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class PiCiRateEntity extends BaseEntity {

    /*
     *   {
                "trade_count" : "254",
                "date" : "2019-04-04",
                "batch_count" : "573"
              }
     * */

    public List<BatchRateBean> data;

    public static class BatchRateBean {
        public String date;
        public String trade_count;
        public String batch_count;
    }
}
