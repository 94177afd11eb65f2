package com.dramerio.view.module.kaidianchoujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.time.temporal.ChronoUnit.DAYS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;
import com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity;
import com.dramerio.view.module.kaidianchoujian.activity.SearchKaiDianChouJianActivity;
import com.dramerio.view.module.kaidianchoujian.activity.XiangMuDetailActivity;
import com.dramerio.view.module.kaidianchoujian.activity.XiangmuEditActivity;
import com.dramerio.view.module.kaidianchoujian.activity.XiangmuStatusActivity;
import com.dramerio.view.module.kaidianchoujian.activity.YuqiStatusActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Store-opening spot checks (kaidianchoujian): a running plan lists with its progress and opens in its detail, its
 * nodes grouped by kind; a node the user does not carry out only shows the app's prompt; the user's node, filled in,
 * is sent for review, its approval counted in the plan's node progress; the title bar's search key by its word, the search
 * listing the plans whose title holds the words.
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
        return openPlan(Robolectric.buildActivity(KaiDianChouJianMainActivity.class).setup().get());
    }

    private static XiangMuDetailActivity openPlan(KaiDianChouJianMainActivity main) {
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Riverside Mall opening"));
        View row = Screen.row(main, "Riverside Mall opening");
        // its 抽检进度: the share of its days gone by
        assertEquals(daysGone(), ((TextView) row.findViewById(R.id.chouji_jindu)).getText().toString());
        // its state (the node in progress) and its creation time each beside its word
        assertTrue(Screen.beside(row, main.getString(R.string.choujian_str2), row.findViewById(R.id.xiangmu_zhuangtai)));
        assertTrue(Screen.beside(row, main.getString(R.string.view_renwu14), row.findViewById(R.id.time_tv)));
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));

        XiangMuDetailActivity detail = Robolectric.buildActivity(XiangMuDetailActivity.class,
                Screen.started(main)).setup().get();
        StandIn.await(() -> Screen.text(detail).contains("Lease signed"));
        return detail;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlanOpensWithItsNodes() {
        XiangMuDetailActivity detail = openPlan();
        // the approved node's mark is drawn unlike the mark of one in progress
        Screen.layout(detail);
        // the plan's figures and its nodes' marks stand in from the screen's edge
        assertTrue(Screen.wordsLeft((TextView) Screen.find(detail.getWindow().getDecorView(), detail.getString(R.string.chouji_jindu))) >= 8);
        int[] at = new int[2];
        Screen.row(detail, "Lease signed").findViewById(R.id.status_iv).getLocationInWindow(at);
        assertTrue(at[0] >= 8);
        assertFalse(Screen.drawn(Screen.row(detail, "Lease signed").findViewById(R.id.status_iv))
                .sameAs(Screen.drawn(Screen.row(detail, "Shelves installed").findViewById(R.id.status_iv))));
        // the second node, further down: scrolled to
        ((RecyclerView) detail.findViewById(R.id.recyclerview)).scrollToPosition(1);
        String text = Screen.text(detail);
        assertTrue(text, text.contains("Shelves installed"));
        assertTrue(text, text.contains("Fitting out"));

        // the node is the clerk's: the app says the user is not its owner (负责人, the word beside its owner) and opens nothing
        Screen.row(detail, "Shelves installed").findViewById(R.id.card_content).performClick();
        assertEquals(detail.getString(R.string.choujian_str37), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(detail.getString(R.string.choujian_node_user)));
        assertEquals(null, Screen.started(detail));
        // the approved node opens on its filled field and its review record, sent and approved (it showed 审核记录 over nothing)
        ((RecyclerView) detail.findViewById(R.id.recyclerview)).scrollToPosition(0);
        assertEquals("Store Clerk 2024-09-10 09:30:00", ((TextView) Screen.row(detail, "Lease signed").findViewById(R.id.spr_tv)).getText().toString());
        Screen.row(detail, "Lease signed").findViewById(R.id.card_content).performClick();
        XiangmuEditActivity lease = Robolectric.buildActivity(XiangmuEditActivity.class, editRequest(detail)).setup().get();
        StandIn.await(() -> Screen.text(lease).contains("Lease number\n*\nRM-2024-017"));
        assertEquals(java.util.List.of(lease.getString(R.string.choujian_str45) + " Store Clerk", lease.getString(R.string.choujian_str48) + " Demo Admin"), records(lease));
    }

    /** The user's node: the form's required text first (the app's prompt), then sent; the node awaits review. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the field's arrow as drawn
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
        // the field to fill in shows its arrow, a chevron (not a plain square)
        Screen.layout(edit);
        android.graphics.Bitmap arrow = Screen.drawn(Screen.row(edit, "Handover note").findViewById(R.id.dhwb_right));
        assertTrue(arrow.getPixel(arrow.getWidth() * 14 / 24, arrow.getHeight() / 2) != arrow.getPixel(arrow.getWidth() / 8, arrow.getHeight() / 2));
        // the field is required: its * shows, and its word stands in from the edge
        TextView star = Screen.row(edit, "Handover note").findViewById(R.id.dhwb_star);
        assertTrue(star.isShown() && "*".equals(star.getText().toString()));
        assertTrue(Screen.wordsLeft((TextView) Screen.find(edit.getWindow().getDecorView(), "Handover note")) >= 8);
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

    /**
     * A node sent by its owner (demo) is reviewed by its reviewer, the clerk, who holds the module (its tile on home):
     * sent back with a reason, sent again and approved; the review record follows each step, newest first. The clerk's
     * own node shows its field.
     */
    @Test
    public void aSentNodeIsReviewedByTheClerkAndItsRecordsFollowEachStep() {
        XiangMuDetailActivity plan = openPlan();
        // one node of four approved (Lease signed): 节点进度 25%
        assertEquals(daysGone() + " 25%", progress(plan));
        XiangmuEditActivity form = node(plan, "Signage up");
        send(form, "SignFitted");
        String sent = form.getString(R.string.choujian_str48) + " Demo Admin", back = form.getString(R.string.choujian_str47) + " Store Clerk Crooked";

        Home.start(SERVER, "clerk@demo", "1002", "clerk-link-token");
        XiangmuEditActivity review = node(clerksPlan(), "Signage up");
        assertEquals(java.util.List.of(form.getString(R.string.choujian_str23), sent), records(review));
        Screen.press(review, review.getString(R.string.bohui_tv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText("Crooked");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        StandIn.await(review::isFinishing);

        Home.start(SERVER);
        XiangmuEditActivity again = node(openPlan(), "Signage up");
        assertEquals(java.util.List.of(form.getString(R.string.choujian_str49), back, sent), records(again));
        send(again, "SignStraightened");

        Home.start(SERVER, "clerk@demo", "1002", "clerk-link-token");
        XiangmuEditActivity approve = node(clerksPlan(), "Signage up");
        Screen.press(approve, approve.getString(R.string.tongguo_tv));
        StandIn.await(approve::isFinishing);
        // the plan opened again: two of its four nodes approved, its days gone by as before
        XiangMuDetailActivity approved = clerksPlan();
        assertEquals(daysGone() + " 50%", progress(approved));
        // the clerk's own node opens on its field to fill in, not an empty form
        Screen.row(approved, "Shelves installed").findViewById(R.id.card_content).performClick();
        XiangmuEditActivity own = Robolectric.buildActivity(XiangmuEditActivity.class, editRequest(approved)).setup().get();
        StandIn.await(() -> Screen.text(own).contains("Shelf count"));
        XiangmuEditActivity done = node(approved, "Signage up");
        assertEquals(java.util.List.of(form.getString(R.string.choujian_str45) + " Store Clerk", sent, back, sent), records(done));
    }

    /** The list's choosers stand in from the edge, each named for what it opens: 项目状态 the plans' states, 逾期状态 the overdue ones. */
    @Test
    public void theListsChoosersOpenWhatTheyName() {
        KaiDianChouJianMainActivity main = Robolectric.buildActivity(KaiDianChouJianMainActivity.class).setup().get();
        Screen.press(main, main.getString(R.string.choujian_str2));
        assertEquals(XiangmuStatusActivity.class.getName(), Screen.started(main).getComponent().getClassName());
        Screen.press(main, main.getString(R.string.choujian_str3));
        assertEquals(YuqiStatusActivity.class.getName(), Screen.started(main).getComponent().getClassName());
        assertTrue(Screen.wordsLeft(main.findViewById(R.id.tv_selectdate)) >= 8);
    }

    /** In English the list's state chooser and the plan's heading name the project, not an item. */
    @Test
    public void inEnglishTheListAndDetailNameTheProject() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(org.robolectric.RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        KaiDianChouJianMainActivity plans = Home.openTile(DiscoverPageSettingUtils.KaiDianChouJian, KaiDianChouJianMainActivity.class);
        XiangMuDetailActivity detail = openPlan(plans);
        assertTrue(Screen.text(plans).contains("Project status\nFitting out") && Screen.text(detail).startsWith("Project detail\n"));
    }

    /**
     * The title bar's search key, pressed by its word under its placeholder icon, opens the plans' search, titled and
     * hinted as one; it lists only the plans whose title holds the words searched.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the key's mark as drawn
    public void theSearchKeyOpensTheSearchOfThePlansTitles() {
        Home.start(SERVER, "clerk@demo", "1002", "clerk-link-token");
        KaiDianChouJianMainActivity plans = Home.openTile(DiscoverPageSettingUtils.KaiDianChouJian, KaiDianChouJianMainActivity.class);
        // the key, by its word, draws a mark above the word (a magnifier's ring, not a plain square)
        android.graphics.drawable.Drawable mark = Screen.all(plans.getWindow().getDecorView(), TextView.class).stream()
                .filter(key -> plans.getString(R.string.ui_search).equals(String.valueOf(key.getHint()))).findFirst().get().getCompoundDrawables()[1];
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        mark.setBounds(0, 0, 48, 48);
        mark.draw(new android.graphics.Canvas(drawn));
        assertTrue(drawn.getPixel(20, 20) != drawn.getPixel(20, 8));
        Screen.press(plans, plans.getString(R.string.ui_search));
        Intent started = Screen.started(plans);
        assertEquals(SearchKaiDianChouJianActivity.class.getName(), started.getComponent().getClassName());
        SearchKaiDianChouJianActivity search = Robolectric.buildActivity(SearchKaiDianChouJianActivity.class, started).setup().get();
        EditText bar = search.findViewById(R.id.commSearchbar);
        assertTrue(Screen.text(search).contains(search.getString(R.string.choujian_str53)));
        assertEquals(search.getString(R.string.ui_search_plan_titles), bar.getHint().toString());

        bar.setText("Nothing");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> Screen.text(search).contains(search.getString(R.string.choujian_str4)));
        assertFalse(Screen.text(search).contains("Riverside Mall opening"));
        bar.setText("Riverside");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> Screen.text(search).contains("Riverside Mall opening"));
    }

    /** The clerk's home: the module's tile opens the plans, the plan its detail. */
    private static XiangMuDetailActivity clerksPlan() {
        return openPlan(Home.openTile(DiscoverPageSettingUtils.KaiDianChouJian, KaiDianChouJianMainActivity.class));
    }

    /** The plan's two figures as its detail shows them: 抽检进度 and 节点进度. */
    private static String progress(XiangMuDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.chouji_jindu)).getText() + " " + ((TextView) detail.findViewById(R.id.jiedian_jindu)).getText();
    }

    /** The sample plan's days gone by (2024-09-01 to 2099-12-31, both ends and today counted), in whole percent. */
    private static String daysGone() {
        java.time.LocalDate start = java.time.LocalDate.of(2024, 9, 1);
        long all = DAYS.between(start, java.time.LocalDate.of(2099, 12, 31)) + 1, gone = DAYS.between(start, java.time.LocalDate.now()) + 1;
        return Math.round(gone * 100.0 / all) + "%";
    }

    /** The node's row tapped in the plan's detail: its form, loaded. */
    private static XiangmuEditActivity node(XiangMuDetailActivity detail, String title) {
        ((RecyclerView) detail.findViewById(R.id.recyclerview)).scrollToPosition(3);
        Screen.row(detail, title).findViewById(R.id.card_content).performClick();
        XiangmuEditActivity edit = Robolectric.buildActivity(XiangmuEditActivity.class, editRequest(detail)).setup().get();
        StandIn.await(() -> Screen.text(edit).contains("Signage note"));
        return edit;
    }

    /** The owner's note typed in and the form sent. */
    private static void send(XiangmuEditActivity edit, String note) {
        Screen.row(edit, "Signage note").findViewById(R.id.dhwb_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText(note);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Screen.press(edit, edit.getString(R.string.tijiao_tv));
        StandIn.await(edit::isFinishing);
    }

    /** The review record's steps as shown: each step's word, who took it and a sent-back step's reason. */
    private static java.util.List<String> records(XiangmuEditActivity edit) {
        Screen.layout(edit);
        assertTrue(edit.findViewById(R.id.audit_record_ll).isShown());
        RecyclerView list = edit.findViewById(R.id.audit_recyclerview);
        java.util.List<String> steps = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView reason = row.findViewById(R.id.bohui_yuanyin);
            steps.add((((TextView) row.findViewById(R.id.item_name)).getText() + " " + ((TextView) row.findViewById(R.id.item_user)).getText()
                    + (reason.isShown() ? " " + reason.getText() : "")).trim());
        }
        return steps;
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
