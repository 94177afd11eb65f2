package com.dramerio.model;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.frame.lib.log.L;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Starts the libraries the app needs once the user has agreed to the privacy terms: the page
 * router and the downloader (onCreate), and the cloud push channel (initCloudChannel).
 */
public class AppInitial {

    private static final String TAG = "AppInitial";

    private static AppInitial instance;

    public static synchronized AppInitial getInstance() {
        if (instance == null) {
            instance = new AppInitial();
        }
        return instance;
    }

    /**
     * Runs in the main process after consent and in the ":phonelive" process at its start.
     */
    public void onCreate(Context context, String processName) {
        L.i(TAG, "onCreate " + processName);
        Application application = (Application) context.getApplicationContext();
        ARouter.init(application);
        ActivityRoute.registerRoutes();
        FileDownloader.setup(application);
    }

    /**
     * Registers the device with the cloud push service; pushes arrive in MyMessageReceiver.
     */
    public void initCloudChannel(Context context) {
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                L.i(TAG, "cloud push registered " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                L.e(TAG, "cloud push register failed " + errorCode + " " + errorMessage);
            }
        });
    }
}
