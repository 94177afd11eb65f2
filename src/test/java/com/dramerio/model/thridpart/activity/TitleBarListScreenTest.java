/*
 * Checks that UpdateLogActivity, once the demo user is signed in through the StandIn rule, shows
 * "Version notes" text, a title from R.string.tab_me_tv100, and a left title-bar view whose click
 * finishes the screen.
 */
package com.dramerio.model.thridpart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.view.activity.UpdateLogActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A plain title-bar screen of the app with a pull-to-refresh list: its title, its list from the service, its back. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarListScreenTest {

    /**
     * As a JUnit class rule, one StandIn serves every test in this class.
     */
    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Test
    public void theUpdateLogShowsItsTitleAndListAndGoesBack() {
        SERVER.signInDemo(RuntimeEnvironment.getApplication());
        UpdateLogActivity screen = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("Version notes"));
        assertEquals(screen.getString(R.string.tab_me_tv100), screen.mTvTitle.getText().toString());
        // performClick returns true only when a click listener is attached, so this also proves
        // the left view is wired.
        assertTrue(screen.mTvLeft.performClick());
        assertTrue(screen.isFinishing());
    }
}
