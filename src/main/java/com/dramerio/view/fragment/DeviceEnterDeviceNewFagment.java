/*
 * Writes the picked device type into the shared DeviceEnterActivity.mIStoreChannel and then asks
 * DeviceEnterActivity to replace this fragment with the next step. The phone entry goes to
 * FRAGMENT_BIND_PHONE and every other entry goes to FRAGMENT_SCANNING. The Huidian check in initUI
 * only sets the visibility of the audio and beacon entries, and initListener still attaches their
 * click listeners either way.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * First step of adding a device: its kind. A camera, a recorder, an audio device or a beacon goes
 * on to the SN (scanning) step; a phone goes to phone live binding. Audio devices and beacons are
 * offered in the Huidian build only.
 */
public class DeviceEnterDeviceNewFagment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_new;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // One visibility value serves both Huidian-only entries: VISIBLE in a Huidian build,
        // otherwise GONE, which also removes their space.
        int huidianOnly = OtherConfigUtils.getInstance().isHuidian(getActivity()) ? View.VISIBLE : View.GONE;
        v.findViewById(R.id.tv_device_enter_audio).setVisibility(huidianOnly);
        v.findViewById(R.id.tv_device_enter_btbeacon).setVisibility(huidianOnly);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.tv_device_enter_ipc).setOnClickListener(this);
        v.findViewById(R.id.tv_device_enter_nvr).setOnClickListener(this);
        v.findViewById(R.id.tv_device_enter_audio).setOnClickListener(this);
        v.findViewById(R.id.tv_device_enter_btbeacon).setOnClickListener(this);
        v.findViewById(R.id.tv_device_enter_phone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The phone case is handled first and returns early, so it never reaches the type chain or
        // the scanning step.
        if (id == R.id.tv_device_enter_phone) {
            DeviceEnterActivity.mIStoreChannel.setDeviceType(DeviceEnterActivity.DEVICE_TYPE_PHONE);
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_BIND_PHONE);
            return;
        }
        // IPC is the default, so the camera entry and any id not matched below end up as IPC.
        String type = DeviceEnterActivity.DEVICE_TYPE_IPC;
        if (id == R.id.tv_device_enter_nvr) {
            type = DeviceEnterActivity.DEVICE_TYPE_NVR;
        } else if (id == R.id.tv_device_enter_audio) {
            type = DeviceEnterActivity.DEVICE_TYPE_AUDIO;
        } else if (id == R.id.tv_device_enter_btbeacon) {
            type = DeviceEnterActivity.DEVICE_TYPE_BTBEACON;
        }
        // The type is stored before the fragment switch, so the scanning step reads the kind
        // chosen here.
        DeviceEnterActivity.mIStoreChannel.setDeviceType(type);
        ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_SCANNING);
    }
}
