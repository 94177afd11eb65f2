/*
 * Shows a loading overlay for video playback, made of a rotating icon, a status text and a
 * progress number, and switches it to failure, offline, replaced or network-jitter styles.
 * showAnimationLoading starts a LoadTimeRunnable thread that ticks every 50 ms, advances a slowing
 * progress value and posts to a Handler. The Handler shows the number and switches to the failure
 * style once progress reaches 99. loadingSuccess, or another showAnimationLoading, stops the run
 * by clearing both of its flags. The fail flag, guarded by lock, is set by the end-state styles
 * and blocks further progress text.
 */
package com.dramerio.uikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.play.R;

/**
 * 正在读取视频视图
 */

public class VideoPlayLoadView extends LinearLayout {

    /**
     * Zero-length array used only as the monitor for fail.
     */
    private byte[] lock = new byte[0];

    private TextView mTvProgress;
    private TextView mTvLoadInfo;
    private ImageView mIvLoadAnim;
    private LinearLayout loading_back;
    private Animation mAnimation;
    private boolean fail;
    private LoadTimeRunnable mTimeRunnable;
    /**
     * The constructor creates thread objects but does not start them; only showAnimationLoading
     * and showNetJitter call start.
     */
    private Thread mThread;

    //网络抖动相关
    private NetJitterRunnable mNetRunnable;
    private Thread mThreadNetwork;

    public VideoPlayLoadView(Context context) {
        this(context, null);
    }

