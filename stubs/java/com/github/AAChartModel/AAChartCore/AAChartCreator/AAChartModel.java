// Stand-in for com.github.AAChartModel (web chart library, not served): the chart description built by chained setters.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAScrollablePlotArea;

public class AAChartModel {

    public String chartType = "line";
    public String title;
    public String subtitle;
    public boolean yAxisVisible = true;
    public Number yAxisGridLineWidth;
    public boolean dataLabelsEnabled;
    public AAScrollablePlotArea scrollablePlotArea;
    public String stacking;
    public boolean legendEnabled = true;
    public String[] colorsTheme;
    public String[] categories;
    public Object[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisVisible(boolean visible) {
        this.yAxisVisible = visible;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number width) {
        this.yAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel dataLabelsEnabled(boolean enabled) {
        this.dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea area) {
        this.scrollablePlotArea = area;
        return this;
    }

    public AAChartModel stacking(String stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel legendEnabled(boolean enabled) {
        this.legendEnabled = enabled;
        return this;
    }

    public AAChartModel colorsTheme(String[] colors) {
        this.colorsTheme = colors;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }

    /** A copy of the model as options; later changes to the model do not reach it. */
    public AAOptions aa_toAAOptions() {
        // Only chart type, stacking, categories, series, colours, axis visibility, data labels and
        // the scrollable area reach the options in this stub; title, subtitle, legendEnabled and
        // yAxisGridLineWidth are dropped, whereas the library's conversion also applies title,
        // subtitle and legend settings.
        AAOptions options = new AAOptions();
        options.chartType = chartType;
        options.stacking = stacking;
        options.categories = categories != null ? categories.clone() : null;
        options.series = series != null ? series.clone() : null;
        options.colorsTheme = colorsTheme != null ? colorsTheme.clone() : null;
        options.yAxisVisible = yAxisVisible;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.scrollablePlotArea = scrollablePlotArea;
        return options;
    }
}
