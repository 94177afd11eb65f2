/*
 * Handles raw push intents by subclassing the Alibaba push SDK's AgooMessageReceiver. onHandleCall
 * reads the id, body, task_id and extData extras, parses the JSON body into a map and branches on
 * its "type". Type 1 is a notification, type 2 is a custom message, and any other value is logged.
 * Arrival is reported through reportPushArrive, for type 1 only when
 * NewBaseApplication.IS_MY_NOTIFY is false. Control then goes to the protected hooks
 * onNotification, onNotificationReceivedInApp or onMessage, which are empty here. The whole
 * handler sits in a catch of Throwable, so failures are logged and never thrown back.
 */
package com.dramerio.view.alipush;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxService;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxServiceFactory;
import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.alibaba.sdk.android.push.AgooMessageReceiver;
import com.alibaba.sdk.android.push.c.a;
import com.alibaba.sdk.android.push.common.util.JSONUtils;
import com.alibaba.sdk.android.push.impl.j;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alibaba.sdk.android.push.notification.c;
import com.alibaba.sdk.android.push.notification.e;
import com.alibaba.sdk.android.push.notification.f;
import com.dramerio.model.NewBaseApplication;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends AgooMessageReceiver {

    public static final String TAG = "MPS:MessageReceiver";
    AmsLogger logger = AmsLogger.getLogger(TAG);

    /**
     * One instance for the receiver's life. Type 1 messages that are to be shown are passed to its
     * a(context, message).
     */
    private e messageNotification = new e();

    @Override
    public void onHandleCall(Context context, Intent intent) {

        try {
            logger.d("handle message");
            String msgId = intent.getStringExtra("id");
            logger.d("messageId:" + msgId);
            // A missing id ends handling before the body is read.
            if (StringUtil.isEmpty(msgId)) {
                logger.e("Null messageId!");
                return;
            }
            String json = intent.getStringExtra("body");
            String task_id = intent.getStringExtra("task_id");
            String extData = intent.getStringExtra("extData");
            logger.i("[AMS]msg receive:" + json);
            if (StringUtil.isEmpty(json)) {
                logger.e("json body is Empty!");
                return;
            }
            Map<String, String> messageInfo = null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                // If parsing fails, messageInfo stays null and reading "type" below fails into its
                // catch, which ends handling.
                messageInfo = JSONUtils.toMap(jsonObject);
            } catch (JSONException e) {
                logger.e("Parse json error:", e);
            }
            int type = 0;
            try {
                // A missing or non-integer "type" ends handling here. A value such as "3" passes
                // but falls to the final else.
                type = Integer.parseInt(messageInfo.get("type"));
            } catch (Throwable throwable) {
                logger.e("Wrong message Type Define!", throwable);
                return;
            }

            // When j.a().b() is true, the message is dropped before any arrival report or
            // callback.
            if (j.a().b()) {
                logger.d("[AMS]Push received in DoNotDisturb time window, ignored.");
                return;
            }

            // These extras overwrite any same-named keys from the body and may put null values in
            // the map.
            messageInfo.put("task_id", task_id);
            messageInfo.put("extData", extData);

            SecurityBoxService securityBoxService = SecurityBoxServiceFactory.getSecurityBoxService();
            if (type == 1) {// type == 1 通知消息送达统计
                String appId = null;
                try {
                    appId = securityBoxService.getAppKey();
                    c message = e.a(context, messageInfo,
                            appId, msgId);
                    if (message != null) {
                        // With IS_MY_NOTIFY true, the arrival report and the notification display
                        // are both skipped, and only onNotification below runs.
                        if (!NewBaseApplication.IS_MY_NOTIFY) {
                            // 上报送达
                            if (securityBoxService != null) {
                                this.reportPushArrive(context, securityBoxService.getMpsDeviceId(), message.h(), type);
                            }
                            // A notification is built when message.u() is true or f.a(context) is
                            // false. Otherwise onNotificationReceivedInApp is called instead, and
                            // onNotification is skipped.
                            if (message.u() || !f.a(context)) {
                                messageNotification.a(context, message);
                            } else {
                                logger.i("do not build notification when app in foreground");
                                onNotificationReceivedInApp(context, message.b(), message.c(), message
                                        .f(), message.a(), message.j(), message.e());
                                return;
                            }
                        }
                        // Reached after a notification was built, or when IS_MY_NOTIFY is true.
                        onNotification(context, message.b(), message.c(), message.f());
                    } else {
                        logger.e("Notify title is null or server push data Error appId =  " + appId);
                    }
                } catch (RuntimeException e) {
                    logger.e("Notify message error:", e);
                }
                // Type 1 always ends here, even after a caught RuntimeException.
                return;

            } else if (type == 2) {
                String appId = securityBoxService.getAppKey();
                CPushMessage msg;
                try {
                    // A null result ends handling with no report and no onMessage.
                    msg = e.a(messageInfo, appId, msgId);
                    if (msg == null) {
                        return;
                    }
                    if (securityBoxService != null) {
                        this.reportPushArrive(context, securityBoxService.getMpsDeviceId(), msg.getMessageId(), type);
                    }
                } catch (Throwable throwable) {
                    logger.e("Custom message parse error:", throwable);
                    return;
                }
                try {
                    // The inner try keeps a logging failure from stopping onMessage.
                    try {
                        String deviceid = securityBoxService.getMpsDeviceId();
                        logger.i("messageId=" + msg.getMessageId()
                                + ";appId=" + msg.getAppId()
                                + ";deviceId=" + deviceid
                                + ";messageType=msg", null, 1);
                    } catch (Throwable throwable) {
                        logger.e("ut log error", throwable);
                    }
                    onMessage(context, msg);
                } catch (Throwable throwable) {
                    logger.e("Custom message parse error:", throwable);
                }
            } else {
                logger.e("Wrong message Type Define!");
            }
        } catch (Throwable throwable) {
            logger.e("onHandleCallException", throwable);
        }
    }

    /**
     * Forwards the device id, message id and type to the object from a.a(context), and does
     * nothing when that returns null.
     */
    private void reportPushArrive(Context context, String deviceid, String msgId, int type) {
        a pushLogger = a.a(context);
        if (pushLogger != null) {
            pushLogger.a(deviceid, msgId, type);
        }
    }

    @Override
    protected void onConnectionStatusChanged(boolean isOnline) {

    }

    /**
     * Empty hooks for subclasses to override; onMessage receives type 2 messages.
     */
    protected void onMessage(Context context, CPushMessage message) {

    }

    /**
     * Receives the fields of a type 1 message that was not built as a notification.
     */
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {

    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {

    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }
}
