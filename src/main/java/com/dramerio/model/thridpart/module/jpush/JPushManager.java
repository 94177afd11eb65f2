package com.dramerio.model.thridpart.module.jpush;

import android.content.Context;

import com.dramerio.model.thridpart.common.DataWarnBean;
import com.dramerio.model.thridpart.eventbus.EventBus;

/**
 * Push channel of the private-cloud builds. It keeps the user the pushes are meant for and hands
 * alarm messages on to the modules that subscribe to them.
 */
public class JPushManager {

    private static JPushManager instance;

    private String mUserId;
    private boolean mEnabled;

    public static synchronized JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
        }
        return instance;
    }

    public void init(Context context, String userId, boolean enabled) {
        this.mUserId = userId;
        this.mEnabled = enabled;
    }

    /**
     * Delivers a data-warning alarm as if it had been pushed: its subscribers (the data-warning
     * module) receive it on the event bus.
     */
    public void sendDataWarnAlarmInfo(Context context, DataWarnBean bean) {
        EventBus.getDefault().post(bean);
    }
}
