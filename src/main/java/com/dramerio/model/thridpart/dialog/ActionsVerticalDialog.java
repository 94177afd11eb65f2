/*
 * Shows a two-button dialog whose title, message, button labels, colors and click handlers are
 * collected by chainable setters before the dialog is created. The setters only store values in
 * fields. onCreate inflates the layout, then initData copies those fields into the views and
 * initEvent wires the buttons. Because of that order, setters called after the first show change
 * the fields but not the views already built. Neither button dismisses the dialog by itself, so
 * the supplied listeners must do so.
 */
package com.dramerio.model.thridpart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

public class ActionsVerticalDialog extends Dialog {
    private View.OnClickListener mOnLeftClickListener;
    private View.OnClickListener mOnRightClickListener;
    private TextView mTxtTitle;
    private TextView mTxtMessage;
    private String mStrTitle;
    private String mStrCancel;
    private String mStrSure;
    private CharSequence mStrMessage;
    private int mTitleColor = Color.WHITE;
    private int mMessageColor = Color.WHITE;

    private boolean mCustomTitleText = false;
    private boolean mCustomMessageText = false;
    private boolean mCustomMessageLink = false;
    private TextView mTvCancel;
    private TextView mTvSure;

    public ActionsVerticalDialog(Context context) {
        super(context, R.style.CustomAlertDialog);
    }

    /**
     * A null label keeps the label the layout already shows, but the listener is always replaced,
     * so passing a null listener leaves the cancel button doing nothing.
     */
    public ActionsVerticalDialog setOnCancelClickListener(String strCancel, View.OnClickListener listener) {
        if (strCancel != null) {
            mStrCancel = strCancel;
        }
        mOnLeftClickListener = listener;
        return this;
    }

    public ActionsVerticalDialog setOnSureClickListener(String strSure, View.OnClickListener listener) {
        if (strSure != null) {
            mStrSure = strSure;
        }
        mOnRightClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_actions_vertical);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
        initView();

        initData();
        initEvent();
    }

    private void initView() {
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTxtTitle = (TextView) findViewById(R.id.tv_title);
        mTxtMessage = (TextView) findViewById(R.id.tv_message);

    }

    private void initData() {
        // The title view is touched only for a non-empty title; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtil.isEmpty(mStrTitle)) {
            mTxtTitle.setVisibility(View.VISIBLE);
            mTxtTitle.setText(mStrTitle);
            // Colors are applied only when a two-argument setter raised the flag, so the white
            // defaults never override the layout's colors on their own.
            if (mCustomTitleText) {
                mTxtTitle.setTextColor(mTitleColor);
            }
        }
        if (mStrMessage != null) {
            mTxtMessage.setText(mStrMessage);
            if (mCustomMessageText) {
                mTxtMessage.setTextColor(mMessageColor);
            }
            // LinkMovementMethod makes clickable spans in the message respond to taps, and the
            // transparent highlight stops a colored block from being drawn over a pressed link.
            if (mCustomMessageLink) {
                mTxtMessage.setHighlightColor(Color.TRANSPARENT);
                mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if (mStrCancel != null) {
            mTvCancel.setText(mStrCancel);
        }
        if (mStrSure != null) {
            mTvSure.setText(mStrSure);
        }

    }

    private void initEvent() {
        // The wrappers are installed even when no listener is set, and they read the listener
        // field at click time, so a listener replaced after creation is still the one called.
        mTvCancel.setOnClickListener(v -> {
            if (mOnLeftClickListener != null) {
                mOnLeftClickListener.onClick(v);
            }
        });
        mTvSure.setOnClickListener(v -> {
            if (mOnRightClickListener != null) {
                mOnRightClickListener.onClick(v);
            }
        });
    }

    public ActionsVerticalDialog setTitle(String title) {
        mStrTitle = title;
        return this;
    }

    public ActionsVerticalDialog setTitle(String title, int color) {
        mStrTitle = title;
        mTitleColor = color;
        mCustomTitleText = true;
        return this;
    }

    public ActionsVerticalDialog setMessage(String message) {
        mStrMessage = message;
        return this;
    }

    public ActionsVerticalDialog setMessage(String message, int color) {
        mStrMessage = message;
        mMessageColor = color;
        mCustomMessageText = true;
        return this;
    }

    /**
     * Overload resolution sends a String argument to setMessage(String), so link handling is
     * switched on only when the static type is another CharSequence, such as a spanned string.
     */
    public ActionsVerticalDialog setMessage(CharSequence message) {
        mStrMessage = message;
        mCustomMessageLink = true;
        return this;
    }
}
