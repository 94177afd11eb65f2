/*
 * Shows the device serial and offers three ways to put the device online, each allowed only by the
 * function data fetched for that serial. requestDeviceFunc runs on load and on updateData, and a
 * sequence counter makes only the newest response count. Until that response arrives,
 * mDeviceFuncData is null and every option shows its refusal message. The Wi-Fi and hotspot
 * choices record the pairing mode in DeviceEnterActivity.mAddIPCDeviceType before moving to the
 * reset step, and the Wi-Fi fragment later reads this value to choose its route.
 */
package com.dramerio.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceFuncEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.DeviceEnterActivity;

public class DeviceEnterNetworkFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_sn;
    private DeviceFuncEntity.DeviceFuncData mDeviceFuncData;
    /**
     * Incremented for each request; a callback whose captured value differs from the current one
     * belongs to a superseded request and is ignored.
     */
    private int mRequestSeq;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_network;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        tv_sn = (TextView) v.findViewById(R.id.tv_sn);
        // Selectable so the user can copy the serial.
        tv_sn.setText(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        tv_sn.setTextIsSelectable(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        requestDeviceFunc();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.tv_device_neteork_wifi).setOnClickListener(this);
        v.findViewById(R.id.tv_device_neteork_line).setOnClickListener(this);
        v.findViewById(R.id.tv_device_neteork_lan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Wi-Fi needs device_type_id "3" and device_function containing "24". It sets
        // mAddIPCDeviceType 1, which later routes to FRAGMENT_NETNEAR.
        if (id == R.id.tv_device_neteork_wifi) {  //wifi配网  需要功能码判断
            if(mDeviceFuncData != null && DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id) && mDeviceFuncData.device_function != null && mDeviceFuncData.device_function.contains(DeviceEnterActivity.DEVICE_FUNCTION_WAVE)) {
                DeviceEnterActivity.mAddIPCDeviceType = 1;
                ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
            }
            else{
                showContent(getActivity(), R.string.view_devcie_str02);
            }
        } else if (id == R.id.tv_device_neteork_line) {
            // The wired option needs only the IPC device type, with no function check.
            if(mDeviceFuncData != null && DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id)) {
                ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETLINE);
            }
            else{
                showContent(getActivity(), R.string.view_devcie_str01);
            }
        } else if (id == R.id.tv_device_neteork_lan) {
            // Hotspot needs type "3" and "25". It opens the same FRAGMENT_RESET as Wi-Fi; only
            // mAddIPCDeviceType 2 tells them apart.
            if(mDeviceFuncData != null && DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id)&& mDeviceFuncData.device_function != null && mDeviceFuncData.device_function.contains(DeviceEnterActivity.DEVICE_FUNCTION_AP)) {
                DeviceEnterActivity.mAddIPCDeviceType = 2;
                ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
            }
            else{
                showContent(getActivity(), R.string.view_devcie_str03);
            }
        }
    }


    /**
     * Called when the serial changes. The old function data is cleared first, so taps during the
     * reload are refused rather than judged on the previous device's data.
     */
    public void updateData() {
        tv_sn.setText(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        mDeviceFuncData = null;
        requestDeviceFunc();
    }

    private void requestDeviceFunc(){
        // For example, a first request captures 1; if updateData starts request 2 before the first
        // answers, the late answer to request 1 is dropped.
        final int seq = ++mRequestSeq;
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_id", DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        DeviceManager.getInstance().requestDeviceFunc(nameValueUtils, new BaseIF<DeviceFuncEntity>() {
            @Override
            public void onSuccess(DeviceFuncEntity data) {
                // A stale response also skips hideViewStubLoading and leaves the loading view to
                // the newest request.
                if (seq != mRequestSeq) {
                    return;
                }

                // A successful but empty response leaves mDeviceFuncData null, so all three
                // options stay refused.
                if(data != null && data.data != null) {
                    mDeviceFuncData = data.data;
                    // For NVR devices, the activity's right-hand text view is hidden.
                    if(DeviceEnterActivity.DEVICE_TYPE_NVR.equals(data.data.device_type_id)){
                        ((DeviceEnterActivity)act).hideRightTv();
                    }

                }
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (seq != mRequestSeq) {
                    return;
                }
                // On failure the function data stays null, so every option is refused, and the
                // loading view is hidden.
                hideViewStubLoading();

            }
        });
    }
}
