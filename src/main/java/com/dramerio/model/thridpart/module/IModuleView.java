package com.dramerio.model.thridpart.module;

/**
 * A module's entry view: it opens the module when tapped and shows its badge on update.
 */
public interface IModuleView {

    void onModuleClick(IModuleViewCallback callback, boolean isAuthority);

    void onModuleUpdate(boolean dotFlag);
}
