package com.dramerio.model.thridpart.view.chart;

/**
 * One value of a BarLineChart (a bar or a line point) with its name or unit.
 */
public class BarBean {

    private float num;
    private String name;

    public BarBean(float num, String name) {
        this.num = num;
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
