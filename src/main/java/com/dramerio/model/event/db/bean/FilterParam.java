/*
 * Public string fields grouping filter criteria: store, property, event type and source, time
 * range and three statuses.
 */
package com.dramerio.model.event.db.bean;

public class FilterParam {

    public String storeName;
    public String storeIds;
    public String propertyId;
    public String eventType;
    public String eventSourceId;
    public String startTime;
    public String endTime;
    public String handleStatus;//处理状态
    public String expiration_status;//过期状态
    public String appeal_status;//申诉状态

}
