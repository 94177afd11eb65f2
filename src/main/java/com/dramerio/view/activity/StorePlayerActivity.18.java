package com.dramerio.view.activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.db.bean.IStoreTokenLive;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181BitmapQueryEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181LossRateEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181PlayVideoEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181ProtocolGetEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.support.DateUtils;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.view.popup.PlayerRateSelectorPopupWindow;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
    public static String TAG = "_fanlin StorePlayerActivity";
    private String mRtmpUrl;
    private String mRtmpHeartBeatUrl;
    private String mRtmpDid;
    private UluCamera mCamera = new UluCamera();
    private IStoreChannel mIStoreChannel;
    private boolean mIsNotOnline = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsPosOverlay = false;
    private boolean mIsFloatPlayer = false;
    private boolean mIsSupportStoreLimit = false;
    private boolean mIsSwitchDevice = false;
    private PlayerPosOverlayFragment mActionPosOverlayFragment;
    private PosTrade mTargetPosTrade;
    public String mCurrentRate;
    private PlayerRateSelectorPopupWindow mControlPopupRates;
    public long mSecondsDate; //date日期基准，取年月日的起点
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());  //要播放的位置在当天的偏移（毫秒）
    public ArrayList<Long> NVRArray = new ArrayList<>();
    public ArrayList<Long> SDArray = new ArrayList<>();

    boolean mQueryNVRHistoryFinish = false;
    boolean mQueryYDZC_NVRHistoryFinish = false;
    boolean mQuerySDHistoryFinish = false;
    private boolean isFirst = true;

    /**
     * 显示交易信息
     */
    private void showPostTradeInfo() {
        // A trade is shown only in POS overlay mode and only when a target trade exists.
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mTargetPosTrade != null) {
            mActionPosOverlayFragment.showTrade(mTargetPosTrade);
            mIsPosOverlay = true;
            showNewTrade(false, true);
        }
    }


    public void requestPlay() {
        // A pending message 25 is dropped before stopping, so it cannot fire after the new
        // real-time request starts.
        if (mDelayHandler.hasMessages(25)) {
            mDelayHandler.removeMessages(25);
        }
        stop();
        mIsRealPlay = true;
        requestHistoryFlat(true);
        queryHttpPlayPermission("100010041000");
    }

    public void onPlaySuccess(IStoreToken token) {
        // Date and time are reset to today and now before history is queried, because the history
        // clipping uses mSecondsDate as the selected day.
        mSecondsDate = DateUtils.formatDateToSeconds(0);
        mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

        queryAllHistory();

        L.d(TAG, "开始播放,码率:" + mCurrentRate);
        // The callback can arrive after the screen is closing. Nothing is started then.
        if (mActivity.isFinishing()) {
            L.d(TAG, "界面已销毁，业务取消");
            return;
        }
        if (mIsFloatPlayer) {
            updateFloatPlayer();
        }

        if (token != null) {
            IStoreTokenLive live = token.getLive();
            // Without a device token nothing more happens: the offline check and all of the play
            // paths below are skipped.
            if (live.getDeviceToken() == null || live.getDeviceToken().length() == 0) {
                return;
            }
            // Rate choice: an empty rate takes the device upload rate. A rate in the device list
            // becomes the upload rate. Otherwise the last non-empty entry of the list is used.
            if (mCurrentRate == null || mCurrentRate.length() == 0) {
                mCurrentRate = live.getUpload_rate();
                L.w(TAG, "码率有误，使用默认上传码率" + mCurrentRate);
            }
            if (Arrays.asList(live.getRates()).contains(mCurrentRate)) {
                L.d(TAG, "设备码率匹配成功" + mCurrentRate);
                live.setUpload_rate(mCurrentRate);
            } else {
                if (live != null && live.getRates() != null && live.getRates().length > 0) {
                    if (!TextUtils.isEmpty(live.getRates()[live.getRates().length - 1])) {
                        mCurrentRate = live.getRates()[live.getRates().length - 1];
                    }
                }
                L.w(TAG, "设备码率匹配失败，使用默认上传码率" + mCurrentRate);
            }

            // On the first successful play of a hot device, the highest-listed rate (the last
            // entry) replaces any remembered rate. isFirst is cleared only when the device is hot,
            // so the check repeats until a hot device is seen.
            if (isFirst) {
                if (SharedPreferencesUtils.isHotDevice(this, mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID())) {
                    if (live != null && live.getRates() != null && live.getRates().length > 0) {
                        if (!TextUtils.isEmpty(live.getRates()[live.getRates().length - 1])) {
                            mCurrentRate = live.getRates()[live.getRates().length - 1];
                        }
                    }
                    isFirst = false;
                }
            }

            updateRate();
            mControlPopupRates.updateRateDatas(live.getRates());
            updatePlayInfo(live.getDeviceID(), mIStoreChannel.parseInt(live.getChannel_id()), mIStoreChannel.parseInt(mCurrentRate), token.getCustomer(),
                    live.getDeviceToken());
        }

        // Offline devices get their rate and info updated but never start playing.
        if (mIsNotOnline) {
            return;
        }

        // GB28181 devices offer only 700 and 1000, replacing the rate list set from the token.
        if (this.supportRtmp()) {
            this.mControlPopupRates.updateRateDatas(new String[]{"700", "1000"});
            updateRate();
        }

        // The store limit check takes priority unless a device switch is in progress. Then comes
        // the GB28181 path, and otherwise ordinary play.
        if (mIsSupportStoreLimit && !mIsSwitchDevice) {
            StoreDeviceLimitCheck();
        } else if (this.supportRtmp()) {
            gotoPlayGB28181();
        } else {
            play();
        }
    }

    private void requestGb28181PlayVideo() {
        if (mIStoreChannel == null) {
            return;
        }
        // Only a null rate defaults to 700. An empty string is sent as is.
        if (null == mCurrentRate) {
            mCurrentRate = "700";
        }
        String client_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (TextUtils.isEmpty(client_id)) {
            showToast(getString(R.string.view_str_181));
            return;
        }
        this.showViewStubLoading();
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        nameValue.put("client_id", client_id);
        nameValue.put("rate", mCurrentRate);
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        BaseManager.getInstance().requestGb28181_play_video(nameValue, new BaseIF<Gb28181PlayVideoEntity>() {

            @Override
            public void onSuccess(Gb28181PlayVideoEntity entity) {
                StorePlayerActivity.this.hideViewStubLoading();
                if (entity.data != null) {
                    mRtmpUrl = entity.data.url;
                    mRtmpHeartBeatUrl = String.format("http://%s:%d/media_keep_alive?", entity.data.http_ip, entity.data.http_port);
                    mRtmpDid = entity.data.did;

                    // Live play restarts from the current time on today's date.
                    mSecondsDate = DateUtils.formatDateToSeconds(0);
                    mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

                    StorePlayerActivity.this.onStoreDeviceTokenSuccess(null);
                } else {
                    StorePlayerActivity.this.resetRtmpParam();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                if (!isFinishing()) {
                    // 100004 shows the server message, -981 a fixed message, and anything else a
                    // generic prefix plus the message.
                    if ("100004".equals(entity.getCode())) {
                        Toast.makeText(StorePlayerActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if ("-981".equals(entity.getCode())) {
                        Toast.makeText(StorePlayerActivity.this, R.string.view_str_182, Toast.LENGTH_SHORT).show();
                    } else {
                        if (null != entity) {
                            Toast.makeText(StorePlayerActivity.this, getString(R.string.view_str_183) + entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (null != entity) {
                    L.e("dramerio","GB28181设备打开视频:" + entity.getMsg());
                }
            }
        });
    }

    private void resetRtmpParam() {
        // The RTMP fields are cleared only for GB28181 channels. Other channels keep them.
        if (supportRtmp()) {
            mRtmpHeartBeatUrl = mRtmpUrl = mRtmpDid = null;
        }
    }

    public boolean supportRtmp() {
        return ConstantUtils.isSupportRtmp(this.mIStoreChannel);
    }

    private void gotoPlayGB28181() {
        this.mCamera.setDeviceId(mIStoreChannel.getDeviceSN());
        // Integer.parseInt throws NumberFormatException if the channel ID is not numeric.
        this.mCamera.setChannel(Integer.parseInt(mIStoreChannel.getChannelID()));
        this.mCamera.setRate(0);

        // seek takes seconds, so the millisecond date and offset are summed and divided by 1000.
        this.seek(true, (this.mSecondsDate + this.mSecondsTime) / 1000, true);
    }

    private void requestGb28181CloseVideo(Intent switchDevice) {
        requestGb28181CloseVideo(switchDevice, false);
    }

    private void requestGb28181CloseVideo(final Intent switchDevice, final boolean requestPlayBack) {
        if (mIStoreChannel == null) {
            return;
        }
        String client_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (TextUtils.isEmpty(client_id)) {
            Toast.makeText(mContext, R.string.view_str_181, Toast.LENGTH_SHORT).show();
            return;
        }
        this.showViewStubLoading();
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        // live is 1 for real-time and 2 for playback.
        nameValue.put("live", (mIsRealPlay ? 1 : 2));
        nameValue.put("client_id", client_id);
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        BaseManager.getInstance().requestGb28181_close_video(nameValue, new BaseIF<Gb28181PlayVideoEntity>() {

            @Override
            public void onSuccess(Gb28181PlayVideoEntity entity) {
                // With a switch intent, the player is reinitialised for the new device. Otherwise
                // playback follows only if requestPlayBack is set.
                if (null != switchDevice) {
                    initRunData(switchDevice);
                    StorePlayerActivity.this.hideViewStubLoading();
                } else {
                    AfterCloseVide_GotoPlayBack(requestPlayBack);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (null == switchDevice) {
                    // When closing before playback, -982 counts as already closed and playback
                    // continues. Every other failure only hides the loading view.
                    if ("-982".equals(entity.getCode())) {
                        AfterCloseVide_GotoPlayBack(requestPlayBack);
                        return;
                    } else if ("-984".equals(entity.getCode())) {
                        Toast.makeText(mContext, R.string.view_str_184, Toast.LENGTH_SHORT).show();
                    }
                }
                StorePlayerActivity.this.hideViewStubLoading();
            }
        });
    }

    private void startGb28181HeartBeat(final boolean status) {
        // Heartbeats need the URL and did from a successful play or playback response, and do
        // nothing before that.
        if (TextUtils.isEmpty(this.mRtmpHeartBeatUrl) || TextUtils.isEmpty(mRtmpDid)) {
            return;
        }

        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("type", this.mIsRealPlay ? "live" : "playback");
        nameValue.put("sn", mRtmpDid);
        nameValue.put("keep_live", (status ? "true" : "false"));
        BaseManager.getInstance().requestGb28181HeartBeat(this.mRtmpHeartBeatUrl, nameValue, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // The next heartbeat is scheduled only after a successful reply. A failed
                // heartbeat ends the chain.
                StorePlayerActivity.this.repeatGb28181HeartBeat(status);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void repeatGb28181HeartBeat(boolean keepAlive) {
        if (!supportRtmp()) {
            return;
        }

        // Any pending message 39 is removed first, so at most one heartbeat is ever scheduled.
        // Passing false cancels the next beat.
        if (mDelayHandler.hasMessages(39)) {
            mDelayHandler.removeMessages(39);
        }
        if (true == keepAlive) {
            mDelayHandler.sendEmptyMessageDelayed(39, 30 * 1000);
        }
    }

    private void requestGb28181History(long mStartSeconds, long mEndSeconds) {
        if (mIStoreChannel == null) {
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        // The history API takes seconds, while mSecondsDate and mSecondsTime are in milliseconds.
        nameValue.put("start_time", String.valueOf(mStartSeconds / 1000));
        nameValue.put("end_time", String.valueOf(mEndSeconds / 1000));
        BaseManager.getInstance().requestGb28181_bitmap_query(nameValue, new BaseIF<Gb28181BitmapQueryEntity>() {
            @Override
            public void onSuccess(Gb28181BitmapQueryEntity entity) {
                if (entity.data != null && entity.data.list != null) {
                    L.d(TAG, "Gb设备 查询NVR历史成功：size=" + entity.data.list.size());
                    if (mActivity.isFinishing()) {
                        L.d(TAG, "界面已销毁，业务取消");
                        return;
                    }

                    ArrayList<Long> historyArray = new ArrayList<>();
                    int whatVlaue = 0;
                    // Results go to NVRArray with message 17 when the device is bound to an NVR,
                    // otherwise to SDArray with message 19. The list is cleared before refilling,
                    // so entries are never appended twice.
                    if (1 == entity.data.is_bind_nvr) {
                        historyArray = NVRArray;
                        whatVlaue = 17;
                    } else {
                        historyArray = SDArray;
                        whatVlaue = 19;
                    }

                    // A single GB28181 bitmap query stands in for the NVR, SD and YDZC history
                    // lookups, so all three completion flags are set together.
                    StorePlayerActivity.this.mQueryNVRHistoryFinish = true;
                    StorePlayerActivity.this.mQuerySDHistoryFinish = true;
                    StorePlayerActivity.this.mQueryYDZC_NVRHistoryFinish = true;

                    historyArray.clear();

                    // Each segment is clipped to the selected day, as millisecond offsets from its
                    // midnight. A segment that starts that day but ends later is cut at
                    // 86,399,999, the last millisecond of the day. One that began earlier but ends
                    // that day starts at 0. A segment with neither end on that day is dropped.
                    long nowSeconds = mSecondsDate;
                    // 只保留与当前日期同一天的录像片段，跨天的片段截到当天的起点或终点
                    for (int j = 0; j < entity.data.list.size(); j++) {
                        long b = DateUtils.getInstance().convertoDate(entity.data.list.get(j).b.replace("T", " "));
                        long e = DateUtils.getInstance().convertoDate(entity.data.list.get(j).e.replace("T", " "));
                        if (DateUtils.equalSameDay(b, e) && DateUtils.equalSameDay(b, nowSeconds)) {
                            historyArray.add(DateUtils.UTC2Hms(b));
                            historyArray.add(DateUtils.UTC2Hms(e));
                        } else if (DateUtils.equalSameDay(b, nowSeconds)) {
                            historyArray.add(DateUtils.UTC2Hms(b));
                            historyArray.add(86399999L);
                        } else if (DateUtils.equalSameDay(e, nowSeconds)) {
                            historyArray.add(0L);
                            historyArray.add(DateUtils.UTC2Hms(e));
                        }
                    }
                    Message callback = new Message();
                    callback.what = whatVlaue;
                    callback.obj = "video gb28181 nvr/sd queryAllHistory is back";
                    mPlayerHandler.sendMessage(callback);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                L.d(TAG, "Gb设备 查询NVR历史成功：size = 0");

                // On failure the flags are still set and message 17 is still posted, so the
                // handler always gets a completion. The history arrays keep their previous
                // contents.
                StorePlayerActivity.this.mQueryNVRHistoryFinish = true;
                StorePlayerActivity.this.mQuerySDHistoryFinish = true;
                StorePlayerActivity.this.mQueryYDZC_NVRHistoryFinish = true;
                Message callback = new Message();
                callback.what = 17;
                callback.obj = "video gb28181 nvr/sd queryAllHistory is back";
                mPlayerHandler.sendMessage(callback);
            }
        });
    }

    private void requestGb28181PlayBack() {
        if (mIStoreChannel == null) {
            return;
        }
        long mStartSeconds = (this.mSecondsDate + this.mSecondsTime) / 1000;
        // The window ends on the last whole second of the selected day: date plus 86,400,000 ms,
        // in seconds, minus one. If the start lands on or past that end, it is pulled back so the
        // request always spans at least one second. For example, a time of 86,399,999 ms gives
        // start equal to end, so start becomes end minus 1.
        long mEndSeconds = (this.mSecondsDate + 86400000) / 1000 - 1;
        if (mStartSeconds >= mEndSeconds) {
            mStartSeconds = mEndSeconds - 1;
        }
        String client_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (TextUtils.isEmpty(client_id)) {
            this.hideViewStubLoading();
            Toast.makeText(mContext, R.string.view_str_181, Toast.LENGTH_SHORT).show();
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        nameValue.put("client_id", client_id);
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        nameValue.put("start_time", String.valueOf(mStartSeconds));
        nameValue.put("end_time", String.valueOf(mEndSeconds));
        BaseManager.getInstance().requestGb28181_play_back(nameValue, new BaseIF<Gb28181PlayVideoEntity>() {
            @Override
            public void onSuccess(Gb28181PlayVideoEntity entity) {
                hideViewStubLoading();
                if (entity.data != null) {
                    mRtmpUrl = entity.data.url;
                    mRtmpHeartBeatUrl = String.format("http://%s:%d/media_keep_alive?", entity.data.http_ip, entity.data.http_port);
                    mRtmpDid = entity.data.did;

                    StorePlayerActivity.this.onStoreDeviceTokenSuccess(null);
                } else {
                    resetRtmpParam();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                if (entity != null && !isFinishing()) {
                    if ("-984".equals(entity.getCode())) {
                        Toast.makeText(mContext, R.string.view_str_184, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.view_str_185, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void AfterCloseVide_GotoPlayBack(boolean requestPlayBack) {
        if (requestPlayBack) {
            // Playback goes through its own permission code, distinct from the one requestPlay
            // uses.
            queryHttpPlayPermission("100010041004");
        } else {
            this.hideViewStubLoading();
        }
    }

    private void requestGb28181ProtocolGet() {
        if (!this.supportRtmp()) {
            return;
        }

        if (mIStoreChannel == null) {
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        BaseManager.getInstance().requestGb28181_protocol_get(nameValue, new BaseIF<Gb28181ProtocolGetEntity>() {
            @Override
            public void onSuccess(Gb28181ProtocolGetEntity entity) {
                if (entity.data != null) {
                    // Only protocol 0 starts loss-rate polling.
                    if (0 == entity.data.protocol) {
                        StorePlayerActivity.this.startGb28181LossRateGet(true);
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void startGb28181LossRateGet(final boolean repeat) {
        if (mIStoreChannel == null) {
            return;
        }

        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("store_id", mIStoreChannel.getStoreId());
        BaseManager.getInstance().requestGb28181_loss_rate_get(nameValue, new BaseIF<Gb28181LossRateEntity>() {
            @Override
            public void onSuccess(Gb28181LossRateEntity entity) {
                if (entity.data != null) {
                    if (1 == entity.data.is_warn) {
                        // The warning is shown only while this window has focus, but polling
                        // continues either way.
                        if (StorePlayerActivity.this.hasWindowFocus()) {
                            Toast.makeText(StorePlayerActivity.this, StorePlayerActivity.this.mContext.getString(R.string.c4player_gb28181_loss_rate_remind,
                                    StorePlayerActivity.this.mIStoreChannel.getStoreName(), StorePlayerActivity.this.mIStoreChannel.getAlias()), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // Rescheduled only on success, so a failed request stops polling.
                StorePlayerActivity.this.repeatGb28181LossRateGet(repeat);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void repeatGb28181LossRateGet(boolean repeat) {
        if (!supportRtmp()) {
            return;
        }

        // Loss-rate polling works like the heartbeat: one pending message 40, repeated every 10
        // seconds while repeat is true.
        if (mDelayHandler.hasMessages(40)) {
            mDelayHandler.removeMessages(40);
        }
        if (true == repeat) {
            mDelayHandler.sendEmptyMessageDelayed(40, 10 * 1000);
        }
    }

    public void onPlayFailed(String errmsg) {
        // After a failure the player is stopped and falls back to real-time mode.
        stop();
        mIsRealPlay = true;
    }

}
