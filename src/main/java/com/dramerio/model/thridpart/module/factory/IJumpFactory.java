package com.dramerio.model.thridpart.module.factory;

/**
 * The host's screens a module may open, handed to every module.
 */
public interface IJumpFactory {
}
