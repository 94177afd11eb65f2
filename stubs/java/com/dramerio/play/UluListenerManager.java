// Stand-in for the camera-video SDK (com.dramerio.play): keeps the settings the app hands the SDK at start.
package com.dramerio.play;

import android.content.Context;

/**
 * The SDK's entry point. The app gives it the font for the picture's on-screen text, the
 * configuration address, the logo and the log-report identity; the player view reads them back.
 */
public class UluListenerManager {

    private static UluListenerManager instance;

    private Context mContext;
    private String mFontPath;
    private String mConfigUrl;
    private String mLogoPath;
    private String mAppVersion;
    private String mUserId;

    private UluListenerManager() {
    }

    public static synchronized UluListenerManager getInstance() {
        if (instance == null) {
            instance = new UluListenerManager();
        }
        return instance;
    }

    public void init(Context context, String fontPath, String configUrl) {
        mContext = context.getApplicationContext();
        mFontPath = fontPath;
        mConfigUrl = configUrl;
    }

    public void initLogoPath(String logoPath) {
        mLogoPath = logoPath;
    }

    public void initLogReport(String appVersion, String userId) {
        mAppVersion = appVersion;
        mUserId = userId;
    }

    String getFontPath() {
        return mFontPath;
    }
}
