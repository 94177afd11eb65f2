/*
 * Full-screen dialog for dialling the stored phone number. The call button opens the dialer with
 * the number through ACTION_DIAL and dismisses; the cancel button and a tap on the outer layout
 * only dismiss.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dramerio.library.view.R;

public class StorePhoneDialog extends com.dramerio.model.thridpart.dialog.BaseDialog implements View.OnClickListener {

    private String phone = "400-000-0000";

    public StorePhoneDialog(Context context) {
        super(context, R.style.DialogDefaultStyle2);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_phone);
        findViewById(R.id.tv_callphone).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // rel_layout stands in for a tap outside the dialog, because the window fills the screen.
        findViewById(R.id.rel_layout).setOnClickListener(this);

        Window window = getWindow();
        // Width and height are written straight into the window's attribute object inside
        // onCreate.
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_callphone) {
            // ACTION_DIAL only pre-fills the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            mContext.startActivity(intent);
            dismiss();
        } else if (id == R.id.tv_cancel || id == R.id.rel_layout) {
            dismiss();
        }
    }
}
