/*
 * show builds the window from scratch after closing any earlier one, and close removes it. The two
 * updateDefaultSnap overloads change the snapshot on the window now showing and do nothing when
 * there is none. All state lives in this instance's fields, so through it at most one window is up
 * at a time.
 */
package com.dramerio.model.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.play.base.SmallPlayerView;
import com.dramerio.play.listener.OnFloatPlayerStateListener;

/**
 * The small floating player window shown over other apps while a video keeps playing: a drawing
 * surface for the player and, over it, a snapshot shown while the video is paused. A tap on the
 * window calls the click listener (the player then takes the video back).
 */
public class UluFloatPlayerView2 {

    private static UluFloatPlayerView2 instance;

    private WindowManager mWindowManager;
    /**
     * Set by show and cleared by close; a null mRoot means no window is showing.
     */
    private FrameLayout mRoot;
    private ImageView mSnapView;

    public static synchronized UluFloatPlayerView2 getInstance() {
        if (instance == null) {
            instance = new UluFloatPlayerView2();
        }
        return instance;
    }

    public void show(Context context, Bitmap defaultSnap, SmallPlayerView.FloatPlayListener playListener,
                     OnMultiClickListener clickListener, OnFloatPlayerStateListener stateListener) {
        // Removes any previous window first, so repeated calls to show do not stack windows.
        close();
        // The application context is used for every view and for the window service, so the window
        // holds no reference to the calling activity.
        Context app = context.getApplicationContext();
        mWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        mRoot = new FrameLayout(app);
        SmallPlayerView playerView = new SmallPlayerView(app);
        playerView.setFloatPlayListener(playListener);
        mRoot.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSnapView = new ImageView(app);
        mSnapView.setScaleType(ImageView.ScaleType.FIT_XY);
        mRoot.addView(mSnapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The snapshot is shown only when a default bitmap is given; otherwise it is hidden and
        // the player surface shows through.
        updateDefaultSnap(defaultSnap != null ? View.VISIBLE : View.GONE, defaultSnap);
        mRoot.setOnClickListener(clickListener);

        // Half the screen width at 16:9. Example: on a display 1080 pixels wide the window is 540
        // by 303, because 540*9/16 = 303.75 is truncated by integer division.
        int width = app.getResources().getDisplayMetrics().widthPixels / 2;
        // TYPE_APPLICATION_OVERLAY is used from Android 8.0 on and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE leaves key input to the window underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, width * 9 / 16,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchored at the bottom end corner of the screen.
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        mWindowManager.addView(mRoot, lp);
        if (stateListener != null) {
            // Called after the window is added, so the listener runs with the window already in
            // place.
            stateListener.update();
        }
    }

    /** Shows or hides the snapshot over the video. */
    public void updateDefaultSnap(int visibility) {
        if (mSnapView != null) {
            mSnapView.setVisibility(visibility);
        }
    }

    public void updateDefaultSnap(int visibility, Bitmap snap) {
        if (mSnapView != null) {
            // A null bitmap keeps the current image and changes only the visibility.
            if (snap != null) {
                mSnapView.setImageBitmap(snap);
            }
            mSnapView.setVisibility(visibility);
        }
    }

    public void close() {
        // This guard lets close run before the first show or twice in a row; mWindowManager is
        // kept for the next show.
        if (mWindowManager != null && mRoot != null) {
            mWindowManager.removeView(mRoot);
        }
        mRoot = null;
        mSnapView = null;
    }
}
