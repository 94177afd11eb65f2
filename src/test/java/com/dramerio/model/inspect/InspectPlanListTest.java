package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;


import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The plan page of the inspection screen lists the account's ordinary plans with their state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, at the 320x470 screen
public class InspectPlanListTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** The inspection screen from the discover tab's inspection tile, its plan page (点检任务) tapped by its word. */
    static InspectMainActivity openPlanPage(String title) {
        InspectMainActivity activity = Home.openTile(DiscoverPageSettingUtils.DingShiDianJian, InspectMainActivity.class);
        StandIn.await(() -> !activity.isLoadingShow());   // a user taps once its loading cover is gone
        Screen.press(activity, activity.getString(R.string.inspect_new3));
        StandIn.await(() -> titleOf(activity, title) != null);
        Screens.settle(activity);
        return activity;
    }

    /** The title of the plan's row in the plan list, or null. */
    static View titleOf(InspectMainActivity activity, String title) {
        return Screens.withText(activity.getWindow().getDecorView(), R.id.tv_plan_title, title);
    }

    /** The row (the view holding the plan's menu icon) of the plan with this title. */
    static View rowOf(InspectMainActivity activity, String title) {
        View view = titleOf(activity, title);
        while (view != null && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        assertNotNull("no row for " + title, view);
        return view;
    }

    static String stateOf(InspectMainActivity activity, String title) {
        return ((TextView) rowOf(activity, title).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void thePlanListShowsTheAccountsPlansWithTheirState() {
        Context context = Home.start(SERVER);
        InspectMainActivity activity = openPlanPage("Morning store check");
        assertNotNull(titleOf(activity, "Evening security check"));
        assertEquals(context.getString(R.string.inspect_task28), stateOf(activity, "Morning store check"));
        assertEquals(context.getString(R.string.inspect_task29), stateOf(activity, "Evening security check"));
        assertEquals("2", ((TextView) rowOf(activity, "Morning store check").findViewById(R.id.tv_store)).getText().toString());
        assertTrue(((TextView) rowOf(activity, "Morning store check").findViewById(R.id.tv_rwsj)).getText().toString()
                .startsWith("2024-05-01"));
        // Each row's months and weekdays wrap within the screen's width, beside its label the store count and the dates, and its menu
        // key is a finger's size on the title's line.
        com.dramerio.staff.Screen.layout(activity);
        for (String plan : new String[]{"Evening security check", "Morning store check"}) {
            View row = rowOf(activity, plan);
            int[] at = new int[2];
            row.findViewById(R.id.tv_time).getLocationInWindow(at);
            assertTrue(at[0] >= 0 && at[0] + row.findViewById(R.id.tv_time).getWidth() <= 320);
            assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().contains(context.getString(R.string.comm_select_week5)));
            assertNotNull(Screens.withText(row, context.getString(R.string.inspect_plan_stores)));
            assertTrue(com.dramerio.staff.Screen.beside(row, context.getString(R.string.inspect_plan_dates), row.findViewById(R.id.tv_rwsj)));
            View key = row.findViewById(R.id.img_menu);
            key.getLocationInWindow(at);
            assertTrue(key.getWidth() >= 48 && key.getHeight() >= 48 && at[0] + key.getWidth() <= 320);
        }
    }
}
