package com.dramerio.evaluation.bean;

/**
 * Posted on the EventBus once a leave clock-out was saved.
 */
public class CLockLeaveSuccessBean {
}
