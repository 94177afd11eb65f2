package com.dramerio.model.membermanage.http.entity;

/**
 * Real-time flow of one day (/face/cpassenger/overview): people who entered, who left, and the
 * customers (distinct visitors) counted.
 */
public class RealTimeCustomerFlowOverviewResBean {
    private String enter;
    private String leave;
    private String customer;

    public String getEnter() {
        return enter;
    }

    public String getLeave() {
        return leave;
    }

    public String getCustomer() {
        return customer;
    }
}
