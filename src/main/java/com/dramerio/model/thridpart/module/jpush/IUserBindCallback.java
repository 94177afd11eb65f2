package com.dramerio.model.thridpart.module.jpush;

/**
 * Result of binding or unbinding the user to the push channel.
 */
public interface IUserBindCallback {

    void onUserBindSuccess();

    void onUserBindFailed();
}
