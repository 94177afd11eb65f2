/*
 * A simple reminder dialog with a title, a message and one button that dismisses it. The views are
 * looked up in onCreate, so the setters change text only once the dialog has been shown at least
 * once.
 */
package com.dramerio.staff.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.staff.R;

public class MyDialog extends BaseDialog implements View.OnClickListener {

    TextView tv_remind_title;
    TextView tv_remind_info;
    TextView btn_know;


    /**
     * Back key dismisses the dialog.
     */
    public MyDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydialog_layout);
        tv_remind_title = (TextView) findViewById(R.id.tv_remind_title);
        tv_remind_info = (TextView) findViewById(R.id.tv_remind_info);
        btn_know = (TextView) findViewById(R.id.btn_know);
        btn_know.setOnClickListener(this);
    }

    /**
     * The null check makes this a silent no-op before onCreate has run, that is before the first
     * show; the same holds for the other setters.
     */
    public void setbtnText(String msg) {
        if (null != btn_know) {
            btn_know.setText(msg);
        }
    }

    public void setbtnText(int msg) {
        if (null != btn_know) {
            btn_know.setText(msg);
        }
    }

    public void setMsg(int msg) {
        if (null != tv_remind_info) {
            tv_remind_info.setText(msg);
        }
    }

    public void setMsg(String msg) {
        if (null != tv_remind_info) {
            tv_remind_info.setText(msg);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (null != tv_remind_title) {
            tv_remind_title.setText(titleId);
        }
    }

    public void setTitle(String title) {
        if (null != tv_remind_title) {
            tv_remind_title.setText(title);
        }
    }

    /**
     * Only the button dismisses the dialog; clicks on other views do nothing here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_know) {
            dismiss();
        }
    }
}
