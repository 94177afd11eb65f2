package com.dramerio.model.thridpart.module.factory;

/**
 * The host's sharing, handed to every module.
 */
public interface IShareFactory {
}
