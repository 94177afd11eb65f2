/*
 * A PopupWindow, not a dialog: the constructor inflates the menu, wires all four entries to one
 * handler and makes outside touches close it. showPopupWindow drops it below the anchor given at
 * construction. updateShowAddCamera shows or hides the first entry, and onClick closes the menu
 * and calls the callback method that matches the entry.
 */
package com.dramerio.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.library.view.R;

/**
 * The store detail's "more" menu under its settings icon: add camera, repair records, repair hot
 * line and delete store. Each entry closes the menu and is passed to the callback.
 */
public class ShowStoreDetailMore extends PopupWindow implements View.OnClickListener {

    private View mAnchor;
    private TextView tv_add_camera;
    private IMoreCallBack mCallBack;

    public ShowStoreDetailMore(Activity context, View anchor) {
        // A null root means the layout's root params are ignored and the size comes from the two
        // WRAP_CONTENT values; true makes the popup focusable, so the back key reaches it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_store_detail_more_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mAnchor = anchor;
        View view = getContentView();
        tv_add_camera = (TextView) view.findViewById(R.id.tv_add_camera);
        tv_add_camera.setOnClickListener(this);
        view.findViewById(R.id.tv_baoxiujilv).setOnClickListener(this);
        view.findViewById(R.id.tv_weixiurexian).setOnClickListener(this);
        view.findViewById(R.id.tv_shanchumendian).setOnClickListener(this);
        setOutsideTouchable(true);
        // A transparent background is set because a PopupWindow without one does not close on
        // outside touch or back on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setMoreCallBack(IMoreCallBack callBack) {
        mCallBack = callBack;
    }

    public void updateShowAddCamera(boolean show) {
        // Works before or after showing, since the content view exists from construction.
        tv_add_camera.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showPopupWindow() {
        showAsDropDown(mAnchor);
    }

    @Override
    public void onClick(View v) {
        // Every entry closes the menu first, whether or not a callback is set.
        dismiss();
        if (mCallBack == null) {
            return;
        }
        // Ids not listed here only close the menu.
        int id = v.getId();
        if (id == R.id.tv_add_camera) {
            mCallBack.onAddCameraClick();
        } else if (id == R.id.tv_baoxiujilv) {
            mCallBack.onBaoxiujilvClick();
        } else if (id == R.id.tv_weixiurexian) {
            mCallBack.onWeixiuRexianClick();
        } else if (id == R.id.tv_shanchumendian) {
            mCallBack.onShanchuMendianClick();
        }
    }

    public interface IMoreCallBack {
        void onAddCameraClick();

        void onBaoxiujilvClick();

        void onWeixiuRexianClick();

        void onShanchuMendianClick();
    }
}
