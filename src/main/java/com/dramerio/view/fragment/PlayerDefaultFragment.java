/*
 * Wires the portrait control buttons to StorePlayerActivity, which is cast from the host in
 * initUI, and reads the activity's public flags to show state. Clicks go through
 * OnMultiClickListener. The talk button uses a raw touch listener so that press, move and release
 * map to the activity's speak calls. Each of the four update methods returns early while mActivity
 * is null, so the activity may call them before initUI. initUI calls all four at its end to sync
 * the first state.
 */
package com.dramerio.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.view.activity.StorePlayerActivity;

/**
 * The player's panel under the video in portrait: snapshot, record, talk (held down), PTZ, the
 * cash register trades and the AI video search. The host activity does every action and keeps
 * the state; the update methods show it again.
 */
public class PlayerDefaultFragment extends BaseFragment {

    /**
     * Null until initUI runs; every update method checks it before touching a view.
     */
    private StorePlayerActivity mActivity;
    private View mSnap, mRecord, mTalk, mPtz, mTrade, mEvent, mTalkAnim, mAiVideoSearch, mAudioVideo;

    @Override
    protected int getLayoutResId() {
        return R.layout.player_v3_fragment_control_default;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mActivity = (StorePlayerActivity) act;
        mSnap = v.findViewById(R.id.fragment_control_default_snap);
        mRecord = v.findViewById(R.id.fragment_control_default_record);
        mTalk = v.findViewById(R.id.fragment_control_default_talk);
        mTalkAnim = v.findViewById(R.id.fragment_control_default_talk_anim);
        mPtz = v.findViewById(R.id.fragment_control_default_ptz);
        mTrade = v.findViewById(R.id.fragment_control_default_trade);
        mEvent = v.findViewById(R.id.fragment_control_default_even);
        mAiVideoSearch = v.findViewById(R.id.ai_video_search_rl);
        mAudioVideo = v.findViewById(R.id.huiting_ll);
        // Events are created from the title bar's snapshot, not from this panel.
        mEvent.setVisibility(View.GONE);
        mTalkAnim.setVisibility(View.GONE);

        mSnap.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.clickSnap();
            }
        });
        mRecord.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // 1 tells the activity the press came from the portrait button.
                mActivity.checkRecode(!mActivity.mIsRecode, 1);
                // The selected state is read back after the call, so it follows whatever the
                // activity decided rather than the requested toggle.
                mRecord.setSelected(mActivity.mIsRecode);
            }
        });
        mPtz.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The portrait panel passes 1 to showPTZDirection; the landscape panel passes 3.
                mActivity.showPTZDirection(1);
            }
        });
        mTrade.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.clickTradeSearch();
            }
        });
        mAiVideoSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                mActivity.gotoAiVideoSearchScreen();
            }
        });
        // Returns true for every event so the button keeps receiving the gesture through to up or
        // cancel.
        mTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mActivity.clickSpeakDown();
                        // The animation shows only if the activity's speak flag is set after the
                        // down call.
                        mTalkAnim.setVisibility(mActivity.mIsSpeakStart ? View.VISIBLE : View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mActivity.clickSpeakMove(event);
                        // If the speak flag is false after a move, the animation is hidden to
                        // match.
                        if (!mActivity.mIsSpeakStart) {
                            mTalkAnim.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel is handled like up, so speaking ends even when the gesture is taken
                    // from the button.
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
        // These calls sync enabled, visible and selected states with the activity as the panel
        // first appears.
        updatePermission();
        updateJghUi();
        updateJghBtn();
        updateAudioVideo();
    }

    /**
     * Each button works only with its permission.
     */
    public void updatePermission() {
        // A null mActivity means initUI has not run, so the view fields are unset too.
        if (mActivity == null) {
            return;
        }
        mSnap.setEnabled(mActivity.mSnapPermission);
        mRecord.setEnabled(mActivity.mRecordPermission);
        mTalk.setEnabled(mActivity.getTalkPermission());
        mPtz.setEnabled(mActivity.mPTZPermission);
        // Record selection is refreshed here as well, so a permission update also resyncs the
        // recording button.
        mRecord.setSelected(mActivity.mIsRecode);
    }

    /**
     * The AI video search shows when the camera has it.
     */
    public void updateJghUi() {
        if (mActivity != null) {
            // Hidden with GONE, so the row gives up its space when the camera lacks the search.
            mAiVideoSearch.setVisibility(mActivity.getJghPermission() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the AI video search while it is on screen.
     */
    public void updateJghBtn() {
        if (mActivity != null) {
            // Selected while the activity reports the search screen is open.
            mAiVideoSearch.setSelected(mActivity.isAiVideoSearchScreen());
        }
    }

    /**
     * The store's audio recordings show when it has an audio device.
     */
    public void updateAudioVideo() {
        if (mActivity != null) {
            // Hidden with GONE when the activity reports no audio device.
            mAudioVideo.setVisibility(mActivity.getHaveAudioDevice() ? View.VISIBLE : View.GONE);
        }
    }
}
