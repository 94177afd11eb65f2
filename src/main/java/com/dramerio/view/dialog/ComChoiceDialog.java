/*
 * onCreate looks up the message, the two button views and the check box, hides the box and
 * registers both buttons. Each setter writes straight into one of those views, so all of them are
 * called after the dialog is shown, once onCreate has run. onClick reads the box, dismisses, then
 * calls IchoiceCallback according to which button was tapped.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dramerio.library.view.R;

/**
 * Two-button prompt with an optional "don't remind me again" box. Either button closes the dialog
 * and reports whether the box was ticked. Setters take effect once the dialog is shown.
 */
public class ComChoiceDialog extends BaseDialog implements View.OnClickListener {

    private TextView tv_remind_info;
    private TextView btn_com_sure;
    private TextView btn_com_cancel;
    private CheckBox btn_com_not_remind;
    private IchoiceCallback mCallback;

    public ComChoiceDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_com_choice_view);
        tv_remind_info = (TextView) findViewById(R.id.tv_remind_info);
        btn_com_sure = (TextView) findViewById(R.id.btn_com_sure);
        btn_com_cancel = (TextView) findViewById(R.id.btn_com_cancel);
        // This box is hidden again on every creation; only setCheckBtnShow(View.VISIBLE), called
        // after show, brings it back.
        btn_com_not_remind = (CheckBox) findViewById(R.id.btn_com_not_remind);
        // The box is offered only when a caller asks for it.
        btn_com_not_remind.setVisibility(View.GONE);
        btn_com_sure.setOnClickListener(this);
        btn_com_cancel.setOnClickListener(this);
    }

    public void setChoiceCallback(IchoiceCallback callback) {
        mCallback = callback;
    }

    public void setMsg(String msg) {
        tv_remind_info.setText(msg);
    }

    /**
     * The int is a string resource id, not a number to display.
     */
    public void setMsg(int resId) {
        tv_remind_info.setText(resId);
    }

    public void setRemindInfoGravity(int gravity) {
        tv_remind_info.setGravity(gravity);
    }

    public void setbtnText(String sure, String cancel) {
        btn_com_sure.setText(sure);
        btn_com_cancel.setText(cancel);
    }

    /**
     * Both ints are string resource ids.
     */
    public void setbtnText(int sure, int cancel) {
        btn_com_sure.setText(sure);
        btn_com_cancel.setText(cancel);
    }

    /**
     * Visibilities (View.VISIBLE, View.INVISIBLE, View.GONE) of the sure and the cancel button.
     */
    public void setTwoBtnShow(int sure, int cancel) {
        btn_com_sure.setVisibility(sure);
        btn_com_cancel.setVisibility(cancel);
    }

    public void setCheckBtnShow(int visibility) {
        btn_com_not_remind.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Read before dismiss, and the box only counts while VISIBLE: a box ticked and then set to
        // View.GONE or View.INVISIBLE reports false.
        boolean isCheck = btn_com_not_remind.getVisibility() == View.VISIBLE && btn_com_not_remind.isChecked();
        dismiss();
        if (mCallback == null) {
            return;
        }
        if (v.getId() == R.id.btn_com_sure) {
            mCallback.onSureClick(isCheck);
        } else if (v.getId() == R.id.btn_com_cancel) {
            mCallback.onCancelClick(isCheck);
        }
    }

    /**
     * Both methods get the same box state, so a caller can store "don't remind" whichever button
     * was tapped.
     */
    public interface IchoiceCallback {
        void onSureClick(boolean isCheck);

        void onCancelClick(boolean isCheck);
    }
}
