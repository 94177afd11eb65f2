package com.dramerio.view.activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.dramerio.BasePlayerActivity;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.interf.IStoreDeviceTokenCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.util.originalRatio.OriginalRatioManager;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.struct.PlayControl;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.uikit.CountTimeThread;
import com.dramerio.view.fragment.PlayerLandscapeFragment;
import com.dramerio.view.view.popup.OnPopupClickListener;
import com.dramerio.view.view.popup.PlayerRateSelectorPopupWindow;

public class StorePlayerActivity extends BasePlayerActivity implements IStoreDeviceTokenCallback{

    public static enum SeekFlag{
        ALL,//全部时间段
        CLOUD,//云录像
        NVR,//NVR录像
        SD,//sd卡録像
        YDZC_NVR,
    }
    public SeekFlag mCurSeekFlat = SeekFlag.ALL;//全部时间段

    private enum TimeType{
        isNVR,
        isSD,
        isCloud
    }

    private RelativeLayout mControlLayout;
    private ToggleButton mControlTbtnPlay;
    private TextView mControlTxtSpeeds;
    private ToggleButton mControlTBtnRotation;
    private ToggleButton mControlTbtnAudio;
    private ToggleButton mControlTbtnZoom;
    private Button mControlBtnRate;
    private Button mControlBtnOriginalRatio;
    private Button mControlBtnSpeed;
    private RelativeLayout mControlBtnSpeedParent;

    public UluPlayerView mUluPlayerView;
    public String mCurrentRate;
    private int speedIndex = 0;
    private boolean mIsRealPlay = true;
    private boolean mIsLandscape = false;

    private PlayerRateSelectorPopupWindow mControlPopupRates;
    private PlayerRateSelectorPopupWindow mControlPopupOriginalRatio;

    public PlayerLandscapeFragment mLandscapeFragment;
    private IStoreChannel mIStoreChannel;

    public CountTimeThread mCountTimeThread;
    public CountTimeThread mCountTimeOriginalRatioThread;
    private boolean mSpeedPermission = false;
    public boolean mWholeFramePermission = false;
    private boolean mSDSpeedPermission = false;
    public boolean mSDWholeFramePermission = false;
    private boolean mIsYDZC_Seek = false;  // 为 true 时不允许倍速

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
                // Pending message 4 is removed so that it cannot fire after the orientation
                // change.
                if (mDelayHandler.hasMessages(4))
                    mDelayHandler.removeMessages(4);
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

}
