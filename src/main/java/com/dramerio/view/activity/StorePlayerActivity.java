package com.dramerio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dramerio.BasePlayerActivity;
import com.dramerio.callback.OverlayControlListener;
import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.evaluation.utils.KPStartShotPicIF;
import com.dramerio.http.ComParams;
import com.dramerio.http.entity.CloudPlayerReq;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.event.activity.EventCenterCreateActivityV3;
import com.dramerio.model.event.activity.EventCenterDetailNewActivity;
import com.dramerio.model.event.utils.EventMgrUtils;
import com.dramerio.model.passengeranalyzer.utils.AnaDateUtils;
import com.dramerio.model.permission.db.bean.ModuleOrderBean;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.phonelive.http.entity.PhoneListEntity;
import com.dramerio.model.phonelive.model.CPhoneLiveManager;
import com.dramerio.model.phonelive.model.interf.IPhoneLiveListCallback;
import com.dramerio.model.store.db.bean.IStoreCamera;
import com.dramerio.model.store.db.bean.IStoreCameraState;
import com.dramerio.model.store.db.bean.IStoreList2;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.db.bean.IStoreTokenBack;
import com.dramerio.model.store.db.bean.IStoreTokenLive;
import com.dramerio.model.store.http.bean.DeviceFunctionEntity;
import com.dramerio.model.store.http.bean.StoreCameraEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.store.model.interf.IUploadPicCallback;
import com.dramerio.model.thridpart.common.GoodsMsgsendActivityBean;
import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.dialog.CustomDialogNotice;
import com.dramerio.model.thridpart.dialog.PlayerTimesSquareDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CosCloudHistoryEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181BitmapQueryEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181LossRateEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181PlayVideoEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181ProtocolGetEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.Gb28181PtzCommonEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.PTZEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.DeviceChannelCheckEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.RecordEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.StoreVideoLimitEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.VideoMirrorEntity;
import com.dramerio.model.thridpart.http.manager.figure.FigureManager;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.huiting.HuitingManager;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.others.com.CosManager;
import com.dramerio.model.thridpart.http.manager.phoneticdialogue.VoiceIntercomManager;
import com.dramerio.model.thridpart.http.manager.phoneticdialogue.entity.VoiceIntercomEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosManager;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosMachineBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByCursorEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByNumEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByTimeEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.ScanManager;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayGoodDetailResponse;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.StatsManager;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.CheckStoreWidgetEntity;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.http.manager.storemanager.StoreMgrManager;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.CorrectEntity;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.PosTradeDownloadGet;
import com.dramerio.model.thridpart.http.manager.traffic.TrafficManager;
import com.dramerio.model.thridpart.http.manager.traffic.entity.TrafficCorridorModelResponse;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SignedUrlResponse;
import com.dramerio.model.thridpart.http.req.CloudHistoryReq;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.popup.SearchTradePopupWindow;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.ImageUtil;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.utils.SnapUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPagerAdapter;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ErrorUtils;
import com.dramerio.model.util.UluFloatPlayerView2;
import com.dramerio.model.util.originalRatio.OriginalRatioManager;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.SpaceItemDecoration;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.UluVideoHistory;
import com.dramerio.play.base.AudioSourceFrom;
import com.dramerio.play.base.ScaleSurfaceView;
import com.dramerio.play.base.SmallPlayerView;
import com.dramerio.play.listener.OnFloatPlayerStateListener;
import com.dramerio.play.listener.OnUluDeviceListener;
import com.dramerio.play.listener.OnUluHistoryListener;
import com.dramerio.play.listener.OnUluPlayListener;
import com.dramerio.play.struct.PlayControl;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.play.struct.VSTResponse;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.uikit.CustomCheckBox;
import com.dramerio.uikit.FullScreenVideoView;
import com.dramerio.uikit.StorePlayDateAdapter;
import com.dramerio.uikit.StorePlayDateView;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.uikit.VideoPlayLoadView;
import com.dramerio.uikit.others.PlayerDataTransform;
import com.dramerio.view.adapter.HTPlayerAudioAdapter;
import com.dramerio.view.adapter.ScanViewAdapter;
import com.dramerio.view.adapter.StorePlayerTitleAdapter;
import com.dramerio.view.adapter.TradeViewAdapter;
import com.dramerio.view.dialog.ComChoiceTwoDialog;
import com.dramerio.view.dialog.MaxStreamDialog;
import com.dramerio.view.dialog.Wheel_YMDHMS_Dialog;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerHumanoidFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.PlayerPTZFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import com.dramerio.view.task.PlayerPosOverlayTask;
import com.dramerio.view.task.PlayerScanOverlayTask;
import com.dramerio.view.utils.AlarmImageAreaParse;
import com.dramerio.view.utils.ConstantUtils;
import com.dramerio.view.utils.ModuleMgrUtils;
import com.dramerio.view.view.MyCustViewPager;
import com.dramerio.view.view.ZoomOutPageTransformer;
import com.dramerio.view.view.opengl.RateConfigure;
import com.dramerio.view.view.popup.OnPopupClickListener;
import com.dramerio.view.view.popup.PlayerCallManagerPopupWindow;
import com.dramerio.view.view.popup.PlayerCameraSwitchPopupWindowV2;
import com.dramerio.view.view.popup.PlayerHistorySelectorPopupWindow;
import com.dramerio.view.view.popup.PlayerRateSelectorPopupWindow;
import com.dramerio.view.view.popup.PlayerShareVideoPopupWindow;
import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.modle.FPoupCallBack;
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.SystemUtil;
import com.frame.lib.utils.cla.CalculagraphCallBack;
import com.frame.lib.utils.cla.CountDown;
import com.frame.lib.utils.cla.CountDownCallBack;
import com.frame.lib.utils.cla.RecodeTimer;
import com.google.gson.Gson;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Store player screen. It handles live and history playback, date and source selection, time bar
 * seeking and audio device choice.
 *
 * Player screen for a store channel that handles live play, playback and the device checks done
 * before either. Playback picks NVR, SD or cloud video from the selected seek flag and the loaded
 * time ranges.
 *
 * Player screen for a store channel. It asks the permission service before live or recorded
 * playback and keeps user and device flags that gate talk, PTZ, zoom, record and snapshot.
 */
