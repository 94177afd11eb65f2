package com.dramerio.model.passengeranalyzer.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Passenger totals of the chosen stores and dates: entered, left and passed by.
 */
public class AnalyzerStatisticsEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String enter_count;
        public String leave_count;
        public String pass_count;
    }
}
