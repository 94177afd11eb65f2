package com.dramerio.view.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dramerio.evaluation.activity.ShuJuFenXiActivity;
import com.dramerio.evaluation.activity.UserDetailActivity;
import com.dramerio.evaluation.activity.YuangongMoreActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.inspect.Screens;
import com.dramerio.staff.Screen;
import com.dramerio.model.membermanage.activity.JzklMainActivity;
import com.dramerio.model.membermanage.activity.PiCiDetailActivity;
import com.dramerio.model.membermanage.fragment.DeviceAnalysisFragment;
import com.dramerio.model.passengeranalyzer.activity.AnalyzerMainActivity;
import com.dramerio.model.passengeranalyzer.activity.AnalyzerRankActivity;
import com.dramerio.model.passengeranalyzer.activity.PassengerSelectStoreActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.ChooseTimeActivity;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.view.ComboLineColumnChartView;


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
        // each figure with its label (each part in an answer of its own): the evaluations, the inspections, the
        // inspection tasks, the pass rates, the staff
        String passRate = screen.getString(R.string.hegelv);
        String detail = screen.getString(R.string.comm_thirdpart_view_detail);
        String rank = screen.getString(R.string.rank_id);   // the first three ranks are medals beside it
        String evaluations = screen.getString(R.string.tkcs_id), inspections = screen.getString(R.string.zjs_id);
        awaitShown(() -> ScreenCapture.visibleText(screen), shown -> shown.contains(evaluations + "\n11\nHarbour Street\n"
                + evaluations + "\n4\n" + passRate + "\n75%\nStation Square\n" + evaluations + "\n2\n" + passRate
                + "\n50%\nRiverside Mall\n" + evaluations + "\n5\n" + passRate + "\n80%\n")
                && shown.contains(inspections + "\n6\n")
                && shown.contains("Riverside Mall\n" + inspections + "\n2\n" + passRate + "\n50%\n")
                && shown.contains(screen.getString(R.string.zirw) + "\n2\nMonthly self-check\n" + screen.getString(R.string.wcl)
                + "\n66.67%\n" + passRate + "\n75%\nOpening safety check\n" + screen.getString(R.string.wcl) + "\n66.67%\n"
                + passRate + "\n100%\n")
                && shown.contains(rank + "\nDemo Admin（Administrator）\n" + evaluations + "\n7\n" + detail + "\n" + rank
                + "\nStore Clerk（Store manager）\n" + evaluations + "\n4\n" + detail));
        // a store's row stands in from the edge, its count beside the word of what it counts
        Screen.layout(screen);
        assertTrue(Screen.wordsLeft(screen.findViewById(R.id.store_name)) >= 8);
        View evaluated = screen.findViewById(R.id.kpcs), inspected = screen.findViewById(R.id.zjs);
        assertTrue(Screen.beside((View) evaluated.getParent(), evaluations, evaluated));
        assertTrue(Screen.beside((View) inspected.getParent(), inspections, inspected));
        // a person's evaluations beside their word, under the name, which ends before 查看详情
        View person = (View) Screen.find(screen.getWindow().getDecorView(), "Demo Admin（Administrator）").getParent();
        assertTrue(Screen.beside(person, evaluations, person.findViewById(R.id.kp_count_id))
                && person.findViewById(R.id.name_id).getRight() <= person.findViewById(R.id.detail_id).getLeft());
        // the first two places' medals: each its own colour, neither the placeholder grey
        java.util.List<Integer> medals = new java.util.ArrayList<>();
        for (String name : new String[]{"Demo Admin（Administrator）", "Store Clerk（Store manager）"}) {
            TextView place = ((View) Screen.find(screen.getWindow().getDecorView(), name).getParent()).findViewById(R.id.rank_id);
            medals.add(((GradientDrawable) place.getCompoundDrawables()[0]).getColor().getDefaultColor());
        }
        assertTrue(medals.toString(), !medals.get(0).equals(medals.get(1)) && !medals.contains(0xFF9E9E9E));

        Screens.tap((View) Screens.withText(screen, screen.getString(R.string.evaluation_str_show_more)).getParent());
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(YuangongMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(ChooseDateActivity.getRange(ChooseDateActivity.INDEX_WEEK)[0], more.getStringExtra("start_time"));
        // its rows in from both edges, 查看详情 whole
        YuangongMoreActivity staff = Screens.open(YuangongMoreActivity.class, more);
        StandIn.await(() -> ScreenCapture.visibleText(staff).contains("Store Clerk"));
        Screen.layout(staff);
        TextView place = (TextView) Screen.find(staff.getWindow().getDecorView(), rank), open = (TextView) Screen.find(staff.getWindow().getDecorView(), detail);
        int[] at = new int[2];
        open.getLocationInWindow(at);
        assertTrue(Screen.wordsLeft(place) >= 8 && at[0] + open.getWidth() <= staff.getWindow().getDecorView().getWidth() - 8);

        // the person's 查看详情: their name in from the edge over their days, a day's count beside 考评次数 and its
        // stores beside 考评门店
        Screens.tap(person.findViewById(R.id.detail_id));
        UserDetailActivity days = Screens.open(UserDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        String stores = screen.getString(R.string.kp_mission_stores_label);
        awaitShown(() -> ScreenCapture.visibleText(days), shown -> shown.contains(evaluations + "\n2\n" + stores + "\nHarbour Street,Riverside Mall\n"));
        Screen.layout(days);
        View day = (View) Screen.find(days.getWindow().getDecorView(), "Harbour Street,Riverside Mall").getParent();
        assertTrue(Screen.wordsLeft(days.findViewById(R.id.user_detail_name)) >= 8 && Screen.beside(day, evaluations,
                day.findViewById(R.id.kp_count_id)) && Screen.beside(day, stores, day.findViewById(R.id.kp_store_id)));
    }

    /** All three stores have a passenger counter: the last week's 165 entered of 420 passing on its 7 days, and the stores' ranking by entries. */
    @Test
    public void thePassengerFlowTileShowsTheWeeksCountsAndStoreRanking() {
        AnalyzerMainActivity screen = openPassengerFlow();
        // the ranking and the counts come in answers of their own; the ranking under the word naming its figure
        awaitShown(() -> ScreenCapture.visibleText(screen), shown -> shown.contains("\n" + screen.getString(R.string.tv_analyzer_enter)
                + "\n165\n" + screen.getString(R.string.tv_analyzer_leave) + "\n165\n" + screen.getString(R.string.tv_analyzer_pass)
                + "\n420\n" + screen.getString(R.string.tv_analyzer_days) + "\n7\n")
                && shown.contains("门店排行（进店）\n1. Riverside Mall  69\n2. Station Square  55\n3. Harbour Street  41"));
        // its key that opens the report by email says so (not 添加)
        Screen.press(screen, "邮件报告");
        assertEquals(com.dramerio.model.thridpart.activity.common.MailReportActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // 查看更多: the whole ranking, in from the screen's edge
        Screen.press(screen, screen.getString(R.string.analyzer_lookmore));
        AnalyzerRankActivity rank = Screens.openNext(screen, AnalyzerRankActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(rank).contains("3. Harbour Street  41"));
        Screen.layout(rank);
        assertTrue(Screen.wordsLeft((TextView) Screen.find(rank.getWindow().getDecorView(), "1. Riverside Mall  69")) >= 8);
    }

    /** In English the flow screen's key that opens the report by email says so (not "Add"); its passers-by read Passed by (not "Pass"). */
    @Test
    public void inEnglishThePassengerFlowsReportKeyNamesTheEmailReport() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(Home.start(SERVER), java.util.Locale.US, true);
        AnalyzerMainActivity screen = Home.openTile(DiscoverPageSettingUtils.KeLiuFenXi, AnalyzerMainActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("\n165\n"));
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("\nEntered\n165\nLeft\n165\nPassed by\n420\n"));
        Screen.press(screen, "Email report");
        assertEquals(com.dramerio.model.thridpart.activity.common.MailReportActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 时间 and 门店 show the period and the stores chosen beside their words, at the start 近7天 and 全部门店; the page's
     * keys, figures and ranking stand in from the screen's edges.
     */
    @Test
    public void thePassengerFlowShowsItsPeriodAndStoresBesideTheirWords() {
        AnalyzerMainActivity screen = openPassengerFlow();
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("1. Riverside Mall  69"));
        Screen.layout(screen);
        View page = screen.getWindow().getDecorView();
        TextView time = page.findViewById(R.id.tv_analyzer_time);
        TextView store = page.findViewById(R.id.tv_analyzer_store);
        assertEquals(screen.getString(R.string.firgure_week) + " " + screen.getString(R.string.qbmd), time.getText() + " " + store.getText());
        assertTrue(Screen.beside(page, screen.getString(R.string.tv_analyzer_time), time)
                && Screen.beside(page, screen.getString(R.string.tv_analyzer_store), store));
        float inset = 8 * screen.getResources().getDisplayMetrics().density;
        for (String word : new String[]{screen.getString(R.string.analyzer_lookmore), screen.getString(R.string.tv_analyzer_enter),
                "165", "1. Riverside Mall  69"}) {
            assertTrue(word, Screen.wordsLeft((TextView) Screen.find(page, word)) >= inset);
        }
        int[] at = new int[2];
        page.findViewById(R.id.analyzerFrag1).getLocationInWindow(at);
        assertTrue(at[0] + page.findViewById(R.id.analyzerFrag1).getWidth() <= page.getWidth() - inset);
    }

    /** 时间 → 近30天: the figures reload for the last 30 days, 336 entered of 855 passing on 14 days. */
    @Test
    public void thePassengerFlowsPeriodChosenReloadsItsFigures() {
        AnalyzerMainActivity screen = openPassengerFlow();
        Screen.press(screen, screen.getString(R.string.firgure_week));
        Intent toChooser = shadowOf(screen).peekNextStartedActivity();
        ChooseTimeActivity chooser = Screens.openNext(screen, ChooseTimeActivity.class);
        Screen.press(chooser, chooser.getString(R.string.firgure_month));
        shadowOf(screen).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        awaitShown(() -> ScreenCapture.visibleText(screen), shown -> shown.contains(screen.getString(R.string.firgure_month)
                + "\n" + screen.getString(R.string.tv_analyzer_store) + "\n" + screen.getString(R.string.qbmd)
                + "\n" + screen.getString(R.string.tv_analyzer_enter) + "\n336\n" + screen.getString(R.string.tv_analyzer_leave)
                + "\n336\n" + screen.getString(R.string.tv_analyzer_pass) + "\n855\n" + screen.getString(R.string.tv_analyzer_days) + "\n14\n"));
    }

    /** 门店 lists the three stores, each ticked; Harbour Street's tick taken off and 确定: the figures are the other two's. */
    @Test
    public void thePassengerFlowsStoresChosenGiveItsFigures() {
        AnalyzerMainActivity screen = openPassengerFlow();
        Screen.press(screen, screen.getString(R.string.qbmd));
        Intent toChooser = shadowOf(screen).peekNextStartedActivity();
        PassengerSelectStoreActivity chooser = Screens.openNext(screen, PassengerSelectStoreActivity.class);
        Screen.layout(chooser);
        View harbour = (View) Screen.find(chooser.getWindow().getDecorView(), "Harbour Street").getParent().getParent();
        assertTrue(Screen.text(chooser), Screen.text(chooser).contains("Station Square") && Screen.text(chooser).contains("Riverside Mall")
                && Screen.all(chooser.getWindow().getDecorView(), CheckBox.class).stream().filter(CheckBox::isChecked).count() == 3);
        Screen.press(chooser, Screen.all(harbour, CheckBox.class).get(0));
        Screen.tap(chooser, chooser.getString(R.string.analyzer_select_confirm));
        shadowOf(screen).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        awaitShown(() -> ScreenCapture.visibleText(screen), shown -> shown.contains(String.format(screen.getString(R.string.analyzer_str1), 2)
                + "\n" + screen.getString(R.string.tv_analyzer_enter) + "\n124\n")
                && shown.contains(screen.getString(R.string.tv_analyzer_stores) + "\n2\n"));
    }

    /** The passenger flow tile opened, the last week's figures shown. */
    private static AnalyzerMainActivity openPassengerFlow() {
        Home.start(SERVER);
        AnalyzerMainActivity screen = Home.openTile(DiscoverPageSettingUtils.KeLiuFenXi, AnalyzerMainActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("\n165\n"));
        return screen;
    }

    /**
     * The account of the second sample business (jzkl@demo) holds the precise passenger flow and not the customer
     * analysis: its customer tile opens the precise-flow screen, whose device tab shows, at its first open, the last
     * week's visitors, the average flow and the flow chart's bars.
     */
    @Test
    public void aPreciseFlowAccountsCustomerTileOpensTheDeviceAnalysis() {
        JzklMainActivity screen = openPreciseFlowTab(R.string.jzkl_device_analysis);
        assertTrue(screen.list_fragment.get(2) instanceof DeviceAnalysisFragment);
        View page = screen.list_fragment.get(2).getView();
        // the week's 420 passing, 165 entering (39.29%), each beside its name, 23.57 a day on average; the devices
        // ranked by the visitors entering past them, a device's share of its store's entries named as such
        awaitShown(() -> text(page), shown -> inOrder(shown, screen.getString(R.string.gkfx_ketj4), "420",
                screen.getString(R.string.membermanagement_str_jdkl), "165", screen.getString(R.string.gkfx_ketj8), "39.29%")
                && inOrder(shown, screen.getString(R.string.kltj_average_flow), "23.57")
                && inOrder(shown, "Riverside Mall", "Storeroom", "69", "168", "41.07%", "100.00%", "Station Square", "Sales floor", "55"));
        // the entrance cameras' three stores, as the screen loaded them for its tabs
        String stores = ((TextView) page.findViewById(R.id.tv_store)).getText().toString();
        assertTrue(stores, stores.startsWith(String.format(screen.getString(R.string.repeatcustomer113), 3) + "\n"));
        // scrolled to the flow chart, drawn as a frame draws it, a finger on its last bar (the week's 7th day, at the
        // chart's right end) shows that day's flow
        View chart = page.findViewById(R.id.keliuchart);
        float x = chart.getWidth() - 58 * screen.getResources().getDisplayMetrics().density;   // 22dp left of the right axis
        String lastDay = ((TextView) page.findViewById(R.id.tv_date)).getText().toString().substring(16);
        awaitShown(() -> {
            Screen.layout(screen);
            chart.requestRectangleOnScreen(new android.graphics.Rect(0, 0, chart.getWidth(), chart.getHeight()), true);
            Screen.layout(screen);
            screen.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    chart.getRootView().getWidth(), chart.getRootView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
            chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 1, 0));
            android.widget.PopupWindow tip = Screens.latestPopup();
            return tip == null || !tip.isShowing() ? "" : text(tip.getContentView());
        }, tip -> tip.startsWith("\n" + lastDay + "\n" + screen.getString(R.string.gkfx_ketj20)));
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
        // the first three places' medals: three colours
        java.util.Set<Integer> medals = new java.util.HashSet<>();
        for (View medal : Screen.all((View) row.getParent(), android.widget.ImageView.class)) {
            if (medal.getId() == R.id.civ_order) {
                medals.add(((GradientDrawable) ((android.widget.ImageView) medal).getDrawable()).getColor().getDefaultColor());
            }
        }
        assertEquals(3, medals.size());
    }

    /**
     * The precise flow's real-time tab: today's overview figures under the names of the fields that fill them (enter,
     * leave, customer), each compared with yesterday (the checked 环比); both hourly charts reached by scrolling.
     */
    @Test
    public void aPreciseFlowsRealTimeTabShowsItsNamedFiguresAndBothCharts() {
        Home.start(SERVER, "jzkl@demo", "2001", "jzkl-link-token");
        JzklMainActivity screen = Home.openTile(DiscoverPageSettingUtils.GuKeFenXi, JzklMainActivity.class);
        StandIn.await(() -> screen.list_fragment.size() == 4);
        View page = screen.list_fragment.get(0).getView();
        awaitShown(() -> text(page), shown -> inOrder(shown, screen.getString(R.string.realtime_enter), "18", "-33.33%",
                screen.getString(R.string.realtime_leave), "18", "-33.33%", screen.getString(R.string.realtime_customer), "14"));
        for (int chart : new int[]{R.id.clccv_real_time_customers, R.id.clccv_compare_customer}) {
            ComboLineColumnChartView view = page.findViewById(chart);
            StandIn.await(() -> view.getComboLineColumnChartData().getColumnChartData().getColumns().size() > 0);
            page.findViewById(R.id.scrollview).scrollTo(0, ((View) view.getParent()).getTop());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(at[1] + view.getHeight() <= screen.getWindow().getDecorView().getHeight());
            assertTrue(view.getComboLineColumnChartData().getColumnChartData().getColumns().size() > 0);
        }
    }

    /**
     * The precise flow's batch tab: its inner pages are shown under their tabs once the overview is scrolled away;
     * the overview's sizes; the store page's columns named by the fields that fill them, a store's figures under them;
     * the trend's average; the batch list's 详情 opens the batch's detail.
     */
    @Test
    public void aPreciseFlowsBatchTabReachesItsPagesAndABatchsDetail() {
        JzklMainActivity screen = openPreciseFlowTab(R.string.jzkl_pckl);
        View batch = screen.list_fragment.get(3).getView();
        // the overview page's sizes, each with its batches and share under their names
        awaitShown(() -> Screen.text(screen), shown -> shown.contains("\n1人批\n" + screen.getString(R.string.tv_pici) + "\n67\n"
                + screen.getString(R.string.tv_value) + "\n60.36%\n"));
        View tabs = batch.findViewById(R.id.tabs_detail);
        batch.findViewById(R.id.scrollview).scrollTo(0, tabs.getTop());

        openPage(tabs, screen.getString(R.string.repeatcustomer_pckl_sub1));
        awaitShown(() -> Screen.text(screen), shown -> shown.contains(screen.getString(R.string.pici_daily_average) + "\n15\n"));

        openPage(tabs, screen.getString(R.string.repeatcustomer_pckl_sub3));
        View stores = (View) Screen.find(batch, screen.getString(R.string.btn_rank)).getParent().getParent();
        StandIn.await(() -> {
            Screen.layout(screen);   // the list's rows come with the layout
            return Screen.rowIn(stores, "Riverside Mall") != null;
        });
        String shown = Screen.text(screen);
        assertTrue(shown, !shown.contains("\n率\n"));
        View store = Screen.rowIn(stores, "Riverside Mall");
        int[] labels = {R.string.tv_enter, R.string.tv_pici, R.string.tv_pici1, R.string.tv_pici2};
        int[] columns = {R.id.tv_enter, R.id.tv_pici, R.id.tv_pici1, R.id.tv_pici2};
        String[] values = {"69", "48", "30", "15"};
        for (int i = 0; i < labels.length; i++) {
            TextView label = stores.findViewById(columns[i]);
            TextView figure = store.findViewById(columns[i]);
            assertEquals(screen.getString(labels[i]) + " " + values[i], label.getText() + " " + figure.getText());
            assertTrue(label.getLeft() == figure.getLeft() && label.getRight() == figure.getRight() && label.getHeight() >= 48);
        }

        openPage(tabs, screen.getString(R.string.repeatcustomer_pckl_sub4));
        StandIn.await(() -> {
            Screen.layout(screen);
            return Screen.find(batch, screen.getString(R.string.tv_detail)) != null;
        });
        View detail = Screen.find(batch, screen.getString(R.string.tv_detail));
        int[] at = new int[2];
        detail.getLocationInWindow(at);
        assertTrue(at[1] + detail.getHeight() <= screen.getWindow().getDecorView().getHeight() && detail.getHeight() >= 48);
        Screens.tap(detail);
        Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(PiCiDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Taps an inner page's tab by its word and lets the pager settle on it. */
    private static void openPage(View tabs, String word) {
        Screens.tap(Screens.withText(tabs, word));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Waits until what is shown passes the check (each figure may come in an answer of its own), then asserts it. */
    private static void awaitShown(java.util.function.Supplier<String> shown, java.util.function.Predicate<String> check) {
        try {
            StandIn.await(() -> check.test(shown.get()));
        } catch (AssertionError late) {
            // the assertion below says what is shown
        }
        assertTrue(shown.get(), check.test(shown.get()));
    }

    /** The visible texts under the view (a tab's page), a line each. */
    private static String text(View root) {
        StringBuilder text = new StringBuilder("\n");
        for (TextView view : Screen.all(root, TextView.class)) {
            text.append(view.getText()).append(view.length() > 0 ? "\n" : "");
        }
        return text.toString();
    }

    /** The lines show in this order, each figure at most one line (its label) after the one before. */
    private static boolean inOrder(String shown, String... lines) {
        StringBuilder pattern = new StringBuilder("\n");
        for (String line : lines) {
            pattern.append(pattern.length() > 1 ? "\n(?:[^\n]*\n)?" : "").append(java.util.regex.Pattern.quote(line));
        }
        return java.util.regex.Pattern.compile(pattern + "\n").matcher(shown).find();
    }

    /** The second sample business signed in, its customer tile opened and the precise-flow screen's tab of this word tapped. */
    private static JzklMainActivity openPreciseFlowTab(int tab) {
        Home.start(SERVER, "jzkl@demo", "2001", "jzkl-link-token");
        JzklMainActivity screen = Home.openTile(DiscoverPageSettingUtils.GuKeFenXi, JzklMainActivity.class);
        StandIn.await(() -> screen.list_fragment.size() == 4);
        Screens.tap(Screens.withText(screen.findViewById(R.id.tabs), screen.getString(tab)));
        return screen;
    }
}
