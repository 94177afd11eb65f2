package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.activity.InspectAddActivity;
import com.dramerio.model.inspect.activity.InspectAddDeviceActivity;
import com.dramerio.model.inspect.activity.InspectChooseZndjDeviceActivity;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/**
 * Adding an ordinary plan: the form's pickers (dates, items, months and weeks, devices, times, executors) hand their
 * choices back as the app's child screens do, and saving sends the plan, which then lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, at the 320x470 screen
public class InspectPlanAddTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /**
     * Opens the new-plan form from the plan page's add key, as the user does: the key draws a plus (the picture page's
     * a funnel), a finger's size.
     */
    private static InspectAddActivity openForm() {
        InspectMainActivity main = Home.openTile(DiscoverPageSettingUtils.DingShiDianJian, InspectMainActivity.class);
        StandIn.await(() -> !main.isLoadingShow());   // a user taps once its loading cover is gone
        TextView key = main.findViewById(R.id.tv_titlebar_right);
        Screen.press(main, main.getString(R.string.inspect_new2));
        assertDrawn(key, R.mipmap.comm_black_filter2);
        Screen.press(main, main.getString(R.string.inspect_new3));
        assertDrawn(key, R.mipmap.comm_black_add);
        Screens.touch(key);
        return Screens.openNext(main, InspectAddActivity.class);
    }

    /** The title bar key draws the mark (a drawn vector of the mark's size, not a plain square), a finger's size. */
    private static void assertDrawn(TextView key, int mark) {
        Screen.layout((Activity) key.getContext());
        Drawable drawn = key.getCompoundDrawables()[2];
        assertTrue(drawn instanceof VectorDrawable);
        assertEquals(key.getContext().getDrawable(mark).getIntrinsicWidth(), drawn.getBounds().width());
        assertTrue(key.getWidth() >= 48 && key.getHeight() >= 48);
    }

    /** Presses the word, which starts a child screen for a result, and hands that screen's answer back. */
    private static void pick(Activity form, String word, Intent answer) {
        Screen.press(form, word);
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        if (answer.hasExtra("extra_select_task_position")) {
            assertEquals(0, asked.getIntExtra("extra_select_task_position", -1));
        }
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, answer);
        StandIn.await(() -> true);
    }

    /**
     * Name, dates, one item and task 1's own months and weekdays (March, June; Friday, Sunday), ticked by their words in
     * its popup (four boxes a row) and confirmed there: the form short of cameras, times and executors.
     */
    private static void fillAllButDevices(InspectAddActivity form, String name) {
        ((EditText) form.findViewById(R.id.edt_task_name)).setText(name);
        pick(form, form.getString(R.string.tv_selectdate),
                new Intent().putExtra("mDateStrStart", "2024-06-01").putExtra("mDateStrEnd", "2030-06-30"));
        ArrayList<TreeBean> items = new ArrayList<>();
        items.add(new TreeBean("11", "Shelf empty", "10", "1"));
        pick(form, form.getString(R.string.tv_selectmuban), new Intent().putExtra("EXTRA_LIST", items));

        Screen.press(form, form.getString(R.string.inspect_add_months_weeks));
        PopupWindow menu = Screens.latestPopup();
        for (int word : new int[]{R.string.common_month_3, R.string.common_month_6, R.string.comm_select_week9,
                R.string.comm_select_week11, R.string.comm_sure}) {
            Screens.press(menu, form.getString(word));
        }
        assertFalse(menu.isShowing());
        String chosen = ((TextView) task(form, R.id.tv_weekdetail)).getText().toString();
        assertTrue(chosen, chosen.contains(form.getString(R.string.comm_select_week9))
                && chosen.contains(form.getString(R.string.comm_select_week11)));
    }

    /** A view of task 1 in the device panel (the group panel's rows share the ids). */
    private static View task(InspectAddActivity form, int id) {
        return form.findViewById(R.id.include_inspect_shebei).findViewById(id);
    }

    private static void save(InspectAddActivity form) {
        Screen.press(form, form.getString(R.string.inspect_new36));
    }

    @Test
    public void addingAPlanWithOwnMonthsTwoCamerasAndTwoTimesListsIt() {
        Context context = Home.start(SERVER);
        InspectAddActivity form = openForm();
        fillAllButDevices(form, "Noon shelf check");

        // The camera chooser lies below the screen's foot: the form scrolls to it. Two cameras ticked by their names.
        Screen.press(form, form.getString(R.string.inspect_str4) + 0 + form.getString(R.string.inspect_str5_1));
        InspectAddDeviceActivity cameras = Screens.openNext(form, InspectAddDeviceActivity.class);
        StandIn.await(() -> Screen.text(cameras).contains("Cashier"));
        Screen.press(cameras, "Entrance");
        Screen.press(cameras, "Cashier");
        Screen.press(cameras, form.getString(R.string.comm_sure));
        Intent chosen = shadowOf(cameras).getResultIntent();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        StandIn.await(() -> true);
        assertEquals(form.getString(R.string.inspect_str4) + 2 + form.getString(R.string.inspect_str5_1),
                ((TextView) task(form, R.id.tv_selectstore)).getText().toString());

        // The time chooser's add cell shows its word, a finger high; the two times come back with each camera's preset.
        Screen.press(form, form.getString(R.string.inspect_add_str15));
        InspectChooseZndjDeviceActivity timesScreen = Screens.openNext(form, InspectChooseZndjDeviceActivity.class);
        Screen.layout(timesScreen);
        View add = Screen.find(timesScreen.findViewById(R.id.gridview), timesScreen.getString(R.string.add_time));
        while (!(add.getParent() instanceof GridView)) {
            add = (View) add.getParent();
        }
        assertTrue(add.getHeight() >= 48);
        @SuppressWarnings("unchecked")
        ArrayList<InspectStoreBean> stores = (ArrayList<InspectStoreBean>) chosen.getSerializableExtra("extra_store_device_list");
        ArrayList<InspectTimeBean> times = new ArrayList<>();
        for (String time : new String[]{"09:00", "15:00"}) {
            times.add(new InspectTimeBean(time));
        }
        for (InspectStoreBean store : stores) {
            for (InspectDeviceBean device : store.devices) {
                InspectYzwBean preset = new InspectYzwBean();
                preset.name = "Door";
                preset.timelist.addAll(times);
                device.yzwList.add(preset);
            }
        }
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_store_device_list", stores).putExtra("extra_tongyi_time_list", times)
                        .putExtra("extra_select_task_position", 0));
        StandIn.await(() -> true);

        ArrayList<TreeBean> users = new ArrayList<>();
        users.add(new TreeBean("1002", "Store Clerk"));
        pick(form, form.getString(R.string.tv_selectzxr), new Intent().putExtra("EXTRA_LIST", users));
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
        Screen.press(form, form.getString(R.string.tv_selectzxr));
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
        pick(form, form.getString(R.string.tv_selectdate),
                new Intent().putExtra("mDateStrStart", "2024-06-01").putExtra("mDateStrEnd", "2030-06-30"));
        save(form);
        assertEquals(context.getString(R.string.inspect_str9), Screens.latestToast());
        assertFalse(form.isFinishing());
    }
}
