// Stand-in for com.github.AAChartModel (web chart library, not served): the scrollable plot area settings.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AAScrollablePlotArea {

    public Float minWidth;
    public Float minHeight;
    public Float scrollPositionX;

    public AAScrollablePlotArea minWidth(Float minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public AAScrollablePlotArea minHeight(Float minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(Float scrollPositionX) {
        this.scrollPositionX = scrollPositionX;
        return this;
    }
}
