package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.activity.InspectEditActivity;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.view.Home;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Editing a plan from its row menu or its detail: a closed plan opens with its data and saves a new name; an opened one is refused. */
@RunWith(RobolectricTestRunner.class)
public class InspectPlanEditTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the arrows as drawn
    public void editingAClosedPlanSavesItsNewName() {
        Context context = Home.start(SERVER);
        InspectMainActivity activity = InspectPlanListTest.openPlanPage("Evening security check");

        // the enabled plan's 详情: its name and dates beside their words; its 编辑 refused as the row menu's (停用 first, not 已关闭)
        InspectPlanMenuTest.choose(activity, "Morning store check", R.string.tv_detail);
        InspectEditActivity detail = Screens.openNext(activity, InspectEditActivity.class);
        EditText shown = detail.findViewById(R.id.edt_task_name);
        StandIn.await(() -> "Morning store check".equals(shown.getText().toString()));
        com.dramerio.staff.Screen.layout(detail);
        View root = detail.getWindow().getDecorView();
        assertTrue(com.dramerio.staff.Screen.beside(root, context.getString(R.string.inspect_plan_name), shown));
        assertTrue(com.dramerio.staff.Screen.beside(root, context.getString(R.string.inspect_plan_dates), detail.findViewById(R.id.tv_selectdate)));
        com.dramerio.staff.Screen.press(detail, context.getString(R.string.inspect_new70));
        StandIn.await(() -> context.getString(R.string.inspect_str57).equals(Screens.latestToast()));
        detail.finish();

        InspectPlanMenuTest.choose(activity, "Morning store check", R.string.tv_bianji);
        assertEquals(context.getString(R.string.inspect_str57), Screens.latestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        InspectPlanMenuTest.choose(activity, "Evening security check", R.string.tv_bianji);
        InspectEditActivity edit = Screens.openNext(activity, InspectEditActivity.class);
        EditText name = edit.findViewById(R.id.edt_task_name);
        StandIn.await(() -> "Evening security check".equals(name.getText().toString()));
        // 选择模板 and 选择执行人 each show an arrow mark, not a grey square
        for (int key : new int[]{R.id.tv_selectmuban, R.id.tv_selectzxr}) {
            assertTrue(com.dramerio.staff.Screen.drawsAMark(((android.widget.TextView) edit.findViewById(key)).getCompoundDrawables()[2]));
        }
        // the task's cameras, pressed, open their chooser under its title 选择设备 (not 选择岗位)
        // its check times, set, say what is set (not a bare 已设置)
        assertNotNull(Screens.withText(edit, "点检时间已设置"));
        com.dramerio.staff.Screen.press(edit, "已选1台设备");
        assertNotNull(Screens.withText(Screens.openNext(edit, com.dramerio.model.inspect.activity.InspectAddDeviceActivity.class), "选择设备"));

        // the executor's 已选1家门店 opens its stores: a finger-high row 16dp in, the chosen one's box ticked (not 创建)
        com.dramerio.staff.Screen.press(edit, "已选1家门店");
        android.app.Activity stores = Screens.openNext(edit, com.dramerio.model.inspect.activity.InspectAllStoreListActivity.class);
        com.dramerio.staff.Screen.layout(stores);
        android.widget.TextView store = Screens.withText(stores, "Riverside Mall"), tick = stores.findViewById(R.id.createCheck);
        assertTrue(((android.view.View) store.getParent()).getHeight() >= 48 && com.dramerio.staff.Screen.wordsLeft(store) >= 16);
        assertTrue(tick.isShown() && tick.isSelected() && tick.getCompoundDrawables()[2] != null && !"创建".contentEquals(tick.getText()));

        name.setText("Evening safety check");
        Screens.tap(Screens.withText(edit, context.getString(R.string.inspect_new36)));
        Screens.awaitToast(context.getString(R.string.inspect_str49));
        assertEquals("1", InspectPlanMenuTest.serverPlans().get("Evening safety check"));
        assertNull(InspectPlanMenuTest.serverPlans().get("Evening security check"));
    }
}
