/*
 * Serves a caller-owned list of views as pager pages, with each page's view acting as its own key
 * object. A view is added to the pager's container when instantiated and removed when destroyed,
 * and the page count follows the list's size on each call.
 */
package com.dramerio.model.thridpart.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views.
 */
public class CustomViewPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public CustomViewPagerAdapter(List<View> views) {
        mViews = views;
    }

    public CustomViewPagerAdapter(List<View> views, ViewPager pager) {
        this(views);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view still attached elsewhere is detached first, since a view may have only one
        // parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
