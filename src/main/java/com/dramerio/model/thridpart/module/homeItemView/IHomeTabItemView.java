package com.dramerio.model.thridpart.module.homeItemView;

import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;

/**
 * A module's card on the home tab.
 */
public interface IHomeTabItemView {

    CModuleOtherConfigs getModuleConfig();

    void setDefalutData();

    /**
     * Called when the home tab shows or refreshes; the card reloads its data when asked to.
     */
    void UpdateHomeTabItemView(boolean isRefresh);
}
