/*
 * Runs a background Android service that opens a push connection with a stored registration ID and
 * turns each incoming message into an app-only broadcast and a notification. onStartCommand reads
 * the ID from private preferences and saves the service as the static context the callback later
 * uses. With a non-empty ID and a non-null intent, it initializes the push model with the static
 * callback and then starts it. onDestroy stops the model and starts the service again while both
 * its own running flag and the interface's flag are set.
 */
package www.ulucu.com.push.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.dramerio.model.thridpart.utils.NotificationUtils;

import org.json.JSONException;
import org.json.JSONObject;

import www.ulucu.com.push.UPushInterface;
import www.ulucu.com.support.SystemUtils;
import www.ulucu.com.support.ULog;

public class PushService extends Service {
    private static Class<?> TAG = PushService.class;
    private static String mServerAddress = "push-message.srv.example";
    private static String mRegistrationId = "";
    private static boolean mRunning = false;
    private static PushReceiver mPushReceiver = null;
    private static Context mContext;
    public static String Name = "www.ulucu.com.push.base.PushService";

    /**
     * Counter shared by all messages and raised before each notification, so the first message
     * posts ID 1001, the next 1002; the bundle's msg_id equals the posted ID.
     */
    public static int NOTIFICATION_ID = 1000;

    @Override
    public void onCreate() {
        ULog.i(TAG, "PushService-onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ULog.i(TAG, "PushService-onStartCommand");
        mContext = this;
        // A missing preference yields the empty default, which takes the stop branch below.
        mRegistrationId = this.getSharedPreferences("registration_id",
                Context.MODE_PRIVATE).getString("registration_id", "");

        if (null != mRegistrationId && mRegistrationId.length() > 0) {
            // The system passes a null intent when it restarts a sticky service after its process
            // died; here that case stops the service.
            if (null == intent) {
                ULog.i(TAG, "PushService-onStartCommand intent is null");
                stopSelf();
            } else {
                PushModel.getInstance().init(mUPushCallback);
                PushModel.getInstance().start(mRegistrationId, mServerAddress);
                ULog.i(TAG, "PushService-onStartCommand: push service start." + mRegistrationId);
                // Set only on this branch, so onDestroy restarts only an instance that reached the
                // start calls.
                mRunning = true;
                flags = 1;
            }
        }else{
            ULog.i(TAG, "PushService-onStartCommand mRegistrationId is null");
            stopSelf();
        }

        registerPushReceiver();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        ULog.i(TAG, "PushService-onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        ULog.i(TAG, "PushService-onDestroy");
        super.onDestroy();
        unregisterPushReceiver();
        PushModel.getInstance().stop();

        // Restart the service if push is still enabled and it was running
        if (UPushInterface.mIsRunning && mRunning) {
            Intent intent = new Intent();
            intent.setClass(this, PushService.class);
            startService(intent);
        }
        // Cleared after the restart check, so a new instance must reach the start branch again to
        // be restarted.
        mRunning = false;
    }


    /**
     * Depends on mContext, which onStartCommand sets before the push model is started with this
     * callback.
     */
    public static UPushCallback mUPushCallback = new UPushCallback() {

        @Override
        public void onMessage(String text) {
            ULog.i(TAG, text);
            String msgJson = "";
            String msgTitle = "";
            // On malformed JSON or a missing key, the exception is printed and any field not yet
            // read stays empty, yet both the broadcast and the notification still go out.
            try {
                JSONObject object = new JSONObject(text);
                msgTitle = object.getString("alert");
                msgJson = object.getString("extras");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent intentRecv = new Intent();
            intentRecv.setAction("com.dramerio.www.upush.intent.received");
            intentRecv.putExtra("msg_json", msgJson);
            intentRecv.putExtra("msg_title", msgTitle);
            // Limits delivery to receivers inside this app's package.
            intentRecv.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intentRecv);


            // Carries the same title and payload plus the notification ID, and is handed to
            // sendNotification.
            Intent intent = new Intent();
            intent.setAction("com.dramerio.www.upush.intent.open");
            Bundle bundle = new Bundle();
            bundle.putString("msg_json", msgJson);
            bundle.putString("msg_title", msgTitle);
            bundle.putInt("msg_id", NOTIFICATION_ID + 1);
            intent.setPackage(mContext.getPackageName());
            intent.putExtras(bundle);
            NOTIFICATION_ID++;
            new NotificationUtils().sendNotification(mContext, NOTIFICATION_ID, SystemUtils.getApplicationName(mContext), msgTitle, msgJson, intent);
        }
    };

    private static void registerPushReceiver() {

    }

    private static void unregisterPushReceiver() {

    }

}
