/*
 * Shows a bottom input sheet with one text field, optionally prefilled, and passes the trimmed
 * text to a callback when the user confirms. showPop opens the dialog first, so onCreate has
 * looked up etScore before the method focuses and fills the field. Confirming with empty or
 * whitespace-only text shows a toast and keeps the dialog open, while the close icon dismisses
 * without calling the callback.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.utils.DPUtils;

public class SetBeizhuDialog extends BaseDialog {
    public SetBeizhuDialog(Context context) {
        super(context, R.style.inputDialog);
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setbeizhu);
        initViews();
        registListener();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = DPUtils.dp2px(getContext(), 330);
        getWindow().setAttributes(params);

        // Looked up once in onCreate; showPop depends on this having run.
        etScore = findViewById(R.id.etScore);

        //确认
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The empty-text check runs only when a callback is set. Without one, confirm simply
            // dismisses, even with empty text.
            if (mCallBackListener != null) {
                String str = etScore.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(getContext(), R.string.evaluation_xdtnew13, Toast.LENGTH_SHORT).show();
                    return;
                }
                mCallBackListener.callBack(etScore.getText().toString().trim());
            }
            dismiss();
        });

        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface CallBackListener {
        public void callBack(String scores);
    }

    CallBackListener mCallBackListener;
    EditText etScore;

    /**
     * An empty or null beizhu leaves whatever text the field already holds, because the text is
     * set only when beizhu is non-empty.
     */
    public void showPop(String beizhu,CallBackListener callBackListener) {
        show();
        mCallBackListener = callBackListener;
        etScore.requestFocus();

        if(!TextUtils.isEmpty(beizhu)){
            etScore.setText(beizhu);
        }

    }


    private void registListener() {

    }
}
