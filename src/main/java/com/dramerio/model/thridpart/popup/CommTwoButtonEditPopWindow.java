/*
 * Shows a full-screen popup with an editable text field, an optional title and cancel/confirm
 * buttons, and reports the trimmed text or a cancel through CallBacklistener. The constructor
 * inflates and configures the window in initPop, then wires views in initView, which depends on
 * mViewContent. The confirm button's enabled state follows the field's content, and any dismissal
 * hides the soft keyboard.
 */
package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

public class CommTwoButtonEditPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Alpha 0, so the background paints nothing while still being non-null.
     */
    public final int color_tran = 0x00ffffff;
    protected View mViewContent;
    LinearLayout lay_pop;
    RelativeLayout rel_out;
    TextView tv_cancel, tv_sure;
    protected Context mContext;
    private CallBacklistener mcallBackListener;
    EditText edt_content;

    public CommTwoButtonEditPopWindow(Context mContext) {
        this.mContext = mContext;
        initPop();
        initView();
        registListener();
    }

    private void initView() {
        lay_pop = (LinearLayout) mViewContent.findViewById(R.id.lay_pop);
        rel_out = (RelativeLayout) mViewContent.findViewById(R.id.rel_out);
        // The panel takes its own taps so they do nothing; its id has no branch in onClick.
        lay_pop.setOnClickListener(this);
        tv_cancel = (TextView) mViewContent.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) mViewContent.findViewById(R.id.tv_sure);
        edt_content = (EditText) mViewContent.findViewById(R.id.edt_content);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rel_out.setOnClickListener(this);
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after each edit: "  ab " enables confirm, "   " disables it. Until
                // the first edit the state is whatever the layout sets.
                tv_sure.setEnabled(!TextUtils.isEmpty(edt_content.getText().toString().trim()));
            }
        });
    }

    //初始化弹出框
    private void initPop() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.comm_two_button_edit_popwindow, null);
        setContentView(mViewContent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(color_tran));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edt_content.getWindowToken(), 0);
            }
        });
    }


    public void setMcallBackListener(CallBacklistener callBackListener) {
        this.mcallBackListener = callBackListener;
    }


    private void registListener() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and the outer area both go through dissssmiss, which closes first and then calls
        // fail().
        if (id == R.id.tv_cancel) {
            dissssmiss();
        } else if (id == R.id.tv_sure) {
            // The window is closed before success runs, so the keyboard is already hidden when the
            // listener sees the text.
            dismiss();
            if (mcallBackListener != null) {
                // The text is trimmed; it can still arrive empty if confirm is enabled by the
                // layout before any edit.
                mcallBackListener.success(edt_content.getText().toString().trim());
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

    public void showPopupWindow(String title) {
        // A second call while open only refocuses the field and updates the title; the field is
        // never cleared here, so earlier text remains.
        if (!isShowing()) {
            showAtLocation(mViewContent, Gravity.NO_GRAVITY, 0, 0);
        }
        edt_content.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(1000, 2);
        }
        TextView tv_title = (TextView) mViewContent.findViewById(R.id.tv_title);

        // A null or empty title leaves the title view as it was, including text and visibility
        // from an earlier call.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

    }


    //成功失败的回调
    public interface CallBacklistener {
        /**
         * Receives the trimmed field text; fail is called for cancel and outside taps.
         */
        void success(String devcode);

        void fail();
    }
}
