package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a scroll view: it measures itself tall enough for all its rows.
 */
public class ComGridView extends GridView {

    public ComGridView(Context context) {
        super(context);
    }

    public ComGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
