/*
 * Drives the repair screens under Robolectric, which records the intents an activity starts
 * instead of opening them, so each step builds the next activity from the recorded intent: the
 * menu opens the create form, the finished form opens the history, and a history row opens the
 * detail. chooseStore answers the store picker's request itself, and commit clicks the form's
 * commit text. The second test checks the order in which an incomplete form is refused.
 * rowWithText, contains and clickText search view trees depth first.
 */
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
import com.dramerio.staff.Screen;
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

    /**
     * A ClassRule is set up once before the first test and torn down after the last, so both tests
     * talk to this one StandIn.
     */
    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    /**
     * Checks the menu's layout first, then returns the create screen built from the intent its
     * create row started.
     */
    private static RepairCreateActivity openCreate() {
        RepairMainActivity main = Robolectric.buildActivity(RepairMainActivity.class).setup().get();
        // the menu's rows, their words in from the screen's edge as the settings rows are
        Screen.layout(main);
        for (int word : new int[]{R.string.ll_zxbx, R.string.ll_bxjl, R.string.ll_wxrx}) {
            TextView row = (TextView) Screen.find(main.getWindow().getDecorView(), main.getString(word));
            assertTrue(row.getText() + " at x=" + Screen.wordsLeft(row), Screen.wordsLeft(row) >= 8);
        }
        // The click only records a start; getNextStartedActivity removes that intent from the
        // queue, so it is read exactly once here.
        main.findViewById(R.id.ll_zxbx).performClick();
        return Robolectric.buildActivity(RepairCreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The picker is never opened, so its answer is delivered by hand: RESULT_OK with the store id
     * and name extras.
     */
    private static void chooseStore(RepairCreateActivity create, String id, String name) {
        Screen.press(create, create.getString(R.string.view_repair_choose_store));
        // Taking the request from the for-result queue gives the same intent receiveResult must
        // match, and consumes it, so the next started intent is whatever the screen starts after
        // this.
        Intent request = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(CommChooseStoreActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(create).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("choose_store_id", id).putExtra("choose_store_name", name));
    }

    /**
     * Found by its visible words rather than by id.
     */
    private static void commit(Activity activity) {
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.commit));
    }

    @Test
    public void aCreatedRepairListsAndOpens() {
        RepairCreateActivity create = openCreate();
        chooseStore(create, "12", "Station Square");
        // the chosen store under its word, which says what it is once the prompt is gone
        assertTrue(Screen.under(create, create.getString(R.string.view_repair_store), create.findViewById(R.id.tv_store)));
        ((EditText) create.findViewById(R.id.et_name)).setText("Demo Admin");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) create.findViewById(R.id.et_desc)).setText("Cashier camera keeps rebooting");
        commit(create);
        // The form finishes only once the submission has been answered, so the toast is read only
        // after waiting on isFinishing.
        StandIn.await(create::isFinishing);
        assertEquals(create.getString(R.string.view_repair_create_success), ShadowToast.getTextOfLatestToast());

        // The finished form has started the history screen; its intent, extras included, builds
        // RepairHistoryActivity.
        Intent next = shadowOf(create).getNextStartedActivity();
        RepairHistoryActivity history = Robolectric.buildActivity(RepairHistoryActivity.class, next).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(history).contains("Cashier camera keeps rebooting"));
        View row = rowWithText(history.findViewById(R.id.prv_history), "Cashier camera keeps rebooting");
        // the time and the status in view in the row, the row a finger high
        Screen.layout(history);
        // Each view must have a width and lie wholly inside the window: at x=40 a 300 px view in a
        // 320 px window ends at 340 and fails, while at x=16 it ends at 316 and passes.
        for (int id : new int[]{R.id.tv_name, R.id.tv_desc, R.id.tv_time, R.id.tv_status}) {
            TextView text = row.findViewById(id);
            int[] at = new int[2];
            text.getLocationInWindow(at);
            assertTrue(text.getText() + " at x=" + at[0] + ", " + text.getWidth() + " px wide",
                    text.getWidth() > 0 && at[0] >= 0 && at[0] + text.getWidth() <= history.getWindow().getDecorView().getWidth());
        }
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().startsWith("报修时间："));
        // Compared in raw pixels, with no density factor.
        assertTrue(row.findViewById(R.id.root).getHeight() >= 48);
        // the filters this screen hides, hidden together: no lone word above the records
        assertFalse(history.findViewById(R.id.tv_store).isShown());
        // The click goes to the row's root view, which holds the row's listener that this step
        // relies on.
        row.findViewById(R.id.root).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        RepairDetailActivity detail = Robolectric.buildActivity(RepairDetailActivity.class, open).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(detail).contains("Cashier camera keeps rebooting"));
        assertTrue(ScreenCapture.visibleText(detail).contains("Station Square"));
        // each of the record's values beside its word
        Screen.layout(detail);
        // Each pair is a label's string resource and the id of the value that must sit beside it.
        int[][] worded = {{R.string.view_repair_no_label, R.id.tv_no}, {R.string.view_repair_store, R.id.tv_name},
                {R.string.view_repair_type_label, R.id.tv_repair_type}, {R.string.view_repair_desc, R.id.tv_desc}};
        for (int[] pair : worded) {
            assertTrue(detail.getString(pair[0]), Screen.beside(detail.getWindow().getDecorView(), detail.getString(pair[0]), detail.findViewById(pair[1])));
        }
    }

    @Test
    public void aRepairWithoutStoreOrContactIsNotSent() {
        RepairCreateActivity create = openCreate();
        // the empty form's fields each under its word, the two it asks for with its prompt
        String form = ScreenCapture.visibleText(create);
        for (int word : new int[]{R.string.view_repair_contact, R.string.view_repair_contact_phone,
                R.string.view_repair_store_phone, R.string.view_repair_desc}) {
            assertTrue(form, form.contains(create.getString(word)));
        }
        assertEquals(create.getString(R.string.view_repair_input_name), ((EditText) create.findViewById(R.id.et_name)).getHint().toString());
        assertEquals(create.getString(R.string.view_repair_input_desc), ((EditText) create.findViewById(R.id.et_desc)).getHint().toString());
        commit(create);
        // The first refusal names the store, so the store is checked before the contact name.
        assertEquals(create.getString(R.string.view_repair_choose_store), ShadowToast.getTextOfLatestToast());
        chooseStore(create, "12", "Station Square");
        commit(create);
        assertEquals(create.getString(R.string.view_repair_input_name), ShadowToast.getTextOfLatestToast());
        // Both refusals leave the form open.
        assertFalse(create.isFinishing());
    }

    /**
     * Only rows attached as children are searched, so a record scrolled off or not yet bound ends
     * in AssertionError.
     */
    private static View rowWithText(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (contains(recycler.getChildAt(i), text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A substring match on any TextView in the tree, the view itself included, is enough.
     */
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

    /**
     * The return ends only the matching branch, so every visible view whose whole text equals the
     * words is clicked, in tree order; visibility is the view's own flag, not its parents'.
     */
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
