package com.dramerio.model.thridpart.module.bean;

/**
 * Base of a module's process-wide settings holder.
 */
public class COtherConfigs {
}
