package com.dramerio.view.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.cla.RecodeTimer;
import com.dramerio.BasePlayerActivity;
import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.http.ComParams;
import com.dramerio.http.entity.CloudPlayerReq;
import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.store.model.interf.IUploadPicCallback;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ImageUtil;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.UluFloatPlayerView2;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.base.AudioSourceFrom;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CustomCheckBox;
import com.dramerio.uikit.FullScreenVideoView;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.view.adapter.HTPlayerAudioAdapter;
import com.dramerio.view.fragment.PlayerLandscapeFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_devone StorePlayerActivity";
    public String deviceAutoID, storeID, channelID;
    public IStoreToken mIStoreToken;
    public UluPlayerView mUluPlayerView;
    public PlayerLandscapeFragment mLandscapeFragment;
    public long mSecondsDate;
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public CustomCheckBox mActionTbtnRecode = new CustomCheckBox();
    public boolean mIsPlaying = false;
    public int mPlayType = 1;
    public boolean mIsPause = false;
    boolean mShouldRunPlaybackFunc = false;
    private IStoreChannel mIStoreChannel;
    private FullScreenVideoView mUluPlayerViewCloud;
    private ImageView mPlayZoneImgvDefaultPic;
    private UluCamera mCamera = new UluCamera();
    private TextView mControlTxtSpeeds;
    private int speedIndex = 0;
    private HTPlayerAudioAdapter htLandPlayerAudioAdapter;
    private HTPlayerAudioAdapter htPlayerAudioAdapter;
    private ToggleButton mControlTbtnAudio;
    private RecodeTimer mRecodeTimer;
    private boolean mIsNotOnline = false;
    private boolean mCouldRecording = false;
    private boolean mIsRealPlay = true;
    private boolean mIsCloudPlay = false;
    private boolean mIsOpenAudio = false;
    private boolean mIsLandscape = false;
    private boolean mIsFloatPlayer = false;
    private boolean mIsStopStream = false;//是否是停止直播流的操作 用来调用wg打点接口
    private boolean mIsSupportStoreLimit = false;
    private boolean mIsSwitchDevice = false;
    private boolean mHaveAudioDevice = false;
    private String mRtmpUrl;
    private PosTrade mTargetPosTrade;
    private SeekAudioEntity mCurrentAudioEntity, mNextAudioEntity;
    private String mSignUrl;
    private String mChooseAudioDevice;
    private KpStartFreeNewFrament mActionAppraisalsFragment;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;

    private void play() {
        mLoadingHandler.sendEmptyMessage(1);
        mUluPlayerView.initPlayer(mCamera);
        setPlayListener();
        boolean ret = mUluPlayerView.play();
        if (!ret) {
            mUluPlayerView.stop();
            // A failed start stops the player and sends loading message 3. Time layout and play
            // button are still refreshed.
            mLoadingHandler.sendEmptyMessage(3);
        }
        refreshDateTimeLayout();
        updatePlayButton(true);
    }

    private void stop() {
        stop(false);
    }

    private void stop(boolean isExit) {
        mDelayHandler.removeMessages(1);
        removeDelayMsg(25);
        mIsPause = true;
        changePlayerPauseStatus();
        stopScanTimer();

        // The watch duration report is closed only when something was playing or a stream stop was
        // requested.
        if (mIsPlaying || mIsStopStream) {
            startReportWatchDuration(true, true);//关打点

        }
        if (null != mUluPlayerView) {
            if (mIsPlaying) {
                // changPlayerView(null) returning true means the float window was showing. It is
                // closed and the fragment is taken out of small-window mode.
                if (mIsFloatPlayer) {// 在拖动悬浮窗时停止播放视频要判断当前是在悬浮窗模式还是正常模式
                    boolean isfloat = mUluPlayerView.changPlayerView(null);
                    if (isfloat) {
                        UluFloatPlayerView2 floatpayer = UluFloatPlayerView2.getInstance();
                        floatpayer.close();
                        mActionAppraisalsFragment.setSmallWindow(false);
                        L.d("devone", "正常模式");
                    }
                }
                // A stream-stop operation does not capture a last snapshot.
                if (!mIsStopStream) {
                    getLastSnap();
                }

                if (null != mActionTbtnRecode && mActionTbtnRecode.isChecked()) {
                    L.d(TAG, "视频停止，录制结束");
                    if (null != mRecodeTimer) {
                        mRecodeTimer.stop();
                    }
                    if (mUluPlayerView.stopRecord()) {
                        // Only recordings longer than 3 timer counts post message 3; shorter ones
                        // are dropped silently.
                        if (mRecodeTimer.count > 3) {
                            mDelayHandler.sendEmptyMessage(3);
                        }
                    }
                    changeRecordTime(false, "");
                    if (null != mActionTbtnRecode) {
                        mActionTbtnRecode.setChecked(false);
                    }
                }
            }
            L.d(TAG, "视频停止,stopPlay()," + "DC(" + mCamera.getDeviceId() + ","
                    + mCamera.getChannel() + "," + mCamera.getRate() + ")"
                    + mCamera.getOwner());

            // A play state of 0 is treated as already stopped. Audio is stopped before the stream.
            if (mUluPlayerView != null && mUluPlayerView.getPlayState() != 0) {
                if (mHaveAudioDevice) {
                    mUluPlayerView.stopAudioPlay();
                }
                mUluPlayerView.stop();
            }
        }

        // Skipped while finishing. Without a decoded snapshot the placeholder is hidden for play
        // type 7 and shown otherwise.
        if (!isFinishing()) {
            Bitmap bitmap = myDecodeFile();
            if (null != bitmap) {
                showDefaultPic(bitmap);
            } else {
                if (mPlayType == 7) {
                    mPlayZoneImgvDefaultPic.setVisibility(View.GONE);
                } else {
                    mPlayZoneImgvDefaultPic.setVisibility(View.VISIBLE);
                }

            }
        }

        if (supportRtmp()) {
            if (mIsPlaying) {
                startGb28181HeartBeat(false);
                repeatGb28181LossRateGet(false);
            }
            // The close request goes only after non-live playback, and not when the activity is
            // exiting.
            if (!mIsRealPlay && !isExit) {
                //不是直播则回复设备到初始状态,直播停止时不用发此接口
                requestGb28181CloseVideo(null);
            }
        }

        // These flags are cleared only after every check above that reads mIsPlaying and
        // mIsStopStream; clearing earlier would skip the report, snapshot and heartbeat teardown.
        mShouldRunPlaybackFunc = false;
        mIsCloudPlay = false;
        mIsPlaying = false;
        mCouldRecording = false;
        if (mIsStopStream) {
            mIsStopStream = false;
        }
        // The loading handler gets 4 for an offline device and 5 otherwise.
        if (mIsNotOnline) {
            mLoadingHandler.sendEmptyMessage(4);
        } else {
            mLoadingHandler.sendEmptyMessage(5);
        }
        updatePlayButton(false);
        if (isFinishing()) {
            stopScan();
        }
        mIsOpenAudio = false;
        mControlTbtnAudio.setChecked(mIsOpenAudio);
        if (mLandscapeFragment.getAudioIsNotNull()) {
            mLandscapeFragment.getAudio().setChecked(mIsOpenAudio);
        }
        resetRtmpParam();
    }

    private void seek(final boolean isCloudPlay, long seconds) {
        seek(isCloudPlay, seconds, false);
    }

    private void seek(final boolean isCloudPlay, long seconds, boolean rtmpPlay) {
        L.d(TAG, "开始准备回看，isCloud=" + isCloudPlay + ",timeStamp=" + seconds);

        // AI search playback with no selected item just hides the loading view and returns,
        // leaving the player untouched.
        if (isAiVideoSearchScreen() && null == mCurrentPlayerVsAttrListItem) {//AI搜索大类回看,选中项为null时直接去盖住loading，显示‘未查询到结果’
            hideViewStubLoading();//隐藏loading view
            return;
        }

        // Each seek resets the speed display and speedIndex to the first speed step.
        mControlTxtSpeeds.setText("-- KB/s");
        updatePlayButton(true);
        speedIndex = 0;
        updateSpeedBtnText(R.string.c4player_btn_control_speed_0);
        updateSpeedBtnColor();
        changePlayPrepare();

        mLoadingHandler.sendEmptyMessage(1);

        // Rate 0 for every seek. A URL is set only for cloud playback, chosen in the order RTMP,
        // then the signed POS URL, then a freshly built cloud URL.
        mCamera.setRate(0);
        if (isCloudPlay) {
            mIsCloudPlay = true;

            if (rtmpPlay) {
                mCamera.setUrl(mRtmpUrl);
            } else {
                if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && null != mTargetPosTrade
                        && !TextUtils.isEmpty(mSignUrl)) {
                    mCamera.setUrl(mSignUrl);
                } else {
                    mCamera.setUrl(getCloudUrl());
                }

            }
        }

        goSeekFunction(isCloudPlay);
    }

    /**
     * 更新pop里面默认的音频选中
     */
    private void updateAudioPopFirst() {
        // Needs a non-null mCurrentAudioEntity. Only the adapter for the current orientation is
        // updated.
        mChooseAudioDevice = mCurrentAudioEntity.audio_device_sn;

        if (mIsLandscape) {
            htLandPlayerAudioAdapter.updateAdapter(mChooseAudioDevice);
        } else {
            htPlayerAudioAdapter.updateAdapter(mChooseAudioDevice);
        }
    }

    private void goSeekFunction(final boolean isCloudPlay) {
        mUluPlayerView.initPlayer(mCamera, isCloudPlay);
        if (null != mUluPlayerView) {
            // mSecondsDate and mSecondsTime are in ms, and the player is given whole seconds.
            mUluPlayerView.signPlayerTime((int) ((mSecondsDate + mSecondsTime) / 1000));
        }
        if (getHaveAudioDevice()) {
            mCurrentAudioEntity = null;
            mNextAudioEntity = null;

            // Both entities are cleared first so a failed lookup leaves no stale clip. The lookup
            // is 3000 ms past the seek time; on null all audio setup below is skipped.
            mCurrentAudioEntity = StorePlayerTime.getInstance().getNextAudioData(mSecondsTime + 3000L, mChooseAudioDevice);

            if (null != mCurrentAudioEntity) {
                updateAudioPopFirst();

                mUluPlayerView.setOnlyAudio(false);
                if (!TextUtils.isEmpty(mCurrentAudioEntity.url)) {
                    mUluPlayerView.setAudioUrl(mCurrentAudioEntity.url);
                }

                if (!TextUtils.isEmpty(mCurrentAudioEntity.url)) {
                    AudioSourceFrom audioSourceFrom = getAudioSourceFrom();
                    mUluPlayerView.seekToDate_Audio(0, 0, audioSourceFrom);
                }

                // Ogg audio is switched on here only while the user has not opened audio.
                if (!mIsOpenAudio) {
                    mUluPlayerView.enableOggAudio(true);
                }
            }
        }
        setPlayListener();

        // The store limit check runs only for device playback, not for cloud playback or a device
        // switch; every other path seeks directly.
        if (mIsSupportStoreLimit && !isCloudPlay && !mIsSwitchDevice) {//判断店铺账号是否有限额,云和切换设备不走这一步
            StoreDeviceLimitCheck();
        } else {
            gotoPlayBackSeekToDate();
        }

        refreshDateTimeLayout();
    }

    /**
     * Only reached from goSeekFunction after mCurrentAudioEntity was checked to be non-null.
     */
    private AudioSourceFrom getAudioSourceFrom() {
        AudioSourceFrom audioSourceFrom = new AudioSourceFrom();

        audioSourceFrom.mMediaType = 0;
        int startTime = 0;
        int requestTimeMs = 0;
        int requestDurMs = 0;


        long seekTime = (mSecondsDate + mSecondsTime) / 1000;
        // If the seek lands at or before the clip's start, audio plays from the clip start;
        // otherwise it plays from the seek point. Offsets are in ms from originalStartTime.
        // Example: original 10000, start 12000, end 20000, seek 15000 gives mSeekMs 5000 and
        // mDurMs 5000; seek 11000 gives mSeekMs 2000 and mDurMs 8000.
        if (mSecondsTime <= mCurrentAudioEntity.audio_StartTime) {//判断选择拖动的时间是否小于btn的开始播放时间，如果小于，使用开始时间,弊端：开始拖动时间在某一个时间段中间的时候，会重新拖到这个btn头部的时间
            // mPlayS is in seconds: the date plus the time of day, both in ms, divided by 1000.
            startTime = (int) ((mSecondsDate + mCurrentAudioEntity.audio_StartTime) / 1000);

            requestTimeMs = (int) (mCurrentAudioEntity.audio_StartTime - mCurrentAudioEntity.originalStartTime);
            requestDurMs = (int) (mCurrentAudioEntity.audio_EndTime - mCurrentAudioEntity.audio_StartTime);
        } else {//如果大于，使用seek的时间
            startTime = (int) ((mSecondsDate + mSecondsTime) / 1000);
            requestTimeMs = (int) (mSecondsTime - mCurrentAudioEntity.originalStartTime);
            requestDurMs = (int) (mCurrentAudioEntity.audio_EndTime - mSecondsTime);
        }

        audioSourceFrom.mPlayS = startTime;
        audioSourceFrom.mSeekMs = requestTimeMs;
        audioSourceFrom.mDurMs = requestDurMs;
        audioSourceFrom.mUrl = mCurrentAudioEntity.url;
        return audioSourceFrom;
    }

    private void AfterGetSeekTimeFunc() {
        long seekTime = (mSecondsDate + mSecondsTime) / 1000;
        // Message 25 fires 4 s later unless stop() removes it first.
        mDelayHandler.sendEmptyMessageDelayed(25, 4000);
        seek(true, seekTime);
    }

    /**************
     * 云视频逻辑
     *************************/
    private void playCloud() {
        L.d(TAG, "开始播放云视频");
        mIsCloudPlay = true;
        updatePlayButton(true);
        mLoadingHandler.sendEmptyMessage(1);
        String cloud_url = getCloudUrl();
        try {
            mUluPlayerViewCloud.setVideoURI(Uri.parse(cloud_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUluPlayerViewCloud.requestFocus();
        mUluPlayerViewCloud.start();
        changePlayPrepare();
        refreshDateTimeLayout();
    }

    // 获取云播放地址
    private String getCloudUrl() {
        CloudPlayerReq req = new CloudPlayerReq();
        req.setChannel_id(channelID);
        // Without a token the device id is never set on the request.
        if (null != mIStoreToken) {
            req.setDevice_id(mIStoreToken.getLive().getDeviceID());
        }
        // The range runs from the selected moment to now, both in seconds.
        req.setStart_time("" + (mSecondsDate + mSecondsTime) / 1000);
        req.setEnd_time("" + System.currentTimeMillis() / 1000);
        // The sign is URL-encoded because it is placed in a query string.
        String encodeSign = URLEncoder.encode(req.getSign());

        String cloud_play_url = ComParams.URL.cloud_play + "?device_id=" + req.getDevice_id() + "&channel_id=" + req.getChannel_id()
                + "&start_time=" + req.getStart_time() + "&end_time=" + req.getEnd_time() + "&sign=" + encodeSign;
        L.i(TAG, "play_video_url: " + cloud_play_url);
        return cloud_play_url;
    }

    /******************************************************/

    private void snap() {
        String shotPicNameStr = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        final File imageFile = F.createNewFile(F.getScreenShotFile(), shotPicNameStr);
        boolean result = mUluPlayerView.getScreenShot(imageFile.getAbsolutePath(), mIStoreChannel.getStoreName());
        // Called before the result is known, so it runs even when the screenshot failed.
        snapTrade(imageFile, true);
        if (result) {
            // The watermark is applied only outside cloud patrol. Any failure leaves the plain
            // screenshot on disk.
            if (!OtherConfigUtils.getInstance().isCloudPatrol(this)) {
                try {
                    Bitmap zuixinBg = BUtils.createBitmap(imageFile.getAbsolutePath(), 0);
                    InputStream is = null;
                    try {
                        is = mContext.getAssets().open("jietu_shuiyin.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap kuangkuang = BitmapFactory.decodeStream(is);
                    // Below 1280 px width the watermark shrinks in proportion: a 960 px shot
                    // scales it by 0.75. Wider shots keep its original size.
                    if (zuixinBg.getWidth() < 1280) {
                        float samle = (float) zuixinBg.getWidth() * 1.0f / 1280;
                        kuangkuang = BUtils.scale(kuangkuang, samle);
                    }
                    BUtils.storePic(ImageUtil.createWaterMaskRightTop(this, zuixinBg, kuangkuang, 0, 0), imageFile
                            .getAbsolutePath());

                    if (!kuangkuang.isRecycled()) {
                        kuangkuang.recycle();
                    }
                    if (!zuixinBg.isRecycled()) {
                        zuixinBg.recycle();
                        System.gc();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            showSnap(BUtils.createBitmap(imageFile.getAbsolutePath(), 200), new Intent(mContext, UserPictureActivity.class));

            // The upload config is fetched once and cached. If the fetch fails there is a failure
            // toast and no upload.
            if (null == AppMgrUtils.getInstance().getUPYun()) {
                CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
                    @Override
                    public void onStoreDefaultSuccess(IUPYun bean) {
                        AppMgrUtils.getInstance().setUPYun(bean);
                        uploadPic(imageFile, shotPicNameStr);
                    }

                    @Override
                    public void onStoreDefaultFailed(VolleyEntity entity) {
                        showToast(R.string.store_player_shot_failed);
                    }
                });
            } else {
                uploadPic(imageFile, shotPicNameStr);
            }
            StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
                @Override
                public void onSuccess(String s) {
                    // The server time is in seconds and converted to ms. Live play reports it as
                    // both start and end; playback reports the playback position as the start.
                    long time = Long.parseLong(s);
                    time = time * 1000;
                    //用于上传用户的操作到服务器 这样在服务器端就能知道用户对一个设备在某一段时间段内有哪些操作，比如直播、回看、 抓拍等
                    if (mIStoreChannel == null) {
                        return;
                    }
                    if (mIsRealPlay) {
                        LoggerManager.getInstance().ReportScreenShotOperation("screenshot", time, time, mIStoreChannel.getStoreId(),
                                mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                    } else {
                        LoggerManager.getInstance().ReportScreenShotOperation("screenshot", updateStartTime() + mUluPlayerView.getPlayerProgress(), time, mIStoreChannel.getStoreId(),
                                mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                    }
                }

                @Override
                public void onFaild() {
                    Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void uploadPic(final File imageFile, final String shotPicNameStr) {
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(imageFile.getAbsolutePath(), shotPicNameStr, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                // The shot record is posted only for RTMP or when the live token carries a channel
                // id. Otherwise nothing is posted and the gallery is not refreshed.
                if (supportRtmp() || (null != mIStoreToken && null != mIStoreToken.getLive() && mIStoreToken.getLive().getChannel_id() != null)) {//rtmp单独处理 或者 云播放
                    Map<String, String> params = new HashMap<String, String>();
                    if (OtherConfigUtils.getInstance().isPrivateCloud(mContext)) {

                        // For a private cloud the bucket is the host up to and including ".com",
                        // and pic_name is the path after ".com/". For a public cloud the bucket is
                        // everything after "//", and pic_name is the local file name.
                        params.put("bucket", UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
                        params.put("pic_name", UPYunUtils.URL.substring(UPYunUtils.URL.indexOf(".com") + 5));
                        L.i("hb-4", "私有云云环境文件名：=" + UPYunUtils.URL.substring(UPYunUtils.URL.indexOf(".com") + 5));

                    } else {
                        params.put("bucket", UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
                        params.put("pic_name", shotPicNameStr);
                    }
                    L.i("hb-4", "UPYunUtils.URL=" + UPYunUtils.URL);
                    L.i("hb-4", "bucket=" + UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
                    params.put("capacity", "" + imageFile.getTotalSpace());
                    params.put("device_auto_id", deviceAutoID);
                    // The channel id comes from the channel for RTMP and from the live token
                    // otherwise.
                    if (supportRtmp()) {
                        params.put("channel_id", mIStoreChannel.getChannelID());
                    } else {
                        params.put("channel_id", mIStoreToken.getLive().getChannel_id());
                    }

                    params.put("store_id", storeID);
                    params.put("visit_time", System.currentTimeMillis() + "");
                    // Type is 1 for live and 0 for playback.
                    params.put("type", mIsRealPlay ? "1" : "0");
                    params.put("pic_type", "2");
                    CStoreManager.getInstance().requestUploadShotPic(params, new IUploadPicCallback<String>() {
                        @Override
                        public void onUploadPicSuccess(String res) {
                            showToast(R.string.store_player_shot_success);
                        }

                        @Override
                        public void onUploadPicFailed(VolleyEntity volleyEntity) {
                            showToast(getString(R.string.store_player_shot_failed) + " E:0x03");
                        }
                    });
                    updateToRefreshGallery(imageFile.getAbsolutePath());
                }
            }

            @Override
            public void onFail() {
                showToast(getString(R.string.store_player_shot_failed) + " E:0x02");
                updateToRefreshGallery(imageFile.getAbsolutePath());
            }
        });
    }

    /**
     * Draws the watermark at the top-left corner of a copy with bg's size and config. Neither
     * input is recycled here.
     */
    private Bitmap mergeBitmap(Bitmap bg, Bitmap watermark) {
        Bitmap newBitmap = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());

        Canvas canvas = new Canvas(newBitmap);

        canvas.drawBitmap(bg, new Matrix(), null);

        canvas.drawBitmap(watermark, 0, 0, null);

        return newBitmap;
    }

}
