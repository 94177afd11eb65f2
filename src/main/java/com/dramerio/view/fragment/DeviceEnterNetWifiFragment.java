/*
 * Lets the user pick or type the Wi-Fi network a device should join and enter its password, then
 * hands off to the next pairing step. initData registers a scan-results receiver and starts a
 * scan. Once location permission is granted, it also fills in the phone's current SSID. The
 * receiver refreshes the network list popup, and onDestroy unregisters it. Pressing Next validates
 * the password, encodes the name and password into a sound file, stores or clears the remembered
 * password for that SSID, and picks the next fragment from the device type and the activity's
 * static mAddIPCDeviceType.
 */
package com.dramerio.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.media.StringConvertSoundUtils;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.dialog.WifiNamePopWindow;
import com.dramerio.view.view.popup.ChooseWifiPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * wifi配网
 */
public class DeviceEnterNetWifiFragment extends BaseFragment implements View.OnClickListener, ChooseWifiPopupWindow.IChooseWifiCallback, EasyPermissions.PermissionCallbacks {
    /**
     * File name of the generated sound; createWaveDataAndSaveToFile deletes and recreates the file
     * with this name in the F.getVideoFile() directory.
     */
    public final static String WAVE_NAME = "sound_wave.wav";
    private Button mBtnNext;
    private RelativeLayout mRlayoutName;
    private TextView mTvWifiName;
    private EditText mEtPassword;
    /**
     * Tracks whether the password field shows plain text; it starts hidden and flips on each tap
     * of the eye icon.
     */
    private boolean mIsShowPassword = false;
    private ChooseWifiPopupWindow mWifiPopupWindow;
    /**
     * Accepted password characters are ASCII letters, digits and the listed punctuation, at least
     * one of them; spaces and non-ASCII characters fail the match. The check runs only when the
     * password is not blank.
     */
    private Pattern mPattern = Pattern.compile("[a-zA-Z0-9_~!@#$%^&*()\\-_+={}\\[\\]|\\\\:;,.<>?/]{1,}");
    WifiManager mWifiManager;
    /**
     * Latest scan results; WifiReceiver replaces the reference on each scan broadcast, and it is
     * cleared when the list popup is opened.
     */
    List<ScanResult> listScanResult = new ArrayList<ScanResult>();
    /**
     * Created once and reused; registered in initData and unregistered in onDestroy.
     */
    WifiReceiver wifiReceiver;
    IntentFilter wifiFilter = new IntentFilter();
    private ImageView iv_device_network_name_edit_right, img_remeber_password;
    private WifiNamePopWindow mWifiNamePopWindow;

    private TextView remid_tip;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_netwifi;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mBtnNext = (Button) v.findViewById(R.id.btn_device_network_wifi);
        mRlayoutName = (RelativeLayout) v.findViewById(R.id.rl_device_newwork_wifi_layout);
        mTvWifiName = (TextView) v.findViewById(R.id.tv_device_network_name_center);
        mEtPassword = (EditText) v.findViewById(R.id.et_device_network_word_center);

        iv_device_network_name_edit_right = v.findViewById(R.id.iv_device_network_name_edit_right);
        img_remeber_password = (ImageView) v.findViewById(R.id.img_remeber_password);
        // The selected state acts as the remember-password checkbox and starts checked, so
        // passwords are saved unless the user unticks it.
        img_remeber_password.setSelected(true);

        remid_tip = (TextView) v.findViewById(R.id.remid_tip);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Every later Wi-Fi call in this class goes through this field, so it must be set before
        // the receiver, scan or SSID code runs.
        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The receiver is registered before startScan so the scan's broadcast can reach it.
        registerWifiReceiver();
        mWifiManager.startScan();
        // Reads the current SSID only if location permission is already held; otherwise it
        // requests permission and the SSID is filled in from onPermissionsGranted.
        getWifiSSid();

