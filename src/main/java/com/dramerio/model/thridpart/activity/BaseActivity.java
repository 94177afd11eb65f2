package com.dramerio.model.thridpart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.HomeReceiverUtils;

/**
 * Base of every screen: keeps the screen size, the result code handed back on leaving, the
 * status bar colour, a loading cover over the content, short toasts, and tells AppMgrUtils and
 * HomeReceiverUtils which screen is on top.
 */
public class BaseActivity extends AppCompatActivity {

    public int mScreenWidth;
    public int mScreenHeight;

    /**
     * Returned by screens that call setResult(mResultCode) on leaving; RESULT_OK once they changed
     * something.
     */
    protected int mResultCode = RESULT_CANCELED;

    private View mViewLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtils.getInstance().pushActivity(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        AppMgrUtils.getInstance().initScreenSize(mScreenWidth, mScreenHeight);
        setStatusBar(true);
    }

    @Override
    protected void onDestroy() {
        ActivityStackUtils.getInstance().getStacks().remove(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppMgrUtils.getInstance().setTopActivity(this);
        HomeReceiverUtils.getInstance().setActivity(this);
        // Back from the lock screen or the home key: log the login again.
        HomeReceiverUtils.getInstance().reset();
    }

    /**
     * The close-system-dialogs broadcast, handed over by HomeReceiverUtils while this screen is on
     * top. The home key and the lock screen are remembered so the return logs a login.
     */
    public void onHomeWatcherReceiver(Context context, Intent intent) {
        String reason = intent.getStringExtra(HomeReceiverUtils.SYSTEM_DIALOG_REASON_KEY);
        if (HomeReceiverUtils.SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
            HomeReceiverUtils.getInstance().changedHomeWatcher(true);
        } else if (HomeReceiverUtils.SYSTEM_DIALOG_REASON_LOCK.equals(reason)) {
            HomeReceiverUtils.getInstance().changedLockScreen(true);
        }
    }

    /**
     * Called from onCreate; white status bar.
     */
    protected void setStatusBar(boolean isDarkFont) {
        setStatusBar(isDarkFont, android.R.color.white);
    }

    /**
     * @param isDarkFont dark status bar icons and text
     * @param colorRes   colour resource of the status bar
     */
    protected void setStatusBar(boolean isDarkFont, int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public int getHeight() {
        return mScreenHeight;
    }

    /**
     * Height of the status bar in pixels.
     */
    public int getTitleStatusHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The view the loading cover is laid over.
     */
    protected ViewGroup getLoadingParent() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    public void showViewStubLoading() {
        showViewStubLoading(false);
    }

    /**
     * Shows the loading cover; it swallows touches on the content until hidden.
     *
     * @param isDim darkens the content under it
     */
    public void showViewStubLoading(boolean isDim) {
        if (mViewLoading == null) {
            FrameLayout cover = new FrameLayout(this);
            cover.setClickable(true);
            ProgressBar progressBar = new ProgressBar(this);
            cover.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            getLoadingParent().addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mViewLoading = cover;
        }
        mViewLoading.setBackgroundColor(isDim ? 0x66000000 : Color.TRANSPARENT);
        mViewLoading.bringToFront();
        mViewLoading.setVisibility(View.VISIBLE);
    }

    public void hideViewStubLoading() {
        if (mViewLoading != null) {
            mViewLoading.setVisibility(View.GONE);
        }
    }

    public boolean isLoadingShow() {
        return mViewLoading != null && mViewLoading.getVisibility() == View.VISIBLE;
    }

    /**
     * Cover shown while the cache is being cleared.
     */
    public void showViewStubClean() {
        showViewStubLoading(true);
    }

    public void hideViewStubClean() {
        hideViewStubLoading();
    }

    /**
     * Hides the reload view of the content, if the layout has one.
     */
    public void hideViewStubReload() {
        View reload = findViewById(R.id.rl_viewstub_common_reload);
        if (reload != null) {
            reload.setVisibility(View.GONE);
        }
    }

    public void showToastTip(String msg) {
        showContent(this, msg);
    }

    public void showToastTip(int resId) {
        showContent(this, resId);
    }

    public static void showContent(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showContent(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
