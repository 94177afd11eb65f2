/*
 * A drop-down menu of six text items shown just below an anchor view. Tapping an item passes its
 * index, 0 to 5, to the registered ClickListener and then closes the menu. While the menu is open,
 * the host activity's window alpha is lowered to bgaipha through backgroundAlpaha, and the dismiss
 * listener set in initPop puts it back to 1. The constructor has to inflate the layout in initPop
 * before initView looks up the items in it.
 */
package com.dramerio.model.membermanage.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.utils.DPUtils;

public class PiCiDetailPop extends PopupWindow implements View.OnClickListener {

    /**
     * Window alpha for the host activity while the menu shows; 1 means fully opaque.
     */
    float bgaipha = 0.96f;
    /**
     * Fully transparent background colour for the popup window.
     */
    public final int color_tran = 0x00ffffff;
    protected Context mContext;
    protected View mViewContent;
    private TextView tv_menu_0, tv_menu_1, tv_menu_2, tv_menu_3, tv_menu_4, tv_menu_5;
    private ClickListener listener;

    public PiCiDetailPop(Context context) {
        this.mContext = context;
        initPop();
        initView();
    }

    private void initPop() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.pop_pici_detail, null);
        this.setContentView(mViewContent);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background drawable is what lets a PopupWindow close on outside touches,
        // together with setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(color_tran));
        // The activity is dimmed here, already at construction, and showPopupWindow applies the
        // same alpha again.
        backgroundAlpaha(mContext, bgaipha);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpaha(mContext, 1);
            }
        });
    }

    private void initView() {
        tv_menu_0 = (TextView) mViewContent.findViewById(R.id.tv_menu_0);
        tv_menu_0.setOnClickListener(this);
        tv_menu_1 = (TextView) mViewContent.findViewById(R.id.tv_menu_1);
        tv_menu_1.setOnClickListener(this);
        tv_menu_2 = (TextView) mViewContent.findViewById(R.id.tv_menu_2);
        tv_menu_2.setOnClickListener(this);
        tv_menu_3 = (TextView) mViewContent.findViewById(R.id.tv_menu_3);
        tv_menu_3.setOnClickListener(this);
        tv_menu_4 = (TextView) mViewContent.findViewById(R.id.tv_menu_4);
        tv_menu_4.setOnClickListener(this);
        tv_menu_5 = (TextView) mViewContent.findViewById(R.id.tv_menu_5);
        tv_menu_5.setOnClickListener(this);
    }

    public static final int VISITOR = 1;
    public static final int ENTRYRATE = 2;
    public static final int PASSBY = 3;
    public static final int STAY_TIME = 4;
    public static final int AVG_STAY_TIME = 5;

    @Override
    public void onClick(View v) {
        // Each item reports its own position index; with no listener set, the tap still closes the
        // menu.
        int id = v.getId();
        if (id == R.id.tv_menu_0) {
            if (listener != null) {
                listener.clickBatchType(0);
            }
        } else if (id == R.id.tv_menu_1) {
            if (listener != null) {
                listener.clickBatchType(1);
            }
        } else if (id == R.id.tv_menu_2) {
            if (listener != null) {
                listener.clickBatchType(2);
            }
        } else if (id == R.id.tv_menu_3) {
            if (listener != null) {
                listener.clickBatchType(3);
            }
        } else if (id == R.id.tv_menu_4) {
            if (listener != null) {
                listener.clickBatchType(4);
            }
        } else if (id == R.id.tv_menu_5) {
            if (listener != null) {
                listener.clickBatchType(5);
            }
        }

        dismiss();
    }

    public void showPopupWindow(View parent) {
        // Does nothing while the menu is already showing, so repeated taps neither re-show it nor
        // dim the window again.
        if (!this.isShowing()) {
            // 在parent下方显示popupwindow
            setBackgroundDrawable(new ColorDrawable(color_tran));
            backgroundAlpaha(mContext, bgaipha);
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Positions the menu by raw screen coordinates: x is the anchor's left edge, and y is
            // the anchor's bottom plus 6 dp in pixels. For example, an anchor at y 200 px with
            // height 48 px on a density-2 screen gives y = 200 + 48 + 12 = 260.
            this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight() + DPUtils.dp2px(parent.getContext(),6));
        }
    }

    /**
     * Acts only when the context is an Activity; any other context leaves the window alone.
     * FLAG_DIM_BEHIND is added on each call and is not cleared anywhere in this class.
     */
    public void backgroundAlpaha(Context context, float bgAlpha) {
        if (context != null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    /**
     * May be set or replaced at any time; null stops reporting, but taps still close the menu.
     */
    public void setClicklistener(ClickListener clicklistener) {
        this.listener = clicklistener;
    }

    public interface ClickListener {
        void clickBatchType(int type);
    }
}
