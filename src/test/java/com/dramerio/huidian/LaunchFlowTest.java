/*
 * Each test drives the app the way a user would, against one StandIn server per class, and checks
 * what the screens show. LaunchSteps does the moving: every screen change goes through
 * LaunchSteps.follow, which takes the intent the previous activity started and builds the activity
 * the manifest resolves for it. Answers from the server arrive on the main looper, so checks wait
 * through StandIn.await or LaunchSteps.awaitShown, which idle that looper until the texts appear.
 * Tests pass only if each screen starts exactly the next one expected, because follow fails when
 * nothing was started.
 */
package com.dramerio.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.view.activity.GuideActivity;
import com.dramerio.view.activity.LoginActivity;
import com.dramerio.view.activity.v3.HomeActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch path against the stand-in service: launcher, consent, permissions, guide, login, home and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * One server process serves every test in the class: its port is picked once in before() and
     * the process is destroyed after the last test.
     */
    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void freshInstallPointedAtTheStandIn() {
        // Robolectric gives each test new files, so the domain entry written by pointApp is gone
        // and must be written again after the reset, before any screen starts.
        LaunchSteps.freshInstall();
        SERVER.pointApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSampleAccountSignsInAndHomeShowsItsStoresAndModules() throws Exception {
        Activity main = LaunchSteps.start(null);
        // The first dialog ever shown in this test must be the consent dialog; start has already
        // clicked its agree button.
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof CustomDialogCommon);
        // Agreeing must have left this flag set; a later start reads it to skip the consent, as
        // the next-start test checks.
        assertTrue(SharedUtils.getInstance(main).getBoolean("Key_Privacy_First_v4.5.0", false));
        Activity guide = LaunchSteps.follow(main);
        assertTrue(guide instanceof GuideActivity);
        Activity login = LaunchSteps.follow(guide);
        assertTrue(login instanceof LoginActivity);
        LaunchSteps.signIn(login, "demo@demo", "demo123");
        Activity home = LaunchSteps.follow(login);
        assertTrue(home instanceof HomeActivity);
        // the stores tab opens first, with the account's stores
        LaunchSteps.awaitShown(home, "Harbour Street", "Station Square", "Riverside Mall");
        // Each tab click replaces the content of the same HomeActivity, so the texts are awaited
        // on home, not on a new activity.
        home.findViewById(R.id.btn_main_home).performClick();
        LaunchSteps.awaitShown(home, "The service is updated tonight at 23:00", "Staff absent", "Smoking");
        home.findViewById(R.id.btn_main_discover).performClick();
        // the module grid: store evaluation and free patrol come from the account's widgets
        LaunchSteps.awaitShown(home, home.getString(R.string.discover_str12), home.getString(R.string.discover_str13));
        // the tab shown, 发现, marked apart by its word's colour (all five words were one dark grey)
        int shown = ((TextView) home.findViewById(R.id.btn_main_discover)).getCurrentTextColor();
        // Comparing two tabs that are not shown with each other proves they share one colour, so
        // only the shown tab's colour differs.
        assertTrue(shown != ((TextView) home.findViewById(R.id.btn_main_home)).getCurrentTextColor()
                && ((TextView) home.findViewById(R.id.btn_main_home)).getCurrentTextColor() == ((TextView) home.findViewById(R.id.btn_main_me)).getCurrentTextColor());
        home.findViewById(R.id.btn_main_message).performClick();
        LaunchSteps.awaitShown(home, "Your account is ready", "Shelf empty at Harbour Street");
        home.findViewById(R.id.btn_main_me).performClick();
        LaunchSteps.awaitShown(home, "Demo Admin", "Administrator");
    }

    /** Signed out in the settings, another user signs in: the Me tab shows that user. */
    @Test
    public void afterSigningOutAnotherUsersMeTabShowsThem() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_me).performClick();
        LaunchSteps.awaitShown(home, "Demo Admin");
        // find returns the TextView holding the word; the click listener sits on an enclosing row,
        // so the loop climbs parents until it reaches a clickable view.
        View settingsRow = LaunchSteps.find(home.getWindow().getDecorView(), "设置");
        while (!settingsRow.isClickable()) {
            settingsRow = (View) settingsRow.getParent();
        }
        settingsRow.performClick();
        Activity settings = LaunchSteps.follow(home);
        LaunchSteps.click(settings.getWindow().getDecorView(), "退出登录");
        // The logout asks for confirmation in a dialog, which is pressed by its commit string.
        LaunchSteps.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.info_dialog_logout_commit));
        // Logging out finishes asynchronously, so the login screen is only started after the
        // looper has run.
        StandIn.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Activity login = LaunchSteps.follow(settings);
        assertTrue(login instanceof LoginActivity);
        LaunchSteps.signIn(login, "clerk@demo", "clerk123");
        Activity clerkHome = LaunchSteps.follow(login);
        clerkHome.findViewById(R.id.btn_main_me).performClick();
        LaunchSteps.awaitShown(clerkHome, "Store Clerk", "Store manager");
        assertFalse(ScreenCapture.visibleText(clerkHome).contains("Demo Admin"));
    }

    /**
     * The clerk's store tab: the store's two cameras marked by their state, the offline one (Cashier) grey and the
     * online one (Entrance) not; the Me tab's 报修记录, pressed by its word, says the clerk has no records.
     */
    @Test
    public void theClerksCamerasShowTheirStateAndTheEmptyRepairRecordsSaySo() throws Exception {
        Activity home = LaunchSteps.toHome("clerk@demo", "clerk123");
        LaunchSteps.awaitShown(home, "Entrance", "Cashier");
        // Both cameras must be drawn first, because cameraMark reads their drawables straight from
        // the view tree.
        int online = cameraMark(home, "Entrance"), offline = cameraMark(home, "Cashier");
        // For example 0xFF9E9E9E has red, green and blue all 0x9E and counts as grey, while
        // 0xFF4CAF50 does not; the message shows the online colour in hex when the check fails.
        assertTrue(Integer.toHexString(online), grey(offline) && !grey(online));
        home.findViewById(R.id.btn_main_me).performClick();
        LaunchSteps.awaitShown(home, "Store Clerk", "报修记录");
        com.dramerio.staff.Screen.press(home, "报修记录");
        Activity records = LaunchSteps.follow(home);
        LaunchSteps.awaitShown(records, records.getString(R.string.nodata), records.getString(R.string.tv_click));
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom, so index 0 is the mark to the left
     * of the name; if it is not a GradientDrawable, the cast throws.
     */
    private static int cameraMark(Activity home, String camera) {
        TextView name = (TextView) LaunchSteps.find(home.getWindow().getDecorView(), camera);
        return ((android.graphics.drawable.GradientDrawable) name.getCompoundDrawables()[0]).getColor().getDefaultColor();
    }

    /**
     * True whenever the three channels are equal, so white and black count as grey too; alpha is
     * ignored.
     */
    private static boolean grey(int colour) {
        return android.graphics.Color.red(colour) == android.graphics.Color.green(colour)
                && android.graphics.Color.green(colour) == android.graphics.Color.blue(colour);
    }

    @Test
    public void atTheNextStartTheSignedInUserIsSignedInAgainWithoutTyping() throws Exception {
        LaunchSteps.toHome("demo@demo", "demo123");
        // No freshInstall here, so the saved consent and the signed-in user stay; clearing the
        // dialog record lets the null check below mean that this start showed no dialog.
        ShadowDialog.reset();
        Activity main = LaunchSteps.start(null);
        assertNull("the consent is asked once", ShadowDialog.getLatestDialog());
        // main still opens the guide and the guide still opens login; the login screen then signs
        // in by itself with the saved user.
        Activity login = LaunchSteps.follow(LaunchSteps.follow(main));
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity home = LaunchSteps.follow(login);
        assertTrue(home instanceof HomeActivity);
        LaunchSteps.awaitShown(home, "Harbour Street");
    }

    @Test
    public void anEmptyOrWrongPasswordShowsTheAppsErrorAndStaysOnLogin() throws Exception {
        Activity login = LaunchSteps.toLogin();
        TextView error = login.findViewById(R.id.tv_user_login_invalid);
        LaunchSteps.signIn(login, "demo@demo", "");
        // The empty password is rejected before any request, with the app's own prompt in the
        // error view.
        assertEquals(login.getString(R.string.login_input_password), error.getText().toString());
        LaunchSteps.signIn(login, "demo@demo", "wrong");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("账号或密码错误", error.getText().toString());
        // getNextStartedActivity returns null only if the login screen started nothing, so neither
        // attempt left the screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theDeepLinkWithATokenReachesHomeWithoutTheLoginScreen() throws Exception {
        // The link carries the token and account, so MainActivity can sign in without the login
        // screen.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("huidian://open?token=demo-link-token&user_account=demo@demo"));
        Activity main = LaunchSteps.start(link);
        // Home is started only after the app has handled the link through the server, so the test
        // waits on the looper for it.
        StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity home = LaunchSteps.follow(main);
        assertTrue(home.getClass().getName(), home instanceof HomeActivity);
        LaunchSteps.awaitShown(home, "Harbour Street", "Station Square", "Riverside Mall");
    }
}
