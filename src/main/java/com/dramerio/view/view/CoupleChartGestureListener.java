/*
 * Keeps a group of charts panned and zoomed together by copying the source chart's touch matrix
 * onto each visible destination chart after every gesture callback. Gesture start first halts any
 * fling deceleration on the source and the visible destinations. Gesture end, scale and translate
 * then notify the optional iChartGestureEnd callback.
 */
package com.dramerio.view.view;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class CoupleChartGestureListener implements OnChartGestureListener {

	private static final String TAG = "CoupleChartGestureListener";

	private Chart srcChart;
	private Chart[] dstCharts;

	/**
	 * end may be null; every use of mGestureEnd checks it first.
	 */
	public CoupleChartGestureListener(Chart srcChart, Chart[] dstCharts, iChartGestureEnd end) {

		this.srcChart = srcChart;
		this.dstCharts = dstCharts;
		this.mGestureEnd = end;

	}

	public interface iChartGestureEnd {
		void onChartGestureEnd();
		void onChartTranslateScale();
	}

    @Override
	public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
		syncCharts();
		if(null != mGestureEnd) {
			mGestureEnd.onChartGestureEnd();
		}
	}
    	
	iChartGestureEnd mGestureEnd;

	@Override
	public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture ) {
		((BarLineChartTouchListener) srcChart.getOnTouchListener()).stopDeceleration();
		for (Chart retryChart : dstCharts) {
			if(retryChart.getVisibility() == View.VISIBLE){
				((BarLineChartTouchListener) retryChart.getOnTouchListener()).stopDeceleration();
			}
		}
		syncCharts();
	}

	@Override
	public void onChartLongPressed(MotionEvent me) {
		syncCharts();
	}

	@Override
	public void onChartDoubleTapped(MotionEvent me) {
		syncCharts();
	}

	@Override
	public void onChartSingleTapped(MotionEvent me) {
		syncCharts();
	}

	@Override
	public void onChartFling(MotionEvent me1, MotionEvent me2,
			float velocityX, float velocityY) {
		syncCharts();
	}

	@Override
	public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
		syncCharts();
		if(null != mGestureEnd) {
			mGestureEnd.onChartTranslateScale();
		}
	}

	@Override
	public void onChartTranslate(MotionEvent me, float dX, float dY) {
		syncCharts();
		if(null != mGestureEnd) {
			mGestureEnd.onChartTranslateScale();
		}
	}

	/**
	 * Copies all nine matrix values, so each visible destination takes the source's exact scale,
	 * skew, translation and perspective. Charts that are not visible are skipped and keep their
	 * old viewport until a later sync.
	 */
	public void syncCharts(){
		float[] srcVals = new float[9];
		// One destination buffer is reused for every chart, because all nine entries are
		// overwritten before each setValues.
		float[] dstVals = new float[9];

		Matrix srcMatrix;

		srcMatrix = srcChart.getViewPortHandler().getMatrixTouch();

		srcMatrix.getValues(srcVals);

		for (Chart mChart : dstCharts) {
			if(mChart.getVisibility() == View.VISIBLE) {

				Matrix dstMatrix = mChart.getViewPortHandler().getMatrixTouch();
				dstMatrix.getValues(dstVals);

				dstVals[Matrix.MSCALE_X] = srcVals[Matrix.MSCALE_X];
				dstVals[Matrix.MSKEW_X] = srcVals[Matrix.MSKEW_X];
				dstVals[Matrix.MTRANS_X] = srcVals[Matrix.MTRANS_X];
				dstVals[Matrix.MSKEW_Y] = srcVals[Matrix.MSKEW_Y];
				dstVals[Matrix.MSCALE_Y] = srcVals[Matrix.MSCALE_Y];
				dstVals[Matrix.MTRANS_Y] = srcVals[Matrix.MTRANS_Y];
				dstVals[Matrix.MPERSP_0] = srcVals[Matrix.MPERSP_0];
				dstVals[Matrix.MPERSP_1] = srcVals[Matrix.MPERSP_1];
				dstVals[Matrix.MPERSP_2] = srcVals[Matrix.MPERSP_2];

				dstMatrix.setValues(dstVals);
				// Hands the updated matrix back to the chart's viewport handler, with true asking
				// it to invalidate the chart so it redraws.
				mChart.getViewPortHandler().refresh(dstMatrix, mChart, true);
			}
		}
	}
}
