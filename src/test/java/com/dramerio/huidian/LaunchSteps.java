package com.dramerio.huidian;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** Opens the activity that {@code from} started last, as Android would: the manifest's activity for the intent. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher's MainActivity (or the given intent to it), the privacy consent agreed, every permission asked granted. */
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
        assertTrue("no privacy consent", consent != null && consent.isShowing());
        click(consent.getWindow().getDecorView(), main.getString(R.string.str_agree));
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
        System.out.println("DEBUG signIn ended: next=" + shadowOf(login).peekNextStartedActivity() + " error=" + error.getVisibility());
    }

    /** The whole way of a user to home: launcher, consent, permissions, guide, login with the account. */
    static Activity toHome(String account, String password) throws Exception {
        Activity login = toLogin();
        signIn(login, account, password);
        return follow(login);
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
