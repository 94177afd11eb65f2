package com.dramerio.view.activity;
import android.view.Gravity;
import android.widget.Toast;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.dialog.PlayerTimesSquareDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.RecordEntity;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {
    public static String TAG = "_tracer StorePlayerActivity";
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    private AudioVideoEntiry.AudioVideoItem mCurrentAudioVideoItem;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    RecordEntity mRecordEntity;
    public UluSeekTimeBar mSeekViewTimeBar;
    private PosTrade mTargetPosTrade;
    public UluPlayerView mUluPlayerView;
    private ShopDetailFragment shopDetailFragment;
    public boolean mIsTokenValue = false;
    public boolean mIsPlaying = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsLandscape = false;
    private int currRecord_id = -1;
    public SeekFlag mCurSeekFlat = SeekFlag.ALL;
    public List<PosTrade> mPosOverlayTradeList = new ArrayList<>();
    public int mShowTradeCount = 0;
    private int mAIVideoType = 0;
    /**
     * -1 means no AI video item is selected.
     */
    public int mCurrentAiVideoInex = -1;
    private boolean mCustYmdhmd = false;
    private int mSurfaceH;
    private boolean mIsSwitchDevice = false;
    private boolean mMixAudio = false;
    public IStoreToken mIStoreToken;
    private boolean mHaveAudioDevice = false;
    private IStoreChannel mIStoreChannel;
    private PlayerTimesSquareDialog mDateSquareDialog;

    public enum SeekFlag {
        ALL,
        CLOUD,
        NVR,
        SD,
        YDZC_NVR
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
                                // in either response (1 | 2 gives 3). The stored first result is
                                // changed in place and shown.
                                for (RecordEntity.Item item : mRecordEntity.getData().getItems()) {
                                    int pos = item.getRecorded();
                                    int neg = mRecordedMap.get(item.getDate());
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

    public long mSecondsDate;
    /**
     * Time of day in milliseconds, as used by the seek bar; the 5000 ms and 30000 ms offsets below
     * use the same unit.
     */
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    private long mSecondsTime_bak;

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
                    mLoadingHandler.sendEmptyMessageDelayed(8, 0);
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

    private ArrayList<Long> mAllPlayTimes = new ArrayList<>();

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

    private boolean mIsYDZC_Seek = false;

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

}
