/*
 * Acts purely as a pass-through of the host's module contract. Every factory setter stores its
 * argument in the InspectMgrUtils singleton, and the configs getter reads the value back from
 * there. The entry object itself therefore holds no state, and any other instance sees the same
 * factories.
 */
package com.dramerio.model.inspect;

import android.content.Context;
import android.view.View;

import com.dramerio.model.inspect.utils.InspectMgrUtils;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the inspection module (widget 1000055), loaded by the home screen by class name. The
 * host's factories and the widget's configs reach the inspection screens through InspectMgrUtils;
 * the home card is InspectHomeItemView.
 */
public class CModuleInspect implements IModule {

    @Override
    public String getModuleID() {
        // The ID is the fully qualified class name, so it matches the name under which the host
        // loads the module.
        return getClass().getName();
    }

    @Override
    public void init(Context context, String userId, String token) {
    }

    @Override
    public View getModuleView(Context context) {
        // This entry supplies no view, returning null in every case.
        return null;
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        InspectMgrUtils.getInstance().setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        InspectMgrUtils.getInstance().setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        InspectMgrUtils.getInstance().setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        InspectMgrUtils.getInstance().setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        InspectMgrUtils.getInstance().setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        InspectMgrUtils.getInstance().setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        InspectMgrUtils.getInstance().setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        // This returns whatever setModuleOtherConfigs last stored in the singleton, which is null
        // if the setter has not run.
        return InspectMgrUtils.getInstance().getModuleOtherConfigs();
    }
}
