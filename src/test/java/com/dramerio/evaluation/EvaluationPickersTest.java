package com.dramerio.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.evaluation.activity.KpLoactionActivity;
import com.dramerio.evaluation.activity.KpMyMissionActivity;
import com.dramerio.evaluation.activity.KpRemoteChooseCameraActivity;
import com.dramerio.evaluation.activity.KpSelectModelItemActivity;
import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.activity.ZiyouXunJianMainActivity;
import com.dramerio.evaluation.fragment.KpLocationFragment;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The evaluation's pickers with the sample account (stores 11/12/13; mission m1 "Weekly store standard"): the store
 * list of a remote evaluation, the free inspection screen that hosts it, and the item search of an evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationPickersTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    private Context context;

    /** Home's loading task run whole: the user's info and functions, the discover page's modules, the user's widgets. */
    @Before
    public void signIn() {
        context = Home.start(SERVER);
    }

    /**
     * The discover tab's "store evaluation" tile opens the mission list by its route; the first mission's button (remote or on site) is pressed
     * by its word.
     */
    private Intent missionButtonOpens(String missionTitle, int word) {
        KpMyMissionActivity list = Home.openTile(DiscoverPageSettingUtils.MenDianKaoPing, KpMyMissionActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(list).contains(missionTitle));
        ListView missions = ((PullToRefreshListView) list.findViewById(R.id.kpMymisson_listview)).getListView();
        assertEquals(missionTitle, ((TextView) missions.getChildAt(0).findViewById(R.id.myMission_name)).getText().toString());
        shadowOf((Application) context).clearNextStartedActivities();
        Screen.press(list, context.getString(word));
        return shadowOf((Application) context).getNextStartedActivity();
    }

    /** The search box of the store chooser: commonSearch_tv inside kpremote_commsearch, as the fragment looks it up. */
    private static EditText storeSearch(Activity activity) {
        return activity.findViewById(R.id.kpremote_commsearch).findViewById(R.id.commonSearch_tv);
    }

    /** A mission's remote button opens the store chooser with the mission's stores (11 and 12); the search narrows them. */
    @Test
    public void theRemoteEvaluationListsTheMissionsStoresAndItsSearchFiltersThem() {
        Intent toChooser = missionButtonOpens("Weekly store standard", R.string.kpMymisson_remote);
        assertEquals(KpRemoteChooseCameraActivity.class.getName(), toChooser.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(KpRemoteChooseCameraActivity.class, toChooser).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(chooser).contains("Station Square"));
        String text = ScreenCapture.visibleText(chooser);
        assertTrue(text, text.contains("Harbour Street"));
        assertFalse(text, text.contains("Riverside Mall"));
        storeSearch(chooser).setText("Harbour");
        shadowOf(Looper.getMainLooper()).idle();
        text = ScreenCapture.visibleText(chooser);
        assertTrue(text, text.contains("Harbour Street"));
        assertFalse(text, text.contains("Station Square"));
    }

    /**
     * The discover tab's free inspection tile (by its route, ActivityRoute.jumpToZiyouXunJianMainActivity) shows the store chooser's tab; its
     * tabs follow the discover page's modules and the user's widgets that home loaded.
     */
    @Test
    public void theFreeInspectionShowsTheStoreChooserTab() {
        Activity main = Home.openTile(DiscoverPageSettingUtils.ZiYouXunJian, ZiyouXunJianMainActivity.class);
        StandIn.await(() -> main.findViewById(R.id.kpremote_commsearch) != null);
        assertEquals(View.GONE, main.findViewById(R.id.tv_weikaitong).getVisibility());
    }

    /**
     * On an evaluation, the title bar's search button opens the item search (request 11135); typing narrows the items
     * and a tap answers with the item's place in the template.
     */
    @Test
    public void theItemSearchFindsAnItemOfTheEvaluation() {
        Activity location = Robolectric.buildActivity(KpLoactionActivity.class,
                missionButtonOpens("Weekly store standard", R.string.kpMymisson_locale)).setup().get();
        shadowOf((Application) context).clearNextStartedActivities();
        KpLocationFragment.jumpKpActivity(location, "Harbour Street", "11", null);
        KpStartActivity start = Robolectric.buildActivity(KpStartActivity.class,
                shadowOf((Application) context).getNextStartedActivity()).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(start).contains("Entrance clean and unobstructed"));
        // The title bar's right buttons, last of them the search button the screen hands to its fragment.
        ViewGroup right = (ViewGroup) ((ViewGroup) start.titleBarView).getChildAt(1);
        right.getChildAt(right.getChildCount() - 1).performClick();
        Intent toSearch = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(KpSelectModelItemActivity.class.getName(), toSearch.getComponent().getClassName());

        KpSelectModelItemActivity search = Robolectric.buildActivity(KpSelectModelItemActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.commonSearch_tv)).setText("Price");
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((PullToRefreshListView) search.findViewById(R.id.pulllistview)).getListView();
        ScreenCapture.visibleText(search); // lays the list out, so its rows exist
        assertEquals(1, items.getAdapter().getCount() - items.getHeaderViewsCount() - items.getFooterViewsCount());
        items.getChildAt(items.getHeaderViewsCount()).findViewById(R.id.relRoot).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("group_index", -1));
    }

    /**
     * A mission's 更多 opens its overdue reports, which list all the mission's stores: the store chooser reads 全部门店
     * under its word (it read its word 选择门店 again); a store chosen in it (YuqiSelectStoreActivity) then stands there.
     */
    @Test
    public void theOverdueReportsStoreChooserNamesAllStoresTillOneIsChosen() {
        KpMyMissionActivity list = Home.openTile(DiscoverPageSettingUtils.MenDianKaoPing, KpMyMissionActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(list).contains("Weekly store standard"));
        Screen.press(list, "Weekly store standard");
        Activity detail = com.dramerio.model.inspect.Screens.openNext(list, com.dramerio.evaluation.activity.MyMissionDetailActivity.class);
        StandIn.await(() -> com.dramerio.model.inspect.Screens.withText(detail, detail.getString(R.string.evaluation_mymission_11)) != null);
        com.dramerio.model.inspect.Screens.tap(com.dramerio.model.inspect.Screens.withText(detail, detail.getString(R.string.evaluation_mymission_11)));
        Activity overdue = com.dramerio.model.inspect.Screens.openNext(detail, com.dramerio.evaluation.activity.EvaluationYuQiListActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(overdue).contains("Station Square"));
        TextView stores = overdue.findViewById(R.id.tv_storenum);
        assertEquals(context.getString(R.string.qbmd), stores.getText().toString());
        Screen.press(overdue, stores.getText().toString());
        Activity chooser = com.dramerio.model.inspect.Screens.openNext(overdue, com.dramerio.evaluation.activity.YuqiSelectStoreActivity.class);
        tapRow(chooser, "Harbour Street");
        shadowOf(overdue).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("Harbour Street", stores.getText().toString());
    }

    /**
     * 报告审核's 选择模板 opens the templates to tick (MoreChooseHttpStrActivity): each row's box is drawn as a box, empty
     * (it was a filled grey square), and a tapped row's as a box holding a tick (a filled orange square); so is the
     * chosen row's mark in its one-choice 报告状态 (SingleChooseStrActivity).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the boxes as drawn
    public void theReviewsTemplateChooserDrawsItsTickBoxes() {
        Activity review = Home.openTile(DiscoverPageSettingUtils.BaoGaoShenHe, com.dramerio.evaluation.activity.KpBaoGaoShenHeActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(review).contains(context.getString(R.string.tv_selectmuban)));
        Screen.press(review, context.getString(R.string.tv_selectmuban));
        Activity chooser = com.dramerio.model.inspect.Screens.openNext(review, com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(chooser).contains("Store standard"));
        View row = Screen.row(chooser, "Store standard");
        assertTrue(colours(row).containsAll(java.util.Arrays.asList(0xFFFFFFFF, 0xFF999999)));
        tapRow(chooser, "Store standard");
        assertTrue(colours(Screen.row(chooser, "Store standard")).containsAll(java.util.Arrays.asList(0xFFFFFFFF, 0xFFFF860D)));
        // its one-choice 报告状态 marks the chosen state with the ticked box too (a filled orange square)
        Screen.press(review, context.getString(R.string.lay_selectbgzt));
        Activity states = com.dramerio.model.inspect.Screens.openNext(review, com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity.class);
        String state = ((TextView) Screen.all(states.getWindow().getDecorView(), ListView.class).get(0).getChildAt(1).findViewById(R.id.createStoreName)).getText().toString();
        tapRow(states, state);
        Screen.layout(states);
        assertTrue(colours(Screen.row(states, state)).containsAll(java.util.Arrays.asList(0xFFFFFFFF, 0xFFFF860D)));
    }

    /** A finger on the list's row showing the text. */
    private static void tapRow(Activity activity, String text) {
        View row = Screen.row(activity, text);
        ListView rows = (ListView) row.getParent();
        rows.performItemClick(row, rows.getPositionForView(row), 0);
    }

    /** The opaque colours of the row's tick box as drawn. */
    private static java.util.Set<Integer> colours(View row) {
        return Screen.colours(((android.widget.ImageView) row.findViewById(R.id.createCheck)).getDrawable());
    }
}
