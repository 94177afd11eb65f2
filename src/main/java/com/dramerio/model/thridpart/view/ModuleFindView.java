/*
 * Builds a vertical, horizontally centred column in code: an icon, a dark name line and a smaller
 * grey info line. Their first values come from android:src, android:text and android:hint. The
 * update methods replace the icon, name or info from resource ids or strings, change the name
 * colour, or show and hide the info line.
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
 * Discover-page module card: an icon over a name and an info line. From XML it reads android:src
 * (icon), android:text (name) and android:hint (info).
 */
public class ModuleFindView extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvName;
    private TextView mTvInfo;

    public ModuleFindView(Context context) {
        this(context, null);
    }

    public ModuleFindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleFindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mIvIcon = new ImageView(context);
        mTvName = new TextView(context);
        mTvName.setGravity(Gravity.CENTER);
        mTvName.setTextColor(0xff333333);
        mTvInfo = new TextView(context);
        mTvInfo.setGravity(Gravity.CENTER);
        mTvInfo.setTextColor(0xff999999);
        // setTextSize takes sp here, so the info line follows the user's font scale.
        mTvInfo.setTextSize(11);
        addView(mIvIcon);
        addView(mTvName);
        addView(mTvInfo);
        // Result indexes follow this array: 0 is src, 1 is text and 2 is hint; any that is absent
        // reads as null.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.src, android.R.attr.text, android.R.attr.hint});
        mIvIcon.setImageDrawable(a.getDrawable(0));
        mTvName.setText(a.getText(1));
        mTvInfo.setText(a.getText(2));
        a.recycle();
    }

    /**
     * Both arguments are resource ids, a drawable and a string; the info line keeps its current
     * text.
     */
    public void updateInfo(int iconId, int nameId) {
        mIvIcon.setImageResource(iconId);
        mTvName.setText(nameId);
    }

    /**
     * The same as the two-id form, and it also sets the info line from a string resource id.
     */
    public void updateInfo(int iconId, int nameId, int infoId) {
        updateInfo(iconId, nameId);
        mTvInfo.setText(infoId);
    }

    /**
     * Only the name line's colour changes; the colour is an ARGB value, not a resource id.
     */
    public void updateTextInfo(int color) {
        mTvName.setTextColor(color);
    }

    public void setTvName(String name) {
        mTvName.setText(name);
    }

    /**
     * GONE also frees the space the info line takes up, so the card gets shorter.
     */
    public void setInfoVisible(boolean visible) {
        mTvInfo.setVisibility(visible ? VISIBLE : GONE);
    }
}
