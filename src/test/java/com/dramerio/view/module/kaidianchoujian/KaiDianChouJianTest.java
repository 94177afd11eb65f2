package com.dramerio.view.module.kaidianchoujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity;
import com.dramerio.view.module.kaidianchoujian.activity.XiangMuDetailActivity;
import com.dramerio.view.module.kaidianchoujian.activity.XiangmuEditActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Store-opening spot checks (kaidianchoujian): a running plan lists with its progress and opens in its detail, its
 * nodes grouped by kind; a node the user does not carry out only shows the app's prompt; the user's node, filled in,
 * is sent for review.
 */
@RunWith(RobolectricTestRunner.class)
public class KaiDianChouJianTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    /** From the module's list, the plan's detail with its nodes loaded. */
    private static XiangMuDetailActivity openPlan() {
        KaiDianChouJianMainActivity main = Robolectric.buildActivity(KaiDianChouJianMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Riverside Mall opening"));
        View row = Screen.row(main, "Riverside Mall opening");
        assertTrue(ScreenCapture.visibleText(main), ScreenCapture.visibleText(main).contains("40%"));
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));

        XiangMuDetailActivity detail = Robolectric.buildActivity(XiangMuDetailActivity.class,
                Screen.started(main)).setup().get();
        StandIn.await(() -> Screen.text(detail).contains("Lease signed"));
        return detail;
    }

    @Test
    public void aPlanOpensWithItsNodes() {
        XiangMuDetailActivity detail = openPlan();
        // the second node, further down: scrolled to
        ((RecyclerView) detail.findViewById(R.id.recyclerview)).scrollToPosition(1);
        String text = Screen.text(detail);
        assertTrue(text, text.contains("Shelves installed"));
        assertTrue(text, text.contains("Fitting out"));

        // the node is the clerk's: the app says so and opens nothing
        Screen.row(detail, "Shelves installed").findViewById(R.id.card_content).performClick();
        assertEquals(detail.getString(R.string.choujian_str37), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screen.started(detail));
    }

    /** The user's node: the form's required text first (the app's prompt), then sent; the node awaits review. */
    @Test
    public void aNodeFilledInIsSentForReview() {
        XiangMuDetailActivity detail = openPlan();
        ((RecyclerView) detail.findViewById(R.id.recyclerview)).scrollToPosition(2);
        // not sent yet: 待提交; each of the node's values beside its word
        String node = String.join("\n", "Keys handed over", detail.getString(R.string.choujian_node_time), "2024-09-11~2099-12-31",
                detail.getString(R.string.choujian_node_user), "Demo Admin", detail.getString(R.string.choujian_node_auditor),
                "Store Clerk", detail.getString(R.string.choujian_node_state), detail.getString(R.string.choujian_str24));
        assertTrue(Screen.text(detail), Screen.text(detail).contains(node));
        Screen.row(detail, "Keys handed over").findViewById(R.id.card_content).performClick();
        Intent request = editRequest(detail);
        XiangmuEditActivity edit = Robolectric.buildActivity(XiangmuEditActivity.class, request).setup().get();
        StandIn.await(() -> Screen.text(edit).contains("Handover note"));
        // the submitter sees its own key only: one 提交, pressed by its word, and no 驳回 or 通过
        String shown = Screen.text(edit), submit = edit.getString(R.string.tijiao_tv);
        assertTrue(shown, shown.contains(submit) && shown.indexOf(submit) == shown.lastIndexOf(submit));
        assertFalse(shown, shown.contains(edit.getString(R.string.bohui_tv)) || shown.contains(edit.getString(R.string.tongguo_tv)));

        Screen.press(edit, submit);
        assertEquals(edit.getString(R.string.choujian_str42), ShadowToast.getTextOfLatestToast());
        Screen.row(edit, "Handover note").findViewById(R.id.dhwb_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText("KeysWithTheLandlord");
        dialog.findViewById(R.id.tv_sure).performClick();
        edit.findViewById(R.id.tijiao_tv).performClick();
        StandIn.await(edit::isFinishing);

        shadowOf(detail).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        String awaitingReview = detail.getString(R.string.choujian_str23);
        StandIn.await(() -> awaitingReview.equals(
                ((TextView) Screen.row(detail, "Keys handed over").findViewById(R.id.zt_tv)).getText().toString()));
        // now with who sent it
        String sent = ((TextView) Screen.row(detail, "Keys handed over").findViewById(R.id.fzr_tv)).getText().toString();
        assertTrue(sent, sent.startsWith("Demo Admin 20"));
    }

    /** The edit screen the detail asked for (the plan's own opening stands before it in the record of started screens). */
    private static Intent editRequest(XiangMuDetailActivity detail) {
        while (true) {
            Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
            if (XiangmuEditActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
    }
}
