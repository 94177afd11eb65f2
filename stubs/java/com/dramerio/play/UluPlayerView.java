// Stand-in for the camera-video SDK (com.dramerio.play): the player view; it takes the camera and play calls, reports playing through its listeners, shows a plain frame and follows the time bar in playback.
package com.dramerio.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;

import com.dramerio.play.base.AudioSourceFrom;
import com.dramerio.play.base.ScaleSurfaceView;
import com.dramerio.play.listener.OnUluDeviceListener;
import com.dramerio.play.listener.OnUluPlayListener;
import com.dramerio.play.struct.PlayControl;
import com.dramerio.play.struct.UluCamera;
import com.dramerio.play.struct.UluPlayerConfiguration;
import com.dramerio.play.support.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * No stream is decoded: a started player shows a plain frame with the device, channel and the
 * time it is at. play() starts live play; seekToDate starts playback at a moment, which then runs
 * on at the chosen speed, reporting its position every second (state 504, epoch seconds) so the
 * time bar follows it, and reporting the end (state 503) once its duration is played. Sound, talk
 * and recording reach no device here: audio calls change nothing, and talk and recording do not
 * start.
 */
public class UluPlayerView extends ScaleSurfaceView {

    /** getPlayState values. */
    private static final int STATE_STOPPED = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    /** OnPlayState states reported. */
    private static final int LOADING = 501;
    private static final int PLAYING = 502;
    private static final int FINISHED = 503;
    private static final int POSITION = 504;

    /** isSub reported while a cloud recording plays; device play reports the camera's rate. */
    private static final int SUB_CLOUD = 2;
    /** The frame's size, reported with PLAYING as "width:height". */
    private static final int FRAME_WIDTH = 1920;
    private static final int FRAME_HEIGHT = 1080;
    private static final long TICK_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private UluCamera mCamera;
    private boolean mIsCloud;
    private OnUluPlayListener mPlayListener;
    private int mState = STATE_STOPPED;
    /** Counts starts and stops, so a report posted for an earlier start is dropped. */
    private int mGeneration;
    /** Playback position in epoch ms; 0 in live play. */
    private long mPositionMs;
    /** Where playback ends in epoch ms; 0 when it runs on. */
    private long mEndMs;
    /** Time played since the last start, in ms. */
    private int mProgressMs;
    private float mSpeed = 1f;
    private boolean mWholeFrame;
    private boolean mRotated;
    /** The floating small player's surface, drawn to as well while set. */
    private Surface mFloatSurface;

    public UluPlayerView(Context context) {
        this(context, null);
    }

