/*
 * Receives the result of a permission query, typed by T.
 */
package com.dramerio.model.thridpart.module.factory;

public interface IPermissionCallback<T> {

    void onPermissionResult(T result);
}
