package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * The SN step: the device's SN is entered by hand ("input SN" at the top right); this step has its
 * own title bar in place of the flow's.
 */
public class DeviceEnterScanningFagment extends BaseFragment implements View.OnClickListener {

    private View mFlowTitle;

    public DeviceEnterScanningFagment() {
    }

    /**
     * flowTitle is the flow's title bar, hidden while this step shows.
     */
    public DeviceEnterScanningFagment(View flowTitle) {
        mFlowTitle = flowTitle;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_scanning;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        updateScanning();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.iv_device_enter_back_scan).setOnClickListener(this);
        v.findViewById(R.id.iv_device_enter_right_scan).setOnClickListener(this);
    }

    /**
     * Called each time the step shows again.
     */
    public void updateScanning() {
        if (mFlowTitle != null) {
            mFlowTitle.setVisibility(View.GONE);
        }
        String type = DeviceEnterActivity.mIStoreChannel.getDeviceType();
        ((TextView) v.findViewById(R.id.tv_title)).setText(DeviceEnterActivity.DEVICE_TYPE_NVR.equals(type)
                ? R.string.device_scan_1_nvr : DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(type)
                ? R.string.huiting_device_scan_1_audio : DeviceEnterActivity.DEVICE_TYPE_BTBEACON.equals(type)
                ? R.string.huiting_device_scan_1_btbeacon : R.string.device_scan_1_ipc);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_device_enter_back_scan) {
            ((DeviceEnterActivity) act).onKeyBackToFragment();
        } else if (view.getId() == R.id.iv_device_enter_right_scan) {
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_INPUTSN);
        }
    }
}
