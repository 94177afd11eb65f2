/*
 * Robolectric test that formats a camera's TF card on LocalStorageActivity. It then checks that
 * the format record list, opened from that screen, grows from the single sample record to two,
 * with the signed-in account's entry on top. openCard builds the card screen for a fixed camera.
 * openRecords clicks the record entry and builds the screen that was started, from its intent.
 * rows counts the list's laid-out rows.
 */
package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.view.Home;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A camera's TF card: formatting it (LocalStorageActivity) leaves a format record that the record list shows. */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageFormatTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    private static LocalStorageActivity openCard() {
        // The extras the screen reads to choose which device, serial and channel its card belongs
        // to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalStorageActivity.class)
                .putExtra("device_id", "d1").putExtra("device_sn", "HD20240001CAMERA01").putExtra("channel_id", "0");
        return Robolectric.buildActivity(LocalStorageActivity.class, intent).setup().get();
    }

    private static LocalStorageFormatRecordActivity openRecords(LocalStorageActivity card) {
        clickText(card.getWindow().getDecorView(), card.getString(R.string.local_tf_card_format_record));
        // getNextStartedActivity takes the intent off the queue, so the second call after
        // formatting gets the new start, not the first.
        Intent open = shadowOf(card).getNextStartedActivity();
        return Robolectric.buildActivity(LocalStorageFormatRecordActivity.class, open).setup().get();
    }

    private static int rows(LocalStorageFormatRecordActivity records) {
        // Counts laid-out children, not adapter items, which is enough for the one or two rows
        // expected here.
        return ((RecyclerView) records.findViewById(com.dramerio.staff.R.id.rv_list)).getChildCount();
    }

    @Test
    public void aFormattedCardsRecordLists() {
        LocalStorageActivity card = openCard();
        LocalStorageFormatRecordActivity before = openRecords(card);
        StandIn.await(() -> rows(before) == 1);   // the sample record

        // The format key is pressed only after tvState shows, the sign taken here that the card
        // info has loaded.
        StandIn.await(() -> card.findViewById(R.id.tvState).getVisibility() == View.VISIBLE);   // card info loaded
        card.findViewById(R.id.relFormat).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), card.getString(R.string.confirm));
        // Waiting on the server's request log ensures the record exists before the list is opened
        // again; opening sooner could still show one row.
        StandIn.await(() -> SERVER.log().contains("/device/format/record/add"));   // the record sent beside the format, before the list is opened

        LocalStorageFormatRecordActivity after = openRecords(card);
        StandIn.await(() -> rows(after) == 2);
        View newest = ((RecyclerView) after.findViewById(com.dramerio.staff.R.id.rv_list)).getChildAt(0);
        // The newest record comes first, naming the user as display name followed by the account
        // in parentheses.
        assertEquals("Demo Admin(demo@demo)", ((TextView) newest.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /**
     * Same walk as in the other test: every visible TextView with exactly this text is clicked,
     * its subtree skipped.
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
