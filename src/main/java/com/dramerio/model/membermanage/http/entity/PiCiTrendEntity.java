/*
 * Response shape for the batch trend: data.batch lists one entry per date, with the flow of
 * batches 1 to 5 as strings and no total per entry.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class PiCiTrendEntity extends BaseEntity {
    
    public DataBean data;

    public static class DataBean {
        public List<BatchListBean> batch;
    }

    public static class BatchListBean {
        public String date;
        public String batch_1;
        public String batch_2;
        public String batch_3;
        public String batch_4;
        public String batch_5;
    }
}
