package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.model.evaluation.R;

/**
 * Two-button confirmation dialog that closes itself and then reports which button was pressed to
 * an IchoiceCallback, set through setChoiceCallback.
 */
public class NoCreateEventDialog extends com.dramerio.model.thridpart.dialog.BaseDialog implements View.OnClickListener {

    TextView sureBtn;
    TextView cancelBtn;

    IchoiceCallback callback;

    public NoCreateEventDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_create_event);
        sureBtn = this.findViewById(R.id.btn_com_sure);
        cancelBtn = this.findViewById(R.id.btn_com_cancel);

        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_com_sure) {
            // With no callback set, neither button does anything and the dialog stays open. When
            // one is set, the dialog is dismissed before the callback runs.
            if(callback!=null){
                dismiss();
                callback.onSureClick();
            }
        } else if (id == R.id.btn_com_cancel) {
            if(callback!=null){
                dismiss();
                callback.onCancelClick();
            }
        }
    }

    public void setChoiceCallback(IchoiceCallback callback){
        this.callback = callback;
    }

    public interface IchoiceCallback{
        void onSureClick();
        void onCancelClick();
    }
}
