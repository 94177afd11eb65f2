package com.dramerio.model.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Pop-up that opens below an anchor view and fills the screen under it. A subclass inflates
 * mViewContent and hands it to setMyContentView in initPop, then finds its views in initView and
 * sets its listeners in registListener; all three run in the constructor.
 */
public abstract class BaseBelowPopwindow extends PopupWindow {

    protected Context mContext;
    protected View mViewContent;
    protected View mAnchor;

    public BaseBelowPopwindow(Context context, View anchor) {
        super(context);
        this.mContext = context;
        this.mAnchor = anchor;
        initPop();
        initView();
        registListener();
    }

    protected abstract void initPop();

    protected abstract void initView();

    protected abstract void registListener();

    protected void setMyContentView(View view) {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showPopupWindow() {
        if (isShowing() || mAnchor == null) {
            return;
        }
        int[] location = new int[2];
        mAnchor.getLocationOnScreen(location);
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        setHeight(Math.max(screenHeight - location[1] - mAnchor.getHeight(), ViewGroup.LayoutParams.WRAP_CONTENT));
        showAsDropDown(mAnchor);
    }

    public void hidePopupWindow() {
        if (isShowing()) {
            dismiss();
        }
    }
}
