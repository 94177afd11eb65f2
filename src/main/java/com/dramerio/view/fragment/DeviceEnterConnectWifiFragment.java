/*
 * Sends the home Wi-Fi name and password to a device over UDP once the phone is on the device's
 * own Wi-Fi, and shows progress in two state views. initUI marks the connect step as processing
 * and calls transferInfo. transferInfo checks the current SSID against wifiName, starts MyUdpUtils
 * and schedules a send 2 s later. The main-thread handler sends the config string and arms a 5 s
 * failure timeout, which a reply cancels. The single button opens Wi-Fi settings, retries the
 * transfer or moves on, chosen by the connect state and its own label; returning from settings
 * checks the SSID again.
 */
package com.dramerio.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.utils.MyUdpUtils;
import com.dramerio.view.utils.WifiApUtil;
import com.dramerio.view.view.StateView;

import java.util.Objects;

public class DeviceEnterConnectWifiFragment extends BaseFragment{
    private String wifiName;
    private StateView sv_connect_wifi, sv_transfer_info_to_device;
    private Button btn_next;
    private MyUdpUtils myUdpUtils;
    private TextView tv_error;
    private LinearLayout ll_error;
    /**
     * Destination address and port for the config string, passed to MyUdpUtils in transferInfo.
     */
    private String gbnetIp = "192.168.100.255";
    private int gbnetPort = 7920;
    private TextView tv_wifi_name;

    /**
     * wifiName is the SSID the phone must be on; both transferInfo and onActivityResult compare
     * the current SSID with it.
     */
    public DeviceEnterConnectWifiFragment(String wifiName){
        this.wifiName = wifiName;
    }

    /**
     * Bound to the main looper so the state views and button can be changed directly from here;
     * messages that arrive after the activity starts finishing are dropped.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (act.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case ConstantUtils.MSG_SOCKET_SEND:
                    // The config is the SSID, the literal "@dramerio@", then the password, e.g.
                    // "Home@dramerio@1234"; the log line masks the password.
                    String config = DeviceEnterActivity.mConnectWifi + "@dramerio@" + DeviceEnterActivity.mConnectWifipasswd;
                    L.d("DeviceEnterActivity", "config info(example:wifiName@dramerio@pwd):" + DeviceEnterActivity.mConnectWifi + "@dramerio@***");
                    myUdpUtils.SendMsg(config);
                    // If no MSG_SOCKET_READ removes this message within 5000 ms,
                    // MSG_SOCKET_CONNECTFAIL marks the transfer as failed.
                    mHandler.sendEmptyMessageDelayed(ConstantUtils.MSG_SOCKET_CONNECTFAIL, 5000);
                    break;
                case ConstantUtils.MSG_SOCKET_READ:
                    // Cancels the pending timeout so a reply is not followed by a failure report.
                    mHandler.removeMessages(ConstantUtils.MSG_SOCKET_CONNECTFAIL);
                    String result = (String) msg.obj;
                    L.d("DeviceEnterActivity", "receive from server msg:<" + result + ">");
                    // Only the exact text "success" counts as success; any other reply, including
                    // null, shows the failure UI.
                    changeTransferInfoResultUI("success".equals(result));
                    // The socket is closed after the first reply or timeout; a retry builds a new
                    // MyUdpUtils in transferInfo.
                    myUdpUtils.close();
                    break;
                case ConstantUtils.MSG_SOCKET_CONNECTFAIL:
                    mHandler.removeMessages(ConstantUtils.MSG_SOCKET_CONNECTFAIL);
                    changeTransferInfoResultUI(false);
                    myUdpUtils.close();
                    break;
            }
        }
    };

    /**
     * On success the button stays enabled with the "next" label, so a click moves on to
     * FRAGMENT_NETJOIN. On failure the label becomes device_enter_add, which the click listener
     * treats as a request to retry the transfer.
     */
    private void changeTransferInfoResultUI(boolean succ) {
        if (succ) {
            ll_error.setVisibility(View.GONE);
            sv_transfer_info_to_device.setState(StateView.State.SUCCESS);
            btn_next.setEnabled(true);
            btn_next.setText(R.string.device_enter_next);
            // 断开连接并重新连接
            WifiManager manager = (WifiManager) act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Drops the current Wi-Fi association and asks the system to reconnect, once the
            // device has confirmed receipt.
            manager.disconnect();
            manager.reconnect();
        } else {
            tv_error.setText(getString(R.string.transfer_info_to_device_failed));
            ll_error.setVisibility(View.VISIBLE);
            sv_transfer_info_to_device.setState(StateView.State.ERROR);
            btn_next.setEnabled(true);
            btn_next.setText(R.string.device_enter_add);
        }
    }