    /**
     * initViews must run before initDis, which writes to the views; initViews hides the layout and
     * initDis shows it again, so a new view starts visible with its default icon and text.
     */
    public VideoPlayLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAnimation(context);
        initDis();
        mTimeRunnable = new LoadTimeRunnable();
        mThread = new Thread(mTimeRunnable);
        mNetRunnable = new NetJitterRunnable();
        mThreadNetwork = new Thread(mNetRunnable);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.c4player_layout_video_play_view_loading, this);
        mTvProgress = (TextView) findViewById(R.id.c4player_tv_store_videoplay_loading_progress);
        mTvLoadInfo = (TextView) findViewById(R.id.c4player_tv_store_videoplay_loading_info);
        mIvLoadAnim = (ImageView) findViewById(R.id.c4player_iv_store_videoplay_loading_animation);
        loading_back = (LinearLayout) findViewById(R.id.c4player_loading_back);


        setVisibility(INVISIBLE);
    }

    /**
     * A null bitmap gives a transparent background; otherwise the bitmap is wrapped in a drawable
     * and used as the background.
     */
    public void showBackPic(Bitmap bitmap) {
        if (bitmap == null) {
            loading_back.setBackgroundColor(getResources().getColor(R.color.c4player_transparent));
        } else {
            loading_back.setBackground(new BitmapDrawable(bitmap));
        }

    }

    /**
     * Setting a linear interpolator overrides whatever the animation resource sets, so the icon
     * turns at constant speed.
     */
    private void initAnimation(Context context) {
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.c4player_anim_rotate_video_loading);
        LinearInterpolator lin = new LinearInterpolator();
        mAnimation.setInterpolator(lin);

    }

    private void initDis() {
        setFail(false);
        setVisibility(VISIBLE);
        mTvLoadInfo.setText(R.string.str_player_3);

        mIvLoadAnim.setEnabled(false);
        mIvLoadAnim.setImageResource(R.mipmap.c4player_icon_load_encrypt_voide);
        mTvProgress.setText("");
    }

    public void clearLoadingText() {
        mTvLoadInfo.setText("");
    }

    public void showAnimationLoading() {
        showAnimationLoading(false);
    }

    /**
     * The no-argument form passes false, so by default a progress and timeout thread is started.
     */
    public void showAnimationLoading(boolean isNoThread) {
        setFail(false);
        setVisibility(VISIBLE);
        // Clearing both flags ends the old loop after its current sleep, and because the timeout
        // post needs both flags true, the old run posts no failure.
        if (mThread != null) {
            mTimeRunnable.setTimeOut(false, false);
            mThread = null;
        }
        mTvLoadInfo.setText(R.string.c4player_info_video_load_loading);

        mIvLoadAnim.setEnabled(false);
        mIvLoadAnim.setImageResource(R.mipmap.c4player_icon_loading_progressbar);
        mIvLoadAnim.startAnimation(mAnimation);
        // With isNoThread true the icon spins but no progress or timeout runs, and mThread stays
        // null.
        if (!isNoThread) {
            // Each run gets its own runnable, and run() resets progress and both flags when it
            // starts.
            mTimeRunnable = new LoadTimeRunnable();
            mThread = new Thread(mTimeRunnable);
            mThread.start();
        }
        L.i("loadview", "正在连接");
    }

    public void showNetJitter(boolean isNetJitter) {

        if (isNetJitter) {
            setFail(false);
            setVisibility(VISIBLE);
            if (mThreadNetwork != null) {
                mNetRunnable.setTimeOut(false, false);
                mThreadNetwork = null;
            }
            mTvLoadInfo.setText(R.string.c4player_info_video_net_jitter);

            mIvLoadAnim.setEnabled(false);
            mIvLoadAnim.setImageResource(R.mipmap.c4player_icon_loading_progressbar);
            mIvLoadAnim.startAnimation(mAnimation);
            // The same runnable object is handed to each new thread, and its run sets both flags
            // back to true.
            mThreadNetwork = new Thread(mNetRunnable);
            mThreadNetwork.start();
        } else {
            // Stops the jitter ticks and hides the whole view.
            if (mThreadNetwork != null) {
                mNetRunnable.setTimeOut(false, false);
                mThreadNetwork = null;
            }
            setVisibility(GONE);
        }

        L.i("loadview", "网络抖动:" + isNetJitter);

    }

    /**
     * Setting fail makes updateProgress ignore messages from a load thread that may still be
     * ticking; this method does not stop that thread.
     */
    public void showAnimationFailed() {
        setFail(true);
        setVisibility(VISIBLE);
        mTvLoadInfo.setText(R.string.c4player_info_video_load_fail);

        mIvLoadAnim.setEnabled(true);
        mIvLoadAnim.clearAnimation();
        mIvLoadAnim.setImageResource(R.mipmap.c4player_icon_load_video_failed);
        mTvProgress.setText("");

        L.i("loadview", "初始化失败");
    }

    /**
     * A null text falls back to the standard failure message; the rest matches
     * showAnimationFailed.
     */
    public void showAfterAnimationStyle(String text) {
        setFail(true);
        setVisibility(VISIBLE);
        if (text == null) {
            mTvLoadInfo.setText(R.string.c4player_info_video_load_fail);
        } else {
            mTvLoadInfo.setText(text);
        }

        mIvLoadAnim.setEnabled(true);
        mIvLoadAnim.clearAnimation();
        mIvLoadAnim.setImageResource(R.mipmap.c4player_icon_load_video_failed);
        mTvProgress.setText("");

        L.i("loadview", "定制动画结束后的样式");

    }

    //不在线
    public void showCameraNoOnline() {
        // Uses the failure-style layout with its own text and icon.
        setFail(true);
        setVisibility(VISIBLE);
        mTvLoadInfo.setText(R.string.c4player_info_video_noonlice);

        mIvLoadAnim.setEnabled(true);
        mIvLoadAnim.clearAnimation();
        mIvLoadAnim.setImageResource(R.mipmap.c4player_icon_load_noonline);
        mTvProgress.setText("");

        L.i("loadview", "不在线");
    }

    /**
     * Clears both texts and the image, so only the background stays visible.
     */
    public void showAnimationReplace() {
        setFail(true);
        setVisibility(VISIBLE);
        mTvLoadInfo.setText("");

        mIvLoadAnim.setEnabled(true);
        mIvLoadAnim.clearAnimation();
        mIvLoadAnim.setImageBitmap(null);
        mTvProgress.setText("");

        L.i("loadview", "显示被替代");
    }

    /**
     * Stops only the load runnable; a running jitter thread is not touched here.
     */
    public void loadingSuccess() {
        setFail(false);
        if (mTimeRunnable != null) {
            mTimeRunnable.setTimeOut(false, false);
        }
        setVisibility(GONE);
        L.i("loadview", "加载成功");
    }

    /**
     * Skipped while fail is set, so a late tick cannot overwrite the text of a failure style.
     */
    public void updateProgress(int value) {
        if (!isFail()) {
            mTvProgress.setText(value + "");
        }
    }

    public boolean isFail() {
        synchronized (lock) {
            return fail;
        }
    }

    public void setFail(boolean fail) {
        synchronized (lock) {
            this.fail =  fail;
        }
    }

    class NetJitterRunnable implements Runnable {

        private static final int HANDLER_FLAG_UPDATE = 0x01;
        private static final int HANDLER_FLAG_FINISH = 0x02;
        private static final int HANDLER_FLAG_OUTTIME = 0x03;
        private static final long DEFAULT_TIME_PROGRESS = 50l;

        private boolean mIsRunning = false;//线程是否运行
        private boolean mIsTimeOut = false;//是否超时，如果超时，更新状态。如不超时，播放成功。


        /**
         * Calling it with false, false stops the loop and suppresses the timeout post.
         */
        public void setTimeOut(boolean isOut, boolean isRunning) {
            mIsTimeOut = isOut;
            mIsRunning = isRunning;
        }

        @Override
        public void run() {
            mIsRunning = true;
            mIsTimeOut = true;
            while (mIsRunning) {
                // Each tick posts an update that clears the progress text on the Handler's thread.
                mHandler.sendEmptyMessage(HANDLER_FLAG_UPDATE);
                try {
                    Thread.sleep(DEFAULT_TIME_PROGRESS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            if (mIsTimeOut && mIsRunning) {
                mHandler.sendEmptyMessage(HANDLER_FLAG_OUTTIME);
            }
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that builds this runnable, so
         * the views are touched there. Removing queued messages of the same kind collapses a
         * backlog into one.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mHandler.removeMessages(msg.what);
                switch (msg.what) {
                    case HANDLER_FLAG_UPDATE:
                        mTvProgress.setText("");
                        break;
                    case HANDLER_FLAG_OUTTIME:
                        L.w("loadview", "网络抖动动画，超时啦！！！");
                        showAnimationFailed();
                        break;
                }
            }
        };
    }

    class LoadTimeRunnable implements Runnable {

        private static final int HANDLER_FLAG_UPDATE = 0x01;
        private static final int HANDLER_FLAG_FINISH = 0x02;
        private static final int HANDLER_FLAG_OUTTIME = 0x03;
        private static final long DEFAULT_TIME_PROGRESS = 50l;

        private boolean mIsRunning = false;//线程是否运行
        private boolean mIsTimeOut = false;//是否超时，如果超时，更新状态。如不超时，播放成功。
        private float mProgress = 0;


        public void setTimeOut(boolean isOut, boolean isRunning) {
            mIsTimeOut = isOut;
            mIsRunning = isRunning;
        }

        @Override
        public void run() {
            // Progress and both flags are reset here, so each run starts from zero.
            mProgress = 0;
            mIsRunning = true;
            mIsTimeOut = true;
            L.i("hb-4", "run...start");
            while (mIsRunning) {
                mHandler.sendEmptyMessage(HANDLER_FLAG_UPDATE);
                try {
                    Thread.sleep(DEFAULT_TIME_PROGRESS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //根据时间显示进度
                if (mProgress < 23) {
                    mProgress += 0.6;
                } else if (mProgress < 66) {
                    mProgress += 0.3;
                } else if (mProgress < 85) {
                    mProgress += 0.1;
                } else if (mProgress < 91) {
                    mProgress += 0.05;
                } else if (mProgress < 99) {
                    mProgress += 0.01;
                } else {
                    mProgress += 0.01;
                }
                // Leaving by break keeps both flags true, which triggers the timeout post; leaving
                // through a stop call clears them.
                if (mProgress >= 99) {
                    break;
                }
            }
            L.i("hb-4", "run...end mIsTimeOut:" + mIsTimeOut + " mIsRunning:" + mIsRunning);
            L.d("loadview", "run() end:mIsTimeOut=" + mIsTimeOut + ",mIsRunning=" + mIsRunning);
            if (mIsTimeOut && mIsRunning) {
                mHandler.sendEmptyMessage(HANDLER_FLAG_OUTTIME);
            }
        }

        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mHandler.removeMessages(msg.what);
                switch (msg.what) {
                    case HANDLER_FLAG_UPDATE:
                        // The value is truncated for display, so 22.8 shows as 22.
                        updateProgress((int) mProgress);

                        break;
                    case HANDLER_FLAG_OUTTIME:
                        L.w("loadview", "load动画，超时啦！！！");
                        showAnimationFailed();

                        break;
                }
            }
        };
    }

}
