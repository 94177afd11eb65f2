package com.dramerio.view.activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.frame.lib.log.L;
import com.frame.lib.modle.FPoupCallBack;
import com.dramerio.BasePlayerActivity;
import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.library.view.R;
import com.dramerio.model.passengeranalyzer.utils.AnaDateUtils;
import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.dialog.PlayerTimesSquareDialog;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.RecordEntity;
import com.dramerio.model.thridpart.http.manager.huiting.entity.AudioVideoEntiry;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.StorePlayDateView;
import com.dramerio.uikit.StorePlayerTime;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.adapter.HTPlayerAudioAdapter;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.ShopDetailFragment;
import com.dramerio.view.view.popup.PlayerHistorySelectorPopupWindow;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Store player screen. It handles live and history playback, date and source selection, time bar
 * seeking and audio device choice.
 */
public class StorePlayerActivity extends BasePlayerActivity implements
        IStoreDeviceTokenCallback {
    public static String TAG = "_fanlin StorePlayerActivity";

    private IStoreChannel mIStoreChannel;
    public IStoreToken mIStoreToken;

    private PlayerDefaultFragment mActionDefaultFragment;
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    public PlayerLandscapeFragment mLandscapeFragment;
    public UluPlayerView mUluPlayerView;
    private TextView mPlayZoneTxtPlayTime;
    private StorePlayDateView mSeekViewDateBar;   //日期显示时间轴v
    public UluSeekTimeBar mSeekViewTimeBar;   //播放时间拉条v
    private ShopDetailFragment shopDetailFragment;
    private PlayerTimesSquareDialog mDateSquareDialog;

    private int mPlay_duration = 0;

    private ArrayList<SeekAudioEntity> mHtChooseAudioList = new ArrayList<>();
    private List<AudioVideoEntiry.AudioVideoItem> mAudioVideoItems = new ArrayList<>();
    private HTPlayerAudioAdapter htPlayerAudioAdapter;
    private HTPlayerAudioAdapter htLandPlayerAudioAdapter;
    private String mChooseAudioDevice;
    private SeekAudioEntity mCurrentAudioEntity;
    private VsAttrListEntity.VsAttrListItem mCurrentPlayerVsAttrListItem;
    public boolean mIsPlaying = false;
    public int mPlayType = 1;
    private boolean mIsRealPlay = true;
    private boolean mIsLandscape = false;//是否横屏
    /**
     * Set once history has been fetched. It decides whether a date change waits or fetches all
     * history.
     */
    private boolean mIsGetHistory = false;//是否已经获取过历史信息
    private long mShouldShowDate = 0;
    private boolean mHaveAudioDevice = false;
    private boolean mMixAudio = false;
    private boolean mIsSeekingTime;
    private boolean mChangeTyping = false;
    private long mCurrentPlayerTimes = 0;

    private RecyclerView mPopAudioRv;
    private RecyclerView mLandPopAudioRv;

    public static  enum   SeekFlag {
        ALL,
        CLOUD,
        NVR,
        SD,
        YDZC_NVR
    }


    public SeekFlag mCurSeekFlat = SeekFlag.ALL;


    private Button mSeekBtnReal;
    private Button mSeekBtnAllHistory;
    private ImageView mSeekBtnDateSquare;
    public long mSecondsDate; //日期
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());

    /**
     * Recorded time lists for each storage source. They are copied into the time bars when the
     * source changes.
     */
    public ArrayList<Long> cloudArray   = new ArrayList<Long>();
    public ArrayList<Long> NVRArray     = new ArrayList<Long>();
    public ArrayList<Long> SDArray      = new ArrayList<Long>();
    public ArrayList<Long> YDZC_NVRArray= new ArrayList<Long>();

    private int mAIVideoType = 0;
    private String selectedAIVideoDate = "";
    public int mCurrentAiVideoInex = -1;
    private boolean mCustYmdhmd  = false;
    RecordEntity mRecordEntity;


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
                    removeDelayMsg(25);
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
                // Pending message 48 is cancelled while dragging. It is re-armed 10 s after
                // release.
                if (mDelayHandler.hasMessages(48)) {
                    mDelayHandler.removeMessages(48);
                }
                mChangeTyping = true;
            }

            @Override
            public void onTouchToExecute(long seconds) {
            }

            @Override
            public void onTouchToResult(long seconds) {
                //准备切换时间了
                mDelayHandler.sendEmptyMessageDelayed(48, 10 * 1000);
                // Sets mChangeTyping true, so it is reset to false afterwards.
                willStartNewPlayer();
                mChangeTyping = false;
                PrepareSeekBarResult(seconds);

            }
        });

    }

    /**
     * Run before any new playback. It cancels message 25 and drops the selected AI item, with
     * index -1 meaning none. Highlights are only cleared in AI mode 2.
     */
    private void willStartNewPlayer() {
        removeDelayMsg(25);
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
        if (mDelayHandler.hasMessages(64)) {
            mDelayHandler.removeMessages(64);
        }
        mPopAudioRv.setVisibility(View.GONE);
        mLandPopAudioRv.setVisibility(View.GONE);
    }

    /**
     * Restarts the 10 s auto-hide, so each interaction extends how long the list stays.
     */
    private void startDelayDismiss() {
        if (mDelayHandler.hasMessages(64)) {
            mDelayHandler.removeMessages(64);
        }
        mDelayHandler.sendEmptyMessageDelayed(64, 10 * 1000);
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

    private long lastSeekTime = 0;
    private long mUpSeconds_bak = 0;

    /**
     * Debounces seeks to one per 800 ms. A call within 800 ms of the previous call only stores its
     * seconds in mUpSeconds_bak and restarts message 49, so a burst keeps only the latest value.
     * For example, calls at 0, 500 and 1000 ms run the first at once, and message 49 fires at 1800
     * ms. lastSeekTime is updated on every call, deferred or not.
     */
    public void PrepareSeekBarResult(long seconds) {
        removeDelayMsg(25);
        // Playback duration restarts from 0 after any seek.
        mPlay_duration = 0;  //时间拉条滑动后重置线路播放时长为0；
        if (System.currentTimeMillis() - lastSeekTime < 800) {
            mUpSeconds_bak = seconds;
            if (mDelayHandler.hasMessages(49)) {
                mDelayHandler.removeMessages(49);
            }
            mDelayHandler.sendEmptyMessageDelayed(49, 800);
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

}
