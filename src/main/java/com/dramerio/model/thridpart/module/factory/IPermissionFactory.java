package com.dramerio.model.thridpart.module.factory;

/**
 * Lets a module ask whether the user holds a function permission (codes in IPermissionParams).
 */
public interface IPermissionFactory {

    void checkUserFunction(String functionCode, IPermissionCallback<Boolean> callback);
}
