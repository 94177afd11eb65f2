/*
 * Scales and fades each ViewPager page by its offset from the centre position.
 */
package com.dramerio.view.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they slide away from the middle.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page width away are made fully transparent and keep whatever scale
        // they last had.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale 0.85..1 linearly onto alpha 0.5..1. Example: position 0.1 gives scale 0.9 and
        // alpha 0.5 + (0.05/0.15)·0.5 ≈ 0.67; from 0.15 outward, scale stays 0.85 and alpha 0.5.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
