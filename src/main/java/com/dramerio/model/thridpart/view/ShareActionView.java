/*
 * Vertical layout that builds a share item in code: an image above a centred grey caption, both
 * filled once from the android:src and android:text attributes of the layout tag.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One share target of the share popup: an icon (android:src) over its name (android:text).
 */
public class ShareActionView extends LinearLayout {

    public ShareActionView(Context context) {
        this(context, null);
    }

    public ShareActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with null attributes and style 0, so all
     * setup happens in this body.
     */
    public ShareActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextColor(0xff666666);
        addView(icon);
        addView(name);
        // Indexes 0 and 1 of the TypedArray follow the order of this array: src first, then text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        icon.setImageDrawable(a.getDrawable(0));
        name.setText(a.getText(1));
        // The TypedArray is returned to the system pool only after both values are read; it must
        // not be used afterwards.
        a.recycle();
    }
}
