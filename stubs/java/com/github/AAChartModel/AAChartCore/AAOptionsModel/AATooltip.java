// Stand-in for com.github.AAChartModel (web chart library, not served): tooltip settings; the simple chart view shows no tooltip.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AATooltip {

    public AAStyle style;
    public String backgroundColor;
    public String borderColor;

    public AATooltip style(AAStyle style) {
        this.style = style;
        return this;
    }

    public AATooltip backgroundColor(String color) {
        this.backgroundColor = color;
        return this;
    }

    public AATooltip borderColor(String color) {
        this.borderColor = color;
        return this;
    }
}
