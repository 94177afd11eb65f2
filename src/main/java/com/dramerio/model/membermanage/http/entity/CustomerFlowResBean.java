package com.dramerio.model.membermanage.http.entity;

/**
 * One hour of the real-time flow (/face/cpassenger/customer): entered, left and customers in the
 * store in that hour.
 */
public class CustomerFlowResBean {
    private String hour;
    private String enter;
    private String leave;
    private String customer;

    public String getHour() {
        return hour;
    }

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
