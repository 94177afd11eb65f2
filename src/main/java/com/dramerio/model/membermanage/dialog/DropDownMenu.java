/*
 * Builds a popup around the caller's filter view each time showSelectList runs. It detaches the
 * view from any old parent, wires the reset and search buttons, shows the popup under the anchor
 * and can dim the activity window. Search collects the checked options into a map, closes the
 * popup and then passes the map on. Every close, whether by search or by a touch outside, restores
 * the window and calls the listener's dismiss.
 */
package com.dramerio.model.membermanage.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.dramerio.model.membermanage.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The filter drop-down of the customer screens: shows the given filter view under the anchor and,
 * on its search button, hands the chosen filters to the listener as request parameters ("age":
 * the tag of the checked age button, left out for "all"; "is_black": "1" when the blacklist option
 * is shown and checked). The reset button checks "all" again.
 */
public class DropDownMenu {

    public interface OnListClickListener {
        void dismiss();

        void search(Map<String, String> params);
    }

    /**
     * These are the buttons read for "age". age_1, which reset checks, is not listed, so it never
     * adds an "age" entry.
     */
    private static final int[] AGE_IDS = {R.id.age_2, R.id.age_3, R.id.age_4, R.id.age_5, R.id.age_6, R.id.age_7,
            R.id.age_8, R.id.age_9, R.id.age_10, R.id.age_11, R.id.age_12, R.id.age_13};

    private final Activity mActivity;
    private final OnListClickListener mListener;
    private boolean mShowShadow;
    private PopupWindow mPopupWindow;

    private DropDownMenu(Activity activity, OnListClickListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    public static DropDownMenu newInstance(Activity activity, OnListClickListener listener) {
        return new DropDownMenu(activity, listener);
    }

    /**
     * Dims the screen behind the menu while it is open.
     */
    public void setShowShadow(boolean showShadow) {
        this.mShowShadow = showShadow;
    }

    public void showSelectList(int width, final View content, View anchor, boolean showHmd) {
        // A view that still has a parent cannot go into a new popup window, so a view reused from
        // an earlier show is detached first.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // cb_hmd is the option behind "is_black"; a layout without it leaves both click handlers
        // skipping it.
        final View hmd = content.findViewById(R.id.cb_hmd);
        if (hmd != null) {
            hmd.setVisibility(showHmd ? View.VISIBLE : View.GONE);
        }
        content.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RadioButton) content.findViewById(R.id.age_1)).setChecked(true);
                if (hmd instanceof CompoundButton) {
                    ((CompoundButton) hmd).setChecked(false);
                }
            }
        });
        content.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                for (int id : AGE_IDS) {
                    RadioButton age = (RadioButton) content.findViewById(id);
                    // A checked button without a tag adds nothing. If several were checked, the
                    // last one in AGE_IDS order would win.
                    if (age.isChecked() && age.getTag() != null) {
                        params.put("age", String.valueOf(age.getTag()));
                    }
                }
                // A hidden option is ignored even if it is still checked from an earlier show.
                if (hmd instanceof CompoundButton && hmd.getVisibility() == View.VISIBLE && ((CompoundButton) hmd).isChecked()) {
                    params.put("is_black", "1");
                }
                // Dismissing first runs the dismiss listener, so the caller gets dismiss() before
                // search().
                mPopupWindow.dismiss();
                mListener.search(params);
            }
        });
        // With focusable set to true, the popup takes touches and back presses. Together with the
        // background drawable and outside touch, a tap outside closes it.
        mPopupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                mListener.dismiss();
            }
        });
        mPopupWindow.showAsDropDown(anchor);
        // Applied after showing: the alpha on the activity window's attributes dims the whole
        // screen behind the popup, and onDismiss sets it back to 1.
        if (mShowShadow) {
            setBackgroundAlpha(0.5f);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
