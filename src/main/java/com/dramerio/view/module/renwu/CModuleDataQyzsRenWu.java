/*
 * Acts as an IModule whose ID is built from its own class, and passes every injected factory and
 * the extra configs to one ModelBaseMgrUtils helper. init stores the context and sets the ID, so
 * getModuleID returns null until init has run. The setters and getModuleOtherConfigs write to and
 * read from the same helper, which keeps all state other than the ID and context.
 */
package com.dramerio.view.module.renwu;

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

public class CModuleDataQyzsRenWu implements IModule {

    private String mMessageID;
    private Context mContext;

    /**
     * Each instance owns its own helper, so factories set on one module instance are not shared
     * with another through this field.
     */
    ModelBaseMgrUtils modelBaseMgrUtils = new ModelBaseMgrUtils();

    @Override
    public String getModuleID() {
        return mMessageID;
    }

    @Override
    public void init(Context context, String appId, String packageName) {
        mContext = context;
        // getClass() gives the runtime class, so a subclass would get its own package and simple
        // name as its ID.
        setMessageID(getClass());
    }

    public void setMessageID(Class<?> classType) {
        // For this class the ID is "com.dramerio.view.module.renwu.CModuleDataQyzsRenWu", the package
        // name plus the simple name.
        mMessageID = classType.getPackage().getName() + "." + classType.getSimpleName();

        // Logs the ID under the tag dramerio each time it is set, once for each call to init.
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
    public void setShareFactory(IShareFactory shareFactory) {
        modelBaseMgrUtils.setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        modelBaseMgrUtils.setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        modelBaseMgrUtils.setJumpFactory(jumpFactory);
    }

    @Override
    public View getModuleView(Context context) {
        return null;
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs othersConfigs) {
        modelBaseMgrUtils.setModuleOtherConfigs(othersConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        // Reads back from the same helper that setModuleOtherConfigs writes to, so it returns
        // whatever was last set there.
        return modelBaseMgrUtils.getModuleOtherConfigs();
    }
}