    /**
     * Receives the SSID check made after returning from Wi-Fi settings. Success marks the transfer
     * step as processing, disables the button and calls transferInfo, which checks the SSID once
     * more. Failure leaves the connect step in ERROR, so the next click opens settings again.
     */
    private void connectWifiResult(boolean succ) {
        if (succ) {
            ll_error.setVisibility(View.GONE);
            sv_connect_wifi.setState(StateView.State.SUCCESS);
            sv_transfer_info_to_device.setState(StateView.State.PROCESSING);
            btn_next.setEnabled(false);
            btn_next.setText(R.string.device_enter_next);
            transferInfo();
        } else {
            tv_error.setText(getString(R.string.connect_to_device_wifi_failed));
            ll_error.setVisibility(View.VISIBLE);
            sv_connect_wifi.setState(StateView.State.ERROR);
            sv_transfer_info_to_device.setState(StateView.State.WAITING);
            btn_next.setEnabled(true);
            btn_next.setText(R.string.device_enter_next);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_connect_wifi;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        ll_error = v.findViewById(R.id.ll_error);
        tv_error = v.findViewById(R.id.tv_error);
        tv_wifi_name = v.findViewById(R.id.tv_wifi_name);
        tv_wifi_name.setText(wifiName);
        sv_connect_wifi = v.findViewById(R.id.sv_connect_wifi);
        sv_transfer_info_to_device = v.findViewById(R.id.sv_transfer_info_to_device);
        btn_next = v.findViewById(R.id.btn_next);
        sv_connect_wifi.setState(StateView.State.PROCESSING);
        // The transfer starts as soon as the view is built, so the connect step reaches SUCCESS or
        // ERROR without any user action.
        transferInfo();
    }

    private void transferInfo() {
        // Objects.equals treats two nulls as equal, so a null SSID only passes when wifiName is
        // also null.
        String currectWifiName = WifiApUtil.getCurrentSsid(getContext());
        if (!Objects.equals(wifiName, currectWifiName)) {
            // 无法传输wifi信息，模拟连接wifi失败
            L.i("DeviceEnterActivity", "wifi change and can not transfer info.");
            tv_error.setText(R.string.connect_to_device_wifi_failed);
            ll_error.setVisibility(View.VISIBLE);
            sv_connect_wifi.setState(StateView.State.ERROR);
            sv_transfer_info_to_device.setState(StateView.State.WAITING);
            btn_next.setText(R.string.device_enter_next);
            btn_next.setEnabled(true);
            return;
        }
        // 连接wifi成功
        sv_connect_wifi.setState(StateView.State.SUCCESS);
        myUdpUtils = new MyUdpUtils(gbnetIp, gbnetPort, mHandler);
        myUdpUtils.start();
        // The send is delayed 2000 ms after start(); the timeout is only armed once the send runs.
        mHandler.sendEmptyMessageDelayed(ConstantUtils.MSG_SOCKET_SEND, 2000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // The connect-error check comes first, so a failed connection always opens settings
        // whatever the label says. The remaining branches compare the button text with string
        // resources, so changing those labels changes which action runs.
        btn_next.setOnClickListener(v -> {
            if (sv_connect_wifi.getState() == StateView.State.ERROR) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), ConstantUtils.REQUEST_WIFI_SETTINGS);
            } else if (getString(R.string.device_enter_add).contentEquals(btn_next.getText())) {
                // Retry path: hides the error, sets the transfer step to processing and disables
                // the button until the handler reports a result.
                ll_error.setVisibility(View.GONE);
                sv_transfer_info_to_device.setState(StateView.State.PROCESSING);
                btn_next.setText(R.string.device_enter_next);
                btn_next.setEnabled(false);
                transferInfo();
            } else if (getString(R.string.device_enter_next).contentEquals(btn_next.getText())){
                ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETJOIN);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // myUdpUtils stays null if transferInfo never got past the SSID check.
        if (myUdpUtils != null) {
            myUdpUtils.close();
        }
        // Clears any pending send or timeout so neither runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantUtils.REQUEST_WIFI_SETTINGS) {
            // 检查wifi是否连接
            String currectWifiName = WifiApUtil.getCurrentSsid(getContext());
            // Success needs a non-empty current SSID equal to wifiName.
            L.d("DeviceEnterActivity", "currentSsid:" + currectWifiName + " wifiName:" + wifiName);
            connectWifiResult(!TextUtils.isEmpty(currectWifiName) && Objects.equals(currectWifiName, wifiName));
        }
    }
}
