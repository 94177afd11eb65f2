/*
 * Adapts the event center to the host's IModule contract by forwarding every call to two
 * singletons. init gives CEventManager the context, package name and user token and sets its
 * message id from this class, and getModuleID reads that id back. The factory and config setters
 * store the host's implementations in EventMgrUtils, where the event screens reach them.
 * getModuleView builds a fresh EventFindView on each call, and getModuleOtherConfigs returns
 * whatever configs were last stored.
 */
package com.dramerio.model.event;

import android.content.Context;
import android.view.View;

import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.utils.EventMgrUtils;
import com.dramerio.model.event.view.EventFindView;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the event center module (widget 1000067), loaded by the home screen by class name. The
 * token reaches the event requests through CEventManager, the host's factories reach the event
 * screens through EventMgrUtils, and the entry view opens the event center.
 */
public class CModuleEvent implements IModule {

    @Override
    public String getModuleID() {
        return CEventManager.getInstance().getMessageID();
    }

    @Override
    public void init(Context context, String userId, String token) {
        CEventManager.getInstance().init(context, context.getPackageName());
        CEventManager.getInstance().setUserToken(token);
        // getModuleID returns CEventManager's message id, which is set here from this class.
        CEventManager.getInstance().setMessageID(getClass());
    }

    @Override
    public View getModuleView(Context context) {
        // Returns a new view on each call; none is cached here.
        return new EventFindView(context);
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        // The factory is kept in EventMgrUtils, not in this object, so the event screens can reach
        // it without a reference to the module.
        EventMgrUtils.getInstance().setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        EventMgrUtils.getInstance().setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        EventMgrUtils.getInstance().setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        EventMgrUtils.getInstance().setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        EventMgrUtils.getInstance().setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        EventMgrUtils.getInstance().setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        EventMgrUtils.getInstance().setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        return EventMgrUtils.getInstance().getModuleOtherConfigs();
    }
}
