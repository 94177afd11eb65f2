package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Base of the item views built from a layout: the constructors call prepareViews, which inflates
 * the layout (createViewFormXml) and finds its views; showItemView fills them with data.
 */
public abstract class BaseItemView extends LinearLayout {

    public BaseItemView(Context context) {
        super(context);
        prepareViews(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepareViews(context);
    }

    public abstract void prepareViews(Context context);

    public abstract void showItemView(Object t, boolean isEditable);

    /** Inflates layoutId into parent and returns the layout's root. */
    protected View createViewFormXml(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, parent != null);
    }
}
