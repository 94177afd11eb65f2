package com.dramerio.model.thridpart.module.bean;

import com.dramerio.model.thridpart.module.IModule;

/**
 * A loaded module together with the widget id it was registered under.
 */
public class IModuleExtra {

    private IModule mModule;
    private String mWidgetId;

    public IModuleExtra(IModule module, String widgetId) {
        this.mModule = module;
        this.mWidgetId = widgetId;
    }

    public IModule getModule() {
        return mModule;
    }

    public String getMWidgetId() {
        return mWidgetId;
    }
}
