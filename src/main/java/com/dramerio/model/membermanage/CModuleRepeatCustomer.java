/*
 * Module entry whose setters hand each host factory and the config object straight to the
 * MemberManageMgrUtils singleton. The config getter reads the config back from there, so the
 * module's screens and this object see the same values. init does nothing and getModuleView
 * returns null, so the module has no embedded view. Its id is this class's fully qualified name.
 */
package com.dramerio.model.membermanage;

import android.content.Context;
import android.view.View;

import com.dramerio.model.membermanage.util.MemberManageMgrUtils;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the customer-analysis module (widget 1000066), loaded by the home screen by class name. The
 * host's factories (the permission factory the tabs are chosen with) and the widget's configs
 * (title) reach the customer screens through MemberManageMgrUtils; home opens the module with
 * ActivityRoute.jumpToRepeatCustomerMainActivity.
 */
public class CModuleRepeatCustomer implements IModule {

    @Override
    public String getModuleID() {
        // getClass() gives the runtime class, so a subclass would report its own name rather than
        // this one.
        return getClass().getName();
    }

    @Override
    public void init(Context context, String userId, String token) {
    }

    @Override
    public View getModuleView(Context context) {
        // null: this module offers no view to embed.
        return null;
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        // Each setter only forwards to the singleton; nothing is kept in this object.
        MemberManageMgrUtils.getInstance().setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        MemberManageMgrUtils.getInstance().setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        MemberManageMgrUtils.getInstance().setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        MemberManageMgrUtils.getInstance().setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        MemberManageMgrUtils.getInstance().setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        MemberManageMgrUtils.getInstance().setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        // Stored in the singleton, so getModuleOtherConfigs returns whatever was set last and the
        // screens read the same object.
        MemberManageMgrUtils.getInstance().setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        return MemberManageMgrUtils.getInstance().getModuleOtherConfigs();
    }
}
