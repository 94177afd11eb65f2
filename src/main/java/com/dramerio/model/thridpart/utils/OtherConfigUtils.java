package com.dramerio.model.thridpart.utils;

import android.content.Context;

import com.dramerio.model.NewBaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * The build's product configuration, read once from the assets file other_config.properties:
 * app_type names the product variant (huidian, anyan, xd, tianyanxun, private_cloud,
 * dx_private_cloud, cloud_patrol; huidian when unset), store_player_share ("1" shows the player's
 * share button), and further keys such as weixin_appId and qq_appid for getPropertyValueByKey.
 */
public class OtherConfigUtils {

    private static final String CONFIG_FILE = "other_config.properties";
    private static final String KEY_APP_TYPE = "app_type";

    private static OtherConfigUtils instance;
    private Properties mProperties;

    public static synchronized OtherConfigUtils getInstance() {
        if (instance == null) {
            instance = new OtherConfigUtils();
        }
        return instance;
    }

    private synchronized Properties properties(Context context) {
        if (mProperties == null) {
            Properties p = new Properties();
            InputStream in = null;
            try {
                in = context.getApplicationContext().getAssets().open(CONFIG_FILE);
                p.load(in);
            } catch (IOException e) {
                // no configuration file: the defaults apply
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            mProperties = p;
        }
        return mProperties;
    }

    /** The configured value of key, "" when unset. */
    public String getPropertyValueByKey(Context context, String key) {
        return properties(context).getProperty(key, "");
    }

    private static String appType(Context context) {
        return getInstance().properties(context).getProperty(KEY_APP_TYPE, "huidian");
    }

    public static boolean isHuidian(Context context) {
        return "huidian".equals(appType(context));
    }

    public static boolean isAnyan(Context context) {
        return "anyan".equals(appType(context));
    }

    public static boolean isHuidianAnyan(Context context) {
        return isHuidian(context) || isAnyan(context);
    }

    /** The huidian product with a Chinese interface. */
    public static boolean isOnlyHuidianZh(Context context) {
        return isHuidian(context) && "zh".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isXD(Context context) {
        return "xd".equals(appType(context));
    }

    public static boolean isPrivateCloud(Context context) {
        return "private_cloud".equals(appType(context));
    }

    public static boolean isDxPrivateCloud(Context context) {
        return "dx_private_cloud".equals(appType(context));
    }

    public static boolean isCloudPatrol(Context context) {
        return "cloud_patrol".equals(appType(context));
    }

    public static boolean isTianYanXun() {
        return "tianyanxun".equals(appType(NewBaseApplication.getAppContext()));
    }

    public static boolean hasStorePlayerShare(Context context) {
        return "1".equals(getInstance().properties(context).getProperty("store_player_share", "1"));
    }
}
