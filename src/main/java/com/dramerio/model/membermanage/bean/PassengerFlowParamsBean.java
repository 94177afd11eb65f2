/*
 * Holds the query settings for the passenger-flow screens as one serializable object: store and
 * device id lists, the current date range, two other date ranges named with hb and tb prefixes,
 * extra filter pairs, a group id, and flags that record the showjinJing state and per-chart
 * ChooseJinJing choices. Implementing Serializable lets it travel in an Intent or Bundle, which
 * works as long as the given filter map is itself serializable.
 */
package com.dramerio.model.membermanage.bean;

import java.io.Serializable;
import java.util.Map;

public class PassengerFlowParamsBean implements Serializable{
    public String selectStoreIds;
    public String selectdeviceIds;
    public String startDate;
    public String endDate;
    public String hbLastStartDate;
    public String hbLastEndDate;
    public String tbLastStartDate;
    public String tbLastEndDate;
    /**
     * Extra key-value filter parameters, kept as the same Map object the caller passes in.
     */
    public Map<String, String> filterparams;
    public String group_id;
    public boolean showjinJing;
    public boolean klfbKlnlqsChooseJinJing;
    public boolean tlscfxGnlrjtlfbChooseJinJing;
    public boolean tlscfxNlxbrjtlfxChooseJinJing;

    /**
     * Assigns each argument straight to its field, with no checks or defaults, so null strings or
     * a null map are stored as given.
     */
    public PassengerFlowParamsBean(String selectStoreIds, String selectdeviceIds, String startDate, String endDate, String hbLastStartDate, String hbLastEndDate, String tbLastStartDate, String tbLastEndDate,
                                   Map<String, String> filterparams, String group_id, boolean showjinJing,boolean klfbKlnlqsChooseJinJing,boolean tlscfxGnlrjtlfbChooseJinJing,boolean tlscfxNlxbrjtlfxChooseJinJing) {
        this.selectStoreIds = selectStoreIds;
        this.selectdeviceIds = selectdeviceIds;
        this.startDate = startDate;
        this.endDate = endDate;
        this.hbLastStartDate = hbLastStartDate;
        this.hbLastEndDate = hbLastEndDate;
        this.tbLastStartDate = tbLastStartDate;
        this.tbLastEndDate = tbLastEndDate;
        this.filterparams = filterparams;
        this.group_id = group_id;
        this.showjinJing = showjinJing;
        this.klfbKlnlqsChooseJinJing=klfbKlnlqsChooseJinJing;
        this.tlscfxGnlrjtlfbChooseJinJing=tlscfxGnlrjtlfbChooseJinJing;
        this.tlscfxNlxbrjtlfxChooseJinJing=tlscfxNlxbrjtlfxChooseJinJing;
    }
}
