package com.dramerio.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import com.frame.lib.log.L;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.dialog.CustomDialogNotice;
import com.dramerio.model.thridpart.dialog.PlayerTimesSquareDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.storemanager.StoreMgrManager;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.CorrectEntity;
import com.dramerio.model.thridpart.http.manager.traffic.TrafficManager;
import com.dramerio.model.thridpart.http.manager.traffic.entity.TrafficCorridorModelResponse;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.viewpager.CustomViewPager;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.play.support.DateUtils;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.view.dialog.ComChoiceTwoDialog;
import com.dramerio.view.fragment.FragmentType;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.view.popup.PlayerCallManagerPopupWindow;
import com.dramerio.view.view.popup.PlayerCameraSwitchPopupWindowV2;
import com.dramerio.view.view.popup.PlayerHistorySelectorPopupWindow;
import com.dramerio.view.view.popup.PlayerShareVideoPopupWindow;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback{
    public static String TAG = "_jmoreau StorePlayerActivity";
    private PlayerCameraSwitchPopupWindowV2 mCameraSwitchPopup;
    private Button mControlBtnOriginalRatio;
    private boolean mControlTxtSpeedsShow = false;
    public CountTimeThread mCountTimeOriginalRatioThread;
    private CustomDialogNotice mCustomDialogNotice;
    private PlayerTimesSquareDialog mDateSquareDialog;
    public long mDriveInTime;
    public long mLeaveTime;
    private IStoreChannel mIStoreChannel;
    private PlayerCallManagerPopupWindow mPlayerCallManagerPopupWindow;
    private PlayerShareVideoPopupWindow mShareVideoPopupWindow;
    public UluPlayerView mUluPlayerView;

    public boolean getJghPermission() {
        boolean userAllMoudle = getUserAllMoudle();
        boolean roleId = "101".equals(AppMgrUtils.getInstance().getRoleID());
        if (!roleId) {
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

    private String mAbnormalid = "";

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

    public CountTimeThread mCountTimeThread;

    private FragmentType mActionFragmentType = FragmentType.Player_Default;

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
            mDelayHandler.sendEmptyMessageDelayed(4, 5000);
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
        if (mDelayHandler.hasMessages(48)) {
            mDelayHandler.removeMessages(48);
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

    private FrameLayout mPlayerBottomZone;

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

    private RelativeLayout mControlLayout;

    public PlayerLandscapeFragment mLandscapeFragment;
    public long mSecondsDate;

    public boolean isFullScreen() {
        // Reads the live window flags, so it reflects setFlags and clearFlags immediately.
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    private RelativeLayout mSurfaceLayout;
    private int mSurfaceH;
    private int mSurfaceMoveMaxHeight;
    private int mSurfaceV;
    private ImageView mTradeImgvNewTag;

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
            // A pending message 48 is dropped and the play time label hidden when entering
            // landscape.
            if (mDelayHandler.hasMessages(48)) {
                mDelayHandler.removeMessages(48);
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
                // POS overlay playback, or a visible trade tag, schedules message 24 after 1.5 s.
                mDelayHandler.sendEmptyMessageDelayed(24, 1500);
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

    private CustomViewPager mTradeViewPager;
    public int mPlayType = 1;
    private RelativeLayout mPlayerTopZone;
    private TextView mPlayZoneTxtPlayTime;
    private ImageView mPlayZoneFloatPlay;
    private boolean mLandscapeFragmentIsShow = false;
    private boolean mIsLandscape = false;
    private boolean mIsFloatPlayer = false;
    private boolean mIsStreamCorridorModel = false;
    private boolean mIsDeviceReportCorridorModel = false;
    public boolean mIsChangeDCInFullScreen = false;
    public List<VsDeviceListEntity.VsDeviceListItem> mListJghDatas = new ArrayList<>();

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
}
