/*
 * Shows a bottom input sheet for a numeric score and passes the trimmed entry to a callback on
 * confirm. showPop opens the dialog, which runs onCreate to look up the views, then sets the range
 * hint and a text watcher from the given item when its value_type is "0" or "2". The watcher
 * normalises each edit in place (leading dot, extra decimals, leading zeros) and reverts any value
 * above total_score to the last accepted one. Confirming with empty text shows a toast and keeps
 * the dialog open.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;

public class SetFenshuDialog extends BaseDialog {
    public SetFenshuDialog(Context context) {
        super(context, R.style.inputDialog);
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setfenshu);
        initViews();
        registListener();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = DPUtils.dp2px(getContext(), 180);
        getWindow().setAttributes(params);

        etScore = findViewById(R.id.etScore);
        tvScoreState = findViewById(R.id.tvScoreState);
        tv_fenshufanwei = findViewById(R.id.tv_fenshufanwei);

        //确认
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // The empty-text check runs only when a callback is set; otherwise confirm dismisses
            // directly.
            if (mCallBackListener != null) {
                String str = etScore.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    Toast.makeText(getContext(), R.string.evaluation_xdtnew11, Toast.LENGTH_SHORT).show();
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
    private TextView tvScoreState;
    private TextView tv_fenshufanwei;
    /**
     * Holds the watcher currently attached to etScore, so a later showPop can detach it before
     * adding a new one and leave only one watcher bound.
     */
    myTextWatcher myTextWatcher;

    /**
     * The score-state view is hidden on every call and shown again only for value_type "2". A null
     * item leaves the field untouched and installs no watcher, and other value types also get no
     * new watcher.
     */
    public void showPop(EvaluationManagerDetailEntity.Items items, CallBackListener callBackListener) {
        show();
        mCallBackListener = callBackListener;
        tvScoreState.setVisibility(View.GONE);
        etScore.requestFocus();
        if (items == null) {
            return;
        }
        if (items.value_type.equals("0") || items.value_type.equals("2")) {
            etScore.setText("");
            if (items.value_type.equals("2")) {
                tvScoreState.setVisibility(View.VISIBLE);
            }
            if (items.value_type.equals("2")) {
                // With total_score "10", type "2" shows "-10 ~ 0" and type "0" shows "0 ~ 10"
                // inside the evaluation_xdtnew10 format.
                tv_fenshufanwei.setText(mContext.getString(R.string.evaluation_xdtnew10, "-" + items.total_score + " ~ 0"));
            } else {
                tv_fenshufanwei.setText(mContext.getString(R.string.evaluation_xdtnew10, "0 ~ " + items.total_score));
            }
            // Removing the old watcher first stops a limit from an earlier call from still
            // applying alongside the new one.
            if (myTextWatcher != null) {
                etScore.removeTextChangedListener(myTextWatcher);
            }
            myTextWatcher = new myTextWatcher(items.total_score);
            etScore.addTextChangedListener(myTextWatcher);
        }

    }


    private void registListener() {

    }

    private class myTextWatcher implements TextWatcher {
        private String score;
        private String lastValue;

        /**
         * lastValue starts at score, so the first entry above the limit is replaced by the limit
         * itself.
         */
        myTextWatcher(String _score) {
            score = _score;
            lastValue = _score;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty or whitespace-only text is skipped. Each setText below re-enters this method
            // synchronously with the rewritten text, and each setSelection moves the cursor to the
            // end.
            if (s != null && s.length() > 0 && s.toString().trim().length() > 0) {
                CharSequence charSequence = s.toString().trim();

                // For example, ".5" becomes "0.5".
                if (charSequence.toString().startsWith(".")) {
                    charSequence = "0" + charSequence;
                    etScore.setText(charSequence);
                    etScore.setSelection(charSequence.length());
                }
                if (charSequence.toString().contains(".")) {
                    // More than two digits after the dot are cut to two, so "1.234" becomes
                    // "1.23".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        etScore.setText(charSequence);
                        etScore.setSelection(charSequence.length());
                    }
                }
                // "00" collapses to "0".
                if (charSequence.toString().equals("00")) {
                    etScore.setText(charSequence.subSequence(0, 1));
                    etScore.setSelection(1);
                }
                // A leading zero not followed by a dot is dropped, so "05" becomes "5", while
                // "0.5" and "0" stay as they are.
                if (charSequence.toString().startsWith("0")
                        && !charSequence.toString().startsWith("0.") && charSequence.toString().length() > 1) {
                    charSequence = charSequence.subSequence(1, charSequence.toString().length());
                    etScore.setText(charSequence);
                    etScore.setSelection(etScore.getText().toString().length());
                }
                // The limit check reads the field rather than charSequence, so it sees any rewrite
                // made above. With score "10", typing "12" restores lastValue, while "9.5" is
                // accepted and stored as the new lastValue.
                Double max = Double.valueOf(score);
                if (Double.valueOf(etScore.getText().toString()) > max) {
                    etScore.setText(lastValue);
                    etScore.setSelection(etScore.getText().toString().length());
                } else {
                    lastValue = etScore.getText().toString();
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
