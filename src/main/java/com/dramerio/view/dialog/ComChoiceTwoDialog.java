/*
 * Like the one-box prompt without the box. onCreate keeps only the message view and registers both
 * buttons by id; setMsg writes into that view, so it is called after show.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;

/**
 * Two-button prompt: either button closes the dialog and is reported to the callback.
 */
public class ComChoiceTwoDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_remind_info;
    private IchoiceCallback mCallback;

    public ComChoiceTwoDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_com_choice_two_view);
        tv_remind_info = (TextView) findViewById(R.id.tv_remind_info);
        findViewById(R.id.btn_com_sure).setOnClickListener(this);
        findViewById(R.id.btn_com_cancel).setOnClickListener(this);
    }

    public void setChoiceCallback(IchoiceCallback callback) {
        mCallback = callback;
    }

    public void setMsg(String msg) {
        tv_remind_info.setText(msg);
    }

    @Override
    public void onClick(View v) {
        // Closes before the null check, so a tap closes the dialog with or without a callback.
        dismiss();
        if (mCallback == null) {
            return;
        }
        if (v.getId() == R.id.btn_com_sure) {
            mCallback.onSureClick();
        } else {
            mCallback.onCancelClick();
        }
    }

    public interface IchoiceCallback {
        void onSureClick();

        void onCancelClick();
    }
}
