/*
 * Connects the clothing-analysis screens to the host's module contract without keeping any state
 * on the module object. The host calls the factory and config setters, and each one forwards to
 * the ClothingAnalysisUtils singleton, where the module's screens read them back. getModuleView
 * builds the entry view, and init does nothing. Every instance therefore shares one set of
 * factories and configs, and the last setter call wins.
 */
package com.dramerio.clothinganalysis;

import android.content.Context;
import android.view.View;

import com.dramerio.clothinganalysis.utils.ClothingAnalysisUtils;
import com.dramerio.clothinganalysis.view.ClothingAnalysisFindView;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IJumpFactory;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.factory.IShareFactory;
import com.dramerio.model.thridpart.module.factory.IStoreFactory;
import com.dramerio.model.thridpart.module.factory.IUserFactory;

/**
 * Entry of the clothing-analysis module (widget 1000129), loaded by the home screen by class name;
 * its entry view opens the clothing analysis. The host's factories and configs are kept in
 * ClothingAnalysisUtils.
 */
public class CModuleClothingAnalysis implements IModule {

    @Override
    public String getModuleID() {
        // The ID is the fully qualified class name, so it is valid before init runs, unlike
        // CModuleEvaluation, whose ID stays null until init.
        return getClass().getName();
    }

    @Override
    public void init(Context context, String userId, String token) {
    }

    @Override
    public View getModuleView(Context context) {
        // A new view is built on every call, so repeated calls never hand out the same view twice.
        return new ClothingAnalysisFindView(context);
    }

    @Override
    public void setUserFactory(IUserFactory userFactory) {
        ClothingAnalysisUtils.getInstance().setUserFactory(userFactory);
    }

    @Override
    public void setStoreFactory(IStoreFactory storeFactory) {
        ClothingAnalysisUtils.getInstance().setStoreFactory(storeFactory);
    }

    @Override
    public void setPlayerFactory(IPlayerFactory playerFactory) {
        ClothingAnalysisUtils.getInstance().setPlayerFactory(playerFactory);
    }

    @Override
    public void setShareFactory(IShareFactory shareFactory) {
        ClothingAnalysisUtils.getInstance().setShareFactory(shareFactory);
    }

    @Override
    public void setPermissionFactory(IPermissionFactory permissionFactory) {
        ClothingAnalysisUtils.getInstance().setPermissionFactory(permissionFactory);
    }

    @Override
    public void setJumpFactory(IJumpFactory jumpFactory) {
        ClothingAnalysisUtils.getInstance().setJumpFactory(jumpFactory);
    }

    @Override
    public void setModuleOtherConfigs(CModuleOtherConfigs moduleOtherConfigs) {
        ClothingAnalysisUtils.getInstance().setModuleOtherConfigs(moduleOtherConfigs);
    }

    @Override
    public CModuleOtherConfigs getModuleOtherConfigs() {
        // Reads the singleton, so it returns the configs last set through any instance of this
        // module.
        return ClothingAnalysisUtils.getInstance().getModuleOtherConfigs();
    }
}
