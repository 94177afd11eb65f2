package com.dramerio.model.event.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dramerio.model.thridpart.utils.DPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dots under a picture pager, one per page, the current page's dot highlighted. It is set as the
 * pager's page listener and fills the given dot layout when created.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    /**
     * The page selected last, shared by all indicators: the create screen edits the picture of
     * this page.
     */
    public static int index = 0;

    private final List<View> mDots = new ArrayList<>();

    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotLayout, int count) {
        int size = DPUtils.dp2px(context, 6);
        int margin = DPUtils.dp2px(context, 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dotLayout.addView(dot, params);
            mDots.add(dot);
        }
        index = viewPager.getCurrentItem();
        select(index);
    }

    protected int getNormalColor() {
        return 0x80FFFFFF;
    }

    protected int getSelectedColor() {
        return 0xFFFFFFFF;
    }

    private void select(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? getSelectedColor() : getNormalColor());
            mDots.get(i).setBackground(drawable);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        index = position;
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