    public UluPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        String font = UluListenerManager.getInstance().getFontPath();
        if (!TextUtils.isEmpty(font) && new File(font).isFile()) {
            mPaint.setTypeface(Typeface.createFromFile(font));
        }
    }

    public void setOnUluPlayListener(OnUluPlayListener playListener, OnUluDeviceListener deviceListener) {
        // No device answers control requests here, so deviceListener is never called.
        mPlayListener = playListener;
    }

    public void initPlayer(UluCamera camera) {
        initPlayer(camera, false);
    }

    /**
     * Stops what plays and takes the camera to play next; isCloud when it is a cloud recording
     * (the camera's url).
     */
    public void initPlayer(UluCamera camera, boolean isCloud) {
        stop();
        mCamera = camera;
        mIsCloud = isCloud;
        mPositionMs = 0;
        mEndMs = 0;
    }

    /**
     * Starts live play. False when no camera (device or url) is set.
     */
    public boolean play() {
        if (mCamera == null || (TextUtils.isEmpty(mCamera.getDeviceId()) && TextUtils.isEmpty(mCamera.getUrl()))) {
            return false;
        }
        start(0, 0);
        return true;
    }

    /**
     * The moment, in epoch seconds, the picture stands at until playback starts.
     */
    public void signPlayerTime(int seconds) {
        mPositionMs = seconds * 1000L;
        invalidate();
    }

    public void seekToDate(long dateMs) {
        seekToDate(dateMs, 0);
    }

    /**
     * Plays back from dateMs for durationS seconds; 0 or less plays on.
     */
    public void seekToDate(long dateMs, int durationS) {
        start(dateMs, durationS > 0 ? dateMs + durationS * 1000L : 0);
    }

    public void seekToDate(int dataSource, long dateMs, int durationS) {
        seekToDate(dateMs, durationS);
    }

    public void setPlayerControlNew(PlayControl.Speed speed) {
        mSpeed = speed.rate;
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
            mHandler.removeCallbacks(mTick);
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    public void stop() {
        mState = STATE_STOPPED;
        mGeneration++;
        mHandler.removeCallbacks(mTick);
        invalidate();
    }

    @Override
    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /**
     * 0 stopped, 1 playing, 2 paused.
     */
    public int getPlayState() {
        return mState;
    }

    /**
     * Milliseconds played since the last start.
     */
    public int getPlayerProgress() {
        return mProgressMs;
    }

    /**
     * Draws the frame as it stands (with name along its foot when given) into a JPEG at path.
     */
    public boolean getScreenShot(String path) {
        return getScreenShot(path, null);
    }

    public boolean getScreenShot(String path, String name) {
        if (mState == STATE_STOPPED) {
            return false;
        }
        int width = getWidth() > 0 ? getWidth() : FRAME_WIDTH;
        int height = getHeight() > 0 ? getHeight() : FRAME_HEIGHT;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawFrame(canvas, width, height);
        if (!TextUtils.isEmpty(name)) {
            canvas.drawText(name, height / 12f, height - height / 12f, mPaint);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Moves the picture to surface (the floating player), or back to this view for null. True
     * when the picture moved: for null, only when it was on a surface.
     */
    public boolean changPlayerView(Surface surface) {
        boolean moved = surface != null || mFloatSurface != null;
        mFloatSurface = surface;
        drawFloat();
        return moved;
    }

    public void setRotation(UluPlayerConfiguration.Rotation rotation) {
        mRotated = rotation == UluPlayerConfiguration.Rotation.Rotation_180;
        invalidate();
    }

    public boolean getWholeFrameStatus() {
        return mWholeFrame;
    }

    public void setWholeFrameStatus(boolean wholeFrame) {
        mWholeFrame = wholeFrame;
    }

    public void changeWholeFrameStatus() {
        mWholeFrame = !mWholeFrame;
    }

    // Recording and talk need the device's stream and microphone channel: they do not start.

    public boolean startRecord(String path) {
        return false;
    }

    public boolean stopRecord() {
        return false;
    }

    public boolean startSpeak() {
        return false;
    }

    public void stopSpeak() {
    }

    public void cancelSpeak() {
    }

    // The plain frame has no sound: the audio calls change nothing.

    public void enableAudio() {
    }

    public void disableAudio() {
    }

    public void enableOggAudio(boolean enable) {
    }

    public void setOnlyAudio(boolean onlyAudio) {
    }

    public void setAudioUrl(String url) {
    }

    public void seekToDate_Audio(int dataSource, int channel, AudioSourceFrom source) {
    }

    public void stopAudioPlay() {
    }

    // The plain frame is drawn to the view's own size and timing: the display calls change nothing.

    public void setRatio(UluPlayerConfiguration.Ratio ratio) {
    }

    public void setViewPortDimValue(int width, int height) {
    }

    public void updateResolution(Context context, int width, int height, boolean landscape) {
    }

    public void setWindowScale(Context context, int x, int y, float scale) {
    }

    public void setFscale(boolean enable) {
    }

    public void enableRefClock() {
    }

    public void disableRefClock() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas, getWidth(), getHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    private void start(long positionMs, long endMs) {
        stop();
        mPositionMs = positionMs;
        mEndMs = endMs;
        mProgressMs = 0;
        mState = STATE_PLAYING;
        final int generation = mGeneration;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation == mGeneration) {
                    report(LOADING, "");
                    report(PLAYING, FRAME_WIDTH + ":" + FRAME_HEIGHT);
                    invalidate();
                }
            }
        });
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void tick() {
        if (mState != STATE_PLAYING) {
            return;
        }
        mProgressMs += TICK_MS;
        if (mPositionMs > 0) {
            mPositionMs += (long) (TICK_MS * mSpeed);
            if (mEndMs > 0 && mPositionMs >= mEndMs) {
                stop();
                report(FINISHED, "");
                return;
            }
            report(POSITION, String.valueOf(mPositionMs / 1000));
        }
        invalidate();
        drawFloat();
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void report(int state, String arg) {
        if (mPlayListener != null && mCamera != null) {
            mPlayListener.OnPlayState(mCamera.getDeviceId(), mCamera.getChannel(),
                    mIsCloud ? SUB_CLOUD : mCamera.getRate(), state, arg);
        }
    }

    private void drawFloat() {
        if (mFloatSurface == null || !mFloatSurface.isValid()) {
            return;
        }
        try {
            Canvas canvas = mFloatSurface.lockCanvas(null);
            drawFrame(canvas, canvas.getWidth(), canvas.getHeight());
            mFloatSurface.unlockCanvasAndPost(canvas);
        } catch (IllegalArgumentException | Surface.OutOfResourcesException e) {
            // The surface went away between the check and the drawing.
        }
    }

    /**
     * Black; while a camera plays, its device and channel and the time the picture is at.
     */
    private void drawFrame(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.BLACK);
        if (mState == STATE_STOPPED || mCamera == null || height == 0) {
            return;
        }
        canvas.save();
        if (mRotated) {
            canvas.rotate(180, width / 2f, height / 2f);
        }
        mPaint.setTextSize(height / 12f);
        float x = height / 12f;
        String source = mIsCloud ? "cloud" : mCamera.getDeviceId() + " / " + mCamera.getChannel();
        canvas.drawText(source, x, height / 6f, mPaint);
        long time = mPositionMs > 0 ? mPositionMs : System.currentTimeMillis();
        canvas.drawText(DateUtils.UTC2TimeString(time), x, height / 6f * 2, mPaint);
        canvas.restore();
    }
}
