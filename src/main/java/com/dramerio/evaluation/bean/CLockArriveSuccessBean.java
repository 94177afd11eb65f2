package com.dramerio.evaluation.bean;

/**
 * Posted on the EventBus once an arrival clock-in was saved.
 */
public class CLockArriveSuccessBean {
}
