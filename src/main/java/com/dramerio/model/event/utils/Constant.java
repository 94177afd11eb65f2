package com.dramerio.model.event.utils;

/**
 * The "type" sent with the event list and the tab counts: which tab of the event center is asked
 * for. Each value is also the key of that tab's number in the count answer (EventCountEntity).
 */
public class Constant {

    /** 全部: every event the user can see */
    public static final String EVENT_TYPE_VISIBLE = "all";
    /** 待我处理: waiting for the user to handle */
    public static final String EVENT_TYPE_WAITING = "wait";
    /** 待我验收: handled, waiting for the user (the creator) to accept */
    public static final String EVENT_TYPE_WAIT_HANDLE = "wait_handle";
    /** 我创建的 */
    public static final String EVENT_TYPE_CREATE = "my";
    /** 已删除 */
    public static final String EVENT_TYPE_DESTROYED = "destroy";
    /** 我的申诉 */
    public static final String EVENT_TYPE_APPEAL = "my_appeal";
    /** 申诉审核 */
    public static final String EVENT_TYPE_APPEALAUDIT = "appeal_audit";
}
