/*
 * Popup that shows one message in msg_tv; updateMsg changes the text. The caller decides where and
 * when to show it.
 */
package com.dramerio.model.membermanage.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;

public class OverViewPop extends PopupWindow {
    private Context mContext;
    private TextView mTextView;

    private View view;

    public OverViewPop(Context context) {
        super(context);
        mContext = context;
        initalize();
    }

    private void initalize() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_overview_layout, null);
        // updateMsg checks this view for null, so a missing msg_tv is skipped rather than
        // crashing.
        mTextView = view.findViewById(R.id.msg_tv);
        setContentView(view);
        initWindow();

    }

    private void initWindow() {
        mContext.getResources().getDisplayMetrics();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a transparent background, so touching outside
        // closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Sets the message text; callers usually call this before showing the popup.
     */
    public void updateMsg(String msg){
        if(mTextView != null){
            mTextView.setText(msg);
        }
    }

}
