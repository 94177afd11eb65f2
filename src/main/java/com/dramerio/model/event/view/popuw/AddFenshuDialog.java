/*
 * Shows a bottom dialog that collects one score in an EditText and hands the trimmed text to a
 * callback. Callers use showPop, which shows the dialog first so onCreate has found the views. It
 * then sets the range label from the item and attaches a fresh myTextWatcher bound to the item's
 * score. That watcher rewrites the field as the user types: it normalizes leading zeros and
 * decimals and rolls back any value above the score. The confirm button sends the text only when a
 * callback is set and the field is not blank.
 */
package com.dramerio.model.event.view.popuw;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.http.manager.event.entity.EventTempInfoEntity;
import com.dramerio.model.thridpart.utils.DPUtils;

public class AddFenshuDialog extends BaseDialog {

    CallBackListener mCallBackListener;

    public AddFenshuDialog(Context context) {
        super(context, R.style.inputDialog);
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addfenshu);
        initViews();
        registListener();
    }

    private void initViews() {
        // The window is pinned to the bottom edge, spans the full width and is 180 dp tall.
        WindowManager.LayoutParams localLayoutParams = this.getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = DPUtils.dp2px(getContext(), 180);;
        this.getWindow().setAttributes(localLayoutParams);

        etScore = findViewById(R.id.etScore);
        tvScoreState = findViewById(R.id.tvScoreState);
        tv_fenshufanwei = findViewById(R.id.tv_fenshufanwei);

        findViewById(R.id.tv_sure).setOnClickListener((v) -> {
            // With a callback set, blank input shows a toast and leaves the dialog open; without a
            // callback, confirm only dismisses.
            if (mCallBackListener != null) {
                if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
                    Toast.makeText(getContext(), R.string.event_str_61, Toast.LENGTH_SHORT).show();
                    return;
                }
                mCallBackListener.callBack(etScore.getText().toString().trim());
            }
            dismiss();
        });
        findViewById(R.id.img_close).setOnClickListener((v) -> {
            dismiss();
        });
    }

    myTextWatcher myTextWatcher;
    private TextView tvScoreState;
    private TextView tv_fenshufanwei;
    EditText etScore;

    /**
     * Filters input against one maximum score. lastValue holds the last accepted text, starting at
     * the score itself, and the field reverts to it when input goes above the maximum.
     */
    private class myTextWatcher implements TextWatcher {

        private String lastValue;
        private String score;

        myTextWatcher(String score) {
            this.score = score;
            this.lastValue = score;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                if (!TextUtils.isEmpty(s.toString().trim()) && s.toString().trim().length() > 0) {

                    // Each setText below fires this watcher again on the corrected text, so the
                    // steps rerun on the new value. For example, ".5" becomes "0.5", "1.234"
                    // becomes "1.23", "00" becomes "0" and "05" becomes "5".
                    CharSequence input = s.toString().trim();
                    if (input.toString().startsWith(".")) {
                        input = "0" + input;
                        etScore.setText(input);
                        etScore.setSelection(input.length());
                    }
                    // 判断小数点后只能输入两位
                    if (input.toString().contains(".") && ((input.length() - 1 - input.toString().indexOf(".")) > 2)) {

                        input = input.toString().subSequence(0, input.toString().indexOf(".") + 3);
                        etScore.setText(input);
                        etScore.setSelection(input.length());
                    }

                    if (input.toString().equals("00")) {
                        etScore.setText(input.subSequence(0, 1));
                        etScore.setSelection(1);
                    }

                    if (input.toString().startsWith("0") && (!input.toString().startsWith("0.")) && input.toString().length() > 1) {
                        etScore.setText(input.subSequence(1, input.toString().length()));
                        etScore.setSelection(etScore.getText().toString().length());
                    }

                    Double max = Double.valueOf(score);
                    // This reads the field after the corrections above, not input, because each
                    // setText has already replaced the text.
                    Double inputValue = Double.valueOf(etScore.getText().toString());
                    // With score "10", typing "12" after an accepted "1" puts "1" back and moves
                    // the cursor to its end. Typing "8" instead stores "8" as the new lastValue.
                    if (inputValue > max) {
                        etScore.setText(lastValue);
                        etScore.setSelection(etScore.getText().toString().length());
                    } else {
                        lastValue = etScore.getText().toString();
                    }

                }


            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void showPop(EventTempInfoEntity.ItemInfo item, CallBackListener callBackListener) {
        show();
        mCallBackListener = callBackListener;
        tvScoreState.setVisibility(View.GONE);
        etScore.requestFocus();
        // A null item, or a value_type other than "0" or "2", returns with the dialog shown and
        // its earlier label and watcher left in place.
        if (item == null || !(item.value_type.equals("0") || item.value_type.equals("2"))) {
            return;
        }
        // The field is cleared while the old watcher is still attached; that watcher skips empty
        // text, so nothing is rolled back.
        etScore.setText("");
        if (item.value_type.equals("2")) {
            tvScoreState.setVisibility(View.VISIBLE);
        }
        if (item.value_type.equals("2")) {
            // For value_type "2" the label shows the score negated up to 0, such as "-5 - 0" for
            // score "5". For "0" it shows the score alone.
            tv_fenshufanwei.setText(mContext.getString(R.string.event_str_60, "-" + item.score + " - 0"));
        } else {
            tv_fenshufanwei.setText(mContext.getString(R.string.event_str_60, item.score));
        }
        // Removing the earlier watcher leaves exactly one filter on the field, bound to the
        // current item's score, across repeated showPop calls.
        if (myTextWatcher != null) {
            etScore.removeTextChangedListener(myTextWatcher);
        }
        myTextWatcher = new myTextWatcher(item.score);
        etScore.addTextChangedListener(myTextWatcher);
    }

    public interface CallBackListener {
        void callBack(String data);
    }

    private void registListener() {

    }

}
