/*
 * Shows a bottom-sheet dialog with two text buttons, and either button only dismisses it. onCreate
 * inflates the layout, binds both views and routes their clicks to one handler. Callers open it
 * with showDialog rather than show, so the window is pinned to the bottom of the screen at full
 * width, a fixed 102dp height and a transparent background.
 */
package com.dramerio.staff.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.staff.R;

public class Choose_Cert_Dialog extends BaseDialog {


    private TextView cancel_tv;
    private TextView cert_tv;




    public Choose_Cert_Dialog(Context context) {
        super(context, R.style.DialogDefaultStyle);

        // Back-key dismissal is on by default; setCanceled can turn it off together with
        // outside-touch dismissal.
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_cert_dialog);

        initView();
        initListener();
    }

    private void initView() {

        cancel_tv = findViewById(R.id.cancel_tv);
        cert_tv = findViewById(R.id.cert_tv);

    }

    private void initListener() {
        cancel_tv.setOnClickListener(this::clickfunc);
        cert_tv.setOnClickListener(this::clickfunc);
    }

    public void setCanceled(boolean canceled) {
        setBackKeyToDismiss(canceled);
        setCanceledOnTouchOutside(canceled);
    }

    /**
     * Both branches only dismiss, so the dialog reports no choice to its caller.
     */
    public void clickfunc(View v) {
        int id = v.getId();
        if (id == R.id.cancel_tv) {
            dismiss();
        } else if (id == R.id.cert_tv) {
            dismiss();
        }
    }

    public void showDialog() {
        super.show();
        // The window is read after super.show(), so the layout below applies to the dialog as
        // shown.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 102dp is converted to pixels for the current screen density.
        layoutParams.height = DPUtils.dp2px(mContext, 102.0F);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialogWindow.setAttributes(layoutParams);
    }
}
