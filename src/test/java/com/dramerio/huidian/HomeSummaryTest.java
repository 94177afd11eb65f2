package com.dramerio.huidian;

import android.app.Activity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home's summaries, computed by the service from the sample data: the stores' online rate, the to-dos and today's notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeSummaryTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void freshInstallPointedAtTheStandIn() {
        LaunchSteps.freshInstall();
        SERVER.pointApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeShowsTheOnlineRateTheToDosAndTodaysNotice() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        // three of the four sample cameras are online: 3 stores, 75 %
        LaunchSteps.awaitShown(home, home.getString(R.string.view_str_307, 3, "75"));
        home.findViewById(R.id.btn_main_discover).performClick();
        // events: two wait for handling, one for acceptance; evaluations: one report waits for review
        LaunchSteps.awaitShown(home, "Stock-taking on Friday", home.getString(R.string.discover_str50), "2",
                home.getString(R.string.discover_str51), home.getString(R.string.discover_str49));
    }
}
