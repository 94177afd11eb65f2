/*
 * Holds the query for one event-list request; the pending-events fragment fills it from a
 * FilterParam and moves the cursors on after each returned page.
 */
package com.dramerio.model.event.db.bean;

public class QueryEventListParameterBean {

    public String cursor = "";
    public String currentCursor = "";
    public String start_time = "";
    public  int count;
    public String end_time = "";


    public String type = "";
    public String handle_status = "";

    public String store_name = "";
    public String handler_name = "";
    public String property_ids = "";
    public String pic_id = "";
    public String store_ids = "";

    /**
     * Separate from handle_status above; the fragment's filter copy writes only this one.
     */
    public String handleStatus;

    public String event_source_ids = "";

    public String expiration_status;

    public String appeal_status;
}
