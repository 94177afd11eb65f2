/*
 * Registers the AI-video feature as a module that has no view of its own. init keeps the context
 * and sets the module id from the class, so the id is the package name plus the simple class name.
 * Each factory and the other-configs object is handed to this instance's ModelBaseMgrUtils, and
 * the configs are read back from it. getModuleView returns null.
 */
package com.dramerio.view.module.aivideo;

import android.content.Context;
import android.view.View;

import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;
import com.dramerio.model.thridpart.utils.PringLog;

public class CModuleDataAIVideo implements IModule{
    private Context mContext;
    private String mMessageID;
    /**
     * Holds the factories and configs passed in through the setters below. Each module instance
     * has its own holder.
     */
    ModelBaseMgrUtils modelBaseMgrUtils = new ModelBaseMgrUtils();

    @Override
    public String getModuleID() {
        // Returns null until init has run setMessageID.
        return mMessageID;
    }

    @Override
    public void init(Context context, String userId, String token) {
        this.mContext = context;
        // Uses the runtime class, so a subclass would get its own id.
        setMessageID(getClass());
    }

    @Override
    public View getModuleView(Context context) {
        // This module supplies no view.
        return null;
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        modelBaseMgrUtils.setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        modelBaseMgrUtils.setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        modelBaseMgrUtils.setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        modelBaseMgrUtils.setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        modelBaseMgrUtils.setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory moduleJumpFactory) {
        modelBaseMgrUtils.setJumpFactory(moduleJumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        modelBaseMgrUtils.setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        return modelBaseMgrUtils.getModuleOtherConfigs();
    }

    public void setMessageID(Class<?> clazz) {
        // The id is the package plus the simple class name, e.g.
        // "com.dramerio.view.module.aivideo.CModuleDataAIVideo".
        mMessageID = clazz.getPackage().getName() + "." + clazz.getSimpleName();
        PringLog.print("dramerio", "messageID: " + mMessageID);
    }
}
