/*
 * Lets a host load this package as a module through IModule. init keeps the context and builds the
 * module ID from this class's package and simple name. Every factory setter and the configs setter
 * hands its argument to one shared ModelBaseMgrUtils, and getModuleOtherConfigs reads the configs
 * back from it.
 */
package com.dramerio.view.module.kaidianchoujian;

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

public class CModuleDataQyzsKaiDianChouJian implements IModule {

    /**
     * Shared holder for the injected factories and the extra configs, so a value passed to a
     * setter here is what later reads through modelBaseMgrUtils see.
     */
    ModelBaseMgrUtils modelBaseMgrUtils = new ModelBaseMgrUtils();

    /**
     * Null until init runs, so getModuleID returns null before that.
     */
    private String mMessageID;
    private Context mContext;

    @Override
    public String getModuleID() {
        return mMessageID;
    }

    @Override
    public void init(Context context, String messageID, String constructor) {
        this.mContext = context;

        setMessageID(getClass());
    }

    // 设置模块packname（对外暴露的唯一ID）
    public void setMessageID(Class<?> paramClass) {
        // Gives "package.SimpleName", e.g.
        // "com.dramerio.view.module.kaidianchoujian.CModuleDataQyzsKaiDianChouJian". Renaming or
        // moving the class changes the ID callers look up.
        this.mMessageID = "" + paramClass.getPackage().getName() + "." + paramClass.getSimpleName();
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
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        modelBaseMgrUtils.setModuleOtherConfigs(moduleOtherConfigs);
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
