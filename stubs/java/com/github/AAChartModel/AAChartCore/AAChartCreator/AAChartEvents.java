// Stand-in for com.github.AAChartModel (web chart library, not served): chart event scripts; the simple chart view runs no script.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

public class AAChartEvents {

    public String load;

    public AAChartEvents load(String load) {
        this.load = load;
        return this;
    }
}
