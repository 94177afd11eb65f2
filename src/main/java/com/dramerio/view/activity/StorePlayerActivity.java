package com.dramerio.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import com.frame.lib.utils.cla.CountDown;
import com.frame.lib.utils.cla.RecodeTimer;
import com.dramerio.BasePlayerActivity;
import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.dialog.CustomDialogNotice;
import com.dramerio.model.thridpart.dialog.PlayerTimesSquareDialog;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.RecordEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.VideoMirrorEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosMachineBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.uikit.CustomCheckBox;
import com.dramerio.uikit.FullScreenVideoView;
import com.dramerio.uikit.StorePlayDateAdapter;
import com.dramerio.uikit.StorePlayDateView;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.uikit.VideoPlayLoadView;
import com.dramerio.view.adapter.HTPlayerAudioAdapter;
import com.dramerio.view.adapter.StorePlayerTitleAdapter;
import com.dramerio.view.dialog.Wheel_YMDHMS_Dialog;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerHumanoidFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.PlayerPTZFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import com.dramerio.view.view.MyCustViewPager;
import com.dramerio.view.view.popup.PlayerCallManagerPopupWindow;
import com.dramerio.view.view.popup.PlayerCameraSwitchPopupWindowV2;
import com.dramerio.view.view.popup.PlayerRateSelectorPopupWindow;
import com.dramerio.view.view.popup.PlayerShareVideoPopupWindow;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    private Wheel_YMDHMS_Dialog wheel_ymdhms_dialog;

    public static String TAG = "_dev StorePlayerActivity";
    /**
     * 10 * 1000 ms is 10 seconds. It also seeds mPausePeriodForScan, so changing it changes both
     * the timer period and the initial pause period for scanning.
     */
    private static final long SCAN_TIMER_PERIOD = 10 * 1000;

    public IStoreToken mIStoreToken;
    public boolean mIsVirtual;
    public String deviceAutoID;
    public String channelID;
    public String storeID;

    MediaScannerConnection mediaScannerConnection;

    /**
     * 0xff is 255, above every other h code in this class.
     */
    private static final int hLog = 0xff;

    /**
     * The public h codes run from 193 to 200 with no gaps. Together with the private ones (1, 2,
     * 16 to 21, 224 to 227 and 255), no two h codes share a value, and a new code should keep it
     * that way.
     */
    public static final int hToastShow = 193;
    public static final int hViewPortDim = 194;
    public static final int hPlayerUrlDuration = 195;
    public static final int hforceoffline = 196;
    public static final int hPlayerProgress = 197;
    public static final int hPlayerEnd = 198;
    public static final int hPlayerNextAudio = 199;
    public static final int hCouldRecord = 200;

    /**
     * Private h codes. Note that 16 to 19 are written in the order 18, 20, 21, 17, 16, 19, so
     * check the full set before reusing a number.
     */
    private static final int hNetwork = 1;
    private static final int hQuit = 2;
    private static final int hCloudHistory = 18;
    private static final int hOffLine = 20;
    private static final int hSessionFaild = 21;
    private static final int hNVRHistory = 17;
    private static final int hYDZC_NVRHistory = 16;
    private static final int hSDHistory = 19;
    private static final int hPlayLoadSuccess = 226;
    private static final int hCloudPlaySuccess = 224;
    private static final int hLoadStart = 225;
    private static final int hKeyFrame = 227;

    /**
     * Fixed at 3.
     */
    private static final int hMaxStreamNum = 3;

    /**
     * Values for the mode field, which starts at NONE (0). ZOOM is 1.
     */
    public static final int NONE = 0;
    public static final int ZOOM = 1;

    /**
     * Load-view states numbered 1 to 8, one value per state.
     */
    private static final int showAnimationLoading = 1;
    private static final int showNetJitter = 2;
    private static final int showAnimationFailed = 3;
    private static final int showCameraNoOnline = 4;
    private static final int showAnimationReplace = 5;
    private static final int showLoadingSuccess = 6;//成功
    private static final int showUpdateProgress = 7;
    private static final int showNoRecord = 8;

    /**
     * The delay_ codes mix hex and decimal literals. 0x10 is 16, 0x20 is 32 and 0x30 is 48, so
     * they are not consecutive numbers. No two delay_ codes here share a value, and 0x19 (25) sits
     * between 0x18 and 0x20.
     */
    private static final int delay_onPlayBackSuccess = 0x01;
    private static final int delay_mUluPlayerView_play = 0x02;
    private static final int delay_shotRecodePic = 0x03;
    private static final int delay_setRequestedOrientation = 0x04;
    private static final int delay_showNewTradeAnimation = 0x05;
    private static final int delay_hideNewTradeAnimation = 0x06;
    /**
     * PTZ step values: -1 for the default, 0 to stop and 5 for all. These are separate from the
     * delay_ message codes around them.
     */
    static final int STOP_PTZ_STEP = 0;
    static final int DEFAULT_PTZ_STEP = -1;
    static final int ALL_PTZ_STEP = 5;
    private static final int delay_stopPTZ = 0x09;
    private static final int delay_stopPTZ_touch = 0x10;
    private static final int delay_posoverlay_bindList = 0x11;
    private static final int delay_scanoverlay_bindList = 0x13;
    private static final int delay_requestPlayBack = 0x12;

    //扫码
    private static final int delay_hideScanLandscape = 0x14;
    private static final int delay_showScanLandscape = 0x15;
    private static final int delay_showScanVertical = 0x16;
    private static final int delay_hideScanVertical = 0x17;
    private static final int delay_showNewTrade = 0x18;
    private static final int delay_resetPTZmode = 0x20;

    private static final int delay_checklimted = 0x21;
    private static final int delay_enableRefClock = 0x22;
    private static final int delay_seekbar_time = 0x30;
    private static final int delay_seekTo_time = 0x31;
    private static final int delay_seekTo_audio_pop = 0x40;

    private static final int delay_CheckIsHasRecord = 0x19;

    private static final int delay_report_record_duration = 0x41;

    private static final String PRERECORD = "Record_";

    private static final int delay_start_loss_rate_get = 0x28;
    private static final int delay_get_MP4_url = 0x29;

    private static final int delay_start_heartbeat = 0x27;
    private static final int delay_stop_stream_duration = 0x26;
    private static final int delay_report_watch_duration = 0x25;

    private static final int delay_posoverlay_playback = 0x23;

    private static final int delay_whole_frame = 0x24;

    private CountDown mSnapHideCountDown;

    public long mDriveInTime;
    public long mLeaveTime;
    CustomDialogCommon dialogCommon;
    CustomDialogCommon mRotationDialog;
    RecordEntity mRecordEntity;

    public float mControlTouchX, mControlTouchY;
    public float mTouchX, mTouchY;

    private float VideoWindowWidth, VideoWindowHeight;

    private LinearLayout mPlayZoneLayoutSnap;//截图
    private ImageView mPlayZoneFloatPlay;
    private TextView mPlayZoneImgvSnapInfo;
    private Button mPlayZoneBtnSpeak;
    private ImageView mPlayZoneImgvSnap;
    private ImageView mPlayZonePTZShow;
    public UluPlayerView mUluPlayerView;
    private FullScreenVideoView mUluPlayerViewCloud;
    private TextView mPlayZoneTxtPlayTime;
    private TextView mPlayZoneTxtRecodeTime;
    private VideoPlayLoadView mPlayZoneViewLoading;
    private ImageView mPlayZoneImgvDefaultPic;

    private RecodeTimer mRecodeTimer;
    private int mSurfaceH, mSurfaceV, mSurfaceMoveHeight, mSurfaceMoveMaxHeight;
    private ArrayList<SeekAudioEntity> mHtChooseAudioList = new ArrayList<>();//对讲设备列表
    private String mChooseAudioDevice;
    private SeekAudioEntity mCurrentAudioEntity, mNextAudioEntity;
    private HTPlayerAudioAdapter htPlayerAudioAdapter, htLandPlayerAudioAdapter;
    private Drawable mDrawableRecordTimeIconRed, mDrawableRecordTimeIconTransparent;
    private MediaPlayer mMediaPlayer;

    private List<PosTrade> mTradeLists;
    private ClearEditText mTradeCledtSearch;
    private ImageView mTradeImgvNewTag;
    private TextView mTradeTxtSeachCancel;
    private String mTradeCursor;
    private Timer mTradeTimer;
    private ShopDetailFragment shopDetailFragment;

    private Button mActionBtSpeak;
    private Button mActionBtnSnap;
    private ImageView mActionImgvChangeLayout;
    public RelativeLayout mTradeRlSearch;

    private IStoreChannel mIStoreChannel;
    private IStoreDeviceTokenCallback mCallbackDeviceToken;

    private ToggleButton mControlTbtnAudio;
    private TextView mControlTxtSpeeds;

    private RelativeLayout mPlayZonePTZLayout;
    private ImageView mPlayZonePTZArrowLeft, mPlayZonePTZArrowTop, mPlayZonePTZArrowRight,
            mPlayZonePTZArrowBottom, mPlayZonePTZArrowZoomIn, mPlayZonePTZArrowZoomOut;
    private ImageView mPlayZonePTZClose;
    private AnimationDrawable mPlayZonePTZAnimLeft, mPlayZonePTZAnimTop,
            mPlayZonePTZAnimRight, mPlayZonePTZAnimBottom;

    /**
     * This one is decimal 8. No hex delay_ code above uses 0x08, so it does not collide with them.
     */
    private static final int delay_hideNewTrade = 8;

    private View mTitleViewBar;
    private TextView mTitleTxtLeft;
    private TextView mTitleTxtCenter;
    private TextView mTitleTxtCenterDown;
    private ImageView mTitleImgCenter;
    private TextView mTitleTxtRight;
    private TextView mTitleTxtShare;
    private TextView mTitleTxtBaoBei;
    private LinearLayout mTitleFullViewBar;

    private MyCustViewPager mTitleViewPager;
    private ViewPagerScroller mViewPagerScroller;
    private StorePlayDateAdapter mSeekViewDateBarAdapter;
    public UluSeekTimeBar mSeekViewTimeBar;
    private StorePlayDateView mSeekViewDateBar;
    private StorePlayerTitleAdapter storePlayerTitleAdapter;
    private CustomViewPager mTradeViewPager;
    private ToggleButton mControlTbtnZoom, mControlTbtnPlay;
    /**
     * With ACTION_UP to ACTION_ZOOMOUT (1 to 6) below, the ACTION_ values cover 1 to 9 with no
     * repeats.
     */
    public static final int ACTION_STOP = 7;
    public static final int ACTION_AUDIO_OPEN = 8;
    public static final int ACTION_AUDIO_CLOSE = 9;

    private PlayerShareVideoPopupWindow mShareVideoPopupWindow;

    private String mSignUrl;
    private String mRtmpUrl;
    private String mRtmpDid;
    private String mRtmpHeartBeatUrl;
    private CustomScanViewPager mScanViewPager;
    public static final int ACTION_UP = 1;
    public static final int ACTION_DOWN = 2;
    public static final int ACTION_LEFT = 3;
    public static final int ACTION_RIGHT = 4;
    public static final int ACTION_ZOOMIN = 5;
    public static final int ACTION_ZOOMOUT = 6;

    /**
     * Starts at ALL, so the first history lookup is not limited to one source.
     */
    public SeekFlag mCurSeekFlat = SeekFlag.ALL;
    public boolean mPresetAndWatchPermission;
    private Timer mScanTimer;
    private long mSecondsTime_bak;
    public long mSecondsDate;

    /**
     * Record sources a seek can target. ALL covers every source.
     */
    public enum SeekFlag {
        ALL, CLOUD, NVR, SD, YDZC_NVR
    }

    /**
     * This is evaluated once, when the activity object is constructed, not each time the screen is
     * shown.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(java.util.Calendar.getInstance());
    public long mBackSecondsDatetime;
    public long mUpdateAiListSecondsTime;
    /**
     * Starts equal to SCAN_TIMER_PERIOD, which is 10 000 ms.
     */
    private long mPausePeriodForScan = SCAN_TIMER_PERIOD;
    private Calendar mPauseTime = null;
    /**
     * Like the other Calendar.getInstance() fields, this holds the time at construction until it
     * is reassigned.
     */
    private Calendar mScanCursorCalendar = Calendar.getInstance();
    /**
     * Initialized empty, so code that reads it before the first load sees no items rather than
     * null.
     */
    public List<ScanOverlayCommodityListEntity.Item> mScanCommodityList = new ArrayList<>();
    private PlayerPosOverlayFragment mActionPosOverlayFragment;

    private PosTrade mTargetPosTrade;
    private List<PosMachineBindEntity.Device> mPosBindDevices;
    private List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevices;
    public List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevicesAll;

    public PlayerLandscapeFragment mLandscapeFragment;
    private LinearLayout mActionLayout;
    private RelativeLayout mSurfaceLayout;
    public PlayerPTZFragment mActionPTZFragment;

    public RelativeLayout mActionPTZFragmentLayout;
    private ImageView mTitleFullTxtLeft;
    private TextView mTitleFullTxtCenter;

    private TranslateAnimation mTradeAnimNewTag;
    private ImageView mSeekBtnDateSquare;

    private PlayerTimesSquareDialog mDateSquareDialog;
    private long mStartRecordTime;

    private RelativeLayout mPlayerMainZone;
    private RelativeLayout mPlayerTopZone;
    private FrameLayout mPlayerBottomZone;
    /**
     * Starts true. mStartMp4UrlTime starts at 0 and mIsDoneGetedUrl starts at false.
     */
    private boolean mIsTenUrl = true;
    private long mStartMp4UrlTime = 0;
    private boolean mIsDoneGetedUrl = false;//是否已完成请求地址

    private Button mControlBtnPTZ;
    private Button mControlBtnSnap;
    private Button mControlBtnRate;
    private Button mControlBtnOriginalRatio;
    private Button mControlBtnFour;
    private ToggleButton mControlTBtnRotation;
    private Button mControlBtnSpeed;
    private RelativeLayout mControlBtnSpeedParent;//倍速父布局
    private ImageView mControlBtnSpeak;
    private CheckBox mControlCbxRecode;

    public CountTimeThread mCountTimeThread, mCountTimeOriginalRatioThread;
    private CountTimeThread mCountTimeThread_Scan, mCountTimeThread_Trade;

    private boolean mIsSeekingTime;
    private PlayerRateSelectorPopupWindow mControlPopupRates;
    private PlayerRateSelectorPopupWindow mControlPopupOriginalRatio;
    private RelativeLayout mControlLayout;
    private boolean mIsUpdateCloudHistory = false;

    private ImageView mActionImgvVoice;
    private AnimationDrawable mActionAnimVoice;
    public String mCurrentRate;
    public int originalTwoPointLen;

    private boolean mControlTxtSpeedsShow = false;//倍速弹框是否显示
    private boolean mHideTrade;
    private int speedIndex = 0;
    private int mPlay_duration = 0;

    private boolean mIsChangeDateFlat;
    private boolean mIsPTZMode;

    public boolean mAudioPermission;
    private PlayerCameraSwitchPopupWindowV2 mCameraSwitchPopup;

    /**
     * Created eagerly, so it is non-null from construction.
     */
    public CustomCheckBox mActionTbtnRecode = new CustomCheckBox();

    private RecyclerView mPopAudioRv;
    private RecyclerView mLandPopAudioRv;
    private AudioVideoEntiry.AudioVideoItem mCurrentAudioVideoItem;
    /**
     * Created empty at construction, so it is never null before its first assignment.
     */
    private List<AudioVideoEntiry.AudioVideoItem> mAudioVideoItems = new ArrayList<>();

    public boolean mIsTokenValue = false;
    private boolean mIsNotOnline = false;
    private boolean mIsReplay = false;
    public boolean mIsSpeakStart = false;
    public boolean mIsPlaying = false;
    private boolean mCouldRecording = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsCloudPlay = false;
    private boolean mIsRotation = false;
    private boolean mIsOpenAudio = false;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    private VideoMirrorEntity.VideoMirrorBean mVideoMirrorBean;
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE_YOUZHANGGUI = 100;
    public FigureItemEntity mHumanoidItem;
    public Bitmap mBitmapHumanoid;
    private Button mSeekBtnAllHistory;
    private Button mSeekBtnReal;

    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    public boolean mIsSupportExchangeCamera = false;

    private boolean mLandscapeFragmentIsShow = false;


    private KpStartFreeNewFrament mActionAppraisalsFragment;

    private BaseFragment mActionBaseFragment;
    private PlayerDefaultFragment mActionDefaultFragment;

    private PlayerHumanoidFragment mActionHumanoidFragment;
    private boolean mIsLandscape = false;
    public boolean mIsRecode = false;

    private boolean mIsAutoPlay = false;
    public boolean mPTZPermission = false;
    public boolean mZoomPermission = false;
    public boolean mRecordPermission = false;
    public boolean mSnapPermission = false;
    private boolean mIsShowDirection = false;
    private boolean mIsPTZControlIng = false;
    public boolean mIsPause = false;
    private PlayerCallManagerPopupWindow mPlayerCallManagerPopupWindow;
    private boolean mIsPosOverlay = false;
    private boolean mIsShowRecordTimeIcon = true;
    private PopupWindow mCallPhonePopupWindow;
    private String mRecodePath;
    private boolean mIsFloatPlayer = false;
    private boolean mSpeedPermission = false;
    public boolean mWholeFramePermission = false;
    private boolean mIsStreamCorridorModel = false;
    private boolean mIsDeviceReportCorridorModel = false;
    public boolean mVoiceIntercomPermission = false;
    public boolean mAudioOutputPermission = false;
    private boolean mSDSpeedPermission = false;
    public boolean mSDWholeFramePermission = false;
    private boolean mBackground = false;
    private boolean mIsStopStream = false;
    /**
     * Starts at 6, the value of ACTION_ZOOMOUT.
     */
    private int mCurAction = 6;
    /**
     * Holds the construction time until the first speak press updates it.
     */
    public Calendar mLastSpeakDownCalendar = Calendar.getInstance();

    private CustomDialogNotice mCustomDialogNotice;
    private List<String> mPhoneList = new ArrayList<>();

    /**
     * Created eagerly, so it is non-null from construction.
     */
    private UluCamera mCamera = new UluCamera();

    /**
     * Starts at -1.
     */
    private int currRecord_id = -1;
    private List<DeviceChannelList.DeviceChannelItem> mAllDeviceChannelList = new ArrayList<>();
    /**
     * Cloud, NVR, SD and YDZC_NVR times are kept in separate lists, one per source-specific
     * SeekFlag. All four start empty.
     */
    public ArrayList<Long> cloudArray = new ArrayList<>();
    public ArrayList<Long> NVRArray = new ArrayList<>();
    public ArrayList<Long> SDArray = new ArrayList<>();
    public ArrayList<Long> YDZC_NVRArray = new ArrayList<>();
    public List<VsDeviceListEntity.VsDeviceListItem> mListJghDatas = new ArrayList<>();
    private boolean mScreenRotationLocked = false;
    private FragmentType mActionFragmentType = FragmentType.Player_Default;
    /**
     * Starts at 200.
     */
    public int space = 200;
    public int mode = 0;
    /**
     * Starts at 0.0F, together with mode at NONE.
     */
    private float mStartDistance = 0.0F;

    /**
     * Starts as "view".
     */
    private String operation = "view";

    /**
     * This field initializer runs during construction, in textual order. When updateStartTime()
     * runs, every instance field declared below this line still holds its default value (0, false
     * or null). For example, DEFAULT_DURATION and cloudDateTimeDuration are still 0 at that point,
     * not 600 000.
     */
    private long mStartTime = updateStartTime();

    private String mAbnormalid = "";
    private String mAbnormalStatus = "";
    private String mAbnormalEventId = "";
    private String mAbnormalTradeId = "";

    /**
     * 10 * 60 * 1000 ms is 600 000 ms, or 10 minutes.
     */
    private long DEFAULT_DURATION = 10 * 60 * 1000;
    /**
     * 8 * 60 * 1000 ms is 480 000 ms, or 8 minutes, which is 2 minutes shorter than
     * DEFAULT_DURATION.
     */
    private long DEFAULT_BACK_DURATION = 8 * 60 * 1000;

    /**
     * Starts at 600 000 ms (10 minutes), the same value as DEFAULT_DURATION.
     */
    private long cloudDateTimeDuration = 10 * 60 * 1000;
    private int mPosOverlayTotalTradeCount = 0;

    public List<PosTrade> mPosOverlayTradeList = new ArrayList<>();

    public int mShowTradeCount = 0;
    public boolean mIsLoopTrade = false;

    private ArrayList<Button> mButtonList_Pause = new ArrayList<>();
    private ArrayList<Button> mButtonList_Loop = new ArrayList<>();

    private String mAIVideoId = "";
    private int mAIVideoType = 0;

    private String selectedAIVideoDate = "";

    private boolean mIsGetAllOtherHistory = false;

    boolean hasAiVideoRecordPermission = false;//是否有录像权限

    ArrayList<GlovalModuleUtil.ModuleBean> mModuleBeans = new ArrayList<>();
    public boolean mIsChangeDCInFullScreen = false;
    boolean hasJghPermission = false;//是否有竞光环权限
    boolean hasJghAttrPermission = false;//是否有竞光环属性权限
    private boolean mGetStorePermission = false;
    private boolean mCurrentStoreHasHTPermisson = false;
    private long updateAudioIndex = 0;
    private boolean mNoRecord = false;
    /**
     * Starts at -1, which is outside any valid list index.
     */
    public int mCurrentAiVideoInex = -1;
    private boolean mCustYmdhmd = false;
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    private List<IStoreChannel> mShowStoreChannelList = new ArrayList<>();
    private boolean mGetAudioData = false;
    private long mUpSeconds_bak = 0;
    private long lastSeekTime = 0;
    /**
     * Created empty at construction.
     */
    private ArrayList<Long> mAllPlayTimes = new ArrayList<>();
    private boolean mIsYDZC_Seek = false;
    private boolean mIsSupportStoreLimit = false;

    private boolean mIsSwitchDevice = false;//是否切换设备

    private boolean mIsGetHistory = false;//是否已经请求完成历史回放

    private long mShouldShowDate = 0;

    //对讲设备
    private boolean mHaveAudioDevice = false;
    private String mOrigialUrl;

    private boolean mMixAudio = false;

}
