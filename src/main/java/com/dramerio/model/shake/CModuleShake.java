/*
 * Implements the same IModule contract as the scan overlay module. This object keeps no state:
 * every injected factory and the configs go to ShakeMgrUtils.getInstance(), and
 * getModuleOtherConfigs reads from there. The shake screens can therefore reach them without a
 * reference to this object. It offers no entry view, and init ignores its arguments.
 */
package com.dramerio.model.shake;

import android.content.Context;
import android.view.View;

import com.dramerio.model.shake.utils.ShakeMgrUtils;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the shake patrol module (widget 1000036), loaded by the home screen by class name. The
 * host's factories and the widget's configs (title) reach the shake screens through ShakeMgrUtils.
 */
public class CModuleShake implements IModule {

    @Override
    public String getModuleID() {
        // The class name is the id, so moving or renaming the class changes it.
        return getClass().getName();
    }

    @Override
    public void init(Context context, String userId, String token) {
    }

    @Override
    public View getModuleView(Context context) {
        // Null means this module has no entry view, so callers of getModuleView must handle null.
        return null;
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        // Each setter writes to ShakeMgrUtils.getInstance() rather than to this object, so the
        // values stay with that holder, not with this module.
        ShakeMgrUtils.getInstance().setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        ShakeMgrUtils.getInstance().setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        ShakeMgrUtils.getInstance().setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        ShakeMgrUtils.getInstance().setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        ShakeMgrUtils.getInstance().setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        ShakeMgrUtils.getInstance().setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        ShakeMgrUtils.getInstance().setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        // Reads from ShakeMgrUtils rather than from this object, so it returns whatever was last
        // set there, whoever set it.
        return ShakeMgrUtils.getInstance().getModuleOtherConfigs();
    }
}
