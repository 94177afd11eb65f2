package com.dramerio.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.AppInitial;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.task.ModuleLoadTask;

import org.robolectric.RuntimeEnvironment;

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
        AppInitial.getInstance().onCreate(context, context.getPackageName());
        server.signIn(context, userName, userId, token);
        AtomicBoolean done = new AtomicBoolean();
        ModuleLoadTask.getInstance().executeHomeTask(() -> done.set(true));
        StandIn.await(done::get);
        return context;
    }
}
