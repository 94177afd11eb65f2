package com.dramerio.huidian;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSaveDraftEntity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The home's summaries, computed by the service from the sample data: the stores' online rate, the to-dos and today's
 * notice; an unread bulletin's popup.
 */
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

    @Test
    public void aSavedDraftJoinsTheToDosWhenDiscoverShowsAgain() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_discover).performClick();
        LaunchSteps.awaitShown(home, home.getString(R.string.discover_str49));
        assertFalse(ScreenCapture.visibleText(home).contains(home.getString(R.string.discover_str47)));
        // what the evaluation screen's "save draft" sends (KpStartFreeNewFrament.kpSavaDraft)
        NameValueUtils draft = new NameValueUtils();
        draft.put("store_id", "12");
        draft.put("mission_id", "m1");
        AtomicBoolean saved = new AtomicBoolean();
        EvaluationManager.getInstance().kpSavaDraft(draft, "3", new BaseIF<EvaluationSaveDraftEntity>() {
            @Override
            public void onSuccess(EvaluationSaveDraftEntity entity) {
                saved.set(true);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("draft: " + error);
            }
        });
        StandIn.await(saved::get);
        home.findViewById(R.id.btn_main_home).performClick();
        home.findViewById(R.id.btn_main_discover).performClick();
        LaunchSteps.awaitShown(home, home.getString(R.string.discover_str47));
    }

    @Test
    public void readingAnEventMessageLowersItsTabsUnreadCount() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_message).performClick();
        String events = home.getString(R.string.message_list_title_event);
        LaunchSteps.awaitShown(home, events + "(2)");
        LaunchSteps.click(home.getWindow().getDecorView(), events + "(2)");
        String message = "Harbour Street: the shelf next to the entrance is empty";
        LaunchSteps.awaitShown(home, message);
        Screen.tap(home, message);
        LaunchSteps.awaitShown(home, events + "(1)");
    }

    /** The sample's bulletin made unread pops up on home; its 关闭 closes the popup. */
    @Test
    public void anUnreadBulletinPopsUpOnHomeAndClosesByItsKey() throws Throwable {
        StandIn unread = new StandIn("\"is_unread\": \"0\"", "\"is_unread\": \"1\"");
        unread.before();
        try {
            unread.pointApp(RuntimeEnvironment.getApplication());
            Activity home = LaunchSteps.toHome("demo@demo", "demo123");
            LaunchSteps.awaitShown(home, "Version notes", home.getString(R.string.dialot_view_all));
            Dialog popup = Screen.dialog();
            Screen.touch(home, home.getString(R.string.dialog_close));
            assertFalse(popup.isShowing());
        } finally {
            unread.after();
        }
    }
}
