/*
 * Shows a small popup below an anchor view with a colour swatch, a label and a percentage, and
 * closes it after three seconds. The constructor inflates the layout, sizes the window to the
 * layout's natural size, finds the three child views, and wires a main-looper timeout handler and
 * a dismiss cleanup. updateData fills the views and then measures again, because new text can
 * change the size; showPopup places the window and starts the timer.
 */
package com.dramerio.clothinganalysis.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.clothinganalysis.R;

import lecho.lib.hellocharts.view.RectView;

public class SummaryPop extends PopupWindow {

    private Context mContext;
    private RectView color_rv;
    private TextView labels_tv, percent_tv;
    private View rootView;

    /**
     * Only the low 24 bits are set, so alpha is 0 and the background drawn from this value is
     * fully transparent.
     */
    private final int color_tran = 0xFFFFFF;
    private Handler mHandler;
    private final static int TIMEOUT_MSG_ID = 0x200;

    public SummaryPop(Context context) {
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.pop_cloth_summary_layout, null);
        setMyContentView(rootView);

        color_rv = rootView.findViewById(R.id.color_rv);
        labels_tv = rootView.findViewById(R.id.labels_tv);
        percent_tv = rootView.findViewById(R.id.percent_tv);

        mHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == TIMEOUT_MSG_ID) {
                    dismiss();
                }
            }
        };

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void setMyContentView(View view) {
        super.setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new ColorDrawable(color_tran));

        updateViewSize(view);
    }

    private void updateViewSize(View view) {
        // UNSPECIFIED lets the layout take whatever size its content asks for, and that measured
        // size becomes the window size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        setWidth(width);
        setHeight(height);
    }

    public void updateData(int color, String label, String percent) {
        // A colour of 0 is skipped, which leaves the swatch's colour and visibility as the layout
        // or an earlier call set them.
        if (color_rv != null && color != 0) {
            color_rv.setColor(color);
            color_rv.setVisibility(View.VISIBLE);
        }
        if (labels_tv != null) {
            labels_tv.setText(label);
        }
        if (percent_tv != null) {
            percent_tv.setText(percent);
        }
        updateViewSize(rootView);
    }

    public void hidePopupWindow() {
        dismiss();
    }

    public void showPopup(View view, int xoff, int yoff) {
        showAsDropDown(view, xoff, yoff);
        mHandler.sendEmptyMessageDelayed(TIMEOUT_MSG_ID, 3 * 1000l);
    }
}
