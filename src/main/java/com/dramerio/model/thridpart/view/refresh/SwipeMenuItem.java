/*
 * Holds the settings of one swipe-menu button: setters store values and getters return them
 * unchanged, except setTitle(int), which resolves a string resource through the stored context.
 */
package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its title, title size and colour, background and width in pixels.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private String mTitle;
    /**
     * Until set, the title size is 16, the colour opaque white, the background null and the width
     * 0.
     */
    private int mTitleSize = 16;
    private int mTitleColor = 0xffffffff;
    private Drawable mBackground;
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setTitle(int resId) {
        // Resolved once, here, with the Context given at construction; later resource changes do
        // not update the stored title.
        mTitle = mContext.getString(resId);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }
}
