/*
 * Shows a sideways row of text tabs inside one horizontal LinearLayout, one tab for each addTab
 * call. Each tab records its position when it is created and passes that position to the listener
 * when tapped. removeTabsAfter trims the row from the end, so each tab's recorded index keeps
 * matching its place in the row.
 */
package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The path of opened organization levels, "A > B > C"; a tap on a level reports its index.
 */
public class BreadCrumbsView extends HorizontalScrollView {

    private LinearLayout mTabs;
    private OnTabClickListener mListener;

    public BreadCrumbsView(Context context) {
        this(context, null);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    public void addTab(String title) {
        // The child count before the add becomes the new tab's index, so tabs are numbered 0, 1, 2
        // in order. This stays correct only while tabs are removed from the end, as
        // removeTabsAfter does.
        final int index = mTabs.getChildCount();
        TextView tab = new TextView(getContext());
        tab.setPadding(12, 0, 12, 0);
        tab.setText(index == 0 ? title : "> " + title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTabClick(index);
                }
            }
        });
        mTabs.addView(tab);
        // Posted so the scroll runs after the new tab is laid out; scrolling at once would use the
        // row's old width and stop short of the new tab.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_RIGHT);
            }
        });
    }

    /**
     * Keeps the levels up to index and drops the deeper ones.
     */
    public void removeTabsAfter(int index) {
        // Example: with four tabs and index 1, the loop removes tabs 3 and 2 and keeps 0 and 1. An
        // index of -1 empties the row.
        while (mTabs.getChildCount() > index + 1) {
            mTabs.removeViewAt(mTabs.getChildCount() - 1);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
