/*
 * Asks the user to join the device's Wi-Fi, named wifiName, and opens the system Wi-Fi settings
 * from the button. The name travels in the fragment arguments under "wifi_name", and onCreate
 * reads it back. On return from settings the current SSID is compared with wifiName. A match
 * inside a DeviceEnterActivity replaces this fragment with fragment 18; otherwise the screen stays
 * as it is.
 */
package com.dramerio.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.utils.WifiApUtil;

import java.util.Objects;

public class DeviceEnterSelectApDeviceWiFiFragment extends BaseFragment {
    private String wifiName;
    private String selectWifiName;

    /**
     * The no-argument constructor lets Android recreate the fragment; wifiName then comes from the
     * restored arguments.
     */
    public DeviceEnterSelectApDeviceWiFiFragment(){
    }

    /**
     * The name is put in the arguments rather than a field, so it survives recreation and is
     * available in onCreate.
     */
    public DeviceEnterSelectApDeviceWiFiFragment(String wifiName){
        Bundle bundle = new Bundle();
        bundle.putString("wifi_name", wifiName);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wifiName = getArguments().getString("wifi_name");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_select_ap_device_wifi;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // The Wi-Fi settings result comes back to onActivityResult under REQUEST_WIFI_SETTINGS.
        v.findViewById(R.id.btn_next).setOnClickListener(v -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), ConstantUtils.REQUEST_WIFI_SETTINGS));
        ((TextView) v.findViewById(R.id.tv_content)).setText(String.format(getString(R.string.select_device_wifi_tip), wifiName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantUtils.REQUEST_WIFI_SETTINGS) {
            // 检查wifi是否连接
            selectWifiName = WifiApUtil.getCurrentSsid(getContext());
            // There is no else branch, so a wrong SSID leaves the user here to press the button
            // again; two nulls compare equal under Objects.equals.
            if( Objects.equals(wifiName, selectWifiName) && act instanceof DeviceEnterActivity) {
                ((DeviceEnterActivity) act).replaceFragment(18);
            }
        }
    }
}
