/*
 * Reuses the logout prompt's layout and ids and swaps in the cache texts in onCreate. Both buttons
 * share one click handler, which closes the dialog first and then picks the listener method by
 * view id.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dramerio.library.view.R;

/**
 * Asks before the cache is cleared. Confirm and cancel both close the dialog and are passed to the
 * OnDialogListener.
 */
public class CleanCacheDialog extends BaseDialog implements View.OnClickListener {

    public CleanCacheDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        // Back key and outside touch also close the dialog, but through cancel, so neither reaches
        // the OnDialogListener.
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same two-button layout as the logout prompt, with the cache texts.
        setContentView(R.layout.dialog_view_exitapp);
        // The ids keep the exitapp names because they come from the shared layout.
        Button btnCommit = (Button) findViewById(R.id.btn_dialog_exitapp_commit);
        Button btnCancel = (Button) findViewById(R.id.btn_dialog_exitapp_cancel);
        TextView tvInfo = (TextView) findViewById(R.id.tv_dialog_exitapp_info);
        tvInfo.setText(R.string.info_dialog_cache_info);
        btnCommit.setText(R.string.info_dialog_cache_commit);
        // The cancel label is the logout prompt's string.
        btnCancel.setText(R.string.info_dialog_logout_cancel);
        btnCommit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes even when no listener is set.
        dismiss();
        if (mOnDialogListener == null) {
            return;
        }
        if (v.getId() == R.id.btn_dialog_exitapp_commit) {
            mOnDialogListener.onDialogCommit();
        } else {
            mOnDialogListener.onDialogCannel();
        }
    }
}
