package com.dramerio.huidian;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramerio.huidian.activity.MainActivity;
import com.dramerio.model.thridpart.utils.HomeReceiverUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.user.model.CUserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The steps a user takes from the launcher to the home screen, shared by LaunchFlowTest and LaunchApp. */
final class LaunchSteps {

    private static final String PERMISSION_SCREEN = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private LaunchSteps() {
    }

    /**
     * A fresh install: Robolectric gives each test new files but keeps the process's singletons, which still hold the
     * last test's consent (SharedUtils) and its signed-in users (the user database): both are dropped.
     */
    static void freshInstall() {
        ReflectionHelpers.setStaticField(SharedUtils.class, "instance", null);
        // A new process: the screens of the test before are no longer subscribed to the app's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // and the home watcher of the test before, registered on that test's application, is gone with it
        ReflectionHelpers.setStaticField(HomeReceiverUtils.class, "instance", null);
        CUserManager users = CUserManager.getInstance(RuntimeEnvironment.getApplication());
        for (IUser user : users.getUserLast("5")) {
            users.deleteUser(user);
        }
    }

    /** Opens the activity that {@code from} started last, as Android would: the manifest's activity for the intent. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher's MainActivity (or the given intent to it), the privacy consent agreed if asked, every permission asked granted. */
    static Activity start(Intent intent) throws PackageManager.NameNotFoundException {
        // The generated manifest has no android:versionName yet; ARouter.init (AppInitial) reads it.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        if (info.versionName == null) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(info.packageName)
                    .versionName = "1.0";
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            click(consent.getWindow().getDecorView(), main.getString(R.string.str_agree));
        }
        // Android answers each request with the permission screen's result through dispatchRequestPermissionsResult
        Intent asked;
        while ((asked = shadowOf(main).peekNextStartedActivity()) != null && PERMISSION_SCREEN.equals(asked.getAction())) {
            shadowOf(main).getNextStartedActivity();
            int requestCode = shadowOf(main).getNextStartedActivityForResult().requestCode;
            String[] names = asked.getStringArrayExtra(PERMISSION_NAMES);
            shadowOf(main.getApplication()).grantPermissions(names);
            int[] granted = new int[names.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            Intent result = new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, granted);
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "dispatchRequestPermissionsResult",
                    ClassParameter.from(int.class, requestCode), ClassParameter.from(Intent.class, result));
        }
        return main;
    }

    /** From the launcher through consent, permissions and the guide to the login screen. */
    static Activity toLogin() throws Exception {
        Activity guide = follow(start(null));
        return follow(guide);
    }

    /** Types the account and password and presses the login button; waits until home opens or an error shows. */
    static void signIn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.let_uesr_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.let_uesr_login_password)).setText(password);
        login.findViewById(R.id.tv_user_login_commit).performClick();
        View error = login.findViewById(R.id.tv_user_login_invalid);
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null || error.getVisibility() == View.VISIBLE);
    }

    /** The whole way of a user to home: launcher, consent, permissions, guide, login with the account. */
    static Activity toHome(String account, String password) throws Exception {
        Activity login = toLogin();
        signIn(login, account, password);
        return follow(login);
    }

    /** Waits until the screen shows all these texts (the stand-in's answers have arrived and are drawn). */
    static void awaitShown(Activity activity, String... texts) {
        try {
            StandIn.await(() -> Arrays.stream(texts).allMatch(ScreenCapture.visibleText(activity)::contains));
        } catch (AssertionError timedOut) {
            throw new AssertionError(Arrays.toString(texts) + " not shown on:\n" + ScreenCapture.visibleText(activity));
        }
    }

    /** Clicks the visible view showing exactly this text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
