package com.dramerio.view.activity;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.common.GoodsMsgsendActivityBean;
import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.StoreVideoLimitEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.originalRatio.OriginalRatioManager;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback
{
    private void afterPlayerVideoSuccess(Message msg)
    {
        // A pending message 25 is cancelled before the player is marked as playing.
        removeDelayMsg(25);

        mIsPlaying = true;
        updatePlayButton(true);

        onPlaySuccessorTask();

        showDefaultPic(null);
        mLoadingHandler.sendEmptyMessage(6);
        Message msgLoad = Message.obtain();
        msgLoad.what = 2;
        msgLoad.obj = false;
        mIsChangeDCInFullScreen = false;
        mLoadingHandler.sendMessage(msgLoad);

        // For play type 7, msg.obj carries the frame size as "width:height" in integers, and only
        // a taller-than-wide frame forces portrait. Example: "1080:1920" sets corridor mode.
        if (mPlayType == 7) {
            String paramStr = (String) msg.obj;
            if (!TextUtils.isEmpty(paramStr) && paramStr.indexOf(":") > 0) {
                String[] listDate = paramStr.split(":");
                int width = Integer.parseInt(listDate[0]);
                int height = Integer.parseInt(listDate[1]);
                mIsStreamCorridorModel = height > width;
                VideoWindowWidth = width;
                VideoWindowHeight = height;
                if (IsCorridorModel()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (!mIsLandscape) {
                        mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.Adaption);
                    }
                }
            }
        } else {
            String paramStr = (String) msg.obj;
            // Here the size is parsed as floats and corridor mode means height/width > 1. Example:
            // "1920:1080" gives 0.5625, so it is not corridor mode.
            if (!TextUtils.isEmpty(paramStr) && paramStr.indexOf(":") > 0) {
                String[] listDate = paramStr.split(":");
                float width = Float.parseFloat(listDate[0]);
                float height = Float.parseFloat(listDate[1]);
                mIsStreamCorridorModel = height / width > 1;
                VideoWindowWidth = width;
                VideoWindowHeight = height;
            }

            L.d("fanlin", ">>>>original_ratio=" + getOriginalRatioValue() + ", mIsStreamCorridorModel=" + mIsStreamCorridorModel);

            if (!mIsLandscape) {
                resetOriginalRatioStatus();
            } else if (mIsStreamCorridorModel) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // The flag stays true for the 100 ms between the portrait request and the delayed
                // surface change, and the Runnable clears it.
                mIsChangeDCInFullScreen = true;
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsChangeDCInFullScreen = false;
                        changeSurfaceLandscape(true);
                    }
                }, 100);
            } else {
                if (isRotationLocked(this)) {
                    setRequestedOrientation(!mIsLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
                changeSurfaceLandscape(true);
            }
        }

        if (mIsSupportStoreLimit && !mIsCloudPlay) {
            // Clearing any pending 33 first means the check fires once, 3 s after the most recent
            // successful start. It runs only for non-cloud play when store limits are supported.
            if (mDelayHandler.hasMessages(33)) {
                mDelayHandler.removeMessages(33);
            }
            mDelayHandler.sendEmptyMessageDelayed(33, 3000);
        }

        startReportWatchDurationFunc();

        requestGb28181ProtocolGet();
        repeatGb28181HeartBeat(true);
    }

    private void showForceOfflineRemind() {
        // The dialog is built on first use and then reused, so its listener and text are set only
        // once.
        if (dialogCommon == null) {
            dialogCommon = new CustomDialogCommon(StorePlayerActivity.this);
            dialogCommon.setTitle(R.string.tip);
            dialogCommon.setShowDefaultTitle(true);
            dialogCommon.setMessage(getString(R.string.store_player_replace));
            dialogCommon.setShowNoButton(false);
            dialogCommon.setOnRightClickListener(getString(R.string.comm_sure), new CustomDialogCommon.OnRightClickListener() {
                @Override
                public void onClick() {
                    dialogCommon.dismiss();
                }
            });
        }
        dialogCommon.show();
    }

    private void startReportWatchDurationFunc() {
        StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
            @Override
            public void onSuccess(String data) {
                // The server returns seconds, and multiplying by 1000 gives milliseconds. Example:
                // "1700000000" becomes 1700000000000.
                long time = Long.parseLong(data) * 1000;
                if (mIStoreChannel == null) {
                    return;
                }
                // Live play logs the current operation with the server time as both times.
                // Playback logs "view_record" and starts from updateStartTime().
                if (mIsRealPlay) {
                    LoggerManager.getInstance().StartOperation(operation, time, time, mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                    LoggerManager.getInstance().StartOperationVideo(operation, time, time, mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                } else {
                    LoggerManager.getInstance().StartOperation("view_record", updateStartTime(), time, mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                    LoggerManager.getInstance().StartOperationVideo("view_record", updateStartTime(), time, mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                }

                // This first call passes delay=false, so it only schedules the five-minute cycle
                // and sends no report.
                startReportWatchDuration(false);
            }

            @Override
            public void onFaild() {
                Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startReportWatchDuration(boolean delay) {
        startReportWatchDuration(delay, false);
    }

    /**
     * mIStoreChannel must be non-null here because its ids are read directly.
     */
    private void startReportWatchDuration(boolean delay, boolean isFinish) {
        startReportWatchDuration(delay, isFinish, mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
    }

    /**
     * The ids are passed in so the report goes to the channel they name, even if mIStoreChannel
     * changes before the server time arrives.
     */
    private void startReportWatchDuration(boolean delay, boolean isFinish, String storeId, String devId, String chanId) {
        if (delay) {
            final int playTime = mUluPlayerView.getPlayerProgress();
            // A report is sent only on delayed calls with positive player progress, so a zero or
            // negative position sends nothing.
            if (playTime > 0) {
                final boolean finished = isFinish;
                StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        long time = Long.parseLong(data) * 1000;

                        LoggerManager.getInstance().ReportOperation(finished, playTime, time, storeId, devId, chanId);
                        LoggerManager.getInstance().ReportOperationVideo(finished, playTime, time, storeId, devId, chanId);
                    }

                    @Override
                    public void onFaild() {
                        Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // Any pending 37 is cleared first, so at most one report is ever scheduled.
        if (mDelayHandler.hasMessages(37)) {
            mDelayHandler.removeMessages(37);
        }
        // Unless this is the final report, the cycle re-arms every 300000 ms.
        if (!isFinish) {
            // report again in five minutes
            mDelayHandler.sendEmptyMessageDelayed(37, 5 * 60 * 1000);
        }
    }

    /*** 获取原始画面比例 */
    private String getOriginalRatioValue() {
        String key = mIStoreChannel.getStoreId();
        String devId = mIStoreChannel.getDeviceAutoId();
        String channelId = mIStoreChannel.getChannelID();
        // The stored ratio is keyed by store, device, channel and the current rate.
        return OriginalRatioManager.getInstance().queryOriginalRadioValue(key, devId, channelId, mCurrentRate);
    }

    private enum TimeType {
        isNVR,
        isSD,
        isCloud,
    }

    private void QueryStoreDeviceLimit() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_ids", mIStoreChannel.getStoreId());
        DeviceManager.getInstance().QueryStoreDeviceLimit(nameValueUtils, new BaseIF<StoreVideoLimitEntity>() {
            @Override
            public void onSuccess(StoreVideoLimitEntity storeVideoLimitEntity) {
                if ("0".equals(storeVideoLimitEntity.getCode())&&storeVideoLimitEntity.data!=null) {
                    for (StoreVideoLimitEntity.StoreVideoLimitItem item : storeVideoLimitEntity.data.items) {
                        // Playback stops only for an effective item of this store whose allowed
                        // count is below the opened count, for example allowed "2" and opened "3".
                        // The counts must be numeric strings, or parseInt throws.
                        if ( mIStoreChannel.getStoreId().equals(item.store_id) &&"1".equals(item.is_effective)
                                && Integer.parseInt(item.allowed_opened_count)<Integer.parseInt(item.real_opened_count)){
                            stop();
                            Toast.makeText(mContext,mContext.getString(R.string.dramerio_more_than_store_limit_cust,item.allowed_opened_count),Toast.LENGTH_SHORT).show();
                            // Only the first matching item acts, so stop() and the toast happen at
                            // most once per response.
                            break;
                        }
                    }
                }

            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
            }
        });
    }
    private void QueryStoreDeviceLimitForCheck(){
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("store_ids", mIStoreChannel.getStoreId());
        DeviceManager.getInstance().QueryStoreDeviceLimit(nameValueUtils, new BaseIF<StoreVideoLimitEntity>() {
            @Override
            public void onSuccess(StoreVideoLimitEntity storeVideoLimitEntity) {
                if ("0".equals(storeVideoLimitEntity.getCode())&&storeVideoLimitEntity.data!=null) {
                    for (StoreVideoLimitEntity.StoreVideoLimitItem item : storeVideoLimitEntity.data.items) {
                        // This check compares no counts, so any effective item for the store shows
                        // the toast.
                        if ( mIStoreChannel.getStoreId().equals(item.store_id) &&"1".equals(item.is_effective)){
                            Toast.makeText(mContext,mContext.getString(R.string.dramerio_more_than_store_limit_cust,item.allowed_opened_count),Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }

            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
            }
        });
    }

    private long lastWholeFrameRemindTime = 0;

    private void doWholeFrameFunc() {
        // The toast is throttled to once per 1000 ms, but whole-frame is switched off on every
        // call.
        if (System.currentTimeMillis() - lastWholeFrameRemindTime > 1000) {
            Toast toast = Toast.makeText(mContext, R.string.view_str_188, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            lastWholeFrameRemindTime = System.currentTimeMillis();
        }
        if (null != mUluPlayerView && mUluPlayerView.getWholeFrameStatus()) {
            mUluPlayerView.setWholeFrameStatus(false);
        }
        if (mLandscapeFragment != null) {
            mLandscapeFragment.updateWholeFrameBtn();
        }
    }


    private void changePlayerPauseStatus() {//暂停的控制
        L.d("fanlin", "回调暂停函数");
        mIsPause = !mIsPause;
        if (mIsPause) {
            L.d("fanlin", "播放暂停");

            // The pause moment is recorded only for play type 6.
            if (mPlayType == 6) {
                mPauseTime = Calendar.getInstance();
            }
            mUluPlayerView.pause();

            resumePauseReportWatchDuration(true);
            updateAudioListStatus();

        } else {
            L.d("fanlin", "暂停结束");

            mUluPlayerView.resume();
            // On resume, scanning restarts with mPausePeriodForScan, which is 10 s.
            startScanTimer(mPausePeriodForScan);// 开始定时截图

            resumePauseReportWatchDuration(false);
        }
        // Every registered pause button is relabelled, and null entries are skipped.
        for (Button btnPause : mButtonList_Pause) {
            if (btnPause != null) {
                btnPause.setText(mIsPause ? getResources().getString(R.string.player_view_6) : getResources().getString(R.string.player_view_1));
            }
        }
    }

    private void changePosLoopStatus() {
        L.d("fanlin", "回调循环函数");
        mIsLoopTrade = !mIsLoopTrade;
        if (mIsLoopTrade) {
            L.d("fanlin", "开始单个小票循环");
            // The trade counter steps back by one only when entering loop mode with a POS overlay
            // type.
            if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
                mShowTradeCount--;
            }
        } else {
            L.d("fanlin", "取消单个小票循环");
        }
        for (Button btnLoop : mButtonList_Loop) {
            if (btnLoop != null) {
                btnLoop.setText(mIsLoopTrade ? getResources().getString(R.string.player_view_5) : getResources().getString(R.string.player_view_2));
            }
        }
    }

    public void onEventMainThread(GoodsMsgsendActivityBean event) {
        if (event == null) {
            return;
        }
        int type = event.flag;
        if (type != 1) {
        }
    }

    private String mAIVideoId = "";
    private String selectedAIVideoDate = "";

    private void queryAIVideoHistory(int PageSize) {
        if (!isAiVideoSearchScreen()) {
            return;
        }
        // An incomplete channel ends the query and also clears mChangeTyping.
        if (mIStoreChannel == null || TextUtils.isEmpty(mIStoreChannel.getStoreId()) || TextUtils.isEmpty(mIStoreChannel.getDeviceAutoId()) || TextUtils.isEmpty(mIStoreChannel.getChannelID())) {
            mChangeTyping = false;
            return;
        }

        NameValueUtils nvu = new NameValueUtils();
        nvu.put("id", mAIVideoId);
        // The date is sent only when one has been selected, and is omitted when empty.
        if (selectedAIVideoDate != null && selectedAIVideoDate.length() > 0) {
            nvu.put("date", selectedAIVideoDate);
        }
        AIIntelliGentAlarmManager.getInstance().requestVsVideoList(nvu, new BaseIF<VsAttrListEntity>() {
            @Override
            public void onSuccess(VsAttrListEntity data) {
                // The same list fills both the full list and the selected list.
                StorePlayerTime.getInstance().setVsAttrListItemList(data.data.list);
                StorePlayerTime.getInstance().setSelectVsAttrListItemList(data.data.list);
                mChangeTyping = false;
                refreshSeekbarUI();

                // mIsGetAllOtherHistory is one-shot: the first successful response consumes it and
                // starts playback.
                if (mIsGetAllOtherHistory) {
                    if (selectedAIVideoDate != null && selectedAIVideoDate.length() > 0) {
                        Log.d("zg", "111114");
                        readyToPlayAIVideoRecordVideo_changedDate();
                    } else {
                        readyToPlayAIVideoRecordVideo();
                    }
                    mIsGetAllOtherHistory = false;
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                refreshSeekbarUI();
            }
        });
    }

    private void updateAIVideoRecordData() {
        mActionAIVideoSearchFragment.updateRecordShowListData();
    }

    private void readyToPlayAIVideoRecordVideo_changedDate() {
        Log.d("zg", "111115");
        List<VsAttrListEntity.VsAttrListItem> showList = StorePlayerTime.getInstance().getVsAttrListItemList();
        if (showList != null && !showList.isEmpty()) {
            Log.d("zg", "111116");
            mActionAIVideoSearchFragment.updateRecordShowListData();

            PrepareSeekBarResult(mSecondsTime);

            // The date is cleared only after a non-empty list, so an empty result keeps it for the
            // next query.
            selectedAIVideoDate = "";
        }
    }

    private void readyToPlayAIVideoRecordVideo() {
        List<VsAttrListEntity.VsAttrListItem>  showList = StorePlayerTime.getInstance().getVsAttrListItemList();
        if (showList != null && !showList.isEmpty()) {
            boolean isFindRecord = false;
            if (mAIVideoId != null) {
                // The loop does not stop at a match, so with duplicate ids the last match wins and
                // PrepareSeekBarResult runs once per match.
                for (VsAttrListEntity.VsAttrListItem item : showList) {
                    if (item.id.equals(mAIVideoId)) {
                        mCurrentPlayerVsAttrListItem = item;
                        mCurrentAiVideoInex = showList.indexOf(item);
                        isFindRecord = true;

                        // start_time is a seconds string, so appending "000" turns it into
                        // milliseconds before subtracting mSecondsDate. Example: "1700000400"
                        // minus 1700000000000 gives 400000.
                        long seconds = Long.parseLong(mCurrentPlayerVsAttrListItem.start_time +"000")-mSecondsDate;
                        mCustYmdhmd = true;
                        PrepareSeekBarResult(seconds);
                    }
                }
            }
            // If no item has mAIVideoId, playback falls back to the first item in the list.
            if (!isFindRecord) {
                mCurrentPlayerVsAttrListItem = showList.get(0);
                mCurrentAiVideoInex = 0;

                long seconds = Long.parseLong(mCurrentPlayerVsAttrListItem.start_time +"000")-mSecondsDate;
                mCustYmdhmd = true;
                PrepareSeekBarResult(seconds);
            }
            mActionAIVideoSearchFragment.updateItemHeightLight();
            mActionAIVideoSearchFragment.updateRecordShowListData();
        } else {
            noHistoryRemind();
        }
    }


    public void clickAiVideoRecord(int index) {
        // index must be valid for the current list, or get() throws.
        mCurrentPlayerVsAttrListItem = StorePlayerTime.getInstance().getVsAttrListItemList().get(index);
        mCurrentAiVideoInex = index;
        mActionAIVideoSearchFragment.updateItemHeightLight();

        long seconds = Long.parseLong(mCurrentPlayerVsAttrListItem.start_time +"000")-mSecondsDate;
        mCustYmdhmd = true;
        PrepareSeekBarResult(seconds);
    }

    private float VideoWindowHeight;
    private float VideoWindowWidth;
    CustomDialogCommon dialogCommon;

    public UluPlayerView mUluPlayerView;
    private Calendar mPauseTime = null;
    private long mPausePeriodForScan = 10 * 1000;
    public boolean mIsPlaying = false;
    public int mPlayType = 1; // 播放类型
    private boolean mIsRealPlay = true;// 是否实时播放，TRUE实时，FALSE回放
    private boolean mIsCloudPlay = false;// 是否是云播
    private boolean mIsLandscape = false;
    public boolean mIsPause = false;

    private boolean mIsStreamCorridorModel = false;
    public boolean mIsChangeDCInFullScreen = false;
    private boolean mIsSupportStoreLimit = false;

    private IStoreChannel mIStoreChannel;
    public String channelID;
    public PlayerLandscapeFragment mLandscapeFragment;
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    /**
     * This is computed once when the activity object is created, not when playback starts.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public long mSecondsDate;

    private String operation = "view";
    public int mShowTradeCount = 0;
    public boolean mIsLoopTrade = false;
    private ArrayList<Button> mButtonList_Pause = new ArrayList<Button>();
    private ArrayList<Button> mButtonList_Loop = new ArrayList<Button>();

    private boolean mIsGetAllOtherHistory = false;
    public int mCurrentAiVideoInex = -1;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    private boolean mCustYmdhmd = false;

    private boolean mChangeTyping = false;
    public String mCurrentRate;

    private void bindVideoView() {
    }

    private void updateAudioListStatus() {
    }

    public enum SeekFlag {
        ALL,
        CLOUD,
        NVR,
        SD,
        YDZC_NVR,
    }

    public enum SnapType {Event_Create, Event_Humanoid,}

    private void snapTrade(final File file, final boolean isScreenshot) {
    }

    private void updateAudioEnd() {
    }
}
