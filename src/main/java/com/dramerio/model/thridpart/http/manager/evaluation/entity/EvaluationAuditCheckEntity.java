/*
 * Reads an audit-permission reply: isCanAudit is true only when data exists and its check value is
 * exactly "1".
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class EvaluationAuditCheckEntity extends BaseEntity {


    DataBean data;

    public boolean isCanAudit() {
        return data != null && "1".equals(data.check);
    }

    public static class DataBean {
        public String check;
    }
}
