package com.dramerio.view.activity;
import android.os.Message;
import android.text.TextUtils;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.db.bean.IStoreTokenBack;
import com.dramerio.model.store.db.bean.IStoreTokenLive;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.req.CloudHistoryReq;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.UluVideoHistory;
import com.dramerio.play.listener.OnUluHistoryListener;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_demo StorePlayerActivity";

    public UluPlayerView mUluPlayerView;

    public IStoreToken mIStoreToken;

    private String mOrigialUrl;
    private boolean mIsDoneGetedUrl = false;
    private boolean mIsUpdateCloudHistory =false;
    private PosTrade mTargetPosTrade;

    public int mPlayType = 1;
    public String mCurrentRate;

    public String channelID;

    private int mAIVideoType = 0;

    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    public PlayerLandscapeFragment mLandscapeFragment;

    private boolean mIsGetHistory = false;
    private boolean mIsChangeDateFlat;
    // play date
    public long mSecondsDate; // 表示一天的开始时间
    private long mShouldShowDate = 0;

    public UluSeekTimeBar mSeekViewTimeBar;

    /**
     * Each list holds flattened [start, end] pairs in milliseconds into the selected day.
     */
    public ArrayList<Long> cloudArray = new ArrayList<>();
    public ArrayList<Long> SDArray = new ArrayList<>();
    public ArrayList<Long> NVRArray = new ArrayList<>();
    public ArrayList<Long> YDZC_NVRArray = new ArrayList<>();
    private List<AudioVideoEntiry.AudioVideoItem> mAudioVideoItems = new ArrayList<>();

    private IStoreChannel mIStoreChannel;
    /**
     * Time of day, in the same units as the history lists.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

    boolean mQueryNVRHistoryFinish = false;
    boolean mQueryYDZC_NVRHistoryFinish = false;
    boolean mQuerySDHistoryFinish = false;
    boolean mQueryCloudHistoryFinish = false;
    private long mCurrentPlayerTimes = 0;
    private boolean mChangeTyping = false;
    /**
     * [start, end] pairs of epoch-second strings, read by inCenterTime.
     */
    private List<List<String>> mMergeTimes = new ArrayList<>();

    public void queryNVRHistory() {
        if (supportRtmp()) {
            // RTMP channels take their history from the GB28181 request for the selected day: 24 h
            // = 86400000 ms from mSecondsDate.
            requestGb28181History(mSecondsDate, mSecondsDate + 86400000L);
            return;
        }
        if (null != mIStoreToken
                && null != mIStoreToken.getBack()
                && null != mIStoreToken.getBack().getDeviceID()
                && mIStoreToken.getBack().getDeviceID().length() > 0
                && null != mIStoreToken.getBack().getDeviceToken()
                && mIStoreToken.getBack().getDeviceToken().length() > 0) {

            IStoreTokenBack back = mIStoreToken.getBack();

            UluCamera camera = new UluCamera();
            camera.setNvrDevice(true);
            camera.setCamera(back.getDeviceID(), back.getChannelID(), 1);
            camera.setPlayInfo(mIStoreToken.getCustomer(), back.getDeviceToken());
            L.d(TAG, "查询NVR历史执行中");
            //room
            if (mPlayType == 7) {
                Calendar LeaveTime = getLeaveTime();
                Calendar DriveInTime = getDriveInTime();
                // When the leave time is before the drive-in time the window is empty. Both NVR
                // lists are emptied and both 17 and 16 are still sent, so whatever waits on them
                // sees each query as finished.
                if (LeaveTime.before(DriveInTime)) {
                    NVRArray.clear();
                    {
                        Message message = mPlayerHandler.obtainMessage();
                        message.what = 17;
                        message.obj = "video nvr queryAllHistory is back";
                        mPlayerHandler.sendMessage(message);
                    }

                    YDZC_NVRArray.clear();
                    Message message = mPlayerHandler.obtainMessage();
                    message.what = 16;
                    message.obj = "video ydzc nvr queryAllHistory is back";
                    mPlayerHandler.sendMessage(message);
                    return;
                }
            }
            UluVideoHistory.getInstance().queryVideoHistory(camera, mPlayType == 7 ? getDriveInTime() : DateUtils.getCalendarByMillisecond(mSecondsDate), mPlayType == 7 ? getLeaveTime() : DateUtils.getCalendarByMillisecond(mSecondsDate + 86400000L),
                    new OnUluHistoryListener() {
                        @Override
                        public void OnHistoryList(String serialNumber, int channel, int rate, int start_time, int[] start, int[] end) {
                            L.d(TAG, "查询NVR历史成功：" + "size=" + start.length + ", start_time=" + start_time);
                            // The query returns after the screen may have closed. Results for a
                            // finishing activity are discarded.
                            if(StorePlayerActivity.this.mActivity.isFinishing()){
                                L.d(TAG, "界面已销毁，业务取消");
                                return;
                            }
                            ArrayList<Long> array = new ArrayList<Long>();

                            // Day start in epoch seconds, the same unit as start[] and end[].
                            int data = (int) (mSecondsDate / 1000);

                            for (int i = 0; i < start.length; i++) {
                                // Segments arrive as epoch seconds and are clipped to the selected
                                // day, stored as milliseconds into the day. A segment inside the
                                // day is kept as is, one running past midnight ends at 86399999
                                // (24*3600*1000-1), one starting the day before begins at 0, and
                                // one covering the whole day becomes 0..86399999. Segments lying
                                // wholly on other days are dropped.
                                if (DateUtils.equalSameDay(start[i], end[i]) && DateUtils.equalSameDay(start[i], data)) {
                                    array.add(DateUtils.UTC2Hms(start[i]));
                                    array.add(DateUtils.UTC2Hms(end[i]));
                                } else if (DateUtils.equalSameDay(start[i], data)) {
                                    array.add(DateUtils.UTC2Hms(start[i]));
                                    array.add(Long.valueOf("86399999"));
                                } else if (DateUtils.equalSameDay(end[i], data)) {
                                    array.add(Long.valueOf("0"));
                                    array.add(DateUtils.UTC2Hms(end[i]));
                                } else if (start[i] < data && end[i] > data + 86400 - 1) {
                                    array.add(Long.valueOf("0"));
                                    array.add(Long.valueOf("86399999"));
                                }

                            }
                            Message message = new Message();
                            // start_time 2 marks the YDZC channel, so results go to YDZC_NVRArray
                            // with message 16. Anything else goes to NVRArray with 17. Both lists
                            // are appended to, so queryAllHistory must clear them before a new day
                            // is queried.
                            if (2 == start_time) {
                                StorePlayerActivity.this.YDZC_NVRArray.addAll(array);
                                message.what = 16;
                            } else {
                                StorePlayerActivity.this.NVRArray.addAll(array);
                                message.what = 17;
                            }
                            message.obj = "video nvr queryAllHistory is back";
                            StorePlayerActivity.this.mPlayerHandler.sendMessage(message);
                        }
                    });
        } else {
            L.d(TAG, "没有回看token，取消查询NVR");

            mQueryNVRHistoryFinish = true;
            mQueryYDZC_NVRHistoryFinish = true;

            // Both NVR flags are set, but only message 17 is sent here.
            mPlayerHandler.sendEmptyMessage(17);
        }
    }

    public void querySDHistory() {
        // Device types "1" and "2" have no SD history. SD is marked done and 19 is sent so
        // completion tracking still advances.
        if (mIStoreChannel.getDeviceType().equals("2") || mIStoreChannel.getDeviceType().equals("1")) {
            L.d(TAG, "NVR或DVR设备，取消查询SD");
            mQuerySDHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(19);
            return;
        }
        if (supportRtmp()) {
            return;
        }
        if (null != mIStoreToken
                && null != mIStoreToken.getLive()
                && null != mIStoreToken.getLive().getDeviceID()) {
            if (null != mIStoreToken.getBack()
                    && mIStoreToken.getBack().getDeviceID().length() <= 0
                    && mIStoreToken.getBack().getDeviceID() == mIStoreToken.getLive().getDeviceID()) {
                L.d(TAG, "直播和回看信息相同，取消查询SD");
                mQuerySDHistoryFinish = true;
                mPlayerHandler.sendEmptyMessage(19);
                return;
            }
            L.d(TAG, "查询SD历史执行中:" + mCurrentRate);

            IStoreTokenLive live = mIStoreToken.getLive();
            UluCamera camera = new UluCamera();
            // channel_id must be numeric; otherwise parseInt throws NumberFormatException.
            camera.setCamera(live.getDeviceID(), Integer.parseInt(live.getChannel_id()), 1);
            camera.setPlayInfo(mIStoreToken.getCustomer(), live.getDeviceToken());
            //room
            if (mPlayType == 7) {
                Calendar LeaveTime = getLeaveTime();
                Calendar DriveInTime = getDriveInTime();
                if (LeaveTime.before(DriveInTime)) {
                    SDArray.clear();
                    Message message = new Message();
                    message.what = 19;
                    message.obj = "video sd queryAllHistory is back";
                    mPlayerHandler.sendMessage(message);
                    return;
                }

            }

            UluVideoHistory.getInstance().queryVideoHistory(camera, mPlayType == 7 ? getDriveInTime() : DateUtils.getCalendarByMillisecond(mSecondsDate), mPlayType == 7 ? getLeaveTime() : DateUtils.getCalendarByMillisecond(mSecondsDate + 86400000L),
                    new OnUluHistoryListener() {
                        @Override
                        public void OnHistoryList(String serialNumber, int channel, int rate, int start_time, int[] start, int[] end) {
                            L.d(TAG, "查询SD历史成功:" + "size=" + start.length);
                            if(StorePlayerActivity.this.mActivity.isFinishing()){
                                L.d(TAG, "界面已销毁，业务取消");
                                return;
                            }
                            // Unlike the NVR callback, this replaces SDArray with a new list
                            // instead of appending to it.
                            StorePlayerActivity.this.SDArray = new ArrayList<Long>();

                            int cal = (int) (mSecondsDate / 1000);

                            for (int i = 0; i < start.length; i++) {
                                if (DateUtils.equalSameDay(start[i], end[i]) && DateUtils.equalSameDay(start[i], cal)) {
                                    StorePlayerActivity.this.SDArray.add(DateUtils.UTC2Hms(start[i]));
                                    StorePlayerActivity.this.SDArray.add(DateUtils.UTC2Hms(end[i]));
                                } else if (DateUtils.equalSameDay(start[i], cal)) {
                                    StorePlayerActivity.this.SDArray.add(DateUtils.UTC2Hms(start[i]));
                                    StorePlayerActivity.this.SDArray.add(Long.valueOf("86399999"));
                                } else if (DateUtils.equalSameDay(end[i], cal)) {
                                    StorePlayerActivity.this.SDArray.add(Long.valueOf("0"));
                                    StorePlayerActivity.this.SDArray.add(DateUtils.UTC2Hms(end[i]));
                                } else if (start[i] < cal && end[i] > cal + 86400 - 1) {
                                    StorePlayerActivity.this.SDArray.add(Long.valueOf("0"));
                                    StorePlayerActivity.this.SDArray.add(Long.valueOf("86399999"));
                                }

                            }

                            Message message = new Message();
                            message.what = 19;
                            message.obj = "video sd queryAllHistory is back";
                            StorePlayerActivity.this.mPlayerHandler.sendMessage(message);
                        }
                    });
        } else {
            L.d(TAG, "没有直播token，取消查询SD");

            mQuerySDHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(19);
        }
    }

    public void queryCloudHistory() {
        // When the date has not changed, cloud is marked finished and 18 is sent without any
        // request.
        if (!mIsChangeDateFlat) {
            mQueryCloudHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(18);
            return;
        }

        if (channelID == null || channelID.length() <= 0) {
            mQueryCloudHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(18);
            return;
        }
        CloudHistoryReq cloudHistoryReq = new CloudHistoryReq();
        cloudHistoryReq.setChannel_id(channelID);
        cloudHistoryReq.setDevice_id(mIStoreChannel.getDeviceSN());
        //room
        if (mPlayType == 7) {
            Calendar LeaveTime = getLeaveTime();
            Calendar DriveInTime = getDriveInTime();
            if (LeaveTime.before(DriveInTime)) {
                clearCloudHistory();
                return;
            }
        }else if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)){
            if(mTargetPosTrade != null){
                if(mIsDoneGetedUrl){  // 同时请求云历史记录数据
                    mIsUpdateCloudHistory = true;
                    if(!TextUtils.isEmpty(mOrigialUrl)) {
                        tenMinUrlCloudHistory();
                    }else{
                        clearCloudHistory();
                    }
                }
            }else{ // 清除云历史记录数据
                clearCloudHistory();
            }
            return;
        }

        // The cloud API takes epoch seconds as strings. The end is the day start plus 86400 s, or
        // the leave time in play type 7.
        cloudHistoryReq.setStart_time(mPlayType == 7 ? getDriveInTime().getTimeInMillis() / 1000 + "" : mSecondsDate / 1000 + "");
        cloudHistoryReq.setEnd_time(mPlayType == 7 ? getLeaveTime().getTimeInMillis() / 1000 + "" : mSecondsDate / 1000 + 86400L + "");
        requestCloudHistory(cloudHistoryReq);
    }

    /**
     * Empties cloud history and still posts 18, so the cloud query counts as answered.
     */
    private void clearCloudHistory(){
        cloudArray.clear();
        Message message = new Message();
        message.what = 18;
        message.obj = "video nvr queryCloudHistory is back";
        mPlayerHandler.sendMessage(message);
    }

    private void queryAllHistory() {

        // History is fetched again only when the date has changed.
        if (!mIsChangeDateFlat) {
            L.d(TAG, "当前为历史回看，不重新获取历史纪录");
            return;
        }
        L.d(TAG, "开始查询历史纪录 mIsGetHistory=" + mIsGetHistory);
        // A query is already in flight. The requested day is remembered in mShouldShowDate, where
        // 0 means none pending, and only the first request is kept.
        if (mIsGetHistory) {
            if (mShouldShowDate <= 0) {
                mShouldShowDate = mSecondsDate;
            }
            return;
        }
        // The lists and seek bars are cleared before the queries start, so segments from the
        // previous day are not drawn under the new one.
        mIsGetHistory = true;
        cloudArray.clear();
        NVRArray.clear();
        YDZC_NVRArray.clear();
        SDArray.clear();
        mSeekViewTimeBar.clearPlayTime();
        mSeekViewTimeBar.invalidate();
        StorePlayerTime.getInstance().clearPlayTime();
        StorePlayerTime.getInstance().clearSeekTimeAll();
        if(mAudioVideoItems != null){
            mAudioVideoItems.clear();
        }
        if(mLandscapeFragment.getSeekBarIsNotNull()){
            mLandscapeFragment.getSeekBar().clearPlayTime();
            mLandscapeFragment.getSeekBar().invalidate();
        }
        //nvr历史查询
        queryNVRHistory();
        querySDHistory();
        queryCloudHistory();
        requestAudioVideoListData();
        // mAIVideoType below 2 uses the attribute-list history, and higher values use the AI video
        // history starting at index 0.
        if(mAIVideoType < 2){
            queryJghHistory();
        }else{
            queryAIVideoHistory(0);
        }
        setAlarmTime();
        requestHistoryFlat(false);
    }

    private void queryJghHistory() {
        if(!isAiVideoSearchScreen()){
            return;
        }
        // Without store, device and channel ids no request is made, and the type-change flag is
        // reset.
        if(mIStoreChannel == null || TextUtils.isEmpty(mIStoreChannel.getStoreId()) || TextUtils.isEmpty(mIStoreChannel.getDeviceAutoId()) || TextUtils.isEmpty(mIStoreChannel.getChannelID())){
            mChangeTyping = false;
            return;
        }
        NameValueUtils valueUtils = new NameValueUtils();
        valueUtils.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
        valueUtils.put("store_id", mIStoreChannel.getStoreId());
        valueUtils.put("start_date", com.dramerio.model.thridpart.utils.DateUtils.getInstance().formateDateCustFormat(mSecondsDate, "yyyy-MM-dd HH:mm:ss"));
        valueUtils.put("end_date", com.dramerio.model.thridpart.utils.DateUtils.getInstance().formateDateCustFormat(mSecondsDate + 86400000L, "yyyy-MM-dd HH:mm:ss"));
        valueUtils.put("simple", "1");
        // Success and failure both refresh the seek bar and continue with the selected-condition
        // query, so the UI moves on even when the request fails.
        AIIntelliGentAlarmManager.getInstance().requestVsAttrList(valueUtils, new BaseIF<VsAttrListEntity>() {
            @Override
            public void onSuccess(VsAttrListEntity entity) {
                if(entity.data != null){
                    StorePlayerTime.getInstance().setVsAttrListItemList(entity.data.list);
                }
                StorePlayerActivity.this.refreshSeekbarUI();
                StorePlayerActivity.this.querySelectJghHistory();
            }

            @Override
            public void onFailed(VolleyEntity jsonEntity) {
                StorePlayerActivity.this.refreshSeekbarUI();
                StorePlayerActivity.this.querySelectJghHistory();
            }
        });
    }

    /**
     * When nothing is playing on the AI search screen, playback jumps to the next search item at
     * the current time of day.
     */
    public void changeAutoPlayerType(){
        if(!isAiVideoSearchScreen() || mUluPlayerView == null) return;
        if(!mUluPlayerView.isPlaying()){
            nextAiVideoSearchItem(mSecondsTime);
        }
    }

    public void gotoAiVideoSearchScreen(){
        changeActionFragment(FragmentType.PlayerAI_Video_Search);
    }

    public void updateSelectJghCondition(){
        if(isAiVideoSearchScreen()){
            willStartNewPlayer();
            mSeekViewTimeBar.setAllVideo(mActionAIVideoSearchFragment.isAllVideo());
            if(mLandscapeFragment.getSeekBarIsNotNull()) {
                mLandscapeFragment.getSeekBar().setAllVideo(mActionAIVideoSearchFragment.isAllVideo());
            }
            // The current playback position is saved before the history is queried again.
            mCurrentPlayerTimes = mSeekViewTimeBar.getCurrentPlayerTime();
            queryJghHistory();
        }
    }

    /**
     * Takes seconds and returns milliseconds by appending "000" to the end string. For example, a
     * matching segment "80","200" gives 200000. With no match the result is currentTime*1000.
     */
    private long getMergeTime_end(long currentTime) {
        if (!mMergeTimes.isEmpty()) {
            for (List<String> mergeTime : mMergeTimes) {
                if (inCenterTime(mergeTime, currentTime)) {
                    return Long.valueOf(mergeTime.get(1) + "000");
                }
            }
        }
        return currentTime * 1000;
    }

    /**
     * Takes milliseconds, unlike getMergeTime_end. With current 100 s and segment 80..200,
     * playback starts at 95 s, so 95000 is returned. With segment 98..200 it starts at the segment
     * start, so 98000. With no match currentTime is returned unchanged, already in ms.
     */
    private long getMergeTime_start(long currentTime) {
        long currentSeconds = currentTime / 1000;
        if (!mMergeTimes.isEmpty()) {
            for (List<String> mergeTime : mMergeTimes) {
                if (inCenterTime(mergeTime, currentSeconds)) {
                    long startTime = Long.valueOf(mergeTime.get(0));
                    if(startTime > currentSeconds){
                        return startTime * 1000;
                    }
                    // start at most 5 seconds before the current time
                    long centerTime = currentSeconds - 5;
                    if (startTime < centerTime) {
                        return centerTime * 1000;
                    } else {
                        return startTime * 1000;
                    }
                }
            }
        }
        return currentTime;
    }

    /**
     * Each entry is a [start, end] pair of epoch-second strings, and both bounds are inclusive. A
     * non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    private boolean inCenterTime(List<String> list, long currentTime) {
        if (list == null || list.size() < 1) {
            return false;
        }
        String sTime = list.get(0);
        String eTime = list.get(1);
        if (Long.valueOf(sTime) <= currentTime && currentTime <= Long.valueOf(eTime)) {
            return true;
        }
        return false;
    }
}
