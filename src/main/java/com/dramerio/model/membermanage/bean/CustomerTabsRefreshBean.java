package com.dramerio.model.membermanage.bean;

/**
 * Event the customer-analysis tabs receive (EventBus) when they are to refresh; it carries
 * nothing.
 */
public class CustomerTabsRefreshBean {
}
