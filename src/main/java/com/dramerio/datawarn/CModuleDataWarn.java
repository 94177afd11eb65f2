/*
 * Meets the host's module contract for the data warnings while keeping almost no state. Each
 * getModuleView call builds a new entry view, and every factory setter is empty. The configs given
 * to setModuleOtherConfigs are held on this instance and handed back unchanged by
 * getModuleOtherConfigs.
 */
package com.dramerio.datawarn;

import android.content.Context;
import android.view.View;

import com.dramerio.datawarn.view.DataWarnFindView;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the data-warning module (widget 1000101), loaded by the home screen by class name; its
 * entry view opens the data warnings. The data-warning screens use none of the host's factories,
 * only the widget's configs are kept.
 */
public class CModuleDataWarn implements IModule {

    /**
     * Held per instance, unlike the singleton storage of the other modules; null until
     * setModuleOtherConfigs is called.
     */
    private CModuleOtherConfigs mModuleOtherConfigs;

    @Override
    public String getModuleID() {
        return getClass().getName();
    }

    @Override
    public void init(Context context, String userId, String token) {
    }

    @Override
    public View getModuleView(Context context) {
        return new DataWarnFindView(context);
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        mModuleOtherConfigs = moduleOtherConfigs;
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        return mModuleOtherConfigs;
    }
}
