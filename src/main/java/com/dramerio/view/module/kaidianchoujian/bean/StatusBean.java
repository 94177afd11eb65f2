/*
 * Holds one selectable status: an ID, a display name, and a selected flag that starts false.
 */
package com.dramerio.view.module.kaidianchoujian.bean;

public class StatusBean {
    public String statusId;
    public String statusName;
    public boolean selected;

    public StatusBean(String statusId, String statusName) {
        this.statusId = statusId;
        this.statusName = statusName;
    }
}
