/*
 * Shows the shared device's SN, which cannot be edited, and its alias, both read from the
 * activity's static channel. The button then sends an add request for that SN to the channel's
 * store. The alias is trimmed and falls back to the SN when blank. On success it posts a
 * RefreshMyDeviceBean on the EventBus, returns RESULT_OK and closes the host activity. On failure
 * it hides the loading view and shows an error string.
 */
package com.dramerio.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.RefreshMyDeviceBean;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * Adds a device another account shares: its SN and the alias it has there, which may be changed,
 * then it joins the store.
 */
public class DeviceShareDeviceAddFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_device_input_sn;
    private EditText et_device_input_alias;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sharedevice_add;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        et_device_input_sn = (EditText) v.findViewById(R.id.et_device_input_sn);
        et_device_input_alias = (EditText) v.findViewById(R.id.et_device_input_alias);
        // The SN comes from the shared channel and is sent unchanged, so only the alias field
        // accepts input.
        et_device_input_sn.setEnabled(false);
        setSnAndAlias();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.btn_device_input_alias).setOnClickListener(this);
    }

    /**
     * Shows the SN and alias of the device being added.
     */
    public void setSnAndAlias() {
        et_device_input_sn.setText(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        et_device_input_alias.setText(DeviceEnterActivity.mIStoreChannel.getAlias());
    }

    @Override
    public void onClick(View view) {
        // Only the add button is given this listener in initListener, so the view id is not
        // checked.
        String alias = et_device_input_alias.getText().toString().trim();
        // A blank or whitespace-only alias becomes the SN: "  " trims to "", so the device is
        // named after its SN.
        if (TextUtils.isEmpty(alias)) {
            alias = DeviceEnterActivity.mIStoreChannel.getDeviceSN();
        }
        // The loading view is hidden again in both callbacks, so each outcome of the request ends
        // it.
        showViewStubLoading();
        CStoreManager.getInstance().requestDeviceAdd(DeviceEnterActivity.mIStoreChannel.getStoreId(),
                DeviceEnterActivity.mIStoreChannel.getDeviceSN(), alias, "700", new IStoreDefaultCallback<Void>() {
                    @Override
                    public void onStoreDefaultSuccess(Void data) {
                        hideViewStubLoading();
                        RefreshMyDeviceBean refresh = new RefreshMyDeviceBean();
                        refresh.isSuccess = true;
                        // The refresh event is posted before the activity finishes, so subscribers
                        // learn of the new device even though this screen closes.
                        EventBus.getDefault().post(refresh);
                        act.setResult(Activity.RESULT_OK);
                        act.finish();
                    }

                    @Override
                    public void onStoreDefaultFailed(VolleyEntity volleyErr) {
                        hideViewStubLoading();
                        showContent(getActivity(), R.string.view_str_264);
                    }
                });
    }
}
