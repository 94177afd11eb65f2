package com.dramerio.view.entity;

/**
 * A module the home loads by class name, the widget id it is registered under and, for the
 * function list widgets, its place in that list (null otherwise).
 */
public class WidgetBean {

    public String className;
    public String widgetId;
    public String sort;

    public WidgetBean(String className, String widgetId, String sort) {
        this.className = className;
        this.widgetId = widgetId;
        this.sort = sort;
    }
}
