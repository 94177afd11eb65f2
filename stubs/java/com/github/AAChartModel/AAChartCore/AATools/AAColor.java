// Stand-in for com.github.AAChartModel (web chart library, not served): colour names.
package com.github.AAChartModel.AAChartCore.AATools;

public final class AAColor {

    public static final String White = "#ffffff";

    private AAColor() {
    }
}
