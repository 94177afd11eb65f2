package com.dramerio.model.util.originalRatio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers per user, store, device, channel and stream rate whether the player shows the
 * picture in its original ratio ("1") or full screen ("0").
 */
public class OriginalRatioManager {

    private static OriginalRatioManager instance;
    private SharedPreferences mPreferences;

    public static synchronized OriginalRatioManager getInstance() {
        if (instance == null) {
            instance = new OriginalRatioManager();
        }
        return instance;
    }

    /** Opens the values of the given user. */
    public void init(Context context, String userName) {
        mPreferences = context.getApplicationContext()
                .getSharedPreferences("original_ratio_" + userName, Context.MODE_PRIVATE);
    }

    private static String key(String storeId, String deviceAutoId, String channelId, String rate) {
        return storeId + "_" + deviceAutoId + "_" + channelId + "_" + rate;
    }

    /** The stored value, "" when none was stored. */
    public String queryOriginalRadioValue(String storeId, String deviceAutoId, String channelId, String rate) {
        return mPreferences == null ? "" : mPreferences.getString(key(storeId, deviceAutoId, channelId, rate), "");
    }

    public void updateOriginalRadioValue(String storeId, String deviceAutoId, String channelId, String rate, String value) {
        if (mPreferences != null) {
            mPreferences.edit().putString(key(storeId, deviceAutoId, channelId, rate), value).apply();
        }
    }
}
