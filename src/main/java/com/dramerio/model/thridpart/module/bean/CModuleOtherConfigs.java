package com.dramerio.model.thridpart.module.bean;

/**
 * What the home and discover pages know about a module's widget: whether the business bought it
 * (hasModule), whether the user may use it (hasPermission), and the title the business gave it.
 */
public class CModuleOtherConfigs {

    public String widget_id;
    public String moduleTitle;
    public boolean hasModule;
    public boolean hasPermission;
}
