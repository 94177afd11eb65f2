/*
 * Shows a full-screen two-button confirmation popup with a message, and reports confirm or cancel
 * through CallBacklistener. The constructor inflates and configures the window in initPop, then
 * initView wires the buttons to onClick. Callers set a listener and then call showPopupWindow with
 * the message and the confirm button's label.
 */
package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

public class CommTwoButtonPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * The alpha byte is 0, so the window background is invisible but non-null.
     */
    public final int color_tran = 0x00ffffff;
    protected View mViewContent;
    LinearLayout lay_pop;
    RelativeLayout rel_out;
    TextView tv_cancel, tv_sure, tv_content;
    protected Context mContext;
    private CallBacklistener mcallBackListener;

    public CommTwoButtonPopWindow(Context mContext) {
        this.mContext = mContext;
        initPop();
        initView();
        registListener();
    }

    private void initView() {
        lay_pop = (LinearLayout) mViewContent.findViewById(R.id.lay_pop);
        rel_out = (RelativeLayout) mViewContent.findViewById(R.id.rel_out);
        // Registered so taps on the panel itself are taken here; its id matches no branch in
        // onClick, so they do nothing.
        lay_pop.setOnClickListener(this);
        tv_cancel = (TextView) mViewContent.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) mViewContent.findViewById(R.id.tv_sure);
        tv_content = (TextView) mViewContent.findViewById(R.id.tv_content);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rel_out.setOnClickListener(this);
    }

    //初始化弹出框
    private void initPop() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.comm_two_button_popwindow, null);
        setContentView(mViewContent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(color_tran));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    public void setMcallBackListener(CallBacklistener callBackListener) {
        this.mcallBackListener = callBackListener;
    }


    private void registListener() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and the outer area share the same path: close the window, then report fail().
        if (id == R.id.tv_cancel) {
            dissssmiss();
        } else if (id == R.id.tv_sure) {
            // The window closes before success() runs, so the listener sees it already gone.
            dismiss();
            if (mcallBackListener != null) {
                mcallBackListener.success();
            }
        } else if (id == R.id.rel_out) {
            dissssmiss();
        }

    }

    private void dissssmiss() {
        dismiss();
        if (mcallBackListener != null) {
            mcallBackListener.fail();
        }
    }

    public void showPopupWindow(String content, String leftText) {
        // A repeat call while the popup is open skips showing it again but still replaces the
        // message and the button text.
        if (!isShowing()) {
            showAtLocation(mViewContent, Gravity.NO_GRAVITY, 0, 0);
        }
        tv_content.setText(content);
        // leftText becomes the label of the confirm button, whose click leads to success().
        tv_sure.setText(leftText);
    }


    //成功失败的回调
    public interface CallBacklistener {
        /**
         * success carries no data; exactly one of the two methods runs per button or outside tap.
         */
        void success();

        void fail();
    }
}
