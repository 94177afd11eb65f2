package com.dramerio.view.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dramerio.evaluation.activity.ShuJuFenXiActivity;
import com.dramerio.evaluation.activity.YuangongMoreActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.inspect.Screens;
import com.dramerio.staff.Screen;
import com.dramerio.model.membermanage.activity.JzklMainActivity;
import com.dramerio.model.membermanage.fragment.DeviceAnalysisFragment;
import com.dramerio.model.passengeranalyzer.activity.AnalyzerMainActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The Discover tiles of the analysis screens, each tapped by its name on home's discover tab, against the stand-in's
 * part analysis.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTilesTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /**
     * The last week's evaluations (Harbour Street 3 of 4 passed, Station Square 1 of 2, Riverside Mall 4 of 5; one of
     * Harbour Street 20 days ago left out), inspections per store and mission, and the staff ranked by evaluations;
     * the staff's "more" opens the whole ranking for the same week.
     */
    @Test
    public void theDataAnalysisTileShowsTheWeeksEvaluationsInspectionsAndStaff() {
        Home.start(SERVER);
        ShuJuFenXiActivity screen = Home.openTile(DiscoverPageSettingUtils.ShuJuFenXi, ShuJuFenXiActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("Store Clerk"));
        String shown = ScreenCapture.visibleText(screen);
        // each figure with its label: the evaluations, the inspections, the inspection tasks, the pass rates
        String passRate = screen.getString(R.string.hegelv);
        assertTrue(shown, shown.contains(screen.getString(R.string.tkcs_id) + "\n11\nHarbour Street\n4\n" + passRate
                + "\n75%\nStation Square\n2\n" + passRate + "\n50%\nRiverside Mall\n5\n" + passRate + "\n80%\n"));
        assertTrue(shown, shown.contains(screen.getString(R.string.zjs_id) + "\n6\n"));
        assertTrue(shown, shown.contains("Riverside Mall\n2\n" + passRate + "\n50%\n"));
        assertTrue(shown, shown.contains(screen.getString(R.string.zirw) + "\n2\nMonthly self-check\n" + screen.getString(R.string.wcl)
                + "\n66.67%\n" + passRate + "\n75%\nOpening safety check\n" + screen.getString(R.string.wcl) + "\n66.67%\n"
                + passRate + "\n100%\n"));
        String detail = screen.getString(R.string.comm_thirdpart_view_detail);
        String rank = screen.getString(R.string.rank_id);   // the first three ranks are medals beside it
        assertTrue(shown, shown.contains(rank + "\nDemo Admin（Administrator）\n7\n" + detail + "\n" + rank
                + "\nStore Clerk（Store manager）\n4\n" + detail));

        Screens.tap((View) Screens.withText(screen, screen.getString(R.string.evaluation_str_show_more)).getParent());
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(YuangongMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(ChooseDateActivity.getRange(ChooseDateActivity.INDEX_WEEK)[0], more.getStringExtra("start_time"));
    }

    /** All three stores have a passenger counter: the last week's 165 entered of 420 passing on its 7 days, and the stores' ranking. */
    @Test
    public void thePassengerFlowTileShowsTheWeeksCountsAndStoreRanking() {
        Home.start(SERVER);
        AnalyzerMainActivity screen = Home.openTile(DiscoverPageSettingUtils.KeLiuFenXi, AnalyzerMainActivity.class);
        // the ranking and the counts come in answers of their own
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("Harbour Street") && ScreenCapture.visibleText(screen).contains("\n420\n"));
        String shown = ScreenCapture.visibleText(screen);
        assertTrue(shown, shown.contains("\n" + screen.getString(R.string.tv_analyzer_enter) + "\n165\n"
                + screen.getString(R.string.tv_analyzer_leave) + "\n165\n" + screen.getString(R.string.tv_analyzer_pass) + "\n420\n"
                + screen.getString(R.string.tv_analyzer_days) + "\n7\n"));
        assertTrue(shown, shown.contains("1. Riverside Mall  69\n2. Station Square  55\n3. Harbour Street  41"));
    }

    /**
     * The account of the second sample business (jzkl@demo) holds the precise passenger flow and not the customer
     * analysis: its customer tile opens the precise-flow screen, whose device tab shows the last week's visitors.
     */
    @Test
    public void aPreciseFlowAccountsCustomerTileOpensTheDeviceAnalysis() {
        Home.start(SERVER, "jzkl@demo", "2001", "jzkl-link-token");

        JzklMainActivity screen = Home.openTile(DiscoverPageSettingUtils.GuKeFenXi, JzklMainActivity.class);
        StandIn.await(() -> screen.list_fragment.size() == 4);
        Screens.tap(Screens.withText(screen.findViewById(R.id.tabs), screen.getString(R.string.jzkl_device_analysis)));
        assertTrue(screen.list_fragment.get(2) instanceof DeviceAnalysisFragment);
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("Storeroom"));
        // the entrance cameras' three stores, as the screen loaded them for its tabs
        String stores = ((TextView) screen.list_fragment.get(2).getView().findViewById(R.id.tv_store)).getText().toString();
        assertTrue(stores, stores.startsWith(String.format(screen.getString(R.string.repeatcustomer113), 3) + "\n"));
        String shown = ScreenCapture.visibleText(screen);
        // the week's 420 passing, 165 entering (39.29%), each beside its name; the devices ranked by the visitors
        // entering past them, a device's share of its store's entries named as such
        assertTrue(shown, inOrder(shown, screen.getString(R.string.gkfx_ketj4), "420", screen.getString(R.string.membermanagement_str_jdkl),
                "165", screen.getString(R.string.gkfx_ketj8), "39.29%"));
        assertTrue(shown, inOrder(shown, "Riverside Mall", "Storeroom", "69", "168", "41.07%", "100.00%", "Station Square",
                "Sales floor", "55"));
        // the ranking's header: its column labels side by side, left to right, each over its column's figures
        Screen.layout(screen);
        View rank = Screen.find(screen.getWindow().getDecorView(), screen.getString(R.string.tv_order));
        View row = (View) Screen.find(screen.getWindow().getDecorView(), "Storeroom").getParent().getParent();
        int[] labels = {R.string.tv_customer_flow, R.string.tv_pass_flow, R.string.tv_customer_rate, R.string.tv_rate};
        int[] figures = {R.id.tv_customer_flow, R.id.tv_pass_flow, R.id.tv_customer_rate, R.id.tv_rate};
        for (int i = 0; i < labels.length; i++) {
            View label = Screen.find((View) rank.getParent(), screen.getString(labels[i]));
            View figure = row.findViewById(figures[i]);
            assertTrue(label.getTop() < rank.getBottom() && label.getLeft() == figure.getLeft() && label.getRight() == figure.getRight());
        }
    }

    /** The lines show in this order, each figure at most one line (its label) after the one before. */
    private static boolean inOrder(String shown, String... lines) {
        StringBuilder pattern = new StringBuilder("\n");
        for (String line : lines) {
            pattern.append(pattern.length() > 1 ? "\n(?:[^\n]*\n)?" : "").append(java.util.regex.Pattern.quote(line));
        }
        return java.util.regex.Pattern.compile(pattern + "\n").matcher(shown).find();
    }
}
