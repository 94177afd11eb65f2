package com.dramerio.view.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.phonelive.http.entity.PhoneListEntity;
import com.dramerio.model.phonelive.model.CPhoneLiveManager;
import com.dramerio.model.phonelive.model.interf.IPhoneLiveListCallback;
import com.dramerio.model.store.db.bean.IStoreCamera;
import com.dramerio.model.store.db.bean.IStoreCameraState;
import com.dramerio.model.store.http.bean.StoreCameraEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCameraCallback;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.http.manager.homepage.HomePageManager;
import com.dramerio.model.thridpart.http.manager.homepage.entity.DeviceChannelList;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.adapter.StorePlayerTitleAdapter;
import com.dramerio.view.fragment.PlayerHumanoidFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.utils.AlarmImageAreaParse;
import com.dramerio.view.view.MyCustViewPager;
import com.dramerio.view.view.popup.PlayerCameraSwitchPopupWindowV2;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    private PlayerHumanoidFragment mActionHumanoidFragment;
    public Bitmap mBitmapHumanoid;
    private PlayerCameraSwitchPopupWindowV2 mCameraSwitchPopup;
    private boolean mHideTrade;
    public FigureItemEntity mHumanoidItem;
    private IStoreChannel mIStoreChannel;
    public PlayerLandscapeFragment mLandscapeFragment;
    private RelativeLayout mPlayerTopZone;
    public List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevicesAll;
    public long mSecondsDate;
    public UluSeekTimeBar mSeekViewTimeBar;
    private PosTrade mTargetPosTrade;
    private MyCustViewPager mTitleViewPager;
    public UluPlayerView mUluPlayerView;
    private StorePlayerTitleAdapter storePlayerTitleAdapter;
    //当前播放时长
    private int mPlay_duration = 0;
    // 是否在播放
    public boolean mIsPlaying = false;
    /**
     * Values 1 to 6 are handled below. Only 1 and 3 count as live play.
     */
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    public boolean mIsSupportExchangeCamera = false;
    private boolean mIsLandscape = false;
    // PTZ 权限
    public boolean mPTZPermission = false;
    // 快进权限
    private boolean mSpeedPermission = false;
    // 不丢帧权限
    public boolean mWholeFramePermission = false;
    // 快进 SD 卡回放权限
    private boolean mSDSpeedPermission = false;
    // 不丢帧 SD 卡回放权限
    public boolean mSDWholeFramePermission = false;
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    private List<IStoreChannel> mShowStoreChannelList = new ArrayList<>();
    private boolean mIsSwitchDevice = false;
    private boolean mIsGetHistory = false;
    private boolean mHaveAudioDevice = false;
    /**
     * Starts at the current time of day and serves as an offset within mSecondsDate.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public List<VsDeviceListEntity.VsDeviceListItem> mListJghDatas = new ArrayList<>();
    private String mAbnormalid = "";
    private List<String> mSupportRateList = null;
    private long mCurrentPlayerTimes = 0L;
    private boolean mIsSmoothChangeVideo = false;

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
        // Pending messages 33 and 25 are dropped so they cannot fire against the newly selected
        // channel.
        if (mDelayHandler.hasMessages(33)) {
            mDelayHandler.removeMessages(33);
        }
        if (mDelayHandler.hasMessages(25)) {
            mDelayHandler.removeMessages(25);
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

    private List<DeviceChannelList.DeviceChannelItem> mAllDeviceChannelList = new ArrayList<>();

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


}
