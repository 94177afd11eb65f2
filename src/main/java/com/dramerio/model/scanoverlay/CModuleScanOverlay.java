/*
 * Adapts the scan overlay feature to the host's IModule contract. The host injects its factories
 * and configs, and each setter forwards them to a ModelBaseMgrUtils owned by this object;
 * getModuleOtherConfigs reads the configs back from there. Each request for the entry view builds
 * a new ScanOverlayFindView. init does nothing, so the user id and token are not kept.
 */
package com.dramerio.model.scanoverlay;

import android.content.Context;
import android.view.View;

import com.dramerio.model.scanoverlay.view.ScanOverlayFindView;
import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the scan overlay module (widget 1000070), loaded by the home screen by class name; its
 * entry view opens the scan overlay screen.
 */
public class CModuleScanOverlay implements IModule {

    /**
     * One holder per module object, created with it. Factories set on one CModuleScanOverlay go to
     * that object's holder only.
     */
    private final ModelBaseMgrUtils mMgrUtils = new ModelBaseMgrUtils();

    @Override
    public String getModuleID() {
        // The fully qualified class name is the id, so renaming or moving the class changes the id
        // the host sees.
        return getClass().getName();
    }

    @Override
    public void init(Context context, String userId, String token) {
    }

    @Override
    public View getModuleView(Context context) {
        // Nothing is cached, so every call returns a separate view instance.
        return new ScanOverlayFindView(context);
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        mMgrUtils.setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        mMgrUtils.setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        mMgrUtils.setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        mMgrUtils.setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        mMgrUtils.setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        mMgrUtils.setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        mMgrUtils.setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        // Returns what setModuleOtherConfigs last stored in the holder, so it depends on the host
        // calling that setter first.
        return mMgrUtils.getModuleOtherConfigs();
    }
}
