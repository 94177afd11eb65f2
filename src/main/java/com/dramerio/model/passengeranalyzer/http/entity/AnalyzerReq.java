/*
 * Holds the three values that AnalyzeManager.analyzerStatistics reads through these getters and
 * sends as start_date, end_date and store_ids. Values are passed on as given; nothing here checks,
 * converts or defaults them.
 */
package com.dramerio.model.passengeranalyzer.http.entity;

/**
 * Parameters of the passenger statistics: the stores and the date range.
 */
public class AnalyzerReq {
    private String start_time;
    private String end_time;
    private String store_ids;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(String store_ids) {
        this.store_ids = store_ids;
    }
}
