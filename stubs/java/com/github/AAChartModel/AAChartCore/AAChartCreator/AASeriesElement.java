// Stand-in for com.github.AAChartModel (web chart library, not served): one data series.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

public class AASeriesElement {

    public String name;
    public Object step;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement step(Object step) {
        this.step = step;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
