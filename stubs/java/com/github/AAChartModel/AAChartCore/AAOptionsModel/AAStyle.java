// Stand-in for com.github.AAChartModel (web chart library, not served): text style.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AAStyle {

    public String color;

    public static AAStyle style(String color) {
        AAStyle style = new AAStyle();
        style.color = color;
        return style;
    }
}
