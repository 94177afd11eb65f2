/*
 * Runs a shake-to-find screen. An accelerometer spike or the start button plays a sound, vibrates,
 * animates and asks CShakeManager for pictures, which fill a list that opens a player or a picture
 * preview. Results come back through callbacks that post messages to mHandler, and the handler
 * switches layouts, hides loading and re-registers the sensor. Registration is dropped before each
 * request and restored only by handler messages or onResume, while mIsPaused blocks it during
 * pause. mIsShakeOrNext, set on each request, chooses between the shake messages, which reveal the
 * result layout, and the result messages for next requests, which leave the layout alone.
 */
package com.dramerio.model.shake.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.model.shake.R;
import com.dramerio.model.shake.adapter.ShakePatrolAdapter;
import com.dramerio.model.shake.db.bean.IShakePics;
import com.dramerio.model.shake.model.CShakeManager;
import com.dramerio.model.shake.model.interf.IShakePicsCallback;
import com.dramerio.model.shake.utils.ShakeDataUtils;
import com.dramerio.model.shake.utils.ShakeMgrUtils;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.CStorePlayer;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStorePlayer;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.utils.SoundPoolUtils;
import com.dramerio.model.thridpart.view.NoAvailableView;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：巡店晃一晃
 */
public class ShakePatrolFragment extends BaseFragment implements SensorEventListener, View.OnClickListener, ShakePatrolAdapter.IShakePatrolCallback, IShakePicsCallback<List<IShakePics>>,
        AdapterView.OnItemClickListener {

    /**
     * Non-null only while the listener is registered; unregistSensor uses it as the registered
     * flag.
     */
    private SensorManager mSensorManager;
    private ImageView mIvShakeAnim;
    private LinearLayout mLayoutAnim, mLayoutResult;
    private Button mBtnShake;
    private ListView mListView;
    private ShakePatrolAdapter mShakePatrolAdapter;
    private NoAvailableView mNoAvailableView;
    /**
     * Start time of the request, read by both result callbacks to work out how long to delay the
     * handler message.
     */
    private long mCurrentTime;
    /**
     * True for shake or button requests and false for next requests from the title bar. It is read
     * when the result arrives, so a later request overwrites it.
     */
    private boolean mIsShakeOrNext = true;
    private AnimationDrawable mAnimationDrawable;
    private Animation mAnimationButton;
    private Vibrator mVibrator;
    /**
     * Set between onPause and onResume so that late handler messages cannot register the sensor
     * while in the background.
     */
    private boolean mIsPaused;

    /**
     * Minimum time between a request and its outcome; at 0, any non-negative elapsed time gives a
     * delay of 0.
     */
    private static final long SHAKE_GAP_TIME = 0;
    /**
     * Per-axis acceleration threshold in m/s². It sits above resting gravity of about 9.8, so a
     * still phone does not trigger it.
     */
    private static final int SHAKE_SENSOR = 15;

    private static final int SHAKE_ANIM = 3;
    private static final int SHAKE_SUCC = 4;
    private static final int SHAKE_FAIL = 5;
    private static final int RESULT_SUCC = 6;
    private static final int RESULT_FAIL = 7;

    /**
     * Vibrator pattern: wait 100 ms, vibrate 400, pause 100, vibrate 400.
     */
    private static final long[] VIBRATOR_TIME = new long[]{100, 400, 100, 400};

    /**
     * Title bar right view, set by the hosting activity; it may be null until then, hence the
     * checks before use.
     */
    public TextView rightView;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after the fragment detaches are dropped.
            if (getActivity() == null) {
                return;
            }

            switch (msg.what) {
                case SHAKE_ANIM:
                    mAnimationDrawable.stop();

                    // Also clears any other queued message with the same code, so duplicates from
                    // overlapping requests are not handled twice.
                    mHandler.removeMessages(msg.what);
                    break;
                case SHAKE_SUCC:
                    // A successful shake request re-arms shaking and swaps to the result layout.
                    registSensor();
                    showLayoutResult();
                    hideViewStubLoading();

                    mHandler.removeMessages(msg.what);
                    break;
                case SHAKE_FAIL:
                    // Among the handler cases, only this one re-enables the button that
                    // executeShakeAnim disabled.
                    mBtnShake.setClickable(true);
                    registSensor();
                    hideViewStubLoading();

                    mHandler.removeMessages(msg.what);
                    Toast.makeText(getActivity(), R.string.shake_patrol_result_none, Toast.LENGTH_SHORT).show();
                    break;
                // Outcomes of next requests only re-arm the sensor and hide loading; the result
                // layout stays as it was.
                case RESULT_SUCC:
                    registSensor();
                    hideViewStubLoading();

                    mHandler.removeMessages(msg.what);
                    break;
                case RESULT_FAIL:
                    registSensor();
                    hideViewStubLoading();

                    mHandler.removeMessages(msg.what);
                    Toast.makeText(getActivity(), R.string.shake_patrol_result_none, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shakepatrol;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        initViews();
        fillAdapter();
        loadSoundPool();
        registListener();
        // Starts on the shake layout; the sensor itself is registered in onResume.
        showLayoutShake();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPaused = false;
        // Re-arming here covers returning from the player or preview, both of which unregistered
        // the sensor before leaving.
        registSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
        unregistSensor();
    }

    private void initViews() {
        mAnimationButton = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_shake);
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        mIvShakeAnim = (ImageView) v.findViewById(R.id.iv_shake_patrol_icon);
        mLayoutAnim = (LinearLayout) v.findViewById(R.id.ll_shake_patrol_anim);
        mLayoutResult = (LinearLayout) v.findViewById(R.id.ll_shake_patrol_result);
        mBtnShake = (Button) v.findViewById(R.id.btn_shake_patrol_start);
        if (OtherConfigUtils.getInstance().isAnyan(getActivity())) {
            mBtnShake.setText(getResources().getString(R.string.shake_patrol_start_anyan));
        }
        mListView = (ListView) v.findViewById(R.id.lv_shake_patrol_listview);
        mNoAvailableView = (NoAvailableView) v.findViewById(R.id.nav_shake_patrol_none);
        mNoAvailableView.setRefreshViewVisibility(View.GONE);
        // Positions the empty-state text using the full screen width and 30% of its height, e.g.
        // 576 px on a 1920 px tall screen.
        mNoAvailableView.measureDistanceToTextView(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()) * 0.3f);
    }

    private void fillAdapter() {
        mShakePatrolAdapter = new ShakePatrolAdapter(getActivity());
        mListView.setAdapter(mShakePatrolAdapter);
    }

    private void registListener() {
        mListView.setOnItemClickListener(this);
        mBtnShake.setOnClickListener(this);
        // The adapter reports item actions through IShakePatrolCallback, implemented here by
        // onShakePatrolResult.
        mShakePatrolAdapter.addCallback(this);
    }

    private void loadSoundPool() {
        if (getActivity() == null) {
            return;
        }
        // Key 1000 is shared with playSoundPool and unloadSoundPool; all three must use the same
        // value.
        SoundPoolUtils.getInstance().loadSound(getActivity(), 1000, R.raw.sound_shake_yaoyiyao);
    }

    private void playSoundPool() {
        SoundPoolUtils.getInstance().playSound(1000);
    }

    private void unloadSoundPool() {
        SoundPoolUtils.getInstance().unloadSound(1000);
    }

    /**
     * Skipped when paused, detached or finishing. The manager is fetched again each time because
     * unregistSensor clears it.
     */
    private void registSensor() {
        if (mIsPaused || getActivity() == null) {
            return;
        }
        if(getActivity().isFinishing()) {
            return;
        }
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregistSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
    }

    private void executeShakeAnim(boolean isBtnClick) {
        mBtnShake.setClickable(false);
        // A repeat index of -1 plays the pattern once.
        mVibrator.vibrate(VIBRATOR_TIME, -1);
        if (isBtnClick) {
            // The button path only animates the button; the frame animation and its timed stop are
            // for sensor shakes.
            mBtnShake.startAnimation(mAnimationButton);
        } else {
            mIvShakeAnim.setImageResource(R.anim.anim_shake_patrol);
            mAnimationDrawable = (AnimationDrawable) mIvShakeAnim.getDrawable();
            mAnimationDrawable.start();

            // SHAKE_ANIM stops the frame animation after one second.
            mHandler.sendEmptyMessageDelayed(SHAKE_ANIM, 1000);
        }
    }

    private void showLayoutShake() {
        if (rightView != null)
            rightView.setVisibility(View.GONE);
        mLayoutAnim.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
        mNoAvailableView.setVisibility(View.GONE);
        // Restores the clickability that executeShakeAnim removed.
        mBtnShake.setClickable(true);
        mIvShakeAnim.setImageResource(R.drawable.anim_shake_patrol_step2);
    }

    private void showLayoutResult() {
        if (rightView != null)
            rightView.setVisibility(View.VISIBLE);
        mLayoutAnim.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mNoAvailableView.setVisibility(View.GONE);
        mIvShakeAnim.setImageResource(R.drawable.anim_shake_patrol_step2);
    }

    /**
     * Public so the activity's next button can ask for a fresh batch; the loading view stays up
     * until a handler message hides it.
     */
    public void requestShakeResult(boolean isShakeOrNext) {
        mIsShakeOrNext = isShakeOrNext;
        mCurrentTime = System.currentTimeMillis();
        showViewStubLoading();
        CShakeManager.getInstance().requestShakePics(this);
    }

    @Override
    public void onShakePicsSuccess(List<IShakePics> ishakepics) {
        // Delay left to reach SHAKE_GAP_TIME since the request. With a gap of 0 and 250 ms
        // elapsed, max(0, 0 - 250) = 0, so the message goes out at once.
        long delT = Math.max(0, SHAKE_GAP_TIME - System.currentTimeMillis() + mCurrentTime);
        // A null list and an empty list both count as no result and keep the adapter's old
        // contents.
        if (ishakepics == null || ishakepics.size() == 0) {
            mHandler.sendEmptyMessageDelayed(mIsShakeOrNext ? SHAKE_FAIL : RESULT_FAIL, delT);
        } else {
            // The adapter is updated immediately; only the layout change waits for the handler.
            mShakePatrolAdapter.updateAdapter(ishakepics);
            mHandler.sendEmptyMessageDelayed(mIsShakeOrNext ? SHAKE_SUCC : RESULT_SUCC, delT);
        }
    }

    @Override
    public void onShakePicsFailed(VolleyEntity entity) {
        long delT = Math.max(0, SHAKE_GAP_TIME - System.currentTimeMillis() + mCurrentTime);
        // A network failure is reported the same way as an empty result.
        mHandler.sendEmptyMessageDelayed(mIsShakeOrNext ? SHAKE_FAIL : RESULT_FAIL, delT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unloadSoundPool();
        // Clears the data held by ShakeDataUtils along with the sound when the fragment is
        // destroyed.
        ShakeDataUtils.getInstance().clear();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float values[] = event.values;
        // Any single axis beyond 15 triggers. For example, (2, 16.3, 9) fires on y, while a phone
        // lying flat at about 9.8 on z does not.
        if (Math.abs(values[0]) > SHAKE_SENSOR || Math.abs(values[1]) > SHAKE_SENSOR || Math.abs(values[2]) > SHAKE_SENSOR) {
            L.i("dramerio", "x: " + values[0] +
                    "y: " + values[1] +
                    "z: " + values[2]);
            // Unregisters first so that further spike events cannot start more requests before
            // this one resolves.
            unregistSensor();
            playSoundPool();
            executeShakeAnim(false);
            requestShakeResult(true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_shake_patrol_start) {
            playSoundPool();
            executeShakeAnim(true);
            // Same steps as a sensor shake, except the button animation runs instead of the frame
            // animation.
            unregistSensor();
            requestShakeResult(true);
        }
    }

    @Override
    public void onShakePatrolResult(IShakePics ishakepics, boolean isShakeOrNext) {
        if (getActivity() == null) {
            return;
        }
        // Stops shaking before opening the player; onResume re-arms it on return.
        unregistSensor();
        IStorePlayer iStorePlayer = new CStorePlayer();
        iStorePlayer.setStoreID(ishakepics.getStoreID());
        iStorePlayer.setDeviceAutoID(ishakepics.getDeviceAutoID());
        // The adapter's isShakeOrNext flag becomes the player's realtime flag.
        iStorePlayer.setRealtime(isShakeOrNext);
        iStorePlayer.setChannelID(ishakepics.getChannel());
        // The last upload time becomes the back time.
        iStorePlayer.setBackTime(DateUtils.getInstance().convertoDate(ishakepics.getUpLastTime()));
        iStorePlayer.setStoreName(ishakepics.getStoreName());
        ShakeMgrUtils.getInstance().getPlayerFactory().startPlayer(getActivity(), iStorePlayer);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() == null) {
            return;
        }
        unregistSensor();
        // Builds a picture for every list entry so the preview can page through all of them,
        // starting at the tapped position.
        List<IShotPicture> mShotPictures = new ArrayList<>();
        List<IShakePics> list = mShakePatrolAdapter.getShakeList();
        DateUtils dateUtils = DateUtils.getInstance();
        for (IShakePics ishakepics : list) {
            IShotPicture iShotPicture = new CShotPicture();
            iShotPicture.setChannel(ishakepics.getChannel());
            iShotPicture.setChannelName(ishakepics.getChannelName());
            iShotPicture.setDeviceAutoID(ishakepics.getDeviceAutoID());
            iShotPicture.setStoreID(ishakepics.getStoreID());
            iShotPicture.setStoreName(ishakepics.getStoreName());
            iShotPicture.setUrl(ishakepics.getImageUrl());
            iShotPicture.setCreateTime(ishakepics.getCreateTime());
            String visitTime = "" + dateUtils.convertoDate(ishakepics.getUpLastTime());
            iShotPicture.setVisitTime(visitTime);
            iShotPicture.setPicPath(ishakepics.getCloudPath());
            iShotPicture.setCloudType(ishakepics.getCloudType());
            iShotPicture.setCapacity(ishakepics.getImageSize());
            mShotPictures.add(iShotPicture);
        }

        // The cast holds because the list was created as an ArrayList.
        ShakeMgrUtils.getInstance().getPlayerFactory().startPicturePreviewActivity(getActivity(), position, 6, (ArrayList<IShotPicture>)mShotPictures);
    }

    public void setRightTextView(TextView rht) {
        this.rightView = rht;
    }

    /**
     * Needs initUI and setRightTextView to have run first. It mirrors the layout rule that the
     * right view shows only when the shake layout is hidden.
     */
    public void setRightTextViewVisible() {
        if (mLayoutAnim.getVisibility() == View.VISIBLE) {
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
        }
    }
}
