package com.dramerio.view.activity.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.view.Home;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A repair request: created from the repair entry, listed in the repair records, opened in its detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    private static RepairCreateActivity openCreate() {
        RepairMainActivity main = Robolectric.buildActivity(RepairMainActivity.class).setup().get();
        main.findViewById(R.id.ll_zxbx).performClick();
        return Robolectric.buildActivity(RepairCreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void chooseStore(RepairCreateActivity create, String id, String name) {
        create.findViewById(R.id.tv_store).performClick();
        Intent request = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(CommChooseStoreActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(create).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("choose_store_id", id).putExtra("choose_store_name", name));
    }

    private static void commit(Activity activity) {
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.commit));
    }

    @Test
    public void aCreatedRepairListsAndOpens() {
        RepairCreateActivity create = openCreate();
        chooseStore(create, "12", "Station Square");
        ((EditText) create.findViewById(R.id.et_name)).setText("Demo Admin");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) create.findViewById(R.id.et_desc)).setText("Cashier camera keeps rebooting");
        commit(create);
        StandIn.await(create::isFinishing);
        assertEquals(create.getString(R.string.view_repair_create_success), ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(create).getNextStartedActivity();
        RepairHistoryActivity history = Robolectric.buildActivity(RepairHistoryActivity.class, next).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(history).contains("Cashier camera keeps rebooting"));
        View row = rowWithText(history.findViewById(R.id.prv_history), "Cashier camera keeps rebooting");
        row.findViewById(R.id.root).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class, open).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(detail).contains("Cashier camera keeps rebooting"));
        assertTrue(ScreenCapture.visibleText(detail).contains("Station Square"));
    }

    @Test
    public void aRepairWithoutStoreOrContactIsNotSent() {
        RepairCreateActivity create = openCreate();
        commit(create);
        assertEquals(create.getString(R.string.view_repair_choose_store), ShadowToast.getTextOfLatestToast());
        chooseStore(create, "12", "Station Square");
        commit(create);
        assertEquals(create.getString(R.string.view_repair_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    private static View rowWithText(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (contains(recycler.getChildAt(i), text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
