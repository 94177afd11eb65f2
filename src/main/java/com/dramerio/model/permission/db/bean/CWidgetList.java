package com.dramerio.model.permission.db.bean;

/**
 * A widget of the user's widget list, as the server sends it.
 */
public class CWidgetList implements IWidgetList {

    private String widget_id;

    @Override
    public String getWidgetID() {
        return widget_id;
    }
}
