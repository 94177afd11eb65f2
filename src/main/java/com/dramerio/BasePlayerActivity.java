package com.dramerio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dramerio.model.thridpart.activity.BaseViewStubActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the player screens. Besides the view-stub loading of its parent it tells the screen
 * when the user leaves it with the home key, the recent-apps key or the lock key, and gives the
 * status bar's height for sizing the play zone.
 */
public class BasePlayerActivity extends BaseViewStubActivity {

    public interface OnHomeKeyDownListener {
        void OnHomeKeyDown();
    }

    private static final List<String> KEY_REASONS = Arrays.asList("homekey", "recentapps", "lock");

    protected final Context mContext = this;
    protected final Activity mActivity = this;

    private OnHomeKeyDownListener mHomeListener;
    private BroadcastReceiver mHomeReceiver;

    /**
     * Watches for the home, recent-apps and lock keys until the screen is destroyed. A later call
     * replaces the listener.
     */
    public void setHomeListener(OnHomeKeyDownListener listener) {
        mHomeListener = listener;
        if (mHomeReceiver != null) {
            return;
        }
        mHomeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The system closes its dialogs for several causes; "reason" names the key, and
                // other causes (a notification opened, for one) are no key press.
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                        && !KEY_REASONS.contains(String.valueOf(intent.getStringExtra("reason")))) {
                    return;
                }
                if (mHomeListener != null) {
                    mHomeListener.OnHomeKeyDown();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mHomeReceiver, filter);
    }

    public void showToast(int resId) {
        showToastTip(resId);
    }

    public void showToast(String msg) {
        showToastTip(msg);
    }

    /**
     * Height of the status bar in pixels, 0 when the system defines none.
     */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onDestroy() {
        if (mHomeReceiver != null) {
            unregisterReceiver(mHomeReceiver);
            mHomeReceiver = null;
        }
        super.onDestroy();
    }
}
