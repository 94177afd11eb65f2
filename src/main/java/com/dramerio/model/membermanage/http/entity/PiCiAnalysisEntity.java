/*
 * Response shape for batch distribution: data holds a list of batch and value pairs, both read as
 * strings through public fields.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class PiCiAnalysisEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public List<BatchBean> batch_distribute;
    }

    public static class BatchBean {
        public String batch;//":"1","value":"505
        public String value;
    }
}
