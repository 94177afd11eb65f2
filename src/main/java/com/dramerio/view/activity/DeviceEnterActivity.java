/*
 * Runs a multi-step device entry flow in one activity by swapping fragments inside a single frame
 * layout and keeping the title bar in step with the step shown. Launch extras fill the static
 * channel object and pick the first step: the camera-binding screen, a server query of the
 * device's functions that chooses a connection screen, or the device-type chooser. Every step is
 * entered through replaceFragment, which hides the current fragment, creates or re-shows the
 * target, records it in mFragmentCurrent and sets the title. onKeyBackToFragment reads
 * mFragmentCurrent plus the mIsScanOrInput and mIsWifiOrLine flags to choose the step before. The
 * static fields outlive an instance and are overwritten on each onCreate.
 */
package com.dramerio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceFuncEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.dialog.WifiMenuPopWindow;
import com.dramerio.view.fragment.DeviceEnterAliasFragment;
import com.dramerio.view.fragment.DeviceEnterBTUnbindLogFragment;
import com.dramerio.view.fragment.DeviceEnterBindCameraFragment;
import com.dramerio.view.fragment.DeviceEnterBindPhoneFragment;
import com.dramerio.view.fragment.DeviceEnterDeviceFagment;
import com.dramerio.view.fragment.DeviceEnterDeviceNewFagment;
import com.dramerio.view.fragment.DeviceEnterInputSNFagment;
import com.dramerio.view.fragment.DeviceEnterNetJoinFragment;
import com.dramerio.view.fragment.DeviceEnterNetLineFragment;
import com.dramerio.view.fragment.DeviceEnterNetNearFragment;
import com.dramerio.view.fragment.DeviceEnterNetWaveFragment;
import com.dramerio.view.fragment.DeviceEnterNetWifiFragment;
import com.dramerio.view.fragment.DeviceEnterNetworkFragment;
import com.dramerio.view.fragment.DeviceEnterResetFragment;
import com.dramerio.view.fragment.DeviceEnterScanningFagment;
import com.dramerio.view.fragment.DeviceShareDeviceAddFragment;
import com.dramerio.view.fragment.device.DeviceEnterConnectTypeFragment;
import com.dramerio.view.fragment.device.DeviceEnterNetConnectFragment;
import com.dramerio.view.utils.IntentAction;

/**
 * Also serves as the click listener for the back icon, right icon and right text that
 * registListener wires up.
 */
public class DeviceEnterActivity extends BaseViewStubActivity implements View.OnClickListener {
    public static final String TAG = "DeviceEnterActivity";
    /**
     * Device type codes kept as strings and compared with equals against the type in
     * mIStoreChannel and against device_type_id from the function query.
     */
    public static final String DEVICE_TYPE_DVR = "1";
    public static final String DEVICE_TYPE_NVR = "2";
    public static final String DEVICE_TYPE_IPC = "3";
    public static final String DEVICE_TYPE_PHONE = "4";
    public static final String DEVICE_TYPE_AUDIO = "7";
    public static final String DEVICE_TYPE_BTBEACON = "8";
    /**
     * Function codes searched for in device_function of the query response. An IPC that has both
     * goes to the connect-type choice, and an IPC with only one of them goes to the reset step.
     */
    public static final String DEVICE_FUNCTION_WAVE = "24";
    public static final String DEVICE_FUNCTION_AP = "25";

    /**
     * Step keys for replaceFragment. Any value outside 1 to 17 falls to its default branch.
     */
    public static final int FRAGMENT_DEVICE = 1;
    public static final int FRAGMENT_SCANNING = 2;
    public static final int FRAGMENT_INPUTSN = 3;
    public static final int FRAGMENT_NETWORK = 4;
    public static final int FRAGMENT_NETWIFI = 5;
    public static final int FRAGMENT_NETLINE = 6;
    public static final int FRAGMENT_NETJOIN = 7;
    public static final int FRAGMENT_NETNEAR = 8;
    public static final int FRAGMENT_NETWAVE = 9;
    public static final int FRAGMENT_ALIAS = 10;
    public static final int FRAGMENT_RESET = 11;
    public static final int FRAGMENT_ADD_sharedevice = 12;
    public static final int FRAGMENT_BIND_PHONE = 13;
    public static final int FRAGMENT_BIND_CAMERA = 14;
    public static final int FRAGMENT_UNBIND_LOG = 15;
    public static final int FRAGMENT_NETCONNECT = 16;
    public static final int FRAGMENT_CONECTTYPE = 17;

