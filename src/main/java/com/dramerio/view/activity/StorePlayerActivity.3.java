package com.dramerio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.callback.OverlayControlListener;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.db.bean.ModuleOrderBean;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosMachineBindEntity;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SignedUrlResponse;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.UluFloatPlayerView2;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.UluVideoHistory;
import com.dramerio.play.support.DateUtils;
import com.dramerio.view.fragment.PlayerHumanoidFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import com.dramerio.view.task.PlayerPosOverlayTask;
import com.dramerio.view.task.PlayerScanOverlayTask;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback{
    public  static String TAG = "_devlog StorePlayerActivity";

    private CustomScanViewPager mScanViewPager;
    private CustomViewPager mTradeViewPager;

    private List<PosMachineBindEntity.Device> mPosBindDevices;

    public UluPlayerView mUluPlayerView;
    public IStoreToken mIStoreToken;
    public String mCurrentRate;

    /**
     * 10 * 1000 = 10000. In playback this delays the scan timer and, for play type 6, is also
     * added to mStartTime.
     */
    private long mPausePeriodForScan = 10 * 1000;

    private boolean mIsChangeDateFlat;
    private TextView mPlayZoneTxtPlayTime;
    private TextView mTitleTxtRight;

    private String mOrigialUrl;
    private long mStartMp4UrlTime = 0;
    private String mSignUrl;

    private FrameLayout mPlayerBottomZone;
    private RelativeLayout mPlayerTopZone;
    private KpStartFreeNewFrament mActionAppraisalsFragment;
    private PlayerHumanoidFragment mActionHumanoidFragment;

    private ShopDetailFragment shopDetailFragment;

    private IStoreChannel mIStoreChannel;

    private boolean mIsReplay = false;
    public boolean mIsPlaying = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsCloudPlay = false;
    private boolean mIsLandscape = false;
    public boolean mIsPause = false;
    private boolean mIsPosOverlay = false;
    private boolean mIsFloatPlayer = false;
    private boolean mIsStreamCorridorModel = false;
    private boolean mBackground = false;
    private boolean mIsStopStream = false;
    private boolean mIsSupportStoreLimit = false;

    public long mBackSecondsDatetime;
    public long mSecondsDate;
    /**
     * Read by the mStartTime initializer below; Java runs field initializers in textual order.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    private boolean mScreenRotationLocked = false;
    // must stay after mSecondsDate and mSecondsTime
    private long mStartTime = updateStartTime();

    private String mAbnormalStatus = "";
    private String mAbnormalEventId = "";
    public int mShowTradeCount = 0;
    private ArrayList<Button> mButtonList_Pause = new ArrayList<>();
    private ArrayList<Button> mButtonList_Loop = new ArrayList<>();
    private long mUpSeconds_bak = 0;

    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    onPlayBackSuccess(mIStoreToken);
                    break;
                case 2:
                    // Stops the player and tells the loading handler (message 3) when play fails;
                    // history is queried either way.
                    if (!mUluPlayerView.play()) {
                        mUluPlayerView.stop();
                        mLoadingHandler.sendEmptyMessage(3);
                    }
                    queryAllHistory();
                    break;
                case 3:
                    getRecodeSnap();
                    break;
                case 4:
                    if (!mScreenRotationLocked) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                    break;
                case 5:
                    showNewTradeAnimation();
                    break;
                case 6:
                    hideNewTradeAnimation();
                    break;
                case 8:
                    if (mTradeViewPager.getVisibility() == View.VISIBLE) {
                        mTradeViewPager.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    stopPTZ(false);
                    break;
                case 16:
                    stopPTZ(true);
                    break;
                case 17:
                    requestPosQueryOverlayBindList(null);
                    break;
                case 18:
                    requestPlayBack();
                    break;
                case 19:
                    if (shopDetailFragment != null) {
                        shopDetailFragment.requestCommodityList(true, mSecondsTime);
                    }
                    break;
                case 20:
                    if (mScanViewPager.getVisibility() == View.VISIBLE) {
                        mScanViewPager.setVisibility(View.GONE);
                    }
                    break;
                case 21:
                    showScan();
                    break;
                case 22:
                    findViewById(R.id.c4player_frame_control).setVisibility(View.VISIBLE);
                    break;
                case 23:
                    findViewById(R.id.c4player_frame_control).setVisibility(View.GONE);
                    break;
                case 24:
                    showNewTrade(true, mIsPosOverlay);
                    break;
                case 25:
                    checkIsShowRemind();
                    break;
                case 32:
                    resetPTZDirectionVisibility();
                    break;
                case 33:
                    if (mIsSupportStoreLimit && !mIsCloudPlay) {
                        QueryStoreDeviceLimit();
                    }
                    break;
                case 34:
                    if (mUluPlayerView != null) {
                        mUluPlayerView.enableRefClock();
                    }
                    break;
                case 35:
                    mShowTradeCount = 0;
                    showPosOverlayTrade();
                    break;
                case 36:
                    doWholeFrameFunc();
                    break;
                case 37:
                    startReportWatchDuration(true);
                    break;
                case 38:
                    mIsStopStream = true;
                    stop();
                    break;
                case 39:
                    startGb28181HeartBeat(true);
                    break;
                case 40:
                    startGb28181LossRateGet(true);
                    break;
                case 41:
                    AfterGetSeekTimeFunc();
                    break;
                case 48:
                    mPlayZoneTxtPlayTime.setVisibility(View.GONE);
                    break;
                case 49:
                    seekBarResult(mUpSeconds_bak);
                    break;
                case 64:
                    hideAudioPop();
                    break;
                case 65:
                    startReportRecordDuration(true);
                    break;
                default:
                    break;
            }
        }
    };

    private long lastWholeFrameRemindTime = 0;

    public OverlayControlListener mOverlayControlListener = new OverlayControlListener() {
        @Override
        public void onPause(Button button) {
            // Buttons are only ever added here, and the same button given twice is kept twice.
            mButtonList_Pause.add(button);
        }

        @Override
        public void onLoop(Button button) {
            mButtonList_Loop.add(button);
        }

        @Override
        public void onPauseClick() {
            changePlayerPauseStatus();
        }

        @Override
        public void onLoopClick() {
            changePosLoopStatus();
        }
    };

    private void requestHistoryFlat(boolean mIsChangeDateFlat) {
        // The parameter shadows the field; true also clears the cached history and its query
        // status.
        this.mIsChangeDateFlat = mIsChangeDateFlat;
        if (mIsChangeDateFlat) {
            UluVideoHistory.getInstance().resetHistoryMap();
            resetQueryHistoryStatus();
        }
    }

    private String[] getPosDevices() {
        // Ids keep the list's order; an empty list gives an empty array, and the list must not be
        // null.
        String[] ids = new String[mPosBindDevices.size()];
        for (int i = 0; i < mPosBindDevices.size(); i++) {
            ids[i] = mPosBindDevices.get(i).pos_device_id;
        }
        return ids;
    }

    /**
     * Assigns the field as well as returning it. When run from the field initializer, mSecondsDate
     * has no initializer and is still 0, so mStartTime starts equal to mSecondsTime.
     */
    public long updateStartTime() {
        return mStartTime = mSecondsDate + mSecondsTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d(TAG, "主线程id：" + Thread.currentThread().getId());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_store_player_new);
        EventBus.getDefault().register(this);

        // Called for its side effect of caching the setting in mScreenRotationLocked.
        isRotationLocked(this);
        L.d("devlog","屏幕不自动旋转："+mScreenRotationLocked + ", playType=" + getIntent().getIntExtra("play_type", -1));

        initPlayerZoneSize(false);
        landscape(false);
        initView();
        initData();
    }

    private boolean isAppraisalsFragmentAndNotNull(){
        return mPlayType == 3 && mActionAppraisalsFragment != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 marks the event abnormal only when an event id other than empty or "0" comes
        // back; all other results go to the appraisal fragment, and only for play type 3.
        if(requestCode == 100 && RESULT_OK == resultCode){
            mAbnormalEventId = data.getStringExtra("event_id");
            if(!TextUtils.isEmpty(mAbnormalEventId) && !"0".equals(mAbnormalEventId)){
                mAbnormalStatus = "2";
                mTitleTxtRight.setText(R.string.player_view_58);
            }
        }else{
            if(isAppraisalsFragmentAndNotNull()){
                mActionAppraisalsFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Float player and both corridor modes keep their own orientation.
        if (hasFocus && !mIsFloatPlayer && !IsCorridorModel() && !mIsStreamCorridorModel) {
            resetOrientation();
        }
        if (hasFocus && isAppraisalsFragmentAndNotNull() && !mIsLandscape) {
            mActionAppraisalsFragment.setBtnLayout(mPlayerBottomZone, 0);
        }
    }

    private void resetOrientation(){
        // With rotation locked, orientation is pinned to the current fullscreen state; otherwise
        // the sensor decides.
        if (isRotationLocked(this)){
            setRequestedOrientation(mIsLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    public int getPlayerZoneHeight(){
        View view = findViewById(R.id.player_v3_main_play_zone);
        return mPlayerTopZone.getHeight() + view.getHeight();
    }

    private boolean isRotationLocked(Context context) {
        // ACCELEROMETER_ROTATION 0 means auto-rotate is off; a missing setting also reads as 0 and
        // so counts as locked.
        boolean locked = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
        mScreenRotationLocked = locked;
        return locked;
    }

    @Override
    protected void onResume() {
        L.d("devlog", "【播放页】start");
        super.onResume();
        hideViewStubLoading();
        L.d("devlog", "【播放页】end");
        // Cancels the delayed stream stop queued by onPause.
        startStopStreamTimer(false);

        // Playback paused by onPause resumes in place and restarts the watch-duration timer; a
        // user pause only shows the saved picture; anything else restarts from scratch.
        if (mIsPlaying &&
                !mIsRealPlay &&
                !mIsPause) {
            if (mUluPlayerView != null) {
                mUluPlayerView.resume();
            }
            resumePauseReportWatchDuration(false);
            mBackground = false;
        } else if(mIsPause) {
            showDefaultPic(myDecodeFile());
            mBackground = false;
        } else {
            startFun();
        }
    }

    @Override
    protected void onRestart() {
        L.d("devlog", "【播放页】start");
        super.onRestart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        L.d("devlog", "【播放页】end");
    }

    @Override
    protected void onPause() {
        L.d("devlog", "【播放页】start");
        // Registered again in onRestart, which checks isRegistered so a repeated start never
        // registers twice.
        EventBus.getDefault().unregister(this);
        super.onPause();
        hideViewStubLoading();
        ActivityStackUtils.getInstance().setIsStorePlayer(false);

        // Playback keeps its stream for one more second and is paused, not stopped, so onResume
        // can continue it; real-time play is stopped at once.
        if(mIsPlaying && !mIsRealPlay && !mIsPause){
            if(mUluPlayerView != null){
                getLastSnap();
            }

            resumePauseReportWatchDuration(true);
            startStopStreamTimer(true);
            if (mUluPlayerView != null) {
                mUluPlayerView.pause();
            }
        }else if(mIsPause){
            startStopStreamTimer(true);
        }else{
            // When finishing, onDestroy performs the stop.
            if(!isFinishing()){
                stop();
            }
        }
        L.d("devlog", "【播放页】end");
    }

    private void startStopStreamTimer(boolean val){
        // Any pending stop is always cancelled first, so a call with false only cancels and a call
        // with true restarts the one-second delay.
        if (mDelayHandler.hasMessages(38)) {
            mDelayHandler.removeMessages(38);
        }

        if (!val)
            return;

        // Only playback needs a resume point; real-time play has none to restore.
        if(!mIsRealPlay && !mBackground){
            mBackground = true;
            // Saved once per background spell: while mBackground stays true, a second pause keeps
            // the first absolute position (date + time of day + player progress) and does not
            // overwrite it.
            mBackSecondsDatetime = mSecondsDate + mSecondsTime + mUluPlayerView.getPlayerProgress();
        }

        // The stream stops one second after leaving the screen; onResume cancels message 38 if the
        // user returns sooner.
        mDelayHandler.sendEmptyMessageDelayed(38, 1000);
    }

    private void resumePauseReportWatchDuration(boolean isStop){
        // true reports at once (not while finishing) and cancels the periodic report; false
        // cancels any pending one and schedules the next in 5 * 60 * 1000 = 300000 ms.
        if (isStop) {
            if (!isFinishing()) {
                startReportWatchDuration(true);
            }

            if (mDelayHandler.hasMessages(37)) {
                mDelayHandler.removeMessages(37);
            }

        } else {
            if (mDelayHandler.hasMessages(37)) {
                mDelayHandler.removeMessages(37);
            }

            showDefaultPic(null);
            mDelayHandler.sendEmptyMessageDelayed(37, 5 * 60 * 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mIsFloatPlayer) {
            UluFloatPlayerView2.getInstance().close();
        }
        // The remind check (message 25) is not carried over once the activity is no longer
        // visible.
        if (mDelayHandler.hasMessages(25)) {
            mDelayHandler.removeMessages(25);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        hideViewStubLoading();
        ActivityStackUtils.getInstance().setIsStorePlayer(true);
        // Starts in portrait; the sensor is enabled again once playback succeeds or message 4
        // arrives.
        if(!mScreenRotationLocked){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        L.d("devlog", "播放页启动。");
    }

    private void startFun(){
        if(mIsReplay){
            if(mPlayType == 2){
                if(mActionHumanoidFragment!=null){
                    mActionHumanoidFragment.requestDealContent();
                }
                setAlarmBitmap();
            }

            showDefaultPic(myDecodeFile());
            // Splits the saved absolute position back into date and time of day; since time is the
            // remainder, mSecondsDate + mSecondsTime again equals mBackSecondsDatetime.
            if(!mIsRealPlay && mBackground){
                mSecondsDate = DateUtils.getDay(mBackSecondsDatetime);
                mSecondsTime = mBackSecondsDatetime - mSecondsDate;
                mBackground = false;
            }

            if (mIsRealPlay){
                requestPlay();
            } else {
                setNotGetHistoryFlag();
                requestPlayBack();
            }
        }else{
            initRunData(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stop();
        mIsReplay = false;
        setResult(RESULT_OK);

        // Drops every queued delayed message (stream stop, duration reports, remind checks) so
        // none runs after the activity is destroyed.
        mDelayHandler.removeCallbacksAndMessages(null);
        mPlayerHandler.removeCallbacksAndMessages(null);
        mControlLayoutHandler.removeCallbacksAndMessages(null);
        mLoadingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        L.d(TAG, "按了返回键，当前是全屏？"+mIsLandscape);
        // Back first leaves fullscreen; play type 3 asks for confirmation before the activity
        // finishes.
        if (mIsLandscape) {
            changeLandscape();
        } else {
            if(isAppraisalsFragmentAndNotNull()){
                mActionAppraisalsFragment.showCancelPopFunc();
            }else{
                onActivityFinish();
            }
        }
    }


    private void onActivityFinish(){
        PlayerPosOverlayTask.finish();
        PlayerScanOverlayTask.finish();

        // Cancels the pending limit query before finishing so it cannot run during teardown.
        if (mDelayHandler.hasMessages(33)) {
            mDelayHandler.removeMessages(33);
        }

        if (mIsFloatPlayer) {
            updateFloatPlayer(View.GONE, null);
        }

        setResult(RESULT_OK);
        stop();
        finish();
    }

    private void onPlaySuccessorTask(){
        L.d("devlog","播放成功，执行后续任务");
        if(!mScreenRotationLocked){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        queryHttpSnapPermission();
        queryHttpSpeakPermission();
        queryHttpRecordPermission();
        queryHttpDevicePermission();
        queryNVRTalkPermission();
        queryHttpPresetAndWatchPermission();

        if (mIsRealPlay) {
            // POS overlay only for play types other than 2 to 6
            if(mPlayType != 2 && mPlayType != 3 && mPlayType != 4 && mPlayType != 5 && mPlayType!=6){
                requestPosQueryOverlayBindList(null);
            }
        } else {
            // Type 6 moves mStartTime forward by the same period the scan timer waits, so both
            // refer to the same point.
            if(mPlayType == 6){
                mStartTime += mPausePeriodForScan;
            }
            startScanTimer(mPausePeriodForScan);
        }
    }

    private void getStoreLimitedStatus() {

        CPermissionManager.getInstance().queryWidgetByWidgetId("1000091", new BaseIF<ModuleOrderBean>() {
            @Override
            public void onSuccess(ModuleOrderBean moduleOrderBean) {
                // Only an "open" value of exactly "1" enables the limit query of message 33; on
                // failure the flag keeps its previous value, false at first.
                mIsSupportStoreLimit = moduleOrderBean != null && "1".equals(moduleOrderBean.open);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    private void getTecentSignUrl() {
        // mOrigialUrl is given a query with "?", so it must not already carry one.
        String url = mOrigialUrl + "?start=" + mStartMp4UrlTime;

        NameValueUtils nvu = new NameValueUtils();
        nvu.put("video_url", url);
        nvu.put("type", 6);

        UniversityManager.getInstance().requestSignedUrl(nvu, new BaseIF<SignedUrlResponse>() {
            @Override
            public void onSuccess(SignedUrlResponse signedUrlResponse) {
                // Only a full non-null chain stores the signed url and posts message 41, which
                // runs AfterGetSeekTimeFunc on the handler's thread; on failure mSignUrl keeps its
                // old value and nothing is posted.
                if (signedUrlResponse != null) {
                    if (signedUrlResponse.getData() != null) {
                        if (signedUrlResponse.getData().video_url != null) {
                            mSignUrl = signedUrlResponse.getData().video_url;

                            mDelayHandler.sendEmptyMessage(41);
                        }
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }


    private void initCurrent_rate() {
        if (mIStoreChannel != null) {
            // A rate of zero or below leaves mCurrentRate unchanged, null until set.
            if (mIStoreChannel.getUpLoadRate() > 0) {
                mCurrentRate = String.valueOf(mIStoreChannel.getUpLoadRate());
            }
        }
    }

}
