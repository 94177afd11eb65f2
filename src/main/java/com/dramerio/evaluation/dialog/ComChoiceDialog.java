/*
 * Shows a message with a confirm and a cancel button, using the DialogDefaultStyle2 theme.
 * onCreate inflates the layout and keeps the message and button views. The setters change those
 * views, so they work only after onCreate has run. A click on either button goes through onClick
 * to the optional IchoiceCallback.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;

/**
 * Two-button prompt of the evaluation screens (e.g. "save as draft before leaving?"). Either
 * button closes the dialog and tells the callback which was pressed.
 */
public class ComChoiceDialog extends com.dramerio.model.thridpart.dialog.BaseDialog implements View.OnClickListener {

    private TextView tv_remind_info;
    private TextView btn_com_sure;
    private TextView btn_com_cancel;
    private IchoiceCallback callback;

    public ComChoiceDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_com_choice_evaluation);
        tv_remind_info = findViewById(R.id.tv_remind_info);
        btn_com_sure = findViewById(R.id.btn_com_sure);
        btn_com_cancel = findViewById(R.id.btn_com_cancel);
        ((CheckBox) findViewById(R.id.btn_com_not_remind)).setVisibility(View.GONE);
        btn_com_sure.setOnClickListener(this);
        btn_com_cancel.setOnClickListener(this);
    }

    /**
     * The setters below need the views, so call them after show().
     */
    public void setMsg(int resId) {
        tv_remind_info.setText(resId);
    }

    public void setRemindInfoGravity(int gravity) {
        tv_remind_info.setGravity(gravity);
    }

    public void setbtnText(int sure, int cancel) {
        btn_com_sure.setText(sure);
        btn_com_cancel.setText(cancel);
    }

    public void setChoiceCallback(IchoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when no callback was set.
        dismiss();
        if (callback == null) {
            return;
        }
        if (v.getId() == R.id.btn_com_sure) {
            // Both callbacks receive true for isDialog from this dialog.
            callback.onSureClick(true);
        } else if (v.getId() == R.id.btn_com_cancel) {
            callback.onCancelClick(true);
        }
    }

    /**
     * Exactly one of the two methods is called per click, matching the button pressed.
     */
    public interface IchoiceCallback {
        void onSureClick(boolean isDialog);

        void onCancelClick(boolean isDialog);
    }
}
