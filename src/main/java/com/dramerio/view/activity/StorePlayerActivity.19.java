package com.dramerio.view.activity;

import android.text.TextUtils;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.db.bean.IStoreTokenBack;
import com.dramerio.model.store.db.bean.IStoreTokenLive;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceChannelCheckEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.support.DateUtils;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Player screen for a store channel that handles live play, playback and the device checks done
 * before either. Playback picks NVR, SD or cloud video from the selected seek flag and the loaded
 * time ranges.
 */
public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
    public static String TAG = "_devlog StorePlayerActivity";

    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    private IStoreChannel mIStoreChannel;
    private String mOrigialUrl;
    private PosTrade mTargetPosTrade;

    public enum SeekFlag {ALL, CLOUD, NVR, SD, YDZC_NVR}

    private enum TimeType {isNVR, isSD, isCloud}

    public String mCurrentRate;
    private long mStartMp4UrlTime = 0L;

    public UluPlayerView mUluPlayerView;
    private UluCamera mCamera = new UluCamera();

    private int mPlay_duration = 0;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsFloatPlayer = false;
    private boolean mMixAudio = false;
    public SeekFlag mCurSeekFlat = SeekFlag.ALL;
    public long mSecondsDate;
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public ArrayList<Long> cloudArray = new ArrayList<>(); //存放有云视频的时间段
    public ArrayList<Long> NVRArray = new ArrayList<>(); //存放有NVR的时间段
    public ArrayList<Long> SDArray = new ArrayList<>(); //存放有SD的时间段


    /**
     * Asks the server whether this channel may be played now. The type sent is "master" for live
     * play at rate "1000", "sub" for any other live rate, and "playback" when not in live mode.
     */
    private void StoreDeviceLimitCheck() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("device_id", mIStoreChannel.getDeviceAutoId());
        nameValueUtils.put("channel_id", mIStoreChannel.getChannelID());

        String type = mIsRealPlay ? ("1000".equals(mCurrentRate) ? "master"
                : "sub") : "playback";
        nameValueUtils.put("type", type);
        DeviceManager.getInstance().StoreDeviceCheck(nameValueUtils, new BaseIF<DeviceChannelCheckEntity>() {
            @Override
            public void onSuccess(DeviceChannelCheckEntity entity) {
                // A null data block counts the same as a refusal. Only meta "1" lets play go
                // ahead.
                if (entity.data != null && "1".equals(entity.data.meta)) {
                    if (mIsRealPlay) {
                        if (supportRtmp())
                            gotoPlayGB28181();
                        else
                            play();
                    } else {
                        gotoPlayBackSeekToDate();
                    }
                } else {
                    QueryStoreDeviceLimitForCheck();
                    // On refusal, playback is stopped here, but live play is left as it is.
                    if (!mIsRealPlay) {
                        stop();
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });


    }


    /**
     * Starts playback at mSecondsDate + mSecondsTime. The duration passed depends on the play
     * type.
     */
    private void gotoPlayBackSeekToDate() {
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            L.d(TAG, "开始准备回看，限制20秒");
            int time = 0;
            // Duration in seconds is the stored value (default 10) plus 10 more. With the default,
            // that is 10 + 10 = 20 seconds.
            time = PosShareUtils.getPosDataAboutBackTime(this, 10);
            L.d("tracelog6666", "提前多长时间播放-->time:" + time);

            time = time + 10;
            L.d("tracelog6666", "收银叠加总的播放时长-->time:" + time);
            if (!isFinishing()) {
                // When a target trade is set, no duration is passed, so the length is not capped
                // here.
                if (mTargetPosTrade != null) {
                    mUluPlayerView.seekToDate(DateUtils.mergeDateTime(mSecondsDate, mSecondsTime));
                } else {
                    mUluPlayerView.seekToDate(DateUtils.mergeDateTime(mSecondsDate, mSecondsTime), time);
                }

            }
        } else if (mPlayType == 7) {
            // Duration is the leave time minus the drive-in time, in whole seconds. For example,
            // 95,000 ms apart gives 95.
            int time = (int) ((getLeaveTime().getTimeInMillis() - getDriveInTime().getTimeInMillis()) / 1000);
            L.d(TAG, "车检器的回放时长-->time:" + time);
            mUluPlayerView.seekToDate(DateUtils.mergeDateTime(mSecondsDate, mSecondsTime), time);
        } else {
            L.d(TAG, "开始准备回看，不限制");
            if (isAiVideoSearchScreen()) {
                if (mCurrentPlayerVsAttrListItem != null) {
                    // Duration runs from the merged start to the item's end. For example, an end
                    // 60,000 ms after the start gives 60 seconds.
                    int time = (int) (getMergeTime_end(Long.valueOf(mCurrentPlayerVsAttrListItem.end_time)) - mSecondsDate - mSecondsTime) / 1000;
                    mUluPlayerView.seekToDate(getDataSource(),DateUtils.mergeDateTime(mSecondsDate, mSecondsTime), time);
                } else {
                    mUluPlayerView.seekToDate(getDataSource(),DateUtils.mergeDateTime(mSecondsDate, mSecondsTime), mPlay_duration);
                }
            } else {
                mUluPlayerView.seekToDate(getDataSource(),DateUtils.mergeDateTime(mSecondsDate, mSecondsTime), mPlay_duration);
            }
        }
    }

    /**
     * The audio-mix case is checked first, so it returns 1 even when the conditions for 2 also
     * hold.
     */
    private int getDataSource() {

        if(getHaveAudioDevice() && mMixAudio){
            return 1;
        }

        if ((mCurSeekFlat==SeekFlag.NVR || mCurSeekFlat ==SeekFlag.ALL) && mIsYDZC_Seek) {
            return 2;
        }
        return 1;

    }

    private boolean mIsYDZC_Seek = false;

    public void requestPlayBack() {

        // The order matters: stop first, then switch off live mode before the request.
        // StoreDeviceLimitCheck reads mIsRealPlay to choose the playback branch.
        updateStartTime();
        stop(true);
        mIsRealPlay = false;

        L.d(TAG, "请求回看，当前选择类型：" + mCurSeekFlat + ",0-all,1-云，2-nvr，3-SD");
        if(supportRtmp()){
            requestGb28181CloseVideo(null,true);
        }else
            queryHttpPlayPermission("100010041004");

        updatePlayZonePTZShow();
    }

    private boolean mIsNotGetHistoryFlag = false;

    /**
     * In RTMP mode this hands off before the null-token check, so a null token is ignored there.
     */
    public void onPlayBackSuccess(IStoreToken token) {
        if(supportRtmp()){
            onGB28181PlayBackSuccess();
            return;
        }
        if (token == null) {
            return;
        }
        IStoreTokenBack mIStoreTokenBack = token.getBack();
        IStoreTokenLive mIStoreTokenLive = token.getLive();
        mIStoreTokenBack.getPlayType();
        if (mActivity.isFinishing()) {
            L.d(TAG, "界面已销毁，业务取消");
            return;
        }
        // Message 25 is posted at 4 s. prepareGetMp4Url removes it and may post it again at 100
        // ms.
        mDelayHandler.sendEmptyMessageDelayed(25, 4000L);
        if (mIsFloatPlayer) {
            updateFloatPlayer();
        }
        // The timestamp is in seconds: the date and time are summed in ms and divided by 1000. The
        // correction of mSecondsTime further down does not change this value.
        long timeStamp = (mSecondsDate + mSecondsTime) / 1000;
        L.d(TAG, "mCurSeekFlat=" + mCurSeekFlat + "(0-all,1-云，2-nvr，3-SD), timeStamp=" + timeStamp + ",时间：" + DateUtils.UTC2TimeString(mSecondsDate + mSecondsTime));
        L.i(TAG, "回放时间" + DateUtils.createDate(mSecondsDate + mSecondsTime));
        if (isAiVideoSearchScreen()) {
            // Sources are tried in a fixed order: NVR first, then SD, then cloud. NVR uses the
            // playback token. SD and cloud use the live token.
            if (seekTimeCheck(TimeType.isNVR)) {
                // A null or empty token ends the call through the timeout path. The rate update at
                // the end is then skipped as well.
                if (mIStoreTokenBack.getDeviceToken() == null || mIStoreTokenBack.getDeviceToken().length() == 0) {
                    L.i(TAG, "NVR回放出错了");
                    updatePlayTimeout();
                    return;
                }
                mCamera.setDeviceId(mIStoreTokenBack.getDeviceID());
                mCamera.setToken(mIStoreTokenBack.getDeviceToken());
                mCamera.setChannel(mIStoreTokenBack.getChannelID());
                seek(false, timeStamp);
            } else if (seekTimeCheck(TimeType.isSD)) {
                if (mIStoreTokenLive.getDeviceToken() == null || mIStoreTokenLive.getDeviceToken().length() == 0) {
                    L.i(TAG, "SD回放出错了");
                    updatePlayTimeout();
                    return;
                }
                mCamera.setDeviceId(mIStoreTokenLive.getDeviceID());
                mCamera.setToken(mIStoreTokenLive.getDeviceToken());
                // The live channel id must be a decimal string, or Integer.parseInt throws
                // NumberFormatException.
                mCamera.setChannel(Integer.parseInt(mIStoreTokenLive.getChannel_id()));
                seek(false, timeStamp);
            } else {
                if (mIStoreTokenLive.getDeviceToken() == null || mIStoreTokenLive.getDeviceToken().length() <= 0) {
                    L.i(TAG, "云视频回放出错了");
                    updatePlayTimeout();
                    return;
                }
                L.i(TAG, "准备云回看");
                mCamera.setDeviceId(mIStoreTokenLive.getDeviceID());
                mCamera.setToken(mIStoreTokenLive.getDeviceToken());
                mCamera.setChannel(Integer.parseInt(mIStoreTokenLive.getChannel_id()));
                // A POS overlay with a target trade plays from an MP4 URL rather than seeking the
                // cloud stream.
                if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mTargetPosTrade != null) {
                    prepareGetMp4Url();
                } else {
                    seek(true, timeStamp);
                }
            }
        } else {
            switch (mCurSeekFlat) {
                case ALL:
                    // Play type 2 first moves mSecondsTime onto a recorded range. Ranges are tried
                    // in the order NVR, cloud, then SD, which differs from the seek order below.
                    // If all three lists are empty, the time is left unchanged.
                    if(mPlayType == 2){

                        if(NVRArray.size() > 0){
                            mSecondsTime = alarmTimeReplace(TimeType.isNVR);
                        }else if(cloudArray.size() > 0){
                            mSecondsTime = alarmTimeReplace(TimeType.isCloud);
                        }else if(SDArray.size() > 0){
                            mSecondsTime = alarmTimeReplace(TimeType.isSD);
                        }
                        L.d("devlog","人形报警修正后，回放时间："+DateUtils.createDate(mSecondsDate + mSecondsTime));
                    }

                    if (seekTimeCheck(TimeType.isNVR)) {
                        if (mIStoreTokenBack.getDeviceToken() == null || mIStoreTokenBack.getDeviceToken().length() == 0) {
                            L.i(TAG, "NVR回放出错了");
                            updatePlayTimeout();
                            return;
                        }
                        mCamera.setDeviceId(mIStoreTokenBack.getDeviceID());
                        mCamera.setToken(mIStoreTokenBack.getDeviceToken());
                        mCamera.setChannel(mIStoreTokenBack.getChannelID());
                        seek(false, timeStamp);
                    } else if (seekTimeCheck(TimeType.isSD)) {
                        if (mIStoreTokenLive.getDeviceToken() == null || mIStoreTokenLive.getDeviceToken().length() == 0) {
                            L.i(TAG, "SD回放出错了");
                            updatePlayTimeout();
                            return;
                        }
                        mCamera.setDeviceId(mIStoreTokenLive.getDeviceID());
                        mCamera.setToken(mIStoreTokenLive.getDeviceToken());
                        mCamera.setChannel(Integer.parseInt(mIStoreTokenLive.getChannel_id()));
                        seek(false, timeStamp);
                    } else {
                        if (mIStoreTokenLive.getDeviceToken() == null || mIStoreTokenLive.getDeviceToken().length() <= 0) {
                            L.i(TAG, "云视频回放出错了");
                            updatePlayTimeout();
                            return;
                        }
                        L.i(TAG, "准备云回看");
                        mCamera.setDeviceId(mIStoreTokenLive.getDeviceID());
                        mCamera.setToken(mIStoreTokenLive.getDeviceToken());
                        mCamera.setChannel(Integer.parseInt(mIStoreTokenLive.getChannel_id()));
                        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mTargetPosTrade != null) {
                            prepareGetMp4Url();
                        } else {
                            seek(true, timeStamp);
                        }
                    }
                    break;
                case CLOUD:
                    if (seekTimeCheck(TimeType.isCloud)) {
                        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mTargetPosTrade != null) {
                            prepareGetMp4Url();
                        } else {
                            seek(true, timeStamp);
                        }
                    } else {
                        L.i(TAG, "云视频回放出错了");
                        updatePlayTimeout();
                        return;
                    }
                    break;
                case NVR:
                    if (mIStoreTokenBack.getDeviceToken() == null || mIStoreTokenBack.getDeviceToken().length() == 0) {
                        L.i(TAG, "NVR回放出错了");
                        updatePlayTimeout();
                        return;
                    }
                    mCamera.setDeviceId(mIStoreTokenBack.getDeviceID());
                    mCamera.setToken(mIStoreTokenBack.getDeviceToken());
                    mCamera.setChannel(mIStoreTokenBack.getChannelID());
                    seek(false, timeStamp);
                    break;
                case SD:
                    if (mIStoreTokenLive.getDeviceToken() == null || mIStoreTokenLive.getDeviceToken().length() == 0) {
                        L.i(TAG, "SD回放出错了");
                        updatePlayTimeout();
                        return;
                    }
                    mCamera.setDeviceId(mIStoreTokenLive.getDeviceID());
                    mCamera.setToken(mIStoreTokenLive.getDeviceToken());
                    mCamera.setChannel(Integer.parseInt(mIStoreTokenLive.getChannel_id()));
                    seek(false, timeStamp);
                    break;
            }
        }
        // The live upload rate becomes mCurrentRate. A value of "1000" makes the next limit check
        // request "master".
        if (token.getLive() != null) {
            mCurrentRate = token.getLive().getUpload_rate() + "";
            updateRate();
        }
    }


    /**
     * Stays in playback mode after a failure, so a retry is still treated as playback.
     */
    public void onPlayBackFailed(String errorMsg) {
        stop();
        mIsRealPlay = false;
    }

    /**
     * When nothing is recorded at mSecondsTime, play stops and message 8 is sent with no delay.
     */
    private void checkIsShowRemind() {
        if (!checkSeekTimeIsHasHistory(mSecondsTime)) {
            stop();
            mLoadingHandler.sendEmptyMessageDelayed(8, 0);
        }
    }

    private void setNotGetHistoryFlag() {
        if (supportRtmp())
            mIsNotGetHistoryFlag = true;
    }

    /**
     * GB28181 path: NVR and SD both go to gotoPlayGB28181 and no token is checked. Only cloud goes
     * through seek().
     */
    public void onGB28181PlayBackSuccess() {
        if (mActivity.isFinishing()) {
            L.d(TAG, "界面已销毁，业务取消");
            return;
        }
        mDelayHandler.sendEmptyMessageDelayed(25, 4000L);

        if (mIsFloatPlayer) {
            updateFloatPlayer();
        }
        long timeStamp = (mSecondsDate + mSecondsTime) / 1000;
        L.d(TAG, "mCurSeekFlat=" + mCurSeekFlat + "(0-all,1-云，2-nvr，3-SD), timeStamp=" + timeStamp + ",时间：" + DateUtils.UTC2TimeString(mSecondsDate + mSecondsTime));
        L.i(TAG, "回放时间" + DateUtils.createDate(mSecondsDate + mSecondsTime));
            switch (mCurSeekFlat) {
                case ALL:
                    if(mPlayType == 2){

                        if(NVRArray.size() > 0){
                            mSecondsTime = alarmTimeReplace(TimeType.isNVR);
                        }else if(cloudArray.size() > 0){
                            mSecondsTime = alarmTimeReplace(TimeType.isCloud);
                        }else if(SDArray.size() > 0){
                            mSecondsTime = alarmTimeReplace(TimeType.isSD);
                        }
                        L.d("devlog","人形报警修正后，回放时间："+DateUtils.createDate(mSecondsDate + mSecondsTime));
                    }

                    if (seekTimeCheck(TimeType.isNVR)) {
                        gotoPlayGB28181();
                    } else if (seekTimeCheck(TimeType.isSD)) {
                        gotoPlayGB28181();
                    } else {
                        seek(true, timeStamp);
                    }
                    break;
                case CLOUD:
                    if (seekTimeCheck(TimeType.isCloud)) {
                        seek(true, timeStamp);
                    } else {
                        L.i(TAG, "云视频回放出错了");
                        updatePlayTimeout();
                        return;
                    }
                    break;
                case NVR:
                    gotoPlayGB28181();
                    break;
                case SD:
                    gotoPlayGB28181();
                    break;
            }

    }

    /**
     * 480,000 ms, which is 8 minutes.
     */
    private long DEFAULT_BACK_DURATION = 480000L;

    private void prepareGetMp4Url() {
        // startTime is the trade time minus DateUtils.getDay(tradeTime). DEFAULT_BACK_DURATION is
        // subtracted from it, so the MP4 clip begins that much earlier.
        long tradeTime = DateUtils.convertoDate(mTargetPosTrade.trade_time);
        long startTime = tradeTime - DateUtils.getDay(tradeTime);
        // Offset into the MP4 in seconds. For example, startTime 36,000,000 and mSecondsTime
        // 35,700,000 give (35,700,000 − 35,520,000) / 1000 = 180.
        mStartMp4UrlTime = (mSecondsTime - (startTime - DEFAULT_BACK_DURATION)) / (1000);
        // With a URL in hand, the signed URL is requested and the pending message 25 is dropped.
        // Without one, message 25 is posted again after 100 ms.
        if (!TextUtils.isEmpty(mOrigialUrl)) {
            getTecentSignUrl();
            if (mDelayHandler.hasMessages(25)) {
                mDelayHandler.removeMessages(25);
            }
        } else {
            if (mDelayHandler.hasMessages(25)) {
                mDelayHandler.removeMessages(25);
            }
            mDelayHandler.sendEmptyMessageDelayed(25, 100L);
        }
    }

    /**
     * Returns true, after showing a toast, when the channel's device type is "6". A null channel
     * returns false.
     */
    public boolean queryPhoneCameraPermission() {
        if (mIStoreChannel != null && mIStoreChannel.getDeviceType().equals("6")) {
            L.d("devlog", "手机摄像头，此功能屏蔽");
            showToast(R.string.c4player_store_player_phonelive_no_permission);
            return true;
        } else {
            return false;
        }
    }

}
