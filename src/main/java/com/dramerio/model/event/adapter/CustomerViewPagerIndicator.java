package com.dramerio.model.event.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The dots of the event detail's picture pager: drawn on the page background, so in the event
 * colour and grey.
 */
public class CustomerViewPagerIndicator extends ViewPagerIndicator {

    public CustomerViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotLayout, int count) {
        super(context, viewPager, dotLayout, count);
    }

    @Override
    protected int getNormalColor() {
        return 0xFFCCCCCC;
    }

    @Override
    protected int getSelectedColor() {
        return 0xFFFF860D;
    }
}
