/*
 * Popup with two text options. Tapping either one first dismisses the popup, then calls the
 * listener's onClickLeft or onClickRight with type_zonglan. The listener is optional and set
 * through setListener. Without a listener, taps only dismiss.
 */
package com.dramerio.model.membermanage.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.listener.IChooseTypeCallback;

public class OverViewChangeDevicePop extends PopupWindow {
    private Context mContext;
    private View view;
    private IChooseTypeCallback listener;

    private TextView jzsb_tv;
    private TextView jjsb_tv;


    public OverViewChangeDevicePop(Context context) {
        super(context);
        mContext = context;
        initalize();
    }

    private void initalize() {
        // Inflated with no parent, so the layout's root size settings are not applied; the window
        // size comes from initWindow.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_overview_changedevcie_layout, null);
        jzsb_tv = view.findViewById(R.id.jzsb_tv);
        jjsb_tv = view.findViewById(R.id.jjsb_tv);
        setContentView(view);
        initWindow();

        jzsb_tv.setOnClickListener((v)->{
            dismiss();
            if (listener != null) {
                listener.onClickLeft(IChooseTypeCallback.type_zonglan);
            }
        });
        jjsb_tv.setOnClickListener((v)->{
            dismiss();
            if (listener != null) {
                listener.onClickRight(IChooseTypeCallback.type_zonglan);
            }
        });
    }

    private void initWindow() {
        mContext.getResources().getDisplayMetrics();
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and given a transparent background, so a touch outside the
        // popup dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The dismiss listener is empty, so dismissal has no side effect here.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Can be replaced or set to null at any time; the click handlers check for null on each tap.
     */
    public void setListener(IChooseTypeCallback listener){
        this.listener = listener;
    }
}
