/*
 * Bottom-sheet filter dialog with four pairs of checkable options: device, status, collect and
 * sort. onClick keeps each pair at most one-checked, and checking device_2 clears and disables the
 * status pair. Confirm turns the checked options into values for IChooseListener.onChoose and then
 * dismisses; reset clears everything and calls reset(), while zzjg_tv only forwards to onClick().
 * udpateData goes the other way, restoring a saved selection onto the checkboxes with the same
 * value mapping. Views are bound only in onCreate, so udpateData and updateCollect need the dialog
 * to have been created first.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.utils.ScreenUtils;

public class StoreDeviceFilterDialog extends BaseDialog implements View.OnClickListener {

    private ImageView close_iv;

    private TextView sure_tv;

    private TextView reset_tv;

    private TextView zzjg_tv;

    private CheckedTextView device_1;

    private CheckedTextView device_2;

    private CheckedTextView status_1;

    private CheckedTextView status_2;

    private CheckedTextView collect_1;

    private CheckedTextView collect_2;

    private CheckedTextView sort_1;

    private CheckedTextView sort_2;

    /**
     * Receives every result of the dialog. It may be left null, so each callback is guarded.
     */
    private IChooseListener mListener;

    public StoreDeviceFilterDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_device_filter);
        // initView must run before initListener, because listeners are attached to the fields it
        // binds.
        initView();
        iniData();
        initListener();
    }

    private void initView() {
        close_iv = (ImageView) findViewById(R.id.close_iv);
        sure_tv = (TextView) findViewById(R.id.sure_tv);
        reset_tv = (TextView) findViewById(R.id.reset_tv);
        zzjg_tv = (TextView) findViewById(R.id.zzjg_tv);

        device_1 = (CheckedTextView) findViewById(R.id.device_1);
        device_2 = (CheckedTextView) findViewById(R.id.device_2);

        status_1 = (CheckedTextView) findViewById(R.id.status_1);
        status_2 = (CheckedTextView) findViewById(R.id.status_2);

        collect_1 = (CheckedTextView) findViewById(R.id.collect_1);
        collect_2 = (CheckedTextView) findViewById(R.id.collect_2);

        sort_1 = (CheckedTextView) findViewById(R.id.sort_1);
        sort_2 = (CheckedTextView) findViewById(R.id.sort_2);
    }

    private void iniData() {
    }

    private void initListener() {
        close_iv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        reset_tv.setOnClickListener(this);
        zzjg_tv.setOnClickListener(this);

        device_1.setOnClickListener(this);
        device_2.setOnClickListener(this);

        status_1.setOnClickListener(this);
        status_2.setOnClickListener(this);

        collect_1.setOnClickListener(this);
        collect_2.setOnClickListener(this);

        sort_1.setOnClickListener(this);
        sort_2.setOnClickListener(this);
    }

    /**
     * Each option pair behaves like a radio group that can also be emptied: a click toggles the
     * pressed option and always unchecks its partner. Pressing an already checked option leaves
     * the pair with none checked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.close_iv == id) {
            dismiss();
        } else if (R.id.zzjg_tv == id) {
            if (mListener != null) {
                mListener.onClick();
            }
        } else if (R.id.device_1 == id) {
            device_1.setChecked(!device_1.isChecked());
            device_2.setChecked(false);
            status_1.setEnabled(true);
            status_2.setEnabled(true);
        } else if (R.id.device_2 == id) {
            device_2.setChecked(!device_2.isChecked());
            device_1.setChecked(false);
            if (device_2.isChecked()) {
                status_1.setChecked(false);
                status_2.setChecked(false);
                status_1.setEnabled(false);
                status_2.setEnabled(false);
            } else {
                status_1.setEnabled(true);
                status_2.setEnabled(true);
            }
        } else if (R.id.status_1 == id) {
            status_1.setChecked(!status_1.isChecked());
            status_2.setChecked(false);
        } else if (R.id.status_2 == id) {
            status_2.setChecked(!status_2.isChecked());
            status_1.setChecked(false);
        } else if (R.id.collect_1 == id) {
            collect_1.setChecked(!collect_1.isChecked());
            collect_2.setChecked(false);
        } else if (R.id.collect_2 == id) {
            collect_2.setChecked(!collect_2.isChecked());
            collect_1.setChecked(false);
        } else if (R.id.sort_1 == id) {
            sort_1.setChecked(!sort_1.isChecked());
            sort_2.setChecked(false);
        } else if (R.id.sort_2 == id) {
            sort_2.setChecked(!sort_2.isChecked());
            sort_1.setChecked(false);
        } else if (R.id.sure_tv == id) {
            // The result is sent before dismiss, so the listener sees the final checked states.
            prapareResult();
            dismiss();
        } else if (R.id.reset_tv == id) {
            // Clears every pair and unlocks status, but the dialog stays open, and only the
            // listener's reset() is told.
            status_1.setEnabled(true);
            status_2.setEnabled(true);
            status_1.setChecked(false);
            status_2.setChecked(false);
            collect_1.setChecked(false);
            collect_2.setChecked(false);
            device_1.setChecked(false);
            device_2.setChecked(false);
            sort_1.setChecked(false);
            sort_2.setChecked(false);
            if (mListener != null) {
                mListener.reset();
            }
        }
    }

    /**
     * Each field starts at its "nothing chosen" default ("", -1, -1, "2"), and each checked option
     * overrides it. onClick keeps pairs exclusive, so at most one branch per pair fires. Example:
     * status_2 and sort_1 checked, all others clear, gives onChoose("2", -1, -1, "3").
     */
    private void prapareResult() {
        String status = "";
        int isCollect = -1;
        int DeviceType = -1;
        String sort = "2";

        if (status_1.isChecked()) {
            status = "1";
        }
        if (status_2.isChecked()) {
            status = "2";
        }

        if (collect_1.isChecked()) {
            isCollect = 1;
        }
        if (collect_2.isChecked()) {
            isCollect = 0;
        }

        if (device_1.isChecked()) {
            DeviceType = 1;
        }
        if (device_2.isChecked()) {
            DeviceType = 0;
        }

        if (sort_1.isChecked()) {
            sort = "3";
        }
        if (sort_2.isChecked()) {
            sort = "4";
        }

        if (mListener != null) {
            mListener.onChoose(status, isCollect, DeviceType, sort);
        }
    }

    /**
     * show() runs first, so the window exists before its attributes are changed. The sheet is
     * pinned to the bottom at full width and 8/10 of screen height, e.g. a 2000 px screen gives
     * 1600 px. Zero decor padding and a transparent background let the layout reach the edges.
     */
    public void showDialog() {
        super.show();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = (int) (ScreenUtils.getScreenHeight(mContext) * 8.0f / 10);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(wl);
    }

    /**
     * Clears and disables the collect pair, so confirm reports isCollect -1. Nothing in this class
     * enables the pair again, not even reset.
     */
    public void updateCollect() {
        collect_1.setChecked(false);
        collect_2.setChecked(false);
        collect_1.setEnabled(false);
        collect_2.setEnabled(false);
    }

    /**
     * Inverse of prapareResult: 1/0 select device_1/device_2, 1/0 select collect_1/collect_2,
     * "1"/"2" select the status options and "3"/"4" the sort options. Any other value clears that
     * pair, e.g. sort "2" or DeviceType -1. The device pair is applied first, so the status lock
     * matches the new device state.
     */
    public void udpateData(int DeviceType, int isCollect, String status, String sort) {
        if (DeviceType == 1) {
            device_1.setChecked(true);
            device_2.setChecked(false);
        } else if (DeviceType == 0) {
            device_1.setChecked(false);
            device_2.setChecked(true);
        } else {
            device_1.setChecked(false);
            device_2.setChecked(false);
        }
        if (device_2.isChecked()) {
            status_1.setChecked(false);
            status_2.setChecked(false);
            status_1.setEnabled(false);
            status_2.setEnabled(false);
        } else {
            status_1.setEnabled(true);
            status_2.setEnabled(true);
        }
        if (isCollect == 1) {
            collect_1.setChecked(true);
            collect_2.setChecked(false);
        } else if (isCollect == 0) {
            collect_1.setChecked(false);
            collect_2.setChecked(true);
        } else {
            collect_1.setChecked(false);
            collect_2.setChecked(false);
        }
        if (TextUtils.equals(status, "1")) {
            status_1.setChecked(true);
            status_2.setChecked(false);
        } else if (TextUtils.equals(status, "2")) {
            status_1.setChecked(false);
            status_2.setChecked(true);
        } else {
            status_1.setChecked(false);
            status_2.setChecked(false);
        }
        if (TextUtils.equals(sort, "3")) {
            sort_1.setChecked(true);
            sort_2.setChecked(false);
        } else if (TextUtils.equals(sort, "4")) {
            sort_1.setChecked(false);
            sort_2.setChecked(true);
        } else {
            sort_1.setChecked(false);
            sort_2.setChecked(false);
        }
    }

    public void updateZzjg(String zzjg) {
        // The null check lets this run before onCreate without failing; the text is simply not
        // applied then.
        if (zzjg_tv != null) {
            zzjg_tv.setText(zzjg);
        }
    }

    public void setListener(IChooseListener listener) {
        mListener = listener;
    }

    /**
     * onClick fires for zzjg_tv, onChoose on confirm, and reset when the reset button is pressed.
     */
    public interface IChooseListener {
        void onClick();

        void onChoose(String status, int isCollect, int DeviceType, String sort);

        void reset();
    }
}
