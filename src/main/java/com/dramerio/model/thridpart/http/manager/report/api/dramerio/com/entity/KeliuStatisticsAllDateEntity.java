/*
 * Passenger flow report by date: each item holds its list of days, each named by a date string. An
 * entity built without a reply has null data.
 */
package com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class KeliuStatisticsAllDateEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<Item> items;
    }

    /** A store's sums, with its sums day by day. */
    public static class Item {
        public List<Day> days;
    }

    public static class Day {
        public String date;
    }
}
