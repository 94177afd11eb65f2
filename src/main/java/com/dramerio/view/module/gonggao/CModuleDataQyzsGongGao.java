/*
 * Acts as a module entry point whose ID comes from its own class and which sends every injected
 * factory and the extra configuration to one ModelBaseMgrUtils instance. It shows no view of its
 * own. init must run before getModuleID, since only init, through setMessageID, sets the ID.
 */
package com.dramerio.view.module.gonggao;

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

public class CModuleDataQyzsGongGao implements IModule {

    /**
     * Holds every factory and the extra configuration passed to the setters below, so those
     * setters and getModuleOtherConfigs share this one instance.
     */
    ModelBaseMgrUtils modelBaseMgrUtils = new ModelBaseMgrUtils();

    private String mMessageID;
    private Context mContext;

    @Override
    public String getModuleID() {
        // Returns null until init or setMessageID has run.
        return mMessageID;
    }

    @Override
    public View getModuleView(Context mContext) {
        // The module supplies no view, so callers get null whatever context they pass.
        return null;
    }

    @Override
    public void init(Context mContext, String userName, String pwd) {
        // The user name and password are accepted but not stored or used here.
        this.mContext = mContext;
        setMessageID(this.getClass());
    }

    public void setMessageID(Class<?> clazz) {
        // The ID is the package name plus the simple class name, for example
        // "com.dramerio.view.module.gonggao.CModuleDataQyzsGongGao" for this class.
        mMessageID = clazz.getPackage().getName() + "." + clazz.getSimpleName();
        // Logs each newly built ID under the "dramerio" tag.
        PringLog.print("dramerio", "messageID: " + mMessageID);
    }


    @Override
    public void setUserFactory(IUserFactory iUserFactory) {
        modelBaseMgrUtils.setUserFactory(iUserFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory iStoreFactory) {
        modelBaseMgrUtils.setStoreFactory(iStoreFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory iPlayerFactory) {
        modelBaseMgrUtils.setPlayerFactory(iPlayerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory iShareFactory) {
        modelBaseMgrUtils.setShareFactory(iShareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory iPermissionFactory) {
        modelBaseMgrUtils.setPermissionFactory(iPermissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory iJumpFactory) {
        modelBaseMgrUtils.setJumpFactory(iJumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs mConfig) {
        modelBaseMgrUtils.setModuleOtherConfigs(mConfig);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        return modelBaseMgrUtils.getModuleOtherConfigs();
    }

}
