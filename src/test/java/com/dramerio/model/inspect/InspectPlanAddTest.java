package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.dramerio.model.inspect.activity.InspectEditActivity;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.inspect.activity.SelectDeviceGroupTimeActivity;
import com.dramerio.model.inspect.activity.SelectInspectDeviceGroupActivity;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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

    /** Taps the cell of a list or grid showing the word, a finger's size, as the list hears a tap on it. */
    private static void pressCell(View list, String word) {
        View cell = Screen.find(list, word);
        while (!(cell.getParent() instanceof AdapterView)) {
            cell = (View) cell.getParent();
        }
        assertTrue(word, cell.getHeight() >= 48);
        AdapterView<?> adapterView = (AdapterView<?>) cell.getParent();
        adapterView.performItemClick(cell, adapterView.getPositionForView(cell), 0);
        StandIn.await(() -> true);
    }

    /** A finger drawn up the wheel by the distance. */
    private static void swipeUp(View wheel, float distance) {
        long now = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - distance}, {MotionEvent.ACTION_UP, y - distance}}) {
            MotionEvent event = MotionEvent.obtain(now, now, (int) step[0], x, step[1], 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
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

        // The time chooser: each camera's preset picked from its add key, then two times added from the grid's add cell
        // (its word, a finger high) by turning the hour wheel and confirming; its 确定 hands them back.
        Screen.press(form, form.getString(R.string.inspect_add_str15));
        InspectChooseZndjDeviceActivity times = Screens.openNext(form, InspectChooseZndjDeviceActivity.class);
        assertNotNull(Screens.withText(times, form.getString(R.string.inspect_add_str15)));   // titled as its key, not 选择设备
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // its stores load 100 ms after it opens
        StandIn.await(() -> Screen.text(times).contains("Cashier"));
        assertTrue(Screen.row(times, "Harbour Street").getHeight() >= 48);   // a store, a finger high
        for (String[] camera : new String[][]{{"Entrance", "Door"}, {"Cashier", "Counter"}}) {
            View addPreset = Screen.find(Screen.row(times, camera[0]), times.getString(R.string.tv_pt_addyzw));
            assertTrue(addPreset.getHeight() >= 48);
            Screens.tap(addPreset);
            PopupWindow presets = Screens.latestPopup();
            StandIn.await(() -> {
                Screen.layout(presets.getContentView().getRootView());
                return Screen.find(presets.getContentView(), camera[1]) != null;
            });
            pressCell(presets.getContentView(), camera[1]);
        }
        for (int hours = 1; hours <= 2; hours++) {
            Screen.layout(times);
            pressCell(times.findViewById(R.id.gridview), times.getString(R.string.add_time));
            View wheel = Screen.dialog().findViewById(R.id.wv_popup_time_hour);
            Screen.layout(Screen.dialog().getWindow().getDecorView());
            swipeUp(wheel, hours * wheel.getHeight() / 5f);   // from 00 时, as it opens, to 01 时, then 02 时
            Screen.press(times, times.getString(R.string.tv_popup_wheel_sure));
        }
        Screen.layout(times);
        assertNotNull(Screen.find(times.findViewById(R.id.gridview), "01:00"));
        assertNotNull(Screen.find(times.findViewById(R.id.gridview), "02:00"));
        // The presets show the times once the stand-in has checked them (each answer for both cameras).
        StandIn.await(() -> Screen.find(Screen.row(times, "Door"), "01:00") != null && Screen.find(Screen.row(times, "Door"), "02:00") != null);
        Screen.press(times, times.getString(R.string.comm_sure));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(times).getResultCode(),
                shadowOf(times).getResultIntent());
        StandIn.await(() -> ((TextView) task(form, R.id.tv_selectjietutime)).length() > 0);
        assertEquals(form.getString(R.string.inspect_add_str10), ((TextView) task(form, R.id.tv_selectjietutime)).getText().toString());

        ArrayList<TreeBean> users = new ArrayList<>();
        users.add(new TreeBean("1002", "Store Clerk"));
        pick(form, form.getString(R.string.tv_selectzxr), new Intent().putExtra("EXTRA_LIST", users));
        // The executor's stores come from the server (/dianjian/execute/users).
        StandIn.await(() -> form.getUserStores().contains("{\"user_id\":\"1002\",\"stores\":[11]}"));

        save(form);
        Screens.awaitToast(context.getString(R.string.inspect_str14));
        assertTrue(form.isFinishing());
        assertEquals("0", InspectPlanMenuTest.serverPlans().get("Noon shelf check"));

        // Through its row's menu: closed, edited (its own weekdays and two cameras back in the form), deleted.
        InspectMainActivity plans = InspectPlanListTest.openPlanPage("Noon shelf check");
        InspectPlanMenuTest.choose(plans, "Noon shelf check", R.string.tv_jinyong);
        Screens.awaitToast(context.getString(R.string.inspect_task33));
        InspectPlanMenuTest.choose(plans, "Noon shelf check", R.string.tv_bianji);
        InspectEditActivity edit = Screens.openNext(plans, InspectEditActivity.class);
        EditText name = edit.findViewById(R.id.edt_task_name);
        StandIn.await(() -> "Noon shelf check".equals(name.getText().toString()));
        assertTrue(((TextView) task(edit, R.id.tv_weekdetail)).getText().toString().contains(edit.getString(R.string.comm_select_week11)));
        assertEquals(form.getString(R.string.inspect_str4) + 2 + form.getString(R.string.inspect_str5_1),
                ((TextView) task(edit, R.id.tv_selectstore)).getText().toString());
        name.setText("Noon shelf check, late");
        save(edit);
        Screens.awaitToast(context.getString(R.string.inspect_str49));
        assertEquals("1", InspectPlanMenuTest.serverPlans().get("Noon shelf check, late"));
        InspectMainActivity again = InspectPlanListTest.openPlanPage("Noon shelf check, late");
        InspectPlanMenuTest.choose(again, "Noon shelf check, late", R.string.shanchu);
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                context.getString(R.string.inspect_task58)));
        Screens.awaitToast(context.getString(R.string.inspect_task35));
        assertFalse(InspectPlanMenuTest.serverPlans().containsKey("Noon shelf check, late"));
    }

    /**
     * The camera chooser: a store ticked by its box, one of its cameras unticked, a search typed and cleared: the
     * rebuilt list ticked the store again, and with it the unticked camera, which 确定 still chose.
     */
    @Test
    public void anUntickedCameraStaysOutAfterASearch() {
        Home.start(SERVER);
        InspectAddActivity form = openForm();
        Screen.press(form, form.getString(R.string.inspect_str4) + 0 + form.getString(R.string.inspect_str5_1));
        InspectAddDeviceActivity cameras = Screens.openNext(form, InspectAddDeviceActivity.class);
        StandIn.await(() -> Screen.text(cameras).contains("Cashier"));
        Screens.touch(Screen.all(Screen.row(cameras, "Harbour Street"), android.widget.CheckBox.class).get(0));
        Screen.press(cameras, "Entrance");
        EditText search = cameras.findViewById(R.id.et_device_search);
        search.setText("Harbour");
        search.setText("");
        Screen.press(cameras, form.getString(R.string.comm_sure));
        ArrayList<?> stores = (ArrayList<?>) shadowOf(cameras).getResultIntent().getSerializableExtra("extra_store_device_list");
        com.dramerio.model.inspect.bean.InspectStoreBean store = (com.dramerio.model.inspect.bean.InspectStoreBean) stores.get(0);
        assertEquals(1, stores.size());
        assertEquals(1, store.devices.size());
        assertEquals("Cashier", store.devices.get(0).device_alias);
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

    /**
     * The form's help key (说明) draws a mark, not a plain square, and its tip says what a plan's devices are for; the
     * mode keys 设备 and 设备组 show which is chosen.
     */
    @Test
    public void theHelpKeyDrawsAMarkAndSaysWhatThePlanChecks() {
        Home.start(SERVER);
        InspectAddActivity form = openForm();
        assertTrue(((android.widget.ImageView) form.findViewById(R.id.img_wenhao)).getDrawable() instanceof VectorDrawable);
        // 设备 (the mode a new plan starts in) and 设备组 each draw a mark, in two colours
        assertTrue(centre(form, R.id.tv_shebei) != centre(form, R.id.tv_shebeizu));
        Screen.touch(form, form.getString(R.string.img_wenhao));
        assertNotNull(Screens.withText(Screens.latestPopup().getContentView(), form.getString(R.string.inspect_add_str4)));
    }

    /** The colour at the middle of the key's start mark. */
    private static int centre(Activity form, int key) {
        android.graphics.Bitmap drawn = Screen.drawn(((TextView) form.findViewById(key)).getCompoundDrawablesRelative()[0]);
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /**
     * By device group (设备组), a task's months and weekdays are chosen by their word, a finger high, and read as chosen
     * (3月, not 3月每月); the key under the tasks reads 添加任务 and adds 任务2 (it read 设备添加设备组, the chooser blank).
     */
    @Test
    public void aDeviceGroupTaskTakesItsMonthsAndAnotherTaskIsAdded() {
        Home.start(SERVER);
        InspectAddActivity form = openForm();
        Screen.press(form, form.getString(R.string.tv_shebeizu));
        Screen.press(form, "添加任务");
        assertTrue(Screen.text(form), Screen.text(form).contains("任务2"));
        Screen.press(form, form.getString(R.string.inspect_add_months_weeks));
        PopupWindow menu = Screens.latestPopup();
        for (int word : new int[]{R.string.common_month_3, R.string.comm_select_week9, R.string.comm_sure}) {
            Screens.press(menu, form.getString(word));
        }
        View task = ((android.widget.ListView) form.findViewById(R.id.lv_all_task_shebeizu)).getChildAt(0);
        assertEquals("3月\n周五", ((TextView) task.findViewById(R.id.tv_weekdetail)).getText().toString());
    }

    /**
     * By device group: the group chooser's 确定 with no group ticked asks for a device group (it asked for people); in
     * the group task's time chooser each time's delete key draws a mark (a plain square before), and with 20 times its
     * add is refused in words saying so (it said the time was added already).
     */
    @Test
    public void aDeviceGroupPlansChoosersSayWhatTheyRefuse() {
        Home.start(SERVER);
        InspectAddActivity form = openForm();
        pick(form, form.getString(R.string.tv_selectdate),
                new Intent().putExtra("mDateStrStart", "2024-06-01").putExtra("mDateStrEnd", "2030-06-30"));
        Screen.press(form, form.getString(R.string.tv_shebeizu));
        Screen.press(form, form.getString(R.string.tv_select_shebeizu));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectInspectDeviceGroupActivity groups = Screens.open(SelectInspectDeviceGroupActivity.class, asked);
        StandIn.await(() -> Screen.text(groups).contains("Entrances"));
        Screen.press(groups, form.getString(R.string.comm_select_assignor2));
        assertEquals(form.getString(R.string.inspect_add_str14), Screens.latestToast());
        Screen.press(groups, "Entrances");
        Screen.press(groups, form.getString(R.string.comm_select_assignor2));
        shadowOf(form).receiveResult(asked, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        StandIn.await(() -> true);
        Screen.press(form, form.getString(R.string.inspect_add_months_weeks));
        PopupWindow menu = Screens.latestPopup();
        for (int word : new int[]{R.string.common_month_3, R.string.comm_select_week9, R.string.comm_sure}) {
            Screens.press(menu, form.getString(word));
        }
        Screen.press(form, form.getString(R.string.inspect_add_str15));
        SelectDeviceGroupTimeActivity times = Screens.open(SelectDeviceGroupTimeActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent);
        GridView grid = times.findViewById(R.id.gridview);
        for (int hours = 0; hours <= 20; hours++) {
            Screen.layout(times);
            grid.setSelection(grid.getCount() - 1);   // scrolled to its add cell, below the times
            Screen.layout(times);
            pressCell(grid, times.getString(R.string.add_time));
            View wheel = Screen.dialog().findViewById(R.id.wv_popup_time_hour);
            Screen.layout(Screen.dialog().getWindow().getDecorView());
            swipeUp(wheel, hours * wheel.getHeight() / 5f);
            Screen.press(times, times.getString(R.string.tv_popup_wheel_sure));
            if (hours == 0) {
                Screen.layout(times);
                assertTrue(Screen.drawsAMark(((TextView) Screen.find(grid, "00:00")).getCompoundDrawables()[2]));
            }
        }
        assertEquals(21, grid.getCount());   // 20 times and the add cell
        assertEquals(form.getString(R.string.inspect_str51), Screens.latestToast());   // 最多添加20个时间, as the preset chooser's
    }

    /** The months and weekdays popup with a month ticked and no weekday: its 确定 asks for the weekdays and stays open. */
    @Test
    public void monthsWithoutWeekdaysAskForTheWeekdays() {
        Home.start(SERVER);
        InspectAddActivity form = openForm();
        Screen.press(form, form.getString(R.string.inspect_add_months_weeks));
        PopupWindow menu = Screens.latestPopup();
        Screens.press(menu, form.getString(R.string.common_month_3));
        Screens.press(menu, form.getString(R.string.comm_sure));
        assertEquals(form.getString(R.string.inspect_menu_no_weeks), Screens.latestToast());
        assertTrue(menu.isShowing());
    }
}
