/*
 * Plain holder for the six factory objects and the other-configs bean that a host passes to a
 * module. The host stores each one through its setter, and the module's code reads it back through
 * the matching getter. It has no logic of its own, so each getter returns null until its setter
 * has run, and a later set replaces the earlier value.
 */
package com.dramerio.model.thridpart.base.module;

import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Holds what the host hands a module (the factories and the module's configs) so the module's
 * screens can reach them. Each module keeps one, usually through a subclass singleton.
 */
public class ModelBaseMgrUtils {

    /**
     * Host-supplied factories; none has a default and none is checked for null here.
     */
    private IUserFactory mUserFactory;
    private IStoreFactory mStoreFactory;
    private IPlayerFactory mPlayerFactory;
    private IShareFactory mShareFactory;
    private IPermissionFactory mPermissionFactory;
    private IJumpFactory mJumpFactory;
    /**
     * Configs of the module beyond the factories, stored and returned as given.
     */
    private CModuleOtherConfigs mModuleOtherConfigs;

    public IUserFactory getUserFactory() {
        return mUserFactory;
    }

    public void setUserFactory(IUserFactory userFactory) {
        this.mUserFactory = userFactory;
    }

    public IStoreFactory getStoreFactory() {
        return mStoreFactory;
    }

    public void setStoreFactory(IStoreFactory storeFactory) {
        this.mStoreFactory = storeFactory;
    }

    public IPlayerFactory getPlayerFactory() {
        return mPlayerFactory;
    }

    public void setPlayerFactory(IPlayerFactory playerFactory) {
        this.mPlayerFactory = playerFactory;
    }

    public IShareFactory getShareFactory() {
        return mShareFactory;
    }

    public void setShareFactory(IShareFactory shareFactory) {
        this.mShareFactory = shareFactory;
    }

    public IPermissionFactory getPermissionFactory() {
        return mPermissionFactory;
    }

    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        this.mPermissionFactory = permissionFactory;
    }

    public IJumpFactory getJumpFactory() {
        return mJumpFactory;
    }

    public void setJumpFactory(IJumpFactory jumpFactory) {
        this.mJumpFactory = jumpFactory;
    }

    public CModuleOtherConfigs getModuleOtherConfigs() {
        return mModuleOtherConfigs;
    }

    /**
     * Keeps a reference to the object itself, not a copy, so later changes the caller makes to it
     * are seen by the module.
     */
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        this.mModuleOtherConfigs = moduleOtherConfigs;
    }
}
