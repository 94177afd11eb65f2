/*
 * Response shape for the per-store batch list. data carries paging info and one row per store,
 * with total flow, the flow of batches 1 to 5 and the trade count. Rows have no fields for the
 * rate, attitude or price that appear in the sample below, and numbers in the sample are held here
 * as strings.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class PiCiStoreListEntity extends BaseEntity {
    /*
     *   "page_info" : {
            "total" : "1",
            "has_more" : "false"
          },
          "list" : [
            {
              "store_id" : "10134",
              "store_name" : "小店",
              "all" : 87,   //总客流
              "batch_1" : 7, //第一批次客流
              "batch_2" : 17,
              "batch_3" : 55,
              "batch_4" : 6,
              "batch_5" : 2,
              "rate" : "4.37",  //转发率
              "attitude" : "6",
              "price" : "5100",
              "trade_count" : "5324" //交易笔数
            }
     * */
    public DataBean data;

    public static class DataBean {
        /**
         * has_more is a string, so callers compare text such as "false" rather than test a
         * boolean.
         */
        public String has_more;
        public String total;
        public List<BatchStoreBean> list;
    }

    public static class BatchStoreBean {
        public String store_id;
        public String store_name;
        public String all;
        /**
         * Batches are fixed at five named fields, so a sixth batch would need a new field.
         */
        public String batch_1;
        public String batch_2;
        public String batch_3;
        public String batch_4;
        public String batch_5;
        public String trade_count;
    }
}