        // Audio devices get an extra hint view; for other devices it keeps its layout visibility.
        if (isAudioDevice()) {
            remid_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mBtnNext.setOnClickListener(this);
        mTvWifiName.setOnClickListener(this);
        v.findViewById(R.id.iv_device_network_name_right).setOnClickListener(this); //点击展开扫描到的wifi列表
        v.findViewById(R.id.iv_device_network_word_right).setOnClickListener(this); //点击切换密码显示/隐藏
        v.findViewById(R.id.tv_tishi).setOnClickListener(this);
        img_remeber_password.setOnClickListener(this);
        iv_device_network_name_edit_right.setOnClickListener(this);

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (mWifiNamePopWindow != null && mWifiNamePopWindow.isShowing()) {
            mWifiNamePopWindow.dismiss();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_device_network_name_right || id == R.id.tv_device_network_name_center) { // 展开扫描到的WiFi列表
            if (mWifiPopupWindow == null) {
                mWifiPopupWindow = new ChooseWifiPopupWindow(act, mRlayoutName);
            }
            // The popup opens empty and lists networks only when the scan started below delivers a
            // broadcast to WifiReceiver; the callback is added again on each open.
            listScanResult.clear();
            mWifiPopupWindow.updateAdapter(listScanResult);
            mWifiPopupWindow.addWifiCallback(this);
            mWifiPopupWindow.showPopupWindow();

            openWifi();
            mWifiManager.startScan();

        } else if (id == R.id.btn_device_network_wifi) {
            // 下一步
            if (TextUtils.isEmpty(mTvWifiName.getText().toString().trim())) {
                Toast.makeText(act, R.string.device_check_wifi_error, Toast.LENGTH_SHORT).show();
            } else {
                // A blank password (empty or only spaces) skips the character check, so an open
                // network can proceed; a non-blank password with any disallowed character, such as
                // a space, stops here with a toast.
                String password = mEtPassword.getText().toString();
                if (!TextUtils.isEmpty(password.trim())) {
                    if (!mPattern.matcher(password).matches()) {
                        Toast.makeText(act, R.string.view_str_287, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                hideSoftInput();

                //创建音频数据 波形数据
                createWaveDataAndSaveToFile();

                // Audio devices go to the sound-wave fragment. Other devices route on
                // mAddIPCDeviceType: 2 builds the expected hotspot name first. Any other value
                // leaves the user on this screen after the sound file has been written.
                if (isAudioDevice()) {
                    ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETWAVE);
                } else {
                    if (1 == DeviceEnterActivity.mAddIPCDeviceType) {
                        ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETNEAR);
                    } else if (2 == DeviceEnterActivity.mAddIPCDeviceType) {
                        //手机连接设备热点
                        String sn = DeviceEnterActivity.mIStoreChannel.getDeviceSN();

                        // Without a serial number the hotspot name cannot be built, so a message
                        // is shown and the user stays here.
                        if (TextUtils.isEmpty(sn)) {
                            showContent(act, R.string.view_devcie_str04);
                        } else {
                            // Hotspot name is a fixed prefix plus the last four characters of the
                            // serial; a serial ending in 7F3A yields the prefix followed by 7F3A.
                            // It is kept in a static field on the activity.
                            DeviceEnterActivity.mDeviceWifihot = "Dramerio_" + sn.substring(sn.length() - 4);
                            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETCONNECT);
                        }

                    }
                }
            }
        } else if (id == R.id.iv_device_network_word_right) {
            // HideReturnsTransformationMethod shows the text unmasked;
            // PasswordTransformationMethod masks it again.
            if (mIsShowPassword) {
                mIsShowPassword = false;
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mIsShowPassword = true;
                mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // The clicked view is the eye icon itself, so findViewById on it returns that same
            // view, and its image then reflects the new state.
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_device_network_word_right);
            imageView.setImageResource(mIsShowPassword ? R.mipmap.icon_device_right_password : R.mipmap.icon_device_right_password_hide);
        } else if (id == R.id.img_remeber_password) {
            // Flips the remember-password state that createWaveDataAndSaveToFile reads.
            img_remeber_password.setSelected(!img_remeber_password.isSelected());
        } else if (id == R.id.iv_device_network_name_edit_right) {
            if (null == mWifiNamePopWindow) {
                mWifiNamePopWindow = new WifiNamePopWindow(getActivity());
            }
            // Manual SSID entry for networks missing from the scan list; the listener is replaced
            // on every tap. On success it enables Next and loads any remembered password for the
            // typed name.
            mWifiNamePopWindow.setMcallBackListener(new WifiNamePopWindow.CallBacklistener() {
                @Override
                public void success(String name) {
                    KeyBoardUtils.hideSoftInput(getActivity());
                    mTvWifiName.setText(name);
                    mBtnNext.setEnabled(true);
                    setWifiPassword();
                }

                @Override
                public void fail() {
                    KeyBoardUtils.hideSoftInput(getActivity());
                }
            });
            // The same icon opens the popup or, if it is already open, closes it.
            if (!mWifiNamePopWindow.isShowing()) {
                mWifiNamePopWindow.showPopupWindow(view);
            } else {
                mWifiNamePopWindow.dismiss();
            }
        } else if (id == R.id.tv_tishi) {
            //弹出绑定引导
            ArrayList<DialogBuilder.NumBean> guideStepDataList = new ArrayList<>();
            //绑定设备引导
            if (isAudioDevice()) {
                // Audio devices get their own first three guide lines; steps 2 and 3 below are
                // shared by both device kinds.
                guideStepDataList.add(new DialogBuilder.NumBean("", getActivity().getString(R.string.huiting_str_device_audio_enter_wifi_dialog_info_1)));
                guideStepDataList.add(new DialogBuilder.NumBean("", getActivity().getString(R.string.huiting_str_device_audio_enter_wifi_dialog_info_2)));
                guideStepDataList.add(new DialogBuilder.NumBean("1、", getActivity().getString(R.string.huiting_str_device_audio_enter_wifi_dialog_info_3)));
            } else {
                guideStepDataList.add(new DialogBuilder.NumBean("", getString(R.string.view_str_288)));
                guideStepDataList.add(new DialogBuilder.NumBean("", getString(R.string.view_str_289)));
                guideStepDataList.add(new DialogBuilder.NumBean("1、", getString(R.string.view_str_290)));
            }
            guideStepDataList.add(new DialogBuilder.NumBean("2、", getString(R.string.view_str_291)));
            guideStepDataList.add(new DialogBuilder.NumBean("3、", getString(R.string.view_str_292)));

            // The title also depends on the device kind; both the sure and cancel buttons only
            // dismiss the dialog.
            new DialogBuilder(getActivity(),
                    R.style.CustomDialog,
                    DialogBuilder.getCustomerContextView(getActivity(), guideStepDataList))
                    .title(isAudioDevice() ? getActivity().getString(R.string.huiting_str_device_audio_enter_wifi_dialog_title) : getString(R.string.view_str_293))
                    .sureText(getString(R.string.view_str_286))
                    .setCancelable(true)
                    .setSureOnClickListener((v, dialog) -> {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelOnClickListener((v, dialog) -> {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    })
                    .build().show();
        }

    }


    /**
     * True when the activity's store channel reports the audio device type. It casts act, so this
     * fragment must be hosted by DeviceEnterActivity.
     */
    private boolean isAudioDevice() {
        DeviceEnterActivity deviceEnterActivity = (DeviceEnterActivity) act;
        if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(deviceEnterActivity.mIStoreChannel.getDeviceType())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns Wi-Fi on if needed, then registers for scan-result broadcasts on the host activity;
     * each call adds the action to the shared filter again.
     */
    public void registerWifiReceiver() {
        openWifi();//如果没有打开，就打开wifi

        wifiFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        if (wifiReceiver == null) {
            wifiReceiver = new WifiReceiver();
        }

        getActivity().registerReceiver(wifiReceiver, wifiFilter);
    }

    /**
     * Unregisters whenever a receiver object exists; it pairs with the registration made in
     * initData.
     */
    public void unregisterWifiReceiver() {
        if (wifiReceiver != null) {
            getActivity().unregisterReceiver(wifiReceiver);
        }
    }

    /**
     * setWifiEnabled is called only when Wi-Fi is off, and its return value is ignored.
     */
    public void openWifi() {
        if (!mWifiManager.isWifiEnabled())//如果没有打开，就打开wifi
        {
            mWifiManager.setWifiEnabled(true);
        }
    }

    class WifiReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            //WIFI扫描结果的广播
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Each scan broadcast replaces listScanResult with the manager's current results;
                // a null result is logged as such.
                listScanResult = mWifiManager.getScanResults();
                L.i("lbin6666", listScanResult == null ? "扫描结束ScanResultList == null " : "扫描结束scanResultList size is:" + listScanResult.size());
                // Only a visible popup is refreshed; otherwise the results wait in listScanResult
                // until the popup is opened, which clears them and starts a new scan.
                if (mWifiPopupWindow != null && mWifiPopupWindow.isShowing()) {
                    mWifiPopupWindow.updateAdapter(listScanResult);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the receiver registration done in initData.
        unregisterWifiReceiver();
    }


    /**
     * Reads the connected SSID and strips double quotes, then writes it into the name field and
     * loads any remembered password. It enables Next only when the name is not blank and returns
     * the SSID it read.
     */
    public String getWIFISSID(Activity activity) { //这里得到的SSID也有可能是带双引号的
        String strResult = "unknown id";
        // The outer range contains only API 27 (O_MR1). There the SSID comes from the active
        // network's extra info, and if nothing is connected the 'unknown id' placeholder stays.
        // Every other API level reads WifiManager's connection info.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                ConnectivityManager manager = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    if (activeNetInfo.getExtraInfo() != null) {
                        strResult = activeNetInfo.getExtraInfo().replace("\"", "");
                    }
                }
            }
        } else {
            strResult = mWifiManager.getConnectionInfo().getSSID();
            strResult = strResult.replace("\"", "");
        }
        // If setting the text throws, a default text and hint are shown instead.
        try {
            mTvWifiName.setText(strResult);
        } catch (Exception e) {

            mTvWifiName.setText(R.string.index_item_default);
            mTvWifiName.setHint(R.string.device_enter_hint_name);
        }
        setWifiPassword();
        if (!TextUtils.isEmpty(mTvWifiName.getText().toString().trim())) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
        return strResult;
    }

    private void getWifiSSid() {
        // Every SSID read starts from the location permission check.
        methodRequiresPermission();
    }


    /**
     * Encodes a length as one character: 0 to 9 stay digits, and 10 and above add 87 to become
     * letters, so 10 gives 'a' (97), 12 gives 'c' and 35 gives 'z'.
     */
    private String stringLength(int length) {
        String strResult = "";
        if (length >= 10) {
            strResult = String.valueOf((char) (length + 87));
        } else {
            strResult = String.valueOf(length);
        }
        return strResult;
    }

    /**
     * Builds the pairing payload from the current name and password, turns it into sound data,
     * writes it to WAVE_NAME and then records the credentials. For example, SSID "Home" (4 bytes)
     * and password "12345678" (8 bytes) give "4Home812345678".
     */
    private void createWaveDataAndSaveToFile() {
        //获取WIFI  和密码
        String wifiInfo = mTvWifiName.getText().toString();
        String pfwdInfo = mEtPassword.getText().toString();

        try {
            // Lengths are counted in UTF-8 bytes, so a non-ASCII name such as "é" is counted as 2
            // even though it is one character.
            byte[] bytes = wifiInfo.getBytes("UTF-8"); //按UTF-8转byte数组
            byte[] pwdbyte = pfwdInfo.getBytes("UTF-8"); //按UTF-8转byte数组


            //配网数据格式 wifi名称长度+wifi名称+密码长度+密码
            String str = stringLength(bytes.length) + wifiInfo + stringLength(pwdbyte.length) + pfwdInfo;

            // String.getBytes() without a charset uses the platform default encoding.
            byte[] sendByte = str.getBytes();
            byte[] wavedata = StringConvertSoundUtils.getInstance().stringConvertSound(sendByte, sendByte.length);

            //判断wavedata是否为空
            if (wavedata == null || wavedata.length == 0) {
                // A null or empty sound result returns here, which also skips the credential
                // saving below.
                return;
            }

            //写入到文件中
            try {
                // Any earlier file is deleted and recreated before writing; write errors are only
                // printed.
                File configsoundfile = new File(F.getVideoFile(), WAVE_NAME);
                configsoundfile.delete();
                configsoundfile.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(configsoundfile);
                outputStream.write(wavedata, 0, wavedata.length);
                //确保数据全部写入 然后close
                outputStream.flush();
                outputStream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed, and the credentials below are still saved.
            e.printStackTrace();
        }


        // 记忆密码
        String ssid = mTvWifiName.getText().toString().trim();
        String wifipwd = mEtPassword.getText().toString();
        // For hotspot pairing, the trimmed SSID and password are kept in the activity's static
        // fields.
        if (2 == DeviceEnterActivity.mAddIPCDeviceType) {
            DeviceEnterActivity.mConnectWifi = ssid.trim();
            DeviceEnterActivity.mConnectWifipasswd = wifipwd.trim();
        }
        // Runs only when both SSID and password are non-empty. It saves the password under the
        // SSID key, or an empty string when remember is off. An empty password leaves any earlier
        // entry untouched.
        if (!TextUtil.isEmpty(wifipwd) && !TextUtil.isEmpty(ssid)) {
            if (img_remeber_password.isSelected()) {
                SharedPreferencesUtils.saveData(getActivity().getApplicationContext(), "dramerio_sharedpreference_wifiinfo", ssid.trim(), wifipwd);
            } else {
                SharedPreferencesUtils.saveData(getActivity().getApplicationContext(), "dramerio_sharedpreference_wifiinfo", ssid.trim(), "");
            }
        }

    }


    /**
     * Fills the password field with the value stored for the current SSID, or with the empty
     * default when none is stored; a blank SSID leaves the field as it is.
     */
    public void setWifiPassword() {
        String ssid = mTvWifiName.getText().toString().trim();
        if (!TextUtil.isEmpty(ssid)) {
            String res = (String) SharedPreferencesUtils.getData(getActivity().getApplicationContext(),
                    "dramerio_sharedpreference_wifiinfo", ssid, "");
            if (res != null) {
                mEtPassword.setText(res);
            }
        }
    }

    public void hideSoftInput() {
        DeviceEnterActivity deviceEnterActivity = (DeviceEnterActivity) act;
        // Uses the activity's shared InputMethodManager with the password field's window token.
        deviceEnterActivity.mInputMethodManager.hideSoftInputFromWindow(mEtPassword.getWindowToken(), 0);
    }

    /**
     * Picking a scan result fills the name and its remembered password, but unlike manual entry it
     * does not change the Next button's enabled state.
     */
    @Override
    public void onChooseWifiResult(ScanResult result) {
        mTvWifiName.setText(result.SSID);
        setWifiPassword();
    }


    //--------------------获取wifi信息前需要确认定位权限-----------------------//

    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * If both location permissions are held, the SSID is read now. Otherwise they are requested
     * with request code 110 and a rationale string, and the answer comes back through
     * onRequestPermissionsResult.
     */
    private void methodRequiresPermission() {

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            getWIFISSID(getActivity());
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.view_str_294), 110, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-runs the check; once both permissions are held it reads the SSID, otherwise it
        // requests them again.
        methodRequiresPermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a toast, and no SSID is read.
        Toast.makeText(getActivity(), R.string.view_str_295, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when both the GPS and network providers are disabled, so true means
     * location is switched off.
     */
    public boolean hasLocationService() {
        LocationManager locationManager =
                (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNEtWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        L.i("lbin6666", "openLocationService:isGps=" + isGps + ",isNEtWork=" + isNEtWork);
        if (!isGps && !isNEtWork) {
            return true;
        } else {
            return false;
        }
    }

    public void openLocationService() {

        // When location is off, shows the rationale and opens the system location settings;
        // onActivityResult rereads the SSID on return.
        if (hasLocationService()) {
            showContent(getActivity(), getString(R.string.view_str_294));
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_CURRENT_WIFI_SSID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK together with the settings request code triggers the SSID reread.
        if (Activity.RESULT_OK == resultCode && RequestCodeUtils.REQUEST_CODE_CURRENT_WIFI_SSID == requestCode) {
            getWIFISSID(getActivity());
        }
    }
}
