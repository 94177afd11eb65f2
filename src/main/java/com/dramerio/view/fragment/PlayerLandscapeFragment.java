/*
 * Builds the full-screen overlay and binds every control to StorePlayerActivity, which is cast
 * from the host in initUI. Play, sound, rate and speed have a control-bar copy and a bottom-bar
 * copy that share one listener each, so both copies act alike; the optional copies are wired only
 * when found. Touches on the seek bar flag seeking in the activity, and the bar's final position
 * is handed to the activity as seconds. At the end of initUI the overlay pulls permissions,
 * whole-frame state, search mode, date and time from the activity. The rate and camera popups are
 * built on demand.
 */
package com.dramerio.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.thridpart.view.WaveView;
import com.dramerio.uikit.StorePlayDateAdapter;
import com.dramerio.uikit.UluLandscapeSeekTimeBar;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.view.popup.OnPopupClickListener;
import com.dramerio.view.view.popup.PlayerLandscapeCameraSwitchPopupWindow;
import com.dramerio.view.view.popup.PlayerRateSelectorPopupWindow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The full-screen controls laid over the player: title and back, the date list and time bar, play,
 * sound, rate, speed, snapshot, record, talk, PTZ, digital scale, whole frame and camera switch.
 * The host StorePlayerActivity keeps every state: the buttons hand their action to it, and it
 * pushes the state back through the getters and update methods. Views of the included control
 * and bottom bars may be absent, so their getters can return null (see the IsNotNull checks).
 */
public class PlayerLandscapeFragment extends BaseFragment {

    /**
     * Set once in initUI; each update method returns early while the view it needs is still null,
     * so calls before initUI do nothing.
     */
    private StorePlayerActivity mActivity;

    private TextView mTitle;
    private RecyclerView mDateList;
    private LandDateAdapter mDateAdapter;
    private UluLandscapeSeekTimeBar mSeekBar;
    /**
     * mPlay and mSpeed are bound without a check; mAudio, mRate and the bottom copies are checked
     * for null first.
     */
    private CompoundButton mPlay, mBottomPlay;
    private CompoundButton mAudio, mBottomAudio;
    private TextView mRate, mBottomRate;
    private TextView mSpeed, mBottomSpeed;
    private TextView mNetSpeed;
    private View mTitleSpeedParent;
    private CheckBox mControlScale;
    private View mControlScaleGap;
    private View mSwitchCamera;
    private CheckBox mWholeFrame;
    private View mWholeFrameLayout;
    private View mRightLayout;
    private View mBottomLayout;
    private View mPtz, mSnap, mTalk;
    private CheckBox mRecord;
    private WaveView mTalkAnim;

    /**
     * The switch popup is built once and reused; the rate popup is rebuilt on every open.
     */
    private PlayerLandscapeCameraSwitchPopupWindow mSwitchPopup;
    private PlayerRateSelectorPopupWindow mRatePopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.player_v3_fragment_landscape;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mActivity = (StorePlayerActivity) act;

        mTitle = v.findViewById(R.id.player_v3_fragment_landscape_back_title);
        mSeekBar = v.findViewById(R.id.player_v3_fragment_landscape_seek_bar);
        mPlay = v.findViewById(R.id.player_v3_fragment_landscape_control_play);
        mSpeed = v.findViewById(R.id.player_v3_fragment_landscape_speed);
        mControlScale = v.findViewById(R.id.player_v3_fragment_landscape_control_scale);
        mControlScaleGap = v.findViewById(R.id.player_v3_fragment_landscape_control_scale_gap);
        mSwitchCamera = v.findViewById(R.id.player_v3_fragment_landscape_control_switch);
        mWholeFrame = v.findViewById(R.id.player_v3_fragment_landscape_control_wholeframe);
        mWholeFrameLayout = v.findViewById(R.id.player_v3_fragment_landscape_control_wholeframe_ll);
        mRightLayout = v.findViewById(R.id.player_v3_fragment_landscape_rly_right);
        mBottomLayout = v.findViewById(R.id.player_v3_fragment_landscape_rly_bottom);
        mPtz = v.findViewById(R.id.player_v3_fragment_landscape_ptz);
        mSnap = v.findViewById(R.id.player_v3_fragment_landscape_snap);
        mTalk = v.findViewById(R.id.player_v3_fragment_landscape_talk);
        mTalkAnim = v.findViewById(R.id.player_v3_fragment_landscape_talk_anim);
        mRecord = v.findViewById(R.id.player_v3_fragment_landscape_record);
        // The control bar (top right) and the bottom bar.
        mRate = v.findViewById(R.id.player_v3_fragment_landscape_control_rate);
        mAudio = v.findViewById(R.id.player_v3_fragment_landscape_control_audio);
        mNetSpeed = v.findViewById(R.id.player_v3_fragment_landscape_control_txt_speed);
        mTitleSpeedParent = v.findViewById(R.id.player_v3_fragment_landscape_control_speed_rl);
        mBottomPlay = v.findViewById(R.id.player_v3_fragment_landscape_bottom_play);
        mBottomAudio = v.findViewById(R.id.player_v3_fragment_landscape_bottom_audio);
        mBottomRate = v.findViewById(R.id.player_v3_fragment_landscape_bottom_rate);
        mBottomSpeed = v.findViewById(R.id.player_v3_fragment_landscape_bottom_speed);

