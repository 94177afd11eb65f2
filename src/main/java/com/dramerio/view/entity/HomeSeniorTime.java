package com.dramerio.view.entity;

/**
 * A time range choice of the home page's senior settings; isSelected marks the chosen one.
 */
public class HomeSeniorTime {

    public String name;
    public boolean isSelected;

    public HomeSeniorTime(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
