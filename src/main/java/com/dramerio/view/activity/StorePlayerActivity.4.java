package com.dramerio.view.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.library.view.R;
import com.dramerio.model.event.activity.EventCenterDetailNewActivity;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosShareUtils;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluVideoHistory;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.VideoPlayLoadView;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback{
    public static String TAG = "_fanlin StorePlayerActivity";

    public long mSecondsDate;
    public long mDriveInTime;
    public long mLeaveTime;

    public String storeID;
    public String deviceAutoID;
    public String channelID;
    private List<String> mPhoneList = new ArrayList<String>();
    public PlayerLandscapeFragment mLandscapeFragment;
    private PlayerDefaultFragment mActionDefaultFragment;
    private KpStartFreeNewFrament mActionAppraisalsFragment;
    private PlayerPosOverlayFragment mActionPosOverlayFragment;
    public FigureItemEntity mHumanoidItem;
    private TextView mTitleTxtShare, mTitleTxtRight, mTitleTxtCenter;
    private ImageView mPlayZoneFloatPlay, mTitleImgCenter;
    private VideoPlayLoadView mPlayZoneViewLoading;
    private int mPlay_duration = 0;
    public IStoreToken mIStoreToken;// 摄像头密钥
    public boolean mIsTokenValue = false;
    private boolean mIsReplay = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsRotation = false;
    public boolean mIsVirtual;
    private IStoreChannel mIStoreChannel;
    public boolean mIsSupportExchangeCamera = false;
    private boolean mIsDeviceReportCorridorModel = false;
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();

    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public List<VsDeviceListEntity.VsDeviceListItem> mListJghDatas = new ArrayList<>();

    //pos扩展
    private PosTrade mTargetPosTrade;
    private boolean mHideTrade;
    private FragmentType mActionFragmentType = FragmentType.Player_Default;
    private String mAbnormalid = "";
    private String mAbnormalStatus = "";
    private String mAbnormalEventId = "";
    private String mAbnormalTradeId = "";
    private ArrayList<Button> mButtonList_Pause = new ArrayList<>();
    private ArrayList<Button> mButtonList_Loop = new ArrayList<>();

    public enum SnapType {
        Event_Create, Event_Humanoid
    }
    //ai视频巡检  0:表示jgh_attr 1:表示jgh 2：表示ai通道
    private String mAIVideoId = "";
    private int mAIVideoType = 0;

    ArrayList<GlovalModuleUtil.ModuleBean> mModuleBeans = new ArrayList<GlovalModuleUtil.ModuleBean>();
    boolean hasJghPermission = false;
    boolean hasJghAttrPermission = false;
    /**
     * 是否不需要重新获取历史视频标志位
     * */
    private boolean mIsNotGetHistoryFlag = false;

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

}
