/*
 * Checks the first launch with no server: the application class is NewApplication, and building
 * MainActivity shows the privacy consent dialog. Its texts, read from the activity window together
 * with the dialog, include the privacy tab and the agree button.
 */
package com.dramerio.huidian;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dramerio.huidian.activity.MainActivity;
import com.dramerio.huidian.application.NewApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchReachesThePrivacyConsent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        String text = ScreenCapture.visibleText(activity);
        // The assert message is the whole visible text, so a failure shows what was on screen.
        assertTrue(text, text.contains(activity.getString(R.string.tab_privacy)));
        assertTrue(text, text.contains(activity.getString(R.string.str_agree)));
    }
}
