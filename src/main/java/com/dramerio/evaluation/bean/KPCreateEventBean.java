package com.dramerio.evaluation.bean;

/**
 * Parameters of one event created from an evaluation item. Every declared field is sent under its
 * own name (see KpCreateEventActivity.reflectReq), so add no field that is not a parameter.
 */
public class KPCreateEventBean {
    public String store_id;
    public String event_description;
    public String event_type;
    public String pic_info;
    public String priority;
    public String property_ids;
    public String template_id;
    public String user_ids;
    public String concern_ids;
    public String score;
}
