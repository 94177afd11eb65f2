package com.dramerio.model.permission.db.bean;

/**
 * A widget (paid feature) the user's business has.
 */
public interface IWidgetList {

    String getWidgetID();
}
