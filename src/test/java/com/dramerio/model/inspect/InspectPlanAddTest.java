package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.activity.InspectAddActivity;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Adding an ordinary plan: the form's pickers (dates, items, months and weeks, devices, times, executors) hand their
 * choices back as the app's child screens do, and saving sends the plan, which then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectPlanAddTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** Opens the new-plan form from the plan page's add button, as the user does. */
    private static InspectAddActivity openForm() {
        InspectMainActivity main = Home.openTile(DiscoverPageSettingUtils.DingShiDianJian, InspectMainActivity.class);
        StandIn.await(() -> !main.isLoadingShow());   // a user taps once its loading cover is gone
        Screen.press(main, main.getString(R.string.inspect_new3));
        Screens.tap(main.findViewById(R.id.tv_titlebar_right));
        return Screens.openNext(main, InspectAddActivity.class);
    }

    /** Taps the view, which starts a child screen for a result, and hands that screen's answer back. */
    private static void pick(Activity form, View view, Intent answer) {
        Screens.tap(view);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        if (answer.hasExtra("extra_select_task_position")) {
            assertEquals(0, asked.getIntExtra("extra_select_task_position", -1));
        }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, answer);
        StandIn.await(() -> true);
    }

    /** Name, dates, one item and every month and weekday of task 1: the form short of devices, times and executors. */
    private static void fillAllButDevices(InspectAddActivity form, String name) {
        ((EditText) form.findViewById(R.id.edt_task_name)).setText(name);
        pick(form, form.findViewById(R.id.tv_selectdate),
                new Intent().putExtra("mDateStrStart", "2024-06-01").putExtra("mDateStrEnd", "2030-06-30"));
        ArrayList<TreeBean> items = new ArrayList<>();
        items.add(new TreeBean("11", "Shelf empty", "10", "1"));
        pick(form, form.findViewById(R.id.tv_selectmuban), new Intent().putExtra("EXTRA_LIST", items));

        Screens.tap(task(form, R.id.lay_weekdetail));
        View menu = Screens.latestPopup().getContentView();
        for (int group : new int[]{R.id.lay_month, R.id.lay_week}) {
            ViewGroup boxes = menu.findViewById(group);
            for (int i = 0; i < boxes.getChildCount(); i++) {
                boxes.getChildAt(i).performClick();
            }
        }
        Screens.tap(menu.findViewById(R.id.tv_sure));
    }

    /** A view of task 1 in the device panel (the group panel's rows share the ids). */
    private static View task(InspectAddActivity form, int id) {
        return form.findViewById(R.id.include_inspect_shebei).findViewById(id);
    }

    private static void save(InspectAddActivity form) {
        Screens.tap(Screens.withText(form, form.getString(R.string.inspect_new36)));
    }

    @Test
    public void addingAPlanWithStoresDevicesTimesAndItemsListsIt() {
        Context context = Home.start(SERVER);
        InspectAddActivity form = openForm();
        fillAllButDevices(form, "Noon shelf check");

        InspectDeviceBean device = new InspectDeviceBean();
        device.device_auto_id = "d1";
        device.channel_id = "0";
        device.store_id = "11";
        device.device_alias = "Entrance";
        InspectStoreBean store = new InspectStoreBean();
        store.store_id = "11";
        store.store_name = "Harbour Street";
        store.devices.add(device);
        ArrayList<InspectStoreBean> stores = new ArrayList<>();
        stores.add(store);
        pick(form, task(form, R.id.tv_selectstore),
                new Intent().putExtra("extra_store_device_list", stores).putExtra("extra_select_task_position", 0));

        InspectYzwBean preset = new InspectYzwBean();
        preset.name = "Door";
        preset.timelist.add(new InspectTimeBean("12:00"));
        device.yzwList.add(preset);
        ArrayList<InspectTimeBean> times = new ArrayList<>();
        times.add(new InspectTimeBean("12:00"));
        pick(form, task(form, R.id.tv_selectjietutime), new Intent().putExtra("extra_store_device_list", stores)
                .putExtra("extra_tongyi_time_list", times).putExtra("extra_select_task_position", 0));

        ArrayList<TreeBean> users = new ArrayList<>();
        users.add(new TreeBean("1002", "Store Clerk"));
        pick(form, form.findViewById(R.id.tv_selectzxr), new Intent().putExtra("EXTRA_LIST", users));
        // The executor's stores come from the server (/dianjian/execute/users).
        StandIn.await(() -> form.getUserStores().contains("{\"user_id\":\"1002\",\"stores\":[11]}"));

        save(form);
        Screens.awaitToast(context.getString(R.string.inspect_str14));
        assertTrue(form.isFinishing());
        assertEquals("0", InspectPlanMenuTest.serverPlans().get("Noon shelf check"));
        InspectPlanListTest.openPlanPage("Noon shelf check");
    }

    @Test
    public void savingAPlanWithNoDeviceChosenShowsThePrompt() {
        Context context = Home.start(SERVER);
        InspectAddActivity form = openForm();
        fillAllButDevices(form, "No device plan");

        save(form);
        String task = context.getString(R.string.inspect_add_str7) + 1;
        assertEquals(context.getString(R.string.inspect_add_str21, task), Screens.latestToast());
        assertFalse(form.isFinishing());
        // Executors and times ask for devices first, too.
        Screens.tap(form.findViewById(R.id.tv_selectzxr));
        assertEquals(context.getString(R.string.inspect_new53), Screens.latestToast());
        assertEquals(null, InspectPlanMenuTest.serverPlans().get("No device plan"));
    }

    @Test
    public void savingAnIncompleteFormNamesTheFirstMissingPart() {
        Context context = Home.start(SERVER);
        InspectAddActivity form = openForm();
        save(form);
        assertEquals(context.getString(R.string.inspect_str6), Screens.latestToast());
        ((EditText) form.findViewById(R.id.edt_task_name)).setText("Half a plan");
        save(form);
        assertEquals(context.getString(R.string.inspect_str7), Screens.latestToast());
        pick(form, form.findViewById(R.id.tv_selectdate),
                new Intent().putExtra("mDateStrStart", "2024-06-01").putExtra("mDateStrEnd", "2030-06-30"));
        save(form);
        assertEquals(context.getString(R.string.inspect_str9), Screens.latestToast());
        assertFalse(form.isFinishing());
    }
}
