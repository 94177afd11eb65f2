/*
 * A singleton that registers one receiver for ACTION_CLOSE_SYSTEM_DIALOGS on the application
 * context and passes each broadcast to the activity given through setActivity(). Callers record
 * lock-screen and Home-key events with the two changed* methods. reset() then turns each recorded
 * event into one login log entry through LoggerManager. Unregistering also cancels the player and
 * login logging.
 */
package com.dramerio.model.thridpart.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.logger.ILoggerCallback;
import com.dramerio.model.thridpart.logger.LoggerManager;

public class HomeReceiverUtils {

    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_LOCK = "lock";
    public static final String SYSTEM_DIALOG_REASON_ASSIST = "assist";
    public static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    //广播监听home
    private BaseActivity mActivity;
    private HomeWatcherReceiver mHomeWatcherReceiver;

    private boolean mIsRegistReceiver = false;
    //锁屏
    private boolean mIsLockScreen = false;
    private boolean mIsHomeWatcher = false;

    private Context mContext;

    private HomeReceiverUtils() {
        // The context is taken once, when the instance is built, so AppMgrUtils must already hold
        // it before the first getInstance() call.
        mContext = AppMgrUtils.getInstance().getContext();
    }

    private static HomeReceiverUtils instance;

    /**
     * The instance is created lazily. The second null check inside the lock stops two threads from
     * each building one.
     */
    public static HomeReceiverUtils getInstance() {
        if (instance == null) {
            synchronized (HomeReceiverUtils.class) {
                if (instance == null) {
                    instance = new HomeReceiverUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The receiver object is reused, and the flag stops the same receiver from being registered
     * twice.
     */
    public void registHomeWatcherReceiver() {
        if (mHomeWatcherReceiver == null) {
            mHomeWatcherReceiver = new HomeWatcherReceiver();
        }
        if (!mIsRegistReceiver) {
            mIsRegistReceiver = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(HomeReceiverUtils.getHomeWatcherActionName(mContext));
            mContext.registerReceiver(mHomeWatcherReceiver, intentFilter);
        }
    }

    private class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while no activity is set is dropped.
            if(mActivity!=null) {
                mActivity.onHomeWatcherReceiver(context, intent);
            }
        }
    }

    /**
     * After unregistering, the receiver is set to null so that the next registration builds a
     * fresh one. The logging calls run even when nothing was registered.
     */
    public void unregistHomeWatcherReceiver(ILoggerCallback ilc) {
        if (mHomeWatcherReceiver != null) {
            if (mIsRegistReceiver) {
                mIsRegistReceiver = false;
                mContext.unregisterReceiver(mHomeWatcherReceiver);
                mHomeWatcherReceiver = null;
            }
        }
        LoggerManager.getInstance().cancelLogPlayer();
        LoggerManager.getInstance().cancelLogLogin(ilc);
    }

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    public void changedLockScreen(boolean isLock) {
        this.mIsLockScreen = isLock;
    }

    public void changedHomeWatcher(boolean isHomeWatcher) {
        this.mIsHomeWatcher = isHomeWatcher;
    }

    /**
     * Each flag that is set adds one login log and is then cleared. With both set, two entries are
     * added, and calling reset() again adds none.
     */
    public void reset() {
        //锁屏后返回，记录登录
        if (mIsLockScreen) {
            this.mIsLockScreen = false;
            LoggerManager.getInstance().addLogLogin();
        }
        //按下home，再重新打开，登陆
        if (mIsHomeWatcher) {
            this.mIsHomeWatcher = false;
            LoggerManager.getInstance().addLogLogin();
        }
    }

    /**
     * The context argument is not used; the method always returns the close-system-dialogs action.
     */
    public static String getHomeWatcherActionName(Context context) {
        return Intent.ACTION_CLOSE_SYSTEM_DIALOGS;
    }

}
