/*
 * Application entry that turns debug mode off before the base onCreate runs.
 */
package com.dramerio.huidian.application;

import com.dramerio.model.NewBaseApplication;

public class NewApplication extends NewBaseApplication {
    @Override
    public void onCreate() {
        setDebug(false);
        super.onCreate();
    }
}
