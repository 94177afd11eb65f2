package com.dramerio.datawarn.model;

/**
 * One warning kind that can be chosen: its id, its name and whether it is checked.
 */
public class WarnName {
    public String id;
    public String name;
    public boolean checked;

    public WarnName(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }
}
