package com.dramerio.view.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.SystemUtil;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.passengeranalyzer.utils.AnaDateUtils;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.SnapUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.listener.OnUluDeviceListener;
import com.dramerio.play.listener.OnUluPlayListener;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.play.struct.VSTResponse;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.uikit.StorePlayDateAdapter;
import com.dramerio.uikit.StorePlayDateView;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.ShopDetailFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
    public static String TAG = "_devlog StorePlayerActivity";

    public PlayerLandscapeFragment mLandscapeFragment;
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    private IStoreChannel mIStoreChannel;
    private UluCamera mCamera = new UluCamera();
    public UluPlayerView mUluPlayerView;
    private Calendar mPauseTime = null;
    private Timer mScanTimer,mTradeTimer;
    public CountTimeThread mCountTimeThread,mCountTimeOriginalRatioThread;
    private CountTimeThread mCountTimeThread_Scan,mCountTimeThread_Trade;
    /**
     * Milliseconds; 10000 is restored whenever the scan timer is started or stopped.
     */
    private long mPausePeriodForScan = 10000L;
    private ImageView mPlayZonePTZArrowTop;//控制窗口：top
    private ImageView mPlayZonePTZArrowLeft;//控制窗口：left
    private ImageView mPlayZonePTZArrowRight;//控制窗口：right
    private ImageView mPlayZonePTZArrowBottom;//控制窗口：bottom
    private Calendar mScanCursorCalendar = Calendar.getInstance();//游标
    public List<ScanOverlayCommodityListEntity.Item> mScanCommodityList = new ArrayList<>();//扫码查询到的数据
    public boolean mIsSpeakStart = false;// 对讲开关
    public boolean mIsPlaying = false;// 播放标识
    public int mPlayType = 1;// 播放类型
    private boolean mIsLandscape = false;// 是否是横屏
    public boolean mIsRecode = false;// 开始录像标识
    private String mRecodePath;// 录像文件路径
    private boolean mIsGetHistory = false;
    private StorePlayDateAdapter mSeekViewDateBarAdapter;
    private StorePlayDateView mSeekViewDateBar;
    public UluSeekTimeBar mSeekViewTimeBar;
    private long mShouldShowDate = 0;
    public long mSecondsDate;
    /**
     * Both values are taken when the activity object is constructed, not when playback starts.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    private long mStartTime = updateStartTime();
    private int mSurfaceV;
    private PosTrade mTargetPosTrade;// 需要高亮显示的pos信息
    private ShopDetailFragment shopDetailFragment;
    private int mAIVideoType = 0;
    private String selectedAIVideoDate = "";
    private long mCurrentPlayerTimes = 0;

    /**
     * Starts four countdowns. The two with count 5 hide the control layout. The one with count 10
     * posts message 8 unless in POS overlay mode. The one with count 20 clears the scan results.
     */
    private void startCountTimeThread() {
        mCountTimeThread = new CountTimeThread(5, new CountTimeThread.TimeoutListener() {
            @Override
            public void onTimeout() {
                if (mIsLandscape) {
                    if (mIsSpeakStart) {
                        L.d("devlog", "横屏在对讲，隐藏动作顺延");
                        // In landscape the countdown restarts instead of hiding the controls while
                        // intercom or recording is active. In portrait the controls hide
                        // regardless.
                        mCountTimeThread.reset();
                        return;
                    } else if (mIsRecode) {
                        L.d("devlog", "横屏在录制，隐藏动作顺延");
                        mCountTimeThread.reset();
                        return;
                    }
                }
                changControlLayoutShow(false);
            }
        });
        mCountTimeThread.start();
        mCountTimeOriginalRatioThread = new CountTimeThread(5, new CountTimeThread.TimeoutListener() {
            @Override
            public void onTimeout() {
                if (mIsLandscape) {
                    if (mIsSpeakStart) {
                        L.d("devlog", "横屏在对讲，隐藏动作顺延");
                        mCountTimeOriginalRatioThread.reset();
                        return;
                    } else if (mIsRecode) {
                        L.d("devlog", "横屏在录制，隐藏动作顺延");
                        mCountTimeOriginalRatioThread.reset();
                        return;
                    }
                }
                changControlLayoutShow(false);
            }
        });
        mCountTimeOriginalRatioThread.start();
        mCountTimeThread_Trade = new CountTimeThread(10, new CountTimeThread.TimeoutListener() {
            @Override
            public void onTimeout() {
                if (!StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
                    mDelayHandler.sendEmptyMessage(8);
                }
            }
        });
        mCountTimeThread_Trade.start();
        mCountTimeThread_Scan = new CountTimeThread(20, new CountTimeThread.TimeoutListener() {
            @Override
            public void onTimeout() {
                // The scanned list is emptied on every timeout, whatever the play type. Only the
                // view change depends on type 6.
                mScanCommodityList.clear();
                if (mPlayType == 6) {
                    //横屏
                    if (mIsLandscape) {
                        mDelayHandler.sendEmptyMessage(20);
                    } else {
                        changScanViewShow(View.GONE);
                    }
                }
            }
        });
        mCountTimeThread_Scan.start();
    }

    /**
     * 开启pos查询线程
     */
    private void startTradeTimer() {
        // First run after 10 s, then every 10 s. When the activity is finishing, the task cancels
        // itself. While not playing, ticks are skipped but the task stays scheduled.
        mTradeTimer = new Timer();
        mTradeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                L.d(TAG, "10秒到，开始查询pos纪录");
                if (mActivity.isFinishing()) {
                    L.d(TAG, "界面销毁，pos订单取消查询");
                    this.cancel();
                } else if (mIsPlaying) {
                    queryTrade();
                }
            }
        }, 10000L, 10000L);
    }

    /**
     * 开启扫码定时器
     *
     * @param period 单位：毫秒
     */
    private void startScanTimer(long period) {
        if (mPlayType == 6) {
            L.d("devlog", "开始扫码10s定时器：" + (DateUtils.createDate(mStartTime)) + ", period=" + period);
            mScanCursorCalendar.setTimeInMillis(mStartTime);
            if (mScanTimer != null) {
                mScanTimer.cancel();
                mScanTimer = null;
            }
            mScanTimer = new Timer();
            mScanTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (null == mPauseTime) {
                        L.d(TAG, "10秒到，开始查询扫码纪录");
                        if (mActivity.isFinishing()) {
                            L.d(TAG, "界面销毁，扫码取消查询");
                            this.cancel();
                        } else if (mIsPlaying) {
                            requestScan();
                        }
                    } else {
                        L.d(TAG, "10秒到，开始查询扫码纪录");
                        // Milliseconds elapsed since the pause, e.g. paused at 12:00:03 and ticked
                        // at 12:00:10 gives 7000.
                        mPausePeriodForScan = Calendar.getInstance().getTimeInMillis() - mPauseTime.getTimeInMillis();
                        stopScanTimer();
                    }
                }
            }, 10000L, period);
        }
        // Pause state is cleared after scheduling, for every play type. The new timer's first
        // tick, 10 s later, therefore sees mPauseTime as null and queries.
        mPausePeriodForScan = 10000L;
        mPauseTime = null;
    }

    /**
     * Safe to call when no timer exists. For play type 6 it also drops the messages pending in
     * shopDetailFragment. The pause fields reset for every play type.
     */
    private void stopScanTimer() {
        if (mPlayType == 6) {
            if (mScanTimer != null) {
                L.d("devlog", "停止扫码10s定时器");
                mScanTimer.cancel();
                mScanTimer = null;
            }
            if (shopDetailFragment != null) {
                shopDetailFragment.removeAllMessage();
            }
        }
        mPausePeriodForScan = 10000L;
        mPauseTime = null;
    }

    // 刷新时间轴布局
    private void refreshDateTimeLayout() {
        // The adapter is built from today's date. The grid is initialised once with the default
        // selection and again after updateSelectedData.
        mSeekViewDateBarAdapter = new StorePlayDateAdapter(this, DateUtils.formatDateToSeconds(0));//添加当前显示日期的adapter
        mSeekViewDateBar.initGridView(mSurfaceV, mSeekViewDateBarAdapter.getCount());
        mSeekViewDateBar.getGridView().setAdapter(mSeekViewDateBarAdapter);
        //计算偏移
        mSeekViewDateBar.moveDateToSelectData(0);
        //日期时间
        mSeekViewDateBar.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the date already selected does nothing, so playback is not restarted for
                // the same day.
                if (mSeekViewDateBarAdapter.getSelectedIndex() == position) {
                    return;
                }
                long selectData = (Long) mSeekViewDateBarAdapter.getItem(position);
                selectDateFunc(selectData, position);
            }
        });

        mSeekViewDateBarAdapter.updateSelectedData(mSecondsDate);
        mLandscapeFragment.updateDTLandDateAdapter(mSecondsDate);
        mSeekViewDateBar.initGridView(mSurfaceV, mSeekViewDateBarAdapter.getCount());
        mSeekViewTimeBar.setSelectedDate(mSecondsDate);
        if (mLandscapeFragment.getSeekBarIsNotNull()) {
            mLandscapeFragment.getSeekBar().setSelectedDate(mSecondsDate);
        }
        // Scrolling to the selected date is deferred 10 ms to a later pass of the main loop, after
        // the grid has been re-initialised.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSeekViewDateBar.moveDateToSelectData(mSeekViewDateBarAdapter.getSelectedIndex());
            }
        }, 10);
        mSeekViewTimeBar.moveTimeToPoint(mSecondsTime);
        if (mLandscapeFragment.getSeekBarIsNotNull()) {
            mLandscapeFragment.getSeekBar().moveTimeToPoint(mSecondsTime);
        }
    }

    public void selectDateFunc(Long selectData, int position) {
        mSeekViewDateBarAdapter.updateSelected(position);
        mLandscapeFragment.updateLandDateAdapter(position);
        long tempSecondsDate = mSecondsDate;
        mSecondsDate = selectData;
        // 之前没有被选中，会开始开新的
        willStartNewPlayer();

        mCurrentPlayerTimes = mSeekViewTimeBar.getCurrentPlayerTime();
        Calendar calendar = Calendar.getInstance();
        // When today is selected and the time cursor lies past the current time of day, it is
        // clamped to now. A cursor at 15:00 at 10:30 becomes 10:30, so playback never starts in
        // the future.
        if ((mSecondsDate == DateUtils.formatDateToSeconds(0)) && (mSecondsTime > DateUtils.UTC2Hms(calendar))) {
            mSecondsTime = DateUtils.UTC2Hms(calendar);
            L.d(TAG, "mSecondsTime=" + mSecondsTime);
        }
        mSeekViewTimeBar.setSelectedDate(mSecondsDate);
        if (mLandscapeFragment.getSeekBarIsNotNull()) {
            mLandscapeFragment.getSeekBar().setSelectedDate(mSecondsDate);
        }

        //刷新ai视频搜索栏的日历
        if (mAIVideoType == 2) {
            mActionAIVideoSearchFragment.clearShowListData();
            selectedAIVideoDate = AnaDateUtils.createDateToYMD(mSecondsDate);
        }

        L.i(TAG, "onItemClick: " + DateUtils.createDate(mSecondsDate));

        removeDelayMsg(25);
        // While history is still loading, the requested date is parked in mShouldShowDate and
        // mSecondsDate goes back to the previous date. Only the loading view is shown; no new
        // history request is made.
        if (mIsGetHistory) {//获取历史数据
            mShouldShowDate = mSecondsDate;
            mSecondsDate = tempSecondsDate;
            showViewStubLoading();
        } else {
            prepareGetAllHistory();
        }

        // In POS overlay mode the bind list is requested only when no trade is waiting to be
        // highlighted. Scan mode refreshes the commodity list for the current time cursor.
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            if (null == mTargetPosTrade) {
                requestPosQueryOverlayBindList(null);
            }
        } else if (mPlayType == 6) {
            if(shopDetailFragment!=null)
                shopDetailFragment.requestCommodityList(false,mSecondsTime);
        }
    }

    /**
     * 检测是否可以截取录像文件，如果可以则截取到截图在微缩图上显示
     */
    private void getRecodeSnap() {
        L.d(TAG, "截取录像文件的路径," + mRecodePath);
        Bitmap bitmap;
        if (null != mRecodePath) {
            bitmap = ThumbnailUtils.createVideoThumbnail(mRecodePath, MediaStore.Images.Thumbnails.MINI_KIND);
            // A null thumbnail is treated as a recording too short to keep, and the file is
            // deleted. A finishing activity also deletes the file even when a thumbnail was made.
            if (bitmap == null || isFinishing()) {
                showToast(R.string.c4player_info_video_recode_too_short);//视频录制太短
                F.deleteFile(new File(mRecodePath));
                L.w("devlog", "录像截图失败了，isFinishing：" + isFinishing());
                return;
            }
            showToast(R.string.store_player_recodesuccess);//录制成功
            Intent intent = new Intent(mContext, UserPictureActivity.class);
            intent.putExtra("player_snap_form_record", true);
            showSnap(bitmap, intent);
        } else {
            L.w("devlog", "录像路径咋空了？");
        }
    }

    // 取当前截图路径
    private String getSnapPath() {
        String filePath = "";
        if (mIStoreChannel != null) {
            filePath = SnapUtils.getSnapPicPath(mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
        }
        return filePath;
    }

    // 截取最后一张图片
    private void getLastSnap() {
        // The store history entry is always replaced. An empty path is stored when not playing,
        // when there is no view or channel, or when the screenshot fails, so no old thumbnail is
        // kept.
        if (mIsPlaying && mUluPlayerView!=null && mIStoreChannel != null) {
            // The file name is store id, device auto id and channel id joined with no separator,
            // followed by "last".
            String snapPicName = (mIStoreChannel.getStoreId() + mIStoreChannel.getDeviceAutoId() + mIStoreChannel.getChannelID() + "last");
            File file = F.createNewFile(F.getScreenShotFile(), snapPicName);
            boolean finish = mUluPlayerView.getScreenShot(file.getAbsolutePath());
            L.i("getLastSnap: "+finish);
            if (finish) {
                CStoreManager.getInstance().replaceStoreHistory(mIStoreChannel, file.getAbsolutePath());
            } else {
                CStoreManager.getInstance().replaceStoreHistory(mIStoreChannel, "");
            }
        } else {
            CStoreManager.getInstance().replaceStoreHistory(mIStoreChannel, "");
        }
    }

    /**
     * 求两点的直线间距
     */
    public float distance(MotionEvent event) {
        // Returns 0 when the event has fewer than two pointers, since getX(1) then throws
        // IllegalArgumentException.
        try {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return 0f;
        }
    }

    /**
     * True only when all four PTZ arrows are shown.
     */
    private boolean getPTZDirectionVisibility() {
        return ((mPlayZonePTZArrowTop.isShown() && mPlayZonePTZArrowLeft.isShown()) &&
                (mPlayZonePTZArrowRight.isShown() && mPlayZonePTZArrowBottom.isShown()));
    }

    /**
     * The stop message is sent 1000 ms later, with a different message for landscape and portrait.
     */
    public void sendPTZStop(boolean isLandscape) {
        if (isLandscape) {
            mDelayHandler.sendEmptyMessageDelayed(16, 1000L);
        } else {
            mDelayHandler.sendEmptyMessageDelayed(9, 1000L);
        }
    }

    private int getPlayerHeight() {
        int height = getResources().getDimensionPixelSize(R.dimen.screen_height_200);
        // Tablets use the larger 500 dimension in place of the 200 one.
        if (SystemUtil.isPad(this)) {
            height = getResources().getDimensionPixelSize(R.dimen.screen_height_500);
        }
        return height;
    }

    private void setPlayListener(){
        mUluPlayerView.setOnUluPlayListener(new OnUluPlayListener() {
            @Override
            public void OnStatusMsg(int what, String arg1) {
                L.i(TAG, "OnStatusMsg->" + arg1);
                // Only status codes 8001 and 8002 are forwarded, both as message 193.
                if (what == 8002 || what == 8001) {
                    Message msg = new Message();
                    msg.what = 193;
                    msg.obj = arg1;
                    mPlayerHandler.sendMessage(msg);
                }
            }

            @Override
            public void OnPlayState(String channelId, int index, int isSub, int state, String arg1) {
                // The message starts as 255, but only the listed states send it. Any other state
                // sends nothing.
                L.i(TAG, "DC(" + channelId + "," + index + "," + isSub + ") OnPlayState->" + arg1+", state="+state);
                Message msg = new Message();
                msg.what = 255;
                switch (state) {
                    case 126:
                        msg.what = 227;
                        msg.obj = getString(R.string.view_str_133);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 202:
                        msg.what = 196;
                        msg.obj = "FORCE OFFLINE";
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 302:
                        msg.what = 1;
                        // Keeps the text before the first "(", e.g. "abc(12)" gives "abc".
                        msg.obj = arg1.substring(0, arg1.indexOf("("));
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 510:
                        msg.what = 200;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 602:
                        msg.what = 194;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 507:
                        msg.what = 198;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 508:
                        msg.what = 199;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 129:
                        msg.what = 3;
                        msg.obj = getString(R.string.view_str_134);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 130:
                    case 132:
                    case 133:
                    case 134:
                        msg.what = 21;
                        msg.obj = getString(R.string.view_str_134_2);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 131:
                        msg.what = 20;
                        msg.obj = getString(R.string.view_str_134_1);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 501:
                        msg.what = 225;
                        msg.obj = getString(R.string.view_str_132);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 502:
                        // State 502 sends 224 for isSub 2 and 226 otherwise. Device type "6" also
                        // switches the view to adaptive ratio.
                        if (isSub == 2) {
                            msg.what = 224;
                        } else {
                            msg.what = 226;
                        }
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        if(mIStoreChannel.getDeviceType().equals("6")){
                            mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.Adaption);
                        }
                        break;
                    case 503:
                        msg.what = 2;
                        msg.obj = getString(R.string.view_str_134_3);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 504:
                        msg.what = 197;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    default:
                        break;
                }
            }
        }, new OnUluDeviceListener() {//设备回调消息
            @Override
            public void OnDeviceResponse(String channelId, int index, int isSub, VSTResponse vstResponse) {
                // Only control 60031 is handled, and only when the response's userId matches this
                // camera's owner, so replies to other users' requests are ignored. State "-2"
                // posts message 36.
                if (vstResponse != null && vstResponse.control == 60031) {
                    if (mCamera.getOwner().equals(vstResponse.playSpeed.userId)) {//判断是否自己请求的
                        if ("-2".equals(vstResponse.playSpeed.state)) {
                            mDelayHandler.sendEmptyMessage(36);
                        }
                    }
                }
            }
        });
    }

}
