/*
 * Collects usage records and uploads them in batches while the user is logged in. Starting
 * tracking takes a start time from server time and runs a Timer that every five minutes fetches
 * server time. Each tick posts a "login" record together with any queued operation records, then
 * any queued video records. Stopping posts a final record marked finished. Operation and video
 * records wait in keyed maps between their start and report calls, then join mSets or mVideoSets;
 * each upload moves its queue into a batch and puts the batch back if the request fails.
 */
package com.dramerio.model.thridpart.logger;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.http.manager.useroperation.UserOperationManager;
import com.dramerio.model.thridpart.logger.bean.CUserOperationBaseInfo;
import com.dramerio.model.thridpart.logger.bean.CUserOperationInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoggerManager {
    private static String TAG = "LoggerManager";

    private static LoggerManager instance;
    private static final int REPEAT_REPORT_MSG = 1;
    private static final int START_ONLINE_DURATION_MSG = 2;
    private static final int STOP_ONLINE_DURATION_MSG = 3;
    /**
     * Delay before a requested stop takes effect; a start within it cancels the stop.
     */
    private static final long STOP_ONLINE_DURATION_DELAYTIME = 2 * 1000;
    /**
     * 在线时长上报时间间隔 默认5分钟
     */
    private static final long REPORT_WATCHDURATION = 5 * 60 * 1000;
    private static final long TIME_DIFFERENCE_UPDATE = 3 * 60 * 1000; //系统与本地 时间差值更新时间 默认3分钟

    public long mTimeDifference = 0;  //系统与本地 时间差值


    private Timer mLogTimer;
    private LoggerManager() {
    }

    /**
     * The first call creates the instance and with it mHandler, which binds to the calling
     * thread's Looper; the delayed stop then runs on that thread.
     */
    public static LoggerManager getInstance() {
        if (instance == null) {
            instance = new LoggerManager();
        }
        return instance;
    }

    /**
     * Starts online-duration tracking at login; does nothing if tracking already runs or the login
     * state is not "1".
     */
    public void addLogLogin() {
        log(TAG, "增加任务-登录日志");
        StartOnlineDurationAction();
    }

    public void addLogPlayer(String type_key,String id){}
    public void cancelLogPlayer(String id) {}
    public void cancelLogPlayer(){}
    public void addLogMutilPlayer(String id_key, String inner_key, String id){}
    public void cancelLogMutilPlayer(String id_key, String inner_key, String id){}


    /**
     * Cancelling the earlier timer first keeps a restart from leaving a second five-minute timer
     * running; the first periodic report comes one full interval after start, not at once.
     */
    private void startOnlineDurationReportFun() {
        cancelOnlineDurationReportFun();
        // The start time is taken from server time, in seconds multiplied by 1000. Until that call
        // returns, s_report_start_time keeps its old value; if it fails, local time is used.
        StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
            @Override
            public void onSuccess(String timems) {
                long ltime = Long.parseLong(timems);
                s_report_start_time = DateUtils.getInstance().createDateToYMDHMS(ltime * 1000);
            }

            @Override
            public void onFaild() {
                s_report_start_time = DateUtils.getInstance().createDateToYMDHMS();
            }
        });
        mReportOnlineDurationTimer = new Timer();
        mReportOnlineDurationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                reportUserOperation(false, null);
            }
        }, REPORT_WATCHDURATION, REPORT_WATCHDURATION);
    }

    /**
     * Stops tracking at once and sends the finished record; callback is called only if tracking
     * was running, and then whether or not server time could be fetched.
     */
    public void cancelLogLogin(ILoggerCallback callback) {
        StopOnlineDurationAction(callback);
    }

    private void cancelOnlineDurationReportFun(ILoggerCallback callback) {
        cancelOnlineDurationReportFun();
        reportUserOperation(true, callback);
    }

    public void StartOnlineDuration() {
        StartOnlineDurationAction();
    }

    /**
     * Removing a pending stop message first means a stop followed by a start within two seconds
     * leaves the current session running.
     */
    private void StartOnlineDurationAction() {
        if (mHandler.hasMessages(STOP_ONLINE_DURATION_MSG)) {
            mHandler.removeMessages(STOP_ONLINE_DURATION_MSG);
        }

        if (!mStartOnlineDuration && "1".equals(AppMgrUtils.getInstance().getLoginState())) {
            mStartOnlineDuration = true;
            startOnlineDurationReportFun();
        }
    }

    /**
     * Debounced stop: each call replaces any pending stop message, so the session ends two seconds
     * after the last call unless a start comes first.
     */
    public void StopOnlineDuration() {
        if (mHandler.hasMessages(STOP_ONLINE_DURATION_MSG)) {
            mHandler.removeMessages(STOP_ONLINE_DURATION_MSG);
        }
        mHandler.sendEmptyMessageDelayed(STOP_ONLINE_DURATION_MSG, STOP_ONLINE_DURATION_DELAYTIME);
    }

    /**
     * The flag check means repeated stops have no effect: only the first cancels the timer and
     * sends the finished record.
     */
    private void StopOnlineDurationAction(ILoggerCallback callback) {
        if (mStartOnlineDuration) {
            mStartOnlineDuration = false;
            cancelOnlineDurationReportFun(callback);
        }
    }

    private void cancelOnlineDurationReportFun() {
        if (mReportOnlineDurationTimer != null) mReportOnlineDurationTimer.cancel();
    }

    private boolean mStartOnlineDuration;
    private Timer mReportOnlineDurationTimer;
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == STOP_ONLINE_DURATION_MSG){
                StopOnlineDurationAction(null);
            }
        }
    };

    private void addItem(CUserOperationBaseInfo data) {
        synchronized (lock){
            mSets.add(data);
        }

    }

    /**
     * Moves every pending record into mReportList and empties mSets in one locked step, so records
     * added during an upload wait for the next one.
     */
    private void ChangesList() {
        synchronized (lock){
            mReportList.clear();
            mReportList.addAll(mSets);
            mSets.clear();
        }
    }

    private void reAddList() {
        synchronized (lock){
            mSets.addAll(mReportList);
            mReportList.clear();
        }
    }

    private void reportUserOperation(final boolean isfinish, final ILoggerCallback callback) {
        // If fetching server time fails, a periodic report sends nothing and pending records stay
        // queued; the final report falls back to local time, as the start time does, so its
        // record is still queued and sent and callback is still called.
        StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
            @Override
            public void onSuccess(String timems) {
                long ltime = Long.parseLong(timems);
                // The server gives seconds; multiplying by 1000 gives the milliseconds that
                // reportUserOperationActionV2 formats as the end time.
                reportUserOperationActionV2(ltime * 1000, isfinish);
                reportUserOperationVideoAction();

                // The callback fires once both requests are queued, not when the server has
                // answered them.
                if (callback != null) {
                    callback.onLoggerSuccess();
                }
            }

            @Override
            public void onFaild() {
                if (isfinish) {
                    // Example: local time 1234567 ms becomes "1234", which onSuccess turns back
                    // into 1234000 ms, so sub-second precision is dropped.
                    onSuccess(String.valueOf(System.currentTimeMillis() / 1000));
                }
            }
        });

    }

    Gson mGson;

    private void reportUserOperationActionV2(long ltime, boolean isfinish) {
        log(TAG, ">>>  reportUserOperationActionV2  start  >>>finished=" + isfinish);
        if (mGson == null)
            mGson = new Gson();

        String s_end_time = DateUtils.getInstance().createDateToYMDHMS(ltime);
        // Each report adds a fresh login record running from the session start to now; the start
        // time is not moved forward, so successive records overlap.
        CUserOperationBaseInfo data = new CUserOperationBaseInfo("login", s_report_start_time, s_end_time);
        data.setIs_finished(isfinish ? 1 : 0);
        addItem(data);        //  保存到当前

        // Moves everything pending into mReportList and empties mSets. On failure this batch is
        // put back for the next report.
        final LinkedList<CUserOperationBaseInfo> batch;
        // Holding lock across the move and the copy keeps other threads from changing mReportList
        // between the two; the nested lock taken in ChangesList is reentrant.
        synchronized (lock) {
            ChangesList();      //  需上传的 登录日志
            batch = new LinkedList<>(mReportList);
        }


        NameValueUtils nvu = new NameValueUtils();

        // The whole batch goes as one JSON array in the data parameter; it is never empty here
        // because the login record was just added.
        nvu.put("data", mGson.toJson(batch));

        Log.d(TAG, "reportUserOperationActionV2==>" + mGson.toJson(batch));

        UserOperationManager.getInstance().reportUserOperationV2(nvu, new BaseIF<BaseEntity>() {
            @Override
            public void onFailed(VolleyEntity entity) {
                synchronized (lock) {
                    // A failed batch is merged back into mSets, which may already hold newer
                    // records, so they all go out together next time.
                    mSets.addAll(batch);
                }
            }

            @Override
            public void onSuccess(BaseEntity data) {

            }
        });
    }

    private void reportUserOperationVideoAction() {
        log(TAG, ">>>  reportUserOperationVideoAction  start  >>>");
        if (mGson == null)
            mGson = new Gson();

        final LinkedList<CUserOperationBaseInfo> batch;
        synchronized (videolock) {
            ChangesVideoList();
            batch = new LinkedList<>(mReportVideoList);
        }
        // Unlike the login upload, no request is made when there are no video records.
        if (batch.isEmpty()) return;

        NameValueUtils nvu = new NameValueUtils();

        nvu.put("data", mGson.toJson(batch));

        Log.d(TAG, "reportUserOperationVideoAction==>" + mGson.toJson(batch));

        UserOperationManager.getInstance().reportUserOperationVideo(nvu, new BaseIF<BaseEntity>() {
            @Override
            public void onFailed(VolleyEntity entity) {
                synchronized (videolock) {
                    mVideoSets.addAll(batch);
                }
            }

            @Override
            public void onSuccess(BaseEntity data) {

            }
        });
    }

    private void addVideoItem(CUserOperationBaseInfo data) {
        synchronized (videolock){
            mVideoSets.add(data);
        }
    }

    private void ChangesVideoList() {
        synchronized (videolock){
            mReportVideoList.clear();
            mReportVideoList.addAll(mVideoSets);
            mVideoSets.clear();
        }
    }

    private void reAddVideoList() {
        synchronized (videolock){
            mVideoSets.addAll(mReportVideoList);
            mReportVideoList.clear();
        }
    }

    /**
     * Session start time: local time at construction, then replaced each time tracking starts, by
     * server time or by local time if that fetch fails.
     */
    private String s_report_start_time = DateUtils.getInstance().createDateToYMDHMS();

    //视频单屏播放上报数据
    public void StartOperationVideo(String type,long id_key, long inner_key, String video_id, String m_device_auto_id, String m_channel_id) {
        synchronized (videoAddLock){
            CUserOperationBaseInfo data = new CUserOperationBaseInfo("view",
                    DateUtils.getInstance().createDateToYMDHMS(inner_key),
                    DateUtils.getInstance().createDateToYMDHMS(inner_key));
            // Key is video id, device id and channel joined by underscores; a second start with
            // the same three values replaces the earlier record, whose start and end both come
            // from inner_key.
            mVideoMap.put(generateKey(video_id, m_device_auto_id, m_channel_id), data);
        }

    }

    public void ReportOperationVideo(boolean isfinish, int download_end_time, long end_time, String video_id, String m_device_auto_id, String m_channel_id) {
        synchronized (videoAddLock){
            CUserOperationBaseInfo data = mVideoMap.get(generateKey(video_id, m_device_auto_id, m_channel_id));
            if (null != data) {
                data.setEnd_time(DateUtils.getInstance().createDateToYMDHMS(end_time));
                if (isfinish) {
                    data.setIs_finished(isfinish ? 1 : 0);
                    // Finishing removes the record from the map, so later reports for the same key
                    // find nothing and do nothing.
                    mVideoMap.remove(generateKey(video_id, m_device_auto_id, m_channel_id));
                }
                // A report with download_end_time of zero or less is not queued; if it was also
                // the finishing report, the record has already left the map and is never sent.
                if (download_end_time <= 0) return;
                addVideoItem(data);

            }
        }

    }

    //视频多屏上报数据
    public void StartOperationMultipVideo(String type,long id_key, long inner_key, String video_id, String m_device_auto_id, String m_channel_id) {
        synchronized (videoAddLock){
            // mMultipScreen maps each video id to the set of screen keys showing it; all screens
            // share one record started with the literal device and channel strings, so its key
            // depends only on video_id.
            if(mMultipScreen.containsKey(video_id)){
                HashSet<String> channels =  mMultipScreen.get(video_id);
                channels.add(generateKey(video_id, m_device_auto_id, m_channel_id));
                // A size of one after the add means this is the only screen, including when an
                // empty set is reused after all screens finished, so a fresh record is started.
                if(channels.size() == 1){
                    StartOperationVideo(type,id_key,inner_key ,video_id ,"m_device_auto_id","m_channel_id");
                }
            }else {
                HashSet<String> channels = new HashSet<String>();
                mMultipScreen.put(video_id,channels);
                channels.add(generateKey(video_id, m_device_auto_id, m_channel_id));
                StartOperationVideo(type,id_key,inner_key ,video_id ,"m_device_auto_id","m_channel_id");
            }
        }

    }

    public void ReportOperationMultipVideo(boolean isfinish, int download_end_time, long end_time, String video_id, String m_device_auto_id, String m_channel_id) {
        synchronized (videoAddLock){
            // Reports from a screen that never started, or has already finished, are ignored.
            if(mMultipScreen.containsKey(video_id)){
                HashSet<String> channels =  mMultipScreen.get(video_id);
                if(channels.contains(generateKey(video_id, m_device_auto_id, m_channel_id))){
                    if (isfinish) {
                        channels.remove(generateKey(video_id, m_device_auto_id, m_channel_id));
                        // Only the last screen to finish closes the shared record, while progress
                        // from any screen updates its end time; ReportOperationVideo takes
                        // videoAddLock again, which Java allows on the same thread.
                        if(channels.isEmpty()){
                            ReportOperationVideo(isfinish, download_end_time, end_time ,video_id ,"m_device_auto_id","m_channel_id");
                        }
                    }else {
                        ReportOperationVideo(isfinish, download_end_time, end_time ,video_id ,"m_device_auto_id","m_channel_id");
                    }
                }

            }
        }

    }

    private Map<String, CUserOperationInfo> mMap = new HashMap<String, CUserOperationInfo>();
    private Map<String, CUserOperationBaseInfo> mVideoMap = new HashMap<String, CUserOperationBaseInfo>();

    private HashSet<CUserOperationBaseInfo> mSets = new HashSet<>();
    private HashSet<CUserOperationBaseInfo> mVideoSets = new HashSet<>();

    private LinkedList<CUserOperationBaseInfo> mReportList = new LinkedList<>();
    private LinkedList<CUserOperationBaseInfo> mReportVideoList = new LinkedList<>();

    private HashMap<String, HashSet<String>> mMultipScreen = new HashMap<>();

    private int mRepeatReportCount = 0;
    /**
     * lock guards mSets and mReportList, videolock guards mVideoSets and mReportVideoList, and
     * videoAddLock guards mVideoMap and mMultipScreen; when both are held, videoAddLock is taken
     * before videolock.
     */
    Object lock = new Object();
    Object videolock = new Object();
    Object videoAddLock = new Object();

    /**
     * Synchronized on the instance, with addItem taking lock inside; mMap is only touched from
     * these synchronized methods, and each record keeps s_report_start_time as of this call.
     */
    public synchronized void StartOperation(String type,long id_key, long inner_key, String video_id, String m_dev_auto_id, String url) {
        CUserOperationInfo data = new CUserOperationInfo(type, inner_key, id_key, m_dev_auto_id, url, s_report_start_time);
        mMap.put(generateKey(video_id, m_dev_auto_id, url), data);
    }

    private String generateKey(String video_id, String m_dev_auto_id, String url) {
        return video_id + "_" + m_dev_auto_id + "_" + url;
    }

    //截图专用
    public synchronized void ReportScreenShotOperation(String type,long id_key, long inner_key, String video_id, String m_dev_auto_id, String url) {
        // Screenshots are queued straight into mSets with no map entry, so they go out with the
        // next login batch.
        CUserOperationInfo data = new CUserOperationInfo(type, inner_key, id_key, m_dev_auto_id, url, s_report_start_time);
        addItem(data);
    }

    /**
     * Drops the pending record without queueing it; unknown keys are ignored.
     */
    public synchronized void cancelOperation(String video_id, String m_dev_auto_id, String url) {
        CUserOperationInfo data = mMap.get(generateKey(video_id, m_dev_auto_id, url));
        if (null != data) {
            mMap.remove(generateKey(video_id, m_dev_auto_id, url));
        }
    }

    /**
     * Same flow as ReportOperationVideo, but it also updates download_end_time and queues into
     * mSets, so these records travel with the login batch rather than the video one.
     */
    public synchronized void ReportOperation(boolean isfinish, int download_end_time, long end_time, String video_id, String m_dev_auto_id, String url) {
        CUserOperationInfo data = mMap.get(generateKey(video_id, m_dev_auto_id, url));
        if (null != data) {
            data.update_download_end_time(download_end_time);
            data.setEnd_time(DateUtils.getInstance().createDateToYMDHMS(end_time));
            if (isfinish) {
                data.setIs_finished(isfinish ? 1 : 0);
                mMap.remove(generateKey(video_id, m_dev_auto_id, url));
            }
            if (download_end_time <= 0) return;
            addItem(data);
        }
    }

    private void log(String tag, String msg) {
    }
}
