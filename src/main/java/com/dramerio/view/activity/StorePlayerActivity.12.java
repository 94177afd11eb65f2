package com.dramerio.view.activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.evaluation.utils.KPStartShotPicIF;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.uikit.CustomCheckBox;
import com.dramerio.uikit.StorePlayDateView;
import com.dramerio.uikit.UluSeekTimeBar;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerAIVideoSearchFragment;
import com.dramerio.view.fragment.PlayerDefaultFragment;
import com.dramerio.view.fragment.PlayerHumanoidFragment;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.fragment.PlayerPTZFragment;
import com.dramerio.view.fragment.PlayerPosOverlayFragment;
import com.dramerio.view.fragment.ShopDetailFragment;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback {

    public static String TAG = "_playerlog StorePlayerActivity";

    public UluPlayerView mUluPlayerView;

    public boolean mIsVirtual;

    private IStoreChannel mIStoreChannel;

    private RelativeLayout mControlLayout;
    private Button mControlBtnRate;
    private TextView mControlTxtSpeeds;


    private ImageView mSeekBtnDateSquare;
    public UluSeekTimeBar mSeekViewTimeBar;
    private StorePlayDateView mSeekViewDateBar;
    private Button mSeekBtnReal;
    private Button mSeekBtnAllHistory;


    private RelativeLayout mSurfaceLayout;

    private TextView mTitleTxtRight;
    private TextView mTitleTxtShare;
    private TextView mTitleTxtBaoBei;
    private RelativeLayout mPlayerTopZone;

    private ImageView mPlayZonePTZArrowLeft;
    private ImageView mPlayZonePTZArrowTop;
    private ImageView mPlayZonePTZArrowRight;
    private ImageView mPlayZonePTZArrowBottom;

    private TextView mPlayZoneTxtRecodeTime;

    private Drawable mDrawableRecordTimeIconRed;
    private Drawable mDrawableRecordTimeIconTransparent;

    private AnimationDrawable mPlayZonePTZAnimLeft;
    private AnimationDrawable mPlayZonePTZAnimTop;
    private AnimationDrawable mPlayZonePTZAnimRight;
    private AnimationDrawable mPlayZonePTZAnimBottom;

    private boolean mIsPTZMode;

    public CustomCheckBox mActionTbtnRecode = new CustomCheckBox();
    // 是否正在播放
    public boolean mIsPlaying = false;
    // 是否可以录像
    private boolean mCouldRecording = false;
    public int mPlayType = 1;
    // 是否是实时视频，默认实时视频播放
    private boolean mIsRealPlay = true;


    // 倒计时相关
    public CountTimeThread mCountTimeThread;
    public CountTimeThread mCountTimeOriginalRatioThread;
    private CountTimeThread mCountTimeThread_Scan;


    public PlayerLandscapeFragment mLandscapeFragment;
    // 横屏标识
    private boolean mLandscapeFragmentIsShow = false;
    private boolean mIsLandscape = false;
    private boolean mIsShowDirection = false;
    private boolean mIsShowRecordTimeIcon = true;


    private FragmentType mActionFragmentType = FragmentType.Player_Default;

    private BaseFragment mActionBaseFragment;

    private PlayerHumanoidFragment mActionHumanoidFragment;
    public PlayerPTZFragment mActionPTZFragment;
    private PlayerDefaultFragment mActionDefaultFragment;
    private PlayerPosOverlayFragment mActionPosOverlayFragment;

    private ShopDetailFragment shopDetailFragment;

    private KpStartFreeNewFrament mActionAppraisalsFragment;
    public PlayerAIVideoSearchFragment mActionAIVideoSearchFragment;
    private int mAIVideoType = 0;

    private long mCurrentPlayerTimes = 0L;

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
                // GONE and VISIBLE send the same message 22; only VISIBLE also restarts the scan
                // countdown. Any other flag, such as INVISIBLE, is ignored.
                mDelayHandler.sendEmptyMessage(22);
                break;
            case View.VISIBLE:
                mDelayHandler.sendEmptyMessage(22);
                mCountTimeThread_Scan.reset();
                break;
        }
    }

    /**
     * Sizes are truncated to whole pixels, e.g. 359.8 becomes 359. The player is centred in its
     * parent.
     */
    private void changeSurfaceSize(float temp, float temp1) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) temp, (int) temp1);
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


}
