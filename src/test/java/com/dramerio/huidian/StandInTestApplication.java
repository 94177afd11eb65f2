package com.dramerio.huidian;

import com.dramerio.huidian.application.NewApplication;
import com.dramerio.model.thridpart.volley.HttpManager;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's own application (NewApplication) for every test (robolectric.properties). At a test's end the answers
 * still on their way from the stand-in are dropped: one handed to the main thread after the test would otherwise run
 * while the next test's application is being set up, with none there (ActivityThread.currentApplication() null).
 */
public class StandInTestApplication extends NewApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        HttpManager.getInstance().getRequestQueue().cancelAll(request -> true);
    }
}
