package com.dramerio.huidian;

import android.app.Activity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): starts the stand-in service, points the app at it and goes through the real
 * NewApplication like a user: the launcher's MainActivity, the privacy consent (agree), the permissions (grant),
 * the guide, the login with the sample account, and the home screen. Saves a PNG of the home screen and prints
 * its visible text. Run: mvn -q test -Dtest=LaunchApp (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Test
    public void start() throws Exception {
        LaunchSteps.freshInstall();
        SERVER.pointApp(RuntimeEnvironment.getApplication());
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        LaunchSteps.awaitShown(home, "Harbour Street");
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        ScreenCapture.savePng(home, png);
        System.out.println("screen: " + home.getClass().getName() + " -> " + png.getAbsolutePath());
        System.out.println(ScreenCapture.visibleText(home));
    }
}
