package com.dramerio.model.thridpart.module;

import android.content.Context;
import android.view.View;

import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * A feature module the home screen loads by class name. The host gives it the signed-in user and
 * the factories through which it reaches users, stores, the player, sharing, permissions and the
 * host's screens; the module gives back its entry view.
 */
public interface IModule {

    String getModuleID();

    void init(Context context, String userId, String token);

    View getModuleView(Context context);

    void setUserFactory(IUserFactory userFactory);

    void setStoreFactory(IStoreFactory storeFactory);

    void setPlayerFactory(IPlayerFactory playerFactory);

    void setShareFactory(IShareFactory shareFactory);

    void setPermissionFactory(IPermissionFactory permissionFactory);

    void setJumpFactory(IJumpFactory jumpFactory);

    void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs);

    CModuleOtherConfigs getModuleOtherConfigs();
}
