/*
 * Lets the user choose whether a device being added connects by wifi or by wire, stores that
 * choice in a static field of DeviceEnterActivity and moves that activity to its reset step. The
 * listeners set in initListener use the views looked up in initUI, so initUI must run first.
 */
package com.dramerio.view.fragment.device;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

public class DeviceEnterConnectTypeFragment extends BaseFragment {
    private TextView tv_device_neteork_wifi;//wifi模式
    private TextView tv_device_neteork_lan;//有线网模式

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_connect_type;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        tv_device_neteork_wifi = (TextView) v.findViewById(R.id.tv_device_neteork_wifi);
        tv_device_neteork_lan = (TextView) v.findViewById(R.id.tv_device_neteork_lan);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // Both listeners go to the one private onClick, which tells the two buttons apart by view
        // id.
        tv_device_neteork_wifi.setOnClickListener(v -> onClick(v));
        tv_device_neteork_lan.setOnClickListener(v -> onClick(v));
    }

    /**
     * The casts below assume act is a DeviceEnterActivity and throw ClassCastException otherwise;
     * a click from a view with neither id does nothing.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_device_neteork_wifi) {
            // Both buttons open the same fragment (FRAGMENT_RESET). Only the stored type differs: 1
            // for wifi, 2 for wired. It is set before the switch so the value is already in place.
            DeviceEnterActivity.mAddIPCDeviceType = 1;
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
        } else if (id == R.id.tv_device_neteork_lan) {
            DeviceEnterActivity.mAddIPCDeviceType = 2;
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
        }
    }
}
