package com.dramerio.model.thridpart.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dramerio.model.NewBaseApplication;

/**
 * The app's status bar notifications, on one notification channel.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "dramerio_message";
    private static final String CHANNEL_NAME = "message";

    /** Removes all notifications of the app. */
    public static void clearAll() {
        NotificationManager nm = (NotificationManager) NewBaseApplication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    /** Creates the app's notification channel (Android O and later). */
    public void setNotificationChanelId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /**
     * Posts notification id with the title (app name when empty) and text; a tap broadcasts
     * intent. content is the message's payload, carried by intent.
     */
    public void sendNotification(Context context, int id, String appName, String title, String content, Intent intent) {
        setNotificationChanelId(context);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        PendingIntent pi = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText(title)
                .setAutoCancel(true)
                .setContentIntent(pi);
        nm.notify(id, builder.build());
    }
}