public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    private Wheel_YMDHMS_Dialog wheel_ymdhms_dialog;

    public static String TAG = "_dev StorePlayerActivity";
    /**
     * 10 * 1000 ms is 10 seconds. It also seeds mPausePeriodForScan, so changing it changes both
     * the timer period and the initial pause period for scanning.
     */
    private static final long SCAN_TIMER_PERIOD = 10 * 1000;

    public IStoreToken mIStoreToken;// 摄像头密钥
    public boolean mIsVirtual;//是否是虚拟进入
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

    // mLoadingHandler message codes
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
    //流水包房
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
    // UI
    private ImageView mTitleImgCenter;
    private TextView mTitleTxtRight;
    private TextView mTitleTxtShare; //分享
    private TextView mTitleTxtBaoBei;
    private LinearLayout mTitleFullViewBar;

    private MyCustViewPager mTitleViewPager;
    private ViewPagerScroller mViewPagerScroller;
    private StorePlayDateAdapter mSeekViewDateBarAdapter;
    public UluSeekTimeBar mSeekViewTimeBar;   //播放时间拉条v
    private StorePlayDateView mSeekViewDateBar;   //日期显示时间轴v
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
     *
     * ALL draws every source on the timeline. Any other value limits drawing to that single
     * source.
     */
    public SeekFlag mCurSeekFlat = SeekFlag.ALL;//全部时间段
    public boolean mPresetAndWatchPermission;
    private Timer mScanTimer;
    private long mSecondsTime_bak;
    //回播
    // play date
    /**
     * This is added to mSecondsTime to print the full time in seekTimeCheck.
     */
    public long mSecondsDate; //date日期基准，取年月日的起点

    /**
     * Record sources a seek can target. ALL covers every source.
     */
    public static enum SeekFlag{
        ALL,//全部时间段
        CLOUD,//云录像
        NVR,//NVR录像
        SD,//sd卡録像
        YDZC_NVR,
    }

    /**
     * This is evaluated once, when the activity object is constructed, not each time the screen is
     * shown.
     *
     * Read by the mStartTime initializer below; Java runs field initializers in textual order.
     *
     * Time of day in milliseconds, as used by the seek bar; the 5000 ms and 30000 ms offsets below
     * use the same unit.
     *
     * Both values are taken when the activity object is constructed, not when playback starts.
     *
     * This is captured when the activity is constructed, as the time of day in seconds.
     *
     * Time of day, in the same units as the history lists.
     *
     * Starts at the current time of day and serves as an offset within mSecondsDate.
     *
     * This is computed once when the activity object is created, not when playback starts.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());  //要播放的位置在当天的偏移（毫秒）
    public long mBackSecondsDatetime;
    public long mUpdateAiListSecondsTime;
    /**
     * Starts equal to SCAN_TIMER_PERIOD, which is 10 000 ms.
     *
     * 10 * 1000 = 10000. In playback this delays the scan timer and, for play type 6, is also
     * added to mStartTime.
     *
     * Milliseconds; 10000 is restored whenever the scan timer is started or stopped.
     */
    private long mPausePeriodForScan = SCAN_TIMER_PERIOD;
    private Calendar mPauseTime = null;
    /**
     * Like the other Calendar.getInstance() fields, this holds the time at construction until it
     * is reassigned.
     */
    private Calendar mScanCursorCalendar = Calendar.getInstance();//游标
    /**
     * Initialized empty, so code that reads it before the first load sees no items rather than
     * null.
     */
    public List<ScanOverlayCommodityListEntity.Item> mScanCommodityList = new ArrayList<>();//扫码查询到的数据
    private PlayerPosOverlayFragment mActionPosOverlayFragment;                    //pos变量

    //pos扩展
    private PosTrade mTargetPosTrade;// 需要高亮显示的pos信息
    private List<PosMachineBindEntity.Device> mPosBindDevices;
    private List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevices;
    public List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevicesAll;

    public PlayerLandscapeFragment mLandscapeFragment;                             //全屏
    private LinearLayout mActionLayout;
    //播放区域元素管理
    private RelativeLayout mSurfaceLayout;
    public PlayerPTZFragment mActionPTZFragment;

    public RelativeLayout mActionPTZFragmentLayout;                        //云台视图
    private ImageView mTitleFullTxtLeft;
    private TextView mTitleFullTxtCenter;

    private TranslateAnimation mTradeAnimNewTag;
    private ImageView mSeekBtnDateSquare;

    private PlayerTimesSquareDialog mDateSquareDialog;
    private long mStartRecordTime;

    private RelativeLayout mPlayerMainZone;
    //标题区域元素管理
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
    private PlayerRateSelectorPopupWindow mControlPopupRates; //倍率  播放速率
    private PlayerRateSelectorPopupWindow mControlPopupOriginalRatio; //选择码率
    private RelativeLayout mControlLayout;
    private boolean mIsUpdateCloudHistory = false;

    private ImageView mActionImgvVoice;
    private AnimationDrawable mActionAnimVoice;
    public String mCurrentRate;
    public int originalTwoPointLen;

    private boolean mControlTxtSpeedsShow = false;//倍速弹框是否显示
    private boolean mHideTrade;
    private int speedIndex = 0;
    //当前播放时长
    private int mPlay_duration = 0;

    private boolean mIsChangeDateFlat;
    private boolean mIsPTZMode;//云台模式默认false

    public boolean mAudioPermission;
    private PlayerCameraSwitchPopupWindowV2 mCameraSwitchPopup;

    /**
     * Created eagerly, so it is non-null from construction.
     *
     * 录制按钮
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
    public boolean mIsSpeakStart = false;// 对讲开关
    // 是否在播放
    public boolean mIsPlaying = false;                                                            //是否正在播放
    // 是否可以录像
    private boolean mCouldRecording = false;
    /**
     * Values 1 to 6 are handled below. Only 1 and 3 count as live play.
     */
    public int mPlayType = 1;                                                                    //播放类型
    // 是否是实时视频，默认实时视频播放
    //是否真实播放
    private boolean mIsRealPlay = true;// 是否实时播放，TRUE实时，FALSE回放
    private boolean mIsCloudPlay = false;// 是否是云播
    private boolean mIsRotation = false;//镜头翻转默认为关闭
    private boolean mIsOpenAudio = false;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    private VideoMirrorEntity.VideoMirrorBean mVideoMirrorBean;
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE_YOUZHANGGUI = 100;
    public FigureItemEntity mHumanoidItem;// 我的报警进入时的相关报警信息
    public Bitmap mBitmapHumanoid;
    private Button mSeekBtnAllHistory;
    private Button mSeekBtnReal;

    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    public boolean mIsSupportExchangeCamera = false;//锁定没有上下刷

    // 横屏标识
    private boolean mLandscapeFragmentIsShow = false;

    private KpStartFreeNewFrament mActionAppraisalsFragment;                       //体检

    private BaseFragment mActionBaseFragment;
    private PlayerDefaultFragment mActionDefaultFragment;                          //默认布局相关变量

    private PlayerHumanoidFragment mActionHumanoidFragment;
    private boolean mIsLandscape = false;//false:竖屏 true:全屏
    /**
     * 是否正在录制
     */
    public boolean mIsRecode = false;// 开始录像标识

    private boolean mIsAutoPlay = false;
    // PTZ 权限
    public boolean mPTZPermission = false;//摇头  是否有权限
    public boolean mZoomPermission= false;//变倍  是否有权限
    public boolean mRecordPermission = false;
    public boolean mSnapPermission = false;
    private boolean mIsShowDirection = false;//云台控制界面是否在显示
    private boolean mIsPTZControlIng = false;//是否正在云台控制中
    public boolean mIsPause = false;
    private PlayerCallManagerPopupWindow mPlayerCallManagerPopupWindow;
    private boolean mIsPosOverlay = false;//点击GIF新票提醒时 pos 右侧叠层显示标识
    private boolean mIsShowRecordTimeIcon = true;
    private PopupWindow mCallPhonePopupWindow;
    private String mRecodePath;// 录像文件路径
    private boolean mIsFloatPlayer = false;//是否在小窗口播放
    // 快进权限
    private boolean mSpeedPermission = false;//设置速度权限
    // 不丢帧权限
    public boolean mWholeFramePermission = false;//全帧权限
    private boolean mIsStreamCorridorModel = false;
    private boolean mIsDeviceReportCorridorModel = false;
    public boolean mVoiceIntercomPermission  = false; //NVR语音对讲权限
    public boolean mAudioOutputPermission  =false;//音频输出权限码（NVR和IPC都包含音频输出功能权限
    // 快进 SD 卡回放权限
    private boolean mSDSpeedPermission = false;
    // 不丢帧 SD 卡回放权限
    public boolean mSDWholeFramePermission = false;
    private boolean mBackground = false;
    private boolean mIsStopStream = false;//是否是停止直播流的操作 用来调用wg打点接口
    /**
     * Starts at 6, the value of ACTION_ZOOMOUT.
     */
    private int mCurAction = 6;
    /**
     * Holds the construction time until the first speak press updates it.
     *
     * 最近一次按下对讲的时间
     */
    public Calendar mLastSpeakDownCalendar = Calendar.getInstance();

    private CustomDialogNotice mCustomDialogNotice;
    //通用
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
    // 云存储/本地存储/本地卡 历史时间段的参数.
    /**
     * Cloud, NVR, SD and YDZC_NVR times are kept in separate lists, one per source-specific
     * SeekFlag. All four start empty.
     *
     * Recorded time lists for each storage source. They are copied into the time bars when the
     * source changes.
     *
     * Each list holds flat start/end pairs, as read by seekTimeCheck and alarmTimeReplace.
     *
     * Each list holds flattened [start, end] pairs in milliseconds into the selected day.
     */
    public ArrayList<Long> cloudArray = new ArrayList<>(); //存放有云视频的时间段
    public ArrayList<Long> NVRArray = new ArrayList<>(); //存放有NVR的时间段
    public ArrayList<Long> SDArray = new ArrayList<>(); //存放有SD的时间段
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

    // must stay after mSecondsDate and mSecondsTime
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
     *
     * 600000 ms is 10 minutes and 480000 ms is 8 minutes. These define the clip window around a
     * POS trade.
     *
     * The default is 600 000 ms. It is overwritten by video_duration when trade info is present.
     */
    private long DEFAULT_DURATION = 10 * 60 * 1000;
    /**
     * 8 * 60 * 1000 ms is 480 000 ms, or 8 minutes, which is 2 minutes shorter than
     * DEFAULT_DURATION.
     *
     * 480,000 ms, which is 8 minutes.
     *
     * The default is 480 000 ms. It is overwritten by prev_timestamp when trade info is present.
     */
    private long DEFAULT_BACK_DURATION = 8 * 60 * 1000;

    /**
     * Starts at 600 000 ms (10 minutes), the same value as DEFAULT_DURATION.
     */
    private long cloudDateTimeDuration = 10 * 60 * 1000;
    private int mPosOverlayTotalTradeCount = 0;

    public List<PosTrade> mPosOverlayTradeList = new ArrayList<>();//小票数据

    /**
     * This is the index into mPosOverlayTradeList used by the overlay display.
     *
     * Index of the next trade to show. It wraps in showPosOverlayTrade.
     */
    public int mShowTradeCount = 0;//小票轮播的顺序
    public boolean mIsLoopTrade = false;                                                        //是否循环播发

    private ArrayList<Button> mButtonList_Pause = new ArrayList<>();
    private ArrayList<Button> mButtonList_Loop = new ArrayList<>();

    //ai视频巡检  0:表示jgh_attr 1:表示jgh 2：表示ai通道
    private String mAIVideoId = "";
    private int mAIVideoType = 0; // 0表示不是播放AI的视频，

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
    private boolean mNoRecord = false; //当前通道是否有录像
    /**
     * Starts at -1, which is outside any valid list index.
     *
     * -1 means no AI search item is current yet.
     *
     * -1 means no AI video item is selected.
     *
     * -1 means no AI search item is selected.
     */
    public int mCurrentAiVideoInex = -1;
    private boolean mCustYmdhmd = false;//用户操作了更改日期
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    private List<IStoreChannel> mShowStoreChannelList = new ArrayList<>();
    private boolean mGetAudioData = false;//是否获取过音频回调标识
    private long mUpSeconds_bak = 0;
    private long lastSeekTime = 0;
    /**
     * Created empty at construction.
     */
    private ArrayList<Long> mAllPlayTimes = new ArrayList<>();
    private boolean mIsYDZC_Seek = false;  // 为 true 时不允许倍速
    private boolean mIsSupportStoreLimit = false;

    private boolean mIsSwitchDevice = false;//是否切换设备

    /**
     * Set once history has been fetched. It decides whether a date change waits or fetches all
     * history.
     */
    private boolean mIsGetHistory = false;//是否已经请求完成历史回放

    /**
     * 0 means no date is waiting. A positive value is queried once the current history pass
     * finishes.
     */
    private long mShouldShowDate = 0;

    //对讲设备
    private boolean mHaveAudioDevice = false;
    private String mOrigialUrl;

    private boolean mMixAudio = false;

    //查询历史是否完成
    boolean mQueryNVRHistoryFinish = false; //NVR历史时间线是否已经请求到结果.
    boolean mQueryYDZC_NVRHistoryFinish = false; //NVR历史时间线是否已经请求到结果.
    boolean mQuerySDHistoryFinish = false;//SD历史时间线是否已经请求到结果.
    boolean mQueryCloudHistoryFinish = false;//云存储历史时间线是否已经请求到结果.
    //查询历史完成后，是否执行播放的操作
    boolean mShouldRunPlaybackFunc = false;

    private List<String> mSupportRateList = null;

    private boolean isFirst = true;

    private boolean mStartRequestPlayBack = false; //当前是否正在发起历史录像查询请求.

    /**
     * 播放回放是否获取到时间段
     *
     * 是否不需要重新获取历史视频标志位
     */
    private boolean mIsNotGetHistoryFlag = false;

    //当前播放时间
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
     *
     * [start, end] pairs of epoch-second strings, read by inCenterTime.
     */
    private List<List<String>> mMergeTimes = new ArrayList<>();

    //是否是切换channel时候的动画
    private boolean mIsSmoothChangeVideo = false;

    private long lastWholeFrameRemindTime = 0;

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
                case hNetwork:
                    String speedInfo = msg.obj + "";
                    mControlTxtSpeedsShow = !TextUtils.isEmpty(speedInfo);
                    mControlTxtSpeeds.setText("" + msg.obj);
                    mLandscapeFragment.updateSpeed("" + msg.obj);
                    break;
                case hCloudPlaySuccess:
                case hPlayLoadSuccess:
                    afterPlayerVideoSuccess(msg);
                    break;
                case hViewPortDim:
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
                    // This forwards showNetJitter to the loading handler with true as its
                    // Boolean argument.
                    loadingMessage.what = showNetJitter;
                    loadingMessage.obj = true;
                    mLoadingHandler.sendMessage(loadingMessage);
                    break;
                case hQuit:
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
                case hMaxStreamNum: //最大实时流数量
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
                case hOffLine: //离线
                    stop();
                    mLoadingHandler.sendEmptyMessage(showCameraNoOnline);
                    break;

                case hSessionFaild: //无视频
                    stop();
                    mLoadingHandler.sendEmptyMessage(showAnimationFailed);
                    break;
                case hforceoffline: //被强制下线
                    stop();
                    showForceOfflineRemind();
                    break;
                case hPlayerProgress:
                    // The object must be a decimal string, because Integer.valueOf throws on
                    // anything else.
                    int index = Integer.valueOf((String)msg.obj);
                    updateAudioProcess(index);
                    break;
                case hPlayerEnd:
                    updateAudioEnd();
                    break;
                case hPlayerNextAudio:
                    addNextAudioUrl();
                    break;
                case hCouldRecord:
                    mCouldRecording = true;
                    break;
                case hToastShow:
                    String str = (String) msg.obj;
                    showToast(str);
                    break;
                // History results: the finish flag is set before the seek bar is redrawn from the
                // matching array.
                case hNVRHistory:
                    mQueryNVRHistoryFinish = true;
                    updateSeekBarTimes(NVRArray,SeekFlag.NVR);
                    break;
                case hSDHistory:
                    mQuerySDHistoryFinish = true;
                    updateSeekBarTimes(SDArray,SeekFlag.SD);
                    break;
                case hCloudHistory:
                    mQueryCloudHistoryFinish = true;
                    updateSeekBarTimes(cloudArray,SeekFlag.CLOUD);
                    break;
                case hYDZC_NVRHistory:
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
            switch (msg.what)
            {
                case showAnimationLoading:
                    mPlayZoneViewLoading.showAnimationLoading();
                    break;
                case showNetJitter:
                    // Requires a Boolean object, as sent by code 225 above.
                    mPlayZoneViewLoading.showNetJitter((Boolean) msg.obj);
                    break;

                case showAnimationFailed:
                    mPlayZoneViewLoading.showAnimationFailed();
                    break;
                case showCameraNoOnline:
                    mPlayZoneViewLoading.showCameraNoOnline();
                    break;
                case showAnimationReplace:
                    mPlayZoneViewLoading.showAnimationReplace();
                    break;
                case showLoadingSuccess:
                    mPlayZoneViewLoading.loadingSuccess();
                    break;
                case showUpdateProgress:
                    // Requires an Integer object, or the cast throws.
                    mPlayZoneViewLoading.updateProgress((Integer) msg.obj);
                    break;
                case showNoRecord:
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

    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case delay_onPlayBackSuccess:
                    onPlayBackSuccess(mIStoreToken);
                    break;
                case delay_mUluPlayerView_play:
                    // Stops the player and tells the loading handler (message showAnimationFailed)
                    // when play fails; history is queried either way.
                    if (!mUluPlayerView.play()) {
                        mUluPlayerView.stop();
                        mLoadingHandler.sendEmptyMessage(showAnimationFailed);
                    }
                    queryAllHistory();
                    break;
                case delay_shotRecodePic:
                    getRecodeSnap();
                    break;
                case delay_setRequestedOrientation:
                    if (!mScreenRotationLocked) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                    break;
                case delay_showNewTradeAnimation:
                    showNewTradeAnimation();
                    break;
                case delay_hideNewTradeAnimation:
                    hideNewTradeAnimation();
                    break;
                case delay_hideNewTrade:
                    if (mTradeViewPager.getVisibility() == View.VISIBLE) {
                        mTradeViewPager.setVisibility(View.GONE);
                    }
                    break;
                case delay_stopPTZ:
                    stopPTZ(false);
                    break;
                case delay_stopPTZ_touch:
                    stopPTZ(true);
                    break;
                case delay_posoverlay_bindList:
                    requestPosQueryOverlayBindList(null);
                    break;
                case delay_requestPlayBack:
                    requestPlayBack();
                    break;
                case delay_scanoverlay_bindList:
                    if (shopDetailFragment != null) {
                        shopDetailFragment.requestCommodityList(true, mSecondsTime);
                    }
                    break;
                case delay_hideScanLandscape:
                    if (mScanViewPager.getVisibility() == View.VISIBLE) {
                        mScanViewPager.setVisibility(View.GONE);
                    }
                    break;
                case delay_showScanLandscape:
                    showScan();
                    break;
                case delay_showScanVertical:
                    findViewById(R.id.c4player_frame_control).setVisibility(View.VISIBLE);
                    break;
                case delay_hideScanVertical:
                    findViewById(R.id.c4player_frame_control).setVisibility(View.GONE);
                    break;
                case delay_showNewTrade:
                    showNewTrade(true, mIsPosOverlay);
                    break;
                case delay_CheckIsHasRecord:
                    checkIsShowRemind();
                    break;
                case delay_resetPTZmode:
                    resetPTZDirectionVisibility();
                    break;
                case delay_checklimted:
                    if (mIsSupportStoreLimit && !mIsCloudPlay) {
                        QueryStoreDeviceLimit();
                    }
                    break;
                case delay_enableRefClock:
                    if (mUluPlayerView != null) {
                        mUluPlayerView.enableRefClock();
                    }
                    break;
                case delay_posoverlay_playback:
                    mShowTradeCount = 0;
                    showPosOverlayTrade();
                    break;
                case delay_whole_frame:
                    doWholeFrameFunc();
                    break;
                case delay_report_watch_duration:
                    startReportWatchDuration(true);
                    break;
                case delay_stop_stream_duration:
                    mIsStopStream = true;
                    stop();
                    break;
                case delay_start_heartbeat:
                    startGb28181HeartBeat(true);
                    break;
                case delay_start_loss_rate_get:
                    startGb28181LossRateGet(true);
                    break;
                case delay_get_MP4_url:
                    AfterGetSeekTimeFunc();
                    break;
                case delay_seekbar_time:
                    mPlayZoneTxtPlayTime.setVisibility(View.GONE);
                    break;
                case delay_seekTo_time:
                    seekBarResult(mUpSeconds_bak);
                    break;
                case delay_seekTo_audio_pop:
                    hideAudioPop();
                    break;
                case delay_report_record_duration:
                    startReportRecordDuration(true);
                    break;
                default:
                    break;
            }
        }
    };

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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // Registered again in onResume (and onRestart), each checking isRegistered so a repeated
        // start or resume never registers twice.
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
        if (mDelayHandler.hasMessages(delay_stop_stream_duration)) {
            mDelayHandler.removeMessages(delay_stop_stream_duration);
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

        // The stream stops one second after leaving the screen; onResume cancels message
        // delay_stop_stream_duration if the user returns sooner.
        mDelayHandler.sendEmptyMessageDelayed(delay_stop_stream_duration, 1000);
    }

    private void resumePauseReportWatchDuration(boolean isStop){
        // true reports at once (not while finishing) and cancels the periodic report; false
        // cancels any pending one and schedules the next in 5 * 60 * 1000 = 300000 ms.
        if (isStop) {
            if (!isFinishing()) {
                startReportWatchDuration(true);
            }

            if (mDelayHandler.hasMessages(delay_report_watch_duration)) {
                mDelayHandler.removeMessages(delay_report_watch_duration);
            }

        } else {
            if (mDelayHandler.hasMessages(delay_report_watch_duration)) {
                mDelayHandler.removeMessages(delay_report_watch_duration);
            }

            showDefaultPic(null);
            mDelayHandler.sendEmptyMessageDelayed(delay_report_watch_duration, 5 * 60 * 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mIsFloatPlayer) {
            UluFloatPlayerView2.getInstance().close();
        }
        // The remind check (message delay_CheckIsHasRecord) is not carried over once the activity
        // is no longer visible.
        if (mDelayHandler.hasMessages(delay_CheckIsHasRecord)) {
            mDelayHandler.removeMessages(delay_CheckIsHasRecord);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideViewStubLoading();
        ActivityStackUtils.getInstance().setIsStorePlayer(true);
        // Starts in portrait; the sensor is enabled again once playback succeeds or message
        // delay_setRequestedOrientation arrives.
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
        if (mDelayHandler.hasMessages(delay_checklimted)) {
            mDelayHandler.removeMessages(delay_checklimted);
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
                // Only an "open" value of exactly "1" enables the limit query of message
                // delay_checklimted; on failure the flag keeps its previous value, false at first.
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
                // Only a full non-null chain stores the signed url and posts message
                // delay_get_MP4_url, which runs AfterGetSeekTimeFunc on the handler's thread; on
                // failure mSignUrl keeps its old value and nothing is posted.
                if (signedUrlResponse != null) {
                    if (signedUrlResponse.getData() != null) {
                        if (signedUrlResponse.getData().video_url != null) {
                            mSignUrl = signedUrlResponse.getData().video_url;

                            mDelayHandler.sendEmptyMessage(delay_get_MP4_url);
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

    /**
     * Selects where the event fields come from: the current channel or mHumanoidItem.
     */
    public enum SnapType {
        Event_Create, Event_Humanoid
    }

    public void initRunData(final Intent intent) {
        L.d(TAG, "初始化数据");

        // Cleared on every call so the token and flags from an earlier intent do not carry over.
        this.mIsRotation = false;
        this.mIStoreToken = null;
        this.mIsTokenValue = false;
        this.mIsNotGetHistoryFlag = false;
        requestHistoryFlat(true);
        getStoreLimitedStatus();

        StorePlayerBuilder builder = new StorePlayerBuilder(this);
        builder.parse(intent);
        // A camera switch updates only the channel and play position and then returns early.
        // Validation, the button lists, storeID and the fragment setup are left as they were.
        if (builder.isSwitchCamera()) {
            mPlayType = builder.getPlayType();
            mIStoreChannel = builder.getPlayKey();
            deviceAutoID = mIStoreChannel.getDeviceAutoId();
            channelID = mIStoreChannel.getChannelID();
            mIsVirtual = mIStoreChannel.isDeviceFlag();
            updateDeviceOnlineState(mIStoreChannel.isOnLine());
            noticePlayerDefault();
            if(mPlayType == 8){
                long time = builder.getPlaybackTime();
                mSecondsDate = DateUtils.getDay(time);
                // Splits the timestamp so that mSecondsDate + mSecondsTime equals the requested
                // time. The same split is used in every playback path.
                mSecondsTime = time - mSecondsDate;
                refreshDateTimeLayout();
                goPlay();
                return;
            }else if(mPlayType == 6){
                long time = builder.getPlaybackTime();
                mSecondsDate = DateUtils.getDay(time);
                mSecondsTime = time - mSecondsDate;
                refreshDateTimeLayout();
                goPlay();
                // Type 6 also shows the scan view after playback starts.
                changScanViewShow(0);
                return;
            }else if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
                if (mTargetPosTrade != null) {
                    int backTime = PosShareUtils.getPosDataAboutBackTime(StorePlayerActivity.this, 10);
                    long time = DateUtils.convertoDate(mTargetPosTrade.trade_time);
                    // The POS back time is read in seconds, with 10 as the default, and converted
                    // to milliseconds. With 10, playback starts 10000 ms before the trade time.
                    // The 1000L keeps the product in long arithmetic.
                    time = time - backTime * 1000L;
                    mSecondsDate = DateUtils.getDay(time);
                    mSecondsTime = time - mSecondsDate;
                } else {
                    long time = builder.getPlaybackTime();
                    mSecondsDate = DateUtils.getDay(time);
                    mSecondsTime = time - mSecondsDate;
                }
                refreshDateTimeLayout();
                goPlay();
                return;
            } else if (builder.getExchangeCameraStatus()) {
                updateDeviceOnlineState(mIStoreChannel.isOnLine());
                // The appraisal fragment must receive the new device and channel before replay.
                if (isAppraisalsFragmentAndNotNull()) {
                    mActionAppraisalsFragment.setStoreInfo(mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                }
                goPlay();
                return;
            }
        }

        mSecondsDate = DateUtils.formatDateToSeconds(0);
        mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

        // New lists on each full init so buttons from a previous session are not reused.
        mButtonList_Pause = new ArrayList<>();
        mButtonList_Loop = new ArrayList<>();
        // Defaults to today's date value. Type 7 overwrites it with the leave time from the
        // intent.
        mLeaveTime = mSecondsDate;
        mPlayType = builder.getPlayType();
        // Only play types 1 and 3 are live; all others play back from a start time.
        mIsRealPlay = (mPlayType == 1 || mPlayType == 3);
        long backTime = -1L;
        boolean isValid = true;
        if (!mIsRealPlay) {
            backTime = builder.getPlaybackTime();
            // A missing play_duration extra gives 0.
            mPlay_duration = intent.getIntExtra("play_duration", 0);
            if (mPlayType == 2) {
                // Type 2 playback starts 5000 ms before the given time.
                backTime = backTime - 5000;
            }
            //校验时间是否合法
            long curTime = System.currentTimeMillis();
            // A playback start time is valid only when it lies between 0 and now. A time of 0
            // passes here and is replaced with now minus one minute further down.
            if (backTime >= 0 && backTime <= curTime) {
                isValid = true;
            } else {
                isValid = false;
                L.d("fanlin", "backTime=" + backTime + ", curTime=" + curTime);
            }

            //忽略服务器时间大于系统时间，人形报警
            if (backTime > curTime && mPlayType == 2) {
                isValid = true;
                L.d("fanlin", "人形报警，忽略服务器时间大于系统时间");
            }
        }
        mIStoreChannel = builder.getPlayKey();
        mIsSupportExchangeCamera = builder.getExchangeCameraStatus();

        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            mTargetPosTrade = (PosTrade) intent.getSerializableExtra("extra_trade_details");
            mHideTrade = intent.getIntExtra("hide_trade", 0) == 1;
            mAbnormalid = intent.getStringExtra("abnormal_id");
            mAbnormalStatus = intent.getStringExtra("abnormal_status");
            mAbnormalEventId = intent.getStringExtra("abnormal_event_id");
            mAbnormalTradeId = intent.getStringExtra("abnormal_trade_id");

            if (mTargetPosTrade != null) {
                requestPosDownloadGet();
            }
        }
        if(mPlayType == 8){
            mAIVideoId = intent.getStringExtra("extra_aivideo_recordid");
            if(mAIVideoId != null && mAIVideoId.length() >0){
            }
            // Play type 8 always uses AI type 2, whether or not a record id was supplied.
            mAIVideoType = 2;
        }
        // Both the store id and the device auto id must be non-empty. Any failure here forces
        // isValid to false, even when the time check passed. The E:n log codes show which check
        // failed.
        if (mIStoreChannel != null && mIStoreChannel.getStoreId() != null && mIStoreChannel.getStoreId().length() != 0
                && mIStoreChannel.getDeviceAutoId() != null && mIStoreChannel.getDeviceAutoId().length() != 0) {
        } else {
            if (mIStoreChannel == null ) {
                L.e(TAG, "isValid E:1");
            } else if (mIStoreChannel.getStoreId() == null) {
                L.e(TAG, "isValid E:2");
            } else if (mIStoreChannel.getStoreId().length() == 0) {
                L.e(TAG, "isValid E:3");
            } else if (mIStoreChannel.getDeviceAutoId() == null) {
                L.e(TAG, "isValid E:4");
            } else if (mIStoreChannel.getDeviceAutoId().length() == 0) {
                L.e(TAG, "isValid E:5");
            } else {
                L.e(TAG, "isValid E:0!!!");
            }
            isValid = false;
        }
        if (isValid) {
            storeID = mIStoreChannel.getStoreId();
            initCommonStatus();//初始化通用状态
            L.i(TAG, "店铺ID:" + storeID + ",autoId:" + deviceAutoID + ",channelID:" + channelID + ",是否是实时播放:" + mIsRealPlay + ",是否是虚拟摄像头:" + mIsVirtual);
            mIsReplay = true;
            if (mIsSupportExchangeCamera || StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) || mPlayType == 3 ||
                    mPlayType == 6
            ) {
                // Posted to the calling thread's looper, so the channel list is fetched only after
                // initRunData has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getChannelsOfCurrentStore();
                    }
                });
            }

            mPhoneList = builder.getAdminPhoneList();
            if (mPlayType == 1 || mPlayType == 0
                    || mPlayType == 2
            ) {
                queryAndCheckPhoneList();
            }
            if (!mIsRealPlay) {
                // Other playback types start one minute before the given time. Types 2, 6 and POS
                // overlay keep their exact time, and type 2 was already moved back 5000 ms.
                if (backTime == 0) {
                    backTime = System.currentTimeMillis() - (60 * 1000);//减去1分钟
                } else {
                    if (mPlayType != 2
                            && !StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mPlayType != 6
                    ) {
                        backTime = backTime - (60 * 1000);
                    }
                    if (mPlayType == 7) {
                        mIsDeviceReportCorridorModel = false;
                        String ipcDevice = builder.getIpcDeviceAutoId();
                        if (!TextUtil.isEmpty(ipcDevice)) {
                            queryDeviceReportCorridorModel(ipcDevice);
                        }
                        mDriveInTime = backTime;
                        mLeaveTime = builder.getLeaveTime();
                        // Type 7 with a leave time of 0 is played as live. Below, mSecondsDate is
                        // then reset to today's date while mSecondsTime keeps the offset from
                        // backTime.
                        if (0 == mLeaveTime) {
                            mIsRealPlay = true;
                        }
                    }
                }
                mSecondsDate = DateUtils.getDay(backTime);
                mSecondsTime = backTime - mSecondsDate;
                if (mPlayType == 7) {
                    if (mIsRealPlay) {
                        mSecondsDate = DateUtils.formatDateToSeconds(0);
                    }
                    findViewById(R.id.c4player_btn_control_original_ratio_rl).setVisibility(View.GONE);
                }
                refreshDateTimeLayout();
            } else {
                refreshDateTimeLayout();
                updateDeviceOnlineState(mIStoreChannel.isOnLine());
                L.d(TAG, "摄像头在线状态：" + mIStoreChannel.isOnLine());
                updateRate();
            }
            if (mPlayType == 2) {
                mHumanoidItem = builder.getHumanoidItem();
                // Hides the recode view before switching to the type 2 control fragment.
                if (mLandscapeFragment.getRecodeIsNotNull()) {
                    mLandscapeFragment.getRecode().setVisibility(View.GONE);
                }
                changeActionFragment(FragmentType.PlayerHumanoid_Control);
                setAlarmTime();
                setAlarmBitmap();
            } else if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
                changeActionFragment(FragmentType.PlayerPosOverlay_Control);
                mTitleTxtShare.setVisibility(View.GONE);
                mTitleTxtRight.setCompoundDrawables(null, null, null, null);
                requestPosQueryOverlayBindList(null);
                if (mHideTrade) {
                    // Status "1" offers creating an event. Status "2" offers viewing the linked
                    // event, unless the event id is "0".
                    if ("1".equals(mAbnormalStatus)) {
                        mTitleTxtRight.setText(R.string.player_view_11);
                    } else if ("2".equals(mAbnormalStatus) && !"0".equals(mAbnormalEventId)) {
                        mTitleTxtRight.setText(R.string.player_view_58);
                    }
                    // The button is shown only when an abnormal id was passed in.
                    if (TextUtils.isEmpty(mAbnormalid)) {
                        if (mActionPosOverlayFragment != null) {
                            mActionPosOverlayFragment.showShiBieBtn(false);
                        }
                    } else {
                        if (mActionPosOverlayFragment != null) {
                            mActionPosOverlayFragment.showShiBieBtn(true);
                        }
                    }
                } else {
                    mTitleTxtRight.setText(R.string.player_view_3);
                }
                mTitleTxtRight.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (mHideTrade) {
                            if ("1".equals(mAbnormalStatus)) {
                                showViewStubLoading();
                                // With no snapshot there is no upload to end the loading state, so
                                // it is hidden here.
                                final Bitmap bitmap = getSnap();
                                if (bitmap != null) {
                                    uploadPicToUPYun(bitmap, SnapType.Event_Create);
                                } else {
                                    hideViewStubLoading();
                                }
                            } else if ("2".equals(mAbnormalStatus)) {
                                // An event id of "0" means there is no event to open, matching the
                                // title set above.
                                if (!"0".equals(mAbnormalEventId)) {
                                    Intent intentEventDetails = new Intent(StorePlayerActivity.this, EventCenterDetailNewActivity.class);
                                    intentEventDetails.putExtra("event_id", mAbnormalEventId);
                                    intentEventDetails.putExtra("url", "");
                                    startActivity(intentEventDetails);
                                }
                            }
                        } else {
                            clickTradeSearch();
                        }
                    }
                });
            } else {
                if (mPlayType == 3) {
                    if (isAppraisalsFragmentAndNotNull()) {
                        mActionAppraisalsFragment.setStoreInfo(mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                    }
                    changeActionFragment(FragmentType.PlayerAppraisals_Control);
                    mTitleTxtShare.setVisibility(View.GONE);
                    mTitleTxtRight.setVisibility(View.GONE);
                    mPlayZoneFloatPlay.setVisibility(View.VISIBLE);
                }else if(mPlayType == 6){
                    changeActionFragment(FragmentType.PlayerScanOverlay);
                    mTitleTxtShare.setVisibility(View.GONE);
                    mTitleTxtRight.setCompoundDrawables(null, null, null, null);
                    mTitleTxtRight.setText(R.string.player_view_50);
                    mTitleTxtRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickTradeSearch();
                        }
                    });
                    mPlayZoneFloatPlay.setImageResource(R.drawable.player_v3_four);
                    mPlayZoneFloatPlay.setVisibility(View.VISIBLE);
                }else if(mPlayType == 8){
                    changeActionFragment(FragmentType.PlayerAI_Video_Search);
                    mTitleTxtShare.setVisibility(View.GONE);
                    mTitleTxtRight.setVisibility(View.GONE);
                }
            }
            // Must run after the changeActionFragment calls above. requestJghDeviceList does
            // nothing unless the default or AI video search fragment is active.
            requestJghDeviceList();
            if (mIsSupportExchangeCamera) {
                setTitleCenterListener();
            }
            goPlay();

            this.setBaoBeiIconVisible();
        } else {
            L.e(TAG, "初始化出问题了");
            // Reached when the start time or the channel data failed validation; no playback is
            // requested.
            updatePlayTimeout();
        }
    }

    private void setTitleCenterListener() {
        mTitleImgCenter.setVisibility(View.VISIBLE);
        mTitleImgCenter.setOnClickListener(mClickListener);
        mTitleTxtCenter.setOnClickListener(mClickListener);
    }

    private void goPlay() {
        mPlayZoneViewLoading.showAnimationLoading(true);
        showDefaultPic(myDecodeFile());
        updateShopName();
        // Cleared so history from the previous camera or time is not reused.
        UluVideoHistory.getInstance().resetHistoryMap();
        if (mIsRealPlay) {
            initCurrent_rate();
            requestPlay();
        } else {
            requestPlayBack();
        }
        noticePlayerDefault();
    }

    private void initCommonStatus() {
        deviceAutoID = mIStoreChannel.getDeviceAutoId();
        channelID = mIStoreChannel.getChannelID();
        mIsVirtual = mIStoreChannel.isDeviceFlag();
        changeActionFragment(FragmentType.Player_Default);
        changeVirtualControl();
        // Virtual cameras do not respond to the right title action.
        mTitleTxtRight.setClickable(!mIsVirtual);
    }

    /**
     * 请求局光灰设备列表
     */
    private void requestJghDeviceList() {
        // The device list is only used by the default and AI video search screens.
        if (mActionFragmentType != FragmentType.Player_Default &&
                mActionFragmentType != FragmentType.PlayerAI_Video_Search) {
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (mIStoreChannel == null|| TextUtils.isEmpty(mIStoreChannel.getStoreId())) {
            return;
        }
        nameValueUtils.put("store_id", mIStoreChannel.getStoreId());
        AIIntelliGentAlarmManager.getInstance().requestVsDeviceList(nameValueUtils, new BaseIF<VsDeviceListEntity>() {
            @Override
            public void onSuccess(VsDeviceListEntity vsDeviceListEntity) {
                // The list is replaced, not appended to. A null or empty response leaves it empty,
                // and a failed request keeps the previous list.
                mListJghDatas.clear();
                if (vsDeviceListEntity.data == null || vsDeviceListEntity.data.list == null || vsDeviceListEntity.data.list.isEmpty()) {
                } else {
                    mListJghDatas.addAll(vsDeviceListEntity.data.list);
                }
                noticePlayerDefault();
                updateStoreChannelListData(mStoreChannelList);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    private void noticePlayerDefault() {
        // Only the default fragment shows this device data, so other fragments are left untouched.
        if (mActionFragmentType == FragmentType.Player_Default && mActionDefaultFragment != null) {
            mActionDefaultFragment.updateJghUi();
        }
    }

    public boolean isAiVideoSearchScreen() {
        return mActionFragmentType == FragmentType.PlayerAI_Video_Search;
    }

    /*
* 获取模块
* */
    private boolean getUserAllMoudle() {
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> moduleBeans) {
                mModuleBeans.clear();
                mModuleBeans.addAll(moduleBeans);
                if (GlovalModuleUtil.isHasWidgetById2("1000137", mModuleBeans)) {
                    hasJghPermission = true;
                    if(mAIVideoType != 2){
                        mAIVideoType = 1;
                    }
                }

                // This check runs second, so when both widgets are present mAIVideoType ends as 0.
                // A value of 2, set for play type 8, is never overwritten.
                if (GlovalModuleUtil.isHasWidgetById2("1000136", mModuleBeans)) {
                    hasJghAttrPermission = true;
                    if(mAIVideoType != 2){
                        mAIVideoType = 0;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
        return hasJghPermission;
    }

    public boolean getJghPermission() {
        boolean userAllMoudle = getUserAllMoudle();
        boolean isRole101 = "101".equals(AppMgrUtils.getInstance().getRoleID());
        if (!isRole101) {
            if (!userAllMoudle) {
                return false;
            }
            // Users outside role 101 pass only through a matching device, so their module
            // permission must not be used as the fallback below.
            userAllMoudle = false;
        }
        // An empty device list denies access for every role, even when the module permission is
        // held.
        if (!this.mListJghDatas.isEmpty()) {
            for (VsDeviceListEntity.VsDeviceListItem item : this.mListJghDatas) {
                // The channel, device auto id and store must all be non-empty and equal to the
                // current channel. This assumes mIStoreChannel is set.
                if (!TextUtils.isEmpty(item.channel_id) && item.channel_id.equals(mIStoreChannel.getChannelID()) && !TextUtils.isEmpty(item.device_auto_id) && item.device_auto_id.equals(mIStoreChannel.getDeviceAutoId()) && !TextUtils.isEmpty(item.store_id) && item.store_id.equals(mIStoreChannel.getStoreId())) {
                    return true;
                }
            }
            // No matching device: role 101 falls back to the module permission
            return userAllMoudle;
        }
        return false;
    }

    public void showStoreManagerCorrectPop() {
        ComChoiceTwoDialog noticeDialog = new ComChoiceTwoDialog(this);
        noticeDialog.setChoiceCallback(new ComChoiceTwoDialog.IchoiceCallback() {
            @Override
            public void onSureClick() {
                requestCorrectFunc();
            }

            @Override
            public void onCancelClick() {

            }
        });
        noticeDialog.show();
        noticeDialog.setMsg(getString(R.string.view_str_179));
        // Back and outside touches don't dismiss the dialog, so the user must pick confirm or
        // cancel. Cancel does nothing.
        noticeDialog.setBackKeyToDismiss(false);
        noticeDialog.setCanceledOnTouchOutside(false);
    }

    private void requestCorrectFunc() {
        // Without an abnormal id no request is sent.
        if (TextUtils.isEmpty(this.mAbnormalid)) {
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("id", mAbnormalid);
        StoreMgrManager.getInstance().requestCorrect(nameValue, new BaseIF<CorrectEntity>() {
            @Override
            public void onSuccess(CorrectEntity entity) {
                // Only code "0" returns RESULT_OK with correct_refresh and closes the screen.
                // Other codes and failures leave it open without notice.
                if ("0".equals(entity.getCode())) {
                    Intent intent = new Intent();
                    intent.putExtra("correct_refresh", true);
                    StorePlayerActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });
    }

    private Calendar getDriveInTime() {
        // Returns the later of the drive-in time and mSecondsDate, so the range never starts
        // before mSecondsDate.
        Calendar c_DriveInTime = DateUtils.getCalendarByMillisecond(mDriveInTime);
        Calendar c_SecondsDate = DateUtils.getCalendarByMillisecond(mSecondsDate);
        if (c_DriveInTime.before(c_SecondsDate)) {
            return c_SecondsDate;
        }
        return c_DriveInTime;
    }

    private Calendar getLeaveTime() {
        Calendar c_LeaveTime = DateUtils.getCalendarByMillisecond(mLeaveTime);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms is one day after mSecondsDate. This fits in an int
        // before it is added to the long.
        Calendar c_SecondsDate = DateUtils.getCalendarByMillisecond(mSecondsDate + 24 * 60 * 60 * 1000);
        // A leave time of 0 means none was recorded, so the range ends one day after mSecondsDate.
        if (0 == mLeaveTime) {
            return DateUtils.getCalendarByMillisecond(mSecondsDate + 24 * 60 * 60 * 1000);
        }
        // Returns the earlier of the leave time and the one-day limit.
        if (c_LeaveTime.before(c_SecondsDate)) {
            return c_LeaveTime;
        }
        return c_SecondsDate;
    }

    private void queryDeviceReportCorridorModel(String deviceId) {
        TrafficManager.getInstance().requestDeviceReportCorridorModel(deviceId, "0", new BaseIF<TrafficCorridorModelResponse>() {
            @Override
            public void onSuccess(TrafficCorridorModelResponse response) {
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getSwitchVal())) {
                    // Only "1" turns the flag on. Other values and failures leave its current
                    // state, and nothing here turns it off.
                    if ("1".equals(response.getData().getSwitchVal())) {
                        mIsDeviceReportCorridorModel = true;
                    }
                }
                // Runs after every successful response, so a flag set by the stream also forces
                // portrait here.
                if(IsCorridorModel()){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A floating player ignores configuration changes entirely, including the delayed message
        // below.
        if (mIsFloatPlayer) {
            return;
        }
        hideAudioPop();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            L.i(TAG, "onConfigurationChanged-> 横屏 GONE");
            // The flag is set before the layout change because changeSurfaceLandscape reads
            // isFullScreen() to size the surface.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            changeSurfaceLandscape(true);
            mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.FullScreen);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            L.i(TAG, "onConfigurationChanged-> 竖屏 VISIBLE");
            // mIsChangeDCInFullScreen is a one-shot flag. It skips the portrait relayout once and
            // is then cleared.
            if (!mIsChangeDCInFullScreen) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                changeSurfaceLandscape(false);
                resetOriginalRatioStatus();
            } else {
                mIsChangeDCInFullScreen = false;
            }
        }
        if(!IsCorridorModel()){
            mDelayHandler.sendEmptyMessageDelayed(delay_setRequestedOrientation, 5000);
        }
    }

    private void changeSurfaceLandscapeHidePopupWindow() {
        if (mDateSquareDialog != null && mDateSquareDialog.isShowing()) {
            mDateSquareDialog.dismiss();
        }
        if (mCustomDialogNotice != null && mCustomDialogNotice.isShowing()) {
            mCustomDialogNotice.dismiss();
        }

        PlayerHistorySelectorPopupWindow.getInstance().popupWindowClose();

        if (mShareVideoPopupWindow != null) {
            mShareVideoPopupWindow.hidePopupWindow();
        }
        if (mPlayerCallManagerPopupWindow != null) {
            mPlayerCallManagerPopupWindow.hidePopupWindow();
        }
    }

    private boolean IsCorridorModel() {
        // Corridor mode applies only to play type 7, set either by the device report or by the
        // stream.
        return mPlayType == 7 && (mIsDeviceReportCorridorModel || mIsStreamCorridorModel);
    }

    public void changeLandscape() {
        if (mDelayHandler.hasMessages(delay_seekbar_time)) {
            mDelayHandler.removeMessages(delay_seekbar_time);
        }
        if(mPlayZoneTxtPlayTime != null) {
            mPlayZoneTxtPlayTime.setVisibility(View.GONE);
        }
        if(IsCorridorModel()){
            // Corridor mode locks the orientation and switches between full-screen and adapted
            // layouts without rotating the device.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            if(mIsLandscape){
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                changeSurfaceLandscape(false);
                mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.Adaption);
            }else{
                mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.FullScreen);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                changeSurfaceLandscape(true);
            }
            return;
        }
        if (mIsLandscape) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            changeSurfaceLandscape(false);
            // Requesting portrait triggers onConfigurationChanged, which lays out again. When
            // already portrait, only the requested orientation is reset.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                L.i(TAG, "ChangeLandscape-> 竖屏 ");
            } else {
                resetOrientation();
            }
            resetOriginalRatioStatus();
        } else if(mIsStreamCorridorModel){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.FullScreen);
            changeSurfaceLandscape(true);
        }else {
            // Only the orientation is requested here. The landscape layout is applied in
            // onConfigurationChanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            L.i(TAG, "ChangeLandscape-> 横屏 ");
        }
    }

    private void resetOriginalRatioStatus(){
        String isOriginalRatio = getOriginalRatioValue();
        // "1" selects the adapted ratio. Any other value, including none, falls back to full
        // screen.
        if("1".equals(isOriginalRatio)){
            mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.Adaption);
            mControlBtnOriginalRatio.setText(getString(R.string.c4player_btn_control_original_ratio));
        }else{
            mControlBtnOriginalRatio.setText(getString(R.string.c4player_btn_control_full_screen));
            mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.FullScreen);
        }
    }

    public void setDigitalScale(boolean disable) {
        if (mUluPlayerView != null) {
            // The argument is inverted: passing true turns digital scaling off.
            mUluPlayerView.setFscale(!disable);
        }
    }

    public void resetSurfaceScaleSize() {
        if (mUluPlayerView != null) {
            // Resets the window scale to 1 with no offset. This is the same reset
            // changeSurfaceLandscape does on leaving landscape, but with a null check.
            mUluPlayerView.setWindowScale(mContext, 0, 0, 1);
            mUluPlayerView.resetScaleConfig();
        }
    }

    public boolean isFullScreen() {
        // Reads the live window flags, so it reflects setFlags and clearFlags immediately.
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    private void changeSurfaceLandscape(boolean landscape) {
        // mIsLandscape is updated first, so every check below already sees the new state.
        mIsLandscape = landscape;
        initPlayerZoneSize(landscape);
        if (!landscape) {
            mUluPlayerView.setWindowScale(mContext, 0, 0, 1);
            mUluPlayerView.resetScaleConfig();
        }
        changeSurfaceLandscapeHidePopupWindow();
        landscape(landscape);
        if (landscape) {
            if(mPlayType == 7){
                if(IsCorridorModel()){
                    mLandscapeFragment.updateRightBtnPosition();
                }
            }else if (mIsStreamCorridorModel) {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    mLandscapeFragment.resetRightBtnPosition();
                } else {
                    mLandscapeFragment.updateRightBtnPositionShowTitleSwitch();
                }
            }else{
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    mLandscapeFragment.resetRightBtnPosition();
                }
            }
            // A pending message delay_seekbar_time is dropped and the play time label hidden when
            // entering landscape.
            if (mDelayHandler.hasMessages(delay_seekbar_time)) {
                mDelayHandler.removeMessages(delay_seekbar_time);
                mPlayZoneTxtPlayTime.setVisibility(View.GONE);
            }
        }
        // The float-play button shows only in portrait, for play types 3 and 6, while the control
        // layout is hidden.
        mPlayZoneFloatPlay.setVisibility((!landscape && (this.mPlayType == 3 || mPlayType == 6) && mControlLayout.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams lp;
        if (landscape) {
            if (mCameraSwitchPopup != null && mCameraSwitchPopup.isShowing()) {
                mCameraSwitchPopup.dismiss();
            }
            mPlayerTopZone.setVisibility(View.GONE);
            mPlayerBottomZone.setVisibility(View.GONE);
            changControlLayoutShow(false);
            lp = new RelativeLayout.LayoutParams(mSurfaceV, mSurfaceH);
            if (mPlayType == 2) {
                if (mLandscapeFragment.getRecodeIsNotNull()) {
                    mLandscapeFragment.getRecode().setVisibility(View.GONE);
                }
            }
            if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) || mTradeImgvNewTag.getVisibility() == View.VISIBLE) {
                if(mIsLandscape){
                    changControlLayoutShow(false);
                }
                // POS overlay playback, or a visible trade tag, schedules message
                // delay_showNewTrade after 1.5 s.
                mDelayHandler.sendEmptyMessageDelayed(delay_showNewTrade, 1500);
            }
        } else {
            mPlayerTopZone.setVisibility(View.VISIBLE);
            mPlayerBottomZone.setVisibility(View.VISIBLE);
            lp = new RelativeLayout.LayoutParams(mSurfaceV, mSurfaceH);
            mTradeViewPager.setVisibility(View.GONE);
            if (mActionFragmentType == FragmentType.Player_Default && OtherConfigUtils.getInstance().isAnyan(StorePlayerActivity.this)) {
            }
        }
        showLandscapeForScan(landscape, false);
        lp.setMargins(0, 0, 0, 0);
        mSurfaceLayout.setLayoutParams(lp);
        // Height is only reduced by the status bar when the window is not fullscreen, so callers
        // must set or clear FLAG_FULLSCREEN before calling this method. Example: a portrait width
        // of 1080 gives mSurfaceH 607, and with a 63 px status bar the player gets 1080*544.
        int h = isFullScreen() ? mSurfaceH : mSurfaceH - getStatusBarHeight();
        mUluPlayerView.updateResolution(mContext, mSurfaceV, h, true);
        refreshDateTimeLayout();
    }

    public void landscape(boolean landscape) {
        mLandscapeFragmentIsShow = landscape;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added once in this transaction. Later calls only show or
        // hide it.
        if (this.mLandscapeFragment == null) {
            this.mLandscapeFragment = new PlayerLandscapeFragment();
            transaction.add(R.id.c4player_frame_landscape, this.mLandscapeFragment);
        }
        if (landscape) {
            findViewById(R.id.c4player_frame_landscape_rly).setVisibility(View.VISIBLE);
            mLandscapeFragment.updateSwitchCamera();
            transaction.show(mLandscapeFragment);
            // Both count threads must already exist, since they are reset without null checks.
            mCountTimeThread.reset();
            mCountTimeOriginalRatioThread.reset();
            if (mControlTxtSpeedsShow) {
                if (mLandscapeFragment != null) {
                    mLandscapeFragment.updateSpeedVisibility(true);
                }
            } else {
                if (mLandscapeFragment != null) {
                    mLandscapeFragment.updateSpeedVisibility(false);
                }
            }
            mLandscapeFragment.updateAiVideoSearchScreen(isAiVideoSearchScreen());
        } else {
            findViewById(R.id.c4player_frame_landscape_rly).setVisibility(View.GONE);
            transaction.hide(mLandscapeFragment);
        }
        updatePlayZonePTZShow();
        // commitAllowingStateLoss lets the switch commit even after the state has been saved. It
        // is skipped while finishing.
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    private void initPlayerZoneSize(boolean isLandscape) {
        DisplayMetrics _DisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(_DisplayMetrics);
        L.i(TAG, "changeSurfaceLandscape-> Screen Size:" + _DisplayMetrics.widthPixels + "*" + _DisplayMetrics.heightPixels);
        if (isLandscape) {
            mSurfaceV = _DisplayMetrics.widthPixels;
            mSurfaceH = _DisplayMetrics.heightPixels;
        } else {
            mSurfaceV = _DisplayMetrics.widthPixels;
            // Portrait height is 16:9 of the width, rounded down by integer division. For example,
            // 1080 gives 607, and the move limit is 605. The move limit is only updated in
            // portrait.
            mSurfaceH = mSurfaceV * 9 / 16;
            mSurfaceMoveMaxHeight = mSurfaceH - 2;
        }
    }

    private void initData() {
        mDrawableRecordTimeIconRed = ContextCompat.getDrawable(mContext, R.drawable.player_v3_record_time_icon);
        // Each drawable gets bounds equal to its intrinsic size, so it can be used where explicit
        // bounds are required.
        mDrawableRecordTimeIconRed.setBounds(0, 0, mDrawableRecordTimeIconRed.getIntrinsicWidth(), mDrawableRecordTimeIconRed.getIntrinsicHeight());

        mDrawableRecordTimeIconTransparent = ContextCompat.getDrawable(mContext, R.drawable.player_v3_record_time_icon_transparent);
        mDrawableRecordTimeIconTransparent.setBounds(0, 0, mDrawableRecordTimeIconTransparent.getIntrinsicWidth(), mDrawableRecordTimeIconTransparent.getIntrinsicHeight());

        mPosBindDevices = new ArrayList<>();
        mPosOverlayBindDevicesAll = new ArrayList<>();
        mPosOverlayBindDevices = new ArrayList<>();
        mTradeLists = new ArrayList<>();

        requestHistoryFlat(true);

        setHomeListener(new OnHomeKeyDownListener() {
            @Override
            public void OnHomeKeyDown() {
                L.d(TAG, "按了home键、锁屏键、...");
            }
        });

        mIsSupportStoreLimit = false;
        resetPTZDirectionVisibility();

        storePlayerTitleAdapter = new StorePlayerTitleAdapter(this, mShowStoreChannelList);
        mTitleViewPager.setAdapter(storePlayerTitleAdapter);

        mViewPagerScroller = new ViewPagerScroller(this, new AccelerateDecelerateInterpolator());
        mViewPagerScroller.setScrollDuration(1000);
        mViewPagerScroller.initViewPagerScroll(mTitleViewPager);

        mIsChangeDCInFullScreen = false;
        mIsSwitchDevice = false;
        mPresetAndWatchPermission = false;
        mHideTrade = false;
        mShouldRunPlaybackFunc = false;

        resetQueryHistoryStatus();

        VideoWindowWidth = 0;
        VideoWindowHeight = 0;

        mBackground = false;
        mIsStopStream = false;

        mIsDoneGetedUrl = false;
        mIsUpdateCloudHistory = false;

        mSupportRateList = null;

        mControlTxtSpeedsShow = false;

        mIsGetHistory = false;
        // mHaveAudioDevice stays false until this callback returns. A null result would throw on
        // unboxing.
        CPermissionManager.getInstance().checkUserWidget("1000115", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean result) {
                mHaveAudioDevice = result.booleanValue();
            }
        });
        // This needs the RecyclerViews found at the end of initView, so initView must run before
        // initData.
        initHtAudio();

        // The device list is replaced only when the extra holds at least one item.
        List<DeviceChannelList.DeviceChannelItem> data_list = (List<DeviceChannelList.DeviceChannelItem>) getIntent().getSerializableExtra("alldevices");
        if (null != data_list && data_list.size() > 0) {
            mAllDeviceChannelList.clear();
            mAllDeviceChannelList.addAll(data_list);
        }
    }

    private void initHtAudio() {
        // Both adapters share mHtChooseAudioList. Choosing a device in either one updates
        // mChooseAudioDevice and switches audio.
        htPlayerAudioAdapter = new HTPlayerAudioAdapter(mContext, mHtChooseAudioList, mChooseAudioDevice);
        mPopAudioRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPopAudioRv.setAdapter(htPlayerAudioAdapter);
        mPopAudioRv.addItemDecoration(new SpaceItemDecoration(DPUtils.dp2px(mContext, 8), 0));
        htPlayerAudioAdapter.setCallback(mtEntity -> {
            mChooseAudioDevice = mtEntity.audio_device_sn;
            changeAudioDevice(mtEntity);
        });
        mPopAudioRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The auto-dismiss delay restarts when a touch ends. Returning false leaves
                // scrolling to the RecyclerView.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    startDelayDismiss();
                }
                return false;
            }
        });
        mPopAudioRv.setVisibility(View.GONE);

        htLandPlayerAudioAdapter = new HTPlayerAudioAdapter(mContext, mHtChooseAudioList, mChooseAudioDevice);
        mLandPopAudioRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mLandPopAudioRv.setAdapter(htLandPlayerAudioAdapter);
        mLandPopAudioRv.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(mContext, 8), 0, false));
        htLandPlayerAudioAdapter.setCallback(mtEntity -> {
            mChooseAudioDevice = mtEntity.audio_device_sn;
            changeAudioDevice(mtEntity);
        });
        mLandPopAudioRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    startDelayDismiss();
                }
                return false;
            }
        });
        mLandPopAudioRv.setVisibility(View.GONE);
    }

    private void getHasStorePermission() {
        NameValueUtils mNameValueUtils = new NameValueUtils();
        mNameValueUtils.put("widget_id", "1000115");
        mNameValueUtils.put("type", "just_id");
        StoreManager.getInstance().getGroupStoreAll(mNameValueUtils, new BaseIF<GroupStoreAllEntity>() {
            @Override
            public void onSuccess(GroupStoreAllEntity object) {
                do {
                    // The do/while(false) runs once. Store ids are compared after trimming, and an
                    // empty id on either side is skipped.
                    if (null != object && object.data != null && null != object.data.items && object.data.items.size() > 0) {
                        for (GroupStoreAllEntity.Data item : object.data.items) {
                            if (TextUtils.isEmpty(item.store_id) || TextUtils.isEmpty(mIStoreChannel.getStoreId())) {
                                continue;
                            }

                            if (item.store_id.trim().equals(mIStoreChannel.getStoreId().trim())) {
                                mCurrentStoreHasHTPermisson = true;
                                break;
                            }
                        }
                    }
                } while (false);

                // Marked done on both success and failure, so permission is fetched only once per
                // screen. A failure means no permission.
                mGetStorePermission = true;
                if (mCurrentStoreHasHTPermisson) {
                    // On a first call this request is started here, not in
                    // requestAudioVideoListData.
                    requestAudioVideoListDataInter();
                }
            }

            @Override
            public void onFailed(VolleyEntity e) {
                mGetStorePermission = true;
                mCurrentStoreHasHTPermisson = false;
            }
        });
    }

    public boolean getHaveAudioDevice() {
        return mHaveAudioDevice;
    }

    private void initView() {
        mPlayerMainZone = (RelativeLayout) findViewById(R.id.player_v3_main_zone);
        mPlayerBottomZone = (FrameLayout) findViewById(R.id.player_v3_bottom_zone);

        initTitleLayout();
        bindPlayView();
        initPlayZoneView();
        initFloatPlayView();
        initTradeView();
        initScanView();
        initPlayerControlLayout();
        initTimeSelectorLayout();
        initPTZFragment();

        startCountTimeThread();

        changeSurfaceLandscape(false);
        changControlLayoutShow(false);

        mPopAudioRv = (RecyclerView) findViewById(R.id.popAudioRv);
        mLandPopAudioRv = (RecyclerView) findViewById(R.id.landPopAudioRv);
    }

    private void resetPTZDirectionVisibility() {
        mIsPTZMode = false;
        updatePTZDirectionVisibility(View.INVISIBLE);
    }

    private void requestAudioVideoListData() {
        // This needs the widget permission, which is set asynchronously in initData. Until that
        // result arrives, this returns without requesting.
        if (!mHaveAudioDevice) {
            return;
        }
        if (!mGetStorePermission) {
            getHasStorePermission();
        } else {
            if (mCurrentStoreHasHTPermisson) {
                requestAudioVideoListDataInter();
            }
        }
    }

    private void requestAudioVideoListDataInter() {
        // The old list is cleared first. It is replaced only by a non-empty response, so an empty
        // response leaves it empty.
        if (null != mAudioVideoItems) {
            mAudioVideoItems.clear();
        }

        resetCurrentAudioDataNew(true);

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("start_time", String.valueOf(mSecondsDate / 1000l));
        // The query covers one whole day in seconds: day start to day start plus 24 h minus 2 s.
        // For example, mSecondsDate 1000000000000 gives start_time 1000000000 and end_time
        // 1000086398.
        nameValueUtils.put("end_time", String.valueOf((mSecondsDate - 2 * 1000l + 24 * 3600 * 1000l) / 1000l));
        nameValueUtils.put("bind_sn", mIStoreChannel.getDeviceSN());
        nameValueUtils.put("channel_id", mIStoreChannel.getChannelID());
        HuitingManager.getInstance().GetAudioVideoList(nameValueUtils,
                new BaseIF<AudioVideoEntiry>() {
                    @Override
                    public void onSuccess(AudioVideoEntiry object) {
                        // This is set on both success and failure, so custYmdhmdGoToSeekTime can
                        // go on either way.
                        mGetAudioData = true;
                        if (null != object.data && null != object.data.list && object.data.list.size() > 0) {
                            mAudioVideoItems = object.data.list;

                            StorePlayerTime.getInstance().addAudioTime(object.data.list);

                            refreshSeekbarUI();
                        }

                        custYmdhmdGoToSeekTime();
                    }

                    @Override
                    public void onFailed(VolleyEntity e) {
                        mGetAudioData = true;
                        StorePlayerTime.getInstance().clearAudioTime();

                        refreshSeekbarUI();

                        custYmdhmdGoToSeekTime();
                    }
                }
        );
    }

    private void refreshSeekbarUI() {
        mSeekViewTimeBar.invalidate();
        if (mLandscapeFragment.getSeekBarIsNotNull()) {
            mLandscapeFragment.getSeekBar().invalidate();
        }
    }

    /**
     * This seeks only when every required query is done: history, plus audio when the store has
     * permission. Whichever callback finishes last performs the seek, and the status is reset
     * first so it runs once.
     */
    private void custYmdhmdGoToSeekTime() {
        if (!mCustYmdhmd) return;

        if (mCurrentStoreHasHTPermisson) {
            if (mGetAudioData && getAllHistoryFinish()) {
                resetQueryHistoryStatus();

                hideViewStubLoading();

                seekBarResult(mSecondsTime);
            }
        } else {
            if (getAllHistoryFinish()) {
                resetQueryHistoryStatus();

                hideViewStubLoading();

                seekBarResult(mSecondsTime);
            }
        }
    }

    private void updateAudioProcess(int progress) {
        // progress is in seconds and is scaled to ms. mUpdateSeconds is then a millisecond offset
        // from mSecondsDate, despite its name. For example, progress 1000003600 with mSecondsDate
        // 1000000000000 gives 3600000, one hour into the day.
        long l = progress * 1000l;

        /**
         * 时间戳 - 0点 = 当前粗粒度秒数
         */
        long mUpdateSeconds = (l - mSecondsDate);

        updateAudioIndex++;

        Log.d(TAG, "updateAudioProcess:" + l + ", " + mUpdateSeconds);

        // Once playback reaches or passes 24 h from the day start, it has left the selected day,
        // so the player is stopped.
        if (mUpdateSeconds >= 24 * 3600 * 1000l) {
            if (null != mUluPlayerView && mUluPlayerView.isPlaying()) {
                mUluPlayerView.stop();
            }
        }

        if (!mIsSeekingTime) {
            // The seek bar is moved only on every third progress call, to limit redraws. The
            // counter keeps growing for the life of the screen.
            if (updateAudioIndex % 3 == 0) {
                if (DateUtils.equalSameDay(l, mSecondsDate)) {

                    if (mIsLandscape) {
                        if (mLandscapeFragment.getSeekBarIsNotNull()) {
                            mLandscapeFragment.getSeekBar().moveTimeToPoint(mUpdateSeconds);
                        }
                    } else {
                        mSeekViewTimeBar.moveTimeToPoint(mUpdateSeconds);
                    }
                }
            }

            // mSecondsTime keeps its last value unless the offset lies strictly between 0 and 24
            // h.
            if (24 * 3600 * 1000l > mUpdateSeconds && mUpdateSeconds > 0) {
                mSecondsTime = mUpdateSeconds;
            }

            // The AI list refresh runs only for mAIVideoType 0 and 1.
            if (mAIVideoType < 2) {
                checkUpdateAiScreenList(mUpdateSeconds);
            }
        }
    }

    /**
     * 每1分钟检查并更新 AI 搜索列表
     */
    private void checkUpdateAiScreenList(long mUpdateSeconds) {
        // A pending no-record state clears the list once and resets the flag. The time check is
        // skipped for that call.
        if (mNoRecord) {
            clearAiVideoSearchScreenListData();
            mNoRecord = false;
            return;
        }

        // The list is refreshed only after playback has advanced more than 60000 ms since the last
        // refresh. For example, last 120000 and now 180001 refreshes, but now 180000 does not.
        if (mUpdateSeconds - mUpdateAiListSecondsTime > 60 * 1000l) {
            // 更新列表
            updateAiVideoSearchScreenListData();

            mUpdateAiListSecondsTime = mUpdateSeconds;
        }
    }

    private void nextAiVideoSearchItem(long mUpdateSeconds) {
        if (isAiVideoSearchScreen() && isAutoPlay()) {
            if (mChangeTyping) return;

            List<VsAttrListEntity.VsAttrListItem> mSelectVsAttrListItemList = StorePlayerTime.getInstance().getSelectVsAttrListItemList();

            // Autoplay ends when the list is empty or the last item is already current. This guard
            // also keeps the jump below within range.
            if (mSelectVsAttrListItemList.isEmpty() || mCurrentAiVideoInex >= mSelectVsAttrListItemList.size() - 1) {
                // 不再自动播放
                noHistoryRemind();
                return;
            }

            // 从当前列表顺序查找可以播放的录像段
            for (int i = 0; i < mSelectVsAttrListItemList.size(); i++) {

                // Items up to and including the current index are skipped by jumping i past it.
                // The guard above ensures i stays below size().
                if (mCurrentAiVideoInex >= 0) {
                    if (i <= mCurrentAiVideoInex) {
                        i = mCurrentAiVideoInex + 1;
                    }
                }

                VsAttrListEntity.VsAttrListItem mVsAttrListItem = mSelectVsAttrListItemList.get(i);

                // Appending "000" turns the second string into milliseconds, so "100" becomes
                // 100000. The first segment that ends after the current position is chosen.
                if (Long.parseLong(mVsAttrListItem.end_time + "000") - mSecondsDate > mUpdateSeconds) {

                    mCurrentPlayerVsAttrListItem = mVsAttrListItem;
                    long l = Long.parseLong(mVsAttrListItem.start_time + "000") - mSecondsDate;

                    // This makes custYmdhmdGoToSeekTime act once the history and audio queries
                    // have finished.
                    mCustYmdhmd = true;

                    mCurrentAiVideoInex = i;
                    if (mAIVideoType == 2) {
                        mActionAIVideoSearchFragment.updateItemHeightLight();
                    }

                    // If the chosen segment began before the current position, playback resumes at
                    // the current position instead of rewinding to the segment start.
                    if (l < mUpdateSeconds) {
                        PrepareSeekBarResult(mUpdateSeconds);
                    } else {
                        PrepareSeekBarResult(l);
                    }

                    return;
                }
            }

            // 播放结束
            // 不再自动播放
            noHistoryRemind();
        }
    }

    private void addNextAudioUrl() {
        // Nothing is queued until a current audio entity exists.
        if (null != mCurrentAudioEntity) {
            if (null != mNextAudioEntity) {
                mCurrentAudioEntity = mNextAudioEntity;
            }

            // The search starts 3000 ms past the current clip's end.
            SeekAudioEntity mSeekAudioEntity = StorePlayerTime.getInstance().getNextAudioData(mCurrentAudioEntity.audio_EndTime + 3 * 1000, mChooseAudioDevice);

            if (null != mSeekAudioEntity) {
                AudioSourceFrom mAudioSourceFrom = new AudioSourceFrom();
                mAudioSourceFrom.mMediaType = 0;

                // If the next clip starts at or after the current end, it plays from its own
                // start. Otherwise the overlap is skipped by starting at the current end. For
                // example, with current end 5000, next start 4000, original start 3000 and end
                // 9000, mSeekMs is 2000 and mDurMs is 4000.
                if (mSeekAudioEntity.audio_StartTime >= mCurrentAudioEntity.audio_EndTime) {
                    mAudioSourceFrom.mPlayS = (int) ((mSeekAudioEntity.audio_StartTime + mSecondsDate) / 1000l);
                    mAudioSourceFrom.mSeekMs = (int) (mSeekAudioEntity.audio_StartTime - mSeekAudioEntity.originalStartTime);
                    mAudioSourceFrom.mDurMs = (int) (mSeekAudioEntity.audio_EndTime - mSeekAudioEntity.audio_StartTime);
                } else {
                    mAudioSourceFrom.mPlayS = (int) ((mCurrentAudioEntity.audio_EndTime + mSecondsDate) / 1000l);
                    mAudioSourceFrom.mSeekMs = (int) (mCurrentAudioEntity.audio_EndTime - mSeekAudioEntity.originalStartTime);
                    mAudioSourceFrom.mDurMs = (int) (mSeekAudioEntity.audio_EndTime - mCurrentAudioEntity.audio_EndTime);
                }
                mAudioSourceFrom.mUrl = mSeekAudioEntity.url;

                mUluPlayerView.seekToDate_Audio(0, 0, mAudioSourceFrom);
            }

            // This may store null. The next call promotes it to current only when it is non-null.
            mNextAudioEntity = mSeekAudioEntity;
        }
    }

    private void initTitleLayout() {
        mPlayerTopZone = (RelativeLayout) findViewById(R.id.player_v3_top_zone);

        // A ViewStub can be inflated only once and is then removed from the view tree, so this
        // method can run only once per layout.
        ViewStub viewStub = (ViewStub) findViewById(R.id.c4player_viewstub_player_titlebar);
        mTitleViewBar = viewStub.inflate();
        mTitleImgCenter = (ImageView) mTitleViewBar.findViewById(R.id.img_viewstub_titlebar_title);
        mTitleTxtCenter = (TextView) mTitleViewBar.findViewById(R.id.tv_viewstub_titlebar_title);
        mTitleTxtCenter.setText("");
        mTitleTxtLeft = (TextView) mTitleViewBar.findViewById(R.id.tv_viewstub_titlebar_left);
        mTitleTxtRight = (TextView) mTitleViewBar.findViewById(R.id.tv_viewstub_titlebar_right);
        mTitleTxtBaoBei = (TextView) mTitleViewBar.findViewById(R.id.tv_baobei);
        mTitleTxtRight.setText("");

        mTitleTxtLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivityFinish();
            }
        });

        mTitleTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallPhonePopupWindow(getWindow().getDecorView(), mPhoneList);
            }
        });
        updateCallButtonBackground(false);
        // In the Anyan configuration the call button is hidden entirely.
        if (OtherConfigUtils.getInstance().isAnyan(mContext)) {
           mTitleTxtRight.setVisibility(View.GONE);
        }

        initVideoShare();

        //---------------------------------------------------- 全屏标题栏
        if (null == mTitleFullViewBar) {
            mTitleFullViewBar = (LinearLayout) findViewById(R.id.c4player_full_play_layout_title);
            mTitleFullTxtCenter = (TextView) findViewById(R.id.playcontroltitle_name);
            mTitleFullTxtLeft = (ImageView) findViewById(R.id.playcontroltitle_back);
            mTitleFullTxtLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeLandscape();
                }
            });
            mPlayerTopZone.setVisibility(View.VISIBLE);
            mTitleViewPager = (MyCustViewPager) findViewById(R.id.title_vp);
            mTitleViewPager.setScanScroll(false);
        }
    }

    /**
     * Shows the filing icon only when at least one matching record exists. A successful reply with
     * no items leaves the icon's visibility unchanged; a failed request hides it.
     */
    private void setBaoBeiIconVisible(){
        String timeFrom = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createDateToYMD(364);
        String timeTo = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createDateToYMD();
        NameValueUtils requestParams = new NameValueUtils();
        requestParams.put("page", "1");
        requestParams.put("count", "20");
        requestParams.put("start_date", timeFrom);
        requestParams.put("end_date", timeTo);
        requestParams.put("store_ids", storeID);
        // Asks for the first page of 20 records with status 2 for this store, from the date given
        // by createDateToYMD(364) up to the one from createDateToYMD().
        requestParams.put("status", "2");
        BusinessAssistantManager.getInstance().requestRecordationPage(requestParams, new BaseIF<RecordationPageEntity>() {
            @Override
            public void onSuccess(RecordationPageEntity response) {
                if (null != response && null != response.data && null != response.data.items
                        && response.data.items.size() > 0){
                    mTitleTxtBaoBei.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(VolleyEntity errorEntity) {
                hideViewStubLoading();
                mTitleTxtBaoBei.setVisibility(View.GONE);
            }
        });

        // The click handler is attached whatever the request returns, so it is already in place
        // when the icon becomes visible.
        mTitleTxtBaoBei.setOnClickListener(v -> ActivityRoute.jumpToStoreBaoBeiDetailActivity(StorePlayerActivity.this, storeID));
    }

    /**
     * Always returns a new list, never null; a null or empty array gives an empty list.
     */
    private List<String> getPhoneList(String[] listData) {
        List<String> phoneList = new ArrayList<>();
        if (null != listData && listData.length > 0) {
            Collections.addAll(phoneList, listData);
        }
        return phoneList;
    }

    private void initTradeSearchLayout() {
        mTradeRlSearch = (RelativeLayout) findViewById(R.id.c4player_store_player_rl_seach_trade);
        mTradeCledtSearch = (ClearEditText) findViewById(R.id.c4player_store_player_seach_trade);
        mTradeCledtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null KeyEvent, so the Enter key is checked only
                // when an event is present. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    L.d(TAG, "准备查询订单：" + v.getText().toString());
                    // The query is sent before the keyboard is hidden and the search bar is
                    // collapsed.
                    requestPosQueryTradeByNum(v.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    mTradeRlSearch.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        mTradeTxtSeachCancel = (TextView) findViewById(R.id.c4player_store_player_txt_seach_trade_cancel);
        mTradeTxtSeachCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTradeRlSearch.setVisibility(View.GONE);
                // Cancel clears the text as well, so a reopened search bar starts empty.
                mTradeCledtSearch.setText("");
            }
        });
        mTradeRlSearch.setVisibility(View.GONE);
    }

    private void bindPlayView() {
        mSurfaceLayout = (RelativeLayout) findViewById(R.id.c4player_surfaceLayout);
        // The player view and its gesture listener are bound only once; later calls just refresh
        // mSurfaceLayout.
        if (null == mUluPlayerView) {
            mUluPlayerView = (UluPlayerView) findViewById(R.id.c4player_surfaceView);
            mUluPlayerView.updateResolution(mContext, mSurfaceV, mSurfaceH, false);

            mUluPlayerView.setOnTouchDownListener(new ScaleSurfaceView.OnGestureListener() {
                @Override
                public void onSingleTapConfirmed() {
                    // While PTZ control is in progress, a single tap leaves the control views
                    // visible.
                    if (mIsPTZControlIng) {
                        L.d("devlog", "取消播放页面单击事件，PTZ界面存在不隐藏");
                    } else {
                        hideControlView();
                    }
                }

                @Override
                public void onFling(ScaleSurfaceView.FlingDirection direction, int displayWidth, boolean isPlaying) {
                    // In PTZ or landscape mode a fling drives the camera if either zoom or PTZ
                    // permission is held. Direction codes 0 to 3 are left, right, up and down, the
                    // same codes getCorrectStep uses.
                    if (mIsPTZMode || mIsLandscape) {
                        if (mZoomPermission || mPTZPermission) {
                            //固定扫描模式后就不能通过手势拖动云台，需点击按钮驱动
                            if (mLandscapeFragment.getControlScaleIsNotNull() && mLandscapeFragment.getControlScale().isChecked()
                                    && isPlaying) {
                                return;
                            }
                            switch (direction) {
                                case Left: {
                                    int step = getCorrectStep(0, displayWidth);
                                    queryHttpPTZPermission(0, step, true);
                                }
                                break;
                                case Right: {
                                    int step = getCorrectStep(1, displayWidth);
                                    queryHttpPTZPermission(1, step, true);
                                }
                                break;
                                case Up: {
                                    int step = getCorrectStep(2, displayWidth);
                                    queryHttpPTZPermission(2, step, true);
                                }
                                break;
                                case Bottom: {
                                    int step = getCorrectStep(3, displayWidth);
                                    queryHttpPTZPermission(3, step, true);
                                }
                                break;
                                default:
                                    break;
                            }
                        }
                    } else if (!isPlaying){
                        if (mIsSupportExchangeCamera) {
                            switch (direction) {
                                case Left:
                                    nextStoreChannel();
                                    break;
                                case Right:
                                    previousStoreChannel();
                                    break;
                            }
                        }
                    }
                }

                //监听缩放事件
                @Override
                public void onScale(float x, float y, float scale, int type) {
                    L.d(TAG, "x = " + x +", y = " + y + ", scale = " + scale + ", type = " + type + ", mZoomPermission = " + mZoomPermission);
                    // Pinch gestures act only in landscape.
                    if (!mIsLandscape) {
                        return;
                    }

                    if (mLandscapeFragment.getControlScaleIsNotNull() && mLandscapeFragment.getControlScale().isChecked()) {

                        // In fixed-scale mode only scale values of 1 or more with type Unknown are
                        // applied, as a digital window scale. The centre is rounded half-up to
                        // whole pixels, for example 12.5 becomes 13 and 12.4 becomes 12.
                        if (scale >= 1) {
                            if (type == ScaleSurfaceView.Unknown) {
                                mUluPlayerView.setWindowScale(mContext, new BigDecimal(x).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),
                                        new BigDecimal(y).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), scale);

                            }
                        }
                    } else {
                        // Otherwise a pinch sends camera zoom code 4 to zoom in or 5 to zoom out,
                        // and only with zoom permission.
                        if (mZoomPermission) {
                            if (type == ScaleSurfaceView.ZoomIn) {
                                //放大
                                queryHttpPTZPermission(4, true);
                            } else if (type == ScaleSurfaceView.ZoomOut) {
                                //缩小
                                queryHttpPTZPermission(5, true);
                            }
                        }

                    }
                }
            });
        }
    }

    /***
     * 根据呼叫方向，获取修正后的控制步长
     *
     * @param fun 呼叫方向
     * @param displaywidth 实际偏移值
     */
    private int getCorrectStep(int fun, int displaywidth) {
        // Codes outside 0 to 3 return step 0.
        int step = 0;
        // Horizontal flings are measured against a third of the screen width, vertical ones
        // against a third of the screen height.
        int dW = ScreenUtils.getScreenWidth(this) / 3;
        int dH = ScreenUtils.getScreenHeight(this) / 3;
        switch (fun) {
            case 0://向左
            case 1://向右
                step = getCorrectInnerStep(dW, displaywidth);
                break;
            case 2://向上
            case 3://向下
                step = getCorrectInnerStep(dH, displaywidth);
                break;
            default:
                break;
        }
        return step;
    }

    /***
     * 按照三分单区域值逐次减半比较偏移值，依次得到步长5、4、3，都未超过时取0
     *
     * @param divWindow 三分单区域值
     * @param displaywidth 实际偏移值
     */
    private int getCorrectInnerStep(int divWindow, int displaywidth) {
        int correctStep = 0;//最小取0，重置取值
        // Worked example with divWindow 360: an offset of 400 gives 5, 200 gives 4 because it
        // beats 180, 100 gives 3 because it beats 90, and 50 gives 0. A zero or negative offset
        // always gives 0.
        for (int k = 5; k > 2; k--) {
            if (displaywidth > divWindow) {
                correctStep = k;
                break;
            } else {
                divWindow /= 2;
            }
        }

        return correctStep;
    }

    private void initPlayZoneView()
    {
        mPlayZoneImgvDefaultPic = (ImageView) findViewById(R.id.c4player_imv_defaultpic);
        mPlayZoneTxtPlayTime = (TextView) findViewById(R.id.c4player_txt_play_time);
        mPlayZoneTxtPlayTime.setVisibility(View.GONE);
        mPlayZoneViewLoading = (VideoPlayLoadView) findViewById(R.id.c4player_psb_loading);
        mPlayZoneViewLoading.showAnimationLoading(true);
        mPlayZoneLayoutSnap = (LinearLayout) findViewById(R.id.c4player_vp_video_shotPicLine);
        mPlayZoneImgvSnap = (ImageView) findViewById(R.id.c4player_vp_video_shotPic);
        mPlayZoneImgvSnapInfo = (TextView) findViewById(R.id.c4player_vp_video_shotPic_info);
        mPlayZoneTxtRecodeTime = (TextView) findViewById(R.id.c4player_play_recodeTime);
        mPlayZonePTZShow = (ImageView) findViewById(R.id.ptz_show_iv);
        mPlayZonePTZShow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // PTZ mode can be toggled only during live playback.
                if (mIsPlaying && mIsRealPlay) {
                    mIsPTZMode = !mIsPTZMode;
                    updatePTZDirectionVisibility(mIsPTZMode ? View.VISIBLE : View.INVISIBLE);
                } else {
                    showToast(R.string.info_store_player_discontrol);
                }
            }
        });
        mPlayZoneTxtPlayTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showChooseDateTime();
            }
        });
    }

    private void showChooseDateTime() {
        // Any pending message delay_seekbar_time is dropped before the time label is hidden and the
        // dialog is shown.
        if (mDelayHandler.hasMessages(delay_seekbar_time)) {
            mDelayHandler.removeMessages(delay_seekbar_time);
        }
        mPlayZoneTxtPlayTime.setVisibility(View.GONE);

        // The dialog is created once and reused on later opens.
        if (null == wheel_ymdhms_dialog) {
            wheel_ymdhms_dialog = new Wheel_YMDHMS_Dialog(this);
        }
        Calendar currentDate = Calendar.getInstance();
        // The dialog opens at the current position, which is the day value plus the time-of-day
        // offset.
        currentDate.setTimeInMillis(mSecondsDate + mSecondsTime);
        wheel_ymdhms_dialog.showDialog(currentDate);
        wheel_ymdhms_dialog.setmCallback(new Wheel_YMDHMS_Dialog.onDialogWheelCallback() {
            @Override
            public void onDialogWheelResult(Calendar time) {
                showViewStubLoading();
                mCustYmdhmd = true;
                L.d(TAG, "选择时间：" + DateUtils.UTC2TimeString(time));
                // A time later than now stops here, after the loading view and mCustYmdhmd have
                // already been set above.
                if (time.getTimeInMillis() > System.currentTimeMillis()) {
                    L.d(TAG, "时间超出今日，取消操作");
                    return;
                }
                removeDelayMsg(delay_CheckIsHasRecord);
                willStartNewPlayer();
                long nPrevSecondsDate = mSecondsDate;
                // mSecondsTime is the remainder after the day value, so the two always add back up
                // to the chosen instant. mCurrentPlayerTimes follows the new offset.
                mSecondsDate = DateUtils.getDay(time.getTimeInMillis());
                mSecondsTime = time.getTimeInMillis() - mSecondsDate;
                mCurrentPlayerTimes = mSecondsTime;
                refreshDateTimeLayout();
                // Both the portrait and the landscape seek bars get the new date, so they stay in
                // step.
                mSeekViewTimeBar.setSelectedDate(mSecondsDate);
                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                    mLandscapeFragment.getSeekBar().setSelectedDate(mSecondsDate);
                }

                // The audio callback flag is reset only when the store has an audio device.
                if (mHaveAudioDevice) {
                    mGetAudioData = false;
                }

                // mIsGetHistory is cleared before requesting, so the history for the new date is
                // fetched again.
                mIsGetHistory = false;
                requestHistoryFlat(true);
                queryAllHistory();
            }
        });
    }

    /***
     * 根据云台权限刷新可见状态
     */
    private void updatePlayZonePTZShow() {
        // The PTZ button is shown only with PTZ permission, play type 3, and while the landscape
        // frame is not visible. In every other case it is hidden.
        if (mPTZPermission
                && mPlayType == 3
                && findViewById(R.id.c4player_frame_landscape_rly).getVisibility() != View.VISIBLE) {
            if (null != mPlayZonePTZShow) {
                mPlayZonePTZShow.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != mPlayZonePTZShow) {
                mPlayZonePTZShow.setVisibility(View.GONE);
            }
        }
    }

    //初始化点击漂浮播放命令
    private void initFloatPlayView() {
        mPlayZoneFloatPlay = (ImageView) findViewById(R.id.storeplayer_float_play);
        mPlayZoneFloatPlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Play type 6 opens PlayerFourActivity with the store and the merged playback
                // time. Other types open the floating player only when the appraisals fragment is
                // present.
                if (mPlayType == 6) {
                    Intent intent = new Intent(mContext, PlayerFourActivity.class);
                    intent.putExtra("store_id", storeID);
                    intent.putExtra("store_name", mIStoreChannel.getStoreName());
                    intent.putExtra("play_type", mPlayType);
                    intent.putExtra("play_backtime", DateUtils.mergeDateTime(mSecondsDate, mSecondsTime));
                    startActivity(intent);
                } else {
                    if (isAppraisalsFragmentAndNotNull()) {
                        updateFloatPlayer();
                    }
                }
            }
        });
    }

    //PosView
    private void initTradeView() {
        mTradeImgvNewTag = (ImageView) findViewById(R.id.c4player_img_pos_new_trade);
        //跳转横屏
        mTradeImgvNewTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.d(TAG, "新小票提醒图标被点击啦！要到横屏展示小票");
                // If the view is in portrait it switches to landscape first, and then the new
                // ticket is shown as an overlay on the right.
                if (!mIsLandscape) {
                    changeLandscape();
                }
                mIsPosOverlay = true;
                showNewTrade(false, mIsPosOverlay);
            }
        });

        mTradeImgvNewTag.setVisibility(View.GONE);
        mTradeViewPager = (CustomViewPager) findViewById(R.id.c4player_layout_cash);
        mTradeViewPager.setVisibility(View.GONE);
    }

    //Scan View
    private void initScanView() {
        mScanViewPager = (CustomScanViewPager) findViewById(R.id.c4player_layout_scan);
        mScanViewPager.setVisibility(View.GONE);
    }

    // 时间类型
    private enum TimeType {
        isNVR,          // NVR
        isSD,           // SD卡录制
        isCloud,        // 云录制
    }

    /**
     * Finds the control views and wires their listeners.
     */
    private void initPlayerControlLayout() {
        mControlLayout = (RelativeLayout) findViewById(R.id.c4player_controlLayout);

        mControlTbtnPlay = (ToggleButton) findViewById(R.id.c4player_tbtn_control_play);
        mControlTbtnPlay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                clickPlay();
            }
        });

        mControlTxtSpeeds = (TextView) findViewById(R.id.c4player_txt_control_speed);

        mControlTBtnRotation = (ToggleButton) findViewById(R.id.c4player_tbtn_control_rotation);
        mControlTBtnRotation.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                rotation();
            }
        });

        mControlBtnSpeedParent = (RelativeLayout) findViewById(R.id.c4player_btn_control_speed_rl);

        mControlBtnSpeed = (Button) findViewById(R.id.c4player_btn_control_speed);
        mControlBtnSpeed.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onClickSpeedFunc();
            }
        });

        mControlBtnRate = (Button) findViewById(R.id.c4player_btn_control_rate);
        mControlBtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result aborts the click without opening the popup.
                if (queryPhoneCameraPermission()) {
                    return;
                }
                mControlPopupRates.showPopupWindow(mCurrentRate);
                // The count-time thread is reset when the popup opens and again when it is
                // dismissed.
                mCountTimeThread.reset();
            }
        });

        // The player view is passed to the popup as it is when this method runs, so mUluPlayerView
        // must already be set.
        mControlPopupRates = new PlayerRateSelectorPopupWindow(StorePlayerActivity.this, mUluPlayerView, mControlBtnRate);
        mControlPopupRates.setOnPopupClickListener(new OnPopupClickListener() {
            @Override
            public void onPopupChannelClick(IStoreChannel storeChannel, int position) {

            }

            @Override
            public void onPopupRateClick(String rate, int position) {
                clickRate(rate);
            }

            @Override
            public void onDismiss() {
                mCountTimeThread.reset();
            }
        });

        mControlBtnOriginalRatio = (Button) findViewById(R.id.c4player_btn_control_original_ratio);
        mControlBtnOriginalRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryPhoneCameraPermission()) {
                    return;
                }
                mControlPopupOriginalRatio.showPopupWindow(mControlBtnOriginalRatio.getText().toString());
                mCountTimeOriginalRatioThread.reset();
            }
        });

        mControlPopupOriginalRatio = new PlayerRateSelectorPopupWindow(StorePlayerActivity.this, mUluPlayerView, mControlBtnOriginalRatio);
        mControlPopupOriginalRatio.setOnPopupClickListener(new OnPopupClickListener() {

            @Override
            public void onPopupChannelClick(IStoreChannel storeChannel, int position) {

            }

            @Override
            public void onPopupRateClick(String rate, int position) {
                clickOriginalRatio(rate);
            }

            @Override
            public void onDismiss() {
                mCountTimeOriginalRatioThread.reset();
            }
        });
        // The popup offers exactly two entries, full screen and original ratio; clickOriginalRatio
        // relies on these labels.
        mControlPopupOriginalRatio.updateRateDatas(new String[]{getString(R.string.c4player_btn_control_full_screen), getString(R.string.c4player_btn_control_original_ratio)}, true);

        mControlTbtnAudio = (ToggleButton) findViewById(R.id.c4player_tbtn_control_audio);
        mControlTbtnAudio.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                clickAudio();
            }
        });
        mControlTbtnZoom = (ToggleButton) findViewById(R.id.c4player_tbtn_control_zoom);
        mControlTbtnZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pending message delay_setRequestedOrientation is removed so that it cannot fire
                // after the orientation change.
                if (mDelayHandler.hasMessages(delay_setRequestedOrientation))
                    mDelayHandler.removeMessages(delay_setRequestedOrientation);
                changeLandscape();
            }
        });

    }

    /**
     * The choice is matched by its displayed label, so it must equal one of the two strings loaded
     * into the popup. It is stored as "1" for original ratio and "0" for full screen, per store,
     * device, channel and current rate.
     */
    private void clickOriginalRatio(String pos) {
        mControlBtnOriginalRatio.setText(pos);

        if (pos.equals(getString(R.string.c4player_btn_control_original_ratio))) {
            OriginalRatioManager.getInstance().updateOriginalRadioValue(mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID(), mCurrentRate, "1");
            // In landscape the value is only stored; the view's ratio is changed only in portrait.
            if (!mIsLandscape) {
                mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.Adaption);
            }
        } else {
            OriginalRatioManager.getInstance().updateOriginalRadioValue(mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID(), mCurrentRate, "0");
            if (!mIsLandscape) {
                mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.FullScreen);
            }
        }
    }

    /**
     * Acts only on a real change of state. Turning it on also caps the speed and shows a reminder.
     * Turning it off uses the toggle, which is called only while the status is on, so it always
     * ends off.
     */
    public void clickWholeFrame(boolean wholeFrame){
        if(wholeFrame) {
            if (mUluPlayerView != null && !mUluPlayerView.getWholeFrameStatus()){
                mUluPlayerView.setWholeFrameStatus(true);
                changeCorrectSpeed();

                Toast.makeText(StorePlayerActivity.this,R.string.c4player_wholeframe_speed_remind,Toast.LENGTH_SHORT).show();
            }
        }else{
            if (mUluPlayerView != null && mUluPlayerView.getWholeFrameStatus()){
                mUluPlayerView.changeWholeFrameStatus();
            }
        }
    }

    private void changeCorrectSpeed() {
        if ((mWholeFramePermission || mSDWholeFramePermission)) {
            // Whole-frame playback is kept at two-times speed or below: index 3 or 4 is lowered to
            // 2 and applied at once, matching the skip in onClickSpeedFunc.
            if (speedIndex == 4 || speedIndex == 3) {
                speedIndex = 2;
            }
            updateSpeed(speedIndex);
        }
    }

    public void onClickSpeedFunc() {
        // Fails fast when neither NVR nor SD speed is allowed, before any source check.
        if (!mSpeedPermission && !mSDSpeedPermission) {
            showToast(R.string.c4player_speed_not_support);
            return;
        }
        // For the full range, the source is decided by seekTimeCheck, NVR tested before SD; a
        // position in neither is refused. CLOUD and YDZC_NVR are always refused.
        if (SeekFlag.ALL == mCurSeekFlat) {
            if (seekTimeCheck(TimeType.isNVR)) {
                if (!mSpeedPermission) {
                    showToast(R.string.c4player_speed_not_support);
                    return;
                }
            } else if (seekTimeCheck(TimeType.isSD)) {
                if (!mSDSpeedPermission) {
                    showToast(R.string.c4player_speed_not_support);
                    return;
                }
            } else {
                showToast(R.string.c4player_speed_not_support);
                return;
            }
        } else if (SeekFlag.SD == mCurSeekFlat) {
            if (!mSDSpeedPermission) {
                showToast(R.string.c4player_speed_not_support);
                return;
            }
        } else if (SeekFlag.NVR == mCurSeekFlat) {
            if (!mSpeedPermission) {
                showToast(R.string.c4player_speed_not_support);
                return;
            }
        } else {
            showToast(R.string.c4player_speed_not_support);
            return;
        }

        // Live play never changes speed; it only shows a reminder, and speedIndex stays as it is.
        if (mIsRealPlay) {
            showToast(R.string.c4player_speed_remind);
        } else {
            if (mIsYDZC_Seek) {
                showToast(R.string.c4player_speed_ydzc_not_support);
                return;
            }
            // While whole-frame is on, index 2 jumps to 4 so the increment below lands on 5,
            // skipping the three- and four-times speeds; for example 2 becomes 5, not 3.
            if ((mWholeFramePermission|| mSDWholeFramePermission) && mUluPlayerView != null && mUluPlayerView.getWholeFrameStatus()) {
                if (speedIndex == 2) {
                    speedIndex = 4;
                }
            }

            // Wraps the cycle: 5 becomes -1, and the pre-increment then yields 0, so repeated taps
            // give 0,1,2,3,4,5,0. After a reset to -1 the first tap also gives 0.
            if (speedIndex == 5) {
                speedIndex = -1;
            }
            updateSpeed(++speedIndex);
        }
    }

    /**
     * Maps speedIndex -1..5 to a label and a player speed. -1 and 0 both play at normal speed and
     * differ only in label. Any other value changes nothing but the colour.
     */
    private void updateSpeed(int speedIndex) {
        switch (speedIndex) {
            case -1:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.Normal);
                break;
            }
            case 0:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed_0);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.Normal);
                break;
            }
            case 1:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed_1);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.Acceleration);
                break;
            }
            case 2:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed_2);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.TwoAcceleration);
                break;
            }
            case 3:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed_3);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.ThreeAcceleration);
                break;
            }
            case 4:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed_4);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.FourAcceleration);
                break;
            }
            case 5:{
                updateSpeedBtnText(R.string.c4player_btn_control_speed_5);
                mUluPlayerView.setPlayerControlNew(PlayControl.Speed.TwoDeceleration);
                break;
            }
        }
        updateSpeedBtnColor();

    }

    /**
     * -1 is the default state with the plain label; the next speed tap moves to index 0.
     */
    private void resetSpeedBtnTxt() {
        speedIndex = -1;
        updateSpeedBtnText(R.string.c4player_btn_control_speed);

        updateSpeedBtnColor();
    }

    /**
     * Follows the same source order as onClickSpeedFunc. A full-range position outside NVR and SD,
     * or any other flag, hides the button.
     */
    public boolean checkShowWholeFrameBtn() {
        if (SeekFlag.ALL == mCurSeekFlat) {
            if (seekTimeCheck(TimeType.isNVR)) {
                return mWholeFramePermission;
            } else if (seekTimeCheck(TimeType.isSD)) {
                return mSDWholeFramePermission;
            }
        } else if (SeekFlag.SD == mCurSeekFlat) {
            return mSDWholeFramePermission;
        } else if (SeekFlag.NVR == mCurSeekFlat) {
            return mWholeFramePermission;
        }
        return false;
    }

    /**
     * The landscape speed label is touched only when the fragment reports its seek bar as present.
     */
    private void resetSpeedBtnColor(boolean isWhite30transparent) {
        if (isWhite30transparent) {
            mControlBtnSpeed.setTextColor(getResources().getColor(R.color.white_30transparent));
            if (mLandscapeFragment.getSeekBarIsNotNull()) {
                mLandscapeFragment.getSpeed().setTextColor(getResources().getColor(R.color.white_30transparent));
            }
        } else {
            mControlBtnSpeed.setTextColor(Color.WHITE);
            if (mLandscapeFragment.getSeekBarIsNotNull()) {
                mLandscapeFragment.getSpeed().setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * The argument to resetSpeedBtnColor means dimmed. Live play is always dimmed, and recorded
     * play is dimmed when the active source lacks speed permission.
     */
    private void updateSpeedBtnColor() {
        if (mIsRealPlay) {
            resetSpeedBtnColor(true);
        } else {
            if (SeekFlag.ALL == mCurSeekFlat) {
                if (seekTimeCheck(TimeType.isNVR)) {
                    resetSpeedBtnColor(!mSpeedPermission);
                } else if (seekTimeCheck(TimeType.isSD)) {
                    resetSpeedBtnColor(!mSDSpeedPermission);
                } else {
                    resetSpeedBtnColor(true);
                }
            } else if (SeekFlag.SD == mCurSeekFlat) {
                resetSpeedBtnColor(!mSDSpeedPermission);
            } else if (SeekFlag.NVR == mCurSeekFlat) {
                resetSpeedBtnColor(!mSpeedPermission);
            } else {
                resetSpeedBtnColor(false);
            }
        }
    }

    /**
     * Keeps the portrait button and both landscape speed labels showing the same text. Either
     * landscape view may be absent and is then skipped.
     */
    private void updateSpeedBtnText(int resId) {
        mControlBtnSpeed.setText(resId);
        if(mLandscapeFragment.getSpeedIsNotNull()) {
            mLandscapeFragment.getSpeed().setText(resId);
        }
        if(mLandscapeFragment.getBottomSpeedIsNotNull()) {
            mLandscapeFragment.getBottomSpeed().setText(resId);
        }
    }

    private void initTimeSelectorLayout() {
        mSeekBtnReal = (Button) findViewById(R.id.c4player_play_realTime);
        mSeekBtnReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping live while live already plays only shows a toast.
                if (mIsPlaying && mIsRealPlay) {
                    showToast(R.string.store_player_realing);
                } else {
                    requestPlay();
                    resetSpeedBtnTxt();
                    // Play type 6 also reloads the commodity list for mSecondsTime.
                    if(mPlayType == 6 && shopDetailFragment != null){
                        shopDetailFragment.requestCommodityList(false, mSecondsTime);
                    }
                }
            }
        });
        mSeekBtnDateSquare = (ImageView) findViewById(R.id.c4player_play_Data_calendar);
        mSeekBtnDateSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateSquareDialog = new PlayerTimesSquareDialog(mContext, (Date date) -> {
                    mDateSquareDialog.dismiss();
                    L.d(TAG, "选择时间：" + DateUtils.UTC2TimeString(date.getTime()));
                    // A date later than now is dropped without changing any state.
                    if (date.getTime() > System.currentTimeMillis()) {
                        L.d(TAG, "时间超出今日，取消操作");
                        return;
                    }
                    // Keeps the current day so it can be restored if history is already being
                    // fetched.
                    long curSeconds = mSecondsDate;
                    mSecondsDate = DateUtils.getDay(date.getTime());
                    refreshDateTimeLayout();
                    willStartNewPlayer();
                    // Read after willStartNewPlayer and before the bar's date changes, so it holds
                    // the time on the old day.
                    mCurrentPlayerTimes = mSeekViewTimeBar.getCurrentPlayerTime();
                    mSeekViewTimeBar.setSelectedDate(mSecondsDate);
                    if (mLandscapeFragment.getSeekBarIsNotNull()) {
                        mLandscapeFragment.getSeekBar().setSelectedDate(mSecondsDate);
                    }
                    if (mAIVideoType == 2) {
                        mActionAIVideoSearchFragment.clearShowListData();
                        selectedAIVideoDate = AnaDateUtils.createDateToYMD(mSecondsDate);
                    }
                    removeDelayMsg(delay_CheckIsHasRecord);
                    // While history is loading, the new day is parked in mShouldShowDate and
                    // mSecondsDate goes back to the previous day. The layout and time bars above
                    // were already given the new day.
                    if (mIsGetHistory) {
                        mShouldShowDate = mSecondsDate;
                        mSecondsDate = curSeconds;
                        showViewStubLoading();
                    } else {
                        prepareGetAllHistory();
                    }
                });
                // Without a token, the calendar opens with no date indicator.
                if(mIStoreToken == null){
                    showTimesSquareDialog(null);
                }else{
                    // Cleared so the indicator lookup below starts with no earlier record.
                    mRecordEntity = null;

                    // ALL prefers the back device. It uses the live device only when the channel's
                    // device type is neither "1" nor "2". Otherwise, and for CLOUD or YDZC_NVR,
                    // the plain calendar opens.
                    if(mCurSeekFlat == SeekFlag.ALL){

                        if(mIStoreToken.getBack() != null && mIStoreToken.getBack().getDeviceID() != null && mIStoreToken.getBack().getDeviceID().length() > 0){
                            getDateIndicator(true, true);
                        }else if(mIStoreToken.getLive() != null && mIStoreToken.getLive().getDeviceID() != null && mIStoreToken.getLive().getDeviceID().length() > 0 && !mIStoreChannel.getDeviceType().equals(String.valueOf("2")) && !mIStoreChannel.getDeviceType().equals(String.valueOf("1"))) {
                            getDateIndicator(false);
                        }else{
                            showTimesSquareDialog(null);
                        }

                    }else if( mCurSeekFlat == SeekFlag.NVR){

                        // NVR only uses the back device's dates.
                        if(mIStoreToken.getBack() != null && mIStoreToken.getBack().getDeviceID() != null && mIStoreToken.getBack().getDeviceID().length() > 0){
                            getDateIndicator(true);
                        }else{
                            showTimesSquareDialog(null);
                        }

                    }else if(mCurSeekFlat == SeekFlag.SD){

                        // SD only uses the live device, under the same device-type exclusion as
                        // ALL.
                        if(mIStoreToken.getLive() != null && mIStoreToken.getLive().getDeviceID() != null && mIStoreToken.getLive().getDeviceID().length() > 0 && !mIStoreChannel.getDeviceType().equals(String.valueOf("2")) && !mIStoreChannel.getDeviceType().equals(String.valueOf("1"))) {
                            getDateIndicator(false);
                        }else{
                            showTimesSquareDialog(null);
                        }

                    }else{
                            showTimesSquareDialog(null);
                    }
                }
            }
        });

        mSeekBtnAllHistory = (Button) findViewById(R.id.c4player_store_player_all);
        mSeekBtnAllHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // bnt1 to bnt4 map to all, cloud, NVR and SD in the same order as the ids passed
                // in.
                PlayerHistorySelectorPopupWindow.getInstance().showMeum(mContext,
                        findViewById(R.id.c4player_play_layout_data),
                        R.layout.activity_store_player_historyselect,
                        R.id.store_player_history_all,
                        R.id.store_player_history_cloud,
                        R.id.store_player_history_nvr,
                        R.id.store_player_history_sd,
                        mSeekBtnAllHistory.getText().toString(), new FPoupCallBack() {
                            @Override
                            public void bnt1() {
                                mSeekBtnAllHistory.setText(getString(R.string.store_player_all));

                                mCurSeekFlat = SeekFlag.ALL;
                                // Each bar is cleared before adding, so lists from the previous
                                // source don't stay drawn.
                                mSeekViewTimeBar.clearPlayTime();
                                StorePlayerTime.getInstance().clearPlayTime();

                                // ALL merges cloud, NVR and SD only. YDZC_NVRArray goes in through
                                // updateAudioHistoryData instead.
                                StorePlayerTime.getInstance().addPlayTime(cloudArray);
                                StorePlayerTime.getInstance().addPlayTime(NVRArray);
                                StorePlayerTime.getInstance().addPlayTime(SDArray);

                                mSeekViewTimeBar.addPlayTime(cloudArray);
                                mSeekViewTimeBar.addPlayTime(NVRArray);
                                mSeekViewTimeBar.addPlayTime(SDArray);

                                // Runs after StorePlayerTime has the new lists, so completion
                                // status is computed on them.
                                updateAudioHistoryData();
                                mSeekViewTimeBar.invalidate();
                                // The landscape bar may not exist yet, so it is only updated when
                                // present.
                                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                                    mLandscapeFragment.getSeekBar().clearPlayTime();
                                    mLandscapeFragment.getSeekBar().addPlayTime(cloudArray);
                                    mLandscapeFragment.getSeekBar().addPlayTime(NVRArray);
                                    mLandscapeFragment.getSeekBar().addPlayTime(SDArray);
                                    mLandscapeFragment.getSeekBar().invalidate();
                                }
                                updateWholeFrameStatus();
                                // Replays the current time so playback switches to the newly
                                // chosen source.
                                changeStoragePlayer();
                            }

                            @Override
                            public void bnt2() {

                                mSeekBtnAllHistory.setText(getString(R.string.store_player_cloud));

                                mCurSeekFlat = SeekFlag.CLOUD;
                                mSeekViewTimeBar.clearPlayTime();
                                mSeekViewTimeBar.addPlayTime(cloudArray);
                                StorePlayerTime.getInstance().clearPlayTime();
                                StorePlayerTime.getInstance().addPlayTime(cloudArray);
                                updateAudioHistoryData();
                                mSeekViewTimeBar.invalidate();
                                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                                    mLandscapeFragment.getSeekBar().clearPlayTime();
                                    mLandscapeFragment.getSeekBar().addPlayTime(cloudArray);
                                    mLandscapeFragment.getSeekBar().invalidate();
                                }
                                updateWholeFrameStatus();
                                changeStoragePlayer();
                            }

                            @Override
                            public void bnt3() {

                                mSeekBtnAllHistory.setText(getString(R.string.store_player_nvr));

                                mCurSeekFlat = SeekFlag.NVR;
                                mSeekViewTimeBar.clearPlayTime();
                                mSeekViewTimeBar.addPlayTime(NVRArray);
                                StorePlayerTime.getInstance().clearPlayTime();
                                StorePlayerTime.getInstance().addPlayTime(NVRArray);
                                updateAudioHistoryData();
                                mSeekViewTimeBar.invalidate();
                                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                                    mLandscapeFragment.getSeekBar().clearPlayTime();
                                    mLandscapeFragment.getSeekBar().addPlayTime(NVRArray);
                                    mLandscapeFragment.getSeekBar().invalidate();
                                }
                                updateWholeFrameStatus();
                                changeStoragePlayer();
                            }

                            @Override
                            public void bnt4() {

                                mSeekBtnAllHistory.setText(getString(R.string.store_player_sd));

                                mCurSeekFlat = SeekFlag.SD;
                                mSeekViewTimeBar.clearPlayTime();
                                mSeekViewTimeBar.addPlayTime(SDArray);
                                StorePlayerTime.getInstance().clearPlayTime();
                                StorePlayerTime.getInstance().addPlayTime(SDArray);
                                updateAudioHistoryData();
                                mSeekViewTimeBar.invalidate();
                                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                                    mLandscapeFragment.getSeekBar().clearPlayTime();
                                    mLandscapeFragment.getSeekBar().addPlayTime(SDArray);
                                    mLandscapeFragment.getSeekBar().invalidate();
                                }
                                updateWholeFrameStatus();
                                changeStoragePlayer();
                            }
                        });

            }
        });

        mSeekViewDateBar = (StorePlayDateView) findViewById(R.id.c4player_play_date);

        StorePlayerTime.getInstance().initData();
        mSeekViewTimeBar = (UluSeekTimeBar) findViewById(R.id.c4player_ulu_seektime);
        mSeekViewTimeBar.setTimeTag(mPlayZoneTxtPlayTime);
        // Returns false so the time bar still gets the touch. Seeking is flagged from down until
        // up or cancel.
        mSeekViewTimeBar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                updateSeekingStatus(false);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                updateSeekingStatus(true);
            }
            return false;
        });
        mSeekViewTimeBar.setOnTouchToMoveListener(new UluSeekTimeBar.OnTouchToMoveListener() {
            @Override
            public void onTouchToPrepare(long seconds) {
                // Pending message delay_seekbar_time is cancelled while dragging. It is re-armed
                // 10 s after release.
                if (mDelayHandler.hasMessages(delay_seekbar_time)) {
                    mDelayHandler.removeMessages(delay_seekbar_time);
                }
                mChangeTyping = true;
            }

            @Override
            public void onTouchToExecute(long seconds) {
            }

            @Override
            public void onTouchToResult(long seconds) {
                //准备切换时间了
                mDelayHandler.sendEmptyMessageDelayed(delay_seekbar_time, 10 * 1000);
                // Sets mChangeTyping true, so it is reset to false afterwards.
                willStartNewPlayer();
                mChangeTyping = false;
                PrepareSeekBarResult(seconds);

            }
        });

    }

    /**
     * Run before any new playback. It cancels message delay_CheckIsHasRecord and drops the selected
     * AI item, with index -1 meaning none. Highlights are only cleared in AI mode 2.
     */
    private void willStartNewPlayer() {
        removeDelayMsg(delay_CheckIsHasRecord);
        mChangeTyping = true;
        if (mAIVideoType == 2) {
            mActionAIVideoSearchFragment.clearHightLight();
        }
        mCurrentAiVideoInex = -1;
        mCurrentPlayerVsAttrListItem = null;
        clearAiVideoSearchScreenListData();
    }

    /**
     * Flag set before seeking so the seek to mSecondsTime is handled as a storage change.
     */
    private void changeStoragePlayer(){
        mCustYmdhmd = true;
        PrepareSeekBarResult(mSecondsTime);
    }

    /**
     * The YDZC_NVR list is only passed on for NVR or ALL.
     */
    private void updateAudioHistoryData() {
        if (mCurSeekFlat == SeekFlag.NVR || mCurSeekFlat == SeekFlag.ALL) {
            StorePlayerTime.getInstance().setmYDZC_NVRList(YDZC_NVRArray);
        }
        StorePlayerTime.getInstance().updateVideoCompleteStatus();
        StorePlayerTime.getInstance().addAudioTime(mAudioVideoItems);
    }

    /**
     * Returns without showing anything when there is no audio device or the list is empty. The
     * list is copied, and every entry's selected flag is cleared before display.
     */
    private void showChoosePop(ArrayList<SeekAudioEntity> aList) {
        if (!mHaveAudioDevice) {
            return;
        }
        if (aList.isEmpty()) {
            return;
        }
        mActionDefaultFragment.updateAudioVideo();
        mHtChooseAudioList.clear();
        mHtChooseAudioList.addAll(aList);
        for (SeekAudioEntity bean : mHtChooseAudioList) {
            bean.selected = false;
        }
        // Only the list for the current orientation is shown.
        if (mIsLandscape) {
            htLandPlayerAudioAdapter.updateAdapter(mChooseAudioDevice);
            mLandPopAudioRv.setVisibility(View.VISIBLE);
        } else {
            htPlayerAudioAdapter.updateAdapter(mChooseAudioDevice);
            mPopAudioRv.setVisibility(View.VISIBLE);
        }
        startDelayDismiss();
    }

    /**
     * Hides both lists, whatever the orientation, and cancels the auto-hide.
     */
    private void hideAudioPop() {
        if (mDelayHandler.hasMessages(delay_seekTo_audio_pop)) {
            mDelayHandler.removeMessages(delay_seekTo_audio_pop);
        }
        mPopAudioRv.setVisibility(View.GONE);
        mLandPopAudioRv.setVisibility(View.GONE);
    }

    /**
     * Restarts the 10 s auto-hide, so each interaction extends how long the list stays.
     */
    private void startDelayDismiss() {
        if (mDelayHandler.hasMessages(delay_seekTo_audio_pop)) {
            mDelayHandler.removeMessages(delay_seekTo_audio_pop);
        }
        mDelayHandler.sendEmptyMessageDelayed(delay_seekTo_audio_pop, 10 * 1000);
    }

    /**
     * A null bean is allowed. Mixed audio is only turned on for a non-null bean with an audio
     * device present. The seek to mSecondsTime runs either way.
     */
    private void changeAudioDevice(SeekAudioEntity bean) {
        mCurrentAudioEntity = bean;
        if (mHaveAudioDevice) {
            stop();
            if (mCurrentAudioEntity != null) {
                mMixAudio = true;
                mUluPlayerView.setOnlyAudio(false);
                updateAudioListStatus();
            }
        }
        seekBarResultInter(mSecondsTime);
        startDelayDismiss();
    }

    public void updateSeekingStatus(boolean status) {
        mIsSeekingTime = status;
    }

    /**
     * Debounces seeks to one per 800 ms. A call within 800 ms of the previous call only stores its
     * seconds in mUpSeconds_bak and restarts message delay_seekTo_time, so a burst keeps only the
     * latest value. For example, calls at 0, 500 and 1000 ms run the first at once, and message
     * delay_seekTo_time fires at 1800 ms. lastSeekTime is updated on every call, deferred or not.
     */
    public void PrepareSeekBarResult(long seconds) {
        removeDelayMsg(delay_CheckIsHasRecord);
        // Playback duration restarts from 0 after any seek.
        mPlay_duration = 0;  //时间拉条滑动后重置线路播放时长为0；
        if (System.currentTimeMillis() - lastSeekTime < 800) {
            mUpSeconds_bak = seconds;
            if (mDelayHandler.hasMessages(delay_seekTo_time)) {
                mDelayHandler.removeMessages(delay_seekTo_time);
            }
            mDelayHandler.sendEmptyMessageDelayed(delay_seekTo_time, 800);
        } else {
            seekBarResult(seconds);
        }
        lastSeekTime = System.currentTimeMillis();
    }

    /**
     * Fetches the date indicator with the second flag false. The ALL branch is the caller that
     * passes true.
     */
    private void getDateIndicator(boolean fromBack) {
        getDateIndicator(fromBack, false);
    }

    private void getDateIndicator(boolean isBack, boolean getSD) {
        showViewStubLoading();
        Calendar c = Calendar.getInstance();
        NameValueUtils mNameValueUtils = new NameValueUtils();
        if (isBack) {
            mNameValueUtils.put("channel_id", mIStoreToken.getBack().getChannelID());
            mNameValueUtils.put("device_id", mIStoreToken.getBack().getDevice_auto_id());
        } else {
            mNameValueUtils.put("channel_id", mIStoreToken.getLive().getChannel_id());
            mNameValueUtils.put("device_sn", mIStoreToken.getLive().getDeviceID());
        }

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        mNameValueUtils.put("end_month", sf.format(c.getTime()));
        // end_month is the current month and start_month is three months earlier, so a request
        // made in month M covers M-3 through M.
        c.add(Calendar.MONTH, -3);
        mNameValueUtils.put("start_month", sf.format(c.getTime()));

        DeviceManager.getInstance().requestRecorded(mNameValueUtils, new BaseIF<RecordEntity>() {
            @Override
            public void onSuccess(RecordEntity recordEntity) {
                // Two-stage lookup: this result is kept, and the live device may then be queried
                // as well. Device types "1" and "2" skip the second query and show this result
                // alone.
                if (getSD) { // 获取云端SD卡录像时间戳
                    mRecordEntity = recordEntity;
                    if (mIStoreToken != null && mIStoreToken.getLive() != null && mIStoreToken.getLive().getDeviceID() != null && mIStoreToken.getLive().getDeviceID().length() > 0 && !mIStoreChannel.getDeviceType().equals("2") && !mIStoreChannel.getDeviceType().equals("1")) {
                        getDateIndicator(false);
                    } else {
                        hideViewStubLoading();
                        showTimesSquareDialog(mRecordEntity);
                    }
                } else {
                    hideViewStubLoading();

                    if (mRecordEntity != null) {
                        if (recordEntity != null && recordEntity.getData() != null && recordEntity.getData().getItems() != null && !recordEntity.getData().getItems().isEmpty()) {
                            if (mRecordEntity.getData() != null && mRecordEntity.getData().getItems() != null && !mRecordEntity.getData().getItems().isEmpty()) {
                                // 合并两次请求的录像标记
                                HashMap<String, Integer> mRecordedMap = new HashMap<>();
                                for (RecordEntity.Item item : recordEntity.getData().getItems()) {
                                    mRecordedMap.put(item.getDate(), item.getRecorded());
                                }

                                // Flags are merged with a bitwise OR, so a day keeps any flag set
                                // in either response (1 | 2 gives 3); a day the second response
                                // lacks keeps its own. The stored first result is changed in
                                // place and shown.
                                for (RecordEntity.Item item : mRecordEntity.getData().getItems()) {
                                    int pos = item.getRecorded();
                                    Integer neg = mRecordedMap.get(item.getDate());
                                    if (neg == null) {
                                        continue;
                                    }
                                    item.setRecorded(pos | neg);
                                }

                                showTimesSquareDialog(mRecordEntity);
                            } else {
                                showTimesSquareDialog(recordEntity);
                            }
                        } else {
                            showTimesSquareDialog(mRecordEntity);
                        }
                    } else {
                        showTimesSquareDialog(recordEntity);
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (getSD) {
                    // Cleared so the later merge does not reuse a result from an earlier call.
                    mRecordEntity = null;
                    if (mIStoreToken != null && mIStoreToken.getLive() != null && mIStoreToken.getLive().getDeviceID() != null && mIStoreToken.getLive().getDeviceID().length() > 0 && !mIStoreChannel.getDeviceType().equals("2") && !mIStoreChannel.getDeviceType().equals("1")) {
                        getDateIndicator(false);
                    } else {
                        hideViewStubLoading();
                        showTimesSquareDialog(mRecordEntity);
                    }
                } else {
                    hideViewStubLoading();
                    if (mRecordEntity != null) {
                        showTimesSquareDialog(mRecordEntity);
                    } else {
                        showTimesSquareDialog(null);
                    }
                }
            }
        });
    }

    private void showTimesSquareDialog(RecordEntity recordEntity) {
        if (mDateSquareDialog != null) {
            mDateSquareDialog.setSelectDate(new Date(mSecondsDate));
            mDateSquareDialog.setRecoded(recordEntity);
            // Showing a dialog for a finishing activity fails with a window token error.
            if (!isFinishing()) {
                mDateSquareDialog.show(mSurfaceH);
            }
        }
    }

    private void resetCurrentAudioDataNew(boolean isSeek) {
        if (mHaveAudioDevice) {
            updateAudioListStatus();
            if (isSeek) {
                mCurrentAudioVideoItem = null;
                currRecord_id = -1;
            }
        }
    }

    /**
     * Unlike resetCurrentAudioDataNew, this also switches the player back to audio-only and ends
     * mixing.
     */
    private void resetCurrentAudioData(boolean isSeek) {
        if (mHaveAudioDevice) {
            updateAudioListStatus();
            if (isSeek) {
                mCurrentAudioVideoItem = null;
                currRecord_id = -1;
            }
            mUluPlayerView.setOnlyAudio(true);
            mMixAudio = false;
        }
    }

    public void seekBarResult(long time) {
        if (mHaveAudioDevice) {
            // Playback is stopped before the audio at the new time is looked up. If audio exists
            // there, the user chooses a clip, and video is mixed with it.
            stop();
            ArrayList<SeekAudioEntity> mSeekAudioEntityList = StorePlayerTime.getInstance().getAtTimeAudioData(time);
            if (!mSeekAudioEntityList.isEmpty()) {
                mMixAudio = true;
                mUluPlayerView.setOnlyAudio(false);
                updateAudioListStatus();
                showChoosePop(mSeekAudioEntityList);
            } else {
                hideAudioPop();
                resetCurrentAudioData(false);
            }
        }

        if (isAiVideoSearchScreen()) {
            if (mAIVideoType < 2) {
                clearAiVideoSearchScreenListData();
            }
            // With auto play on, a seek outside every AI item jumps to the next item instead of to
            // the dragged time.
            if (!checkSeekTimeHasAiVideoSearch(time)) {
                if (isAutoPlay()) {
                    nextAiVideoSearchItem(time);
                } else {
                    seekBarResultInter(time);
                }
            } else {
                seekBarResultInter(time);
            }
        } else {
            seekBarResultInter(time);
        }
    }

    public long getSecondsTime() {

        // Here mSecondsTime has been moved back to the start of a merged segment, and the dragged
        // position is kept in mSecondsTime_bak. Callers get the dragged position while it is ahead
        // by at most 4000 ms.
        if (isAiVideoSearchScreen() && mSecondsTime_bak > mSecondsTime && (mSecondsTime_bak - mSecondsTime) <= 4000) {
            return mSecondsTime_bak;
        }

        return mSecondsTime;
    }

    private void seekBarResultInter(long time) {
        // Cleared on every seek, so only the history check below can set it again.
        mIsYDZC_Seek = false;
        // Play type 6 hands the seek to the shop detail fragment, but only when that fragment
        // exists.
        if (mPlayType == 6) {
            if (shopDetailFragment != null) {
                shopDetailFragment.seekBarResult(time);
                showLandscapeForScan(mIsLandscape, false);
                return;
            }
        }

        // Seeks are ignored until a device token has been obtained.
        if (mIsTokenValue) {
            L.d(TAG, "token获取成功，滑动生效");
            mShowTradeCount = 0;
            setNotGetHistoryFlag();
            if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mTargetPosTrade == null) {
                L.d("tracer", "收银叠加，时间拖动，判断回放小票.>>>");
                // Walks consecutive trade pairs to pick the first trade to show. With trades at t0
                // < t1 < t2: a seek at or before t0 gives 0, one in (t0, t1] gives 1, one in (t1,
                // t2] gives 2, and one after t2 gives 2 (the last index). With fewer than two
                // trades the loop never runs and the count stays 0.
                for (int i = 0; i < mPosOverlayTradeList.size() - 1; i++) {
                    long startDate = DateUtils.UTC2Hms(DateUtils.convertoDate(mPosOverlayTradeList.get(i).trade_time));
                    long endDate = DateUtils.UTC2Hms(DateUtils.convertoDate(mPosOverlayTradeList.get(i + 1).trade_time));

                    if (i == 0 && time <= startDate) {
                        L.d("tracer", "小于第一个小票时间，从0开始");
                        mShowTradeCount = 0;
                        break;
                    }

                    if (time > startDate && time <= endDate) {
                        L.d("tracer", "介于两个小票时间之间，从后一个小票开始");
                        mShowTradeCount = i + 1;
                        break;
                    }

                    if (i == mPosOverlayTradeList.size() - 2 && time > endDate) {
                        L.d("tracer", "大于最后一个小票时间，以最后一个开始");
                        mShowTradeCount = mPosOverlayTradeList.size() - 1;
                        break;
                    }
                }
                L.d("tracer", "收银叠加，时间拖动，判断回放小票.<<<");
                showPosOverlayTrade();
                return;
            }

            // Drags within 5000 ms of the current position are ignored, unless a custom date/time
            // was chosen or audio is being mixed.
            if (Math.abs(mSecondsTime - time) > 5000 || mCustYmdhmd || mMixAudio) {
                mCustYmdhmd = false;
                Calendar calendar = Calendar.getInstance();
                long nowDate = DateUtils.formatDateToSeconds(0);
                // A seek past the current time on today's date is clamped to 30 seconds before
                // now.
                if (mSecondsDate == nowDate && time > DateUtils.UTC2Hms(calendar)) {
                    mSecondsTime = DateUtils.UTC2Hms(calendar.getTimeInMillis() - 30000);
                    L.i(TAG, "A:seek mSecondsTime=" + mSecondsTime);
                } else {
                    mSecondsTime = time;
                    L.i(TAG, "B:seek mSecondsTime=" + mSecondsTime);
                }

                if (checkSeekTimeIsHasHistory(time)) { //判断拖动是否有回放历史
                    if (isAiVideoSearchScreen()) {
                        mSecondsTime_bak = mSecondsTime;
                        // Snaps to the start of the merged segment around the target.
                        // getMergeTime_start takes an absolute time, so mSecondsDate is added
                        // before the call and subtracted after.
                        mSecondsTime = getMergeTime_start(mSecondsDate + mSecondsTime) - mSecondsDate;
                    }
                    // Remembers whether something was playing before the new playback request.
                    if (mIsPlaying) {
                        mIsSwitchDevice = true;
                    } else {
                        mIsSwitchDevice = false;
                    }

                    remindDoubleClick();
                    requestPlayBack();
                } else {
                    if (isAiVideoSearchScreen()) {
                        if (mAIVideoType < 2) {
                            clearAiVideoSearchScreenListData();
                        }
                        refreshDateTimeLayout();
                    }
                    updateStartTime();
                    stop();
                    mIsRealPlay = false;
                    mLoadingHandler.sendEmptyMessageDelayed(showNoRecord, 0);
                    updatePlayZonePTZShow();
                }

                updatePTZDirectionVisibility(8);
            }

        } else {
            L.d(TAG, "token未获取，滑动失效");
        }

    }

    private void remindDoubleClick() {
        IUserInfo iUserInfo = AppMgrUtils.getInstance().getUserInfo();
        // The flag is per user. Without a user id the suffix is empty, so every such session
        // shares one flag. The hint is shown once per flag.
        if (!SharedUtils.getInstance(NewBaseApplication.getAppContext()).getBoolean("Key_StorePlayer_First" + (iUserInfo != null && !TextUtil.isEmpty(iUserInfo.getUserId()) ? iUserInfo.getUserId() : ""), false)) {
            Toast t = Toast.makeText(getApplicationContext(), R.string.str_double_click_remind, Toast.LENGTH_LONG);
            t.setGravity(Gravity.TOP, 0, DPUtils.dp2px(this, 369.0F));
            t.show();
            SharedUtils.getInstance(NewBaseApplication.getAppContext()).putBoolean("Key_StorePlayer_First" + (iUserInfo != null && !TextUtil.isEmpty(iUserInfo.getUserId()) ? iUserInfo.getUserId() : ""), true);
        }
    }

    private boolean checkSeekTimeHasYDZCHistory(long time) {
        ArrayList<Long> mYDZC_NVRList = StorePlayerTime.getInstance().getmYDZC_NVRList();
        boolean isHaveHistory = false;
        if (mYDZC_NVRList != null && mYDZC_NVRList.size() > 1) {
            // The list is flat [start0, end0, start1, end1, ...], and both ends are inclusive.
            for (int i = 0; i < mYDZC_NVRList.size(); i += 2) {
                if (time >= mYDZC_NVRList.get(i) && time <= mYDZC_NVRList.get(i + 1)) {
                    isHaveHistory = true;
                    break;
                }
            }
        }
        return isHaveHistory;
    }

    private boolean checkSeekTimeHasAiVideoSearch(long time) {
        List<VsAttrListEntity.VsAttrListItem> mVsAttrListItemHistory = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        if (mVsAttrListItemHistory.isEmpty()) {
            return false;
        } else {
            for (int i = 0; i < mVsAttrListItemHistory.size(); i++) {
                VsAttrListEntity.VsAttrListItem item = mVsAttrListItemHistory.get(i);
                // start_time and end_time are seconds. Appending "000" turns them into
                // milliseconds, and subtracting mSecondsDate makes them relative to the selected
                // day (start_time 90 gives 90000 before the subtraction).
                long start_min = Long.parseLong(item.start_time + "000") - mSecondsDate;
                long end_man = Long.parseLong(item.end_time + "000") - mSecondsDate;
                if (time >= start_min && time <= end_man) {
                    // Side effect: the first matching item becomes the current one only when none
                    // is set yet. Later matches never replace it.
                    if (mCurrentPlayerVsAttrListItem == null) {
                        mCurrentPlayerVsAttrListItem = item;
                        mCurrentAiVideoInex = i;
                        if (mAIVideoType == 2) {
                            mActionAIVideoSearchFragment.updateItemHeightLight();
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public void addPlayTimeForAi(ArrayList<Long> times_k) {

        mAllPlayTimes.addAll(times_k);
        if (mAllPlayTimes != null && mAllPlayTimes.size() > 2) {
            long last_time_s = 1;
            long last_time_e = -1;

            // 找出结束时间最晚的一段，移到列表末尾
            int pos = -1;
            // Finds the pair with the latest end and moves it to the end of the list. Ties keep
            // the earliest such pair. For example, [10,20, 30,50, 40,45] becomes [10,20, 40,45,
            // 30,50].
            for (int i = 1; i <= mAllPlayTimes.size() - 1; i += 2) {
                if (last_time_e < mAllPlayTimes.get(i)) {
                    last_time_s = mAllPlayTimes.get(i - 1);
                    last_time_e = mAllPlayTimes.get(i);
                    pos = i;
                }
            }

            // pos pointed at the end value. Stepping back one makes both removals take the start
            // and then the end of that pair.
            pos--;

            if (pos >= 0)
                mAllPlayTimes.remove(pos);
            if (pos >= 0)
                mAllPlayTimes.remove(pos);

            mAllPlayTimes.add(last_time_s);
            mAllPlayTimes.add(last_time_e);
        }
    }

    public boolean getYDZC_Seek() {
        return mIsYDZC_Seek;
    }

    private boolean checkSeekTimeIsHasHistory(long time) {
        if (isAiVideoSearchScreen()) {
            boolean isHaveHistory = checkSeekTimeHasAiVideoSearch(time);
            if (!isHaveHistory) {
                return isHaveHistory;
            }

            // On the AI search screen a seek counts only if it falls both inside an AI item and
            // inside one of the [start, end] pairs in mAllPlayTimes.
            if (mAllPlayTimes != null && mAllPlayTimes.size() > 1) {
                for (int i = 0; i < mAllPlayTimes.size(); i += 2) {
                    if (time >= mAllPlayTimes.get(i) && time <= mAllPlayTimes.get(i + 1)) {
                        return true;
                    }
                }
            }
            return false;
        }

        boolean isHaveHistory = false;

        // Recordings from the YDZC list are checked first, and only when not mixing audio and the
        // filter is NVR or ALL. A hit marks the seek as YDZC so later playback can tell the source
        // apart.
        if (!(getHaveAudioDevice() && mMixAudio) && (mCurSeekFlat == SeekFlag.NVR || mCurSeekFlat == SeekFlag.ALL)) {
            isHaveHistory = checkSeekTimeHasYDZCHistory(time);
            if (isHaveHistory) {
                mIsYDZC_Seek = true;
                return isHaveHistory;
            }
        }

        // Falls back to the time bar's own pairs, in the same flat start/end layout.
        ArrayList<Long> times_k = mSeekViewTimeBar.getPlayTime();
        if (times_k != null && times_k.size() > 1) {
            for (int i = 0; i < times_k.size(); i += 2) {
                if (time >= times_k.get(i) && time <= times_k.get(i + 1)) {
                    isHaveHistory = true;
                    break;
                }
            }
        }

        return isHaveHistory;
    }

    private void initPTZFragment() {
        mActionPTZFragmentLayout = (RelativeLayout) View.inflate(this, R.layout.c4player_activity_store_player_videodirection, null);
        mPlayZonePTZArrowTop = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_top);
        mPlayZonePTZArrowLeft = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_left);
        mPlayZonePTZArrowRight = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_right);
        mPlayZonePTZArrowBottom = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_buttom);
        mPlayZonePTZArrowZoomOut = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_zoomout);
        mPlayZonePTZArrowZoomIn = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_zoomin);
        mPlayZonePTZClose = (ImageView) mActionPTZFragmentLayout.findViewById(R.id.c4player_play_videocontrol_close);
        // The close button is INVISIBLE, so it keeps its layout space. The zoom buttons are GONE
        // and take none.
        mPlayZonePTZClose.setVisibility(View.INVISIBLE);
        mPlayZonePTZArrowZoomIn.setVisibility(View.GONE);
        mPlayZonePTZArrowZoomOut.setVisibility(View.GONE);

        mPlayZonePTZClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicking close toggles the mode flag and shows or hides the direction view to
                // match.
                mIsPTZMode = !mIsPTZMode;
                updatePTZDirectionVisibility(mIsPTZMode ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mPlayZonePTZArrowTop.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowLeft.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowRight.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowBottom.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowZoomOut.setOnTouchListener(mOnTouchListener);
        mPlayZonePTZArrowZoomIn.setOnTouchListener(mOnTouchListener);

        // These casts require the four arrow backgrounds to be AnimationDrawable, otherwise they
        // throw ClassCastException. The zoom buttons get no animation.
        mPlayZonePTZAnimTop = (AnimationDrawable) (mPlayZonePTZArrowTop.getBackground());
        mPlayZonePTZAnimLeft = (AnimationDrawable) (mPlayZonePTZArrowLeft.getBackground());
        mPlayZonePTZAnimRight = (AnimationDrawable) (mPlayZonePTZArrowRight.getBackground());
        mPlayZonePTZAnimBottom = (AnimationDrawable) (mPlayZonePTZArrowBottom.getBackground());

        mPlayZonePTZLayout = (RelativeLayout) findViewById(R.id.c4player_ll_video_play_direction);
        // The container is cleared first, so calling this again does not stack a second direction
        // view.
        mPlayZonePTZLayout.removeAllViews();
        mPlayZonePTZLayout.addView(mActionPTZFragmentLayout);
        mPlayZonePTZLayout.invalidate();
    }

    private void initVideoShare() {
        mTitleTxtShare = (TextView) mTitleViewBar.findViewById(R.id.tv_viewstub_titlebar_right_share);
        mTitleTxtShare.setText("");
        Drawable d = getResources().getDrawable(R.mipmap.icon_title_share);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mTitleTxtShare.setCompoundDrawables(null, null, d, null);
        // Whether the share button is shown depends on the store player share setting.
        if (OtherConfigUtils.getInstance().hasStorePlayerShare(mContext)) {

            mTitleTxtShare.setVisibility(View.VISIBLE);
        } else {
            mTitleTxtShare.setVisibility(View.GONE);
        }

        mTitleTxtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareVideoPopupWindow();
            }
        });
    }

    private void showShareVideoPopupWindow() {
        // A true result from the permission query stops here, before any popup is shown.
        if (queryPhoneCameraPermission()) {
            return;
        }
        // Sharing is only offered while playing. The popup is created once and reused, but its
        // channel fields are refreshed from mIStoreChannel on every show.
        if (mIsPlaying) {
            if (mShareVideoPopupWindow == null) {
                mShareVideoPopupWindow = new PlayerShareVideoPopupWindow(StorePlayerActivity.this);
            }
            mShareVideoPopupWindow.setDevice_auto_id(mIStoreChannel.getDeviceAutoId());
            mShareVideoPopupWindow.setChannel_id(mIStoreChannel.getChannelID());
            mShareVideoPopupWindow.setAlias(mIStoreChannel.getAlias());
            mShareVideoPopupWindow.addCallback(new PlayerShareVideoPopupWindow.OnPopupWheelCallback() {
                @Override
                public void onPopupWheelResult(int position, int dayItem, int hourItem) {
                }
            });
            mShareVideoPopupWindow.showPopupWindow(mSurfaceH);
        } else {
            showToast(R.string.info_store_player_share);
        }
    }

    private void showCallPhonePopupWindow(View view, List<String> phones) {
        if (queryPhoneCameraPermission()) {
            return;
        }
        // A null or empty phone list shows a notice dialog instead. A new popup is created on each
        // call.
        if (phones != null && phones.size() != 0) {
            mPlayerCallManagerPopupWindow = new PlayerCallManagerPopupWindow(mContext, phones);
            mPlayerCallManagerPopupWindow.setOnItemClickListener(new PlayerCallManagerPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(String phone) {
                    showCallPhoneActivity(phone);
                }
            });
            mPlayerCallManagerPopupWindow.showPopupWindow();
        } else {
            mCustomDialogNotice = new CustomDialogNotice(mContext);
            mCustomDialogNotice.setMessage(getString(R.string.player_view_54));
            mCustomDialogNotice.setTitle(getString(R.string.player_view_55));
            mCustomDialogNotice.setOnRightClickListener(getString(R.string.player_view_20), new CustomDialogNotice.OnRightClickListener() {
                @Override
                public void onClick() {
                    mCustomDialogNotice.dismiss();
                }
            });
            mCustomDialogNotice.show();

        }
    }

    private void showCallPhoneActivity(String phone) {
        // A null or blank number shows an error toast instead of opening the dialer.
        if (phone == null || phone.trim().length() == 0) {
            showToast(R.string.store_detail_phone_error);
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    /*
     *截图
     */
    private void showSnap(final Bitmap bitmap, final Intent intent) {
        // Only an intent carrying player_snap_form_record set to true selects the recording text.
        // A null intent gets the other text and no new click handler.
        if (intent != null && intent.getBooleanExtra("player_snap_form_record", false)) {
            mPlayZoneImgvSnapInfo.setText(R.string.player_view_17);
        } else {
            mPlayZoneImgvSnapInfo.setText(R.string.player_view_18);
        }
        mPlayZoneImgvSnap.setImageBitmap(bitmap);
        mPlayZoneLayoutSnap.setVisibility(View.VISIBLE);

        hideSnapAuto();
        if (intent != null) {
            mPlayZoneLayoutSnap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(intent);
                }
            });
        }

    }

    private void showDefaultPic(Bitmap bitmap) {
        // A null bitmap hides any previous default picture rather than leaving it stale.
        if (bitmap == null) {
            L.d("devlog", "隐藏上次截图(默认图片)");
            mPlayZoneImgvDefaultPic.setVisibility(View.GONE);
            return;
        }
        // Play type 7 never shows the default picture.
        if (mPlayType == 7) {
            mPlayZoneImgvDefaultPic.setVisibility(View.GONE);
            return;
        }
        // The bitmap is scaled to the recorded surface size before being shown.
        mPlayZoneImgvDefaultPic.setImageBitmap(BUtils.scale(bitmap, mSurfaceV, mSurfaceH));
        mPlayZoneImgvDefaultPic.setVisibility(View.VISIBLE);
    }

    private void updateToRefreshGallery() {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse(getSnapPath());
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);
        // The scan broadcast is always sent, but the scanner connection is skipped while the
        // activity is finishing.
        if (!isFinishing())
            startScan(null);
    }

    private void updateToRefreshGallery(String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse(path);
        scanIntent.setData(uri);
        sendBroadcast(scanIntent);
        if (!isFinishing())
            startScan(path);
    }

    private void startScan(String path) {
        // A null path falls back to the snapshot path.
        String filePath = path != null ? path : getSnapPath();
        // Only one scanner connection is held at a time, so the previous one is disconnected
        // before it is replaced.
        if (this.mediaScannerConnection != null) {
            this.mediaScannerConnection.disconnect();
        }
        this.mediaScannerConnection = new MediaScannerConnection(this.mContext, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                // This reads the field rather than a captured local. If a later startScan has
                // replaced or cleared the connection, the check applies to whatever the field
                // holds when the callback arrives.
                if ((mediaScannerConnection != null) && (mediaScannerConnection.isConnected())) {
                    mediaScannerConnection.scanFile(filePath, null);
                }
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                // Only one file is scanned per connection, so the first completion disconnects and
                // clears the field.
                stopScan();
            }
        });
        this.mediaScannerConnection.connect();
    }

    private void stopScan() {
        if (this.mediaScannerConnection != null) {
            if (this.mediaScannerConnection.isConnected()) {
                this.mediaScannerConnection.disconnect();
            }
            this.mediaScannerConnection = null;
        }
    }

    //收到了新的小票的通知
    private void showNewTradeAnimation() {
        if (mTradeLists != null && mTradeLists.size() > 0) {
            L.d(TAG, "小票来啦");
            // In landscape the overlay is shown at once with no counter correction. In portrait a
            // tag slides in instead.
            if (mIsLandscape) {//已经是横屏则直接叠加显示
                L.d(TAG, "已经是横屏直接显示");
                mIsPosOverlay = true;
                showNewTrade(false, true);
            } else {
                //只有在非全屏的情况下才显示小票
                //显示一个动画,平移显示出来
                mTradeImgvNewTag.setVisibility(View.VISIBLE);
                // The tag starts 250 px to the left and slides into place over 500 ms. fillAfter
                // keeps it at the end position.
                mTradeAnimNewTag = new TranslateAnimation(-250, 0, 0, 0);
                mTradeAnimNewTag.setDuration(500);
                mTradeAnimNewTag.setFillAfter(true);
                mTradeImgvNewTag.setAnimation(mTradeAnimNewTag);
                // Message delay_hideNewTradeAnimation is queued to run 5 seconds after the tag
                // appears.
                mDelayHandler.sendEmptyMessageDelayed(delay_hideNewTradeAnimation, 5 * 1000);
            }
        }
    }

    //显示最新的交易信息
    private void showNewTrade(boolean needCorrect, boolean showOverlay) {
        L.d("devlog", "计数器需要修正：" + needCorrect + "显示叠加数据：" + showOverlay);
        // In portrait this returns before the pager or control layout is touched. A new trade
        // there only shows the slide-in tag.
        if (!mIsLandscape) {
            return;
        }
        List<View> viewList = new ArrayList<>();
        // The overlay path needs both an overlay play type and showOverlay. Anything else falls
        // through to the plain trade list.
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && showOverlay) {  //是否需要加载Pos机叠加
            // A specific target trade takes precedence over mPosOverlayTradeList, and either
            // overlay branch builds exactly one page.
            if (mTargetPosTrade != null) {
                changControlLayoutShow(false);
                mTradeViewPager.setVisibility(View.VISIBLE);
                LayoutInflater inflater = getLayoutInflater();
                inflater = LayoutInflater.from(this);
                View cashResgisterView = inflater.inflate(R.layout.layout_c4player_cash_register, null);
                L.d("devlog", "当前小票序号：" + mShowTradeCount);
                // Only this branch skips filling the view once the activity is finishing. The
                // empty view is still added as a page.
                if (!isFinishing()) {
                    if (needCorrect && !mIsLoopTrade) {
                        TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mTargetPosTrade, mOverlayControlListener);
                    } else {
                        TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mTargetPosTrade, mOverlayControlListener);
                    }
                }
                viewList.add(cashResgisterView);
            } else {
                if (mPosOverlayTradeList == null || mPosOverlayTradeList.size() == 0) {
                    L.d(TAG, "交易记录为空，不显示");
                    return;
                }
                changControlLayoutShow(false);
                mTradeViewPager.setVisibility(View.VISIBLE);
                LayoutInflater inflater = getLayoutInflater();
                inflater = LayoutInflater.from(this);
                View cashResgisterView = inflater.inflate(R.layout.layout_c4player_cash_register, null);
                L.d("devlog", "当前小票序号：" + mShowTradeCount);
                if (needCorrect && !mIsLoopTrade) {
                    // When a correction is asked for and trades are not looping, this shows the
                    // entry before mShowTradeCount, clamped at 0. For example, a count of 3 shows
                    // index 2, and a count of 0 shows index 0. Otherwise the entry at
                    // mShowTradeCount is shown, with negative counts also clamped to 0.
                    TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mPosOverlayTradeList.get(mShowTradeCount - 1 < 0 ? 0 : mShowTradeCount - 1), mOverlayControlListener);
                } else {
                    TradeViewAdapter.getInstance().fillTradePosOverlay(StorePlayerActivity.this, cashResgisterView, mPosOverlayTradeList.get(mShowTradeCount < 0 ? 0 : mShowTradeCount), mOverlayControlListener);
                }
                viewList.add(cashResgisterView);
            }
        } else {  //显示普通的小票数据
            if (mTradeLists == null || mTradeLists.size() == 0) {
                L.d(TAG, "交易记录为空，不显示");
                return;
            }
            changControlLayoutShow(false);
            mTradeViewPager.setVisibility(View.VISIBLE);
            LayoutInflater inflater = getLayoutInflater();
            inflater = LayoutInflater.from(this);
            // The plain trade list gets one page per trade, in list order.
            for (int i = 0; i < mTradeLists.size(); i++) {
                View cashResgisterView = inflater.inflate(R.layout.layout_c4player_cash_register, null);
                TradeViewAdapter.getInstance().fillTrade(StorePlayerActivity.this, cashResgisterView, mTradeLists.get(i));
                viewList.add(cashResgisterView);
            }
        }
        L.d(TAG, "页面总数" + viewList.size());
        // A fresh adapter is set on every call, replacing the previous pages.
        mTradeViewPager.setAdapter(new CustomViewPagerAdapter(viewList, mTradeViewPager));
        mTradeViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mTradeViewPager.setCurrentItem(0, true);
        mTradeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Any non-idle scroll state, dragging or settling, clears the layer type on every
                // child page currently attached to the pager.
                if (arg0 != ViewPager.SCROLL_STATE_IDLE) {
                    int count = mTradeViewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        mTradeViewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                mTradeViewPager.oldCurrentItem = pageIndex;
                // Selecting the last page stops the auto-advance timer, so with 3 pages it stops
                // at index 2. Every selection, including the last, restarts the countdown.
                if ((pageIndex + 1) == viewList.size()) {
                    mTradeViewPager.stopImageTimerTask();
                }
                mCountTimeThread_Trade.reset();
            }
        });
        mTradeViewPager.startImageTimerTask();
        mCountTimeThread_Trade.reset();
    }

    //显示或隐藏云台指示视图
    public void showPTZDirection(int which) {
        // Mode 1 toggles the direction view, modes 2 and 3 show it, and mode 4 reapplies its
        // current state. Any other value does nothing.
        switch (which) {
            case 1: {
                updatePTZDirectionVisibility(getPTZDirectionVisibility() ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            case 2: {
                updatePTZDirectionVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                updatePTZDirectionVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                if (getPTZDirectionVisibility()) {
                    updatePTZDirectionVisibility(View.VISIBLE);
                } else {
                    updatePTZDirectionVisibility(View.INVISIBLE);
                }
                break;
            }
        }
    }

    private void showLandscapeForScan(boolean mIsScan, boolean isNeedSleep) {
        // The scan pager is only scheduled for play type 6 with the scan flag set. An empty list
        // returns with the pager already hidden.
        if (mIsScan && mPlayType == 6) {
            if (mScanCommodityList == null || mScanCommodityList.size() == 0) {
                L.d(TAG, "交易记录为空，不显示");
                return;
            }
            mScanViewPager.setVisibility(View.GONE);
            if (isNeedSleep) {
                // Message delay_showScanLandscape is delayed by 300 ms when a pause is requested,
                // and sent at once otherwise.
                mDelayHandler.sendEmptyMessageDelayed(delay_showScanLandscape, 300);
            } else {
                mDelayHandler.sendEmptyMessage(delay_showScanLandscape);
            }
        } else {
            mScanViewPager.setVisibility(View.GONE);
        }
    }

    private void showScan() {
        changControlLayoutShow(false);
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        View cashResgisterView;
        // The scan list gets one page per scanned commodity, in list order.
        for (int i = 0; i < mScanCommodityList.size(); i++) {
            cashResgisterView = inflater.inflate(R.layout.layout_c4player_scan_register, null);
            ScanViewAdapter.getInstance().fillTrade(cashResgisterView, mScanCommodityList.get(i));
            viewList.add(cashResgisterView);
        }

        mScanViewPager.setAdapter(new CustomViewPagerAdapter(viewList));
        mScanViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mScanViewPager.setCurrentItem(0, true);
        mScanViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                if (arg0 != ViewPager.SCROLL_STATE_IDLE) {
                    int count = mScanViewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        mScanViewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }

                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                mScanViewPager.oldCurrentItem = pageIndex;
                if ((pageIndex + 1) == viewList.size()) {
                    mScanViewPager.stopImageTimerTask();
                }
                mCountTimeThread_Scan.reset();
            }
        });
        mScanViewPager.startImageTimerTask();
        mCountTimeThread_Scan.reset();

        // The pager is made visible only after its adapter, transformer and timer are set up.
        mScanViewPager.setVisibility(View.VISIBLE);
    }

    private void changeFullTitle(boolean isFullScreen) {
        if (isFullScreen) {
            mPlayerTopZone.setVisibility(View.GONE);
        } else {
            mPlayerTopZone.setVisibility(View.VISIBLE);
        }
    }

    private void changeRecordTime(boolean isShow, String timeText) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPlayZoneTxtRecodeTime.getLayoutParams();
        if (isShow) {
            if (mIsLandscape) {
                params.topMargin = DPUtils.dp2px(this, 50);
            } else {
                params.topMargin = DPUtils.dp2px(this, 10);
            }
            mPlayZoneTxtRecodeTime.setLayoutParams(params);
            mPlayZoneTxtRecodeTime.setVisibility(View.VISIBLE);
            mPlayZoneTxtRecodeTime.setText(timeText);

            if (mIsShowRecordTimeIcon) {
                mPlayZoneTxtRecodeTime.setCompoundDrawables(mDrawableRecordTimeIconRed, null, null, null);
            } else {
                mPlayZoneTxtRecodeTime.setCompoundDrawables(mDrawableRecordTimeIconTransparent, null, null, null);
            }
            // Flips on every shown call, so repeated updates alternate between the red and the
            // transparent icon and make it blink. The hide branch leaves the flag alone, so the
            // next show may start on either icon.
            mIsShowRecordTimeIcon = !mIsShowRecordTimeIcon;
        } else {
            mPlayZoneTxtRecodeTime.setVisibility(View.GONE);
        }
    }

    public void changeActionFragment(FragmentType actionFragmentType) {
        // Every type except Player_Default checks the camera permission first. A true result from
        // queryPhoneCameraPermission aborts the switch and keeps the current fragment.
        if(actionFragmentType != FragmentType.Player_Default){
            if (queryPhoneCameraPermission()) {
                return;
            }
        }

        switch (actionFragmentType) {
            case PlayerPTZ_PTZ:
                // The PTZ panel opens only when queryPTZPermission(0) returns true; otherwise
                // nothing changes.
                if (queryPTZPermission(0)) {
                    changeActionFragment(R.id.c4player_frame_control, actionFragmentType);
                }
                break;
            case PlayerPTZ_Multimedia:
                // Play type 2 never gets the multimedia panel; it is shown the humanoid control
                // panel instead.
                if (mPlayType == 2) {
                    changeActionFragment(R.id.c4player_frame_control, FragmentType.PlayerHumanoid_Control);
                } else {
                    changeActionFragment(R.id.c4player_frame_control, actionFragmentType);
                }
                break;
            case PlayerHumanoid_Control:
            case PlayerPosOverlay_Control:
            case PlayerAppraisals_Control:
                changeActionFragment(R.id.c4player_frame_control, actionFragmentType);
                break;
            case Player_Default:
                changeActionFragment(R.id.c4player_frame_control, actionFragmentType);
                break;
            case PlayerScanOverlay:
                changeActionFragment(R.id.c4player_frame_control, actionFragmentType);
                break;
            case PlayerAI_Video_Search:
                changeActionFragment(R.id.c4player_frame_control, actionFragmentType);
                break;
        }
    }

    /**
     * Hides the current panel, then adds or re-shows the requested one in the container. Cached
     * panels are created once and reused by show(). PTZ and scan panels are rebuilt on every call.
     */
    private void changeActionFragment(int id, FragmentType actionFragmentType) {
        // 获取fragment管理器
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 隐藏当前fragment
        if (mActionBaseFragment != null) {
            // The previous panel is hidden, not removed, so a reused panel keeps its state when it
            // is shown again.
            transaction.hide(mActionBaseFragment);
        }
        Bundle bundle = new Bundle();
        switch (actionFragmentType) {
            case PlayerPTZ_PTZ:
                L.d("playerlog", "PlayerPTZ_PTZ");
                // A new PTZ fragment is built on every switch, with its type passed in the
                // arguments under "play_fragment_type".
                mActionPTZFragment = new PlayerPTZFragment();
                bundle.putSerializable("play_fragment_type", actionFragmentType);
                mActionPTZFragment.setArguments(bundle);
                transaction.add(id, mActionPTZFragment);
                updateActionFragment(actionFragmentType, mActionPTZFragment);
                break;
            case PlayerPTZ_Multimedia:
                L.d("playerlog", "PlayerPTZ_Multimedia");
                // Only the type is recorded here; no fragment is added or shown.
                // mActionBaseFragment still points at the panel hidden above.
                mActionFragmentType = actionFragmentType;
                OtherConfigUtils.getInstance();
                OtherConfigUtils.isAnyan(StorePlayerActivity.this);
                break;
            case PlayerHumanoid_Control:
                L.d("playerlog", "PlayerHumanoid_Control");
                if (mActionHumanoidFragment == null) {
                    mActionHumanoidFragment = new PlayerHumanoidFragment();
                    transaction.add(id, mActionHumanoidFragment);
                } else {
                    transaction.show(mActionHumanoidFragment);
                }
                updateActionFragment(actionFragmentType, mActionHumanoidFragment);
                break;
            case PlayerPosOverlay_Control:
                L.d("playerlog", "PlayerPosOverlay_Control");
                if (mActionPosOverlayFragment == null) {
                    mActionPosOverlayFragment = new PlayerPosOverlayFragment();
                    bundle.putInt("play_type", mPlayType);
                    mActionPosOverlayFragment.setArguments(bundle);
                    transaction.add(id, mActionPosOverlayFragment);
                } else {
                    transaction.show(mActionPosOverlayFragment);
                }
                updateActionFragment(actionFragmentType, mActionPosOverlayFragment);
                break;
            case PlayerAppraisals_Control:
                L.d("playerlog", "PlayerAppraisals_Control");
                // Channel and device ids are written into the activity's intent before the panel
                // is added or shown. mIStoreChannel must be non-null on this path.
                getIntent().putExtra("channel_id", mIStoreChannel.getChannelID()).putExtra("device_auto_id", mIStoreChannel.getDeviceAutoId());
                if (mActionAppraisalsFragment == null) {
                    mActionAppraisalsFragment = new KpStartFreeNewFrament();
                    setAppraisalsListener();
                    transaction.add(id, mActionAppraisalsFragment);
                } else {
                    transaction.show(mActionAppraisalsFragment);
                }
                // Store info and the title views are pushed on every switch, to a new or a reused
                // fragment alike.
                mActionAppraisalsFragment.setStoreInfo(mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                mActionAppraisalsFragment.setSeachModelView(mTitleTxtRight, mTitleTxtBaoBei);
                updateActionFragment(actionFragmentType, mActionAppraisalsFragment);
                break;
            case Player_Default:
                L.d("playerlog", "Player_Default");
                if (mActionDefaultFragment == null) {
                    mActionDefaultFragment = new PlayerDefaultFragment();
                    transaction.add(id, mActionDefaultFragment);
                } else {
                    transaction.show(mActionDefaultFragment);
                }
                updateActionFragment(actionFragmentType, mActionDefaultFragment);
                // Runs after mActionFragmentType has been set to the new type, not before.
                updateAiVideoSearchScreen();
                break;
            case PlayerScanOverlay:
                // The scan panel replaces the container's contents rather than being cached. A
                // fresh ShopDetailFragment is built each time.
                transaction.remove(mActionBaseFragment);
                shopDetailFragment = new ShopDetailFragment();
                bundle.putInt("play_type", mPlayType);
                shopDetailFragment.setArguments(bundle);
                transaction.replace(id, shopDetailFragment);
                updateActionFragment(actionFragmentType, shopDetailFragment);
                break;
            case PlayerAI_Video_Search:
                L.d("playerlog", "PlayerAI_Video_Search");
                if (mActionAIVideoSearchFragment == null) {
                    mActionAIVideoSearchFragment = new PlayerAIVideoSearchFragment();
                    bundle.putInt("play_type", mPlayType);
                    // The current mAIVideoType is copied on both paths, so a reused fragment also
                    // picks up a changed type.
                    mActionAIVideoSearchFragment.mAIVideoType = mAIVideoType;
                    mActionAIVideoSearchFragment.setArguments(bundle);
                    transaction.add(id, mActionAIVideoSearchFragment);
                } else {
                    mActionAIVideoSearchFragment.mAIVideoType = mAIVideoType;
                    transaction.show(mActionAIVideoSearchFragment);
                }
                updateActionFragment(actionFragmentType, mActionAIVideoSearchFragment);
                updateAiVideoSearchScreen();
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Syncs both seek bars with the AI video search state, then either stops playback and loads
     * search history, or restores the normal history and share controls.
     */
    private void updateAiVideoSearchScreen() {
        if (mSeekViewTimeBar != null) {
            mSeekViewTimeBar.setAiVideoSearchScreen(isAiVideoSearchScreen());
        }
        // mLandscapeFragment must already exist; only its seek bar is null-checked.
        if (mLandscapeFragment.getSeekBarIsNotNull()) {
            mLandscapeFragment.getSeekBar().setAiVideoSearchScreen(isAiVideoSearchScreen());
        }
        if (isAiVideoSearchScreen()) {
            if (mUluPlayerView != null && mUluPlayerView.isPlaying()) {
                mUluPlayerView.stop();
            }
            // The play position is cleared before willStartNewPlayer, so the search screen never
            // resumes the previous time.
            mCurrentPlayerTimes = 0L;
            willStartNewPlayer();
            // Type 2 queries AI video history with 1; every other type queries through
            // queryJghHistory.
            if (mAIVideoType == 2) {
                queryAIVideoHistory(1);
            } else {
                queryJghHistory();
            }
            if (mSeekBtnReal != null) {
                mSeekBtnReal.setVisibility(View.GONE);
            }
            if (mSeekBtnAllHistory != null) {
                mSeekBtnAllHistory.setVisibility(View.GONE);
            }
            if (mTitleTxtShare != null) {
                mTitleTxtShare.setVisibility(View.GONE);
            }
        } else {
            if (mSeekBtnReal != null) {
                mSeekBtnReal.setVisibility(View.VISIBLE);
            }
            if (mSeekBtnAllHistory != null) {
                mSeekBtnAllHistory.setVisibility(View.VISIBLE);
            }
            refreshSeekbarUI();
            if (OtherConfigUtils.getInstance().hasStorePlayerShare(mContext)) {
                // Even when sharing is enabled, it stays hidden for POS-overlay play types and for
                // types 3 and 6.
                if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) || mPlayType == 3 || mPlayType == 6) {
                    if (mTitleTxtShare != null) {
                        mTitleTxtShare.setVisibility(View.GONE);
                    }
                } else {
                    if (mTitleTxtShare != null) {
                        mTitleTxtShare.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (mTitleTxtShare != null) {
                    mTitleTxtShare.setVisibility(View.GONE);
                }
            }
        }
        // The channel list is refreshed on both branches.
        updateShowStoreChannelList();
    }

    /**
     * 设置评价监听
     */
    private void setAppraisalsListener() {
        mActionAppraisalsFragment.setShotPicIF(new KPStartShotPicIF() {

            @Override
            public Bitmap onShotPic() {
                return getSnap();
            }
        });
    }

    private void updateActionFragment(FragmentType actionFragmentType, BaseFragment baseFragment) {
        mActionFragmentType = actionFragmentType;
        mActionBaseFragment = baseFragment;
    }

    private void changControlLayoutShow(boolean isShow) {
        if (isShow) {
            // The View visibility constant itself is sent as the message code.
            mControlLayoutHandler.sendEmptyMessage(View.VISIBLE);
            mSurfaceLayout.bringChildToFront(mControlLayout);
            mControlLayout.bringToFront();
            mSurfaceLayout.requestLayout();
            mSurfaceLayout.invalidate();
            // Both countdowns restart every time the layout is shown. The hide branch leaves them
            // running.
            mCountTimeThread.reset();
            mCountTimeOriginalRatioThread.reset();
        } else {
            mControlLayoutHandler.sendEmptyMessage(View.GONE);
        }
    }

    /**
     * In landscape this toggles the landscape fragment; in portrait it toggles the control layout.
     */
    private void changControlLayoutShow() {
        if (mIsLandscape) {
            landscape(!mLandscapeFragmentIsShow);
        } else {
            changControlLayoutShow(mControlLayout.getVisibility() == View.VISIBLE ? false : true);
        }
    }

    /**
     * 根据可见性向延时Handler发送扫描视图消息
     *
     * @param flag
     */
    public void changScanViewShow(int flag) {

        switch (flag) {
            case View.GONE:
                // GONE and VISIBLE send the same message delay_showScanVertical; only VISIBLE also
                // restarts the scan countdown. Any other flag, such as INVISIBLE, is ignored.
                mDelayHandler.sendEmptyMessage(delay_showScanVertical);
                break;
            case View.VISIBLE:
                mDelayHandler.sendEmptyMessage(delay_showScanVertical);
                mCountTimeThread_Scan.reset();
                break;
        }
    }

    /**
     * Sizes are truncated to whole pixels, e.g. 359.8 becomes 359. The player is centred in its
     * parent.
     */
    private void changeSurfaceSize(float width, float height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mUluPlayerView.setLayoutParams(params);
    }

    private void changeVirtualControl() {
        // When isAnyan is true, none of the virtual-mode restrictions below are applied.
        if (OtherConfigUtils.isAnyan(StorePlayerActivity.this))
            return;
        // Virtual mode disables recording, sharing, date and time seeking, real-time switching and
        // the landscape seek bar and record button.
        if (mIsVirtual) {
            mTitleTxtRight.setClickable(false);
            mTitleTxtShare.setClickable(false);
            if (mLandscapeFragment.getRecodeIsNotNull()) {
                mLandscapeFragment.getRecode().setClickable(false);
            }
            mUluPlayerView.setOnTouchDownListener(null);
            mUluPlayerView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideControlView();
                    // Returning false leaves the event unconsumed, so the player view still
                    // handles the touch after the control view is hidden.
                    return false;
                }
            });

            mSeekBtnReal.setClickable(false);

            mSeekViewDateBar.getGridView().setOnItemClickListener(null);
            mSeekViewDateBar.setClickable(false);
            mSeekBtnDateSquare.setClickable(false);
            mSeekBtnAllHistory.setClickable(false);
            mSeekViewTimeBar.setOnTouchToMoveListener(null);
            mSeekViewTimeBar.setTouchable(false);
            if (mLandscapeFragment.getSeekBarIsNotNull()) {
                mLandscapeFragment.getSeekBar().setOnTouchToMoveListener(null);
                mLandscapeFragment.getSeekBar().setTouchable(false);
            }
            mActionTbtnRecode.setClickable(false);
        }
    }

    private void changeVideoGLSurfaceView() {
        mUluPlayerView.setVisibility(View.VISIBLE);
    }

    private void changeVideoPlayView() {
        mUluPlayerView.setVisibility(View.GONE);
        mControlTxtSpeeds.setText("-- Kb/s");
    }

    /**
     * Directions 0 to 3 light the left, right, top and bottom arrows; any other value starts no
     * animation. Stopping rewinds all four animations to frame 0. Arrows are hidden in portrait
     * unless in PTZ mode, and in landscape only when virtual and direction display is off.
     */
    public void changePTZDirectionAnim(boolean isShowPTZDirectionArrow, int direction,
                                       boolean isVirtual) {
        if (isShowPTZDirectionArrow) {
            AnimationDrawable animDrawable = null;
            switch (direction) {
                case 0:
                    mPlayZonePTZArrowLeft.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimLeft;
                    break;
                case 1:
                    mPlayZonePTZArrowRight.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimRight;
                    break;
                case 2:
                    mPlayZonePTZArrowTop.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimTop;
                    break;
                case 3:
                    mPlayZonePTZArrowBottom.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimBottom;
                    break;
            }
            if (animDrawable != null) {
                animDrawable.start();
            }
        } else {
            mPlayZonePTZAnimTop.stop();
            mPlayZonePTZAnimLeft.stop();
            mPlayZonePTZAnimRight.stop();
            mPlayZonePTZAnimBottom.stop();
            mPlayZonePTZAnimTop.selectDrawable(0);
            mPlayZonePTZAnimLeft.selectDrawable(0);
            mPlayZonePTZAnimRight.selectDrawable(0);
            mPlayZonePTZAnimBottom.selectDrawable(0);
            if (mIsLandscape) {
                if (isVirtual) {
                    if (!mIsShowDirection) {
                        updatePTZDirectionVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (!mIsPTZMode) {
                    updatePTZDirectionVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Mirrors changePTZDirectionAnim with the arrows swapped: 0 right, 1 left, 2 bottom, 3 top.
     * Unlike that method, stopping in portrait always hides the arrows, whatever mIsPTZMode is.
     */
    public void changePTZDirectionAnimChange(boolean isShowPTZDirectionArrow, int direction,
                                             boolean isVirtual) {
        if (isShowPTZDirectionArrow) {
            AnimationDrawable animDrawable = null;
            switch (direction) {
                case 0:
                    mPlayZonePTZArrowRight.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimRight;
                    break;
                case 1:
                    mPlayZonePTZArrowLeft.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimLeft;
                    break;
                case 2:
                    mPlayZonePTZArrowBottom.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimBottom;
                    break;
                case 3:
                    mPlayZonePTZArrowTop.setVisibility(View.VISIBLE);
                    animDrawable = mPlayZonePTZAnimTop;
                    break;
            }
            if (animDrawable != null) {
                animDrawable.start();
            }
        } else {
            mPlayZonePTZAnimTop.stop();
            mPlayZonePTZAnimLeft.stop();
            mPlayZonePTZAnimRight.stop();
            mPlayZonePTZAnimBottom.stop();
            mPlayZonePTZAnimTop.selectDrawable(0);
            mPlayZonePTZAnimLeft.selectDrawable(0);
            mPlayZonePTZAnimRight.selectDrawable(0);
            mPlayZonePTZAnimBottom.selectDrawable(0);
            if (mIsLandscape) {
                if (isVirtual) {
                    if (!mIsShowDirection) {
                        updatePTZDirectionVisibility(View.INVISIBLE);// 重置
                    }
                }
            } else {
                updatePTZDirectionVisibility(View.INVISIBLE);// 重置
            }
        }
    }

    /**
     * 准备回放
     */
    public void changePlayPrepare() {
        // Resets the playing and recording flags. The rate button is clickable and white only for
        // real-time play, and gray and inert for playback.
        L.d(TAG, "是否是实时播放:" + mIsRealPlay);
        mIsPlaying = false;
        mCouldRecording = false;
        mControlBtnRate.setClickable(mIsRealPlay);
        if (mIsRealPlay) {
            mControlBtnRate.setTextColor(getResources().getColorStateList(R.color.white));
        } else {
            mControlBtnRate.setTextColor(getResources().getColorStateList(R.color.gray));
        }
        // The landscape rate button gets the same state, but only when the landscape fragment has
        // created it.
        if (mLandscapeFragment.getRateIsNotNull()) {
            mLandscapeFragment.getRate().setClickable(mIsRealPlay);
            if (mIsRealPlay) {
                mLandscapeFragment.getRate().setTextColor(getResources().getColorStateList(R.color.white));
            } else {
                mLandscapeFragment.getRate().setTextColor(getResources().getColorStateList(R.color.gray));
            }
        }
    }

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
            // the player is stopped, the timeline is redrawn at that time and message showNoRecord
            // is posted at once.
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
                mLoadingHandler.sendEmptyMessageDelayed(showNoRecord, 0);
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

        removeDelayMsg(delay_CheckIsHasRecord);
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
        // Message showCameraNoOnline is posted only when the device goes offline. Coming online
        // posts nothing.
        if (mIsNotOnline) {
            mLoadingHandler.sendEmptyMessage(showCameraNoOnline);
        }
    }

    public void updatePlayTimeout() {
        updatePlayButton(false);
        mIsPlaying = false;

        // Message showAnimationFailed is sent after the play state has been cleared.
        mLoadingHandler.sendEmptyMessage(showAnimationFailed);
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
        if (mDelayHandler.hasMessages(delay_resetPTZmode)) {
            mDelayHandler.removeMessages(delay_resetPTZmode);
        }
        mDelayHandler.sendEmptyMessageDelayed(delay_resetPTZmode, 10 * 1000);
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
            return BitmapFactory.decodeFile(loadBitmapFromView);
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
                // Pending message delay_setRequestedOrientation is dropped when entering float
                // mode.
                mDelayHandler.removeMessages(delay_setRequestedOrientation);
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

    public void clickSpeakUp() {
        if (!IsCorridorModel()) {
            // Unless in corridor model, this undoes the orientation lock set in clickSpeakDown.
            resetOrientation();
        }
        if (mIsSpeakStart) {
            // mIsSpeakStart is cleared only when permission is granted, so without permission it
            // stays true.
            if (querySpeakPermission()) {
                mUluPlayerView.stopSpeak();
                L.d(TAG, "onSend() 结束录音并自动判断是否发送");
                mIsSpeakStart = false;
            }
        } else {
            L.d(TAG, "发送失败：录音未开始" + mIsSpeakStart);
        }
    }

    public void clickSpeakDown() {
        // A pending message delay_setRequestedOrientation is dropped so it cannot fire while a new
        // speak press is being handled.
        if (mDelayHandler.hasMessages(delay_setRequestedOrientation)) {
            mDelayHandler.removeMessages(delay_setRequestedOrientation);
        }

        if (!IsCorridorModel()) {
            // The orientation stays locked while the speak button is held, unless in corridor
            // model.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }

        Calendar curCalendar = Calendar.getInstance();
        // Presses less than 1000 ms after the last accepted press do not start speaking. They only
        // post hToastShow with the "voice too short" text. The stored time is updated only when a
        // press is accepted.
        if ((curCalendar.getTimeInMillis() - mLastSpeakDownCalendar.getTimeInMillis()) > 1000) {
            mLastSpeakDownCalendar.setTimeInMillis(curCalendar.getTimeInMillis());

            if (querySpeakPermission()) {
                mIsSpeakStart = mUluPlayerView.startSpeak();
                L.d("devlog", "DOWN：start() 开始录制声音:" + mIsSpeakStart);
            } else {
                L.w("devlog", "DOWN：没权限？");
            }
        } else {
            Message msg = new Message();
            msg.what = hToastShow;
            msg.obj = getResources().getString(R.string.c4player_store_player_voiceshort);
            mPlayerHandler.sendMessage(msg);
            L.d("devlog", "DOWN：两次触发小于1s！！！");
        }
    }

    public void clickSpeakMove(MotionEvent event) {
        if (querySpeakPermission()) {
            // Only a move more than 100 px above the top of the view (negative y) cancels.
            // mIsSpeakStart is then cleared even if speaking never started.
            if (event.getY() < -100) {
                if (mIsSpeakStart) {
                    mUluPlayerView.cancelSpeak();
                    L.d("devlog", "MOVE：onCancle() 手势上滑，录音被取消发送");
                } else {
                    L.w("devlog", "MOVE：没开始？");
                }
                mIsSpeakStart = false;
            } else {
                L.w("devlog", "MOVE：上滑不足" + event.getY());
            }
        } else {
            L.w("devlog", "MOVE：没权限?");
        }
    }

    public void clickAudio() {
        // The audio state is toggled, and the portrait button and both landscape audio buttons are
        // synced to it.
        mIsOpenAudio = !mIsOpenAudio;
        if (mIsOpenAudio) {
            mUluPlayerView.enableAudio();
        } else {
            mUluPlayerView.disableAudio();
        }
        mControlTbtnAudio.setChecked(mIsOpenAudio);

        if (mLandscapeFragment.getAudioIsNotNull()) {
            mLandscapeFragment.getAudio().setChecked(mIsOpenAudio);
        }
        if (mLandscapeFragment.getBottomAudioIsNotNull()) {
            mLandscapeFragment.getBottomAudio().setChecked(mIsOpenAudio);
        }
    }

    public void clickRate(String rate) {
        if (queryPhoneCameraPermission()) {
            return;
        }
        // mIsSwitchDevice records whether playback was running when the rate changed.
        if (mIsPlaying) {
            mIsSwitchDevice = true;
        } else {
            mIsSwitchDevice = false;
        }
        mCurrentRate = rate;
        L.d(TAG, "码率切换至" + mCurrentRate);
        // The new rate is written into the token's live info before updateRate and the replay
        // request.
        if (null != mIStoreToken) {
            mIStoreToken.getLive().setUpload_rate(mCurrentRate);
        }
        updateRate();

        // The stream is requested again only in real play.
        if (mIsRealPlay) {
            requestPlay();
        }
    }

    public void clickPlay() {
        if (null != mUluPlayerView) {
            // The last snapshot is taken before the toggle, and only when playback was running.
            if (mIsPlaying) {
                getLastSnap();
            }
        }

        mIsPlaying = !mIsPlaying;

        changePlayerPauseStatus();

        updatePlayButton(!mIsPause);

        // The speed is applied again only when not paused and only for play types 1 and 3.
        if (!mIsPause && (mPlayType == 1 || mPlayType == 3)) {
            updateSpeed(speedIndex);
        }
    }

    public void checkRecode(boolean isChecked, int type) {
        // The countdown is reset on every record press, even one that is then refused.
        mCountTimeThread.reset();
        if (queryPhoneCameraPermission()) {
            refreshRecode();
            return;
        }

        L.d(TAG, (type == 0 ? "横屏" : "竖屏") + "按钮，按了一下录制：" + isChecked);
        if (!queryRecordPermission()) {
            refreshRecode();
            return;
        }

        // Recording can change only while playing and while mCouldRecording is true. Otherwise a
        // toast is shown and both record buttons are reset to unchecked.
        if (mIsPlaying && mCouldRecording) {
            // A press that matches the current state only refreshes the drawable of the other
            // button.
            if (mIsRecode != isChecked) {
                mIsRecode = isChecked;

                // For type 1, the landscape fragment's button is synced. For other types,
                // mActionTbtnRecode is synced.
                if (type == 1) {
                    if (mLandscapeFragment.getRecodeIsNotNull()) {
                        mLandscapeFragment.getRecode().setChecked(mIsRecode);
                    }
                } else {
                    mActionTbtnRecode.setChecked(isChecked);
                }
                clickRecode(isChecked);
            } else {
                if (type == 1) {
                    mActionTbtnRecode.refreshDrawableState();
                } else {
                    if (mLandscapeFragment.getRecodeIsNotNull()) {
                        mLandscapeFragment.getRecode().refreshDrawableState();
                    }
                }
            }

            if (isChecked) {
                mActionTbtnRecode.setBackground(getResources().getDrawable(R.drawable.player_v3_action_record_press));
                if (mLandscapeFragment.getRecodeIsNotNull()) {
                    mLandscapeFragment.getRecode().setBackground(getResources().getDrawable(R.drawable.player_v3_action_landscape_record_press));
                }
            } else {
                mActionTbtnRecode.setBackground(getResources().getDrawable(R.drawable.player_v3_action_record));
                if (mLandscapeFragment.getRecodeIsNotNull()) {
                    mLandscapeFragment.getRecode().setBackground(getResources().getDrawable(R.drawable.player_v3_action_landscape_record));
                }
            }
        } else {
            showToast(R.string.info_store_player_init);
            refreshRecode();
        }

    }

    private void refreshRecode() {
        L.d("devlog", "刷新录制按钮初始化");
        mActionTbtnRecode.setChecked(false);
        mActionTbtnRecode.refreshDrawableState();
        if (mLandscapeFragment.getRecodeIsNotNull()) {
            mLandscapeFragment.getRecode().setChecked(false);
            mLandscapeFragment.getRecode().refreshDrawableState();
        }
    }

    public void backRealPlayerFunc() {
        if (null != mUluPlayerView && mUluPlayerView.isPlaying()) {
            mUluPlayerView.stop();
        }

        changeActionFragment(FragmentType.Player_Default);

        // AI video type 2 is reset to 0, and the module list and the default fragment's buttons
        // are refreshed.
        if (mAIVideoType == 2) {
            mAIVideoType = 0;
            getUserAllMoudle();
            if (null != mActionDefaultFragment) {
                mActionDefaultFragment.updateJghUi();
                mActionDefaultFragment.updateJghBtn();
            }
        }
        // The seek bar time is read before mCustYmdhmd is set. It is passed on only when it is
        // greater than 0.
        long second_bak = mSeekViewTimeBar.getCurrentPlayerTime();
        mCustYmdhmd = true;
        if (second_bak > 0) {
            PrepareSeekBarResult(second_bak);
        }
    }

    private void clickRecode(boolean isStart) {
        if (isStart) {

            if (!mIsLandscape) {
                changControlLayoutShow(false);
            }

            if (queryRecordPermission()) {
                L.d(TAG, "拥有录制权限，开始录制");
                mIsShowRecordTimeIcon = true;
                // The name is store name, alias and a time string joined by "_", with the suffix
                // "_.mp4". It sits in the current user's video folder.
                String fileName = mIStoreChannel.getStoreName() + "_" + mIStoreChannel.getAlias() + "_" + DateUtils.createTimeStr() + "_.mp4";
                mRecodePath = F.getVideoFile(AppMgrUtils.getInstance().getUserID()) + "/" + fileName;
                boolean isSuccess = mUluPlayerView.startRecord(mRecodePath);
                // The timer and the start report run only if the player accepted the output path.
                if (isSuccess) {
                    mRecodeTimer = new RecodeTimer(new CalculagraphCallBack() {
                        @Override
                        public void onTick(long count) {
                            //格式化
                            int h, m, s;
                            h = m = s = 0;
                            if (count < 60) {
                                s = (int) count;
                            } else if (count >= 60 && count < (60 * 60)) {//大于一分钟
                                m = (int) (count / 60);
                                s = (int) (count % 60);
                            } else if (count >= (60 * 60)) {//大于一小时
                                h = (int) (count / (60 * 60));
                                m = (int) ((count % 3600) / 60);
                                s = (int) (count % 60 % 60);
                            }
                            String size = String.format("%1$02d:%2$02d:%3$02d", h, m, s);

                            changeRecordTime(true, size);
                        }
                    });
                    mRecodeTimer.start();
                    reportRecordOperateTime();
                }
            } else {
                L.d(TAG, "未拥有录制权限，取消录制");
            }
        } else {
            L.d(TAG, "录制结束");
            if (null != mRecodeTimer)
                mRecodeTimer.stop();
            boolean isSuccess = mUluPlayerView.stopRecord();
            // The file is kept only if stopRecord succeeded and the timer ticked more than once.
            // Otherwise it is deleted, and a scan is still requested for its path.
            if (isSuccess && mRecodeTimer.count > 1) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.parse(mRecodePath)));
                MediaScannerConnection.scanFile(mContext, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath(), mRecodePath}, null, null);
                mDelayHandler.sendEmptyMessage(delay_shotRecodePic);
                startReportRecordDuration(true, true);
            } else {
                showToast(R.string.c4player_info_video_recode_too_short);
                F.deleteFile(new File(mRecodePath));

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(Uri.parse(mRecodePath)));
                MediaScannerConnection.scanFile(mContext, new String[]{Environment.getExternalStorageDirectory().getAbsolutePath(), mRecodePath}, null, null);
                cancelReportRecordDuration();
            }

            changeRecordTime(false, "");
        }
    }

    private void reportRecordOperateTime() {
        StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
            @Override
            public void onSuccess(String timeStamp) {
                // The server time stamp is in seconds and is turned into milliseconds here.
                long time = Long.parseLong(timeStamp) * 1000;
                if (mIStoreChannel == null) {
                    return;
                }
                // In real play, both time values are the server time. In playback, the first value
                // comes from updateStartTime() instead.
                if (mIsRealPlay) {
                    LoggerManager.getInstance().StartOperation("record_video", time, time,
                            "Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                } else {
                    LoggerManager.getInstance().StartOperation("record_video", updateStartTime(), time,
                            "Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
                }
                // mStartRecordTime is set only once the server time arrives. The duration reports
                // subtract it from later server times.
                mStartRecordTime = time;
            }

            @Override
            public void onFaild() {
                Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void cancelReportRecordDuration() {
        // The module key must match the "Record_" + store id key used when the operation was
        // started.
        LoggerManager.getInstance().cancelOperation("Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
    }

    private void startReportRecordDuration(boolean report) {
        startReportRecordDuration(report, false);
    }

    private void startReportRecordDuration(boolean report, boolean finished) {
        startReportRecordDuration(report, finished, "Record_" + mIStoreChannel.getStoreId(), mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID());
    }

    private void startReportRecordDuration(boolean report, final boolean finished, final String module, final String device_id, final String channel_id) {
        if (report) {
            StatsManager.getInstance().requestStatsGetSystemTime(new StatsManager.Callback() {
                @Override
                public void onSuccess(String timeStamp) {
                    long realTime = Long.parseLong(timeStamp) * 1000;
                    // The duration is in milliseconds and is cast to int before reporting.
                    long during = realTime - mStartRecordTime;
                    LoggerManager.getInstance().ReportOperation(finished, (int) (during), realTime, module, device_id, channel_id);
                }

                @Override
                public void onFaild() {
                    Toast.makeText(mContext, R.string.view_str_187, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Any pending message delay_report_record_duration is removed first, so at most one report
        // is ever scheduled. A finished report ends the chain.
        if (mDelayHandler.hasMessages(delay_report_record_duration)) {
            mDelayHandler.removeMessages(delay_report_record_duration);
        }
        // 未结束时每 5 分钟上报一次
        if (!finished) {
            mDelayHandler.sendEmptyMessageDelayed(delay_report_record_duration, 300000L);
        }
    }

    public void clickTradeSearch() {
        if (queryPhoneCameraPermission()) {
            return;
        }

        SearchTradePopupWindow popupWindow = new SearchTradePopupWindow(StorePlayerActivity.this, mPlayType);
        popupWindow.setOnPopupClickListener(new SearchTradePopupWindow.OnPopupClickListener() {
            @Override
            public void onSearchKey(String key) {
                if (mPlayType == 6) {
                    requestScanDetail(key);
                } else {
                    requestPosQueryTradeByNum(key);
                }
            }
        });
        popupWindow.showPopupWindow();
    }

    /**
     * 判断当前时间是否落在cloudArray，NVRArray，SDArray中对应类型的时间段内
     */
    private boolean seekTimeCheck(TimeType type) {
        boolean inList = false;

        String title = "";
        ArrayList<Long> arrayList = null;
        switch (type) {
            case isNVR:
                arrayList = NVRArray;
                title = "NVR时间";
                break;
            case isSD:
                arrayList = SDArray;
                title = "SD时间";
                break;
            case isCloud:
                arrayList = cloudArray;
                title = "Cloud时间";
                break;
        }

        // For NVR, a hit from checkSeekTimeHasYDZCHistory returns true at once, before the pair
        // ranges are checked and without the log line.
        if (type == TimeType.isNVR) {
            if (checkSeekTimeHasYDZCHistory(mSecondsTime)) {
                return true;
            }
        }

        if (arrayList != null && arrayList.size() > 1) {
            // The list is read as flat start/end pairs, so i steps by 2. Each even index is a
            // start and the next index is its end, with both bounds inclusive. A list with fewer
            // than 2 entries never matches.
            for (int i = 0; i < arrayList.size(); i = i + 2) {
                if (mSecondsTime >= arrayList.get(i) && mSecondsTime <= arrayList.get(i + 1)) {
                    inList = true;
                    break;
                }
            }
        }

        L.d(TAG, "判断 " + DateUtils.UTC2TimeString(mSecondsDate + mSecondsTime) + " " + (inList ? "是" : "不是") + title);
        return inList;
    }

    private long alarmTimeReplace(TimeType type) {
        long timeUTC = mSecondsTime;

        ArrayList<Long> arrayList = null;
        switch (type) {
            case isNVR:
                arrayList = NVRArray;
                getString(R.string.view_str_339);
                break;
            case isSD:
                arrayList = SDArray;
                getString(R.string.view_str_340);
                break;
            case isCloud:
                arrayList = cloudArray;
                getString(R.string.view_str_341);
                break;
        }

        // The clamp point is the last end value minus 5000. The condition holds only when
        // mSecondsTime is at least 0 and at least timeFixed. For example, a last end of 86000
        // gives 81000, so a time of 83000 returns 81000 and a time of 50000 is returned unchanged.
        long timeFixed = arrayList.get(arrayList.size() - 1) - 5000L;
        if (mSecondsTime >= 0 && (mSecondsTime < 0 || mSecondsTime >= timeFixed)) {
            timeUTC = timeFixed;
        }
        return timeUTC;
    }

    /**
     * Starts four countdowns. The two with count 5 hide the control layout. The one with count 10
     * posts message delay_hideNewTrade unless in POS overlay mode. The one with count 20 clears the
     * scan results.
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
                    mDelayHandler.sendEmptyMessage(delay_hideNewTrade);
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
                        mDelayHandler.sendEmptyMessage(delay_hideScanLandscape);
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

        removeDelayMsg(delay_CheckIsHasRecord);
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
            mDelayHandler.sendEmptyMessageDelayed(delay_stopPTZ_touch, 1000L);
        } else {
            mDelayHandler.sendEmptyMessageDelayed(delay_stopPTZ, 1000L);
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
                // Only status codes 8001 and 8002 are forwarded, both as hToastShow.
                if (what == 8002 || what == 8001) {
                    Message msg = new Message();
                    msg.what = hToastShow;
                    msg.obj = arg1;
                    mPlayerHandler.sendMessage(msg);
                }
            }

            @Override
            public void OnPlayState(String channelId, int index, int isSub, int state, String arg1) {
                // The message starts as hLog, but only the listed states send it. Any other state
                // sends nothing.
                L.i(TAG, "DC(" + channelId + "," + index + "," + isSub + ") OnPlayState->" + arg1+", state="+state);
                Message msg = new Message();
                msg.what = hLog;
                switch (state) {
                    case 126:
                        msg.what = 227;
                        msg.obj = getString(R.string.view_str_133);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 202:
                        msg.what = hforceoffline;
                        msg.obj = "FORCE OFFLINE";
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 302:
                        msg.what = hNetwork;
                        // Keeps the text before the first "(", e.g. "abc(12)" gives "abc".
                        msg.obj = arg1.substring(0, arg1.indexOf("("));
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 510:
                        msg.what = hCouldRecord;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 602:
                        msg.what = hViewPortDim;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 507:
                        msg.what = hPlayerEnd;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 508:
                        msg.what = hPlayerNextAudio;
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 129:
                        msg.what = hMaxStreamNum;
                        msg.obj = getString(R.string.view_str_134);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 130:
                    case 132:
                    case 133:
                    case 134:
                        msg.what = hSessionFaild;
                        msg.obj = getString(R.string.view_str_134_2);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 131:
                        msg.what = hOffLine;
                        msg.obj = getString(R.string.view_str_134_1);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 501:
                        msg.what = 225;
                        msg.obj = getString(R.string.view_str_132);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 502:
                        // State 502 sends hCloudPlaySuccess for isSub 2 and hPlayLoadSuccess
                        // otherwise. Device type "6" also switches the view to adaptive ratio.
                        if (isSub == 2) {
                            msg.what = hCloudPlaySuccess;
                        } else {
                            msg.what = hPlayLoadSuccess;
                        }
                        msg.obj = arg1;
                        mPlayerHandler.sendMessage(msg);
                        if(mIStoreChannel.getDeviceType().equals("6")){
                            mUluPlayerView.setRatio(UluPlayerConfiguration.Ratio.Adaption);
                        }
                        break;
                    case 503:
                        msg.what = hQuit;
                        msg.obj = getString(R.string.view_str_134_3);
                        mPlayerHandler.sendMessage(msg);
                        break;
                    case 504:
                        msg.what = hPlayerProgress;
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
                // posts message delay_whole_frame.
                if (vstResponse != null && vstResponse.control == 60031) {
                    if (mCamera.getOwner().equals(vstResponse.playSpeed.userId)) {//判断是否自己请求的
                        if ("-2".equals(vstResponse.playSpeed.state)) {
                            mDelayHandler.sendEmptyMessage(delay_whole_frame);
                        }
                    }
                }
            }
        });
    }

    private void play() {
        mLoadingHandler.sendEmptyMessage(showAnimationLoading);
        mUluPlayerView.initPlayer(mCamera);
        setPlayListener();
        boolean ret = mUluPlayerView.play();
        if (!ret) {
            mUluPlayerView.stop();
            // A failed start stops the player and sends loading message showAnimationFailed. Time
            // layout and play button are still refreshed.
            mLoadingHandler.sendEmptyMessage(showAnimationFailed);
        }
        refreshDateTimeLayout();
        updatePlayButton(true);
    }

    private void stop() {
        stop(false);
    }

    private void stop(boolean isExit) {
        mDelayHandler.removeMessages(delay_onPlayBackSuccess);
        removeDelayMsg(delay_CheckIsHasRecord);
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
                        // Only recordings longer than 3 timer counts post message
                        // delay_shotRecodePic; shorter ones are dropped silently.
                        if (mRecodeTimer.count > 3) {
                            mDelayHandler.sendEmptyMessage(delay_shotRecodePic);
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
            mLoadingHandler.sendEmptyMessage(showCameraNoOnline);
        } else {
            mLoadingHandler.sendEmptyMessage(showAnimationReplace);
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

        mLoadingHandler.sendEmptyMessage(showAnimationLoading);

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
        // Message delay_CheckIsHasRecord fires 4 s later unless stop() removes it first.
        mDelayHandler.sendEmptyMessageDelayed(delay_CheckIsHasRecord, 4000);
        seek(true, seekTime);
    }

    /**************
     * 云视频逻辑
     *************************/
    private void playCloud() {
        L.d(TAG, "开始播放云视频");
        mIsCloudPlay = true;
        updatePlayButton(true);
        mLoadingHandler.sendEmptyMessage(showAnimationLoading);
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
                    params.put("capacity", "" + imageFile.length());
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

    public Bitmap getSnap() {
        // A true result ends the snapshot with no image.
        if (queryPhoneCameraPermission()) {
            return null;
        }
        if (mIsPlaying) {
            String filename = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createTimeStrFileName() + ".jpg";
            File file = F.createNewFile(F.getScreenShotFile(), filename);
            boolean sccuess = mUluPlayerView.getScreenShot(file.getAbsolutePath(), mIStoreChannel.getStoreName());
            // Null is returned when the player fails to write the screenshot.
            if (sccuess) {
                // 采样
                return BUtils.createBitmap(file.getAbsolutePath(), 200);
            }
        } else {
            showToast(R.string.info_store_player_noscreen);
        }
        return null;
    }

    /**
     * The bitmap is written to a new timestamped file and uploaded under the same name. On public
     * cloud that name later becomes part of the event URL.
     */
    public void uploadPicToUPYun(final Bitmap bitmap, final SnapType type) {
        final String filename = com.dramerio.model.thridpart.utils.DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        final File file = F.createNewFile(F.getScreenShotFile(), filename);
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(file.getAbsolutePath(), filename, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                jumpCreateEventActivity(filename, file, type);
            }

            @Override
            public void onFail() {
                Toast.makeText(mContext, R.string.event_cropper_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void jumpCreateEventActivity(final String filename, final File file, final SnapType type) {
        final IShotPicture iShotPicture = new CShotPicture();
        switch (type) {
            // Both snap types check widget 1000067 for the store before building the picture.
            // Event_Create takes its fields from the current channel.
            case Event_Create:
                // 授权判断
                NameValueUtils headers = new NameValueUtils();
                headers.put("store_ids", mIStoreChannel.getStoreId());
                headers.put("widget_id", "1000067");
                showViewStubLoading();
                StoreManager.getInstance().check_store_widget(headers, new BaseIF<CheckStoreWidgetEntity>() {
                    @Override
                    public void onSuccess(CheckStoreWidgetEntity response) {
                        hideViewStubLoading();
                        boolean jumpFlag = false;
                        // Only a first item whose is_widget_expired is exactly "0" authorises the
                        // jump. A null, empty or differently valued response shows the no-widget
                        // message.
                        if (null != response && null != response.data && null != response.data.items && response.data.items.size() > 0) {
                            if ("0".equals(response.data.items.get(0).is_widget_expired)) {
                                jumpFlag = true;
                            }
                        }
                        if (jumpFlag) {
                            iShotPicture.setStoreID(mIStoreChannel.getStoreId());
                            iShotPicture.setStoreName(mIStoreChannel.getStoreName());
                            iShotPicture.setChannelName(mIStoreChannel.getAlias());
                            iShotPicture.setChannel(mIStoreChannel.getChannelID());
                            // Date seconds plus time-of-day seconds give the moment of the shot. A
                            // date at 00:00 plus 3600 gives 01:00 of that day.
                            iShotPicture.setCreateTime(DateUtils.UTC2TimeString(mSecondsDate + mSecondsTime));
                            iShotPicture.setDeviceAutoID(mIStoreChannel.getDeviceAutoId());
                            if (mHideTrade) {
                                iShotPicture.setPicType(String.valueOf(12));//异常交易类型为12
                                iShotPicture.setTradeId(mAbnormalTradeId);
                            } else {
                                iShotPicture.setPicType(String.valueOf(5));//手动创建事件分类为5
                            }
                            L.d("devlog", "创建事件");
                            OtherConfigUtils.getInstance();
                            if (OtherConfigUtils.isPrivateCloud(StorePlayerActivity.this)) {
                                // Private cloud keeps only the host through ".com" and uses the
                                // base URL without the file name. Public cloud keeps everything
                                // after "//" and appends the uploaded file name to the URL.
                                iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
                                iShotPicture.setUrl(UPYunUtils.URL);
                            } else {
                                iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
                                iShotPicture.setUrl(UPYunUtils.URL + "/" + filename);
                            }
                            iShotPicture.setCloudType("2");
                            iShotPicture.setCapacity(file.length() / 1024 + "");
                            // Abnormal-trade shots go straight to the permission-checked create
                            // screen. Manual shots go through the module jump.
                            if (mHideTrade) {
                                createEventAction(iShotPicture);
                            } else {
                                ModuleMgrUtils.getInstance().onJumpActivityToEventCreate(StorePlayerActivity.this, iShotPicture);
                            }
                        } else {
                            showContent(StorePlayerActivity.this, R.string.comm_no_store_widget);
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity response) {
                        hideViewStubLoading();
                        ErrorUtils.showEventError(StorePlayerActivity.this, response);
                    }
                });
                break;
            case Event_Humanoid:
                // 授权判断
                NameValueUtils headers1 = new NameValueUtils();
                // Event_Humanoid takes every field from mHumanoidItem, so it must be set before
                // this branch runs.
                headers1.put("store_ids", mHumanoidItem.store_id);
                headers1.put("widget_id", "1000067");
                showViewStubLoading();
                StoreManager.getInstance().check_store_widget(headers1, new BaseIF<CheckStoreWidgetEntity>() {
                    @Override
                    public void onSuccess(CheckStoreWidgetEntity response) {
                        hideViewStubLoading();
                        boolean jumpFlag = false;
                        if (null != response && null != response.data && null != response.data.items && response.data.items.size() > 0) {
                            if ("0".equals(response.data.items.get(0).is_widget_expired)) {
                                jumpFlag = true;
                            }
                        }
                        if (jumpFlag) {
                            iShotPicture.setStoreID(mHumanoidItem.store_id);
                            iShotPicture.setStoreName(mHumanoidItem.store_name);
                            iShotPicture.setChannelName(mHumanoidItem.alias);
                            iShotPicture.setChannel(mHumanoidItem.channel_id);
                            iShotPicture.setCreateTime(mHumanoidItem.alarm_time);
                            iShotPicture.setDeviceAutoID(mHumanoidItem.device_auto_id);
                            iShotPicture.setPicType(String.valueOf(10));//创建事件告警分类为10
                            iShotPicture.setHumanoidAlarmId(mHumanoidItem.id);
                            L.d("devlog", "人形告警创建事件，告警id=" + mHumanoidItem.id);
                            OtherConfigUtils.getInstance();
                            if (OtherConfigUtils.isPrivateCloud(StorePlayerActivity.this)) {
                                iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4));
                                iShotPicture.setUrl(UPYunUtils.URL);
                            } else {
                                iShotPicture.setPicPath(UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2));
                                iShotPicture.setUrl(UPYunUtils.URL + "/" + filename);
                            }
                            iShotPicture.setCloudType("2");
                            iShotPicture.setCapacity(file.length() / 1024 + "");
                            ModuleMgrUtils.getInstance().onJumpActivityToEventCreate(StorePlayerActivity.this, iShotPicture);
                        } else {
                            showContent(StorePlayerActivity.this, R.string.comm_no_store_widget);
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity response) {
                        hideViewStubLoading();
                        ErrorUtils.showEventError(StorePlayerActivity.this, response);
                    }
                });
                break;
        }
    }

    private void createEventAction(final IShotPicture iShotPicture) {
        // The loading view is hidden again here because this path is reached from the widget
        // check.
        EventMgrUtils.getInstance().getPermissionFactory().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean response) {
                hideViewStubLoading();
                if (response) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("jump_extra", iShotPicture);
                    // The created event returns through request code 100.
                    startActivityForResult(new Intent(mContext, EventCenterCreateActivityV3.class)
                            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtras(bundle), 100);
                } else {
                    Toast.makeText(mContext, com.dramerio.model.event.R.string.event_permission_none, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showRotationDialog() {
        // The dialog is built once and reused, so its listeners are attached only on the first
        // call.
        if (null == mRotationDialog) {
            mRotationDialog = new CustomDialogCommon(StorePlayerActivity.this);
            mRotationDialog.setMessage(getString(R.string.str_rotation_msg));
            mRotationDialog.setOnLeftClickListener(getString(R.string.comm_cancel), new CustomDialogCommon.OnLeftClickListener() {
                @Override
                public void onClick() {
                    mRotationDialog.dismiss();
                }
            });
            mRotationDialog.setOnRightClickListener(getString(R.string.comm_sure), new CustomDialogCommon.OnRightClickListener() {
                @Override
                public void onClick() {
                    mRotationDialog.dismiss();
                    setVideoMirrorReq();
                }
            });
        }
        mRotationDialog.show();
        mRotationDialog.setCanceledOnTouchOutside(true);
    }

    public void rotation() {
        CPermissionManager.getInstance().checkUserFunction("100010081002", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean response) {
                if (response) {
                    if (queryPhoneCameraPermission()) {
                        return;
                    }
                    NameValueUtils headers = new NameValueUtils();
                    headers.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
                    headers.put("channel", mIStoreChannel.getChannelID());
                    showViewStubLoading();
                    DeviceManager.getInstance().getVideoMirrorReq(headers, new BaseIF<VideoMirrorEntity>() {
                        @Override
                        public void onSuccess(VideoMirrorEntity response) {
                            hideViewStubLoading();
                            if (null != response && null != response.data) {
                                // A response without data keeps the previously stored mirror
                                // state, and the dialog is still shown.
                                mVideoMirrorBean = response.data;
                            }
                            showRotationDialog();
                        }

                        @Override
                        public void onFailed(VolleyEntity response) {
                            hideViewStubLoading();
                            // If the device mirror state cannot be read, the flip is applied to
                            // the local view only.
                            rotationLocalCamera();
                        }
                    });
                } else {
                    showToast(R.string.permission_rotate_not_open);
                }
            }
        });
    }

    private void rotationLocalCamera() {
        // A local flip only changes the view. It toggles between 0° and 180°, starting from 0°.
        mIsRotation = !mIsRotation;
        if (mIsRotation) {
            mUluPlayerView.setRotation(UluPlayerConfiguration.Rotation.Rotation_180);
        } else {
            mUluPlayerView.setRotation(UluPlayerConfiguration.Rotation.Rotation_0);
        }
    }

    private void setVideoMirrorReq() {
        if (queryPhoneCameraPermission()) {
            return;
        }
        NameValueUtils headers = new NameValueUtils();
        headers.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
        headers.put("channel", mIStoreChannel.getChannelID());
        // With no server mirror state known, the flip is done locally and no request is sent.
        if (mVideoMirrorBean == null) {
            rotationLocalCamera();
            return;
        }
        showViewStubLoading();
        // The server mirror toggles between closed and center only when the target mode is
        // supported. If neither case applies, the request is sent without a mirror value.
        if ("closed".equals(mVideoMirrorBean.mirror) && DeviceManager.getInstance().isSupport(mVideoMirrorBean, "center")) {
            headers.put("mirror", "center");
        } else if ("center".equals(mVideoMirrorBean.mirror) && DeviceManager.getInstance().isSupport(mVideoMirrorBean, "closed")) {
            headers.put("mirror", "closed");
        }
        DeviceManager.getInstance().setVideoMirrorReq(headers, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity response) {
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity response) {
                hideViewStubLoading();
                // A failed device mirror change falls back to flipping the local view.
                rotationLocalCamera();
            }
        });
    }

    public void sendPTZ(int action, OnRequestListener<PTZEntity> ptzListener) {
        sendPTZ(action, -1, ptzListener);
    }

    public void sendPTZ(int action, int res, OnRequestListener<PTZEntity> ptzListener) {
        // A repeated non-6 action acts as a toggle and sends a stop instead of a new start. Action
        // 6 and any value outside 0–5 also send a stop. The inputs map onto start codes as 0→4,
        // 1→3, 2→2, 3→1, 4→5 and 5→6.
        if (mCurAction == action && action != 6) {
            requestPTZStop();
        } else {
            mCurAction = action;
            switch (action) {
                case 0:
                    requestPTZStart(4, res);
                    break;
                case 1:
                    requestPTZStart(3, res);
                    break;
                case 2:
                    requestPTZStart(2, res);
                    break;
                case 3:
                    requestPTZStart(1, res);
                    break;
                case 4:
                    requestPTZStart(5, res);
                    break;
                case 5:
                    requestPTZStart(6, res);
                    break;
                default:
                    requestPTZStop();
                    break;
            }
        }
    }

    //停止运动,是否用户手动点击停止
    private void stopPTZ(boolean currentClickFlag) {
        // Resetting to 6 means the next direction press starts movement instead of being read as a
        // second press that stops it.
        mCurAction = 6;
        changePTZDirectionAnim(false, 6, currentClickFlag);
        requestPTZStop();
    }

    private void requestIStoreChannel() {
        CStoreManager.getInstance().queryStoreChannel(storeID, deviceAutoID, channelID, new IStoreChannelCallback<Map<String, String>>() {
            @Override
            public void onStoreChannelSuccess(Map<String, String> response) {
                L.v(TAG, "获得渠道对象成功:" + Thread.currentThread().getId());
                // The lookup can return after the screen starts closing, and then nothing is built
                // or played.
                if (mActivity.isFinishing()) {
                    L.d(TAG, "界面已销毁，业务取消");
                    return;
                }
                // The channel must be set before any play request, because requestDeviceToken
                // reads its device id and channel id.
                mIStoreChannel = CStoreManager.getInstance().createStoreChannel(response);
                showDefaultPic(myDecodeFile());
                updateShopName();
                if (mIsRealPlay) {
                    requestPlay();
                } else {
                    requestPlayBack();
                }
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity response) {
                L.w(TAG, "获得渠道对象失败");
            }
        });
    }

    /**
     * mShouldRunPlaybackFunc is left untouched, so a pending playback run survives a reset.
     */
    private void resetQueryHistoryStatus() {
        mQueryNVRHistoryFinish = false;
        mQuerySDHistoryFinish = false;
        mQueryCloudHistoryFinish = false;
        mQueryYDZC_NVRHistoryFinish = false;
    }

    @Override
    public void onStoreDeviceTokenSuccess(IStoreToken response) {
        // This is set before the finishing check, so the token counts as received even when the
        // result is then dropped.
        mIsTokenValue = true;
        if (mActivity.isFinishing()) {
            L.d(TAG, "界面已销毁，业务取消");
            return;
        }
        mIStoreToken = response;
        if (null != mIStoreToken) {
            mCamera.setOwner(mIStoreToken.getCustomer());
        }
        // Cleared first so that a token arriving during live play never leaves a pending playback
        // run from an earlier call.
        mShouldRunPlaybackFunc = false;
        queryAllHistory();
        L.d(TAG, "token获取成功，准备播放实时=" + mIsRealPlay);
        if (mIsRealPlay) {
            // Rates are replaced only when the token lists at least one. Otherwise the previous
            // list, initially null, stays.
            if (null != mIStoreToken && null != mIStoreToken.getLive() && null != mIStoreToken.getLive().getRates() && mIStoreToken.getLive().getRates().length > 0) {
                mSupportRateList = new ArrayList<>(Arrays.asList(mIStoreToken.getLive().getRates()));
            }
            onPlaySuccess(response);
        } else {
            mShouldRunPlaybackFunc = true;
            showPostTradeInfo();
            // When RTMP is supported and history was deferred, playback starts here at once, and
            // both flags are cleared so it runs only once.
            if (supportRtmp() && mIsNotGetHistoryFlag) {
                mIsNotGetHistoryFlag = false;
                mShouldRunPlaybackFunc = false;
                runPlaybackFunc();
            }
        }
        updatePlayButton(true);
        updateSpeedBtnColor();
        //再次请求高级版权限
        if (null != mIStoreChannel && null != mIStoreToken && null != mIStoreToken.getBack() && !mIStoreChannel.getDeviceAutoId().equals(mIStoreToken.getBack().getDevice_auto_id()) && !TextUtils.isEmpty(mIStoreToken.getBack().getDevice_auto_id())) {
            queryHttpDevicePermission(mIStoreToken.getBack().getDevice_auto_id(), "");
        }
    }

    @Override
    public void onStoreDeviceTokenFailed(VolleyEntity response) {
        // A token failure is reported through the handler for the current mode, and the play
        // button is disabled.
        if (mIsRealPlay) {
            onPlayFailed("");
        } else {
            onPlayBackFailed("");
        }
        updatePlayButton(false);
        updateSpeedBtnColor();
    }

    public void requestDeviceToken() {
        // This activity is the callback, and mIStoreChannel must already be set.
        CStoreManager.getInstance().mStoreNetwork.requestDeviceToken(mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID(), mIsVirtual, this);
    }

    private void runPlaybackFunc() {
        // Pos-overlay types bind first. Type 6 posts message delay_scanoverlay_bindList, and every
        // other type posts message delay_onPlayBackSuccess.
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            posOverlayBindFunc();
        } else if (mPlayType == 6) {
            mDelayHandler.sendEmptyMessage(delay_scanoverlay_bindList);
        } else {
            mDelayHandler.sendEmptyMessage(delay_onPlayBackSuccess);
        }
    }

    /**
     * 显示交易信息
     */
    private void showPostTradeInfo() {
        // A trade is shown only in POS overlay mode and only when a target trade exists.
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType) && mTargetPosTrade != null) {
            mActionPosOverlayFragment.showTrade(mTargetPosTrade);
            mIsPosOverlay = true;
            showNewTrade(false, true);
        }
    }

    public void requestPlay() {
        // A pending message delay_CheckIsHasRecord is dropped before stopping, so it cannot fire
        // after the new real-time request starts.
        if (mDelayHandler.hasMessages(delay_CheckIsHasRecord)) {
            mDelayHandler.removeMessages(delay_CheckIsHasRecord);
        }
        stop();
        mIsRealPlay = true;
        requestHistoryFlat(true);
        queryHttpPlayPermission("100010041000");
    }

    public void onPlaySuccess(IStoreToken token) {
        // Date and time are reset to today and now before history is queried, because the history
        // clipping uses mSecondsDate as the selected day.
        mSecondsDate = DateUtils.formatDateToSeconds(0);
        mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

        queryAllHistory();

        L.d(TAG, "开始播放,码率:" + mCurrentRate);
        // The callback can arrive after the screen is closing. Nothing is started then.
        if (mActivity.isFinishing()) {
            L.d(TAG, "界面已销毁，业务取消");
            return;
        }
        if (mIsFloatPlayer) {
            updateFloatPlayer();
        }

        if (token != null) {
            IStoreTokenLive live = token.getLive();
            // Without a device token nothing more happens: the offline check and all of the play
            // paths below are skipped.
            if (live.getDeviceToken() == null || live.getDeviceToken().length() == 0) {
                return;
            }
            // Rate choice: an empty rate takes the device upload rate. A rate in the device list
            // becomes the upload rate. Otherwise the last non-empty entry of the list is used.
            if (mCurrentRate == null || mCurrentRate.length() == 0) {
                mCurrentRate = live.getUpload_rate();
                L.w(TAG, "码率有误，使用默认上传码率" + mCurrentRate);
            }
            if (Arrays.asList(live.getRates()).contains(mCurrentRate)) {
                L.d(TAG, "设备码率匹配成功" + mCurrentRate);
                live.setUpload_rate(mCurrentRate);
            } else {
                if (live != null && live.getRates() != null && live.getRates().length > 0) {
                    if (!TextUtils.isEmpty(live.getRates()[live.getRates().length - 1])) {
                        mCurrentRate = live.getRates()[live.getRates().length - 1];
                    }
                }
                L.w(TAG, "设备码率匹配失败，使用默认上传码率" + mCurrentRate);
            }

            // On the first successful play of a hot device, the highest-listed rate (the last
            // entry) replaces any remembered rate. isFirst is cleared only when the device is hot,
            // so the check repeats until a hot device is seen.
            if (isFirst) {
                if (SharedPreferencesUtils.isHotDevice(this, mIStoreChannel.getDeviceAutoId(), mIStoreChannel.getChannelID())) {
                    if (live != null && live.getRates() != null && live.getRates().length > 0) {
                        if (!TextUtils.isEmpty(live.getRates()[live.getRates().length - 1])) {
                            mCurrentRate = live.getRates()[live.getRates().length - 1];
                        }
                    }
                    isFirst = false;
                }
            }

            updateRate();
            mControlPopupRates.updateRateDatas(live.getRates());
            updatePlayInfo(live.getDeviceID(), mIStoreChannel.parseInt(live.getChannel_id()), mIStoreChannel.parseInt(mCurrentRate), token.getCustomer(),
                    live.getDeviceToken());
        }

        // Offline devices get their rate and info updated but never start playing.
        if (mIsNotOnline) {
            return;
        }

        // GB28181 devices offer only 700 and 1000, replacing the rate list set from the token.
        if (this.supportRtmp()) {
            this.mControlPopupRates.updateRateDatas(new String[]{"700", "1000"});
            updateRate();
        }

        // The store limit check takes priority unless a device switch is in progress. Then comes
        // the GB28181 path, and otherwise ordinary play.
        if (mIsSupportStoreLimit && !mIsSwitchDevice) {
            StoreDeviceLimitCheck();
        } else if (this.supportRtmp()) {
            gotoPlayGB28181();
        } else {
            play();
        }
    }

    private void requestGb28181PlayVideo() {
        if (mIStoreChannel == null) {
            return;
        }
        // Only a null rate defaults to 700. An empty string is sent as is.
        if (null == mCurrentRate) {
            mCurrentRate = "700";
        }
        String client_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (TextUtils.isEmpty(client_id)) {
            showToast(getString(R.string.view_str_181));
            return;
        }
        this.showViewStubLoading();
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        nameValue.put("client_id", client_id);
        nameValue.put("rate", mCurrentRate);
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        BaseManager.getInstance().requestGb28181_play_video(nameValue, new BaseIF<Gb28181PlayVideoEntity>() {

            @Override
            public void onSuccess(Gb28181PlayVideoEntity entity) {
                StorePlayerActivity.this.hideViewStubLoading();
                if (entity.data != null) {
                    mRtmpUrl = entity.data.url;
                    mRtmpHeartBeatUrl = String.format("http://%s:%d/media_keep_alive?", entity.data.http_ip, entity.data.http_port);
                    mRtmpDid = entity.data.did;

                    // Live play restarts from the current time on today's date.
                    mSecondsDate = DateUtils.formatDateToSeconds(0);
                    mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

                    StorePlayerActivity.this.onStoreDeviceTokenSuccess(null);
                } else {
                    StorePlayerActivity.this.resetRtmpParam();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                if (!isFinishing()) {
                    // 100004 shows the server message, -981 a fixed message, and anything else a
                    // generic prefix plus the message.
                    if ("100004".equals(entity.getCode())) {
                        Toast.makeText(StorePlayerActivity.this, entity.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if ("-981".equals(entity.getCode())) {
                        Toast.makeText(StorePlayerActivity.this, R.string.view_str_182, Toast.LENGTH_SHORT).show();
                    } else {
                        if (null != entity) {
                            Toast.makeText(StorePlayerActivity.this, getString(R.string.view_str_183) + entity.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (null != entity) {
                    L.e("dramerio","GB28181设备打开视频:" + entity.getMsg());
                }
            }
        });
    }

    private void resetRtmpParam() {
        // The RTMP fields are cleared only for GB28181 channels. Other channels keep them.
        if (supportRtmp()) {
            mRtmpHeartBeatUrl = mRtmpUrl = mRtmpDid = null;
        }
    }

    public boolean supportRtmp() {
        return ConstantUtils.isSupportRtmp(this.mIStoreChannel);
    }

    private void gotoPlayGB28181() {
        this.mCamera.setDeviceId(mIStoreChannel.getDeviceSN());
        // Integer.parseInt throws NumberFormatException if the channel ID is not numeric.
        this.mCamera.setChannel(Integer.parseInt(mIStoreChannel.getChannelID()));
        this.mCamera.setRate(0);

        // seek takes seconds, so the millisecond date and offset are summed and divided by 1000.
        this.seek(true, (this.mSecondsDate + this.mSecondsTime) / 1000, true);
    }

    private void requestGb28181CloseVideo(Intent switchDevice) {
        requestGb28181CloseVideo(switchDevice, false);
    }

    private void requestGb28181CloseVideo(final Intent switchDevice, final boolean requestPlayBack) {
        if (mIStoreChannel == null) {
            return;
        }
        String client_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (TextUtils.isEmpty(client_id)) {
            Toast.makeText(mContext, R.string.view_str_181, Toast.LENGTH_SHORT).show();
            return;
        }
        this.showViewStubLoading();
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        // live is 1 for real-time and 2 for playback.
        nameValue.put("live", (mIsRealPlay ? 1 : 2));
        nameValue.put("client_id", client_id);
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        BaseManager.getInstance().requestGb28181_close_video(nameValue, new BaseIF<Gb28181PlayVideoEntity>() {

            @Override
            public void onSuccess(Gb28181PlayVideoEntity entity) {
                // With a switch intent, the player is reinitialised for the new device. Otherwise
                // playback follows only if requestPlayBack is set.
                if (null != switchDevice) {
                    initRunData(switchDevice);
                    StorePlayerActivity.this.hideViewStubLoading();
                } else {
                    AfterCloseVide_GotoPlayBack(requestPlayBack);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (null == switchDevice) {
                    // When closing before playback, -982 counts as already closed and playback
                    // continues. Every other failure only hides the loading view.
                    if ("-982".equals(entity.getCode())) {
                        AfterCloseVide_GotoPlayBack(requestPlayBack);
                        return;
                    } else if ("-984".equals(entity.getCode())) {
                        Toast.makeText(mContext, R.string.view_str_184, Toast.LENGTH_SHORT).show();
                    }
                }
                StorePlayerActivity.this.hideViewStubLoading();
            }
        });
    }

    private void startGb28181HeartBeat(final boolean status) {
        // Heartbeats need the URL and did from a successful play or playback response, and do
        // nothing before that.
        if (TextUtils.isEmpty(this.mRtmpHeartBeatUrl) || TextUtils.isEmpty(mRtmpDid)) {
            return;
        }

        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("type", this.mIsRealPlay ? "live" : "playback");
        nameValue.put("sn", mRtmpDid);
        nameValue.put("keep_live", (status ? "true" : "false"));
        BaseManager.getInstance().requestGb28181HeartBeat(this.mRtmpHeartBeatUrl, nameValue, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                // The next heartbeat is scheduled only after a successful reply. A failed
                // heartbeat ends the chain.
                StorePlayerActivity.this.repeatGb28181HeartBeat(status);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void repeatGb28181HeartBeat(boolean keepAlive) {
        if (!supportRtmp()) {
            return;
        }

        // Any pending message delay_start_heartbeat is removed first, so at most one heartbeat is
        // ever scheduled. Passing false cancels the next beat.
        if (mDelayHandler.hasMessages(delay_start_heartbeat)) {
            mDelayHandler.removeMessages(delay_start_heartbeat);
        }
        if (true == keepAlive) {
            mDelayHandler.sendEmptyMessageDelayed(delay_start_heartbeat, 30 * 1000);
        }
    }

    private void requestGb28181History(long mStartSeconds, long mEndSeconds) {
        if (mIStoreChannel == null) {
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        // The history API takes seconds, while mSecondsDate and mSecondsTime are in milliseconds.
        nameValue.put("start_time", String.valueOf(mStartSeconds / 1000));
        nameValue.put("end_time", String.valueOf(mEndSeconds / 1000));
        BaseManager.getInstance().requestGb28181_bitmap_query(nameValue, new BaseIF<Gb28181BitmapQueryEntity>() {
            @Override
            public void onSuccess(Gb28181BitmapQueryEntity entity) {
                if (entity.data != null && entity.data.list != null) {
                    L.d(TAG, "Gb设备 查询NVR历史成功：size=" + entity.data.list.size());
                    if (mActivity.isFinishing()) {
                        L.d(TAG, "界面已销毁，业务取消");
                        return;
                    }

                    ArrayList<Long> historyArray = new ArrayList<>();
                    int whatVlaue = 0;
                    // Results go to NVRArray with hNVRHistory when the device is bound to an NVR,
                    // otherwise to SDArray with hSDHistory. The list is cleared before refilling,
                    // so entries are never appended twice.
                    if (1 == entity.data.is_bind_nvr) {
                        historyArray = NVRArray;
                        whatVlaue = hNVRHistory;
                    } else {
                        historyArray = SDArray;
                        whatVlaue = hSDHistory;
                    }

                    // A single GB28181 bitmap query stands in for the NVR, SD and YDZC history
                    // lookups, so all three completion flags are set together.
                    StorePlayerActivity.this.mQueryNVRHistoryFinish = true;
                    StorePlayerActivity.this.mQuerySDHistoryFinish = true;
                    StorePlayerActivity.this.mQueryYDZC_NVRHistoryFinish = true;

                    historyArray.clear();

                    // Each segment is clipped to the selected day, as millisecond offsets from its
                    // midnight. A segment that starts that day but ends later is cut at
                    // 86,399,999, the last millisecond of the day. One that began earlier but ends
                    // that day starts at 0. A segment with neither end on that day is dropped.
                    long nowSeconds = mSecondsDate;
                    // 只保留与当前日期同一天的录像片段，跨天的片段截到当天的起点或终点
                    for (int j = 0; j < entity.data.list.size(); j++) {
                        long b = DateUtils.getInstance().convertoDate(entity.data.list.get(j).b.replace("T", " "));
                        long e = DateUtils.getInstance().convertoDate(entity.data.list.get(j).e.replace("T", " "));
                        if (DateUtils.equalSameDay(b, e) && DateUtils.equalSameDay(b, nowSeconds)) {
                            historyArray.add(DateUtils.UTC2Hms(b));
                            historyArray.add(DateUtils.UTC2Hms(e));
                        } else if (DateUtils.equalSameDay(b, nowSeconds)) {
                            historyArray.add(DateUtils.UTC2Hms(b));
                            historyArray.add(86399999L);
                        } else if (DateUtils.equalSameDay(e, nowSeconds)) {
                            historyArray.add(0L);
                            historyArray.add(DateUtils.UTC2Hms(e));
                        }
                    }
                    Message callback = new Message();
                    callback.what = whatVlaue;
                    callback.obj = "video gb28181 nvr/sd queryAllHistory is back";
                    mPlayerHandler.sendMessage(callback);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                L.d(TAG, "Gb设备 查询NVR历史成功：size = 0");

                // On failure the flags are still set and hNVRHistory is still posted, so the
                // handler always gets a completion. The history arrays keep their previous
                // contents.
                StorePlayerActivity.this.mQueryNVRHistoryFinish = true;
                StorePlayerActivity.this.mQuerySDHistoryFinish = true;
                StorePlayerActivity.this.mQueryYDZC_NVRHistoryFinish = true;
                Message callback = new Message();
                callback.what = hNVRHistory;
                callback.obj = "video gb28181 nvr/sd queryAllHistory is back";
                mPlayerHandler.sendMessage(callback);
            }
        });
    }

    private void requestGb28181PlayBack() {
        if (mIStoreChannel == null) {
            return;
        }
        long mStartSeconds = (this.mSecondsDate + this.mSecondsTime) / 1000;
        // The window ends on the last whole second of the selected day: date plus 86,400,000 ms,
        // in seconds, minus one. If the start lands on or past that end, it is pulled back so the
        // request always spans at least one second. For example, a time of 86,399,999 ms gives
        // start equal to end, so start becomes end minus 1.
        long mEndSeconds = (this.mSecondsDate + 86400000) / 1000 - 1;
        if (mStartSeconds >= mEndSeconds) {
            mStartSeconds = mEndSeconds - 1;
        }
        String client_id = (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "current_user_id", "");
        if (TextUtils.isEmpty(client_id)) {
            this.hideViewStubLoading();
            Toast.makeText(mContext, R.string.view_str_181, Toast.LENGTH_SHORT).show();
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        nameValue.put("client_id", client_id);
        nameValue.put("channel_id", mIStoreChannel.getChannelID());
        nameValue.put("start_time", String.valueOf(mStartSeconds));
        nameValue.put("end_time", String.valueOf(mEndSeconds));
        BaseManager.getInstance().requestGb28181_play_back(nameValue, new BaseIF<Gb28181PlayVideoEntity>() {
            @Override
            public void onSuccess(Gb28181PlayVideoEntity entity) {
                hideViewStubLoading();
                if (entity.data != null) {
                    mRtmpUrl = entity.data.url;
                    mRtmpHeartBeatUrl = String.format("http://%s:%d/media_keep_alive?", entity.data.http_ip, entity.data.http_port);
                    mRtmpDid = entity.data.did;

                    StorePlayerActivity.this.onStoreDeviceTokenSuccess(null);
                } else {
                    resetRtmpParam();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                if (entity != null && !isFinishing()) {
                    if ("-984".equals(entity.getCode())) {
                        Toast.makeText(mContext, R.string.view_str_184, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.view_str_185, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void AfterCloseVide_GotoPlayBack(boolean requestPlayBack) {
        if (requestPlayBack) {
            // Playback goes through its own permission code, distinct from the one requestPlay
            // uses.
            queryHttpPlayPermission("100010041004");
        } else {
            this.hideViewStubLoading();
        }
    }

    private void requestGb28181ProtocolGet() {
        if (!this.supportRtmp()) {
            return;
        }

        if (mIStoreChannel == null) {
            return;
        }
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("sn", mIStoreChannel.getDeviceSN());
        BaseManager.getInstance().requestGb28181_protocol_get(nameValue, new BaseIF<Gb28181ProtocolGetEntity>() {
            @Override
            public void onSuccess(Gb28181ProtocolGetEntity entity) {
                if (entity.data != null) {
                    // Only protocol 0 starts loss-rate polling.
                    if (0 == entity.data.protocol) {
                        StorePlayerActivity.this.startGb28181LossRateGet(true);
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void startGb28181LossRateGet(final boolean repeat) {
        if (mIStoreChannel == null) {
            return;
        }

        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("store_id", mIStoreChannel.getStoreId());
        BaseManager.getInstance().requestGb28181_loss_rate_get(nameValue, new BaseIF<Gb28181LossRateEntity>() {
            @Override
            public void onSuccess(Gb28181LossRateEntity entity) {
                if (entity.data != null) {
                    if (1 == entity.data.is_warn) {
                        // The warning is shown only while this window has focus, but polling
                        // continues either way.
                        if (StorePlayerActivity.this.hasWindowFocus()) {
                            Toast.makeText(StorePlayerActivity.this, StorePlayerActivity.this.mContext.getString(R.string.c4player_gb28181_loss_rate_remind,
                                    StorePlayerActivity.this.mIStoreChannel.getStoreName(), StorePlayerActivity.this.mIStoreChannel.getAlias()), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // Rescheduled only on success, so a failed request stops polling.
                StorePlayerActivity.this.repeatGb28181LossRateGet(repeat);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
            }
        });
    }

    private void repeatGb28181LossRateGet(boolean repeat) {
        if (!supportRtmp()) {
            return;
        }

        // Loss-rate polling works like the heartbeat: one pending message
        // delay_start_loss_rate_get, repeated every 10 seconds while repeat is true.
        if (mDelayHandler.hasMessages(delay_start_loss_rate_get)) {
            mDelayHandler.removeMessages(delay_start_loss_rate_get);
        }
        if (true == repeat) {
            mDelayHandler.sendEmptyMessageDelayed(delay_start_loss_rate_get, 10 * 1000);
        }
    }

    public void onPlayFailed(String errmsg) {
        // After a failure the player is stopped and falls back to real-time mode.
        stop();
        mIsRealPlay = true;
    }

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
        // Message delay_CheckIsHasRecord is posted at 4 s. prepareGetMp4Url removes it and may post
        // it again at 100 ms.
        mDelayHandler.sendEmptyMessageDelayed(delay_CheckIsHasRecord, 4000L);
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
     * When nothing is recorded at mSecondsTime, play stops and message showNoRecord is sent with no
     * delay.
     */
    private void checkIsShowRemind() {
        if (!checkSeekTimeIsHasHistory(mSecondsTime)) {
            stop();
            mLoadingHandler.sendEmptyMessageDelayed(showNoRecord, 0);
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
        mDelayHandler.sendEmptyMessageDelayed(delay_CheckIsHasRecord, 4000L);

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

    private void prepareGetMp4Url() {
        // startTime is the trade time minus DateUtils.getDay(tradeTime). DEFAULT_BACK_DURATION is
        // subtracted from it, so the MP4 clip begins that much earlier.
        long tradeTime = DateUtils.convertoDate(mTargetPosTrade.trade_time);
        long startTime = tradeTime - DateUtils.getDay(tradeTime);
        // Offset into the MP4 in seconds. For example, startTime 36,000,000 and mSecondsTime
        // 35,700,000 give (35,700,000 − 35,520,000) / 1000 = 180.
        mStartMp4UrlTime = (mSecondsTime - (startTime - DEFAULT_BACK_DURATION)) / (1000);
        // With a URL in hand, the signed URL is requested and the pending message
        // delay_CheckIsHasRecord is dropped. Without one, message delay_CheckIsHasRecord is posted
        // again after 100 ms.
        if (!TextUtils.isEmpty(mOrigialUrl)) {
            getTecentSignUrl();
            if (mDelayHandler.hasMessages(delay_CheckIsHasRecord)) {
                mDelayHandler.removeMessages(delay_CheckIsHasRecord);
            }
        } else {
            if (mDelayHandler.hasMessages(delay_CheckIsHasRecord)) {
                mDelayHandler.removeMessages(delay_CheckIsHasRecord);
            }
            mDelayHandler.sendEmptyMessageDelayed(delay_CheckIsHasRecord, 100L);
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

    private void queryHttpPlayPermission(final String queryCode) {
        L.d(TAG, "播放和回看权限是基础权限，恢复从db中查询，此权限必须查询");

        CPermissionManager.getInstance().queryUserFunction(queryCode, new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                L.d(TAG, "查询用户对播放请求的许可成功,当前是直播？" + queryCode.equals("100010041000"));
                // The reply can arrive after the screen starts finishing; returning here keeps it
                // from touching views or starting playback.
                if (mActivity.isFinishing()) {
                    L.d(TAG, "界面已销毁，业务取消");
                    return;
                }
                // A denied play permission reports failure first, then shows a toast that depends
                // on whether the code was for live or playback.
                if (!entity) {
                    // 失败
                    onPlayFailed("");
                    if(queryCode.equals("100010041000")){
                        showToast(R.string.info_store_player_dislive);
                    }else if(queryCode.equals("100010041004")){
                        showToast(R.string.info_store_player_disback);
                    }
                    //如果是RTMP播放,但是权限不够,就加载不显示
                    if(supportRtmp()){
                        if(isLoadingShow()){
                            hideViewStubLoading();
                        }
                    }
                    return;
                }
                // This runs for any granted code before the token checks. A code other than the
                // live and playback codes stops here without starting playback.
                changePlayPrepare();

                // A cached token is reused when present; otherwise supportRtmp picks between the
                // GB28181 request and fetching a device token.
                if (queryCode.equals("100010041000")) {
                    if (mIStoreToken == null
                            || mIStoreToken.getLive() == null
                            || mIStoreToken.getLive().getDeviceToken() == null
                            || mIStoreToken.getLive().getDeviceToken().length()<0) {
                        L.d(TAG, "查询用户对直播请求的许可->token未设置，准备获取");

                        if (mIStoreChannel == null) {
                            onPlayFailed("");
                        } else {
                            if(supportRtmp()){
                                requestGb28181PlayVideo();
                            }else{
                                requestDeviceToken();
                            }

                        }
                    } else {
                        L.d(TAG, "查询用户对播放请求的许可->准备直播");
                        onPlaySuccess(mIStoreToken);
                    }
                } else if (queryCode.equals("100010041004")) {
                    if (mIStoreToken == null
                            || mIStoreToken.getBack() == null
                            ||mIStoreToken.getBack().getDeviceToken()==null
                            ||mIStoreToken.getBack().getDeviceToken().length()<0) {
                        L.d(TAG, "查询用户对回放请求的许可->token未设置，准备获取");
                        if (mIStoreChannel == null) {
                            onPlayBackFailed("");
                        } else {
                            if(supportRtmp()){
                                requestGb28181PlayBack();
                            }else{
                                requestDeviceToken();
                            }

                        }
                    } else {
                        L.d(TAG, "查询用户对播放请求的许可->准备回放");
                        onPlayBackSuccess(mIStoreToken);
                    }
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
                // On HTTP failure nothing is reset and no play-failed callback fires.
                L.w(TAG, "查询用户对播放请求的许可失败");
            }
        });
    }

    private void queryHttpSnapPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041006", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                mSnapPermission = entity;
                // Both fragments are refreshed together; only the default fragment is checked for
                // null.
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    private void queryHttpDevicePermission() {
        CStoreManager.getInstance().requestDeviceFunction(deviceAutoID, channelID, new BaseIF<DeviceFunctionEntity>() {

            @Override
            public void onSuccess(DeviceFunctionEntity t) {

                boolean bValid = true;
                if (t == null) {
                    L.e(TAG, "queryHttpDevicePermission E:1");
                    bValid = false;
                } else if (t.getData() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:2");
                    bValid = false;
                } else if (t.getData().getModelinfo() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:3");
                    bValid = false;
                } else if (t.getData().getModelinfo().getDevice_function() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:4");
                    bValid = false;
                }

                // An incomplete response shows a toast and leaves every flag unchanged.
                if (!bValid) {
                    showToast(getString(R.string.view_str_186));
                    return;
                }

                //每次请求前,把sd卡一部分权限置为false
                mSDSpeedPermission =false;
                mSDWholeFramePermission =false;

                String func = t.getData().getModelinfo().getDevice_function();
                // With an empty function string the SD flags stay false, the PTZ, zoom and
                // audio-output flags keep their previous values, and no UI refresh happens.
                if (func != null && func.length() > 0) {
                    // Codes are compared exactly, with no trimming. For example, "4,9,16" on a
                    // type "3" device grants PTZ, zoom and SD speed, and leaves audio output
                    // false.
                    String[] funcAr = func.split(",");

                    mPTZPermission = false;
                    mZoomPermission = false;
                    mAudioOutputPermission =false;//默认给false
                    for (String section : funcAr) {
                        //4-摇头权限码  9-变倍权限码
                        if (section.equals("4")) {
                            mPTZPermission = true;
                        }
                        if (section.equals("9")) {
                            mZoomPermission = true;
                        }
                        if(section.equals("6")){
                            mAudioOutputPermission = true;
                        }
                        //16-调速  18-全帧
                        //设备类型为3时使用sd卡的权限码
                        if (mIStoreChannel != null && "3".equals(mIStoreChannel.getDeviceType())) {
                            if (section.equals("16")) {
                                mSDSpeedPermission = true;
                            } else if (section.equals("18")) {
                                mSDWholeFramePermission = true;
                            }
                        //NVR的权限码
                        } else if (mIStoreChannel != null && "2".equals(mIStoreChannel.getDeviceType())) {
                            if (section.equals("16")) {
                                mSpeedPermission = true;
                            } else if (section.equals("18")) {
                                mWholeFramePermission = true;
                            }
                        }
                    }

                    //检测摇头权限
                    updatePlayZonePTZShow();

                    if (mActionDefaultFragment != null) {
                        mActionDefaultFragment.updatePermission();
                        mLandscapeFragment.updatePermission();
                    }

                }

            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    //根据channelID  deviceAutoID查询权限
    private void queryHttpDevicePermission(String deviceAutoId, String channelId) {
        CStoreManager.getInstance().requestDeviceFunction(deviceAutoId, channelId, new BaseIF<DeviceFunctionEntity>() {

            @Override
            public void onSuccess(DeviceFunctionEntity t) {

                boolean bValid = true;
                if (t == null) {
                    L.e(TAG, "queryHttpDevicePermission E:1");
                    bValid = false;
                } else if (t.getData() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:2");
                    bValid = false;
                } else if (t.getData().getModelinfo() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:3");
                    bValid = false;
                } else if (t.getData().getModelinfo().getDevice_function() == null) {
                    L.e(TAG, "queryHttpDevicePermission E:4");
                    bValid = false;
                }

                if (!bValid) {
                    showToast(getString(R.string.view_str_186));
                    return;
                }

                //每次请求前,把一部分权限置为false
                mSpeedPermission =false;
                mWholeFramePermission =false;

                String func = t.getData().getModelinfo().getDevice_function();
                if (func != null && func.length() > 0) {
                    String[] funcAr = func.split(",");
                    for (String section : funcAr) {
                        if (section.equals("16")) {
                            mSpeedPermission = true;
                        } else if (section.equals("18")) {
                            mWholeFramePermission = true;
                        }
                    }
                }

                //检测调速
                updateSpeedBtnColor();

                //全帧
                updateWholeFrameStatus();

            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
    }

    /**
     * The landscape speed control is hidden only when that fragment reports it exists.
     */
    private void hideSpeedBtn() {
        mControlBtnSpeedParent.setVisibility(View.GONE);
        if(mLandscapeFragment.getSpeedParentIsNotNull()){
            mLandscapeFragment.getmTitleSpeedParent().setVisibility(View.GONE);
        }
    }

    /**
     * The whole-frame button is refreshed only in landscape, where it is shown.
     */
    private void updateWholeFrameStatus() {
        if (mIsLandscape && mLandscapeFragment != null) {
            mLandscapeFragment.updateWholeFrameBtn();
        }
    }

    private void queryHttpSpeakPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041002", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                mAudioPermission = entity;
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * This only stores the flag; no fragment is refreshed.
     */
    private void queryHttpPresetAndWatchPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041008", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                mPresetAndWatchPermission = entity;
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * Talking is allowed only during live playback; a stopped or recorded stream gets a different
     * toast from a missing permission.
     */
    public boolean querySpeakPermission() {
        if (mIsPlaying && mIsRealPlay) {
            if(!mAudioPermission){
                showToast(R.string.info_store_player_disvoice1);
            }
            return mAudioPermission;
        } else {
            showToast(R.string.info_store_player_disvoice);
            return false;
        }
    }

    /**
     * PTZ control is allowed only while a live stream is playing.
     */
    private boolean queryPTZPermission(int type) {
        if (!mIsPlaying) {
            // The toast is shown only for type -1 and above; a caller passing a smaller type is
            // refused silently.
            if(type >= -1) {
                showToast(R.string.info_store_player_discontrol);
            }
            return false;
        }
        if (!mIsRealPlay) {
            if(type >= -1) {
                showToast(R.string.info_store_player_discontrol);
            }
            return false;
        } else {
            return true;
        }
    }

    public void queryHttpPTZPermission(final int type) {
        queryHttpPTZPermission(type, false, null);
    }

    private void queryHttpPTZPermission(final int type,int speed, boolean sendStop) {
        // A speed of 0 drops the request outright: no permission query, no animation and no PTZ
        // command. The public overloads pass -1 instead, which is forwarded unchanged to sendPTZ.
        if(speed == 0) {
            return;
        }
        queryHttpPTZPermission(type,speed,sendStop, null);
    }

    private void queryHttpPTZPermission(final int type, boolean sendStop) {
        queryHttpPTZPermission(type, sendStop, null);
    }

    public void queryHttpPTZPermission(final int type,boolean sendStop,OnRequestListener<PTZEntity> l) {
        queryHttpPTZPermission(type,-1,sendStop,l);
    }

    public void queryHttpPTZPermission(final int type,final int speed,final boolean sendStop, final OnRequestListener<PTZEntity> l) {
        // When queryPhoneCameraPermission returns true, nothing else runs, including the
        // permission query.
        if (queryPhoneCameraPermission()) {
            return;
        }
        if (queryPTZPermission(type)) {
            CPermissionManager.getInstance().queryUserFunction("100010041001", new IUserFunctionCallback<Boolean>() {
                @Override
                public void onUserFunctionHTTPSuccess(Boolean entity) {
                    L.d(TAG, "云台权限确认完成：" + entity);
                    // The same guard as the play query: a reply after the screen starts finishing
                    // is dropped.
                    if (mActivity.isFinishing()) {
                        L.d(TAG, "界面已销毁，业务取消");
                        return;
                    }
                    // The result is cached even when it is false; a failed query also clears it.
                    mPTZPermission = entity;
                    if (entity) {
                        // 允许,做PTZ操作
                        if(type >= 0) {
                            if(type == 0 || type == 1 || type == 2 || type == 3) {

                                changePTZDirectionAnimChange(true, type, false);
                            } else {
                                changePTZDirectionAnim(true, type, false);
                            }
                            sendPTZ(type, speed, l);
                            // With sendStop set, a stop is sent right after the command.
                            if(sendStop) {
                                sendPTZStop(true);
                            }
                        } else {
                            changControlLayoutShow(false);
                            // Each negative-type call flips the mode, so two calls in a row
                            // restore the previous state.
                            mIsPTZMode = !mIsPTZMode;
                            updatePTZDirectionVisibility(mIsPTZMode?View.VISIBLE:View.INVISIBLE);
                            changePTZDirectionAnim(false, 0, false);
                        }
                    } else {
                        // 拒绝
                        showToast(R.string.info_store_player_discontrol1);
                    }
                }

                @Override
                public void onUserFunctionHTTPFailed(VolleyEntity error) {
                    mPTZPermission = false;
                }
            });
        }
    }

    private void queryHttpRecordPermission() {
        CPermissionManager.getInstance().queryUserFunction("100010041003", new IUserFunctionCallback<Boolean>() {
            @Override
            public void onUserFunctionHTTPSuccess(Boolean entity) {
                // 允许,做录像
                mRecordPermission = entity;
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * NVR channels use the intercom permission; other devices use audio-output code "6" from the
     * device functions.
     */
    public boolean getTalkPermission(){
        if(isNVR_Devcie()) return mVoiceIntercomPermission;
        else return mAudioOutputPermission;
    }

    /**
     * Device type "2" counts as NVR; a null channel or empty type does not.
     */
    private boolean isNVR_Devcie(){
        return (mIStoreChannel!=null&&!TextUtil.isEmpty(mIStoreChannel.getDeviceType())
            &&mIStoreChannel.getDeviceType().equals("2"));
    }

    private void queryNVRTalkPermission() {
        // Only NVR channels query intercom permission; others keep the previous value.
        if(!isNVR_Devcie()) return;
        // The intercom service takes a channel number one lower than the store channel's, so
        // channel "3" is sent as "2"; a non-numeric channel ID throws NumberFormatException here.
        String channelID =  String.valueOf(Integer.parseInt(mIStoreChannel.getChannelID())-1);
        VoiceIntercomManager.getInstance().VoiceIntercomPermission(mIStoreChannel.getDeviceAutoId(), channelID, new BaseIF<VoiceIntercomEntity>() {
            @Override
            public void onSuccess(VoiceIntercomEntity t) {
                // A null response or null data leaves the flag unchanged but still refreshes the
                // menu; only abl_val "1" grants talk.
                if (t != null && t.getData() != null) {
                    if(!TextUtil.isEmpty(t.getData().getAbl_val()) && t.getData().getAbl_val().equals("1")) mVoiceIntercomPermission = true;
                    else mVoiceIntercomPermission = false;
                }
                // 更新底部菜单按钮
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A failed query always revokes talk.
                mVoiceIntercomPermission = false;
                // 更新底部菜单按钮
                if (mActionDefaultFragment != null) {
                    mActionDefaultFragment.updatePermission();
                    mLandscapeFragment.updatePermission();
                }
            }
        });
    }

    /**
     * The playing check comes first, so a stopped player shows the init toast even without record
     * permission.
     */
    public boolean queryRecordPermission() {
        if (!mIsPlaying) {
            showToast(R.string.info_store_player_init);
            return false;
        }
        if (!mRecordPermission) {
            showToast(R.string.info_store_player_disrecord);
            return false;
        }
        return true;
    }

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
                // lists are emptied and both hNVRHistory and hYDZC_NVRHistory are still sent, so
                // whatever waits on them sees each query as finished.
                if (LeaveTime.before(DriveInTime)) {
                    NVRArray.clear();
                    {
                        Message message = mPlayerHandler.obtainMessage();
                        message.what = hNVRHistory;
                        message.obj = "video nvr queryAllHistory is back";
                        mPlayerHandler.sendMessage(message);
                    }

                    YDZC_NVRArray.clear();
                    Message message = mPlayerHandler.obtainMessage();
                    message.what = hYDZC_NVRHistory;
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
                            // with hYDZC_NVRHistory. Anything else goes to NVRArray with
                            // hNVRHistory. Both lists are appended to, so queryAllHistory must
                            // clear them before a new day is queried.
                            if (2 == start_time) {
                                StorePlayerActivity.this.YDZC_NVRArray.addAll(array);
                                message.what = hYDZC_NVRHistory;
                            } else {
                                StorePlayerActivity.this.NVRArray.addAll(array);
                                message.what = hNVRHistory;
                            }
                            message.obj = "video nvr queryAllHistory is back";
                            StorePlayerActivity.this.mPlayerHandler.sendMessage(message);
                        }
                    });
        } else {
            L.d(TAG, "没有回看token，取消查询NVR");

            mQueryNVRHistoryFinish = true;
            mQueryYDZC_NVRHistoryFinish = true;

            // Both NVR flags are set, but only hNVRHistory is sent here.
            mPlayerHandler.sendEmptyMessage(hNVRHistory);
        }
    }

    public void querySDHistory() {
        // Device types "1" and "2" have no SD history. SD is marked done and hSDHistory is sent so
        // completion tracking still advances.
        if (mIStoreChannel.getDeviceType().equals("2") || mIStoreChannel.getDeviceType().equals("1")) {
            L.d(TAG, "NVR或DVR设备，取消查询SD");
            mQuerySDHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(hSDHistory);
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
                mPlayerHandler.sendEmptyMessage(hSDHistory);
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
                    message.what = hSDHistory;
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
                            message.what = hSDHistory;
                            message.obj = "video sd queryAllHistory is back";
                            StorePlayerActivity.this.mPlayerHandler.sendMessage(message);
                        }
                    });
        } else {
            L.d(TAG, "没有直播token，取消查询SD");

            mQuerySDHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(hSDHistory);
        }
    }

    public void queryCloudHistory() {
        // When the date has not changed, cloud is marked finished and hCloudHistory is sent without
        // any request.
        if (!mIsChangeDateFlat) {
            mQueryCloudHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(hCloudHistory);
            return;
        }

        if (channelID == null || channelID.length() <= 0) {
            mQueryCloudHistoryFinish = true;
            mPlayerHandler.sendEmptyMessage(hCloudHistory);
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
     * Empties cloud history and still posts hCloudHistory, so the cloud query counts as answered.
     */
    private void clearCloudHistory(){
        cloudArray.clear();
        Message message = new Message();
        message.what = hCloudHistory;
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

    private void querySelectJghHistory() {
        if (isAiVideoSearchScreen()) {
            // All three ids are required. Without them no request is made and only mChangeTyping
            // is reset.
            if (mIStoreChannel != null && !TextUtils.isEmpty(mIStoreChannel.getStoreId()) && !TextUtils.isEmpty(mIStoreChannel.getDeviceAutoId()) && !TextUtils.isEmpty(mIStoreChannel.getChannelID())) {
                NameValueUtils nameValueUtils = new NameValueUtils();
                if (!mActionAIVideoSearchFragment.getSelectTypes().isEmpty()) {
                    // attr is sent only when at least one type is selected.
                    nameValueUtils.put("attr", getSelectStr());
                }
                // The index and merged times are reset before the request, so results from an
                // earlier day or filter are never mixed into the new ones.
                mCurrentAiVideoInex = -1;
                mMergeTimes.clear();
                nameValueUtils.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
                nameValueUtils.put("store_id", mIStoreChannel.getStoreId());
                nameValueUtils.put("start_date", com.dramerio.model.thridpart.utils.DateUtils.getInstance().formateDateCustFormat(mSecondsDate, "yyyy-MM-dd HH:mm:ss"));
                // The query covers one full day, 86400000 ms from mSecondsDate.
                nameValueUtils.put("end_date", com.dramerio.model.thridpart.utils.DateUtils.getInstance().formateDateCustFormat(mSecondsDate + 86400000L, "yyyy-MM-dd HH:mm:ss"));
                nameValueUtils.put("simple", "0");
                AIIntelliGentAlarmManager.getInstance().requestVsAttrList(nameValueUtils, new BaseIF<VsAttrListEntity>() {
                    @Override
                    public void onSuccess(VsAttrListEntity vsAttrListEntity) {
                        if (vsAttrListEntity.data != null) {
                            // The sort has to run before list.get(0) below, so that a highlighted
                            // item is picked first when there is one.
                            sortHightItem(vsAttrListEntity.data.list);
                            mMergeTimes.addAll(vsAttrListEntity.data.times);
                            StorePlayerTime.getInstance().setSelectVsAttrListItemList(vsAttrListEntity.data.list);
                            if (vsAttrListEntity.data.list != null && !vsAttrListEntity.data.list.isEmpty()) {
                                mChangeTyping = false;
                                // A positive mCurrentPlayerTimes keeps the current play position.
                                // Otherwise playback jumps to the first item of the day.
                                if (mCurrentPlayerTimes > 0) {
                                    if (isAutoPlay()) {
                                        if (!checkSeekTimeHasAiVideoSearch(mCurrentPlayerTimes)) {
                                            nextAiVideoSearchItem(mCurrentPlayerTimes);
                                        } else {
                                            mCustYmdhmd = true;
                                            PrepareSeekBarResult(mCurrentPlayerTimes);
                                        }
                                    } else {
                                        mCustYmdhmd = true;
                                        PrepareSeekBarResult(mCurrentPlayerTimes);
                                    }
                                } else {
                                    mCurrentPlayerVsAttrListItem = vsAttrListEntity.data.list.get(0);
                                    mCurrentAiVideoInex = 0;

                                    // start_time is in seconds, so appending "000" turns it into
                                    // milliseconds before subtracting the day start. If it is 3600
                                    // seconds after mSecondsDate, longTime is 3600000. A
                                    // non-numeric start_time makes parseLong throw.
                                    long longTime = Long.parseLong(mCurrentPlayerVsAttrListItem.start_time + "000") - mSecondsDate;
                                    mCustYmdhmd = true;
                                    PrepareSeekBarResult(longTime);
                                }
                            } else {
                                noHistoryRemind();
                            }

                        }
                        // The flag is cleared on success, failure and the skipped-request path
                        // alike, so a type switch never leaves it set.
                        mChangeTyping = false;
                        refreshSeekbarUI();
                        hideViewStubLoading();
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {
                        mChangeTyping = false;
                        refreshSeekbarUI();
                        hideViewStubLoading();
                    }
                });
            } else {
                mChangeTyping = false;
            }
        }
    }

    /**
     * Highlighted items ("1") move to the front, and order within each group is kept. The list is
     * reordered in place, so the caller's list and the one passed to StorePlayerTime see the new
     * order. A null or empty list is left alone.
     */
    private void sortHightItem(List<VsAttrListEntity.VsAttrListItem> list) { //把高亮的的list放到前面
        List<VsAttrListEntity.VsAttrListItem> tempList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (VsAttrListEntity.VsAttrListItem item : list) {
                if (!TextUtils.isEmpty(item.highlight) && "1".equals(item.highlight)) {
                    tempList.add(item);
                }
            }
            list.removeAll(tempList);
            tempList.addAll(list);
            list.clear();
            list.addAll(tempList);
        }
    }

    private void noHistoryRemind() {
        if (isAiVideoSearchScreen()) {
            clearAiVideoSearchScreenListData();
            stop();
            // The message is posted with zero delay rather than handled inline, so it runs after
            // the current callback returns.
            mLoadingHandler.sendEmptyMessageDelayed(showNoRecord, 0L);
        }
    }

    private void updateAiVideoSearchScreenListData() {
        if (isAiVideoSearchScreen()) {
            if (mActionAIVideoSearchFragment != null) {
                mActionAIVideoSearchFragment.updateShowListData();
            }
        }
    }

    /**
     * The list is cleared only when mAIVideoType is below 2, but the update time is reset either
     * way.
     */
    private void clearAiVideoSearchScreenListData() {
        if (isAiVideoSearchScreen()) {
            if (mActionAIVideoSearchFragment != null) {
                if (mAIVideoType < 2) {
                    mActionAIVideoSearchFragment.clearShowListData();

                }
            }
            mUpdateAiListSecondsTime = -1;
        }
    }

    /**
     * Returns false off the AI search screen or when the fragment is absent.
     */
    private boolean isAutoPlay() {
        if (isAiVideoSearchScreen()) {
            if (mActionAIVideoSearchFragment != null) {
                return mActionAIVideoSearchFragment.isAutoPlayer();
            }
        }
        return false;
    }

    public boolean isAllVideo() {
        if (isAiVideoSearchScreen()) {
            if (mActionAIVideoSearchFragment != null) {
                return mActionAIVideoSearchFragment.isAllVideo();
            }
        }
        return false;
    }

    /**
     * A channel is flagged only when both device_auto_id and channel_id match an item. Flags are
     * only ever set here, never cleared.
     */
    private void updateStoreChannelListData(List<IStoreChannel> channelList) {
        if (!mListJghDatas.isEmpty() && !channelList.isEmpty()) {
            for (IStoreChannel iStoreChannel : channelList) {
                for (VsDeviceListEntity.VsDeviceListItem item : mListJghDatas) {
                    if (!TextUtils.isEmpty(item.device_auto_id) && item.device_auto_id.equals(iStoreChannel.getDeviceAutoId()) && !TextUtils.isEmpty(item.channel_id) && item.channel_id.equals(iStoreChannel.getChannelID())) {
                        iStoreChannel.setJghDevice(true);
                    }
                }
            }
        }
    }

    /**
     * On the AI search screen only flagged channels are listed, and other screens list every
     * channel.
     */
    private void updateShowStoreChannelList() {
        mShowStoreChannelList.clear();
        if (!mStoreChannelList.isEmpty()) {
            if (isAiVideoSearchScreen()) {
                for (IStoreChannel channel : mStoreChannelList) {
                    if (channel.isJghDevice()) {
                        mShowStoreChannelList.add(channel);
                    }
                }
            } else {
                mShowStoreChannelList.addAll(mStoreChannelList);
            }
        }
        if (storePlayerTitleAdapter != null) {
            storePlayerTitleAdapter.notifyDataSetChanged();
        }
        if (mViewPagerScroller != null) {
            mTitleViewPager.setAdapter(storePlayerTitleAdapter);
            // The jump to the current channel uses a zero scroll duration so it happens at once,
            // and 1000 ms is restored afterwards for user swipes.
            mViewPagerScroller.setScrollDuration(0);
        }
        mTitleViewPager.setCurrentItem(getCurrentStoreChannelIndex());
        if (mViewPagerScroller != null) {
            mViewPagerScroller.setScrollDuration(1000);
        }
    }

    /**
     * Joins the selected types with commas. ["a","b"] builds ",a,b", and the leading comma is then
     * dropped to give "a,b". No selection gives "".
     */
    private String getSelectStr() {
        StringBuilder builder = new StringBuilder();
        for (String type : mActionAIVideoSearchFragment.getSelectTypes()) {
            builder.append(",");
            builder.append(type);
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(0);
        }
        return builder.toString();
    }

    private void tenMinUrlCloudHistory() {

        cloudArray.clear();
        long dateLong = DateUtils.convertoDate(mTargetPosTrade.trade_time);
        // The window opens 8 minutes before the trade and runs 10 minutes, ending 2 minutes after
        // it. Both ends are offsets in milliseconds from the start of the trade's day.
        long value = dateLong - DateUtils.getDay(dateLong) - DEFAULT_BACK_DURATION;
        long endValue = value + DEFAULT_DURATION;
        // endValue is taken before this clamp, so an early trade keeps its end at trade plus 2
        // minutes. A trade at 00:05:00 gives value -180000, cloudDateTimeDuration 420000, and a
        // window of 0 to 420000.
        if (value < 0) {
            cloudDateTimeDuration = DEFAULT_DURATION + value;
            value = 0;
        }
        // the end of the range never goes past the end of the day
        if (endValue > 24 * 3600 * 1000) {
            endValue = 24 * 3600 * 1000;
        }
        cloudArray.add(new Long(value));
        cloudArray.add(new Long(endValue));
        Message msg = new Message();
        msg.what = hCloudHistory;
        msg.obj = "video nvr queryCloudHistory is back";
        mPlayerHandler.sendMessage(msg);
    }

    /**
     * 查询所有的telPhone，放入list<string>中
     */
    private void queryAndCheckPhoneList() {
        // A non-empty list is reused without a new query. A failed query leaves it empty, so the
        // next call queries again.
        if (mPhoneList != null && mPhoneList.size() > 0) {
            updateCallButtonBackground(true);
        } else {
            mPhoneList = new ArrayList<>();
            L.d("fanlin", "准备查询店长电话列表");
            CStoreManager.getInstance().queryStoreListWithChannel(null, null, false,
                    mIStoreChannel.getStoreName(), new IStoreListCallback<List<IStoreList2>>() {
                        @Override
                        public void onStoreListSuccess(List<IStoreList2> iStoreList2List) {
                            L.d("fanlin", "查询店长电话列表成功");
                            for (IStoreList2 iStoreList2 : iStoreList2List) {
                                // Stores are matched by name. getMorePhone replaces the list, and
                                // the owner and store phones are appended after it.
                                if (iStoreList2.getStoreName().equals(mIStoreChannel.getStoreName())) {
                                    if (iStoreList2.getMorePhone() != null) {
                                        mPhoneList = new ArrayList<>(Arrays.asList(iStoreList2.getMorePhone()));
                                    }
                                    if (!TextUtils.isEmpty(iStoreList2.getShoppownerPhone())) {
                                        mPhoneList.add(iStoreList2.getShoppownerPhone());
                                    }
                                    if (!TextUtils.isEmpty(iStoreList2.getStorePhone())) {
                                        mPhoneList.add(iStoreList2.getStorePhone());
                                    }
                                }
                            }
                            if (mPhoneList != null && mPhoneList.size() > 0) {
                                updateCallButtonBackground(true);
                            }
                        }

                        @Override
                        public void onStoreListFailed(VolleyEntity volleyEntity) {
                            L.d("fanlin", "查询店长电话列表失败");
                        }
                    });
        }
    }

    /**
     * Live play pages trades by cursor, and playback queries them by time.
     */
    private void queryTrade() {

        if (mIsRealPlay) {
            requestPosQueryTradeByCursor();
        } else {
            requestPosQueryTradeByTime();
        }
    }

    public void onEventMainThread(VolleyEntity mVolleyEntity) {
        L.d(TAG, "查询失败，" + mVolleyEntity.getMsg());
    }

    private void requestPosQueryOverlayBindList(String deviceID) {
        // Old overlay marks are cleared before the bind list is requested, so marks from the
        // previous device do not show while it is pending.
        seekBarAddOverlayTime(new ArrayList<Long>());
        NameValueUtils v = new NameValueUtils();
        v.put("store_id", storeID);
        v.put("pos_device_id", deviceID);
        PosManager.getInstance().requestPosQueryOverlayBindList(v);
    }

    public void onEventMainThread(PosOverlayBindEntity mPosOverlayBindEntity) {
        // An empty response returns early and keeps the previous binding lists. Only the first
        // data element's bindings are used.
        if (mPosOverlayBindEntity.data == null || mPosOverlayBindEntity.data.size() == 0) {
            L.w(TAG, "查询门店摄像头pos机绑定列表全查询，成功,数量：【无】");
            return;
        }
        L.d(TAG, "查询门店摄像头pos机绑定列表全查询，成功,数量：" + mPosOverlayBindEntity.data.get(0).bindings.size());
        mPosOverlayBindDevices.clear();
        mPosOverlayBindDevicesAll.clear();
        // mPosOverlayBindDevicesAll keeps every binding, while mPosOverlayBindDevices keeps only
        // those of the current camera and channel.
        mPosOverlayBindDevicesAll.addAll(mPosOverlayBindEntity.data.get(0).bindings);
        updateCameraSwitchPopup();
        for (PosOverlayBindEntity.Bindings device : mPosOverlayBindEntity.data.get(0).bindings) {
            if (device.camera_device_id.equals(deviceAutoID) && device.channel_id.equals(channelID)) {
                mPosOverlayBindDevices.add(device);
            }
        }
        L.d(TAG, "查询用户门店摄像头POS机绑定列表，匹配数量：" + mPosOverlayBindDevices.size());
        // Trades are queried from the bindings only during live play.
        if (mIsPlaying && mIsRealPlay) {//实时播放
            posOverlayBindFunc();
        }
    }

    private void posOverlayBindFunc() {
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            if (mPosOverlayBindDevices != null && mPosOverlayBindDevices.size() > 0) {
                // With a target trade already known it is shown directly. Otherwise the day's
                // trades are loaded first and marked on the seek bar.
                if (mTargetPosTrade != null) {
                    mShowTradeCount = 0;
                    showPosOverlayTrade();
                } else {
                    seekBarAddOverlayTime(new ArrayList<Long>());
                    PlayerPosOverlayTask.requestPosQueryTradeByTimeList(PlayerPosOverlayTask.createDateToYMD(mSecondsDate), mIStoreChannel.getStoreId(), 1, new PlayerPosOverlayTask.OnRequestTimeListListener() {
                        @Override
                        public void onTradeList(List<PosTrade> list) {
                            mPosOverlayTradeList.clear();
                            mPosOverlayTradeList.addAll(list);
                            mPosOverlayTotalTradeCount = mPosOverlayTradeList.size();
                            mActionPosOverlayFragment.updateNum(String.valueOf(mPosOverlayTotalTradeCount));
                            ArrayList<Long> arrayList = PlayerPosOverlayTask.parsePosOverlayTimes(mPosOverlayTradeList);
                            seekBarAddOverlayTime(arrayList);
                            // Play type 5 seeks to mSecondsTime instead of showing the first
                            // trade.
                            if (mPlayType == 5) {
                                seekBarResult(mSecondsTime);
                            } else {
                                mShowTradeCount = 0;
                                showPosOverlayTrade();
                            }
                        }

                        @Override
                        public void onTotal(int total) {

                        }
                    });
                }
            }
        } else {
            // Play types other than POS overlay start the trade timer only when this camera has
            // bindings.
            if (mPosOverlayBindDevices.size() > 0) {
                startTradeTimer();
            }
        }
    }

    /**
     * The marks go to the portrait bar and, once it exists, the landscape bar. Both are
     * invalidated so they redraw.
     */
    public void seekBarAddOverlayTime(ArrayList<Long> arrayList) {
        mSeekViewTimeBar.addPosOverlayTime(arrayList);
        mSeekViewTimeBar.invalidate();
        if (mLandscapeFragment.getSeekBarIsNotNull()) {
            mLandscapeFragment.getSeekBar().addPosOverlayTime(arrayList);
            mLandscapeFragment.getSeekBar().invalidate();
        }
    }

    /**
     * 请求Pos交易列表（游标）
     */
    private void requestPosQueryTradeByCursor() {
        // With no POS bound to this camera no request is made.
        if (mPosOverlayBindDevices == null || mPosOverlayBindDevices.size() == 0) {
            return;
        }
        L.d(TAG, "实时播放查询pos订单");

        NameValueUtils v = new NameValueUtils();
        v.put("store_id", storeID);
        v.put("cursor", mTradeCursor);
        v.put("device_ids", getPosDevices());
        PosManager.getInstance().requestPosQueryTradeByCursor(v);
    }

    public void onEventMainThread(PosTradeByCursorEntity posTradeByCursorEntity) {
        L.d(TAG, "查询门店交易列表（游标全查询）1.按pos机设备id查询，成功.共" + posTradeByCursorEntity.data.items.size() + "条，" + "next_cursor=" + posTradeByCursorEntity.data.next_cursor);
        // The cursor is replaced only when next_cursor is longer than 19 characters. A null or
        // shorter value keeps the previous cursor for the next request.
        if (posTradeByCursorEntity.data.next_cursor == null || posTradeByCursorEntity.data.next_cursor.length() <= 19) {
            L.d(TAG, "查询门店交易列表（游标全查询）1.按pos机设备id查询，成功.共" + posTradeByCursorEntity.data.items.size() + "条，游标未更新，" + (posTradeByCursorEntity.data.next_cursor == null ? 0 : posTradeByCursorEntity.data.next_cursor.length()));
        } else {
            L.d(TAG, "查询门店交易列表（游标全查询）1.按pos机设备id查询，成功.共" + posTradeByCursorEntity.data.items.size() + "条，游标更新，" + posTradeByCursorEntity.data.next_cursor.length());
            mTradeCursor = posTradeByCursorEntity.data.next_cursor;
        }
        // mTradeLists holds only this response's items and is handed on through message
        // delay_showNewTradeAnimation.
        mTradeLists.clear();
        mTradeLists.addAll(posTradeByCursorEntity.data.items);
        mDelayHandler.sendEmptyMessage(delay_showNewTradeAnimation);
    }

    /**
     * 回看播放查询pos订单
     */
    private void requestPosQueryTradeByTime() {
        // With no bound POS device the method returns before mStartTime is moved, so the query
        // window does not advance.
        if (mPosOverlayBindDevices == null || mPosOverlayBindDevices.size() == 0) {
            return;
        }
        L.d(TAG, "回看播放查询pos订单");
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("store_id", storeID);
        nameValue.put("start_time", DateUtils.UTC2TimeString(mStartTime));
        // The window slides forward by 10 000 ms on every call, so successive calls ask for
        // consecutive 10-second ranges. For example, a start at 12:00:00 queries
        // 12:00:00–12:00:10, and the next call starts at 12:00:10.
        mStartTime = mStartTime + 10000L;
        nameValue.put("end_time", DateUtils.UTC2TimeString(mStartTime));
        nameValue.put("device_ids", getPosDevices());
        // The result arrives in onEventMainThread(PosTradeByTimeEntity).
        PosManager.getInstance().requestPosQueryTradeByTime(nameValue);
    }

    private void requestPosDownloadGet() {
        final NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("trade_id", mAbnormalTradeId);
        nameValue.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
        StoreMgrManager.getInstance().requestPosDownloadGet(nameValue, new BaseIF<PosTradeDownloadGet>() {

            @Override
            public void onSuccess(PosTradeDownloadGet data) {
                if ("0".equals(data.getCode())) {
                    if (data.data != null && data.data.size() > 0) {
                        mOrigialUrl = data.data.get(0).url;
                        if (!TextUtils.isEmpty(data.data.get(0).info)) {
                            PosTradeDownloadGet.PosTradeInfo tradeInfo = new Gson().fromJson(data.data.get(0).info, PosTradeDownloadGet.PosTradeInfo.class);
                            // Both values come in seconds and replace the 10-minute (600 000 ms)
                            // and 8-minute (480 000 ms) defaults. A non-numeric value makes
                            // Long.parseLong throw.
                            DEFAULT_DURATION = Long.parseLong(tradeInfo.video_duration) * 1000;
                            DEFAULT_BACK_DURATION = Long.parseLong(tradeInfo.prev_timestamp) * 1000;
                        }
                    }
                }
                // The flag is set on success and on failure alike. Cloud history is rebuilt here
                // only if it has not already been updated.
                mIsDoneGetedUrl = true;
                if (!mIsUpdateCloudHistory) {
                    // A URL leads to the ten-minute cloud history. With no URL, or a non-"0" code,
                    // the history is cleared instead.
                    if (!TextUtils.isEmpty(mOrigialUrl))
                        tenMinUrlCloudHistory();
                    else
                        clearCloudHistory();
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                mIsDoneGetedUrl = true;
                // On failure the URL stays unset and the history is cleared unless it was already
                // updated.
                if (!mIsUpdateCloudHistory)
                    clearCloudHistory();
            }
        });
    }

    /**
     * 回看播放查询pos订单,成功
     */
    public void onEventMainThread(PosTradeByTimeEntity response) {
        //添加清单
        L.d(TAG, "查询门店交易列表（时间区间全查询），成功.共" + response.data.items.size() + "条");
        // The list is replaced, not appended to, with each time window's results.
        mTradeLists.clear();
        mTradeLists.addAll(response.data.items);

        mDelayHandler.sendEmptyMessage(delay_showNewTradeAnimation);
    }

    /**
     * 查询交易列表（页码分页）
     */
    public void requestPosQueryTradeByNum(String num) {
        if (mPosOverlayBindDevices == null || mPosOverlayBindDevices.size() == 0) {
            showToast(R.string.c4player_store_player_seach_trade_fail);
            return;
        }

        L.d(TAG, "按订单号查询pos订单");
        NameValueUtils nameValue = new NameValueUtils();
        // Only the first page of 10 is requested, so total_count can exceed the items handled.
        nameValue.put("count", 10);
        nameValue.put("page", 1);
        nameValue.put("trade_no", num);
        PosManager.getInstance().requestPosQueryTradeByNum(nameValue);
    }

    /**
     * 查询交易列表（页码分页）,成功
     */
    public void onEventMainThread(PosTradeByNumEntity response) {
        L.d(TAG, "查询交易列表（页码分页），成功.共" + response.data.total_count + "条");

        mTradeLists.clear();
        // A trade is kept once for each binding whose pos_device_id matches its device_auto_id. A
        // device listed twice in the bindings adds the trade twice.
        for (PosTrade posTrades : response.data.items) {
            //筛选匹配的设备
            for (PosOverlayBindEntity.Bindings mBindings : mPosOverlayBindDevices) {
                if (posTrades.device_auto_id.equals(mBindings.pos_device_id)) {
                    mTradeLists.add(posTrades);
                }
            }
        }

        L.d(TAG, "查询交易列表（页码分页），成功.共" + mTradeLists.size() + "条有效");
        // When nothing matches, this returns before any seek or history query.
        if (mTradeLists.size() <= 0) {
            showToast(R.string.c4player_store_player_seach_trade_null);
            return;
        } else {
            showToast(R.string.c4player_store_player_seach_trade_success);
        }

        // This local mStartTime shadows the field, so seeking to a found trade leaves the periodic
        // query window unchanged. The time comes from the first raw item returned.
        long mStartTime = DateUtils.convertoDate(response.data.items.get(0).trade_time);

        Calendar mCalendar = DateUtils.getCalendarByMillisecond(mStartTime);
        // mSecondsDate is the midnight of the trade day in ms. Cloud history offsets are measured
        // from it.
        mSecondsDate = DateUtils.getZeroClock(mCalendar).getTimeInMillis();

        int time = PosShareUtils.getPosDataAboutBackTime(this, 10);

        L.d("lbin6666", "提前多长时间播放-->time:" + time);
        // The back time is in seconds and is converted to ms with a long multiply. For example, a
        // back time of 10 starts playback 10 000 ms before the trade.
        mSecondsTime = DateUtils.UTC2Hms(mCalendar) - (time * 1000L);
        L.i(TAG, "C:" + "seek mSecondsTime=" + mSecondsTime + ",mSecondsDate=" + DateUtils.createDate(mSecondsDate) + ",trade_time=" + DateUtils.createDate(mStartTime));

        // The steps run in order: the flat history request, then the full history query, then
        // message delay_requestPlayBack after 2 s.
        requestHistoryFlat(true);
        queryAllHistory();
        mDelayHandler.sendEmptyMessageDelayed(delay_requestPlayBack, 2 * 1000);

        //更新当前交易信息和播放器状态
        if (StorePlayerBuilder.PlayType.isPosOverlay(mPlayType)) {
            // The overlay flag is reset before showNewTrade so the first matching trade is shown
            // as current.
            mActionPosOverlayFragment.showTrade(mTradeLists.get(0));
            mIsPosOverlay = false;
            showNewTrade(false, false);
        }
    }

    /**
     * 执行查询--查询商品详情
     */
    private void requestScanDetail(String commodity_id) {
        L.d(TAG, "查询扫码叠加--商品详情执行中");
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("store_id", storeID);
        nameValue.put("commodity_id", commodity_id);
        ScanManager.getInstance().requestDetail(nameValue, new BaseIF<ScanOverlayGoodDetailResponse>() {

            @Override
            public void onSuccess(ScanOverlayGoodDetailResponse data) {
                // The response is acted on only while still in play type 6 with the detail
                // fragment present. Otherwise it is dropped.
                if (mPlayType == 6 && null != shopDetailFragment) {
                    StorePlayerActivity.this.showToast(R.string.player_view_52);
                    StorePlayerActivity.this.stop();

                    // create_time arrives in seconds. Appending "000" turns it into milliseconds,
                    // for example "1234" becomes 1234000.
                    long mTime = Long.parseLong(data.getData().getCreate_time() + "000");

                    Calendar mCalendar = DateUtils.getCalendarByMillisecond(mTime);
                    mSecondsDate = DateUtils.getZeroClock(mCalendar).getTimeInMillis();
                    // Playback is placed 10 s before the scan time.
                    mSecondsTime = DateUtils.UTC2Hms(mCalendar) - 10000L;
                    L.i(TAG, "C:" + "seek mSecondsTime=" + mSecondsTime + ",mSecondsDate=" + DateUtils.createDate(mSecondsDate) + ",trade_time=" + DateUtils.createDate(mTime));

                    shopDetailFragment.showCommodityDetail(data.getData());
                    shopDetailFragment.requestCommodityList(false, DateUtils.UTC2Hms(mCalendar));

                    requestHistoryFlat(true);
                    queryAllHistory();
                    mDelayHandler.sendEmptyMessageDelayed(delay_requestPlayBack, 2 * 1000);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                StorePlayerActivity.this.showToast(R.string.player_view_51);
            }
        });

    }

    /**
     * 查询扫码叠加列表
     */
    private void requestScan() {
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("count", 10);
        nameValue.put("page", 1);
        nameValue.put("store_ids", storeID);

        // This shares mStartTime with the POS query. Each call starts 1 s after the previous end
        // and then spans 10 s. For example, a previous end T gives the window T+1s to T+11s, so
        // consecutive windows never share their boundary second.
        mStartTime = mStartTime + 1000L;
        nameValue.put("start_time", DateUtils.UTC2TimeString(mStartTime));
        mStartTime = mStartTime + 10000L;
        nameValue.put("end_time", DateUtils.UTC2TimeString(mStartTime));
        nameValue.put("sort", "0");

        ScanManager.getInstance().getCommodityListByPage(nameValue, new BaseIF<ScanOverlayCommodityListEntity>() {

            @Override
            public void onSuccess(ScanOverlayCommodityListEntity data) {
                L.d("fanlin", "扫码查询成功：" + data.data.items.size());
                // An empty result leaves the current list and views untouched.
                if (data.data.items.size() > 0) {
                    mScanViewPager.setVisibility(View.GONE);
                    mScanCommodityList.clear();
                    mScanCommodityList.addAll(data.data.items);
                    showLandscapeForScan(mIsLandscape, true);

                    //更新ListView数据
                    shopDetailFragment.showCommodityDetail(data.data.items);
                    changScanViewShow(0);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                L.d("fanlin", "扫码查询失败：" + error.getMsg());
            }
        });
    }

    /**
     * 触发查询云历史url执行
     */
    private void requestCloudHistory(CloudHistoryReq req) {
        L.d(TAG, "查询云历史执行中");
        NameValueUtils nameValue = new NameValueUtils();
        nameValue.put("device_id", req.getDevice_id());
        nameValue.put("channel_id", req.getChannel_id());
        nameValue.put("start_time", req.getStart_time());
        nameValue.put("end_time", req.getEnd_time());
        nameValue.put("sign", req.getSign());
        // The result arrives in onEventMainThread(CosCloudHistoryEntity).
        CosManager.getInstance().requestCloudHistory(nameValue);
    }

    /**
     * 查询云历史成功
     */
    public void onEventMainThread(CosCloudHistoryEntity response) {
        long[] changerlong = PlayerDataTransform.change(response.data);
        L.d(TAG, "查询云历史成功，共" + changerlong.length + "条");
        Long[] resultlong = new Long[changerlong.length];

        for (int i = 0; i < changerlong.length; i++) {
            // Cloud segment times come in seconds. They become ms offsets from mSecondsDate, the
            // midnight of the selected day, so they must be computed after mSecondsDate is set for
            // that day.
            resultlong[i] = changerlong[i] * 1000 - mSecondsDate;
        }
        // The list is replaced rather than mutated, so holders of the old reference keep the old
        // data.
        cloudArray = new ArrayList<Long>(Arrays.asList(resultlong));
        Message msg = new Message();
        msg.what = hCloudHistory;
        msg.obj = "video nvr queryCloudHistory is back";
        mPlayerHandler.sendMessage(msg);
    }

    private void handlerPTZSuccess(Gb28181PtzCommonEntity response) {
        // The controller label is hidden when the current user holds the PTZ. Otherwise it shows
        // the holder's real_name, or user_name when that is empty.
        if (response.data != null && response.data.user_id != null && response.data.user_id.equals(AppMgrUtils.getInstance().getUserID())) {
            if (null != mActionPTZFragment &&
                    null != mActionPTZFragment.controller)
                mActionPTZFragment.controller.setVisibility(View.GONE);
        } else {
            if (response.data != null && response.data.real_name != null) {
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setVisibility(View.VISIBLE);
                String controller_username = response.data.real_name;
                if (null == controller_username || controller_username.length() == 0)
                    controller_username = response.data.user_name;
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setText(getString(R.string.store_player_controller, controller_username));
            }
        }
    }

    private void requestPTZStart(int type, int speed) {
        L.d(TAG, "开始云台:" + type);
        NameValueUtils nameValue = new NameValueUtils();
        // The reference clock is off while the camera moves. requestPTZStop re-enables it 5 s
        // later through message delay_enableRefClock.
        setDisableRefClock();
        // RTMP-capable channels use the GB28181 endpoints keyed by sn. Others use the older API
        // keyed by device_auto_id, which answers through onEventMainThread(PTZEntity).
        if (supportRtmp()) {
            nameValue.put("sn", mIStoreChannel.getDeviceSN());
            nameValue.put("channel_id", mIStoreChannel.getChannelID());

            // A speed of -1 means the step stored by PlayerPTZFragment is used.
            if (speed == -1) {
                nameValue.put("speed", PlayerPTZFragment.getBcStep(this));
            } else {
                nameValue.put("speed", speed);
            }

            // Types below 5 are directions. Type 5 sends zoom 0 and type 6 sends zoom 1. Any
            // higher type reaches the zoom request with no zoom value.
            if (type < 5) {
                nameValue.put("direction", type);
                BaseManager.getInstance().requestGb28181_direction_ctl(nameValue, new BaseIF<Gb28181PtzCommonEntity>() {

                    @Override
                    public void onSuccess(Gb28181PtzCommonEntity data) {
                        handlerPTZSuccess(data);
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {

                    }
                });
            } else {
                if (type == 5) {
                    nameValue.put("zoom", 0);
                } else if (type == 6) {
                    nameValue.put("zoom", 1);
                }
                BaseManager.getInstance().requestGb28181_zoom_ctl(nameValue, new BaseIF<Gb28181PtzCommonEntity>() {

                    @Override
                    public void onSuccess(Gb28181PtzCommonEntity data) {
                        handlerPTZSuccess(data);
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {

                    }
                });
            }
        } else {
            nameValue.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
            nameValue.put("type", type);
            nameValue.put("channel_id", mIStoreChannel.getChannelID());
            if (speed == -1) {
                nameValue.put("speed", PlayerPTZFragment.getBcStep(this));
            } else {
                nameValue.put("speed", speed);
            }

            BaseManager.getInstance().requestStartPTZ(nameValue);
        }
    }

    public void requestPTZStop() {
        L.d(TAG, "结束云台");
        NameValueUtils nameValue = new NameValueUtils();
        if (supportRtmp()) {
            nameValue.put("sn", mIStoreChannel.getDeviceSN());
            nameValue.put("channel_id", mIStoreChannel.getChannelID());
            BaseManager.getInstance().requestGb28181_ptz_stop(nameValue, new BaseIF<Gb28181PtzCommonEntity>() {
                @Override
                public void onSuccess(Gb28181PtzCommonEntity data) {
                    L.d(TAG, "结束云台Gb28181_ptz_stop成功!");
                }

                @Override
                public void onFailed(com.dramerio.model.thridpart.volley.VolleyEntity error) {
                    L.d(TAG, "结束云台Gb28181_ptz_stop失败");
                }
            });
        } else {
            nameValue.put("device_auto_id", mIStoreChannel.getDeviceAutoId());
            nameValue.put("channel_id", mIStoreChannel.getChannelID());
            BaseManager.getInstance().requestStopPTZ(nameValue);
        }
        setEnableRefClock();
    }

    public void setDisableRefClock() {
        if (mUluPlayerView != null)
            mUluPlayerView.disableRefClock();
    }

    public void setEnableRefClock() {
        // Any pending message delay_enableRefClock is removed first, so repeated stops restart the
        // 5 s delay instead of queuing several.
        if (mDelayHandler.hasMessages(delay_enableRefClock)) {
            mDelayHandler.removeMessages(delay_enableRefClock);
        }
        mDelayHandler.sendEmptyMessageDelayed(delay_enableRefClock, 1000 * 5);
    }

    /**
     * 云台操作执行
     */
    public void onEventMainThread(PTZEntity response) {

        L.d(TAG, "PTZ操作成功");
        // A non-"0" code falls to the else branch and changes nothing.
        if (response != null && response.getCode().equals("0") && response.getData().getUser_id().equals(AppMgrUtils.getInstance().getUserID())) {
            if (null != mActionPTZFragment &&
                    null != mActionPTZFragment.controller)
                mActionPTZFragment.controller.setVisibility(View.GONE);
        } else {
            if (response != null && response.getCode().equals("0") && response.getData() != null && response.getData().getReal_name() != null) {
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setVisibility(View.VISIBLE);
                String controller_username = response.getData().getReal_name();
                if (null == controller_username || controller_username.length() == 0)
                    controller_username = response.getData().getUser_name();
                if (null != mActionPTZFragment &&
                        null != mActionPTZFragment.controller)
                    mActionPTZFragment.controller.setText(getString(R.string.store_player_controller, controller_username));
            }
        }
    }

    private void parseAlarmImgArea() {

        // Only today's date, in the device's default time zone, is sent, and only the first page
        // of 20.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date_str = df.format(new Date(System.currentTimeMillis()));
        L.d(TAG, "人形检测列表获取:" + date_str);
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("page_size", 20);
        nameValueUtils.put("page_num", 1);
        nameValueUtils.put("time", date_str);
        FigureManager.getInstance().alarm_list(nameValueUtils);
    }

    public void onEventMainThread(FigureEntity response) {

        L.d(TAG, "人形检测列表获取完成:");
    }

    private void setAlarmTime() {
        // Only play type 2 shows an alarm marker. It is added whether or not the alarm falls on
        // the selected day.
        if (mPlayType == 2) {
            long dataMillis = DateUtils.convertoDate(mHumanoidItem.alarm_time);
            if (mSecondsDate == DateUtils.getDay(dataMillis)) {
                mSeekViewTimeBar.addAlarmTime(DateUtils.UTC2Hms(dataMillis));
                mSeekViewTimeBar.invalidate();
                //横屏处理
                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                    mLandscapeFragment.getSeekBar().addAlarmTime(DateUtils.UTC2Hms(dataMillis));
                    mLandscapeFragment.getSeekBar().invalidate();
                }
            } else {
                mSeekViewTimeBar.addAlarmTime(DateUtils.UTC2Hms(dataMillis));
                mSeekViewTimeBar.invalidate();
                //横屏处理
                if (mLandscapeFragment.getSeekBarIsNotNull()) {
                    mLandscapeFragment.getSeekBar().addAlarmTime(DateUtils.UTC2Hms(dataMillis));
                    mLandscapeFragment.getSeekBar().invalidate();
                }
            }
        }
    }

    private void setAlarmBitmap() {
        // The parsed area image is stored and drawn into the humanoid fragment. The list variant
        // is ignored.
        new AlarmImageAreaParse(this, mHumanoidItem.pic, mHumanoidItem.coordinates, new AlarmImageAreaParse.ParseListener() {
            @Override
            public void Area(Bitmap bitmap) {
                mBitmapHumanoid = bitmap;
                mActionHumanoidFragment.drawAlarmImg(bitmap);

            }

            @Override
            public void AreaList(Bitmap bitmap, List<Bitmap> mDetailList) {

            }

        });
    }

    private void showCameraSwitchPopup() {
        // The popup is built once. The boolean argument is false when camera exchange is supported
        // and true otherwise. Later calls only update the selection.
        if (mCameraSwitchPopup == null) {
            if (mIsSupportExchangeCamera) {
                mCameraSwitchPopup = new PlayerCameraSwitchPopupWindowV2(StorePlayerActivity.this,
                        mPlayerTopZone,
                        mIStoreChannel,
                        mPosOverlayBindDevicesAll,
                        mSwitchPopupWindowListener,
                        mStoreChannelList,
                        false,
                        isAiVideoSearchScreen());
            } else {
                mCameraSwitchPopup =
                        new PlayerCameraSwitchPopupWindowV2(StorePlayerActivity.this,
                                mPlayerTopZone,
                                mIStoreChannel,
                                mPosOverlayBindDevicesAll,
                                mSwitchPopupWindowListener,
                                mStoreChannelList,
                                true,
                                isAiVideoSearchScreen());
            }
        } else {
            if (mIsSupportExchangeCamera) {
                mCameraSwitchPopup.updateSelect(mIStoreChannel, isAiVideoSearchScreen());
            } else {
                mCameraSwitchPopup.updateSelect(mIStoreChannel, isAiVideoSearchScreen());
            }
        }
        mCameraSwitchPopup.showPopupWindow();
    }

    public List<IStoreChannel> getStoreChannelList() {
        return mShowStoreChannelList;

    }

    public void switchCamera(IStoreChannel storeChannel) {
        resetStatus();
        resetSpeedBtnTxt();
        if (mLandscapeFragment.getControlScaleIsNotNull()) {
            mLandscapeFragment.getControlScale().setChecked(false);
        }
        mPTZPermission = false;
        mSupportRateList = null;
        // Watch duration is reported only while playing, and mIsSwitchDevice records whether that
        // report was a switch.
        if (mIsPlaying) {
            mIsSwitchDevice = true;
            startReportWatchDuration(true, true);
        } else {
            mIsSwitchDevice = false;
        }
        if (mUluPlayerView != null) {
            // Audio is stopped before the player itself, and only when an audio device was found.
            if (mHaveAudioDevice) {
                mUluPlayerView.stopAudioPlay();
            }
            mUluPlayerView
                    .stop();
        }
        // Pending messages delay_checklimted and delay_CheckIsHasRecord are dropped so they cannot
        // fire against the newly selected channel.
        if (mDelayHandler.hasMessages(delay_checklimted)) {
            mDelayHandler.removeMessages(delay_checklimted);
        }
        if (mDelayHandler.hasMessages(delay_CheckIsHasRecord)) {
            mDelayHandler.removeMessages(delay_CheckIsHasRecord);
        }
        updatePlayZonePTZShow();
        if (!isAiVideoSearchScreen()) {
            // Types 1 and 3 count as live play. On the AI video search screen the flag is left as
            // it was.
            mIsRealPlay = mPlayType == 1 || mPlayType == 3;
        }
        Intent intent = new Intent();
        intent.putExtra("play_type", mPlayType);
        intent.putExtra(IStoreChannel.class.getName(), storeChannel);
        // Exchange mode passes only the flags. Playback types 4 and 5 carry the day, trade details
        // when present, hide_trade as 1 or 0, and the abnormal id.
        if (mIsSupportExchangeCamera) {
            intent.putExtra("support_exchange_camera", true);
            intent.putExtra("switch_camera", true);
        } else {
            if (mPlayType == 4 || mPlayType == 5) {
                intent.putExtra("playback_time", mSecondsDate);
                intent.putExtra("switch_camera", true);
                if (null != mTargetPosTrade) {
                    intent.putExtra("extra_trade_details", mTargetPosTrade);
                }
                intent.putExtra("hide_trade", mHideTrade ? 1 : 0);
                intent.putExtra("abnormal_id", mAbnormalid);
            } else if (mPlayType == 6) {
                stop();
                // For play type 6 the new channel starts at the sum of the day value and the
                // time-of-day value, plus 10 * 1000 = 10000 more. The current player is stopped
                // first, and only in this branch.
                intent.putExtra("playback_time", mSecondsDate + mSecondsTime + (10 * 1000L));
                intent.putExtra("switch_camera", true);
            }
        }
        // With RTMP, heartbeat and loss-rate polling stop only if playback was running. Live play
        // goes straight to initRunData; otherwise the current video is closed first through
        // requestGb28181CloseVideo with the same intent.
        if (supportRtmp()) {
            if (mIsPlaying) {
                startGb28181HeartBeat(false);
                repeatGb28181LossRateGet(false);
            }
            if (mIsRealPlay) {
                initRunData(intent);
            } else {
                requestGb28181CloseVideo(intent);
            }
        } else {
            initRunData(intent);
        }

    }

    /**
     * Clears the playback permissions, duration and history flag so the next channel starts clean.
     */
    private void resetStatus() {
        mSpeedPermission = false;
        mWholeFramePermission = false;
        mSDSpeedPermission = false;
        mSDWholeFramePermission = false;
        mPlay_duration = 0;
        mIsGetHistory = false;
        if (isAiVideoSearchScreen()) {
            willStartNewPlayer();
            // On the AI search screen the seek bar's current time is kept so the next player can
            // start from it.
            mCurrentPlayerTimes = mSeekViewTimeBar.getCurrentPlayerTime();
        }
    }

    private void updateCameraSwitchPopup() {
        // Refreshed only while visible. POS overlay bindings are passed only when exchange is not
        // supported.
        if (mCameraSwitchPopup != null && mCameraSwitchPopup.isShowing()) {
            if (mIsSupportExchangeCamera) {
                mCameraSwitchPopup.updatePopupWindow(mIStoreChannel,
                        null,
                        mStoreChannelList,
                        isAiVideoSearchScreen());
            } else {
                mCameraSwitchPopup.updatePopupWindow(mIStoreChannel,
                        mPosOverlayBindDevicesAll,
                        mStoreChannelList,
                        isAiVideoSearchScreen());
            }

        }

        // In landscape the fragment's own switch popup is refreshed as well.
        if (mIsLandscape) {
            if (mLandscapeFragment != null) {
                mLandscapeFragment.updateCameraSwitchPopupWindow();
            }
        }

    }

    private void dealDeviceData(final String storeName) {
        List<IStoreChannel> channelList = new ArrayList<>();
        for (DeviceChannelList.DeviceChannelItem channelItem : mAllDeviceChannelList) {
            IStoreChannel storeChannel = new IStoreChannel();
            // 通道index
            storeChannel.setChannelID(channelItem.channel_id);
            storeChannel.setDeviceAutoId(channelItem.device_auto_id);
            // 最后更新时间
            storeChannel.setLastUpTime(channelItem.create_time);
            // 设备属性
            storeChannel.setPropertyId(channelItem.property_id);
            // 上报码率
            storeChannel.setUpLoadRate(channelItem.upload_rate);
            // 通道名称
            storeChannel.setAlias(channelItem.alias);
            // Numeric fields are stored as strings on IStoreChannel.
            storeChannel.setDeviceFlag(String.valueOf(channelItem.sharedevice_flag));
            storeChannel.setIndex(String.valueOf(channelItem.index));
            // 店铺Id
            storeChannel.setStoreId(channelItem.store_id);
            storeChannel.setDeviceType(String.valueOf(channelItem.device_type_id));
            // 设备序列号
            storeChannel.setDeviceSN(channelItem.device_id);
            storeChannel.setStoreName(storeName);
            channelList.add(storeChannel);

        }
        dealStoreChannelData(channelList);
    }

    private void prepareDealDeviceData() {
        CStoreManager.getInstance().queryStoreNameByStoreId(mIStoreChannel.getStoreId(), new BaseIF<String>() {
            @Override
            public void onSuccess(String storeName) {
                dealDeviceData(storeName);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // A failed name lookup still builds the channel list, with an empty store name.
                dealDeviceData("");
            }
        });
    }

    private void getChannelsOfCurrentStore() {
        // The cached list counts as the current store's only when it has at least two entries and
        // entry 1 has the same store id. A list with one entry is always fetched again.
        if (mStoreChannelList != null
                && mStoreChannelList.size() > 1
                && mStoreChannelList.get(1).getStoreId().equals(mIStoreChannel.getStoreId())) {
            return;
        }
        if (mAllDeviceChannelList != null && mAllDeviceChannelList.size() > 0) {
            prepareDealDeviceData();
        } else {
            final NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("store_id", mIStoreChannel.getStoreId());
            nameValueUtils.put("with_offline_time", 1);
            HomePageManager.getInstance().requestFastDeviceChannelList(nameValueUtils, new BaseIF<DeviceChannelList>() {
                @Override
                public void onSuccess(DeviceChannelList deviceChannelList) {
                    if (deviceChannelList != null && deviceChannelList.data != null && deviceChannelList.data.size() > 0) {
                        // Channels are ordered by ascending index, so the title pager and
                        // previous/next follow that order.
                        Collections.sort(deviceChannelList.data,
                                (o1, o2) -> Integer.compare(o1.index, o2.index));
                        for (DeviceChannelList.DeviceChannelItem item : deviceChannelList.data) {
                            // Since && binds tighter than ||, this condition is true whenever
                            // channel_id is empty, whatever the device type. Every item without a
                            // channel id is dropped.
                            if (Integer.valueOf("2").intValue() == item.device_type_id && TextUtils.isEmpty(item.channel_id)
                                    || TextUtils.isEmpty(item.channel_id)) {
                                //过滤掉通道为空的设备
                            } else {
                                // The list is only appended to here and never cleared. Once it is
                                // filled, later calls skip the request and rebuild the channels
                                // from it.
                                mAllDeviceChannelList.add(item);
                            }
                        }
                        if (mAllDeviceChannelList != null && mAllDeviceChannelList.size() > 0) {
                            prepareDealDeviceData();
                        } else {
                            dealNoDataFunc();
                        }
                    } else {
                        dealNoDataFunc();
                    }
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    dealNoDataFunc();
                }
            });
        }
    }

    /**
     * Used when the response is empty, fails, or has nothing left after filtering. Both lists are
     * cleared and the title adapter is told.
     */
    private void dealNoDataFunc() {
        mStoreChannelList.clear();
        mShowStoreChannelList.clear();
        storePlayerTitleAdapter.notifyDataSetChanged();
    }

    private void dealStoreChannelData(final List<IStoreChannel> mStoreChannelList) {
        CPhoneLiveManager.getInstance().requestPhoneList(new IPhoneLiveListCallback<PhoneListEntity>() {
            @Override
            public void onPhoneLiveListHTTPSuccess(PhoneListEntity entity) {
                if(null != entity.data && entity.data.size() > 0){
                    L.d("StorePlayer","用户手机摄像头数量为：" + entity.data.size());
                    for (String s: entity.data) {
                        for (IStoreChannel storeChannel : mStoreChannelList) {
                            // A channel whose device auto id is in the phone list is marked as
                            // device type "6". Only the first match per phone entry is changed.
                            if(storeChannel.getDeviceAutoId().equals(s)){
                                storeChannel.setDeviceType("6");
                                break;
                            }
                        }
                    }
                }else{
                    L.d("StorePlayer","用户手机摄像头数量为空：" + 0);
                }
                updateStoreChannelStatusInter(mStoreChannelList);
                L.i("StorePlayer","请求通道状态!");
            }

            @Override
            public void onPhoneLiveListHTTPFailed(VolleyEntity entity) {
                updateStoreChannelStatusInter(mStoreChannelList);
            }
        });
    }

    private void updateStoreChannelStatusInter(List<IStoreChannel> mStoreChannelList){

        // Extra list data is merged in only when mListJghDatas is not empty, and always before the
        // lists are copied.
        if(!mListJghDatas.isEmpty()){
            updateStoreChannelListData(mStoreChannelList);
        }
        updateStoreChannelStatusInterFunc(mStoreChannelList);
    }

    private void updateStoreChannelStatusInterFunc(List<IStoreChannel> mStoreChannelList) {
        // The parameter shadows the field, so this. is needed. Both lists receive the same channel
        // objects, so status updates made later through mStoreChannelList are also seen through
        // mShowStoreChannelList.
        this.mStoreChannelList.clear();
        this.mStoreChannelList.addAll(mStoreChannelList);

        mShowStoreChannelList.clear();
        mShowStoreChannelList.addAll(mStoreChannelList);

        // The adapter is set again before the selection. The selection is set after the async
        // camera request is started, not after it returns.
        mTitleViewPager.setAdapter(storePlayerTitleAdapter);
        updateCameraSwitchPopup();
        CStoreManager.getInstance().requestStoreCamera(mIStoreChannel.getStoreId(), new IStoreCameraCallback<List<IStoreCamera>>() {
            @Override
            public void onStoreCameraSuccess(List<IStoreCamera> iStoreCameras) {
                refreshDeviceStatus(iStoreCameras);
            }

            @Override
            public void onStoreCameraFailed(VolleyEntity entity) {

            }

        });
        if (mTitleViewPager != null) {
            mTitleViewPager.setCurrentItem(getCurrentStoreChannelIndex());
        }

    }

    private void refreshDeviceStatus(List<IStoreCamera> iStoreCameras) {
        if (mStoreChannelList != null && mStoreChannelList.size() > 0 && iStoreCameras != null && iStoreCameras.size() > 0) {
            if (mStoreChannelList != null && mStoreChannelList.size() > 0) {
                for (IStoreChannel storeChannel : mStoreChannelList) {
                    for (IStoreCamera storeCamera : iStoreCameras) {
                        if (!TextUtils.isEmpty(storeChannel.getDeviceAutoId()) && !TextUtils.isEmpty(storeCamera.getDeviceAutoId())) {
                            if (storeChannel.getDeviceAutoId().equals(storeCamera.getDeviceAutoId())) {
                                // Offline time is copied from any camera with a matching device
                                // id. Online is decided per channel id, where status "0" means
                                // offline.
                                storeChannel.setOffLineTime(storeCamera.getOffLineTime());
                                List<StoreCameraEntity.StoreCameraChannel> channels = storeCamera.getChannel();
                                for (StoreCameraEntity.StoreCameraChannel cameraChannel : channels) {
                                    if (storeChannel.getChannelID().equals(cameraChannel.getChannel_id())) {
                                        storeChannel.setOnLine(!cameraChannel.getStatus().equals("0"));
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    private int getCurrentStoreChannelIndex() {
        // Returns -1 when the current channel is not in the shown list. Previous and next then do
        // nothing.
        int currentStoreChannelIndex = -1;
        for (int i = 0; i < mShowStoreChannelList.size(); i++) {
            IStoreChannel storeChannel = mShowStoreChannelList.get(i);
            if (storeChannel.getDeviceAutoId().equals(mIStoreChannel.getDeviceAutoId())
                    && storeChannel.getChannelID().equals(mIStoreChannel.getChannelID())
                    ) {
                currentStoreChannelIndex = i;
                break;
            }
        }
        return currentStoreChannelIndex;
    }

    private void previousStoreChannel() {
        if (mShowStoreChannelList.size() > 0) {
            int currentStoreChannelIndex = getCurrentStoreChannelIndex();
            IStoreChannel previousChannel = null;
            // Index 0 has no previous channel, and -1 fails this test too. The pager moves with
            // animation before the switch starts.
            if (currentStoreChannelIndex > 0) {
                mIsSmoothChangeVideo = true;
                previousChannel = mShowStoreChannelList.get(currentStoreChannelIndex - 1);
                mTitleViewPager.setCurrentItem(currentStoreChannelIndex - 1, true);
            }
            if (previousChannel != null) {
                switchCamera(previousChannel);
            }
        } else {
            showToast(R.string.store_have_no_device);
        }
    }

    private void nextStoreChannel() {
        if (mShowStoreChannelList.size() > 0) {
            int currentStoreChannelIndex = getCurrentStoreChannelIndex();
            IStoreChannel nextChannel = null;
            // The >= 0 test keeps -1 from selecting entry 0. The last entry has no next channel.
            if (currentStoreChannelIndex >= 0 && currentStoreChannelIndex < mShowStoreChannelList.size() - 1) {
                mIsSmoothChangeVideo = true;
                nextChannel = mShowStoreChannelList.get(currentStoreChannelIndex + 1);
                mTitleViewPager.setCurrentItem(currentStoreChannelIndex + 1, true);
            }
            if (nextChannel != null) {
                switchCamera(nextChannel);
            }
        } else {
            showToast(R.string.store_have_no_device);
        }
    }

    private void getOnlineStatus(final IStoreChannel channel) {
        CStoreManager.getInstance().requestStoreCameraStatus(channel.getDeviceAutoId(), new IStoreDefaultCallback<IStoreCameraState>() {
            @Override
            public void onStoreDefaultSuccess(IStoreCameraState iStoreCameraState) {
                // Only a status of 1 sets the channel online, and nothing here sets it offline.
                // The switch happens whether the request succeeds or fails.
                if (iStoreCameraState.getStatus() == 1) {
                    channel.setOnLine(true);
                }
                switchCamera(channel);
            }

            @Override
            public void onStoreDefaultFailed(VolleyEntity entity) {
                switchCamera(channel);
            }
        });

    }

    /**
     * Removes a delayed message only if one is queued.
     */
    private void removeDelayMsg(int msgId) {
        if (mDelayHandler.hasMessages(msgId)) {
            mDelayHandler.removeMessages(msgId);
        }
    }

    private void afterPlayerVideoSuccess(Message msg)
    {
        // A pending message delay_CheckIsHasRecord is cancelled before the player is marked as
        // playing.
        removeDelayMsg(delay_CheckIsHasRecord);

        mIsPlaying = true;
        updatePlayButton(true);

        onPlaySuccessorTask();

        showDefaultPic(null);
        mLoadingHandler.sendEmptyMessage(showLoadingSuccess);
        Message msgLoad = Message.obtain();
        msgLoad.what = showNetJitter;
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
            if (mDelayHandler.hasMessages(delay_checklimted)) {
                mDelayHandler.removeMessages(delay_checklimted);
            }
            mDelayHandler.sendEmptyMessageDelayed(delay_checklimted, 3000);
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
        if (mDelayHandler.hasMessages(delay_report_watch_duration)) {
            mDelayHandler.removeMessages(delay_report_watch_duration);
        }
        // Unless this is the final report, the cycle re-arms every 300000 ms.
        if (!isFinish) {
            // report again in five minutes
            mDelayHandler.sendEmptyMessageDelayed(delay_report_watch_duration, 5 * 60 * 1000);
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

    private void bindVideoView() {
    }

    private void updateAudioListStatus() {
    }

    private void snapTrade(final File file, final boolean isScreenshot) {
    }

    private void updateAudioEnd() {
    }
}
