/*
 * Shows a full-screen popup with one text field for entering a note, pre-filled by the caller, and
 * reports either the trimmed text or a cancel through CallBackListener. The constructor runs
 * initPop before initView because initView looks views up inside the mViewContent that initPop
 * inflates. Callers register a listener, may cap the input with setEditLength, then call
 * showPopupWindow. Every way of closing the popup hides the soft keyboard.
 */
package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;

public class AddDescBottomDialog extends PopupWindow implements View.OnClickListener {
    /**
     * The alpha byte is 0, so the background drawable built from it paints nothing while still
     * giving the window a non-null background.
     */
    public final int color_tran = 0x00ffffff;
    protected View mViewContent;
    LinearLayout lay_pop;
    RelativeLayout rel_out;
    TextView tv_cancel, tv_sure;
    protected Context mContext;
    private CallBackListener mcallBackListener;
    EditText edt_phone;
    /**
     * Holds the last text passed to showPopupWindow.
     */
    String beizhu;

    public AddDescBottomDialog(Context mContext) {
        this.mContext = mContext;
        initPop();
        initView();
    }

    private void initView() {
        lay_pop = (LinearLayout) mViewContent.findViewById(R.id.lay_pop);
        rel_out = (RelativeLayout) mViewContent.findViewById(R.id.rel_out);
        // The inner panel gets the shared listener too, so it takes taps on itself; its id matches
        // no branch in onClick, so such a tap does nothing.
        lay_pop.setOnClickListener(this);
        tv_cancel = (TextView) mViewContent.findViewById(R.id.tv_cancel);
        tv_sure = (TextView) mViewContent.findViewById(R.id.tv_sure);
        edt_phone = (EditText) mViewContent.findViewById(R.id.edt_phone);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rel_out.setOnClickListener(this);
        mViewContent.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    //初始化弹出框
    private void initPop() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_add_desc, null);
        setContentView(mViewContent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(color_tran));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs on every dismissal, including outside touches and the back key, which never pass
        // through onClick.
        setOnDismissListener(() -> KeyBoardUtils.closeKeybord(edt_phone, mContext));
    }


    public void setMcallBackListener(CallBackListener callBackListener) {
        this.mcallBackListener = callBackListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button, the outer area and the close icon all count as cancelling; the
        // listener hears fail() before the window closes.
        if (id == R.id.tv_cancel || id == R.id.rel_out || id == R.id.iv_close) {
            if (mcallBackListener != null) {
                mcallBackListener.fail();
            }
            dissssmiss();
        } else if (id == R.id.tv_sure) {
            if (mcallBackListener != null) {
                // The text is trimmed and may be empty, e.g. "  note " arrives as "note" and "   "
                // arrives as "".
                mcallBackListener.success(edt_phone.getText().toString().trim());
            }
            dissssmiss();
        }

    }

    private void dissssmiss() {
        // The keyboard is closed here and again by the dismiss listener that dismiss() triggers.
        KeyBoardUtils.closeKeybord(edt_phone, mContext);
        dismiss();
    }

    public void showPopupWindow(View v, String beizu) {
        beizhu = beizu;
        // A repeat call while the popup is open skips showing it again and only refocuses and
        // refills the field.
        if (!isShowing()) {
            showAtLocation(mViewContent, Gravity.NO_GRAVITY, 0, 0);
        }
        edt_phone.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(1000, 2);
        }
        // The field is cleared first so that a null or empty beizu leaves it blank rather than
        // holding earlier text; otherwise the cursor goes to the end, e.g. "abc" gives selection
        // 3.
        edt_phone.setText("");
        if (!TextUtils.isEmpty(beizu)) {
            edt_phone.setText(beizu);
            edt_phone.setSelection(beizu.length());
        }

    }

    /**
     * 设置输入框的长度
     *
     * @param length
     */
    public void setEditLength(int length) {
        if (edt_phone != null) {
            // setFilters replaces any filters already on the field with this single cap, and the
            // hint is formatted with the same number, e.g. 50 for both.
            edt_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            edt_phone.setHint(String.format(mContext.getString(R.string.comm_thirdpart_beizu_hint), length));
        }
    }


    //成功失败的回调
    public interface CallBackListener {
        void success(String content);

        void fail();
    }
}
