/*
 * Pages a fixed list of ready-made views through a ViewPager. instantiateItem attaches the view at
 * the asked position to the container and returns that same view as the page key. isViewFromObject
 * matches by identity, and destroyItem detaches the view again.
 */
package com.dramerio.model.thridpart.activity.common.picvideo;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over views made beforehand, one page each.
 */
public class BannerAdapter extends PagerAdapter {
    private final List<View> mViews;

    public BannerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
