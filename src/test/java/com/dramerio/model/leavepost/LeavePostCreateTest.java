/*
 * Exercises LeavePostCreateActivity in three cases: creating a plan for two stores, committing
 * without a store, and editing an existing plan. Each case checks both the form's rows and what
 * CLeavePostManager reads back. open signs the demo user in and initialises the store and
 * permission managers before every activity it builds. pick builds the picker from the intent the
 * form started, lets a lambda act in it, then hands the picker's result code and intent back to
 * the form. pickTimes builds no screen and returns only a "time_name" extra. stored joins a plan's
 * receiver names and device channels into one string for a single assertion.
 */
package com.dramerio.model.leavepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.model.leavepost.R;
import com.dramerio.model.leavepost.activity.GetAllReceivePeopleActivity;
import com.dramerio.model.leavepost.activity.LeavePostCreateActivity;
import com.dramerio.model.leavepost.db.bean.Devices;
import com.dramerio.model.leavepost.model.CLeavePostManager;
import com.dramerio.model.leavepost.model.interf.ILeavePostReceiverCallback;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.common.CommChoosePostionActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The leave-post plan form (LeavePostCreateActivity) against the stand-in's plans (sample plan 1: store Harbour Street,
 * channel Cashier, receivers Demo Admin and Store Clerk). The time picker the form opens by its action is not in the
 * app: its answer is handed back as that screen would give it; stores, receivers of several stores and channels are
 * chosen in the app's own pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class LeavePostCreateTest {

    /**
     * JUnit class rule: the same StandIn instance spans every test of this class.
     */
    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /**
     * Sign-in and both manager inits happen before setup, which drives the activity through
     * create, start and resume.
     */
    private static LeavePostCreateActivity open(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        SERVER.signInDemo(context);
        CStoreManager.getInstance().init(context, "demo@demo");
        CPermissionManager.getInstance().init(context, "demo@demo");
        ActivityController<LeavePostCreateActivity> controller =
                Robolectric.buildActivity(LeavePostCreateActivity.class, intent).setup();
        // Window focus is given after setup, as a device gives it once the screen shows.
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /**
     * An exact, depth-first text match that returns the first hit; unlike Screens.withText it
     * ignores visibility, so a hidden view can match too.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the form started (the picker), lets the user act in it, hands its answer back. */
    private static void pick(Activity activity, Class<? extends Activity> picker, Consumer<Activity> act) {
        // Takes the started intent off the form's record of started activities, so the same intent
        // is not read twice by a later pick.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started).setup().get();
        act.accept(screen);
        // The lambda must end by confirming in the picker; a picker left open fails here, before
        // any result goes back.
        assertTrue(screen.isFinishing());
        // The result code and intent the picker set are delivered to the form as its activity
        // result.
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The time picker's answer: the chosen ranges, joined by commas. */
    private static void pickTimes(Activity activity, String times) {
        Screen.press(activity, activity.getString(R.string.leavepost_time));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The time screen is started by an action string, so only the action is checked and no
        // activity is built; the ranges come back as the "time_name" extra with RESULT_OK.
        assertEquals("com.dramerio.view.activity.action.LeavePostCreateTimeActivity", started.getAction());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("time_name", times));
    }

    /** The value a row of the form shows (its last text). */
    private static String value(Activity activity, int row) {
        // The row's last TextView is taken as its value; a row with no TextView would throw
        // IndexOutOfBoundsException.
        List<TextView> texts = Screen.all(activity.findViewById(row), TextView.class);
        return texts.get(texts.size() - 1).getText().toString();
    }

    /** The plan's receivers and channels as the service answers them: "names|device_channel,...". */
    private static String stored(String planId) {
        // Both requests are in flight together, and each failure stores a "failed ..." text
        // instead of throwing, so the wait still ends and the failure shows in the caller's
        // assertEquals.
        AtomicReference<String> receivers = new AtomicReference<>();
        AtomicReference<String> devices = new AtomicReference<>();
        CLeavePostManager.getInstance().requestLeavePostReceiver(planId, new ILeavePostReceiverCallback<List<IUserList>>() {
            @Override
            public void onGuardReceiverHTTPSuccess(List<IUserList> users) {
                List<String> names = new ArrayList<>();
                for (IUserList user : users) {
                    names.add(user.getRealName());
                }
                receivers.set(String.join(",", names));
            }

            @Override
            public void onGuardReceiverHTTPFailed(VolleyEntity entity) {
                receivers.set("failed " + entity);
            }
        });
        CLeavePostManager.getInstance().requestLeavePostDevices(planId, new BaseIF<List<Devices>>() {
            @Override
            public void onSuccess(List<Devices> list) {
                List<String> keys = new ArrayList<>();
                for (Devices device : list) {
                    // Each channel becomes device_auto_id + "_" + channel_id, so device d3 with
                    // channel 0 gives "d3_0".
                    keys.add(device.getDevice_auto_id() + "_" + device.getChannel_id());
                }
                devices.set(String.join(",", keys));
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                devices.set("failed " + entity);
            }
        });
        StandIn.await(() -> receivers.get() != null && devices.get() != null);
        // For example "Store Clerk|d3_0,d4_0": the names before the bar, the channels after it.
        return receivers.get() + "|" + devices.get();
    }

    @Test
    public void aPlanForTwoStoresIsCreatedForEach() {
        LeavePostCreateActivity activity = open(new Intent());
        Screen.press(activity, activity.getString(R.string.leavepost_store));
        pick(activity, CommChooseStoreActivity.class, chooser -> {
            ListView stores = Screen.all(chooser.getWindow().getDecorView(), ListView.class).get(0);
            // Waits until all three stores are listed, then clicks the two wanted stores by their
            // position.
            StandIn.await(() -> stores.getAdapter().getCount() == 3);
            for (int i = 0; i < stores.getAdapter().getCount(); i++) {
                String name = ((MoreChooseHttpStrBean) stores.getAdapter().getItem(i)).name;
                if ("Station Square".equals(name) || "Riverside Mall".equals(name)) {
                    // The click passes no view and uses the position as the row id.
                    stores.performItemClick(null, i, i);
                }
            }
            // The picker's confirm key; pick then checks the picker is finishing.
            withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.sure_thridpart)).performClick();
        });
        assertTrue(value(activity, R.id.createStore).contains("Station Square"));

        // receivers of several stores: any user of the business
        Screen.press(activity, activity.getString(R.string.leavepost_receiver));
        pick(activity, GetAllReceivePeopleActivity.class, chooser -> {
            ListView users = Screen.all(chooser.getWindow().getDecorView(), ListView.class).get(0);
            // More than one user must be listed before any is picked.
            StandIn.await(() -> users.getAdapter().getCount() > 1);
            for (int i = 0; i < users.getAdapter().getCount(); i++) {
                // The adapter's items are compared directly with the name string.
                if ("Store Clerk".equals(users.getAdapter().getItem(i))) {
                    users.performItemClick(null, i, i);
                }
            }
            withText(chooser.getWindow().getDecorView(), chooser.getString(android.R.string.ok)).performClick();
        });
        assertTrue(value(activity, R.id.createReceiver).contains("Store Clerk"));

        // Two ranges handed back in one comma-joined string.
        pickTimes(activity, "08:00-12:00,14:00-18:00");

        Screen.press(activity, activity.getString(R.string.leavepost_position));
        pick(activity, CommChoosePostionActivity.class, chooser -> {
            View root = chooser.getWindow().getDecorView();
            // Layout runs inside the wait, so channels that arrive later are measured before the
            // search; only Storeroom is waited for, and Sales floor is read right after.
            StandIn.await(() -> {
                Screen.layout(chooser);
                return withText(root, "Storeroom") != null;
            });
            ((View) withText(root, "Sales floor").getParent()).performClick();
            ((View) withText(root, "Storeroom").getParent()).performClick();
            withText(root, chooser.getString(R.string.sure_thridpart)).performClick();
        });
        // The row shows the chosen channels joined by a comma, in the order they were clicked.
        assertTrue(value(activity, R.id.createPosition).contains("Sales floor,Storeroom"));

        activity.findViewById(R.id.createCommit).performClick();
        // A successful commit finishes the form with RESULT_OK.
        StandIn.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The success text's "[]", "()" and "*" are replaced with 2, 0 and 2 before it is compared
        // with the latest toast.
        assertEquals(activity.getString(R.string.leavepost_create_success).replace("[]", "2").replace("()", "0")
                .replace("*", "2"), ShadowToast.getTextOfLatestToast());
        // one plan per store (the sample has plan 1), each with the chosen receiver and channels
        for (String planId : Arrays.asList("2", "3")) {
            // One new plan per chosen store, ids 2 and 3 after the sample's plan 1; each holds the
            // one receiver and channels d3_0 and d4_0.
            assertEquals("Store Clerk|d3_0,d4_0", stored(planId));
        }
        // edited later, a plan shows its channels by their names
        LeavePostCreateActivity edit = open(new Intent().putExtra("plan_id", "2").putExtra("store_id", "12")
                .putExtra("store_name", "Station Square").putExtra("time_name", "08:00-12:00,14:00-18:00"));
        // Reopened with plan_id 2 and its store, the channel row must show the channels' names,
        // not their ids.
        StandIn.await(() -> "Sales floor,Storeroom".equals(value(edit, R.id.createPosition)));
    }

    @Test
    public void createWithoutAStoreAsksForOne() {
        // The app is switched to US English before the form opens, so its labels are read in
        // English.
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        LeavePostCreateActivity activity = open(new Intent());
        // in English the 岗位 row reads one word for it, its word as its chooser's
        assertTrue(Screen.text(activity), Screen.text(activity).contains("\nPost\nChoose post\n"));
        pickTimes(activity, "08:00-12:00");
        // Times are set but no store: commit must toast leavepost_choose_store_null and leave the
        // form open.
        activity.findViewById(R.id.createCommit).performClick();
        // The toast is read at once, with no wait.
        assertEquals(activity.getString(R.string.leavepost_choose_store_null), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editingAPlanLoadsItAndSavesAnotherChannel() {
        Intent intent = new Intent().putExtra("plan_id", "1").putExtra("store_id", "11")
                .putExtra("store_name", "Harbour Street").putExtra("time_name", "08:00-12:00,14:00-18:00");
        LeavePostCreateActivity activity = open(intent);
        // With a plan_id the form loads that plan; the wait ends once its channel, Cashier, is
        // shown.
        StandIn.await(() -> "Cashier".equals(value(activity, R.id.createPosition)));
        assertEquals("Demo Admin,Store Clerk", value(activity, R.id.createReceiver));
        // Straight after loading, before anything is changed, the commit key is disabled.
        assertFalse(activity.findViewById(R.id.createCommit).isEnabled());
        // the key reads a word that fits an edit as well as a new plan, under the edit's title
        assertEquals(activity.getString(R.string.save), ((TextView) activity.findViewById(R.id.createCommit)).getText().toString());

        // the picker starts with the plan's channel chosen; the entrance is added
        Screen.press(activity, activity.getString(R.string.leavepost_position));
        pick(activity, CommChoosePostionActivity.class, chooser -> {
            View root = chooser.getWindow().getDecorView();
            StandIn.await(() -> {
                Screen.layout(chooser);
                return withText(root, "Entrance") != null;
            });
            ((View) withText(root, "Entrance").getParent()).performClick();
            // Confirms with Entrance added to the plan's channel.
            withText(root, chooser.getString(R.string.sure_thridpart)).performClick();
        });
        // After the picker's change, commit saves the edit and finishes the form.
        activity.findViewById(R.id.createCommit).performClick();
        StandIn.await(activity::isFinishing);
        assertEquals(activity.getString(R.string.leavepost_modify_success), ShadowToast.getTextOfLatestToast());
        // The receivers are kept as they were, and two channels are now stored for plan 1.
        assertEquals("Demo Admin,Store Clerk|d1_0,d2_0", stored("1"));
    }
}
