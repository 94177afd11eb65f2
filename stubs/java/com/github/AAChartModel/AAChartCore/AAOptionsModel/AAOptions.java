// Stand-in for com.github.AAChartModel (web chart library, not served): the drawn form of a chart model, taken as a copy of it.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AAOptions {

    public final AATooltip tooltip = new AATooltip();
    public final AAChart chart = new AAChart();

    /** "column", "bar", "line", "spline" or "area". */
    public String chartType;
    /** "normal" or "percent" stack the series; null or empty draws them side by side. */
    public String stacking;
    public String[] categories;
    public Object[] series;
    public String[] colorsTheme;
    public boolean yAxisVisible = true;
    public boolean dataLabelsEnabled;
    public AAScrollablePlotArea scrollablePlotArea;
}
