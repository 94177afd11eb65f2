/*
 * Collects a device serial number, checks it against a regular expression as the user types, and
 * on a tap sends it through a chain of server requests that usually ends by switching the host
 * DeviceEnterActivity to another fragment. State shared across fragments lives in static fields of
 * DeviceEnterActivity: mIStoreChannel carries the device type, SN, store id and alias, and
 * mAddIPCDeviceType tells the reset screen which mode to use. initData picks the pattern and
 * resets the input, and onHiddenChanged restores a saved SN when the fragment is shown again. A
 * click stores the SN, then either binds a beacon to a store (isHuidian, beacon type, input
 * button), or validates the SN and, depending on isAnyan, activates and share-checks the device or
 * fetches its functions to pick a network setup screen.
 */
package com.dramerio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.model.sharedevice.http.entity.ShareCheckDeviceEntity;
import com.dramerio.model.sharedevice.model.CShareDeviceManager;
import com.dramerio.model.sharedevice.model.interf.IShareCheckDeviceCallback;
import com.dramerio.model.store.http.bean.DeviceActivateEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDeviceCallback;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceFuncEntity;
import com.dramerio.model.thridpart.http.manager.huiting.HuitingManager;
import com.dramerio.model.thridpart.http.manager.huiting.entity.BluetoothBindStoreEntity;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.DeviceEnterActivity;

import java.util.regex.Pattern;

/**
 * The fragment is itself the click listener for all four action views and the text watcher for the
 * input, both registered in initListener.
 */
public class DeviceEnterInputSNFagment extends BaseFragment implements View.OnClickListener,TextWatcher {

    private EditText mEtInput;
    private TextView mBtnInput, tv_device_neteork_wifi, tv_device_neteork_line, tv_device_neteork_lan;

    /**
     * The pattern the whole input must match before any action view is enabled. It is set in
     * initData and swapped by updateEdCheck.
     */
    private Pattern mPattern;