    /**
     * Each step fragment is created on first use and then kept, so going back to a step re-shows
     * the same instance with its state instead of building a new one.
     */
    private BaseFragment mFragmentDevice;//选择设备类型
    private BaseFragment mFragmentScanning;//扫一扫
    private BaseFragment mFragmentInputSN;//输入sn
    private BaseFragment mFragmentNetwork;//网络配置
    private BaseFragment mFragmentNetWifi;//wifi加入
    private BaseFragment mFragmentNetLine;//网线接入
    private BaseFragment mFragmentNetJoin;//网络连接
    private BaseFragment mFragmentNetNear;//靠近输入码
    private BaseFragment mFragmentNetWave;//声波配网
    private BaseFragment mFragmentAlias; //设备备注
    private BaseFragment mFragmentReset; //重置准备
    private BaseFragment mFragmentAddShareDevice; //添加分享设备


    private BaseFragment mFragmentBindPhone;//绑定手机直播
    private BaseFragment mDeviceEnterBindCamera;//绑定摄像头
    private BaseFragment mDeviceEnterBTUnbindLog;//解绑日志
    private BaseFragment mFragmentConnectAp;
    /**
     * Fragment shown now. It is null until the first replaceFragment that shows one, and it is the
     * only thing back navigation looks at.
     */
    private BaseFragment mFragmentCurrent;
    private BaseFragment mFragmentConnectType;

    public InputMethodManager mInputMethodManager;
    /**
     * True after the scanning step and false after the serial input step. Back navigation uses it
     * to return to whichever of the two the user came through.
     */
    private boolean mIsScanOrInput = true;
    /**
     * True after the wifi step and false after the wired step. It picks the right icon's
     * visibility on the join step and the target of back from that step.
     */
    public boolean mIsWifiOrLine = true;
    private RelativeLayout rel_title;
    private ImageView mIvBack;
    private ImageView mIvRight;
    private TextView mTVRight;
    private TextView mTvTitle;
    /**
     * Taken from the device_wifi extra. When true the flow starts with the function query, the
     * right menu icon stays hidden for IPC, and back from the reset step ends the activity.
     */
    private boolean mHasReset = false;//isDeviceWifi
    private boolean mChangeDevice = false;
    private DeviceFuncEntity.DeviceFuncData mDeviceFuncData;

    /**
     * Static, so one value is shared across instances. Both onCreate and resetValues clear it.
     */
    public static String mDeviceWifihot = "";
    /**
     * Set to 1 or 2 only by requestDeviceFunc. It is read back when leaving the join step.
     */
    public static int mAddIPCDeviceType = 0;//0默认 1声波 2ap

    /**
     * Created on the first click of the right icon and reused after that.
     */
    WifiMenuPopWindow mWifiMenuPopWindow;

    /**
     * Static store, serial and type that live beyond this instance. onCreate overwrites all three
     * from the launch extras, and getStringExtra gives null for any extra that is absent.
     */
    public static IStoreChannel mIStoreChannel = new IStoreChannel();

