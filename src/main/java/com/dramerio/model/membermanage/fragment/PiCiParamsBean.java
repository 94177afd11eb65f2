/*
 * Carries the store ids, arrival hour and date range shared by the three fragments; it is
 * Serializable so it can be passed between components.
 */
package com.dramerio.model.membermanage.fragment;

import java.io.Serializable;

public class PiCiParamsBean implements Serializable {
    public String selectStoreIds;
    public int storeCount;
    public String arriveHour;
    public String startDate;
    public String endDate;

    public PiCiParamsBean(String ids, int storeCount, String hour, String startDate, String endDate) {
        selectStoreIds = ids;
        this.storeCount = storeCount;
        this.arriveHour = hour;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
