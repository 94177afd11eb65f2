/*
 * Runs the join step of adding a device to a store: a 120-second countdown with an animation,
 * while the device is registered in the background. Audio devices are bound to the store in one
 * call. Other devices are activated, added to the store, then polled until their status is 1. In
 * mode 2 the phone's Wi-Fi credentials are first sent over UDP, and Wi-Fi is reconnected before
 * activation starts. All timing, retries and UDP replies pass through mHandler, which uses the
 * counters mCount and mIsOver. Results go into the static channel on DeviceEnterActivity. Success
 * moves to the alias fragment or finishes the activity; a timeout or a terminal failure shows
 * lay_join_error.
 */
package com.dramerio.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreCameraState;
import com.dramerio.model.store.http.bean.DeviceActivateEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceCallback;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.huiting.HuitingManager;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioBindStoreEntity;
import com.dramerio.model.thridpart.module.bean.RefreshMyDeviceBean;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.Empty;
import com.dramerio.view.activity.DeviceEnterActivity;
import com.dramerio.view.dialog.StorePhoneDialog;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.utils.MyUdpUtils;

import java.util.ArrayList;

public class DeviceEnterNetJoinFragment extends BaseFragment
        implements View.OnClickListener, IStoreDeviceCallback<DeviceActivateEntity.DeviceActivate>,
        IStoreDefaultCallback<Void>, IStoreCameraCallback<IStoreCameraState> {
    /**
     * One countdown tick lasts JOIN_TIME ms, and there are JOIN_COUNT ticks. Together they give
     * 120 × 1000 = 120000 ms, which is also the retry budget in deviceAcitonAgain.
     */
    private static final int JOIN_TIME = 1000;
    private static final int JOIN_COUNT = 120;

    /**
     * Message codes handled by mHandler's switch, next to the ConstantUtils socket codes.
     */
    public static final int JOIN_UPDATE = 1;
    public static final int JOIN_REQUEST = 2;
    public static final int JOIN_REQUEST_STATUS = 3;
    public static final int JOIN_CHECK_NETWORKSTATUS = 4;
    LinearLayout lay_join;
    /**
     * Error panel. It is shown when the countdown reaches JOIN_COUNT or when a request fails for
     * good; sendEmptyMessage() hides it again.
     */
    RelativeLayout lay_join_error;
    private Button mBtnJoin;
    private TextView mTvJoin, mTvJoin2, tv_join_info,tv_chaoshi_info,audio_device_tip,audio_device_tip1,lan_remind;
    private ImageView mIvJoin,error_remind_img;
    private String mDeviceType;
    private AnimationDrawable animationDrawable;

    /**
     * mCount is the number of ticks so far, and mIsOver stops the tick loop. Both are reset by
     * removeEmptyMessage and by sendEmptyMessage(boolean).
     */
    private int mCount = 0;
    private boolean mIsOver = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_netjoin;
    }

    private String netIp = "192.168.100.1";
    private int netPort = 7922;
    /**
     * UDP endpoint handed to MyUdpUtils in startConnect.
     */
    private String gbnetIp = "192.168.100.255";
    private int gbnetPort = 7920;
    /**
     * Assigned only in startAction. dealWithMsg and setWiFiMulticastLock use it.
     */
    private WifiManager wifiManager;
    private WifiManager.MulticastLock multicastLock;
    private MyUdpUtils myUdpUtils;
    /**
     * Set when the user opens Wi-Fi settings or when dealWithMsg forces a reconnect. While true,
     * dealWithMsg does not reconnect again. sendEmptyMessage() clears it.
     */
    private boolean mHumanSetWifi = false;
    private static final int UPDATE_MSG_ID = 0x0100;
    /**
     * Created on the main thread, so every step of the flow, including UDP replies posted by
     * MyUdpUtils, runs there one at a time. Messages are dropped once the activity is finishing,
     * so they never touch views that are going away.
     */
    private volatile Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(act.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case JOIN_UPDATE:
                    // The tick is skipped while the fragment is hidden and is not rescheduled. The
                    // countdown then stays frozen until a restart or a return from Wi-Fi settings
                    // posts JOIN_UPDATE again.
                    if(isHidden()){
                        return;
                    }
                    L.i("lbin6666","time_UPDATE:"+mCount);
                    // The remaining time shown is JOIN_COUNT - mCount; for example, mCount 30
                    // shows 90. The label is left unchanged for any other device type.
                    if (DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceType)) {
                        mTvJoin.setText(getString(R.string.device_enter_join_time, String.valueOf(JOIN_COUNT - mCount)));
                    } else if (DeviceEnterActivity.DEVICE_TYPE_NVR.equals(mDeviceType)) {
                        mTvJoin.setText(getString(R.string.device_enter_join_time, String.valueOf(JOIN_COUNT - mCount)));
                    }else if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(mDeviceType)) {
                        mTvJoin.setText(getString(R.string.device_enter_join_time, String.valueOf(JOIN_COUNT - mCount)));
                    }
                    // The next tick is scheduled before mCount goes up, so the label shows 120 on
                    // the first tick and 0 on the tick where mCount equals JOIN_COUNT, which ends
                    // the loop. If mIsOver ended the loop instead, no error panel is shown.
                    if (mCount != JOIN_COUNT && !mIsOver) {
                        mHandler.sendEmptyMessageDelayed(JOIN_UPDATE, JOIN_TIME);
                        mCount++;
                    } else {
                        if(mCount == JOIN_COUNT) {
                            lay_join_error.setVisibility(View.VISIBLE);
                        }
                        removeEmptyMessage();
                    }
                    // Runs on every tick, so in mode 2 the UDP reply is checked once per second.
                    dealWithMsg();
                    break;
                case JOIN_REQUEST:
                    if(isHidden()){
                        return;
                    }
                    // Retry posted by deviceAcitonAgain. It passes false so that mRunningTime
                    // keeps the start of the first attempt and the total budget is not reset.
                    if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(mDeviceType)) {
                        requestDeviceBind(false);
                    }else {
                        requestDeviceActivite(false);
                    }
                    break;
                case JOIN_REQUEST_STATUS:
                    if(isHidden()){
                        return;
                    }
                    L.i("lbin6666","time:"+mCount);
                    // Status poll posted by onStoreCameraFailed. It stops once the countdown is
                    // used up or the flow has ended.
                    if (mCount < JOIN_COUNT && !mIsOver) {
                        requestDeviceStatus();
                    } else if(mCount == JOIN_COUNT){
                        lay_join_error.setVisibility(View.VISIBLE);
                    }
                    break;
                case JOIN_CHECK_NETWORKSTATUS:
                    Log.d(DeviceEnterActivity.TAG, "http  :isConnected=" + Empty.getInstance().isConnected(act));
                    // After a forced reconnect, connectivity is checked every 2 s. Once connected,
                    // activation starts as a first attempt, which restarts mRunningTime. Unlike
                    // the other cases, this one is not skipped while hidden.
                    if (Empty.getInstance().isConnected(act)) {
                        requestDeviceActivite(true);
                    } else {
                        mHandler.sendEmptyMessageDelayed(JOIN_CHECK_NETWORKSTATUS, 2000);
                    }
                    break;
                case ConstantUtils.MSG_SOCKET_SEND:
                    // Posted 2 s after the UDP helper is started.
                    sendConfigAction();
                    break;
                case ConstantUtils.MSG_SOCKET_READ:
                    String msgData = (String) msg.obj;
                    Log.d(DeviceEnterActivity.TAG, "receive from server msg:<" + msgData + ">");
                    // A reply of exactly "success" sets received to 2, and any other reply sets it
                    // to 1. dealWithMsg acts on the value on the next tick.
                    synchronized (DeviceEnterNetJoinFragment.this) {
                        if ("success".equals(msgData)) {
                            received = 2;
                            Log.d(DeviceEnterActivity.TAG, "receive from server received=" + received);
                        } else {
                            received = 1;
                        }
                    }
                    break;
                case ConstantUtils.MSG_SOCKET_CONNECTFAIL:
                    // The helper is closed but received is left as it is. If no reply came,
                    // dealWithMsg keeps returning early until the countdown runs out and shows the
                    // error.
                    myUdpUtils.close();
                    break;
            }
        }
    };

    /**
     * mRunningTime is the start of the first request and sets the total retry budget.
     * mDistanceTime is the start of the latest request and sets the 5-second spacing between
     * retries.
     */
    private long mRunningTime, mDistanceTime;

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        lay_join = (LinearLayout)v.findViewById(R.id.lay_join);
        lay_join_error = (RelativeLayout)v.findViewById(R.id.lay_join_error);
        mTvJoin = (TextView) v.findViewById(R.id.tv_device_network_join);
        mTvJoin2 = (TextView) v.findViewById(R.id.tv_device_network_join2);
        tv_join_info = (TextView) v.findViewById(R.id.tv_join_info);
        mBtnJoin = (Button) v.findViewById(R.id.btn_device_network_join);
        mIvJoin = (ImageView) v.findViewById(R.id.iv_device_network_join);
        tv_chaoshi_info = (TextView) v.findViewById(R.id.tv_chaoshi_info);
        audio_device_tip =  v.findViewById(R.id.audio_device_tip);
        audio_device_tip1 =  v.findViewById(R.id.audio_device_tip1);
        error_remind_img =   v.findViewById(R.id.error_remind_img);
        lan_remind = v.findViewById(R.id.lan_remind);
        // Must run before initAnimation. initAnimation casts mIvJoin's drawable to
        // AnimationDrawable, so the image set here has to be an animation resource.
        iniViewStatus();
        initAnimation();//动画先播着
        // The info text is the same in both branches; only the button label depends on reset mode.
        if(((DeviceEnterActivity)act).ismHasReset()){
            tv_chaoshi_info.setText(R.string.view_str_53);
            mBtnJoin.setText(R.string.view_str_266);
        }else {
            tv_chaoshi_info.setText(R.string.view_str_53);
            mBtnJoin.setText(R.string.view_str_268);
        }
        v.findViewById(R.id.tv_callphone).setOnClickListener(v -> showCallPopWindow());
        setErrorinfo();
    }
    /**
     * Chooses the error hint from the activity's mIsWifiOrLine flag. It is called again on each
     * restart, so it follows changes made in the activity.
     */
    public void setErrorinfo(){
        TextView tvErrorInfo = v.findViewById(R.id.tvinfoinfo);
        if(((DeviceEnterActivity) act).mIsWifiOrLine){
            tvErrorInfo.setText(R.string.view_str_54_2);
        }else {
            tvErrorInfo.setText(R.string.view_str_54_3);
        }
    }

    /**
     * Switches the images and the audio tips between the audio and non-audio layouts. It runs
     * again whenever the hidden state changes, so a reused fragment matches the current device. It
     * does not restart the animation.
     */
    private void iniViewStatus(){
        if(isAudioDevcie()){
            mIvJoin.setImageResource(R.drawable.icon_device_audio_join_bg);
            audio_device_tip.setVisibility(View.VISIBLE);
            audio_device_tip1.setVisibility(View.VISIBLE);
            error_remind_img.setImageResource(R.drawable.icon_devcie_audio_join_bg_error);
        }else {
            mIvJoin.setImageResource(R.drawable.icon_device_join_bg_ipc);
            audio_device_tip.setVisibility(View.GONE);
            audio_device_tip1.setVisibility(View.GONE);
            error_remind_img.setImageResource(R.drawable.icon_device_join_bg_error);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        iniViewStatus();
    }

    /**
     * Reads the device type from the static channel rather than mDeviceType, so it works in initUI
     * before sendEmptyMessage(boolean) has set that field.
     */
    private boolean isAudioDevcie(){
        DeviceEnterActivity activity = (DeviceEnterActivity) act;
        if(DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(DeviceEnterActivity.mIStoreChannel.getDeviceType())){
            return true;
        }
        return false;
    }
    private void initAnimation() {
        // Any earlier animation is stopped before the current drawable is taken.
        stopAnimation();
        animationDrawable = (AnimationDrawable) mIvJoin.getDrawable();
        animationDrawable.start();
    }

    private void stopAnimation() {
        if (null != animationDrawable) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable = null;
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mBtnJoin.setOnClickListener(this);
        tv_join_info.setOnClickListener(this);
        lan_remind.setOnClickListener(this);
    }

    /**
     * Handler for the join button. In reset mode it just finishes the activity. Otherwise it sends
     * a release request for the device's auto id and ignores the result. It does this whether or
     * not the add succeeded, then goes back to the scanning fragment.
     */
    private void unbind(){
        if(((DeviceEnterActivity)act).ismHasReset()){
            ((DeviceEnterActivity)act).finish();
        }else {
            CStoreManager.getInstance().requestDeviceUnused(DeviceEnterActivity.mIStoreChannel.getDeviceAutoId(), new IStoreDeviceCallback<Void>() {
                @Override
                public void onStoreDeviceFailed(VolleyEntity error) {
                }

                @Override
                public void onStoreDeviceSuccess(Void entity) {
                }
            });
            ((DeviceEnterActivity)act).replaceFragment(DeviceEnterActivity.FRAGMENT_SCANNING);
        }
    }

    /**
     * Releases the device only when not in reset mode and only after onStoreDefaultSuccess has set
     * isAddSuccess. It does not navigate.
     */
    public void unbind2(){
        if(!((DeviceEnterActivity)act).ismHasReset()){
            if(isAddSuccess){
                CStoreManager.getInstance().requestDeviceUnused(DeviceEnterActivity.mIStoreChannel.getDeviceAutoId(), new IStoreDeviceCallback<Void>() {
                    @Override
                    public void onStoreDeviceFailed(VolleyEntity error) {
                    }

                    @Override
                    public void onStoreDeviceSuccess(Void entity) {
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_device_network_join) {
            unbind();
        } else if (v.getId() == R.id.tv_join_info) {
            // Builds a dialog of three numbered tips chosen by device type; both of its buttons
            // only dismiss it.
            ArrayList<DialogBuilder.NumBean> listData = new ArrayList<>();
            if(isAudioDevcie()){
                listData.add(new DialogBuilder.NumBean("1、",getActivity().getString(R.string.huiting_str_device_audio_enter_netjoin_tip1)));
                listData.add(new DialogBuilder.NumBean("2、",getActivity().getString(R.string.huiting_str_device_audio_enter_netjoin_tip2)));
                listData.add(new DialogBuilder.NumBean("3、",getActivity().getString(R.string.huiting_str_device_audio_enter_netjoin_tip3)));
            }else {
                listData.add(new DialogBuilder.NumBean("1、", getString(R.string.view_str_269)));
                listData.add(new DialogBuilder.NumBean("2、", getString(R.string.view_str_270)));
                listData.add(new DialogBuilder.NumBean("3、", getString(R.string.view_str_271)));
            }
            new DialogBuilder(getActivity(), R.style.CustomDialog, DialogBuilder.getCustomerContextView(getActivity(), listData))
                    .title(getString(R.string.view_str_272))
                    .sureText(getString(R.string.view_str_273))
                    .setCancelable(true)
                    .setSureOnClickListener((view, dialog) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }).setCancelOnClickListener((view, dialog) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }).build().show();
        } else if (v.getId() == R.id.lan_remind && isAdded()) {
            removeMsg(JOIN_REQUEST_STATUS);
            removeMsg(JOIN_UPDATE);
            removeMsg(JOIN_CHECK_NETWORKSTATUS);
            mHumanSetWifi = true;
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, ConstantUtils.REQUEST_WIFI_SETTINGS);
        }
    }
    /**
     * Cancels only messages with the given code; other pending work such as JOIN_REQUEST retries
     * or socket sends stays queued.
     */
    private void removeMsg(int type){
        if(mHandler.hasMessages(type)){
            mHandler.removeMessages(type);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ConstantUtils.REQUEST_WIFI_SETTINGS == requestCode){
            // Coming back from Wi-Fi settings resumes the countdown from the kept mCount. In mode
            // 2 it also starts activation as a first attempt.
            mHandler.sendEmptyMessageDelayed(JOIN_UPDATE, JOIN_TIME);
            if (2 == DeviceEnterActivity.mAddIPCDeviceType) {
                requestDeviceActivite(true);
            }
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Entry point of the whole flow once the view exists.
        sendEmptyMessage();
        if (2 == DeviceEnterActivity.mAddIPCDeviceType) {
            lan_remind.setVisibility(View.VISIBLE);
        }else {
            lan_remind.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are cleared first, so no delayed tick or retry runs against a destroyed
        // view. Then the UDP socket and the animation are stopped.
        removeEmptyMessage();
        if(myUdpUtils != null) {
            myUdpUtils.close();
        }
        stopAnimation();
        super.onDestroy();
    }
    /**
     * Set only by onStoreDefaultSuccess and cleared on restart or on add failure; unbind2 reads
     * it.
     */
    Boolean isAddSuccess = false;
    /**
     * Public restart of the flow. It resets the flags, hides the error panel, closes any old UDP
     * helper and clears the queue. removeEmptyMessage must come before sendEmptyMessage(true): the
     * first sets mIsOver to true and clears messages, the second sets it back to false and posts
     * the first tick.
     */
    public void sendEmptyMessage() {
        isAddSuccess = false;
        mHumanSetWifi = false;
        lay_join_error.setVisibility(View.GONE);
        if(myUdpUtils != null) {
            myUdpUtils.close();
        }
        setErrorinfo();
        removeEmptyMessage();
        sendEmptyMessage(true);
    }

    /**
     * Ends the flow. It clears every pending message of any code, and mIsOver makes a tick already
     * in progress stop rescheduling. It is also called on final success and on terminal failures.
     */
    public void removeEmptyMessage() {
        mCount = 0;
        mIsOver = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The first tick comes after 100 ms. mDeviceType is fetched here, and the handler's label
     * updates depend on it. With bool true the first request starts: a bind for audio devices, UDP
     * configuration in mode 2, and activation otherwise. In mode 2, activation comes later through
     * JOIN_CHECK_NETWORKSTATUS or onActivityResult.
     */
    private void sendEmptyMessage(boolean bool) {
        mCount = 0;
        mIsOver = false;
        mHandler.sendEmptyMessageDelayed(JOIN_UPDATE, 100);
        mDeviceType = DeviceEnterActivity.mIStoreChannel.getDeviceType();
        if (DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceType)) {
            mTvJoin.setText(getString(R.string.device_enter_join_time, String.valueOf(JOIN_COUNT)));
            mTvJoin2.setText(getString(R.string.device_enter_join_ipc));
        } else if (DeviceEnterActivity.DEVICE_TYPE_NVR.equals(mDeviceType)) {
            mTvJoin.setText(getString(R.string.device_enter_join_time, String.valueOf(JOIN_COUNT)));
            mTvJoin2.setText(getString(R.string.device_enter_join_nvr));
        }else if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(mDeviceType)) {
            mTvJoin.setText(getString(R.string.device_enter_join_time, String.valueOf(JOIN_COUNT)));
            mTvJoin2.setText(getString(R.string.huiting_device_enter_join_audio));
        }
        if (bool) {
            if (DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(mDeviceType)) {
                requestDeviceBind(true);
            } else {
                if (2 == DeviceEnterActivity.mAddIPCDeviceType) {
                    startAction();
                } else {
                    requestDeviceActivite(true);
                }

            }
        }
    }

    /**
     * UDP outcome: 0 means no reply yet, 1 means a reply other than "success", and 2 means
     * "success". It is static, so every instance shares it; startAction resets it to 0.
     */
    private static volatile int received = 0;

    /**
     * Only mode 2 is handled here. On success the socket is closed and, unless Wi-Fi was already
     * handled, Wi-Fi is disconnected and reconnected and connectivity polling begins. Setting
     * mHumanSetWifi first keeps later ticks from repeating this. On failure the error panel is
     * shown, but the countdown keeps running.
     */
    private void dealWithMsg() {
        if (2 == DeviceEnterActivity.mAddIPCDeviceType) {
            Log.d(DeviceEnterActivity.TAG, "dealWithMsg :isAdded()=" + isAdded() + ", received=" + received);
            if (received == 0) {
                return;
            }

            if (2 == received) {
                if(myUdpUtils != null) {
                    myUdpUtils.close();
                }
                if(mHumanSetWifi){
                    return;
                }
                mHumanSetWifi = true;
                wifiManager.disconnect();
                wifiManager.reconnect();
                mHandler.sendEmptyMessageDelayed(JOIN_CHECK_NETWORKSTATUS, 2000);
            } else if (1 == received) {
                lay_join_error.setVisibility(View.VISIBLE);
            }
        }
    }

    private void sendConfigAction() {
        // The message is the SSID, a fixed token and the password, joined by '@'. For example,
        // SSID "shop" and password "abc" give "shop@<token>@abc". The log line writes *** in place
        // of the password.
        String msg = DeviceEnterActivity.mConnectWifi + "@dramerio" + "@" + DeviceEnterActivity.mConnectWifipasswd;
        Log.d(DeviceEnterActivity.TAG, "config info(example:wifiName@dramerio@pwd):" + DeviceEnterActivity.mConnectWifi + "@dramerio@***");
        myUdpUtils.SendMsg(msg);
    }

    private void startAction() {
        // If Wi-Fi is disabled, nothing is sent and received stays 0. The flow then waits until
        // the countdown reaches JOIN_COUNT and shows the error panel.
        received = 0;
        wifiManager = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            startConnect();
        }
    }

    /**
     * Creates the lock lazily from wifiManager, so startAction must have run first. Acquire and
     * release both check isHeld, so calling either twice does no harm.
     */
    protected void setWiFiMulticastLock(boolean bool) {
        if (multicastLock == null) {
            multicastLock = wifiManager.createMulticastLock("DeviceEnterNetJoinFragment");
        }
        if (bool) {
            if (!multicastLock.isHeld()) {
                Log.d(DeviceEnterActivity.TAG, "WiFi multicast lock acquired");
                multicastLock.acquire();
            } else {
                Log.d(DeviceEnterActivity.TAG, "WiFi multicast lock already acquired");
            }
        } else {
            if (multicastLock.isHeld()) {
                Log.d(DeviceEnterActivity.TAG, "WiFi multicast lock released");
                multicastLock.release();
            } else {
                Log.d(DeviceEnterActivity.TAG, "WiFi multicast lock already released");
            }
        }
    }

    private void startConnect() {
        // Any send still pending from a previous start is dropped before a new helper is created.
        // The helper reports back through mHandler, and the credentials are sent 2 s after it
        // starts.
        if (mHandler.hasMessages(ConstantUtils.MSG_SOCKET_SEND)) {
            mHandler.removeMessages(ConstantUtils.MSG_SOCKET_SEND);
        }
        myUdpUtils = new MyUdpUtils(gbnetIp, gbnetPort, mHandler);
        myUdpUtils.start();
        mHandler.sendEmptyMessageDelayed(ConstantUtils.MSG_SOCKET_SEND, 2000);
    }

    /**
     * bFirst marks the start of the total budget. The request carries the device SN and store id
     * from the static channel; success goes straight to the alias fragment.
     */
    private void requestDeviceBind(boolean bFirst) {
        if (bFirst) {
            mRunningTime = System.currentTimeMillis();
        }
        mDistanceTime = System.currentTimeMillis();
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        nameValue.put("store_id",DeviceEnterActivity.mIStoreChannel.getStoreId());
        HuitingManager.getInstance().AudioBindStore(nameValue, new BaseIF<AudioBindStoreEntity>() {
            @Override
            public void onSuccess(AudioBindStoreEntity entity) {
                ((DeviceEnterActivity)act).replaceFragment(DeviceEnterActivity.FRAGMENT_ALIAS);
            }
            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // The callback can arrive after the fragment is detached; without this guard,
                // getString and getActivity would fail.
                if (!isAdded()) {
                    return;
                }
                // With an error entity, every code ends the flow and shows the error panel. Codes
                // 5100000, 5100001 and 5100002 also show a dialog that cannot be cancelled, and
                // its confirm button finishes the activity. A null entity is treated as retryable
                // and goes to deviceAcitonAgain.
                if (volleyEntity != null) {
                    if (volleyEntity != null) {
                        if("5100000".equals(volleyEntity.getCode())){
                            String msg2 = getActivity().getString(R.string.huiting_str_device_entry_step_5_tip1);
                            new DialogBuilder(getActivity())
                                    .title(getString(R.string.view_str_277))
                                    .sureText(getString(R.string.view_str_278))
                                    .message(msg2)
                                    .setCancelable(false)
                                    .setSureOnClickListener((view, dialog) -> {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            ((DeviceEnterActivity)act).finish();
                                        }
                                    }).build().show();
                            removeEmptyMessage();
                            lay_join_error.setVisibility(View.VISIBLE);
                        }
                        else
                        if("5100001".equals(volleyEntity.getCode())){
                            String msg2 = getActivity().getString(R.string.huiting_str_device_entry_step_5_tip3);
                            new DialogBuilder(getActivity())
                                    .title(getString(R.string.view_str_277))
                                    .sureText(getString(R.string.view_str_278))
                                    .message(msg2)
                                    .setCancelable(false)
                                    .setSureOnClickListener((view, dialog) -> {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            ((DeviceEnterActivity)act).finish();
                                        }
                                    }).build().show();
                            removeEmptyMessage();
                            lay_join_error.setVisibility(View.VISIBLE);
                        }else if("5100002".equals(volleyEntity.getCode())){
                            String msg2 = getActivity().getString(R.string.huiting_str_device_entry_step_5_tip2);
                            new DialogBuilder(getActivity())
                                    .title(getString(R.string.view_str_277))
                                    .sureText(getString(R.string.view_str_278))
                                    .message(msg2)
                                    .setCancelable(false)
                                    .setSureOnClickListener((view, dialog) -> {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            ((DeviceEnterActivity)act).finish();
                                        }
                                    }).build().show();
                            removeEmptyMessage();
                            lay_join_error.setVisibility(View.VISIBLE);
                        }else {
                            removeEmptyMessage();
                            lay_join_error.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    deviceAcitonAgain();
                }
            }
        });

    }

    /**
     * The result comes back to this fragment through onStoreDeviceSuccess or onStoreDeviceFailed.
     */
    private void requestDeviceActivite(boolean bFirst) {
        if (bFirst) {
            mRunningTime = System.currentTimeMillis();
        }
        mDistanceTime = System.currentTimeMillis();
        CStoreManager.getInstance().requestDeviceActivite(DeviceEnterActivity.mIStoreChannel.getDeviceSN(), this);
    }

    @Override
    public void onStoreDeviceSuccess(DeviceActivateEntity.DeviceActivate channel) {
        // In reset mode outside mode 2, the store-add step is skipped and status polling starts
        // directly. Every other case adds the device to the store. The device id from the response
        // is then written to the shared channel, where the release and status requests read it.
        if(((DeviceEnterActivity)act).ismHasReset()){
            if(2 == DeviceEnterActivity.mAddIPCDeviceType){
                requestDeviceAddToStore();
            }else {
                requestDeviceStatus();
            }
        } else {
            if(2 == DeviceEnterActivity.mAddIPCDeviceType){
                requestDeviceAddToStore();
            }else {
                requestDeviceAddToStore();
            }
        }
        DeviceEnterActivity.mIStoreChannel.setDeviceAutoId(channel.getDevice_id());
    }

    private void deviceAcitonAgain() {
        // Retries stop once 120000 ms have passed since the first attempt. Otherwise attempts are
        // spaced 5 s apart, measured from the start of the previous attempt. For example, a
        // failure after 1200 ms waits 3800 ms, and one after 7000 ms retries at once.
        if ((System.currentTimeMillis() - mRunningTime) >= JOIN_COUNT * JOIN_TIME) {
            removeEmptyMessage();
            lay_join_error.setVisibility(View.VISIBLE);
        } else {
            long elapsed = System.currentTimeMillis() - mDistanceTime;
            mHandler.sendEmptyMessageDelayed(JOIN_REQUEST, Math.max(0, 5000 - elapsed));
        }
    }

    @Override
    public void onStoreDeviceFailed(VolleyEntity error) {
        deviceAcitonAgain();
    }

    /**
     * The SN is passed twice, along with the literal "700", which replaceDeviceToChannel also
     * stores as the upload rate. The result comes back through onStoreDefaultSuccess or
     * onStoreDefaultFailed.
     */
    private void requestDeviceAddToStore(){
        String deviceSN = DeviceEnterActivity.mIStoreChannel.getDeviceSN();
        String storeId = DeviceEnterActivity.mIStoreChannel.getStoreId();
        CStoreManager.getInstance().requestDeviceAdd(storeId,deviceSN,deviceSN,"700",this);
    }

    @Override
    public void onStoreDefaultSuccess(Void entity) {
        isAddSuccess = true;
        replaceDeviceToChannel(false);
        requestDeviceStatus();
        RefreshMyDeviceBean b = new RefreshMyDeviceBean();
        b.isSuccess = true;
        EventBus.getDefault().post(b);
    }

    @Override
    public void onStoreDefaultFailed(VolleyEntity volleyEntity) {
        isAddSuccess = false;
        if (volleyEntity != null) {
            if ("305025".equals(volleyEntity.getCode())) {
                String msg = DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceType) ? getString(R.string.view_str_275) : getString(R.string.view_str_276);
                new DialogBuilder(getActivity())

                        .title(getString(R.string.view_str_277))
                        .sureText(getString(R.string.view_str_278))
                        .message(msg)
                        .setCancelable(false)
                        .setSureOnClickListener((view, dialog) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                                ((DeviceEnterActivity)act).finish();
                            }
                        }).build().show();
                removeEmptyMessage();
                lay_join_error.setVisibility(View.VISIBLE);
            }else if("305029".equals(volleyEntity.getCode())){
                String msg = DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceType) ? getString(R.string.view_str_279) : getString(R.string.view_str_280);
                new DialogBuilder(getActivity())
                        .title(getString(R.string.view_str_277))
                        .sureText(getString(R.string.view_str_278))
                        .message(msg)
                        .setCancelable(false)
                        .setSureOnClickListener((view, dialog) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                                ((DeviceEnterActivity)act).finish();
                            }
                        }).build().show();
                removeEmptyMessage();
                lay_join_error.setVisibility(View.VISIBLE);
            }else {
                removeEmptyMessage();
                lay_join_error.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the auto id set in onStoreDeviceSuccess. The result comes back through
     * onStoreCameraSuccess or onStoreCameraFailed.
     */
    private void requestDeviceStatus() {
        CStoreManager.getInstance().requestDeviceStatus(DeviceEnterActivity.mIStoreChannel.getDeviceAutoId(), this);
    }

    @Override
    public void onStoreCameraSuccess(IStoreCameraState iStoreCameraState) {
        // Status 1 is treated as online. It ends the flow: reset mode shows a message and finishes
        // with RESULT_OK, IPC devices go to the alias fragment, and other types finish with
        // RESULT_OK. Any other status is handled like a failed poll.
        replaceDeviceToChannel(1 == iStoreCameraState.getStatus());
        if (1 == iStoreCameraState.getStatus()) {
            removeEmptyMessage();
            if(((DeviceEnterActivity)act).ismHasReset()){
                showContent(getActivity(),R.string.view_str_281);
                ((DeviceEnterActivity)act).setResult(Activity.RESULT_OK);
                ((DeviceEnterActivity)act).finish();
            }else {
                if(DeviceEnterActivity.DEVICE_TYPE_IPC.equals(mDeviceType)) {
                    ((DeviceEnterActivity)act).replaceFragment(DeviceEnterActivity.FRAGMENT_ALIAS);
                }else {
                    showContent(getActivity(),R.string.view_str_282);
                    ((DeviceEnterActivity)act).setResult(Activity.RESULT_OK);
                    ((DeviceEnterActivity)act).finish();
                }
            }
        } else {
            onStoreCameraFailed(null);
        }
    }

    @Override
    public void onStoreCameraFailed(VolleyEntity error) {
        // Marks the channel offline. Within the countdown it polls again after JOIN_TIME*3 = 3000
        // ms; the JOIN_REQUEST_STATUS handler checks mCount and mIsOver again before the request
        // is sent.
        replaceDeviceToChannel(false);
        if (mCount >= JOIN_COUNT) {
            lay_join_error.setVisibility(View.VISIBLE);
        } else {
            mHandler.sendEmptyMessageDelayed(JOIN_REQUEST_STATUS, JOIN_TIME*3);
        }
    }

    /**
     * Fills the shared channel with a fixed channel id "1", upload rate "700", the given online
     * flag, the SN as alias and the current time as the last update.
     */
    private void replaceDeviceToChannel(boolean isOnline) {
        DeviceEnterActivity.mIStoreChannel.setChannelID("1");
        DeviceEnterActivity.mIStoreChannel.setUpLoadRate("700");
        DeviceEnterActivity.mIStoreChannel.setOnLine(isOnline);
        DeviceEnterActivity.mIStoreChannel.setAlias(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        DeviceEnterActivity.mIStoreChannel.setLastUpTime(DateUtils.getInstance().createDate());
    }
    private void showCallPopWindow() {
        // Opened from the tv_callphone click set in initUI.
        new StorePhoneDialog(getActivity()).show();
    }
}
