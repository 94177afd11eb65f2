package com.dramerio.huidian;

import android.app.Activity;

import com.dramerio.huidian.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): opens the manifest's launcher activity through the real NewApplication in Robolectric,
 * the way a user opens the app, saves a PNG of the screen it reaches and prints that screen's visible text.
 * Run: mvn -q test -Dtest=LaunchApp (left out of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        ScreenCapture.savePng(activity, png);
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        System.out.println(ScreenCapture.visibleText(activity));
    }
}
