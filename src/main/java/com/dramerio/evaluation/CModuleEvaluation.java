/*
 * Forwards every factory and the configs to the EvaluationPostMgrUtils singleton, where the
 * evaluation screens read them. The module id is set only in init, so getModuleID returns null
 * until init has run; after that it is the class's full name. getModuleView returns null, so this
 * module gives the host no view to place.
 */
package com.dramerio.evaluation;

import android.content.Context;
import android.view.View;

import com.dramerio.evaluation.utils.EvaluationPostMgrUtils;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the store evaluation module (widget 1000034), loaded by the home screen by class name.
 * The host's factories reach the evaluation screens through EvaluationPostMgrUtils. The module
 * gives no entry view of its own; its screens are opened from the discover page and messages.
 */
public class CModuleEvaluation implements IModule {
    /**
     * Null before init; each init writes the same value again.
     */
    private String mModuleID;

    @Override
    public String getModuleID() {
        return mModuleID;
    }

    @Override
    public void init(Context context, String userId, String token) {
        mModuleID = getClass().getName();
    }

    @Override
    public View getModuleView(Context context) {
        return null;
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        // Kept in the singleton, not on this instance, so all screens of the module share one set
        // of factories.
        EvaluationPostMgrUtils.getInstance().setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        EvaluationPostMgrUtils.getInstance().setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        EvaluationPostMgrUtils.getInstance().setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        EvaluationPostMgrUtils.getInstance().setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        EvaluationPostMgrUtils.getInstance().setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        EvaluationPostMgrUtils.getInstance().setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        EvaluationPostMgrUtils.getInstance().setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        // Read back from the singleton, so this returns what was last stored there, not
        // necessarily through this instance.
        return EvaluationPostMgrUtils.getInstance().getModuleOtherConfigs();
    }
}
