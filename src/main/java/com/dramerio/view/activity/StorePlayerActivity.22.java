package com.dramerio.view.activity;
import android.os.Message;
import android.text.TextUtils;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.model.store.db.bean.IStoreList2;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.PosManager;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByCursorEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.adapter.StorePlayerTitleAdapter;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.task.PlayerPosOverlayTask;
import com.dramerio.view.view.MyCustViewPager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
    public static String TAG = "_fanlin StorePlayerActivity";

    public String channelID;
    public String deviceAutoID;
    public String storeID;
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    public PlayerLandscapeFragment mLandscapeFragment;
    public long mSecondsDate;
    public UluSeekTimeBar mSeekViewTimeBar;
    private MyCustViewPager mTitleViewPager;
    public long mUpdateAiListSecondsTime;
    private ViewPagerScroller mViewPagerScroller;
    private StorePlayerTitleAdapter storePlayerTitleAdapter;
    private IStoreChannel mIStoreChannel;
    private List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevices;
    public List<PosOverlayBindEntity.Bindings> mPosOverlayBindDevicesAll;
    private String mTradeCursor;
    public boolean mIsPlaying = false;
    public int mPlayType = 1;
    //是否真实播放
    private boolean mIsRealPlay = true;
    private List<IStoreChannel> mStoreChannelList = new ArrayList<>();
    private List<IStoreChannel> mShowStoreChannelList = new ArrayList<>();
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public ArrayList<Long> cloudArray = new ArrayList<>();
    public List<VsDeviceListEntity.VsDeviceListItem> mListJghDatas = new ArrayList<>();
    /**
     * 600000 ms is 10 minutes and 480000 ms is 8 minutes. These define the clip window around a
     * POS trade.
     */
    private long DEFAULT_DURATION = 600000L;
    private long DEFAULT_BACK_DURATION = 480000L;
    private long cloudDateTimeDuration = 600000L;
    public int mShowTradeCount = 0;
    private PlayerPosOverlayFragment mActionPosOverlayFragment;
    private List<PosTrade> mTradeLists;
    public List<PosTrade> mPosOverlayTradeList = new ArrayList<>();
    private int mAIVideoType = 0;
    /**
     * -1 means no AI search item is selected.
     */
    public int mCurrentAiVideoInex = -1;
    private long mCurrentPlayerTimes = 0L;
    private boolean mChangeTyping = false;
    private List<List<String>> mMergeTimes = new ArrayList<>();

    private PosTrade mTargetPosTrade;
    private int mPosOverlayTotalTradeCount = 0;
    private List<String> mPhoneList = new ArrayList<>();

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
            mLoadingHandler.sendEmptyMessageDelayed(8, 0L);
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

    private boolean mCustYmdhmd = false;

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
        msg.what = 18;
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
        // mTradeLists holds only this response's items and is handed on through message 5.
        mTradeLists.clear();
        mTradeLists.addAll(posTradeByCursorEntity.data.items);
        mDelayHandler.sendEmptyMessage(5);
    }
}