    /**
     * Holds the last requestDeviceFunc result. It is read only inside that same success callback
     * to choose the Wi-Fi, wired or LAN route.
     */
    private DeviceFuncEntity.DeviceFuncData mDeviceFuncData;
    /**
     * Requires 16 to 20 ASCII letters or digits with nothing else, because matches() tests the
     * whole input: a 16-character "AB12CD34EF56GH78" passes, but 15 or 21 characters fail.
     */
    private static final String MACTH = "[A-Za-z0-9]{16,20}";
    /**
     * Requires exactly six digits, for beacon devices under isHuidian: "123456" passes, but
     * "12345" or "12345a" fail.
     */
    private static final String MACTH_BT = "[0-9]{6}";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_inputsn;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mEtInput = (EditText) v.findViewById(R.id.et_device_input_sn);
        mBtnInput = (TextView) v.findViewById(R.id.btn_device_input_sn);
        tv_device_neteork_wifi = (TextView) v.findViewById(R.id.tv_device_neteork_wifi);
        tv_device_neteork_line = (TextView) v.findViewById(R.id.tv_device_neteork_line);
        tv_device_neteork_lan = (TextView) v.findViewById(R.id.tv_device_neteork_lan);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The default pattern is compiled first so that builds where isHuidian is false still have
        // one, since updateEdCheck changes nothing there.
        mPattern = Pattern.compile(MACTH);
        mEtInput.setHint(R.string.view_str_52);
        // The pattern is settled before updateInput, because its setText calls fire onTextChanged,
        // which tests the text against mPattern.
        updateEdCheck();
        updateInput();
    }

    /**
     * Has an effect only under isHuidian. The beacon type gets the six-digit pattern and its hint,
     * and any other type resets to MACTH, so switching away from a beacon restores the long
     * format.
     */
    private void updateEdCheck(){
        if (OtherConfigUtils.getInstance().isHuidian(getActivity())) {
            if (DeviceEnterActivity.DEVICE_TYPE_BTBEACON.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType())) {
                mPattern = Pattern.compile(MACTH_BT);
                mEtInput.setHint(R.string.huiting_device_hint_number);
            } else {
                mPattern = Pattern.compile(MACTH);
                mEtInput.setHint(R.string.view_str_52);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. The device type may have changed while it
        // was hidden, so the pattern is chosen again before any prefill.
        if (!hidden) {
            initViewStatus();
        }
    }

    private void initViewStatus(){
        if (OtherConfigUtils.getInstance().isHuidian(getActivity())) {
            updateEdCheck();
            // Prefills only for audio or beacon types that already have a non-empty SN saved in
            // the channel.
            if ((DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType()) || DeviceEnterActivity.DEVICE_TYPE_BTBEACON.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType()))
                    && !TextUtils.isEmpty(DeviceEnterActivity.mIStoreChannel.getDeviceSN())) {
                // setText fires onTextChanged, which enables the views by pattern. The next lines
                // move the cursor to the end and force the input button on even if the saved SN
                // does not match.
                mEtInput.setText(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
                mEtInput.setSelection(DeviceEnterActivity.mIStoreChannel.getDeviceSN().length());
                mBtnInput.setEnabled(true);
            }
        }
    }

    /**
     * Casts act to DeviceEnterActivity and uses that activity's InputMethodManager, so the
     * fragment must be hosted by that activity.
     */
    public void hideSoftInput(){
        ((DeviceEnterActivity) act).mInputMethodManager.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
    }

    /**
     * Resets the screen for the current device type. The input is cleared and the buttons
     * disabled. isAnyan or NVR shows only the input button. Other types show the Wi-Fi and wired
     * options, except audio and beacon, which switch back to the input button and prefill any
     * saved SN.
     */
    public void updateInput() {
        // Clearing the text fires onTextChanged with an empty string, which matches neither
        // pattern and so also disables the LAN view, whose visibility this method never changes.
        mEtInput.setText("");
        mBtnInput.setEnabled(false);
        tv_device_neteork_wifi.setEnabled(false);
        tv_device_neteork_line.setEnabled(false);

        String iapType = DeviceEnterActivity.mIStoreChannel.getDeviceType();
        if (OtherConfigUtils.getInstance().isAnyan(getActivity()) || DeviceEnterActivity.DEVICE_TYPE_NVR.equals(iapType)) {
            mBtnInput.setVisibility(View.VISIBLE);
            tv_device_neteork_wifi.setVisibility(View.GONE);
            tv_device_neteork_line.setVisibility(View.GONE);
        }else{
            mBtnInput.setVisibility(View.GONE);
            tv_device_neteork_wifi.setVisibility(View.VISIBLE);
            tv_device_neteork_line.setVisibility(View.VISIBLE);

            if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType()) ||
                    DeviceEnterActivity.DEVICE_TYPE_BTBEACON.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType())) {
                tv_device_neteork_wifi.setVisibility(View.GONE);
                tv_device_neteork_line.setVisibility(View.GONE);
                mBtnInput.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(DeviceEnterActivity.mIStoreChannel.getDeviceSN())) {
                    mEtInput.setText(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
                    mEtInput.setSelection(DeviceEnterActivity.mIStoreChannel.getDeviceSN().length());
                    mBtnInput.setEnabled(true);
                }
            }
        }
        // Handler() binds to the calling thread's looper, so this must be called from the UI
        // thread. The keyboard request runs 50 ms later and reads getActivity() only at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, in which case no keyboard is requested.
                if (imm != null) {
                    imm.showSoftInput(mEtInput, 0);
                }
            }
        }, 50);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // All four action views share the one onClick, and click later tells them apart by view
        // id.
        mBtnInput.setOnClickListener(this);
        mEtInput.addTextChangedListener(this);

        tv_device_neteork_wifi.setOnClickListener(this);
        tv_device_neteork_line.setOnClickListener(this);
        tv_device_neteork_lan.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each view is enabled only while the whole current text matches mPattern, and null text
        // disables it. With MACTH, typing the 16th valid character enables all four, and typing a
        // 21st disables them again.
        mBtnInput.setEnabled(s == null ? false : mPattern.matcher(s).matches());
        tv_device_neteork_wifi.setEnabled(s == null ? false : mPattern.matcher(s).matches());
        tv_device_neteork_line.setEnabled(s == null ? false : mPattern.matcher(s).matches());
        tv_device_neteork_lan.setEnabled(s == null ? false : mPattern.matcher(s).matches());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(final View v) {
        // Every handled id runs the same click. The id is checked again inside click, and again in
        // its callbacks, to choose the request and the route.
        if (v.getId() == R.id.btn_device_input_sn ) {
            click(v);
        } else if (v.getId() == R.id.tv_device_neteork_wifi) {
            click(v);
        } else if (v.getId() == R.id.tv_device_neteork_line) {
            click(v);
        } else if (v.getId() == R.id.tv_device_neteork_lan) {
            click(v);
        }
    }

    private void click(final View v) {
        // The SN is read as typed, with no trimming, and saved to the shared channel before any
        // request, so the callbacks and later fragments read it from mIStoreChannel.
        String sn = mEtInput.getText().toString();
        DeviceEnterActivity.mIStoreChannel.setDeviceSN(sn);
        hideSoftInput();

        String iapType = DeviceEnterActivity.mIStoreChannel.getDeviceType();
        // The store-binding path is taken only under isHuidian, for the beacon type, and only from
        // the input button. The Wi-Fi, wired and LAN views fall through to the validation request
        // below.
        if (OtherConfigUtils.getInstance().isHuidian(getActivity())) {
            if (DeviceEnterActivity.DEVICE_TYPE_BTBEACON.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType()) ) {
                if (v.getId() == R.id.btn_device_input_sn) {
                    NameValueUtils nvu = new NameValueUtils();
                    // Sends the saved SN and the channel's store id as the request parameters sn
                    // and store_id.
                    nvu.put("sn",DeviceEnterActivity.mIStoreChannel.getDeviceSN());
                    nvu.put("store_id",DeviceEnterActivity.mIStoreChannel.getStoreId());
                    // The loading view shown here is hidden in both callbacks before anything else
                    // happens.
                    showViewStubLoading();
                    HuitingManager.getInstance().bluetoothBindStore(nvu, new BaseIF<BluetoothBindStoreEntity>() {
                        @Override
                        public void onSuccess(BluetoothBindStoreEntity response) {
                            hideViewStubLoading();
                            // replaceFragmentByDeviceType reads the type again, and for the beacon
                            // type it opens FRAGMENT_BIND_CAMERA.
                            replaceFragmentByDeviceType();
                        }

                        @Override
                        public void onFailed(VolleyEntity ve) {
                            // Once the fragment is detached, getActivity() returns null, so the
                            // failure is ignored rather than shown.
                            if (!isAdded()) {
                                return;
                            }
                            hideViewStubLoading();

                            // Starts with a general bind error. A known server code in ve swaps in
                            // a more specific message, while a null ve or any other code keeps the
                            // general one.
                            int show = R.string.huiting_device_bind_store_error;
                            if (ve != null) {
                                if ("5100000".equals(ve.getCode())) {
                                    show = R.string.huiting_device_bind_camera_error_0;
                                } else if ("5100001".equals(ve.getCode())) {
                                    show = R.string.huiting_device_bind_camera_error_1;
                                } else if ("5100003".equals(ve.getCode())) {
                                    show = R.string.huiting_device_bind_camera_error_3;
                                } else if ("5100004".equals(ve.getCode())) {
                                    show = R.string.huiting_device_bind_camera_error_04;
                                } else if ("105100014".equals(ve.getCode())) {
                                    show = R.string.huiting_device_bind_camera_error_14;
                                }
                            }
                            Toast.makeText(getActivity(), show, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Returning here stops the validation request below from also running for this
                    // click.
                    return;
                }
            }
        }

        // Asks the server to validate the SN for the current device type. Any failure shows one
        // fixed toast and the content of ve is not used.
        CStoreManager.getInstance().requestDeviceVaild(sn,iapType, new IStoreDeviceCallback<Void>() {

            @Override
            public void onStoreDeviceSuccess(Void data) {
                // isAnyan builds skip the function lookup and go through activation and the share
                // check.
                if (OtherConfigUtils.getInstance().isAnyan(getActivity())) {
                    requestDeviceAutoId();
                }else{
                    NameValueUtils nvu = new NameValueUtils();
                    nvu.put("device_id", DeviceEnterActivity.mIStoreChannel.getDeviceSN());
                    // The device functions are looked up with the SN sent as device_id.
                    DeviceManager.getInstance().requestDeviceFunc(nvu, new BaseIF<DeviceFuncEntity>() {

                        @Override
                        public void onSuccess(DeviceFuncEntity response) {
                            // An empty response clears mDeviceFuncData, so data from an earlier
                            // click cannot decide the route.
                            mDeviceFuncData = (response != null) ? response.data : null;
                            // The input button routes only by the selected device type and does
                            // not use the returned functions.
                            if (v.getId() == R.id.btn_device_input_sn) {
                                replaceFragmentByDeviceType();
                            } else if (v.getId() == R.id.tv_device_neteork_wifi) {
                                // Wi-Fi setup needs device type "3" with function "24". It opens
                                // FRAGMENT_RESET in mode 1.
                                if (mDeviceFuncData != null &&
                                        DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id) &&
                                        mDeviceFuncData.device_function != null &&
                                        mDeviceFuncData.device_function.contains(DeviceEnterActivity.DEVICE_FUNCTION_WAVE)) {
                                    DeviceEnterActivity.mAddIPCDeviceType = 1;
                                    ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
                                }else{
                                    showContent(getActivity(), R.string.view_devcie_str02);
                                }
                            } else if (v.getId() == R.id.tv_device_neteork_line) {
                                // The wired route checks only the reported device type and needs
                                // no function flag.
                                if (mDeviceFuncData != null &&
                                        DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id)) {
                                    ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETLINE);
                                } else {
                                    showContent(getActivity(), R.string.view_devcie_str01);
                                }
                            } else if (v.getId() == R.id.tv_device_neteork_lan) {
                                // LAN setup needs device type "3" with function "25". It shares
                                // FRAGMENT_RESET with Wi-Fi but uses mode 2.
                                if (mDeviceFuncData != null &&
                                        DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id) &&
                                        mDeviceFuncData.device_function != null && mDeviceFuncData.device_function.contains(DeviceEnterActivity.DEVICE_FUNCTION_AP)) {
                                    DeviceEnterActivity.mAddIPCDeviceType = 2;
                                    ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
                                } else {
                                    showContent(getActivity(), R.string.view_devcie_str03);
                                }
                            }
                        }

                        // A failed function lookup does nothing. No message is shown and no
                        // loading view is open on this path.
                        @Override
                        public void onFailed(VolleyEntity ve) {

                        }
                    });
                }
            }

            @Override
            public void onStoreDeviceFailed(VolleyEntity ve) {
                // Uses act instead of getActivity(), and runs even when ve is null.
                Toast.makeText(act, R.string.device_check_sn_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Routes by device type: 3 to FRAGMENT_NETWORK, 2 to FRAGMENT_NETLINE, 7 to FRAGMENT_RESET, 8
     * to FRAGMENT_BIND_CAMERA. Any other type leaves the screen unchanged.
     */
    private void replaceFragmentByDeviceType(){
        // The type is read from the shared channel when this runs, not taken from when the click
        // happened.
        final String iapType = DeviceEnterActivity.mIStoreChannel.getDeviceType();
        if (DeviceEnterActivity.DEVICE_TYPE_IPC.equals(iapType)){
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETWORK);
        } else if (DeviceEnterActivity.DEVICE_TYPE_NVR.equals(iapType)){
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETLINE);
        } else if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(iapType)) {
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_RESET);
        } else if (DeviceEnterActivity.DEVICE_TYPE_BTBEACON.equals(iapType)) {
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_BIND_CAMERA);
        }
    }

    /**
     * Activates the saved SN and stores the returned device id as the channel's auto id. That id
     * then goes to the share check, whose callback chooses the next fragment.
     */
    private void requestDeviceAutoId(){
        CStoreManager.getInstance().requestDeviceActivite(DeviceEnterActivity.mIStoreChannel.getDeviceSN(),new IStoreDeviceCallback<DeviceActivateEntity.DeviceActivate>() {

            @Override
            public void onStoreDeviceSuccess(DeviceActivateEntity.DeviceActivate data) {
                final String deviceId = data.getDevice_id();
                DeviceEnterActivity.mIStoreChannel.setDeviceAutoId(deviceId);
                CShareDeviceManager.getInstance().requestShareCheckDevice(deviceId, new ShareCheckDeviceCallBack());
            }

            @Override
            public void onStoreDeviceFailed(VolleyEntity ve) {
                // A failed activation only shows a message and leaves the current fragment in
                // place.
                showContent(getActivity(), R.string.view_str_264);
            }
        });
    }

    /**
     * A device that passes the share check takes its alias and opens FRAGMENT_ADD_sharedevice.
     * On failure it falls back to the type-based route.
     */
    private class ShareCheckDeviceCallBack implements IShareCheckDeviceCallback<ShareCheckDeviceEntity.ShareCheckDevice> {

        @Override
        public void onShareCheckDeviceSuccess(ShareCheckDeviceEntity.ShareCheckDevice data) {
            DeviceEnterActivity.mIStoreChannel.setAlias(data.getAlias());
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_ADD_sharedevice);
        }

        @Override
        public void onShareCheckDeviceFailed(VolleyEntity ve) {
            // If the share check fails, the flow still goes on with the same type-based route the
            // input button uses.
            replaceFragmentByDeviceType();
        }
    }
}
