/*
 * Result of adding an event: whether it succeeded, and its id.
 */
package com.dramerio.model.thridpart.http.manager.rewardpunish.entity;


public class RefreshAddSuccessBean {
    public boolean isAddEventSuccess;
    public String eventid;
}
