package com.dramerio.view.activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.huiting.HuitingManager;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosMachineBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.store.StoreManager;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.SpaceItemDecoration;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.base.AudioSourceFrom;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.adapter.HTPlayerAudioAdapter;
import com.dramerio.view.adapter.StorePlayerTitleAdapter;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.view.MyCustViewPager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_fanlin StorePlayerActivity";

    private boolean mIsDoneGetedUrl = false;
    private boolean mIsUpdateCloudHistory = false;
    private ArrayList<SeekAudioEntity> mHtChooseAudioList = new ArrayList<>();
    private List<AudioVideoEntiry.AudioVideoItem> mAudioVideoItems = new ArrayList<>();
    private boolean mIsLandscape = false;
    private boolean mIsStopStream = false;
    public boolean mIsChangeDCInFullScreen = false;
    private boolean mIsSupportStoreLimit = false;

    private boolean mIsSeekingTime;
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public UluPlayerView mUluPlayerView;
    public long mSecondsDate;
    public long mUpdateAiListSecondsTime;

    private List<DeviceChannelList.DeviceChannelItem> mAllDeviceChannelList = new ArrayList<>();
    private int mAIVideoType = 0;
    private long updateAudioIndex = 0;
    /**
     * -1 means no AI search item is current yet.
     */
    public int mCurrentAiVideoInex = -1;
    private boolean mCustYmdhmd = false;
    private boolean mGetAudioData = false;

    private float VideoWindowHeight;
    private float VideoWindowWidth;
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    private String mChooseAudioDevice;
    private SeekAudioEntity mCurrentAudioEntity;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    private Drawable mDrawableRecordTimeIconRed;
    private Drawable mDrawableRecordTimeIconTransparent;
    private boolean mHideTrade;
    private IStoreChannel mIStoreChannel;
    private boolean mIsPTZMode;
    public PlayerLandscapeFragment mLandscapeFragment;
    private SeekAudioEntity mNextAudioEntity;
    private FrameLayout mPlayerBottomZone;
    private RelativeLayout mPlayerMainZone;
    private List<PosMachineBindEntity.Device> mPosBindDevices;
    private List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevices;
    public List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevicesAll;
    public boolean mPresetAndWatchPermission;
    public UluSeekTimeBar mSeekViewTimeBar;
    private MyCustViewPager mTitleViewPager;
    private List<PosTrade> mTradeLists;
    private ViewPagerScroller mViewPagerScroller;
    private StorePlayerTitleAdapter storePlayerTitleAdapter;
    private boolean mControlTxtSpeedsShow = false;
    private boolean mBackground = false;
    private List<IStoreChannel> mShowStoreChannelList = new ArrayList<>();
    private boolean mIsSwitchDevice = false;
    private boolean mIsGetHistory = false;
    private boolean mHaveAudioDevice = false;
    private boolean mGetStorePermission = false;
    private boolean mCurrentStoreHasHTPermisson = false;
    private boolean mNoRecord = false;
    private List<String> mSupportRateList = null;
    private boolean mChangeTyping = false;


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
    private HTPlayerAudioAdapter htPlayerAudioAdapter;
    private HTPlayerAudioAdapter htLandPlayerAudioAdapter;

    private RecyclerView mPopAudioRv;
    private RecyclerView mLandPopAudioRv;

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
        nameValueUtils.put("end_time", String.valueOf((long) (mSecondsDate - 2 * 1000l + 24 * 3600 * 1000l) / 1000l));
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

    boolean mShouldRunPlaybackFunc = false;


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

}
