/*
 * Payment deadline reply: the due time, a status and the is_ka flag, all kept as strings.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PaymentDeadlineEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String is_ka;
        public String payment_due_time;
        public String status;
    }
}
