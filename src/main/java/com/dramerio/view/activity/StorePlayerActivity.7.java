package com.dramerio.view.activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.BusinessAssistantManager;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.viewpager.CustomScanViewPager;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.base.ScaleSurfaceView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.uikit.VideoPlayLoadView;
import com.dramerio.view.dialog.Wheel_YMDHMS_Dialog;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.view.MyCustViewPager;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback{
    public static String TAG = "_devlog StorePlayerActivity";
    private static final int showAnimationLoading = 1;
    //播放区域元素管理
    private RelativeLayout mSurfaceLayout;
    private ImageView mPlayZoneImgvDefaultPic;
    private VideoPlayLoadView mPlayZoneViewLoading;
    private LinearLayout mPlayZoneLayoutSnap;
    private ImageView mPlayZoneImgvSnap;
    private TextView mPlayZoneImgvSnapInfo;
    private TextView mPlayZoneTxtPlayTime;
    private TextView mPlayZoneTxtRecodeTime;
    private ImageView mPlayZoneFloatPlay;
    private ImageView mPlayZonePTZShow;
    private int mSurfaceH;
    private int mSurfaceV;

    //标题区域元素管理
    private RelativeLayout mPlayerTopZone;
    private View mTitleViewBar;
    private ImageView mTitleImgCenter;
    private TextView mTitleTxtCenter;
    private TextView mTitleTxtBaoBei;
    private TextView mTitleTxtLeft;
    private TextView mTitleTxtRight;
    private MyCustViewPager mTitleViewPager;
    private LinearLayout mTitleFullViewBar;
    private TextView mTitleFullTxtCenter;
    private ImageView mTitleFullTxtLeft;
    //通用
    private List<String> mPhoneList = new ArrayList<>();
    private IStoreChannel mIStoreChannel;
    public boolean mIsPlaying = false; // 正在播放

    public int mPlayType = 1;
    public UluPlayerView mUluPlayerView;
    private boolean mIsPTZMode;//云台模式默认false
    private boolean mIsRealPlay = true;
    public boolean mIsSupportExchangeCamera = false;//锁定没有上下刷
    private boolean mIsLandscape = false;//是否横屏
    public PlayerLandscapeFragment mLandscapeFragment;
    public boolean mPTZPermission = false;
    public boolean mZoomPermission = false;
    private boolean mIsPTZControlIng = false;//是否正在云台控制中
    private boolean mIsPosOverlay = false;//点击GIF新票提醒时 pos 右侧叠层显示标识

    //流水包房
    private TextView mTradeTxtSeachCancel;
    private ClearEditText mTradeCledtSearch;
    public RelativeLayout mTradeRlSearch;
    private CustomScanViewPager mScanViewPager;
    private CustomViewPager mTradeViewPager;
    private ImageView mTradeImgvNewTag;
    private boolean mIsGetHistory = false;
    private boolean mHaveAudioDevice = false;

    //回播
    public long mSecondsDate; //日期时间戳，毫秒
    public long mSecondsTime = DateUtils.UTC2Hms(Calendar.getInstance());
    public UluSeekTimeBar mSeekViewTimeBar;
    public String storeID;

    private boolean mCustYmdhmd = false;//用户操作了更改日期
    private Wheel_YMDHMS_Dialog wheel_ymdhms_dialog;
    private boolean mGetAudioData = false;//是否获取过音频回调标识

    //当前播放时间
    private long mCurrentPlayerTimes = 0;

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
        // Any pending message 48 is dropped before the time label is hidden and the dialog is
        // shown.
        if (mDelayHandler.hasMessages(48)) {
            mDelayHandler.removeMessages(48);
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
                removeDelayMsg(25);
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


}
