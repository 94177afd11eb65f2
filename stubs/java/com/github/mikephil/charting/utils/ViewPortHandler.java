// Stand-in for com.github.mikephil.charting (chart library, not served): the chart's zoom and pan matrix.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();

    /** The current zoom and pan. */
    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /** Takes over newMatrix as the zoom and pan; redraws chart when invalidate is true. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }
}
