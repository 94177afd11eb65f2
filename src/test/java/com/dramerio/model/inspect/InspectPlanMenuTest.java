/*
 * Drives the plan row's popup menu on the inspection plan page and checks each action twice: in
 * the row's state text and in the plan list read back from the server. choose lays the page out,
 * touches the row's menu key through its window and presses a word in the newest popup;
 * serverPlans requests the plan list afresh and waits for its callback. The single test runs in a
 * fixed order. The plan's close_status goes to "1", then back to "0". A delete while it is "0" is
 * refused. The plan is then set to "1" again, and a delete confirmed in its dialog removes it from
 * both the list and the server.
 */
package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.VectorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjListEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** A plan row's menu: closing, opening and deleting act on the plan, on screen and on the server. */
@RunWith(RobolectricTestRunner.class)
public class InspectPlanMenuTest {

    /**
     * JUnit class rule: the same StandIn instance is set up once and spans every test of this
     * class.
     */
    @ClassRule
    public static final StandIn SERVER = new StandIn();

    private static final String PLAN = "Morning store check";

    /** The server's plans (title -> close_status), read afresh. */
    static Map<String, String> serverPlans() {
        // onFailed throws instead of setting the reference, so the wait below only ends on a real
        // answer.
        AtomicReference<InspectPtdjListEntity> answer = new AtomicReference<>();
        NameValueUtils values = new NameValueUtils();
        // Only the first page of at most 50 plans is asked for, so a plan past the fiftieth would
        // be missing from the map and read as null, just like a deleted one.
        values.put("type", "0");
        values.put("page", "1");
        values.put("count", "50");
        InspectManager.getInstance().requestInspectListPtdjPlan(values, new BaseIF<InspectPtdjListEntity>() {
            @Override
            public void onSuccess(InspectPtdjListEntity entity) {
                answer.set(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("plan list: " + error);
            }
        });
        StandIn.await(() -> answer.get() != null);
        // Keyed by cat_title, so if two plans share a title only the last one's close_status is
        // kept.
        Map<String, String> plans = new HashMap<>();
        for (InspectPtdjListEntity.ItemsBean item : answer.get().data.items) {
            plans.put(item.cat_title, item.close_status);
        }
        return plans;
    }

    /** The plan row's menu key (drawn, a finger's size) touched, then the menu's word pressed. */
    static void choose(InspectMainActivity activity, String plan, int word) {
        // Layout first, so the key has its size and place before Screens.touch checks it is at
        // least 40 px each way.
        Screen.layout(activity);
        View key = InspectPlanListTest.rowOf(activity, plan).findViewById(R.id.img_menu);
        // The menu key must show a vector drawable, not just any image.
        assertTrue(((ImageView) key).getDrawable() instanceof VectorDrawable);
        Screens.touch(key);
        // The newest popup is taken to be this row's menu, opened by the touch just above.
        Screens.press(Screens.latestPopup(), activity.getString(word));
    }

    /**
     * Shorthand for the one plan this class acts on.
     */
    private static void choose(InspectMainActivity activity, int word) {
        choose(activity, PLAN, word);
    }

    @Test
    public void closingOpeningAndDeletingActOnThePlan() {
        Context context = Home.start(SERVER);
        InspectMainActivity activity = InspectPlanListTest.openPlanPage(PLAN);

        // Pressing tv_jinyong turns the row to inspect_task29 and the server's close_status to
        // "1"; tv_qiyong below returns them to inspect_task28 and "0".
        choose(activity, R.string.tv_jinyong);
        Screens.awaitToast(context.getString(R.string.inspect_task33));
        assertEquals(context.getString(R.string.inspect_task29), InspectPlanListTest.stateOf(activity, PLAN));
        assertEquals("1", serverPlans().get(PLAN));

        choose(activity, R.string.tv_qiyong);
        Screens.awaitToast(context.getString(R.string.inspect_task31));
        assertEquals(context.getString(R.string.inspect_task28), InspectPlanListTest.stateOf(activity, PLAN));
        assertEquals("0", serverPlans().get(PLAN));

        // An opened plan is not deleted: the app says so and sends nothing.
        choose(activity, R.string.shanchu);
        // The refusal's toast is read at once, without waiting.
        assertEquals(context.getString(R.string.inspect_error29), Screens.latestToast());
        // The server still lists the plan with close_status "0".
        assertEquals("0", serverPlans().get(PLAN));

        org.robolectric.shadows.ShadowToast.reset(); // the first closing's toast would end the wait at once
        choose(activity, R.string.tv_jinyong);
        Screens.awaitToast(context.getString(R.string.inspect_task33));
        // With the plan now at close_status "1", the delete asks first; the inspect_task58 word in
        // the latest dialog confirms it.
        choose(activity, R.string.shanchu);
        Screens.tap(Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                context.getString(R.string.inspect_task58)));
        Screens.awaitToast(context.getString(R.string.inspect_task35));
        assertNull(InspectPlanListTest.titleOf(activity, PLAN));
        // Once the plan is deleted, the map has no entry for its title, so get returns null.
        assertEquals(null, serverPlans().get(PLAN));
    }
}
