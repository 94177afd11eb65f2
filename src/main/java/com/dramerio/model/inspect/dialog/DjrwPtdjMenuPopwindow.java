/*
 * Wraps a popup of five text choices for one plan row. The caller first calls setCustomerBean,
 * which stores the index and the plan and shows either the open choice or the close choice
 * depending on close_status. The caller then calls showPopupWindow with an anchor. A tap on any
 * choice dismisses the popup and dispatches to the matching PopClickListener method. The row is
 * kept in fields, so setCustomerBean must come before each show; otherwise the menu reports the
 * previous row, or nothing at all if no row was ever set.
 */
package com.dramerio.model.inspect.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjListEntity;
import com.dramerio.model.thridpart.popup.BasePopupWindow;

/**
 * Row menu of an ordinary inspection plan: open or close (by its close_status), edit, delete and
 * detail. Each choice hides the menu and reports the row index and plan.
 */
public class DjrwPtdjMenuPopwindow extends BasePopupWindow implements View.OnClickListener {

    private TextView tv_qiyong, tv_jinyong, tv_bianji, tv_shanchu, tv_detail;
    /**
     * Row index and plan from the last setCustomerBean; onClick reports these and not anything
     * read from the tapped view.
     */
    private int mIndex;
    private InspectPtdjListEntity.ItemsBean mBean;
    private PopClickListener mListener;

    public interface PopClickListener {
        void qiyong(int index, InspectPtdjListEntity.ItemsBean bean);

        void jinyong(int index, InspectPtdjListEntity.ItemsBean bean);

        void bianji(int index, InspectPtdjListEntity.ItemsBean bean);

        void shanchu(int index, InspectPtdjListEntity.ItemsBean bean);

        void detail(int index, InspectPtdjListEntity.ItemsBean bean);
    }

    public DjrwPtdjMenuPopwindow(Context context) {
        super(context);
        mViewContent = View.inflate(context, R.layout.pop_djrw_ptdj_menu, null);
        tv_qiyong = mViewContent.findViewById(R.id.tv_qiyong);
        tv_jinyong = mViewContent.findViewById(R.id.tv_jinyong);
        tv_bianji = mViewContent.findViewById(R.id.tv_bianji);
        tv_shanchu = mViewContent.findViewById(R.id.tv_shanchu);
        tv_detail = mViewContent.findViewById(R.id.tv_detail);
        tv_qiyong.setOnClickListener(this);
        tv_jinyong.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
        tv_shanchu.setOnClickListener(this);
        tv_detail.setOnClickListener(this);
        makePopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true, true);
    }

    /**
     * An opened plan (close_status "0") offers close, any other one offers open.
     */
    public void setCustomerBean(int index, InspectPtdjListEntity.ItemsBean bean) {
        mIndex = index;
        mBean = bean;
        // A null close_status counts as closed, so the open choice is offered.
        boolean opened = "0".equals(bean.close_status);
        tv_qiyong.setVisibility(opened ? View.GONE : View.VISIBLE);
        tv_jinyong.setVisibility(opened ? View.VISIBLE : View.GONE);
    }

    public void setCallBackListener(PopClickListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Shows the menu under the anchor, or above it when up is true.
     */
    public void showPopupWindow(View anchor, boolean up) {
        // A second show while the menu is open is ignored, so the menu stays at its first anchor.
        if (isShowing()) {
            return;
        }
        if (up) {
            // Measuring with UNSPECIFIED gives the content's natural height before it is laid out.
            // The negative offset lifts the menu from below the anchor to above it: an anchor 40
            // px high and a menu 200 px high give a y offset of -240.
            mViewContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + mViewContent.getMeasuredHeight()));
        } else {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Empty because placement needs an anchor; callers use the two-argument form.
     */
    @Override
    public void showPopupWindow() {
    }

    @Override
    public void hidePopupWindow() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The menu is hidden before the checks, so any tap closes it even when no listener or plan
        // is set.
        hidePopupWindow();
        if (mListener == null || mBean == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_qiyong) {
            mListener.qiyong(mIndex, mBean);
        } else if (id == R.id.tv_jinyong) {
            mListener.jinyong(mIndex, mBean);
        } else if (id == R.id.tv_bianji) {
            mListener.bianji(mIndex, mBean);
        } else if (id == R.id.tv_shanchu) {
            mListener.shanchu(mIndex, mBean);
        } else if (id == R.id.tv_detail) {
            mListener.detail(mIndex, mBean);
        }
    }
}
