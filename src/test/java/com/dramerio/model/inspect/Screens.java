package com.dramerio.model.inspect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.AppInitial;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserWidgetCallback;
import com.dramerio.model.permission.db.bean.IWidgetList;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserInfoCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** What the inspection tests do on a screen: find a view by its text, tap, read the latest toast and popup. */
public final class Screens {

    private Screens() {
    }

    /**
     * The app's steps up to home: after consent AppInitial (routes), the sign-in, then home's task: the user's store
     * and permission stores, the user's info, stores and widgets.
     */
    public static Context signIn(StandIn server) {
        Context context = RuntimeEnvironment.getApplication();
        // An installed build carries a version name; ARouter's init reads it.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        if (info.versionName == null) {
            info.versionName = "1.0";
        }
        com.dramerio.view.Home.newProcessRouter();
        AppInitial.getInstance().onCreate(context, context.getPackageName());
        server.signInDemo(context);
        CStoreManager.getInstance().init(context, "demo@demo");
        CPermissionManager.getInstance().init(context, "demo@demo");
        AtomicInteger answers = new AtomicInteger();
        CUserManager.getInstance(context).createUser((IUser) AppMgrUtils.getInstance().getUser())
                .userInfo(new IUserInfoCallback<IUserInfo>() {
                    @Override
                    public void onUserInfoSuccess(IUserInfo userInfo) {
                        SharedPreferencesUtils.saveUserInfo(userInfo);
                        AppMgrUtils.getInstance().setUserInfo(userInfo);
                        CUserManager.getInstance(context).addUserInfo(userInfo);
                        answers.incrementAndGet();
                    }

                    @Override
                    public void onUserInfoFailed(VolleyEntity error) {
                        throw new AssertionError("user info: " + error);
                    }
                });
        CStoreManager.getInstance().requestStoreList(new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> stores) {
                answers.incrementAndGet();
            }

            @Override
            public void onStoreListFailed(VolleyEntity error) {
                throw new AssertionError("stores: " + error);
            }
        });
        CPermissionManager.getInstance().requestUserWidget(new IUserWidgetCallback() {
            @Override
            public void onUserWidgetHTTPSuccess(List<IWidgetList> list) {
                answers.incrementAndGet();
            }

            @Override
            public void onUserWidgetHTTPFailed(VolleyEntity error) {
                throw new AssertionError("widgets: " + error);
            }
        });
        StandIn.await(() -> answers.get() == 3);
        return context;
    }

    /** The first visible view under root whose text equals text, or null. */
    public static TextView withText(View root, CharSequence text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view with this id and text under root, or null. */
    public static TextView withText(View root, int id, CharSequence text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id && root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView withText(Activity activity, CharSequence text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view and lets the main looper run. */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("nothing to tap");
        }
        view.performClick();
        StandIn.await(() -> true);
    }

    /**
     * Waits for the list's rows and lays the list out with room for them. The generated layouts place some lists
     * beside their pull-to-refresh frame instead of inside it, which leaves them no height.
     */
    public static RecyclerView showRows(RecyclerView list) {
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int width = Math.max(list.getRootView().getWidth(), 320);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 2400);
        return list;
    }

    /**
     * Presses the word in the popup's window as a finger does: the nearest view holding it that takes taps, at least
     * 40 px each way, scrolled into the window and drawn over by nothing at its centre.
     */
    public static void press(PopupWindow popup, String word) {
        View root = popup.getContentView().getRootView();
        com.dramerio.staff.Screen.layout(root);
        View view = com.dramerio.staff.Screen.find(root, word);
        if (view == null) {
            throw new AssertionError("no visible \"" + word + "\" in the popup");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getWidth() < 40 || view.getHeight() < 40) {
            throw new AssertionError("\"" + word + "\" is " + view.getWidth() + "x" + view.getHeight() + " px, under a finger's size");
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (at[1] < 0 || at[1] + view.getHeight() > root.getHeight()) {
            throw new AssertionError("\"" + word + "\" lies outside the popup, at y=" + at[1]);
        }
        view.performClick();
        StandIn.await(() -> true);
    }

    /** A finger put down and lifted at the view's centre, through its window (the views over it get the touch first). */
    public static void touch(View view) {
        if (view.getWidth() < 40 || view.getHeight() < 40) {
            throw new AssertionError(view + " is " + view.getWidth() + "x" + view.getHeight() + " px, under a finger's size");
        }
        com.dramerio.staff.Screen.touch(view);
        StandIn.await(() -> true);
    }

    /** Lets the screen's animations (a pager sliding to its page) run to their end, drawing frames as time goes by. */
    public static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            root.draw(canvas);
        }
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with exactly this text. */
    public static void awaitToast(String text) {
        StandIn.await(() -> ShadowToast.showedToast(text));
    }

    /** Opens the activity that the given one started last, with the intent it started it with. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return open(type, next);
    }

    /** Starts the activity with the intent, shown and with window focus, as a device shows a new screen. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }
}
