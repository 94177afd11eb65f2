package com.dramerio.view.activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.db.bean.IStoreCameraState;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.uikit.VideoPlayLoadView;
import com.dramerio.view.dialog.MaxStreamDialog;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import com.dramerio.view.view.opengl.RateConfigure;
import com.dramerio.view.view.popup.PlayerCameraSwitchPopupWindowV2;
import com.dramerio.view.view.popup.PlayerRateSelectorPopupWindow;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback
{
    public  enum  SeekFlag{ALL,CLOUD,NVR,SD,YDZC_NVR};

    // mLoadingHandler message codes
    private static final int showAnimationLoading = 1;
    private static final int showNetJitter = 2;
    private static final int showAnimationFailed = 3;
    private static final int showCameraNoOnline = 4;
    private static final int showAnimationReplace = 5;

    // UI
    private ImageView mTitleImgCenter;
    private RelativeLayout mControlLayout;
    private TextView mControlTxtSpeeds;
    private ImageView mPlayZoneFloatPlay;
    private LinearLayout mTitleFullViewBar;

    private PlayerRateSelectorPopupWindow mControlPopupRates; //倍率  播放速率
    private PlayerRateSelectorPopupWindow mControlPopupOriginalRatio; //选择码率

    private boolean mControlTxtSpeedsShow = false;

    private boolean mCouldRecording = false;

    private ShopDetailFragment shopDetailFragment;

    public int mPlayType = 1;
    private boolean mIsRealPlay = true;

    private boolean mIsLandscape = false;
    public PlayerLandscapeFragment mLandscapeFragment;
    private boolean mIsPTZControlIng = false;

    private VideoPlayLoadView mPlayZoneViewLoading;
    public UluPlayerView mUluPlayerView;
    public IStoreToken mIStoreToken;

    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

    // 云存储/本地存储/本地卡 历史时间段的参数.
    public ArrayList<Long> cloudArray = new ArrayList<>();
    public ArrayList<Long> NVRArray = new ArrayList<>();
    public ArrayList<Long> SDArray = new ArrayList<>();
    public ArrayList<Long> YDZC_NVRArray = new ArrayList<>();
    public CountTimeThread mCountTimeThread;
    public CountTimeThread mCountTimeOriginalRatioThread;

    public boolean mIsLoopTrade = false;

    public String mCurrentRate;

    private int mAIVideoType = 0; //ai录像模式

    private boolean mNoRecord = false; //当前通道是否有录像


    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener()
    {

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Returning true consumes the touch, so a refused permission check also keeps the
            // view's own touch handling from running.
            if(queryPhoneCameraPermission()){
                return true;
            }
            int action = event.getAction();
            int ID = v.getId();
            // Masking with 0xff strips the pointer index, so a second finger's down or up arrives
            // as its own action code and falls to the default branch without starting or stopping
            // PTZ.
            switch (action & 0xff)
            {
                case MotionEvent.ACTION_DOWN:
                    // Direction codes as passed: 3 top, 2 bottom, 1 left, 0 right, 4 zoom in, 5
                    // zoom out.
                    if (ID == R.id.c4player_play_videocontrol_top)
                    {
                        queryHttpPTZPermission(3, false);
                    } else if (ID == R.id.c4player_play_videocontrol_buttom)
                    {
                        queryHttpPTZPermission(2, false);
                    } else if (ID == R.id.c4player_play_videocontrol_left)
                    {
                        queryHttpPTZPermission(1, false);
                    } else if (ID == R.id.c4player_play_videocontrol_right)
                    {
                        queryHttpPTZPermission(0, false);
                    } else if (ID == R.id.c4player_play_videocontrol_zoomin) //放大
                    {
                        queryHttpPTZPermission(4, false);
                    } else if (ID == R.id.c4player_play_videocontrol_zoomout) //缩小
                    {
                        queryHttpPTZPermission(5, false);
                    }
                    // This is set on every ACTION_DOWN, even when the view ID matches none of the
                    // PTZ buttons.
                    mIsPTZControlIng = true;
                    break;
                case MotionEvent.ACTION_UP:
                // CANCEL is handled like UP, so a gesture taken over by a parent view still sends
                // the stop and does not leave the camera moving.
                case MotionEvent.ACTION_CANCEL:
                    mIsPTZControlIng = false;
                    sendPTZStop(false);
                    delayHidePTZDirection();
                    break;
                default:
                    break;
            }
            return true;
        }
    };


    boolean mQueryNVRHistoryFinish = false; //NVR历史时间线是否已经请求到结果.
    boolean mQueryYDZC_NVRHistoryFinish = false; //NVR历史时间线是否已经请求到结果.
    boolean mQuerySDHistoryFinish = false;//SD历史时间线是否已经请求到结果.
    boolean mQueryCloudHistoryFinish = false;//云存储历史时间线是否已经请求到结果.
    boolean mShouldRunPlaybackFunc = false;


    private List<String> mSupportRateList = null;

    private boolean isFirst = true;


    private boolean mStartRequestPlayBack = false; //当前是否正在发起历史录像查询请求.


    /**
     * 播放回放是否获取到时间段
     */
    private boolean mIsNotGetHistoryFlag = false;

    /**
     * 启动播放回放的首个时间点
     */
    private long mCurrentPlayerTimes = 0;

    /**
     * 判断希望放大时是否是 开启电子放大,还是选择码率
     */
    private boolean mChangeTyping = false;

    /**
     * 回放时合并后的时间段
     */
    private List<List<String>> mMergeTimes = new ArrayList<>();

    private OnMultiClickListener mClickListener = new OnMultiClickListener()
    {
        @Override
        public void onMultiClick(View v)
        {
            int ID = v.getId();
            if (ID == R.id.tv_viewstub_titlebar_title ||
                    ID == R.id.tv_viewstub_titlebar_title_small
                    || ID == R.id.img_viewstub_titlebar_title)
            {
                // The arrow points up while the popup is open, and onDismiss points it down again.
                mTitleImgCenter.setBackgroundResource(R.drawable.icon_switch_arrow_up);
                showCameraSwitchPopup();
            }
        }
    };

    private PlayerCameraSwitchPopupWindowV2.SwitchPopupListener mSwitchPopupWindowListener = new PlayerCameraSwitchPopupWindowV2.SwitchPopupListener() {
        @Override
        public void onSelect(final IStoreChannel channel) {

            L.d("playerdev", "切换摄像头：" + channel.getDeviceAutoId() + "," + channel.getChannelID() + "," + channel.getAlias());
            //先查询摄像头是否在线
            CStoreManager.getInstance().requestStoreCameraStatus(channel.getDeviceAutoId(), new IStoreDefaultCallback<IStoreCameraState>() {
                @Override
                public void onStoreDefaultSuccess(IStoreCameraState data) {
                    // Only status 1 marks the channel online. Any other status leaves the existing
                    // online flag unchanged and does not set it to false.
                    if(data.getStatus() == 1)
                        channel.setOnLine(true);
                    switchCamera(channel);
                }

                @Override
                public void onStoreDefaultFailed(VolleyEntity entity) {
                    // A failed status query still switches, using whatever online state the
                    // channel already had.
                    switchCamera(channel);
                }
            });
        }

        // This overload takes a known online state and skips the status query.
        @Override
        public void onSelect(IStoreChannel channel, boolean onLine) {
            channel.setOnLine(onLine);
            switchCamera(channel);
        }

        @Override
        public void onDismiss() {
            mTitleImgCenter.setBackgroundResource(R.drawable.icon_switch_arrow_down);
        }
    };

    private boolean mIsSmoothChangeVideo = false;

    private View.OnTouchListener mSpeakOnTouchListener = new View.OnTouchListener()
    {

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Both countdowns are reset on every touch event, before the permission check, so even
            // a refused touch restarts them.
            mCountTimeThread.reset();
            mCountTimeOriginalRatioThread.reset();

            if(queryPhoneCameraPermission()){
                // Returning false lets the view's own touch handling run as well; this listener
                // never consumes the event.
                return false;
            }

            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    clickSpeakDown();
                    break;
                case MotionEvent.ACTION_UP:
                    clickSpeakUp();
                    break;
                case MotionEvent.ACTION_MOVE:
                    clickSpeakMove(event);
                    break;
                default:
                    L.w("playerdev", "什么情况：" + event.getAction());
                    break;

            }
            return false;
        }
    };

    /**
     * A Handler built without a Looper binds to the creating thread, which is the main thread for
     * an activity field, so these UI changes run there. Code 0 shows the controls and 8 hides
     * them.
     */
    private Handler mControlLayoutHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    if (mIsLandscape)
                    {
                        landscape(true);
                    } else
                    {
                        landscape(false);
                        mControlLayout.setVisibility(View.VISIBLE);
                        if (mControlTxtSpeedsShow)
                        {
                            if(mLandscapeFragment!=null)
                            {
                                mLandscapeFragment.updateSpeedVisibility(true);
                            }
                            mControlTxtSpeeds.setVisibility(View.VISIBLE);
                        } else
                        {
                            if(mLandscapeFragment!=null)
                            {
                                mLandscapeFragment.updateSpeedVisibility(false);
                            }
                            mControlTxtSpeeds.setVisibility(View.GONE);
                        }
                        // For play types 3 and 6 the floating play button is hidden while the
                        // controls are shown and reappears when they hide.
                        if((mPlayType == 3)
                                || (mPlayType == 6))
                        {
                            mPlayZoneFloatPlay.setVisibility(View.GONE);
                        }

                    }
                    break;
                // Both popups are closed before the control layout hides, so neither stays on
                // screen without its anchor.
                case 8:
                    mControlPopupRates.hidePopupWindow();
                    mControlPopupOriginalRatio.hidePopupWindow();
                    mControlLayout.setVisibility(View.GONE);
                    mControlTxtSpeeds.setVisibility(View.GONE);
                    if (mIsLandscape)
                    {
                        mTitleFullViewBar.setVisibility(View.GONE);
                        landscape(false);
                    } else
                    {
                        if((mPlayType == 3)
                                || (mPlayType == 6))
                        {
                            mPlayZoneFloatPlay.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };

    public Handler mPlayerHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // A new Message is built on every call, but only code 225 sends it.
            final Message loadingMessage = new Message();
            switch (msg.what)
            {
                case 1:
                    String speedInfo = msg.obj + "";
                    mControlTxtSpeedsShow = !TextUtils.isEmpty(speedInfo);
                    mControlTxtSpeeds.setText("" + msg.obj);
                    mLandscapeFragment.updateSpeed("" + msg.obj);
                    break;
                case 224:
                case 226:
                    afterPlayerVideoSuccess(msg);
                    break;
                case 194:
                    // The value must be "width:height" made of two integers, or parsing throws.
                    // With "2560:1440" the smaller side is 1440, which is over 1024, so the
                    // viewport is set. With "1280:720" the smaller side is 720 and nothing
                    // changes.
                    String reslutions = (String) msg.obj;
                    if(!TextUtils.isEmpty(reslutions)){
                        String[] splitReslution = reslutions.split(":");
                        int width = Integer.parseInt(splitReslution[0]);
                        int height = Integer.parseInt(splitReslution[1]);
                        int minValue = width < height ? width : height;
                        if(minValue>1024)
                        {
                            mUluPlayerView.setViewPortDimValue(width,height);
                        }
                    }
                    break;
                case 225:
                    // This forwards to loading code 2 (net jitter) with true as its Boolean
                    // argument.
                    loadingMessage.what = 2;
                    loadingMessage.obj = true;
                    mLoadingHandler.sendMessage(loadingMessage);
                    break;
                case 2:
                    // Playback is stopped before the trade overlays are shown and before moving to
                    // the next AI search item at mSecondsTime.
                    stop();
                    if(StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)){
                        showPosOverlayTrade();
                    }

                    if(mPlayType == 6 && shopDetailFragment != null && mIsLoopTrade){
                        shopDetailFragment.showScanOverlayTrade();
                    }

                    nextAiVideoSearchItem(mSecondsTime);
                    break;
                // On a max-stream refusal during real play, the failed rate is dropped and
                // playback retries with the first rate left. Each round removes one rate, so
                // retries stop once the list is empty.
                case 3: //最大实时流数量
                    stop();
                    MaxStreamDialog dialog = new MaxStreamDialog(mContext);
                    dialog.show();
                    dialog.updateRate(RateConfigure.getInstance().getOtherRate(mCurrentRate));
                    //removeRate
                    if(mIsRealPlay && mSupportRateList != null){
                        if(mSupportRateList.contains(mCurrentRate)){
                            mSupportRateList.remove(mCurrentRate);
                        }
                        if(mSupportRateList.size() > 0){
                            mCurrentRate = mSupportRateList.get(0);
                            onPlaySuccess(mIStoreToken);
                        }
                    }
                    break;
                case 20: //离线
                    stop();
                    mLoadingHandler.sendEmptyMessage(4);
                    break;

                case 21: //无视频
                    stop();
                    mLoadingHandler.sendEmptyMessage(3);
                    break;
                case 196: //被强制下线
                    stop();
                    showForceOfflineRemind();
                    break;
                case 197:
                    // The object must be a decimal string, because Integer.valueOf throws on
                    // anything else.
                    int index = Integer.valueOf((String)msg.obj);
                    updateAudioProcess(index);
                    break;
                case 198:
                    updateAudioEnd();
                    break;
                case 199:
                    addNextAudioUrl();
                    break;
                case 200:
                    mCouldRecording = true;
                    break;
                case 193:
                    String str = (String) msg.obj;
                    showToast(str);
                    break;
                // History result codes: 17 NVR, 19 SD, 18 cloud, 16 YDZC_NVR. The finish flag is
                // set before the seek bar is redrawn from the matching array.
                case 17:
                    mQueryNVRHistoryFinish = true;
                    updateSeekBarTimes(NVRArray,SeekFlag.NVR);
                    break;
                case 19:
                    mQuerySDHistoryFinish = true;
                    updateSeekBarTimes(SDArray,SeekFlag.SD);
                    break;
                case 18:
                    mQueryCloudHistoryFinish = true;
                    updateSeekBarTimes(cloudArray,SeekFlag.CLOUD);
                    break;
                case 16:
                    mQueryYDZC_NVRHistoryFinish = true;
                    updateSeekBarTimes(YDZC_NVRArray,SeekFlag.YDZC_NVR);
                    break;
                default:
                    break;
            }
        }
    };

    private Handler mLoadingHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Codes 1 to 5 match the named constants at the top of the class, and 6 to 8 have no
            // constant. The handler uses literals, so keep both in step.
            switch (msg.what)
            {
                case 1:
                    mPlayZoneViewLoading.showAnimationLoading();
                    break;
                case 2:
                    // Requires a Boolean object, as sent by code 225 above.
                    mPlayZoneViewLoading.showNetJitter((Boolean) msg.obj);
                    break;

                case 3:
                    mPlayZoneViewLoading.showAnimationFailed();
                    break;
                case 4:
                    mPlayZoneViewLoading.showCameraNoOnline();
                    break;
                case 5:
                    mPlayZoneViewLoading.showAnimationReplace();
                    break;
                case 6:
                    mPlayZoneViewLoading.loadingSuccess();
                    break;
                case 7:
                    // Requires an Integer object, or the cast throws.
                    mPlayZoneViewLoading.updateProgress((Integer) msg.obj);
                    break;
                case 8:
                    // The no-record flag is set before the message is shown. AI search data is
                    // cleared only on the AI search screen when mAIVideoType is 0 or 1.
                    mNoRecord = true;
                    mPlayZoneViewLoading.showAfterAnimationStyle(getString(R.string.c4player_info_video_no_record));
                    if(isAiVideoSearchScreen() && mAIVideoType < 2){
                        clearAiVideoSearchScreenListData(); //清楚ai录像数据
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