        // Both the back icon and the title leave full screen through changeLandscape.
        OnMultiClickListener back = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.changeLandscape();
            }
        };
        v.findViewById(R.id.player_v3_title_back_iv).setOnClickListener(back);
        mTitle.setOnClickListener(back);

        mSeekBar.setTimeTag((TextView) v.findViewById(R.id.player_v3_fragment_landscape_play_time));
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Seeking is flagged from down until up or cancel; the bar still gets the touch.
                int action = event.getAction();
                // The seeking flag is set on down and cleared on up or cancel, so it is never left
                // on after a gesture ends.
                if (action == MotionEvent.ACTION_DOWN) {
                    mActivity.updateSeekingStatus(true);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    mActivity.updateSeekingStatus(false);
                }
                return false;
            }
        });
        mSeekBar.setOnTouchToMoveListener(new UluLandscapeSeekTimeBar.OnTouchToMoveListener() {
            // Only onTouchToResult passes a position to the activity; prepare and execute are left
            // empty.
            @Override
            public void onTouchToPrepare(long seconds) {
            }

            @Override
            public void onTouchToExecute(long seconds) {
            }

            @Override
            public void onTouchToResult(long seconds) {
                mActivity.PrepareSeekBarResult(seconds);
            }
        });

        mDateAdapter = new LandDateAdapter();
        mDateList = v.findViewById(R.id.c4player_play_land_date);
        // Dates are laid out in one horizontal row, in adapter order.
        mDateList.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
        mDateList.setAdapter(mDateAdapter);

        OnMultiClickListener play = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.clickPlay();
            }
        };
        // The same listener object is reused for the bottom play button below.
        mPlay.setOnClickListener(play);
        OnMultiClickListener audio = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.clickAudio();
            }
        };
        OnMultiClickListener speed = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.onClickSpeedFunc();
            }
        };
        mSpeed.setOnClickListener(speed);
        OnMultiClickListener rate = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showRatePopup(view);
            }
        };
        // These views may be absent, so each is bound only when found, using the listeners made
        // above.
        if (mAudio != null) mAudio.setOnClickListener(audio);
        if (mRate != null) mRate.setOnClickListener(rate);
        if (mBottomPlay != null) mBottomPlay.setOnClickListener(play);
        if (mBottomAudio != null) mBottomAudio.setOnClickListener(audio);
        if (mBottomRate != null) mBottomRate.setOnClickListener(rate);
        if (mBottomSpeed != null) mBottomSpeed.setOnClickListener(speed);

        mSnap.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.clickSnap();
            }
        });
        // A plain click listener: the CheckBox has already toggled when onClick runs, so isChecked
        // is the state the user asked for.
        mRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 tells the activity the press came from the landscape button.
                mActivity.checkRecode(mRecord.isChecked(), 0);
            }
        });
        // The landscape overlay passes 3 to showPTZDirection; the portrait panel passes 1.
        mPtz.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.showPTZDirection(3);
            }
        });
        // Press-to-talk as in the portrait panel: true keeps the gesture, down starts speaking, up
        // or cancel stops it, and the wave shows only while the activity's speak flag is set.
        mTalk.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mActivity.clickSpeakDown();
                        mTalkAnim.setVisibility(mActivity.mIsSpeakStart ? View.VISIBLE : View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mActivity.clickSpeakMove(event);
                        if (!mActivity.mIsSpeakStart) {
                            mTalkAnim.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mActivity.clickSpeakUp();
                        mTalkAnim.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // The wave starts hidden until a press starts speaking.
        mTalkAnim.setVisibility(View.GONE);
        mControlScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked: the picture is scaled digitally by pinching instead of moving the camera.
                mActivity.setDigitalScale(!mControlScale.isChecked());
                // The activity gets the opposite of the checked state, and when the box ends
                // unchecked the surface scale is also reset.
                if (!mControlScale.isChecked()) {
                    mActivity.resetSurfaceScaleSize();
                }
            }
        });
        mWholeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChecked already holds the new state when this runs.
                mActivity.clickWholeFrame(mWholeFrame.isChecked());
            }
        });
        mSwitchCamera.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showSwitchPopup();
            }
        });

        // Sync order: camera switch, permissions, whole frame and search mode first, then the date
        // list and the seek bar moved to the activity's date and time.
        updateSwitchCamera();
        updatePermission();
        updateWholeFrameBtn();
        updateAiVideoSearchScreen(mActivity.isAiVideoSearchScreen());
        updateDTLandDateAdapter(mActivity.mSecondsDate);
        mSeekBar.setSelectedDate(mActivity.mSecondsDate);
        mSeekBar.moveTimeToPoint(mActivity.getSecondsTime());
    }

    /**
     * The rate list is the fixed pair when RTMP is supported, otherwise the live rates of the
     * current token. With no token, no live info or an empty list, no popup opens. A true result
     * from queryPhoneCameraPermission also stops it.
     */
    private void showRatePopup(View anchor) {
        if (mActivity.queryPhoneCameraPermission()) {
            return;
        }
        String[] rates = null;
        if (mActivity.supportRtmp()) {
            rates = new String[]{"700", "1000"};
        } else if (mActivity.mIStoreToken != null && mActivity.mIStoreToken.getLive() != null) {
            rates = mActivity.mIStoreToken.getLive().getRates();
        }
        if (rates == null || rates.length == 0) {
            return;
        }
        // A new popup on each open, so it always carries the current rate list.
        mRatePopup = new PlayerRateSelectorPopupWindow(mActivity, mActivity.mUluPlayerView, anchor);
        mRatePopup.setOnPopupClickListener(new OnPopupClickListener() {
            @Override
            public void onPopupChannelClick(IStoreChannel storeChannel, int position) {
            }

            @Override
            public void onPopupRateClick(String rate, int position) {
                mActivity.clickRate(rate);
            }

            @Override
            public void onDismiss() {
                // mCountTimeThread is reset when the popup opens and again when it closes,
                // restarting its count both times.
                mActivity.mCountTimeThread.reset();
            }
        });
        mRatePopup.updateRateDatas(rates);
        mRatePopup.showPopupWindow(mActivity.mCurrentRate);
        mActivity.mCountTimeThread.reset();
    }

    /**
     * The popup is built once with the channel list of that moment; each later open refreshes it
     * with the current store, device, channel and list.
     */
    private void showSwitchPopup() {
        if (mSwitchPopup == null) {
            mSwitchPopup = new PlayerLandscapeCameraSwitchPopupWindow(mActivity, mActivity.storeID, mActivity.deviceAutoID,
                    mActivity.channelID, mActivity.getStoreChannelList(), mActivity.isAiVideoSearchScreen());
            mSwitchPopup.setOnPopupClickListener(new OnPopupClickListener() {
                @Override
                public void onPopupChannelClick(IStoreChannel storeChannel, int position) {
                    // Picking a channel hands it to the activity; rate clicks and dismiss do
                    // nothing in this popup.
                    mActivity.switchCamera(storeChannel);
                }

                @Override
                public void onPopupRateClick(String rate, int position) {
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        mSwitchPopup.showPopupWindow();
        updateCameraSwitchPopupWindow();
    }

    /** Refreshes the open camera-switch list with the current channel. */
    public void updateCameraSwitchPopupWindow() {
        // Does nothing until the popup has been built.
        if (mSwitchPopup != null) {
            mSwitchPopup.updateCameraSwitchPopupWindow(mActivity.storeID, mActivity.deviceAutoID, mActivity.channelID,
                    mActivity.getStoreChannelList(), mActivity.isAiVideoSearchScreen());
        }
    }

    public void updateTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /** The camera switch is offered when the store has more than one channel. */
    public void updateSwitchCamera() {
        if (mSwitchCamera != null) {
            // A store with one channel hides the switch; two or more channels show it.
            mSwitchCamera.setVisibility(mActivity.getStoreChannelList().size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /** The network speed text ("-- KB/s"). */
    public void updateSpeed(String speed) {
        if (mNetSpeed != null) {
            mNetSpeed.setText(speed);
        }
    }

    public void updateSpeedVisibility(boolean visible) {
        if (mNetSpeed != null) {
            mNetSpeed.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the buttons the user's and the device's permissions allow. */
    public void updatePermission() {
        // A null mSnap means initUI has not run, and then none of the buttons below exist yet.
        if (mSnap == null) {
            return;
        }
        mSnap.setVisibility(mActivity.mSnapPermission ? View.VISIBLE : View.GONE);
        mRecord.setVisibility(mActivity.mRecordPermission ? View.VISIBLE : View.GONE);
        // PTZ shows with either PTZ or zoom permission; the digital-scale box and its gap need
        // zoom permission alone.
        mPtz.setVisibility(mActivity.mPTZPermission || mActivity.mZoomPermission ? View.VISIBLE : View.GONE);
        mTalk.setVisibility(mActivity.getTalkPermission() ? View.VISIBLE : View.GONE);
        int scale = mActivity.mZoomPermission ? View.VISIBLE : View.GONE;
        mControlScale.setVisibility(scale);
        mControlScaleGap.setVisibility(scale);
    }

    /** Whole frame is offered where the record source allows it, checked as the player is. */
    public void updateWholeFrameBtn() {
        if (mWholeFrame == null) {
            return;
        }
        mWholeFrameLayout.setVisibility(mActivity.checkShowWholeFrameBtn() ? View.VISIBLE : View.GONE);
        // Left unchecked when the activity has no player view.
        mWholeFrame.setChecked(mActivity.mUluPlayerView != null && mActivity.mUluPlayerView.getWholeFrameStatus());
    }

    public void updateAiVideoSearchScreen(boolean aiVideoSearchScreen) {
        if (mSeekBar != null) {
            // The seek bar is told both the search mode and whether all video is shown.
            mSeekBar.setAiVideoSearchScreen(aiVideoSearchScreen);
            mSeekBar.setAllVideo(mActivity.isAllVideo());
        }
    }

    /** Selects the date (midnight, ms) in the date list. */
    public void updateDTLandDateAdapter(long date) {
        // Selects by date value, redraws the rows, then scrolls to that date's index.
        if (mDateAdapter != null) {
            mDateAdapter.dates.updateSelectedData(date);
            mDateAdapter.notifyDataSetChanged();
            mDateList.scrollToPosition(mDateAdapter.dates.getSelectedIndex());
        }
    }

    public void updateLandDateAdapter(int position) {
        // Selects by index, without scrolling, for callers that already know the position.
        if (mDateAdapter != null) {
            mDateAdapter.dates.updateSelected(position);
            mDateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Corridor (portrait) picture: the right-hand buttons go down to sit above the bottom bar.
     */
    public void updateRightBtnPosition() {
        moveRightButtons(true);
    }

    /** As updateRightBtnPosition, with the camera switch shown in the title. */
    public void updateRightBtnPositionShowTitleSwitch() {
        moveRightButtons(true);
        if (mSwitchCamera != null) {
            mSwitchCamera.setVisibility(View.VISIBLE);
        }
    }

    /** The right-hand buttons back at the middle of the right edge. */
    public void resetRightBtnPosition() {
        moveRightButtons(false);
        updateSwitchCamera();
    }

    /**
     * Moves the right column by swapping RelativeLayout rules. Each case removes the other case's
     * rule first, so CENTER_VERTICAL and ABOVE are never set together. Returns early when the
     * column is missing or its parent is not a RelativeLayout.
     */
    private void moveRightButtons(boolean down) {
        if (mRightLayout == null || !(mRightLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRightLayout.getLayoutParams();
        // ALIGN_PARENT_RIGHT is set in both cases, so the column stays on the right edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (down) {
            lp.removeRule(RelativeLayout.CENTER_VERTICAL);
            lp.addRule(RelativeLayout.ABOVE, R.id.player_v3_fragment_landscape_rly_bottom);
        } else {
            lp.removeRule(RelativeLayout.ABOVE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Setting the params again makes the layout apply the changed rules.
        mRightLayout.setLayoutParams(lp);
    }

    /**
     * These getters let the activity change the views directly; call the matching IsNotNull method
     * first, since the bar views may be missing.
     */
    public UluLandscapeSeekTimeBar getSeekBar() {
        return mSeekBar;
    }

    public boolean getSeekBarIsNotNull() {
        return mSeekBar != null;
    }

    public CheckBox getRecode() {
        return mRecord;
    }

    public boolean getRecodeIsNotNull() {
        return mRecord != null;
    }

    public TextView getRate() {
        return mRate;
    }

    public boolean getRateIsNotNull() {
        return mRate != null;
    }

    public TextView getBottomRate() {
        return mBottomRate;
    }

    public boolean getBottomRateIsNotNull() {
        return mBottomRate != null;
    }

    public TextView getSpeed() {
        return mSpeed;
    }

    public boolean getSpeedIsNotNull() {
        return mSpeed != null;
    }

    public TextView getBottomSpeed() {
        return mBottomSpeed;
    }

    public boolean getBottomSpeedIsNotNull() {
        return mBottomSpeed != null;
    }

    /**
     * Pairs with getSpeedParentIsNotNull below.
     */
    public View getmTitleSpeedParent() {
        return mTitleSpeedParent;
    }

    public boolean getSpeedParentIsNotNull() {
        return mTitleSpeedParent != null;
    }

    public CompoundButton getPlay() {
        return mPlay;
    }

    public boolean getPlayIsNotNull() {
        return mPlay != null;
    }

    public CompoundButton getBottomPlay() {
        return mBottomPlay;
    }

    public boolean getBottomPlayIsNotNull() {
        return mBottomPlay != null;
    }

    public CompoundButton getAudio() {
        return mAudio;
    }

    public boolean getAudioIsNotNull() {
        return mAudio != null;
    }

    public CompoundButton getBottomAudio() {
        return mBottomAudio;
    }

    public boolean getBottomAudioIsNotNull() {
        return mBottomAudio != null;
    }

    public CheckBox getControlScale() {
        return mControlScale;
    }

    public boolean getControlScaleIsNotNull() {
        return mControlScale != null;
    }

    /**
     * The dates of the portrait date bar (same adapter, so positions match), one row each.
     */
    private class LandDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The date source is the portrait date adapter, built with formatDateToSeconds(0) as its
         * argument, so positions and the selected index match the portrait bar.
         */
        final StorePlayDateAdapter dates = new StorePlayDateAdapter(act, com.dramerio.play.support.DateUtils.formatDateToSeconds(0));
        /**
         * Rows show month and day only: the 5th of March shows as 03-05.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_land_date_item, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            TextView text = holder.itemView.findViewById(R.id.date_item_tv);
            // getItem returns an Object, so each item is cast to a Long of milliseconds for Date.
            final long date = (Long) dates.getItem(position);
            text.setText(format.format(new Date(date)));
            // Only the row at the selected index is highlighted.
            text.setSelected(position == dates.getSelectedIndex());
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // The position is read at click time, since rows can move after binding;
                    // NO_POSITION means the row is no longer in the adapter.
                    int index = holder.getAdapterPosition();
                    // The date already chosen does not restart playback.
                    if (index != RecyclerView.NO_POSITION && index != dates.getSelectedIndex()) {
                        mActivity.selectDateFunc(date, index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the date adapter, so both date bars show the same
            // days.
            return dates.getCount();
        }
    }
}
