/*
 * Records the chosen device kind in the shared DeviceEnterActivity.mIStoreChannel and asks the
 * activity to switch to its scanning fragment. The type is set before the switch, so the next step
 * reads the new value.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * First step of adding a device in its short form: a camera or a recorder, then the SN step.
 */
public class DeviceEnterDeviceFagment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.tv_device_enter_ipc).setOnClickListener(this);
        v.findViewById(R.id.tv_device_enter_nvr).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the NVR entry's id maps to NVR; the IPC entry, and any other id, map to IPC.
        DeviceEnterActivity.mIStoreChannel.setDeviceType(view.getId() == R.id.tv_device_enter_nvr
                ? DeviceEnterActivity.DEVICE_TYPE_NVR : DeviceEnterActivity.DEVICE_TYPE_IPC);
        ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_SCANNING);
    }
}