    /**
     * resetValues replaces this starting value on every onCreate, so this literal only holds
     * before the first activity is created.
     */
    public static String mConnectWifi = "Dramerio Home";
    public static String mConnectWifipasswd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceWifihot = "";
        setContentView(R.layout.activity_device_enter);
        mHasReset = getIntent().getBooleanExtra("device_wifi", false);
        mChangeDevice = getIntent().getBooleanExtra("key_change_device", false);
        mIStoreChannel.setStoreId(getIntent().getStringExtra("store_id"));
        mIStoreChannel.setDeviceSN(getIntent().getStringExtra("device_sn"));
        mIStoreChannel.setDeviceType(getIntent().getStringExtra("device_type"));
        mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Views must be looked up before registListener attaches listeners and before any
        // replaceFragment touches the title bar.
        initViews();
        registListener();
        // Statics are reset before the first step is chosen, so values left by an earlier instance
        // do not steer this flow.
        resetValues();
        // Change-device mode is checked before mHasReset. In the mHasReset case nothing is shown
        // until requestDeviceFunc answers.
        if (mChangeDevice) {
            replaceFragment(FRAGMENT_BIND_CAMERA);
        } else if (mHasReset) {
            requestDeviceFunc();
        } else {
            // Here mHasReset is already false, so the expression yields FRAGMENT_DEVICE.
            replaceFragment(mHasReset ? FRAGMENT_RESET : FRAGMENT_DEVICE);
        }
    }

    /**
     * Returns the four static flow values to their start state. mIStoreChannel is not touched here
     * and is filled by onCreate instead.
     */
    private void resetValues() {
        mAddIPCDeviceType = 0;
        mDeviceWifihot = "";
        mConnectWifi = "Huidian";
        mConnectWifipasswd = "";
    }


    private void initViews() {
        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        mIvBack = (ImageView) findViewById(R.id.iv_device_enter_back);
        mTvTitle = (TextView) findViewById(R.id.tv_device_enter_title);
        mIvRight = (ImageView) findViewById(R.id.iv_device_enter_right);
        mTVRight = (TextView) findViewById(R.id.iv_device_enter_right_tv);
    }

    private void registListener() {
        mIvBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mTVRight.setOnClickListener(this);
    }

    /**
     * Two-argument form used by every step that keeps the right text control hidden.
     */
    public void showTitleBarStyle(int title, int contentRight) {
        showTitleBarStyle(title, contentRight, View.GONE);
    }

    /**
     * Applies the title and both visibilities, then narrows a visible right icon. It stays visible
     * only for device type 3 (IPC) when mHasReset is false. For example, an NVR (type 2) asking
     * for VISIBLE ends with the icon GONE, and a contentRight of GONE is never changed.
     */
    private void showTitleBarStyle(int title, int contentRight, int contentRighttv) {
        mTvTitle.setText(title);
        mIvRight.setVisibility(contentRight);
        mTVRight.setVisibility(contentRighttv);
        if (contentRight == View.VISIBLE) {
            if (DEVICE_TYPE_IPC.equals(mIStoreChannel.getDeviceType())) {
                if (ismHasReset()) {
                    mIvRight.setVisibility(View.GONE);
                } else {
                    mIvRight.setVisibility(View.VISIBLE);
                }
            } else {
                mIvRight.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hides the menu icon after showTitleBarStyle may have shown it.
     */
    public void hideRightTv() {
        mIvRight.setVisibility(View.GONE);
    }

    public boolean ismHasReset() {
        return mHasReset;
    }


    /**
     * Asks the server which functions the device supports, sending its serial from mIStoreChannel
     * as device_id, and chooses the first step from the answer.
     */
    private void requestDeviceFunc() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_id", mIStoreChannel.getDeviceSN());
        DeviceManager.getInstance().requestDeviceFunc(nameValueUtils, new BaseIF<DeviceFuncEntity>() {
            @Override
            public void onSuccess(DeviceFuncEntity response) {
                // A null response or null data keeps any earlier mDeviceFuncData instead of
                // clearing it.
                if (null != response) {
                    if (null != response.data) {
                        mDeviceFuncData = response.data;
                    }
                }
                // Branches are tried in order. Wave plus AP goes to the connect-type choice with
                // mAddIPCDeviceType left at 0. If no branch matches, for example for a non-IPC
                // type, no fragment is shown and mFragmentCurrent stays null.
                if (null != mDeviceFuncData && DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id)
                        && null != mDeviceFuncData.device_function && mDeviceFuncData.device_function.contains(DEVICE_FUNCTION_WAVE)
                        && mDeviceFuncData.device_function.contains(DEVICE_FUNCTION_AP)) {
                    replaceFragment(FRAGMENT_CONECTTYPE);
                } else if (null != mDeviceFuncData && DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id)
                        && null != mDeviceFuncData.device_function && mDeviceFuncData.device_function.contains(DEVICE_FUNCTION_WAVE)) {
                    // Wave only: mode 1, then the reset step.
                    mAddIPCDeviceType = 1;
                    replaceFragment(FRAGMENT_RESET);
                } else if (null != mDeviceFuncData && DEVICE_TYPE_IPC.equals(mDeviceFuncData.device_type_id)
                        && null != mDeviceFuncData.device_function && mDeviceFuncData.device_function.contains(DEVICE_FUNCTION_AP)) {
                    // AP only: mode 2, then the reset step.
                    mAddIPCDeviceType = 2;
                    replaceFragment(FRAGMENT_RESET);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Any failure of the query closes the activity, because on this path no step has
                // been shown yet.
                DeviceEnterActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_device_enter_back) {
            // The back icon behaves exactly like the hardware back key.
            onKeyBackToFragment();
        } else if (id == R.id.iv_device_enter_right) {
            if (null == mWifiMenuPopWindow) {
                mWifiMenuPopWindow = new WifiMenuPopWindow(this);
            }
            // The callback is registered again on every click. Its methods read mFragmentCurrent
            // when a menu item fires, not when the callback is registered.
            mWifiMenuPopWindow.setMcallBackListener(new WifiMenuPopWindow.CallBacklistener() {
                @Override
                public void restart() {
                    // When the join step is current, unbind2 is called on it before it is hidden.
                    if (mFragmentCurrent instanceof DeviceEnterNetJoinFragment) {
                        ((DeviceEnterNetJoinFragment) mFragmentCurrent).unbind2();
                    }
                    replaceFragment(FRAGMENT_SCANNING);
                }

                @Override
                public void goNetLine() {
                    if (mFragmentCurrent instanceof DeviceEnterNetJoinFragment) {
                        ((DeviceEnterNetJoinFragment) mFragmentCurrent).unbind2();
                    }
                    replaceFragment(FRAGMENT_NETLINE);
                }

                @Override
                public void cancel() {
                }
            });
            // A second click while the menu is open closes it. ismHasReset is passed through to
            // the popup.
            if (!mWifiMenuPopWindow.isShowing()) {
                mWifiMenuPopWindow.showPopupWindow(v, ismHasReset());
            } else {
                mWifiMenuPopWindow.dismiss();
            }
        } else if (id == R.id.iv_device_enter_right_tv) {
            // The right text only acts on the bind-camera step, and that is the only step that
            // makes it visible.
            if (mFragmentCurrent instanceof DeviceEnterBindCameraFragment) {
                replaceFragment(FRAGMENT_UNBIND_LOG);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back so the system never finishes the activity directly. onKeyBackToFragment
        // chooses between the previous step and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBackToFragment();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Maps the current fragment to its previous step with instanceof tests. A null
     * mFragmentCurrent, as while requestDeviceFunc is pending, matches no branch, so back does
     * nothing then.
     */
    public void onKeyBackToFragment() {
        if (mFragmentCurrent instanceof DeviceEnterDeviceFagment || mFragmentCurrent instanceof DeviceEnterDeviceNewFagment) {
            // In change-device mode the type is cleared and the flow returns to bind camera
            // instead of finishing.
            if (mChangeDevice) {
                mIStoreChannel.setDeviceType("");
                replaceFragment(FRAGMENT_BIND_CAMERA);
            } else {
                this.finish();
            }
        } else if (mFragmentCurrent instanceof DeviceEnterScanningFagment) {
            replaceFragment(FRAGMENT_DEVICE);
        } else if (mFragmentCurrent instanceof DeviceEnterInputSNFagment) {
            replaceFragment(FRAGMENT_SCANNING);
        } else if (mFragmentCurrent instanceof DeviceEnterNetworkFragment) {
            // For example, a user who typed the serial (mIsScanOrInput false) returns to the input
            // step rather than the scanner.
            replaceFragment(mIsScanOrInput ? FRAGMENT_SCANNING : FRAGMENT_INPUTSN);
        } else if (mFragmentCurrent instanceof DeviceEnterNetLineFragment) {
            // Only IPC and NVR have a previous step here. For any other type, back on the wired
            // step does nothing.
            if (DEVICE_TYPE_IPC.equals(mIStoreChannel.getDeviceType())) {
                replaceFragment(mIsScanOrInput ? FRAGMENT_NETWORK : FRAGMENT_INPUTSN);
            } else if (DEVICE_TYPE_NVR.equals(mIStoreChannel.getDeviceType())) {
                replaceFragment(mIsScanOrInput ? FRAGMENT_SCANNING : FRAGMENT_INPUTSN);
            }
        } else if (mFragmentCurrent instanceof DeviceEnterResetFragment) {
            // When started with the device_wifi extra, reset is the first step, so back ends the
            // activity.
            if (mHasReset) {
                this.finish();
            } else {
                replaceFragment(mIsScanOrInput ? FRAGMENT_NETWORK : FRAGMENT_INPUTSN);
            }
        } else if (mFragmentCurrent instanceof DeviceEnterNetWifiFragment) {
            replaceFragment(FRAGMENT_RESET);
        } else if (mFragmentCurrent instanceof DeviceEnterNetNearFragment) {
            replaceFragment(FRAGMENT_NETWIFI);
        } else if (mFragmentCurrent instanceof DeviceEnterNetWaveFragment) {
            // Audio devices skip the near step and go straight back to wifi.
            if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                replaceFragment(FRAGMENT_NETWIFI);
            } else {
                replaceFragment(FRAGMENT_NETNEAR);
            }

        } else if (mFragmentCurrent instanceof DeviceEnterNetJoinFragment) {
            ((DeviceEnterNetJoinFragment) mFragmentCurrent).removeEmptyMessage();
            // removeEmptyMessage is called on the join fragment first. AP mode (2) reached the
            // join step from wifi, and otherwise mIsWifiOrLine tells whether it came through the
            // wave step or the wired step.
            if (2 == mAddIPCDeviceType) {
                replaceFragment(FRAGMENT_NETWIFI);
            } else {
                replaceFragment(mIsWifiOrLine ? FRAGMENT_NETWAVE : FRAGMENT_NETLINE);
            }

        } else if (mFragmentCurrent instanceof DeviceEnterAliasFragment) {
            this.finish();
        } else if (mFragmentCurrent instanceof DeviceShareDeviceAddFragment) {
            replaceFragment(mIsScanOrInput ? FRAGMENT_SCANNING : FRAGMENT_INPUTSN);
        } else if (mFragmentCurrent instanceof DeviceEnterBindPhoneFragment) {
            replaceFragment(FRAGMENT_DEVICE);
        } else if (mFragmentCurrent instanceof DeviceEnterBindCameraFragment) {
            // A beacon reached binding through serial input, so back returns there. Other types
            // close the activity.
            if (DEVICE_TYPE_BTBEACON.equals(mIStoreChannel.getDeviceType())) {
                replaceFragment(FRAGMENT_INPUTSN);
            } else {
                this.finish();
            }
        } else if (mFragmentCurrent instanceof DeviceEnterBTUnbindLogFragment) {
            replaceFragment(FRAGMENT_BIND_CAMERA);
        } else if (mFragmentCurrent instanceof DeviceEnterConnectTypeFragment) {
            this.finish();
        } else if (mFragmentCurrent instanceof DeviceEnterNetConnectFragment) {
            replaceFragment(FRAGMENT_NETWIFI);
        }
    }

    /**
     * Only the serial and wifi steps are asked to drop the keyboard before they are hidden.
     */
    private void hideSoftInputForWindow() {
        if (mFragmentCurrent instanceof DeviceEnterInputSNFagment) {
            ((DeviceEnterInputSNFagment) mFragmentCurrent).hideSoftInput();
        } else if (mFragmentCurrent instanceof DeviceEnterNetWifiFragment) {
            ((DeviceEnterNetWifiFragment) mFragmentCurrent).hideSoftInput();
        } else if (mFragmentCurrent instanceof DeviceEnterAliasFragment) {
        }
    }

    /**
     * Every step lives in the frame fl_device_enter_lauout. Targets are hidden and shown rather
     * than replaced, so several fragments stay added at once, and all changes go into one
     * transaction.
     */
    public void replaceFragment(int fragmentType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        //调用事物的开启方法
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Phone binding opens another activity, so the current fragment stays shown and remains
        // mFragmentCurrent.
        if (null != mFragmentCurrent && FRAGMENT_BIND_PHONE != fragmentType) {
            hideSoftInputForWindow();
            fragmentTransaction.hide(mFragmentCurrent);
        }
        // Scanning manages the title bar itself. On first add it receives rel_title, and on reshow
        // the bar is hidden below. Every other step shows the bar and sets the light background.
        if (FRAGMENT_SCANNING != fragmentType) {
            rel_title.setVisibility(View.VISIBLE);
            setLayoutBackgroudColor(R.color.textcolorfafafa);
        }

        switch (fragmentType) {
            case FRAGMENT_DEVICE:
                //将内容区域的布局替换成第一个Fragment
                if (mFragmentDevice == null) {
                    // The chooser is built as DeviceEnterDeviceNewFagment, while back navigation
                    // accepts either chooser class.
                    mFragmentDevice = new DeviceEnterDeviceNewFagment();
                    //将fragment放入到帧布局里面
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentDevice);
                } else {
                    fragmentTransaction.show(mFragmentDevice);
                }
                mFragmentCurrent = mFragmentDevice;
                showTitleBarStyle(R.string.device_enter_store_title, View.GONE);
                break;

            case FRAGMENT_SCANNING:
                mIsScanOrInput = true;
                if (mFragmentScanning == null) {
                    //将fragment放入到帧布局里面
                    mFragmentScanning = new DeviceEnterScanningFagment(rel_title);
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentScanning);
                } else {
                    // On reshow, updateScanning is called so the step refreshes, and the title bar
                    // is hidden.
                    fragmentTransaction.show(mFragmentScanning);
                    ((DeviceEnterScanningFagment) mFragmentScanning).updateScanning();
                    rel_title.setVisibility(View.GONE);
                }
                mFragmentCurrent = mFragmentScanning;
                setLayoutBackgroudColor(R.color.transparent);
                break;
            case FRAGMENT_INPUTSN:
                mIsScanOrInput = false;
                if (mFragmentInputSN == null) {
                    mFragmentInputSN = new DeviceEnterInputSNFagment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentInputSN);
                } else {
                    fragmentTransaction.show(mFragmentInputSN);
                    ((DeviceEnterInputSNFagment) mFragmentInputSN).updateInput();
                }
                mFragmentCurrent = mFragmentInputSN;
                // The title depends on device type. Any other type keeps the title the previous
                // step set.
                if (DEVICE_TYPE_IPC.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.device_scan_1_ipc, View.GONE);
                } else if (DEVICE_TYPE_NVR.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.device_scan_1_nvr, View.GONE);
                } else if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_device_scan_1_audio, View.GONE);
                } else if (DEVICE_TYPE_BTBEACON.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_device_scan_1_btbeacon, View.GONE);
                }
                break;
            case FRAGMENT_NETWORK:
                if (mFragmentNetwork == null) {
                    mFragmentNetwork = new DeviceEnterNetworkFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentNetwork);
                } else {
                    fragmentTransaction.show(mFragmentNetwork);
                    ((DeviceEnterNetworkFragment) mFragmentNetwork).updateData();
                }
                mFragmentCurrent = mFragmentNetwork;
                showTitleBarStyle(R.string.device_scan_step_2, View.VISIBLE);
                break;
            case FRAGMENT_NETWIFI:
                // Records the wifi path for the join step's icon and for back from join.
                mIsWifiOrLine = true;
                if (mFragmentNetWifi == null) {
                    mFragmentNetWifi = new DeviceEnterNetWifiFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentNetWifi);
                } else {
                    fragmentTransaction.show(mFragmentNetWifi);
                }
                mFragmentCurrent = mFragmentNetWifi;
                if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_str_device_entry_step_3, View.VISIBLE);
                } else {
                    showTitleBarStyle(R.string.device_scan_step_2, View.VISIBLE);
                }
                break;
            case FRAGMENT_NETLINE:
                // Records the wired path, so back from the join step returns here.
                mIsWifiOrLine = false;
                if (mFragmentNetLine == null) {
                    mFragmentNetLine = new DeviceEnterNetLineFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentNetLine);
                } else {
                    fragmentTransaction.show(mFragmentNetLine);
                    ((DeviceEnterNetLineFragment) mFragmentNetLine).updateView();
                }
                mFragmentCurrent = mFragmentNetLine;
                showTitleBarStyle(R.string.device_scan_step_2, View.GONE);
                break;
            case FRAGMENT_NETJOIN:
                if (mFragmentNetJoin == null) {
                    mFragmentNetJoin = new DeviceEnterNetJoinFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentNetJoin);
                } else {
                    // On reshow, sendEmptyMessage is called. It is the counterpart of the
                    // removeEmptyMessage called when back leaves this step.
                    fragmentTransaction.show(mFragmentNetJoin);
                    ((DeviceEnterNetJoinFragment) mFragmentNetJoin).sendEmptyMessage();
                }
                mFragmentCurrent = mFragmentNetJoin;
                if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_str_device_entry_step_5, View.GONE);
                } else {
                    // The menu icon is offered only on the wifi path. It is still subject to the
                    // IPC and mHasReset check in showTitleBarStyle.
                    showTitleBarStyle(R.string.device_scan_step_2, mIsWifiOrLine ? View.VISIBLE : View.GONE);
                }
                break;
            case FRAGMENT_NETNEAR:
                if (mFragmentNetNear == null) {
                    mFragmentNetNear = new DeviceEnterNetNearFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentNetNear);
                } else {
                    fragmentTransaction.show(mFragmentNetNear);
                }
                mFragmentCurrent = mFragmentNetNear;
                showTitleBarStyle(R.string.device_scan_step_2, View.VISIBLE);
                break;
            case FRAGMENT_NETWAVE:
                if (mFragmentNetWave == null) {
                    mFragmentNetWave = new DeviceEnterNetWaveFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentNetWave);
                } else {
                    fragmentTransaction.show(mFragmentNetWave);
                    ((DeviceEnterNetWaveFragment) mFragmentNetWave).changedWaveView();
                }
                mFragmentCurrent = mFragmentNetWave;
                if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_str_device_entry_step_4, View.VISIBLE);
                } else {
                    showTitleBarStyle(R.string.device_scan_step_2, View.VISIBLE);
                }
                break;
            case FRAGMENT_ALIAS:
                if (mFragmentAlias == null) {
                    mFragmentAlias = new DeviceEnterAliasFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentAlias);
                } else {
                    fragmentTransaction.show(mFragmentAlias);
                }
                mFragmentCurrent = mFragmentAlias;
                if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_str_device_scan_step_6, View.GONE);
                } else {
                    showTitleBarStyle(R.string.device_scan_step_3, View.GONE);
                }
                break;
            case FRAGMENT_RESET:
                if (mFragmentReset == null) {
                    mFragmentReset = new DeviceEnterResetFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentReset);
                } else {
                    fragmentTransaction.show(mFragmentReset);
                }
                mFragmentCurrent = mFragmentReset;
                if (DEVICE_TYPE_AUDIO.equals(mIStoreChannel.getDeviceType())) {
                    showTitleBarStyle(R.string.huiting_str_device_entry_step_2, View.VISIBLE);
                } else {
                    showTitleBarStyle(R.string.device_scan_step_2, View.VISIBLE);
                }
                break;
            case FRAGMENT_ADD_sharedevice:
                if (mFragmentAddShareDevice == null) {
                    mFragmentAddShareDevice = new DeviceShareDeviceAddFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentAddShareDevice);
                } else {
                    fragmentTransaction.show(mFragmentAddShareDevice);
                    ((DeviceShareDeviceAddFragment) mFragmentAddShareDevice).setSnAndAlias();
                }
                mFragmentCurrent = mFragmentAddShareDevice;
                showTitleBarStyle(R.string.anyan9, View.GONE);
                break;
            case FRAGMENT_NETCONNECT:
                if (mFragmentConnectAp == null) {
                    mFragmentConnectAp = new DeviceEnterNetConnectFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentConnectAp);
                } else {
                    fragmentTransaction.show(mFragmentConnectAp);
                    ((DeviceEnterNetConnectFragment) mFragmentConnectAp).updateData();
                }
                mFragmentCurrent = mFragmentConnectAp;
                showTitleBarStyle(R.string.device_scan_step_2, View.GONE);
                break;
            case FRAGMENT_BIND_PHONE:
                // This opens phone live creation for the current store with flag 16 and request
                // code PHONELIVE_BIND, not a fragment. See onActivityResult for how the result ends
                // the flow.
                Intent intent = new Intent("com.dramerio.view.activity.action.PhoneLiveCreateActivity");
                intent.putExtra("phonelive_flag", 16);
                intent.putExtra("store_id", mIStoreChannel.getStoreId());
                // The package is set on the intent through ActivityStackUtils, and the result
                // arrives with request code PHONELIVE_BIND.
                startActivityForResult(ActivityStackUtils.setPackageName(intent, this), IntentAction.CODE.PHONELIVE_BIND);
                break;
            case FRAGMENT_BIND_CAMERA:
                if (mDeviceEnterBindCamera == null) {
                    mDeviceEnterBindCamera = new DeviceEnterBindCameraFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mDeviceEnterBindCamera);
                } else {
                    fragmentTransaction.show(mDeviceEnterBindCamera);
                }
                mFragmentCurrent = mDeviceEnterBindCamera;
                if (DEVICE_TYPE_BTBEACON.equals(mIStoreChannel.getDeviceType())) {
                    // This is the only step that shows the right text control, which leads to the
                    // unbind log.
                    showTitleBarStyle(R.string.huiting_device_bind_camera, View.GONE, View.VISIBLE);
                } else {
                    showTitleBarStyle(R.string.huiting_device_change_camera, View.GONE, View.VISIBLE);
                }
                break;
            case FRAGMENT_UNBIND_LOG:
                if (mDeviceEnterBTUnbindLog == null) {
                    mDeviceEnterBTUnbindLog = new DeviceEnterBTUnbindLogFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mDeviceEnterBTUnbindLog);
                } else {
                    fragmentTransaction.show(mDeviceEnterBTUnbindLog);
                }
                mFragmentCurrent = mDeviceEnterBTUnbindLog;
                showTitleBarStyle(R.string.huiting_device_bt_unbind_log, View.GONE);
                break;
            case FRAGMENT_CONECTTYPE:
                if (mFragmentConnectType == null) {
                    mFragmentConnectType = new DeviceEnterConnectTypeFragment();
                    fragmentTransaction.add(R.id.fl_device_enter_lauout, mFragmentConnectType);
                } else {
                    fragmentTransaction.show(mFragmentConnectType);
                }
                mFragmentCurrent = mFragmentConnectType;
                showTitleBarStyle(R.string.view_devcie_str11, View.GONE);
                break;
            // An unknown key still hides the current fragment and commits, and mFragmentCurrent
            // keeps its old value.
            default:
                break;
        }
        // Lets the commit run even after the activity state has been saved, as can happen when
        // requestDeviceFunc answers late. Such a change may then be lost if the activity is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful phone-live creation ends the flow. A cancel or any other result leaves
        // the current step showing.
        if (IntentAction.CODE.PHONELIVE_BIND == requestCode && RESULT_OK == resultCode) {
            this.finish();
        }
    }
}
