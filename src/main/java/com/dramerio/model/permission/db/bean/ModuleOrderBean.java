package com.dramerio.model.permission.db.bean;

import java.io.Serializable;

/**
 * A module of the discover page: its widget, its group (type) and whether the market offers it
 * ("open" is "1") and whether it is hidden.
 */
public class ModuleOrderBean implements Serializable {

    public String widget_id;
    public String widget;
    public String widget_e_name;
    public String widget_type_id;
    public String type_name;
    public String sort;
    public String open;
    public String is_hide;

    public boolean isHide() {
        return "1".equals(is_hide);
    }

    @Override
    public String toString() {
        return "ModuleOrderBean{widget_id=" + widget_id + ", widget=" + widget + ", open=" + open + "}";
    }
}
