/*
 * Groups store ids, a start and end time and property ids as public strings.
 */
package com.dramerio.model.event.db.bean;

public class EventCountParam {

    public String store_ids;
    public String start_time;
    public String end_time;

    public String property_ids;


}
