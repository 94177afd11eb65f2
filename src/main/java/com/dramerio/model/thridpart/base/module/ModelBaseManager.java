package com.dramerio.model.thridpart.base.module;

/**
 * Base of a module's request manager singleton.
 */
public class ModelBaseManager {
}
