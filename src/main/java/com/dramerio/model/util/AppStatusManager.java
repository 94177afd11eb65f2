package com.dramerio.model.util;

/**
 * The app's launch state: set to 1 by the launch screen, so a process restarted by the system
 * (state still 0) can be told from a normal start.
 */
public class AppStatusManager {

    private static AppStatusManager instance;
    private int mAppStatus;

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public void setAppStatus(int status) {
        mAppStatus = status;
    }

    public int getAppStatus() {
        return mAppStatus;
    }
}
