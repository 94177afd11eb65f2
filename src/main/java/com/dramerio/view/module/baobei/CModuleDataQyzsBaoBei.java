/*
 * Implements IModule as a module that supplies no view. init stores the context and builds the
 * module id from the class; every factory setter and the other-configs getter and setter delegate
 * to one ModelBaseMgrUtils instance owned by this object. getModuleView always returns null.
 */
package com.dramerio.view.module.baobei;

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

public class CModuleDataQyzsBaoBei implements IModule {

    private Context mContext;
    private String mMessageID;
    /**
     * This helper belongs to this instance and holds everything passed to the setters below.
     */
    ModelBaseMgrUtils modelBaseMgrUtils = new ModelBaseMgrUtils();

    @Override
    public String getModuleID() {
        return mMessageID;
    }

    @Override
    public void init(Context paramContext, String appID, String appSceret) {
        mContext = paramContext;
        // The id is built from this class's package and simple name, for example
        // "com.dramerio.view.module.baobei.CModuleDataQyzsBaoBei". getModuleID() returns null until
        // init() has run.
        setMessageID(getClass());
    }

    /**
     * Public, so a caller can later replace the id with one built from another class; each call
     * also logs the new id.
     */
    public void setMessageID(Class<?> clsObject) {
        mMessageID = clsObject.getPackage().getName() + "." + clsObject.getSimpleName();
        PringLog.print("dramerio", "messageID: " + mMessageID);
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
    public void setModuleOtherConfigs(CModuleOtherConfigs cModuleOtherConfigs) {
        modelBaseMgrUtils.setModuleOtherConfigs(cModuleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        return modelBaseMgrUtils.getModuleOtherConfigs();
    }

    @Override
    public View getModuleView(Context context) {
        return null;
    }
}
