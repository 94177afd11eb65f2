package com.dramerio.view.entity;

/**
 * A built-in service entry of the discover page: its icon, its name and the screen it opens.
 */
public class BaseBean {

    public int iconId;
    public int strId;
    public Class<?> targetClass;

    public BaseBean(int iconId, int strId, Class<?> targetClass) {
        this.iconId = iconId;
        this.strId = strId;
        this.targetClass = targetClass;
    }
}
