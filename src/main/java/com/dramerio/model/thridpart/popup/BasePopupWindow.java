package com.dramerio.model.thridpart.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the pop-ups: a subclass inflates mViewContent, calls makePopupWindow to wrap it in
 * mPopupWindow, and shows or hides it in showPopupWindow / hidePopupWindow, dimming the screen
 * behind with backgroundAlpaha.
 */
public abstract class BasePopupWindow {

    protected Context mContext;
    protected View mViewContent;
    protected PopupWindow mPopupWindow;

    public BasePopupWindow(Context context) {
        this.mContext = context;
    }

    public abstract void showPopupWindow();

    public abstract void hidePopupWindow();

    protected void makePopupWindow(int width, int height, boolean focusable) {
        makePopupWindow(width, height, focusable, false);
    }

    /**
     * @param focusable        the pop-up takes the keys (back closes it)
     * @param outsideTouchable a touch outside the content closes it
     */
    protected void makePopupWindow(int width, int height, boolean focusable, boolean outsideTouchable) {
        mPopupWindow = new PopupWindow(mViewContent, width, height, focusable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(outsideTouchable);
    }

    /**
     * Sets the alpha of the screen behind: below 1 dims it, 1 restores it.
     */
    public void backgroundAlpaha(Context context, float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Height of the status bar in pixels.
     */
    public int getStatusBarHeight() {
        int resId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? mContext.getResources().getDimensionPixelSize(resId) : 0;
    }
}
