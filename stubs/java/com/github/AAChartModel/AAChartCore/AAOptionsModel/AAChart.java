// Stand-in for com.github.AAChartModel (web chart library, not served): chart-level settings.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartEvents;

public class AAChart {

    public AAChartEvents events;

    public AAChart events(AAChartEvents events) {
        this.events = events;
        return this;
    }
}
