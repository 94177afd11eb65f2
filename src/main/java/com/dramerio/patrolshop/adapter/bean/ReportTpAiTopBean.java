package com.dramerio.patrolshop.adapter.bean;

/**
 * Top row of a picture AI report: the store, its parent group and the report time.
 */
public class ReportTpAiTopBean {
    public String storename;
    public String storeid;
    public String createtime;
    public String parentgroupname;
}
