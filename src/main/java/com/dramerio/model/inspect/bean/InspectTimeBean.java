package com.dramerio.model.inspect.bean;

import java.io.Serializable;

/**
 * One execution time ("HH:mm") of a plan. The bean flagged addButtonFlag is the trailing "add"
 * cell of a time grid, not a time. isOk false marks a time that clashes with another plan (shown
 * red).
 */
public class InspectTimeBean implements Serializable {
    public String name;
    public boolean addButtonFlag;
    public boolean isOk = true;

    public InspectTimeBean() {
    }

    public InspectTimeBean(String name) {
        this.name = name;
    }
}
