package com.dramerio.view.activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.cla.CalculagraphCallBack;
import com.frame.lib.utils.cla.RecodeTimer;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.popup.SearchTradePopupWindow;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.uikit.CustomCheckBox;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_devlog StorePlayerActivity";

    private IStoreChannel mIStoreChannel;
    public IStoreToken mIStoreToken;
    /**
     * This is added to mSecondsTime to print the full time in seekTimeCheck.
     */
    public long mSecondsDate;
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public int mPlayType = 1;
    public boolean mIsSpeakStart = false;

    private int speedIndex = 0;
    /**
     * 是否正在录制
     */
    public boolean mIsRecode = false;
    private boolean mIsShowRecordTimeIcon = true;
    public String mCurrentRate;


    private RecodeTimer mRecodeTimer;
    private String mRecodePath;
    private long mStartRecordTime;


    private PlayerDefaultFragment mActionDefaultFragment;
    public PlayerLandscapeFragment mLandscapeFragment;
    public UluSeekTimeBar mSeekViewTimeBar;
    /**
     * 录制按钮
     */
    public CustomCheckBox mActionTbtnRecode = new CustomCheckBox();
    public UluPlayerView mUluPlayerView;

    public boolean mIsPlaying = false;
    private boolean mCouldRecording = false;


    private boolean mIsRealPlay = true;


    private boolean mIsOpenAudio = false;

    private boolean mIsLandscape = false;

    public boolean mIsPause = false;


    /**
     * 最近一次按下对讲的时间
     */
    public Calendar mLastSpeakDownCalendar = Calendar.getInstance();

    private boolean mIsSwitchDevice = false;

    private ToggleButton mControlTbtnAudio;

    public CountTimeThread mCountTimeThread;

    /**
     * Each list holds flat start/end pairs, as read by seekTimeCheck and alarmTimeReplace.
     */
    public ArrayList<Long> cloudArray = new ArrayList<>();
    public ArrayList<Long> NVRArray = new ArrayList<>();
    public ArrayList<Long> SDArray = new ArrayList<>();

    private boolean mCustYmdhmd = false;

    // 时间类型
    private enum TimeType {
        isNVR,          // NVR
        isSD,           // SD卡录制
        isCloud,        // 云录制
    }

    public void clickSpeakUp() {
        if (!IsCorridorModel()) {
            // Unless in corridor model, this undoes the orientation lock set in clickSpeakDown.
            resetOrientation();
        }
        if (mIsSpeakStart) {
            // mIsSpeakStart is cleared only when permission is granted, so without permission it
            // stays true.
            if (querySpeakPermission()) {
                mUluPlayerView.stopSpeak();
                L.d(TAG, "onSend() 结束录音并自动判断是否发送");
                mIsSpeakStart = false;
            }
        } else {
            L.d(TAG, "发送失败：录音未开始" + mIsSpeakStart);
        }
    }

    public void clickSpeakDown() {
        // A pending message 4 is dropped so it cannot fire while a new speak press is being
        // handled.
        if (mDelayHandler.hasMessages(4)) {
            mDelayHandler.removeMessages(4);
        }

        if (!IsCorridorModel()) {
            // The orientation stays locked while the speak button is held, unless in corridor
            // model.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }

        Calendar curCalendar = Calendar.getInstance();
        // Presses less than 1000 ms after the last accepted press do not start speaking. They only
        // post message 193 with the "voice too short" text. The stored time is updated only when a
        // press is accepted.
        if ((curCalendar.getTimeInMillis() - mLastSpeakDownCalendar.getTimeInMillis()) > 1000) {
            mLastSpeakDownCalendar.setTimeInMillis(curCalendar.getTimeInMillis());

            if (querySpeakPermission()) {
                mIsSpeakStart = mUluPlayerView.startSpeak();
                L.d("devlog", "DOWN：start() 开始录制声音:" + mIsSpeakStart);
            } else {
                L.w("devlog", "DOWN：没权限？");
            }
        } else {
            Message msg = new Message();
            msg.what = 193;
            msg.obj = getResources().getString(R.string.c4player_store_player_voiceshort);
            mPlayerHandler.sendMessage(msg);
            L.d("devlog", "DOWN：两次触发小于1s！！！");
        }
    }

    public void clickSpeakMove(MotionEvent event) {
        if (querySpeakPermission()) {
            // Only a move more than 100 px above the top of the view (negative y) cancels.
            // mIsSpeakStart is then cleared even if speaking never started.
            if (event.getY() < -100) {
                if (mIsSpeakStart) {
                    mUluPlayerView.cancelSpeak();
                    L.d("devlog", "MOVE：onCancle() 手势上滑，录音被取消发送");
                } else {
                    L.w("devlog", "MOVE：没开始？");
                }
                mIsSpeakStart = false;
            } else {
                L.w("devlog", "MOVE：上滑不足" + event.getY());
            }
        } else {
            L.w("devlog", "MOVE：没权限?");
        }
    }

    public void clickAudio() {
        // The audio state is toggled, and the portrait button and both landscape audio buttons are
        // synced to it.
        mIsOpenAudio = !mIsOpenAudio;
        if (mIsOpenAudio) {
            mUluPlayerView.enableAudio();
        } else {
            mUluPlayerView.disableAudio();
        }
        mControlTbtnAudio.setChecked(mIsOpenAudio);

        if (mLandscapeFragment.getAudioIsNotNull()) {
            mLandscapeFragment.getAudio().setChecked(mIsOpenAudio);
        }
        if (mLandscapeFragment.getBottomAudioIsNotNull()) {
            mLandscapeFragment.getBottomAudio().setChecked(mIsOpenAudio);
        }
    }

    public void clickRate(String rate) {
        if (queryPhoneCameraPermission()) {
            return;
        }
        // mIsSwitchDevice records whether playback was running when the rate changed.
        if (mIsPlaying) {
            mIsSwitchDevice = true;
        } else {
            mIsSwitchDevice = false;
        }
        mCurrentRate = rate;
        L.d(TAG, "码率切换至" + mCurrentRate);
        // The new rate is written into the token's live info before updateRate and the replay
        // request.
        if (null != mIStoreToken) {
            mIStoreToken.getLive().setUpload_rate(mCurrentRate);
        }
        updateRate();

        // The stream is requested again only in real play.
        if (mIsRealPlay) {
            requestPlay();
        }
    }

    public void clickPlay() {
        if (null != mUluPlayerView) {
            // The last snapshot is taken before the toggle, and only when playback was running.
            if (mIsPlaying) {
                getLastSnap();
            }
        }

        mIsPlaying = !mIsPlaying;

        changePlayerPauseStatus();

        updatePlayButton(!mIsPause);

        // The speed is applied again only when not paused and only for play types 1 and 3.
        if (!mIsPause && (mPlayType == 1 || mPlayType == 3)) {
            updateSpeed(speedIndex);
        }
    }

    public void checkRecode(boolean isChecked, int type) {
        // The countdown is reset on every record press, even one that is then refused.
        mCountTimeThread.reset();
        if (queryPhoneCameraPermission()) {
            refreshRecode();
            return;
        }

        L.d(TAG, (type == 0 ? "横屏" : "竖屏") + "按钮，按了一下录制：" + isChecked);
        if (!queryRecordPermission()) {
            refreshRecode();
            return;
        }

        // Recording can change only while playing and while mCouldRecording is true. Otherwise a
        // toast is shown and both record buttons are reset to unchecked.
        if (mIsPlaying && mCouldRecording) {
            // A press that matches the current state only refreshes the drawable of the other
            // button.
            if (mIsRecode != isChecked) {
                mIsRecode = isChecked;

                // For type 1, the landscape fragment's button is synced. For other types,
                // mActionTbtnRecode is synced.
                if (type == 1) {
                    if (mLandscapeFragment.getRecodeIsNotNull()) {
                        mLandscapeFragment.getRecode().setChecked(mIsRecode);
                    }
                } else {
                    mActionTbtnRecode.setChecked(isChecked);
                }
                clickRecode(isChecked);
            } else {
                if (type == 1) {
                    mActionTbtnRecode.refreshDrawableState();
                } else {
                    if (mLandscapeFragment.getRecodeIsNotNull()) {
                        mLandscapeFragment.getRecode().refreshDrawableState();
                    }
                }
            }

            if (isChecked) {
                mActionTbtnRecode.setBackground(getResources().getDrawable(R.drawable.player_v3_action_record_press));
                if (mLandscapeFragment.getRecodeIsNotNull()) {
                    mLandscapeFragment.getRecode().setBackground(getResources().getDrawable(R.drawable.player_v3_action_landscape_record_press));
                }
            } else {
                mActionTbtnRecode.setBackground(getResources().getDrawable(R.drawable.player_v3_action_record));
                if (mLandscapeFragment.getRecodeIsNotNull()) {
                    mLandscapeFragment.getRecode().setBackground(getResources().getDrawable(R.drawable.player_v3_action_landscape_record));
                }
            }
        } else {
            showToast(R.string.info_store_player_init);
            refreshRecode();
        }

    }

    private void refreshRecode() {
        L.d("devlog", "刷新录制按钮初始化");
        mActionTbtnRecode.setChecked(false);
        mActionTbtnRecode.refreshDrawableState();
        if (mLandscapeFragment.getRecodeIsNotNull()) {
            mLandscapeFragment.getRecode().setChecked(false);
            mLandscapeFragment.getRecode().refreshDrawableState();
        }
    }

    public void backRealPlayerFunc() {
        if (null != mUluPlayerView && mUluPlayerView.isPlaying()) {
            mUluPlayerView.stop();
        }

        changeActionFragment(FragmentType.Player_Default);

        // AI video type 2 is reset to 0, and the module list and the default fragment's buttons
        // are refreshed.
        if (mAIVideoType == 2) {
            mAIVideoType = 0;
            getUserAllMoudle();
            if (null != mActionDefaultFragment) {
                mActionDefaultFragment.updateJghUi();
                mActionDefaultFragment.updateJghBtn();
            }
        }
        // The seek bar time is read before mCustYmdhmd is set. It is passed on only when it is
        // greater than 0.
        long second_bak = mSeekViewTimeBar.getCurrentPlayerTime();
        mCustYmdhmd = true;
        if (second_bak > 0) {
            PrepareSeekBarResult(second_bak);
        }
    }

    private void clickRecode(boolean isStart) {
        if (isStart) {

            if (!mIsLandscape) {
                changControlLayoutShow(false);
            }

            if (queryRecordPermission()) {
                L.d(TAG, "拥有录制权限，开始录制");
                mIsShowRecordTimeIcon = true;
                // The name is store name, alias and a time string joined by "_", with the suffix
                // "_.mp4". It sits in the current user's video folder.
                String fileName = mIStoreChannel.getStoreName() + "_" + mIStoreChannel.getAlias() + "_" + DateUtils.createTimeStr() + "_.mp4";
                mRecodePath = F.getVideoFile(AppMgrUtils.getInstance().getUserID()) + "/" + fileName;
                boolean isSuccess = mUluPlayerView.startRecord(mRecodePath);
                // The timer and the start report run only if the player accepted the output path.
                if (isSuccess) {
                    mRecodeTimer = new RecodeTimer(new CalculagraphCallBack() {
                        @Override
                        public void onTick(long count) {
                            //格式化
                            int h, m, s;
                            h = m = s = 0;
                            if (count < 60) {
                                s = (int) count;
                            } else if (count >= 60 && count < (60 * 60)) {//大于一分钟
                                m = (int) (count / 60);
                                s = (int) (count % 60);
                            } else if (count >= (60 * 60)) {//大于一小时
                                h = (int) (count / (60 * 60));
                                m = (int) ((count % 3600) / 60);
                                s = (int) (count % 60 % 60);
                            }
                            String size = String.format("%1$02d:%2$02d:%3$02d", h, m, s);

                            changeRecordTime(true, size);
                        }
                    });
                    mRecodeTimer.start();
                    reportRecordOperateTime();
                }
            } else {
                L.d(TAG, "未拥有录制权限，取消录制");
            }
        } else {
            L.d(TAG, "录制结束");
            if (null != mRecodeTimer)
                mRecodeTimer.stop();
            boolean isSuccess = mUluPlayerView.stopRecord();
            // The file is kept only if stopRecord succeeded and the timer ticked more than once.
            // Otherwise it is deleted, and a scan is still requested for its path.
            if (isSuccess && mRecodeTimer.count > 1) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.parse(mRecodePath)));
                MediaScannerConnection.scanFile(mContext, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath(), mRecodePath}, null, null);
                mDelayHandler.sendEmptyMessage(3);
                startReportRecordDuration(true, true);
            } else {
                showToast(R.string.c4player_info_video_recode_too_short);
                F.deleteFile(new File(mRecodePath));

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.parse(mRecodePath)));
                MediaScannerConnection.scanFile(mContext, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath(), mRecodePath}, null, null);
                cancelReportRecordDuration();
            }

            changeRecordTime(false, "");
        }
    }

    private void reportRecordOperateTime() {
        StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
            @Override
            public void onSuccess(String timeStamp) {
                // The server time stamp is in seconds and is turned into milliseconds here.
                long time = Long.parseLong(timeStamp) * 1000;
                if (mIStoreChannel == null) {
                    return;
                }
                // In real play, both time values are the server time. In playback, the first value
                // comes from updateStartTime() instead.
                if (mIsRealPlay) {
                    LoggerManager.getInstance().StartOperation("record_video", time, time,
                            "Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                } else {
                    LoggerManager.getInstance().StartOperation("record_video", updateStartTime(), time,
                            "Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                }
                // mStartRecordTime is set only once the server time arrives. The duration reports
                // subtract it from later server times.
                mStartRecordTime = time;
            }

            @Override
            public void onFaild() {
                Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void cancelReportRecordDuration() {
        // The module key must match the "Record_" + store id key used when the operation was
        // started.
        LoggerManager.getInstance().cancelOperation("Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
    }

    private void startReportRecordDuration(boolean report) {
        startReportRecordDuration(report, false);
    }

    private void startReportRecordDuration(boolean report, boolean finished) {
        startReportRecordDuration(report, finished, "Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
    }

    private void startReportRecordDuration(boolean report, final boolean finished, final String module, final String device_id, final String channel_id) {
        if (report) {
            StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
                @Override
                public void onSuccess(String timeStamp) {
                    long realTime = Long.parseLong(timeStamp) * 1000;
                    // The duration is in milliseconds and is cast to int before reporting.
                    long during = realTime - mStartRecordTime;
                    LoggerManager.getInstance().ReportOperation(finished, (int) (during), realTime, module, device_id, channel_id);
                }

                @Override
                public void onFaild() {
                    Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Any pending message 65 is removed first, so at most one report is ever scheduled. A
        // finished report ends the chain.
        if (mDelayHandler.hasMessages(65)) {
            mDelayHandler.removeMessages(65);
        }
        // 未结束时每 5 分钟上报一次
        if (!finished) {
            mDelayHandler.sendEmptyMessageDelayed(65, 300000L);
        }
    }

    public void clickTradeSearch() {
        if (queryPhoneCameraPermission()) {
            return;
        }

        SearchTradePopupWindow popupWindow = new SearchTradePopupWindow(StorePlayerActivity.this, mPlayType);
        popupWindow.setOnPopupClickListener(new SearchTradePopupWindow.OnPopupClickListener() {
            @Override
            public void onSearchKey(String key) {
                if (mPlayType == 6) {
                    requestScanDetail(key);
                } else {
                    requestPosQueryTradeByNum(key);
                }
            }
        });
        popupWindow.showPopupWindow();
    }

    private int mAIVideoType = 0;

    /**
     * 判断当前时间是否落在cloudArray，NVRArray，SDArray中对应类型的时间段内
     */
    private boolean seekTimeCheck(TimeType type) {
        boolean inList = false;

        String title = "";
        ArrayList<Long> arrayList = null;
        switch (type) {
            case isNVR:
                arrayList = NVRArray;
                title = "NVR时间";
                break;
            case isSD:
                arrayList = SDArray;
                title = "SD时间";
                break;
            case isCloud:
                arrayList = cloudArray;
                title = "Cloud时间";
                break;
        }

        // For NVR, a hit from checkSeekTimeHasYDZCHistory returns true at once, before the pair
        // ranges are checked and without the log line.
        if (type == TimeType.isNVR) {
            if (checkSeekTimeHasYDZCHistory(mSecondsTime)) {
                return true;
            }
        }

        if (arrayList != null && arrayList.size() > 1) {
            // The list is read as flat start/end pairs, so i steps by 2. Each even index is a
            // start and the next index is its end, with both bounds inclusive. A list with fewer
            // than 2 entries never matches.
            for (int i = 0; i < arrayList.size(); i = i + 2) {
                if (mSecondsTime >= arrayList.get(i) && mSecondsTime <= arrayList.get(i + 1)) {
                    inList = true;
                    break;
                }
            }
        }

        L.d(TAG, "判断 " + DateUtils.UTC2TimeString(mSecondsDate + mSecondsTime) + " " + (inList ? "是" : "不是") + title);
        return inList;
    }

    private long alarmTimeReplace(TimeType type) {
        long timeUTC = mSecondsTime;

        ArrayList<Long> arrayList = null;
        switch (type) {
            case isNVR:
                arrayList = NVRArray;
                getString(R.string.view_str_339);
                break;
            case isSD:
                arrayList = SDArray;
                getString(R.string.view_str_340);
                break;
            case isCloud:
                arrayList = cloudArray;
                getString(R.string.view_str_341);
                break;
        }

        // The clamp point is the last end value minus 5000. The condition holds only when
        // mSecondsTime is at least 0 and at least timeFixed. For example, a last end of 86000
        // gives 81000, so a time of 83000 returns 81000 and a time of 50000 is returned unchanged.
        long timeFixed = arrayList.get(arrayList.size() - 1) - 5000L;
        if (mSecondsTime >= 0 && (mSecondsTime < 0 || mSecondsTime >= timeFixed)) {
            timeUTC = timeFixed;
        }
        return timeUTC;
    }
}
