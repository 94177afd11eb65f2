package com.dramerio.view.activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import com.frame.lib.log.L;
import com.frame.lib.utils.cla.CountDown;
import com.frame.lib.utils.cla.CountDownCallBack;
import com.dramerio.BasePlayerActivity;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.model.util.UluFloatPlayerView2;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.base.SmallPlayerView;
import com.dramerio.play.listener.OnFloatPlayerStateListener;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.adapter.StorePlayerTitleAdapter;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.view.MyCustViewPager;
import com.dramerio.view.view.opengl.RateConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_devA StorePlayerActivity";
    /**********************     公用成员变量.     **********************/
    public UluPlayerView mUluPlayerView;
    private PlayerDefaultFragment mActionDefaultFragment;                          //默认布局相关变量
    private PlayerPosOverlayFragment mActionPosOverlayFragment;                    //pos变量
    private KpStartFreeNewFrament mActionAppraisalsFragment;                       //体检
    public PlayerLandscapeFragment mLandscapeFragment;                             //全屏
    private IStoreChannel mIStoreChannel;
    private RelativeLayout mSurfaceLayout;
    private int mSurfaceMoveHeight;
    public UluSeekTimeBar mSeekViewTimeBar;
    private TextView mTitleTxtRight;
    private TextView mTitleFullTxtCenter;
    private LinearLayout mPlayZoneLayoutSnap;
    private ImageView mPlayZonePTZArrowTop;
    private ImageView mPlayZonePTZArrowLeft;
    private ImageView mPlayZonePTZArrowRight;
    private ImageView mPlayZonePTZArrowBottom;
    private ImageView mPlayZonePTZArrowZoomIn;
    private ImageView mPlayZonePTZArrowZoomOut;
    private ImageView mPlayZonePTZClose;
    public String mCurrentRate;
    private TranslateAnimation mTradeAnimNewTag;
    private ImageView mTradeImgvNewTag;
    private CustomScanViewPager mScanViewPager;
    private MyCustViewPager mTitleViewPager;
    private ViewPagerScroller mViewPagerScroller;
    private StorePlayerTitleAdapter storePlayerTitleAdapter;
    private CustomViewPager mTradeViewPager;
    private Button mControlBtnRate;
    private ToggleButton mControlTbtnPlay;
    /**********************     公用变量.     **********************/
    private UluCamera mCamera = new UluCamera();
    private boolean mIsNotOnline = false;
    public boolean mIsPlaying = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsLandscape = false;//false:竖屏 true:全屏
    public boolean mZoomPermission = false;
    public boolean mSnapPermission = false;
    private boolean mIsShowDirection = false;//云台控制界面是否在显示
    private boolean mIsPosOverlay = false;//是否在pos界面
    private boolean mIsFloatPlayer = false;//是否在小窗口播放
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    private List<IStoreChannel> mShowStoreChannelList = new ArrayList<>();
    private boolean mIsSwitchDevice = false;
    private boolean mIsGetHistory = false;
    /**
     * 0 means no date is waiting. A positive value is queried once the current history pass
     * finishes.
     */
    private long mShouldShowDate = 0;
    private boolean mHaveAudioDevice = false;
    /**
     * ALL draws every source on the timeline. Any other value limits drawing to that single
     * source.
     */
    public SeekFlag mCurSeekFlat = SeekFlag.ALL;
    public long mSecondsDate;
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public ArrayList<Long> cloudArray = new ArrayList<>();
    public ArrayList<Long> NVRArray = new ArrayList<>();
    public ArrayList<Long> SDArray = new ArrayList<>();
    public ArrayList<Long> YDZC_NVRArray = new ArrayList<>();

    public enum SeekFlag {
        ALL, CLOUD, NVR, SD,YDZC_NVR
    }

    /**********************     pos成员变量.     **********************/
    private FragmentType mActionFragmentType = FragmentType.Player_Default;
    private PosTrade mTargetPosTrade;
    private int mPosOverlayTotalTradeCount = 0;
    public List<PosTrade> mPosOverlayTradeList = new ArrayList<>();//小票数据
    /**
     * Index of the next trade to show. It wraps in showPosOverlayTrade.
     */
    public int mShowTradeCount = 0;//小票轮播的顺序
    public boolean mIsLoopTrade = false;


    /**********************     AI变量.     **********************/
    private int mAIVideoType = 0; // 0表示不是播放AI的视频，
    private String selectedAIVideoDate = "";
    private boolean mIsGetAllOtherHistory = false;

    /**********************     控制变量.     **********************/
    private CountDown mSnapHideCountDown;
    private boolean mCurrentStoreHasHTPermisson = false;
    private boolean mCustYmdhmd = false;
    private boolean mGetAudioData = false;
    private ArrayList<Long> mAllPlayTimes = new ArrayList<>();

    //查询历史是否完成
    boolean mQueryNVRHistoryFinish = false;
    boolean mQueryYDZC_NVRHistoryFinish = false; //倚点珍藏的history
    boolean mQuerySDHistoryFinish = false;
    boolean mQueryCloudHistoryFinish = false;
    //查询历史完成后，是否执行播放的操作
    boolean mShouldRunPlaybackFunc = false;
    //是否是切换channel时候的动画
    private boolean mIsSmoothChangeVideo = false;

    public void showPosOverlayTrade() {
        // mShowTradeCount is the index of the next trade to show. Once it passes the last trade it
        // wraps to 0, so the ticket list loops.
        if (mShowTradeCount >= mPosOverlayTotalTradeCount) {
            L.d("devA", "最后一个小票播完，重新开始");
            mShowTradeCount = 0;
        }
        if (mShowTradeCount < 0) {
            mShowTradeCount = 0;
        }
        // A specific target trade takes precedence over the list. It is played without checking
        // the seek bar history first.
        if (mTargetPosTrade != null) {
            // 立马跳去相应的小票界面
            mActionPosOverlayFragment.showTrade(mTargetPosTrade);
            mIsPosOverlay = true;

            showNewTrade(false, true);
            //立马播放 该小票所在时间点的监控
            int time = PosShareUtils.getPosDataAboutBackTime(this, 10);
            L.d("devB", "提前多长时间播放-->time:" + time);
            // Step back from the trade time by the configured lead, in seconds, with a default of
            // 10. The long multiplier keeps the product from overflowing int; a lead of 10 removes
            // 10,000 ms.
            mSecondsTime = DateUtils.convertoDate(mTargetPosTrade.trade_time) - time * 1000L;
            // Split the instant into two parts. mSecondsDate holds what DateUtils.getDay returns
            // for it, and mSecondsTime keeps the remainder, so the two still add up to the trade
            // time minus the lead.
            mSecondsDate = DateUtils.getDay(mSecondsTime);
            mSecondsTime -= mSecondsDate;
            requestPlayBack();

        } else if (mPosOverlayTotalTradeCount > 0) {
            L.d("devA", "当前小票序号：" + mShowTradeCount);
            mActionPosOverlayFragment.showTrade(mPosOverlayTradeList.get(mShowTradeCount));
            mIsPosOverlay = true;

            showNewTrade(false, true);
            //立马播放 该小票所在时间点的监控
            int time = PosShareUtils.getPosDataAboutBackTime(this, 10);
            L.d("devB", "提前多长时间播放-->time:" + time);
            mSecondsTime = DateUtils.convertoDate(mPosOverlayTradeList.get(mShowTradeCount).trade_time) - time * 1000L;
            mSecondsDate = DateUtils.getDay(mSecondsTime);
            mSecondsTime -= mSecondsDate;

            // Playback is requested only when the seek time falls inside known history. Otherwise
            // the player is stopped, the timeline is redrawn at that time and message 8 is posted
            // at once.
            if (checkSeekTimeIsHasHistory(mSecondsTime)) {
                if (mIsPlaying) {
                    mIsSwitchDevice = true;
                } else {
                    mIsSwitchDevice = false;
                }
                remindDoubleClick();

                requestPlayBack();

            } else {
                // 刷新seek时间轴界面，
                updateStartTime();
                refreshDateTimeLayout();
                // 停止播放，检测历史记录
                stop();
                mIsRealPlay = false;
                mLoadingHandler.sendEmptyMessageDelayed(8, 0);
                updatePlayZonePTZShow();
            }
        } else {
            // With no trades, the wrap at the top resets the index to 0 on every call, so this
            // toast can show on each call.
            if (mShowTradeCount == 0) {
                showToast(getString(R.string.view_str_180));
            }
        }

        // Advance only after showing. When mIsLoopTrade is set, the same trade is shown again on
        // the next call.
        if (!mIsLoopTrade) {
            mShowTradeCount++;
        }
    }

    /**************************
     * 带有向左滑动的动画
     ****************************/
    private void hideNewTradeAnimation() {
        // Slides 250 px left over 500 ms. fillAfter keeps the end position once the animation
        // finishes.
        mTradeAnimNewTag = new TranslateAnimation(0, -250, 0, 0);
        mTradeAnimNewTag.setDuration(500);
        mTradeAnimNewTag.setFillAfter(true);

        mTradeImgvNewTag.setAnimation(mTradeAnimNewTag);
        mTradeImgvNewTag.setVisibility(View.GONE);
    }

    /**
     * Any running countdown is cancelled first, so repeated snaps restart the 5 s hide rather than
     * stacking timers. It ticks every 1 s.
     */
    private void hideSnapAuto() {
        if (mSnapHideCountDown != null) {
            mSnapHideCountDown.cancel();
            mSnapHideCountDown = null;
        }
        mSnapHideCountDown = new CountDown(5 * 1000, 1000, new CountDownCallBack() {
            @Override
            public void onFinish() {
                mPlayZoneLayoutSnap.setVisibility(View.GONE);
            }
        });
        mSnapHideCountDown.start();
    }

    /**
     * Only one layer is closed per call: the trade pager first, then the scan pager, then the
     * control layout.
     */
    private void hideControlView() {
        // 全屏下云台方向控制面板正在显示时，不做处理
        if (mIsLandscape && getPTZDirectionVisibility()) {
            return;
        }

        if (mTradeViewPager.getVisibility() == View.VISIBLE) {
            // 如果小票界面正在显示，直接隐藏小票界面
            mTradeViewPager.setVisibility(View.GONE);
        } else if (mScanViewPager.getVisibility() == View.VISIBLE) {
            // 如果扫码界面正在显示，直接隐藏扫码界面
            mScanViewPager.setVisibility(View.GONE);
        } else {
            // 正常
            changControlLayoutShow();
        }
    }

    /*
    把查询到的历史时间段刷新到时间轴上，然后处理后续的播放
     */
    private void updateSeekBarTimes(ArrayList<Long> playTime, SeekFlag flag) {

        //返回的是全部数据，
        if (mCurSeekFlat == SeekFlag.ALL) {
            L.d(TAG, "当前为历史数据为 全部");
            // YDZC_NVR results are cached from the YDZC_NVRArray field rather than from playTime.
            // They are not added to the seek bars, so they never mix into the regular segments.
            if (SeekFlag.YDZC_NVR == flag) {
                StorePlayerTime.getInstance().setmYDZC_NVRList(YDZC_NVRArray);
                refreshSeekbarUI();
            } else {
                mSeekViewTimeBar.addPlayTime(playTime);
                mSeekViewTimeBar.invalidate();
                StorePlayerTime.getInstance().addPlayTime(playTime);
                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                    mLandscapeFragment.getSeekBar().addPlayTime(playTime);
                    mLandscapeFragment.getSeekBar().invalidate();
                }
            }

        } else if (mCurSeekFlat == flag) {
            L.d(TAG, "当前为历史数据为 指定");
            //返回的是分段处理的，只有指定时间段的数据
            mSeekViewTimeBar.addPlayTime(playTime);
            mSeekViewTimeBar.invalidate();

            StorePlayerTime.getInstance().addPlayTime(playTime);

            if (mLandscapeFragment.getSeekBarIsNotNull()) {
                mLandscapeFragment.getSeekBar().addPlayTime(playTime);
                mLandscapeFragment.getSeekBar().invalidate();
            }
        } else if (SeekFlag.YDZC_NVR == flag && mCurSeekFlat == SeekFlag.NVR) {
            //缓存倚点珍藏的回放时间段
            StorePlayerTime.getInstance().setmYDZC_NVRList(YDZC_NVRArray);
            refreshSeekbarUI();
        } else {
            L.w(TAG, "什么情况");
        }

        // This runs after every arriving query result. Only the call made after all four source
        // queries have finished does the follow-up work.
        dealPreparePlay();

    }

    private void dealPreparePlay() {

        // Everything in this block waits for the NVR, SD, cloud and YDZC_NVR queries to finish.
        if(getAllHistoryFinish()){
            mIsGetHistory = false;
            updateJghBtnStatus();
            if (mCurrentStoreHasHTPermisson) {
                StorePlayerTime.getInstance().updateVideoCompleteStatus();

                if (mGetAudioData) {
                    refreshSeekbarUI();
                }
            } else {
                refreshSeekbarUI();
            }

            prepareForAiData();

            if (mAIVideoType == 2) {
                Log.d("devC", "111110");
                mIsGetAllOtherHistory = true;
                if (selectedAIVideoDate != null && selectedAIVideoDate.length() > 0) {
                    readyToPlayAIVideoRecordVideo_changedDate();
                } else {
                    readyToPlayAIVideoRecordVideo();
                }

                if(getAllHistoryFinish()) {
                    resetQueryHistoryStatus();
                    hideViewStubLoading();
                    seekBarResult(mSecondsTime);
                }
            }

            // A pending date starts a fresh full query for that date. It is cleared first so the
            // next pass does not query again. The return skips the pending playback, which the new
            // query's results will handle.
            if (mShouldShowDate > 0) {
                Log.d("devC", "111111");
                mSecondsDate = mShouldShowDate;
                mShouldShowDate = 0;
                prepareGetAllHistory();

                mShouldRunPlaybackFunc = false;
                return;
            }

        }

        if( mShouldRunPlaybackFunc && getAllHistoryFinish()){
            runPlaybackFunc();
            // Cleared after running so the playback function runs once per request.
            mShouldRunPlaybackFunc = false;
        }

        if (mCustYmdhmd) {
            if(mHaveAudioDevice){
                Log.d("devC", "111113");
                custYmdhmdGoToSeekTime();
            }else {
                Log.d("devC", "111112");

                if(getAllHistoryFinish()) {
                    resetQueryHistoryStatus();
                    hideViewStubLoading();
                    seekBarResult(mSecondsTime);
                }
            }

        }


    }

    // 对于AI功能，需要改变中心jgh 按钮的状态
    private void updateJghBtnStatus() {

        if (mActionFragmentType == FragmentType.Player_Default) {
            if (mActionDefaultFragment != null) {
                mActionDefaultFragment.updateJghBtn();
            }
        }
    }

    private void prepareForAiData() {

        // Cleared first so repeated passes do not duplicate segments. Only NVR, SD and cloud
        // segments are merged; YDZC_NVR is left out.
        mAllPlayTimes.clear();
        addPlayTimeForAi(NVRArray);
        addPlayTimeForAi(SDArray);
        addPlayTimeForAi(cloudArray);

        StorePlayerTime.getInstance().addSeekTimeAll(mAllPlayTimes);


    }

    private void prepareGetAllHistory() {

        removeDelayMsg(25);
        showViewStubLoading();

        // Setting this makes dealPreparePlay seek to mSecondsTime once the new results are all in.
        mCustYmdhmd = true;

        if (mHaveAudioDevice) {
            mGetAudioData = false;
        }

        // Playback stops before the history query is issued.
        stop();

        requestHistoryFlat(true);
        queryAllHistory();
    }

    /**
     * One unfinished source keeps playback and seeking pending.
     */
    private boolean getAllHistoryFinish() {
        return mQueryNVRHistoryFinish && mQuerySDHistoryFinish && mQueryCloudHistoryFinish && mQueryYDZC_NVRHistoryFinish;
    }

    /*****************************************************************
     * << 播放成功之后,进行布局展示等含义布局的操作
     *******************************************************************/

    private void updatePlayInfo(String deviceId, int deviceChannelId, int channelId, String owner, String token) {
        mCamera.setCamera(deviceId, deviceChannelId, channelId);
        mCamera.setToken(token);
        mCamera.setOwner(owner);
    }

    public void updateShopName() {

        if (mIStoreChannel != null) {
            // The full-screen title uses "/" between store and alias, while the landscape fragment
            // uses "-".
            mTitleFullTxtCenter.setText(mIStoreChannel.getStoreName() + "/" + mIStoreChannel.getAlias());
            mLandscapeFragment.updateTitle(mIStoreChannel.getStoreName() + "-" + mIStoreChannel.getAlias());

            // The first channel seeds both title lists so the adapter has one page to show.
            if (mStoreChannelList.size() < 1) {
                mStoreChannelList.add(mIStoreChannel);
                if (mShowStoreChannelList.size() < 1) {
                    mShowStoreChannelList.add(mIStoreChannel);
                }
                storePlayerTitleAdapter.notifyDataSetChanged();
            } else {
                // A direct jump runs with a scroll duration of 0 so the title moves without
                // animation, then 1000 ms is restored for user swipes. After a smooth channel
                // change the pager has already moved, so only the flag is cleared.
                if (!mIsSmoothChangeVideo) {
                    if (null != mViewPagerScroller) {
                        mViewPagerScroller.setScrollDuration(0);
                    }
                    mTitleViewPager.setCurrentItem(getCurrentStoreChannelIndex());
                    if (null != mViewPagerScroller) {
                        mViewPagerScroller.setScrollDuration(1000);
                    }
                } else {
                    mIsSmoothChangeVideo = false;
                }
            }

            // The title center click is wired only for POS overlay and play types 3 and 6.
            if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) || mPlayType == 3 || mPlayType == 6) {
                setTitleCenterListener();
            }
        }
    }

    private void updateRate() {
        mControlBtnRate.setText(RateConfigure.getInstance().configureRate(mCurrentRate));
        // The same rate label goes to the portrait button and to whichever landscape rate views
        // exist.
        if (mLandscapeFragment.getRateIsNotNull()) {
            mLandscapeFragment.getRate().setText(RateConfigure.getInstance().configureRate(mCurrentRate));
        }

        if (mLandscapeFragment.getBottomRateIsNotNull()) {
            mLandscapeFragment.getBottomRate().setText(RateConfigure.getInstance().configureRate(mCurrentRate));
        }
    }

    private void updateDeviceOnlineState(boolean isOnline) {
        mIsNotOnline = !isOnline;
        // Message 4 is posted only when the device goes offline. Coming online posts nothing.
        if (mIsNotOnline) {
            mLoadingHandler.sendEmptyMessage(4);
        }
    }

    public void updatePlayTimeout() {
        updatePlayButton(false);
        mIsPlaying = false;

        // Message 3 is sent after the play state has been cleared.
        mLoadingHandler.sendEmptyMessage(3);
    }

    public void updatePTZDirectionVisibility(int visibility) {
        mIsShowDirection = visibility == View.VISIBLE;
        mPlayZonePTZArrowTop.setVisibility(visibility);
        mPlayZonePTZArrowLeft.setVisibility(visibility);
        mPlayZonePTZArrowRight.setVisibility(visibility);
        mPlayZonePTZArrowBottom.setVisibility(visibility);
        // Without zoom permission the zoom buttons keep whatever visibility they already had.
        if (mZoomPermission) {
            mPlayZonePTZArrowZoomIn.setVisibility(visibility);
            mPlayZonePTZArrowZoomOut.setVisibility(visibility);
        }
        // The close button is hidden except in landscape with the panel showing. For any play type
        // other than 3, the next statement then sets it to the requested visibility instead.
        if (!(mIsLandscape && mIsShowDirection)) {// 全屏下才显示
            mPlayZonePTZClose.setVisibility(View.GONE);
        }
        if (mPlayType != 3) {
            mPlayZonePTZClose.setVisibility(visibility);
        }

        // Every show restarts the 10 s auto-hide.
        if (mIsShowDirection) {// 如果显示云台面板，那么开启10s延时消失
            delayHidePTZDirection();
        }
    }

    private void delayHidePTZDirection() {
        // A pending hide is removed so the 10 s count starts again from this call instead of
        // firing early.
        if (mDelayHandler.hasMessages(32)) {
            mDelayHandler.removeMessages(32);
        }
        mDelayHandler.sendEmptyMessageDelayed(32, 10 * 1000);
    }

    private void updatePlayerMainZone(int visibility) {
        mSurfaceLayout.setVisibility(visibility);
        mSeekViewTimeBar.setVisibility(visibility);
        findViewById(R.id.c4player_play_layout_data).setVisibility(visibility);
    }

    /*****************************************************************
     * >> 播放成功之后,进行布局展示等含义布局的操作
     *******************************************************************/


    private void updateFloatPlayer() {
        Bitmap defaultBitmap = myDecodeFile();

        UluFloatPlayerView2.getInstance().show(mContext,
                defaultBitmap,
                new SmallPlayerView.FloatPlayListener() {
                    @Override
                    public void OnCreated(Surface surface) {
                        // 0 is View.VISIBLE, which switches rendering onto the float window
                        // surface.
                        StorePlayerActivity.this.updateFloatPlayer(0, surface);
                    }

                    @Override
                    public void OnDestroyed() {
                    }
                }, new OnMultiClickListener() {

                    @Override
                    public void onMultiClick(View v) {
                        // 8 is View.GONE, which brings playback back to the main view.
                        StorePlayerActivity.this.updateFloatPlayer(8, null);
                    }
                },
                new OnFloatPlayerStateListener() {

                    @Override
                    public void update() {
                        // While paused, the float window shows the last snapshot as a placeholder.
                        if (mUluPlayerView.isPlaying()) {
                            UluFloatPlayerView2.getInstance().updateDefaultSnap(View.GONE);
                        } else {
                            Bitmap defaultBitmap = myDecodeFile();
                            UluFloatPlayerView2.getInstance().updateDefaultSnap(View.VISIBLE, defaultBitmap);
                            if (null != defaultBitmap) {
                                updateToRefreshGallery();
                            }
                        }
                    }
                });

        if (defaultBitmap != null) {
            updateToRefreshGallery();

        }

    }

    /**
     * Returns null when no snapshot file exists. BitmapFactory also returns null for a file it
     * cannot decode.
     */
    private Bitmap myDecodeFile() {
        String loadBitmapFromView = getSnapPath();
        File file = new File(loadBitmapFromView);
        if (file.exists()) {
            Bitmap defaultBitmap = BitmapFactory.decodeFile(loadBitmapFromView);
            return defaultBitmap;
        }
        return null;
    }

    // 主要控制 小窗口播放
    private void updateFloatPlayer(int visibility, Surface surface) {

        // Values other than GONE and VISIBLE are ignored.
        switch (visibility) {
            case View.GONE:
                // While a stream is active (play state not 0), rendering moves to the new surface
                // first. If that fails, the mode is left unchanged.
                if (mUluPlayerView.getPlayState() != 0) {
                    boolean result = mUluPlayerView.changPlayerView(null);
                    if (!result) {
                        return;
                    }
                }
                UluFloatPlayerView2.getInstance().close();
                // The appraisal fragment is told about leaving the small window only when no
                // surface is passed.
                if (surface == null) {
                    mActionAppraisalsFragment.setSmallWindow(false);
                }
                mSurfaceMoveHeight = 0;
                L.d("devA", "正常模式");
                mIsFloatPlayer = false;
                findViewById(R.id.player_v3_main_play_zone).setVisibility(View.VISIBLE);
                // The normal view follows the sensor again. Float mode below locks orientation
                // with NOSENSOR.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                updatePlayerMainZone(View.VISIBLE);
                break;
            case View.VISIBLE:
                if (mUluPlayerView.getPlayState() != 0) {
                    boolean result = mUluPlayerView.changPlayerView(surface);
                    if (!result) {
                        return;
                    }
                }
                mActionAppraisalsFragment.setSmallWindow(true);
                mIsFloatPlayer = true;
                findViewById(R.id.player_v3_main_play_zone).setVisibility(View.GONE);
                // Pending message 4 is dropped when entering float mode.
                mDelayHandler.removeMessages(4);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                L.d("devA", "小窗口模式:");
                break;
        }
    }

    private void updatePlayButton(boolean isChecked) {
        mControlTbtnPlay.setChecked(isChecked);
        // Landscape controls exist only once that fragment has built its views, so each one is
        // checked before it is synced.
        if (mLandscapeFragment.getPlayIsNotNull()) {
            mLandscapeFragment.getPlay().setChecked(isChecked);
        }
        if (mLandscapeFragment.getBottomPlayIsNotNull()) {
            mLandscapeFragment.getBottomPlay().setChecked(isChecked);
        }
    }

    private void updateCallButtonBackground(boolean isOpen) {
        if (isOpen) {
            Drawable flip_right = ContextCompat.getDrawable(mContext, R.drawable.player_v3_call);
            // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size is
            // applied first.
            flip_right.setBounds(0, 0, flip_right.getIntrinsicWidth(), flip_right.getIntrinsicHeight());
            mTitleTxtRight.setCompoundDrawables(null, null, flip_right, null);
        } else {
            Drawable flip_right = ContextCompat.getDrawable(mContext, R.drawable.player_v3_call_empty);
            flip_right.setBounds(0, 0, flip_right.getIntrinsicWidth(), flip_right.getIntrinsicHeight());
            mTitleTxtRight.setCompoundDrawables(null, null, flip_right, null);
        }
    }

    public void clickSnap() {
        // A true result from the permission query ends the click.
        if (queryPhoneCameraPermission()) {
            return;
        }
        // A snapshot needs an active stream and snap permission, in that order, each with its own
        // toast.
        if (mIsPlaying) {
            if (mSnapPermission) {
                snap();
            } else {
                showToast(R.string.permission_not_open);
            }
        } else {
            showToast(R.string.info_store_player_noscreen);
        }
    }
}
