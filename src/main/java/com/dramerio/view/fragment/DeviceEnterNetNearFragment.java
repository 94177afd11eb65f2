/*
 * A single-button step that keeps no state: the button tells DeviceEnterActivity to replace this
 * fragment with the sound-wave fragment.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * Sound-wave setup, first part: hold the phone near the camera, then send the sound.
 */
public class DeviceEnterNetNearFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_netnear;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.btn_device_network_near).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETWAVE);
    }
}
