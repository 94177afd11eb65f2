package com.dramerio.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dramerio.huidian.R;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.AppInitial;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.staff.Screen;
import com.dramerio.view.activity.StoreDataSurveyActivity;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.activity.v3.HomeActivity;
import com.dramerio.view.module.WorkModulesFromHomeTest;
import com.dramerio.view.task.ModuleLoadTask;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The sample account signed in and its home loaded as far as these screens need: the store list, the user's functions and the picture storage account (ModuleLoadTask's steps). */
public final class Home {

    private Home() {
    }

    public static Context load(StandIn server) {
        Context context = RuntimeEnvironment.getApplication();
        server.signInDemo(context);
        CStoreManager.getInstance().init(context, "demo@demo");
        CPermissionManager.getInstance().init(context, "demo@demo");
        AtomicInteger answers = new AtomicInteger();
        CStoreManager.getInstance().requestStoreList(new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> stores) {
                answers.incrementAndGet();
            }

            @Override
            public void onStoreListFailed(VolleyEntity error) {
                throw new AssertionError("store list: " + error);
            }
        });
        CPermissionManager.getInstance().requestUserFunction(new IUserFunctionCallback<String[]>() {
            @Override
            public void onUserFunctionHTTPSuccess(String[] functions) {
                answers.incrementAndGet();
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
                throw new AssertionError("user functions: " + error);
            }
        });
        StandIn.await(() -> answers.get() == 2);
        Screen.loadUploadSettings();
        return context;
    }

    /**
     * The app's own steps after consent and on home: initialise, sign in, run home's loading task whole (the user's
     * info, which screens read the user's id from, and the event module's user among it).
     */
    public static Context start(StandIn server) {
        return start(server, "demo@demo", "1001", "demo-link-token");
    }

    /** The same for another sample account. */
    public static Context start(StandIn server, String userName, String userId, String token) {
        Context context = RuntimeEnvironment.getApplication();
        // An installed build carries a version name (the manifest here has none; ARouter's init reads it).
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        newProcessRouter();
        AppInitial.getInstance().onCreate(context, context.getPackageName());
        server.signIn(context, userName, userId, token);
        AtomicBoolean done = new AtomicBoolean();
        ModuleLoadTask.getInstance().executeHomeTask(() -> done.set(true));
        StandIn.await(done::get);
        return context;
    }

    /**
     * ARouter starts once a process (ARouter.init keeps the application and main-thread handler of its first start);
     * the JVM keeps it across a class's tests, each with an application of its own: it starts again, as in a new process.
     */
    public static void newProcessRouter() {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
    }

    /** Home with the tab of this word (R.string.ui_home, ui_discover, ...) tapped by it. */
    public static Activity tab(int word) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screen.press(home, home.getString(word));
        return home;
    }

    /** The word pressed on the screen once it shows (Screen.press): the screen it starts, opened with its intent. */
    public static <T extends Activity> T pressTo(Activity from, String word, Class<T> screen) {
        StandIn.await(() -> Screen.text(from).contains(word));
        Screen.press(from, word);
        return Screens.openNext(from, screen);
    }

    /**
     * The stores tab, a store tapped by its name once the list has refreshed: the store's screen (on its video tab),
     * opened with its intent. Tapped as Screen.tap does, not Screen.press: the refresh spinner's view stays over the
     * first row here after the refresh (SwipeRefreshLayout hides it when its shrink animation ends, which doesn't
     * come to an end under Robolectric).
     */
    public static StoreDataSurveyActivity openStore(String name) {
        Activity stores = tab(R.string.ui_stores);
        StandIn.await(() -> Screen.text(stores).contains(name) && Screen.all(stores.getWindow().getDecorView(),
                SwipeRefreshLayout.class).stream().noneMatch(SwipeRefreshLayout::isRefreshing));
        Screen.tap(stores, name);
        return Screens.openNext(stores, StoreDataSurveyActivity.class);
    }

    /**
     * Home's discover tab, the module's tile tapped by its drawn name (WorkModulesFromHomeTest.tap): the screen the
     * tile starts, opened with the intent it was started with.
     */
    public static <T extends Activity> T openTile(int moduleId, Class<T> screen) {
        Activity home = tab(R.string.ui_discover);
        Intent opened = WorkModulesFromHomeTest.tap(home, moduleId, WorkModulesFromHomeTest.modules());
        Assert.assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Screens.open(screen, opened);
    }

    /** The player the screen started, awaited, as StorePlayerActivity reads its intent. */
    public static StorePlayerBuilder startedPlayer(Activity from) {
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(StorePlayerActivity.class.getName(), started.getComponent().getClassName());
        return new StorePlayerBuilder(from).parse(started);
    }

    /** The started player's store, camera and channel: "store camera channel". */
    public static String playedChannel(StorePlayerBuilder player) {
        return player.getPlayKey().getStoreId() + " " + player.getPlayKey().getDeviceAutoId() + " " + player.getPlayKey().getChannelID();
    }
}
