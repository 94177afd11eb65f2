/*
 * Shows a cable-setup picture and instructions chosen from the device type in the shared
 * DeviceEnterActivity.mIStoreChannel. The single button moves the activity on to the join
 * fragment. updateView reads the type each time it runs, so calling it again redraws the page for
 * the current type.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * Wired setup: plug the device into the router with a network cable, then join.
 */
public class DeviceEnterNetLineFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_netline;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        updateView();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.btn_device_network_line).setOnClickListener(this);
    }

    /**
     * Shows the picture and words of the device kind being added.
     */
    public void updateView() {
        // Only NVR gets the recorder picture and text; every other type gets the camera ones.
        boolean nvr = DeviceEnterActivity.DEVICE_TYPE_NVR.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType());
        int picture = nvr ? R.drawable.icon_device_netline_nvr : R.drawable.icon_device_netline_ipc;
        int words = nvr ? R.string.device_netline_nvr : R.string.device_netline_ipc;
        ((ImageView) v.findViewById(R.id.iv_device_netline)).setImageResource(picture);
        ((TextView) v.findViewById(R.id.tv_device_netline)).setText(words);
    }

    @Override
    public void onClick(View view) {
        ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETJOIN);
    }
}
