package com.dramerio.model.thridpart.module;

/**
 * Passed with a module click; the module views shipped here take none.
 */
public interface IModuleViewCallback {
}
