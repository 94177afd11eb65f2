/*
 * Shows the device hotspot name held in DeviceEnterActivity.mDeviceWifihot and sends the user to
 * the system Wi-Fi settings to join it, with a loading dialog up while they are away.
 * gotoConnectWifi shows the dialog, arms a ten-second timeout on a main-thread handler and opens
 * settings for a result. onActivityResult then clears the handler, hides the dialog and rereads
 * the name, which enables Next. Next, or an MSG_OK message, moves the activity to its net-join
 * step. onDestroy drops pending messages and the dialog so nothing fires after the fragment is
 * gone.
 */
package com.dramerio.view.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.dialog.LoadingDialog;
import com.dramerio.view.utils.ConstantUtils;

public class DeviceEnterNetConnectFragment extends BaseFragment implements View.OnClickListener {
    private TextView wifihotname;
    private TextView gowfBtn;
    private Button nxtBtn;
    private static final int MSG_OK = 16;
    private static final int MSG_FAIL = 17;
    private static final int MSG_TIMEOUT = 18;
    private static final int MSG_REMIND = 19;
    private LoadingDialog mLoadingDialog;
    /**
     * Built on the main looper, so handleMessage may touch views and dialogs directly.
     */
    private Handler mHander = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first hides the loading dialog, so MSG_TIMEOUT needs no work of its
            // own: its arrival ten seconds after the tap is what ends the wait.
            hideLoading();
            switch (msg.what) {
                case MSG_OK:
                    // Clears the pending timeout before the step changes, so it does not reach
                    // this handler afterwards.
                    mHander.removeCallbacksAndMessages(null);
                    ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETJOIN);
                    break;
                case MSG_TIMEOUT:
                    break;
                case MSG_REMIND:
                    // Expects msg.obj to be a Boolean: true picks str08 and false picks str09. A
                    // null obj would throw when it is unboxed.
                    Boolean using = (Boolean) msg.obj;
                    if (getActivity() != null)
                        showContent(getActivity(), using ? R.string.view_devcie_str08 : R.string.view_devcie_str09);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_connect;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        wifihotname = (TextView) v.findViewById(R.id.wifihotname);
        wifihotname.setText(DeviceEnterActivity.mDeviceWifihot);
        gowfBtn = (TextView) v.findViewById(R.id.btn_gotowf);
        nxtBtn = (Button) v.findViewById(R.id.btn_next);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Runs after returning from settings. The null check skips the update if initUI has not run
     * yet, and nxtBtn is set there too.
     */
    public void updateData() {
        if (null != wifihotname) {
            wifihotname.setText(DeviceEnterActivity.mDeviceWifihot);
            nxtBtn.setEnabled(true);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        gowfBtn.setOnClickListener(this);
        nxtBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETJOIN);
        } else if (v.getId() == R.id.btn_gotowf) {
            gotoConnectWifi();
        }
    }

    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        mLoadingDialog.show();
    }

    private void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void gotoConnectWifi() {
        DeviceEnterActivity activity = (DeviceEnterActivity) act;
        String mDeviceWifihot = DeviceEnterActivity.mDeviceWifihot;
        showLoading();
        // Removing an earlier timeout first means repeated taps keep a single timeout, restarted
        // at 10 * 1000 ms.
        if (mHander.hasMessages(MSG_TIMEOUT)) {
            mHander.removeMessages(MSG_TIMEOUT);
        }
        mHander.sendEmptyMessageDelayed(MSG_TIMEOUT, 10 * 1000);
        // Uses the platform action string for the Wi-Fi settings screen. Later only the request
        // code is checked, and the result code is ignored.
        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
        startActivityForResult(wifiSettingsIntent, ConstantUtils.REQUEST_WIFI_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request, including a cancel, ends the wait: the timeout is removed,
        // the dialog is hidden and the hotspot name is reread.
        if (ConstantUtils.REQUEST_WIFI_SETTINGS == requestCode) {
            mHander.removeCallbacksAndMessages(null);
            hideLoading();
            updateData();
        }
    }

    @Override
    public void onDestroy() {
        mHander.removeCallbacksAndMessages(null);
        hideLoading();
        // Dropped so a later showLoading builds a new dialog instead of reusing one tied to this
        // fragment's activity.
        mLoadingDialog = null;
        super.onDestroy();
    }
}
