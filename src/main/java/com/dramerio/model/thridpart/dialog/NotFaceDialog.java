/*
 * Shows a fixed-layout notice with an optional title, a message and one button that closes it. Its
 * views are looked up only in onCreate(), which the dialog runs when it is first shown or created,
 * so every setter checks for null and does nothing when called before then. Setting title text
 * also makes the title visible.
 */
package com.dramerio.model.thridpart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

public class NotFaceDialog extends BaseDialog implements View.OnClickListener {

    TextView tv_remind_title;
    TextView tv_remind_info;
    TextView btn_sure;

    public NotFaceDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notface_dialog_layout);
        tv_remind_title = (TextView) findViewById(R.id.tv_remind_title);
        tv_remind_info = (TextView) findViewById(R.id.tv_remind_info);

        btn_sure = (TextView) findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
    }

    public void setbtnText(String msg) {
        if (btn_sure != null) {
            btn_sure.setText(msg);
        }
    }

    public void setbtnText(int msgId) {
        if (btn_sure != null) {
            btn_sure.setText(msgId);
        }
    }

    public void setMsg(int resId){
        if (null != tv_remind_info){
            tv_remind_info.setText(resId);
        }
    }

    public void setMsg(String msg) {
        if (tv_remind_info != null) {
            tv_remind_info.setText(msg);
        }
    }

    /**
     * Size is in dp units, so 14 gives 14 dp whatever the system font scale.
     */
    public void setMsgTxtSize(int textSize){
        if (tv_remind_info != null) {
            tv_remind_info.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
        }
    }

    public void setDialogTitle(int resId) {
        if (tv_remind_title != null) {
            tv_remind_title.setText(resId);
            tv_remind_title.setVisibility(View.VISIBLE);
        }
    }

    public void setDialogTitle(String title) {
        if (tv_remind_title != null) {
            tv_remind_title.setText(title);
            tv_remind_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows the title; false hides it with GONE so it takes no space.
     */
    public void setDialogTitleVisibility(boolean isToggle){
        if(tv_remind_title != null){
            tv_remind_title.setVisibility(isToggle ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the button's id leads to dismiss(); clicks from any other view using this listener are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            dismiss();
        }
    }
}
