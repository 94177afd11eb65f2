package com.dramerio.model.membermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.membermanage.activity.PassengerRankActivity;
import com.dramerio.model.membermanage.activity.RepeatCustomerMainActivity;
import com.dramerio.model.membermanage.fragment.CustomerDdjlFragment;
import com.dramerio.model.membermanage.fragment.CustomerPhotoFragment;
import com.dramerio.model.membermanage.fragment.CustomerStatisticsFragment;
import com.dramerio.model.thridpart.activity.common.face.CusChooseGroupStoreDeviceActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;

/**
 * The customer-analysis screen as home's discover entry opens it, against the sample face visits of the stand-in.
 * The demo account holds widgets 1000062, 1000064 (statistics), 1000077 (repeat customers) and 1000065 (consumption),
 * so the screen builds the photo, statistics, repeat-customer, record and consumption tabs. The photo tab's figures
 * for the last 7 days of the three stores: 53 distinct customers entered, 18 members / 35 others (33.96% / 66.04%);
 * today alone: 14, 2 / 12 (14.29% / 85.71%); Harbour Street alone: 17, 6 / 11 (35.29% / 64.71%). The statistics tab's
 * last 7 days: 420 passers-by, 165 entered (39.29%); ranking by entries Riverside Mall 69, Station Square 55,
 * Harbour Street 41. The consumption tab's last 7 days: 165 entered, 61 paid, 11849 sold, 92 items (the 7 days before:
 * 171, 56, 11122, 91).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAnalysisTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** The account's stores one without devices (14, not in the sample): no face group holds a device of them. */
    @ClassRule
    public static final StandIn NO_DEVICES = new StandIn("\"store_ids\": [\"11\", \"12\", \"13\"],", "\"store_ids\": [\"14\"],");

    /** The customer analysis opened with the app switched to English. */
    private RepeatCustomerMainActivity openInEnglish() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(org.robolectric.RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        return open();
    }

    /** Signed in and on home, the discover tab's customer tile, tapped by its name, opens the screen by its route. */
    private RepeatCustomerMainActivity open() {
        Home.start(SERVER);
        return Home.openTile(DiscoverPageSettingUtils.GuKeFenXi, RepeatCustomerMainActivity.class);
    }

    private static String text(Activity activity) {
        return ScreenCapture.visibleText(activity);
    }

    /** The photo tab's text with its list given room for every row: the overview, the identity share and the bars below. */
    private static String identityShare(RepeatCustomerMainActivity activity) {
        View list = activity.list_fragment.get(0).getView().findViewById(R.id.prv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return text(activity);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The share row holding the label draws a horizontal bar across the row, filled to the label's share in percent. */
    private static void assertShareBar(RepeatCustomerMainActivity activity, String label, int share) {
        View row = (View) withText(activity.list_fragment.get(0).getView(), label).getParent().getParent();
        android.widget.ProgressBar bar = row.findViewById(R.id.progress);
        assertTrue(!bar.isIndeterminate() && bar.getMax() == 100 && bar.getWidth() > row.getWidth() / 2);
        assertEquals(share, bar.getProgress());
    }

    @Test
    public void thePhotoTabShowsTheLastWeeksCustomersAndAnotherDateRangeChangesThem() {
        RepeatCustomerMainActivity activity = open();
        String unit = activity.getString(R.string.gkfx_ketj172);
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n53" + unit));
        // tabs follow the account's widgets: photo (module alone), statistics, repeat customers, record, consumption
        assertEquals(5, activity.list_fragment.size());
        assertTrue(activity.list_fragment.get(0) instanceof CustomerPhotoFragment);
        assertTrue(activity.list_fragment.get(1) instanceof CustomerStatisticsFragment);
        assertTrue(activity.list_fragment.get(3) instanceof CustomerDdjlFragment);
        // the identity share lies below the overview, under the date and store choosers
        String shown = identityShare(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj351) + "：33.96%")
                && shown.contains(activity.getString(R.string.gkfx_ketj352) + "：66.04%"));
        assertShareBar(activity, activity.getString(R.string.gkfx_ketj351) + "：33.96%", 34);
        View tab = activity.list_fragment.get(0).getView();
        String week = ChooseDateActivity.getRange(ChooseDateActivity.INDEX_WEEK)[0]
                + "\n" + ChooseDateActivity.getRange(ChooseDateActivity.INDEX_WEEK)[1];
        assertEquals(week, ((TextView) tab.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.repeatcustomer113), 3),
                ((TextView) tab.findViewById(R.id.tv_store)).getText().toString());

        tab.findViewById(R.id.lay_selectdate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseDateActivity.class.getName(), started.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(ChooseDateActivity.class, started).setup().get();
        withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.comm_date_today)).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n14" + unit));
        shown = identityShare(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj351) + "：14.29%")
                && shown.contains(activity.getString(R.string.gkfx_ketj352) + "：85.71%"));
        assertShareBar(activity, activity.getString(R.string.gkfx_ketj351) + "：14.29%", 14);
        String today = ChooseDateActivity.getRange(ChooseDateActivity.INDEX_TODAY)[0];
        assertEquals(today + "\n" + today, ((TextView) tab.findViewById(R.id.tv_date)).getText().toString());
        // the count's 说明 key, touched by its word, tells what the count and the portrait are
        Screen.touch(activity, activity.getString(R.string.tip_iv));
        assertEquals(activity.getString(R.string.portrait_overview_tip), ((TextView) com.dramerio.model.inspect.Screens.latestPopup()
                .getContentView().findViewById(R.id.msg_tv)).getText().toString());
    }

    @Test
    public void thePhotoTabsAgeShareShowsThePassersByThreeAgeGroups() {
        RepeatCustomerMainActivity activity = open();
        String unit = activity.getString(R.string.gkfx_ketj172);
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n53" + unit));
        // the sample stores are all passers-by (re-id) stores: the age share's rows are drawn as the list scrolls
        View list = activity.list_fragment.get(0).getView().findViewById(R.id.prv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        String shown = text(activity);
        // the same 53 persons as the total: 6, 45 and 2 by age group, 29 men and 24 women; the portrait's most
        // frequent gender, age group and identity
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_str06) + "\n11.32%")
                && shown.contains(activity.getString(R.string.gkfx_str07) + "\n84.91%")
                && shown.contains(activity.getString(R.string.gkfx_str08) + "\n3.77%"));
        assertTrue(shown, shown.contains("54.72%") && shown.contains("45.28%"));
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj335) + "/18-59"
                + activity.getString(R.string.gkfx_ketj358) + "/" + activity.getString(R.string.gkfx_ketj352)));
        // the age pie's legend: a group's share on its name's line, after a square swatch 12dp in from the list's edge
        View name = withText(list, activity.getString(R.string.gkfx_str06)), tag = ((View) name.getParent()).findViewById(R.id.tag);
        int[] edge = new int[2], at = new int[2];
        list.getLocationInWindow(edge);
        tag.getLocationInWindow(at);
        assertTrue(Screen.beside((View) name.getParent(), activity.getString(R.string.gkfx_str06), withText(list, "11.32%")));
        assertTrue(tag.getWidth() + "x" + tag.getHeight(), tag.getWidth() == tag.getHeight() && tag.getWidth() >= 8
                && tag.getRight() <= name.getLeft() && at[0] - edge[0] >= 12 * activity.getResources().getDisplayMetrics().density);
        // 会员性别 12dp in, its two shares on one line at either end
        View member = withText(list, activity.getString(R.string.gkfx_ketj371)), row = (View) member.getParent();
        View men = row.findViewById(R.id.label_one), women = row.findViewById(R.id.label_other);
        member.getLocationInWindow(at);
        assertTrue(at[0] - edge[0] >= 12 * activity.getResources().getDisplayMetrics().density
                && men.getTop() == women.getTop() && women.getLeft() > men.getRight());
    }

    /** Opens the statistics tab and waits for its overview and its store ranking. */
    private static View statisticsTab(RepeatCustomerMainActivity activity) {
        StandIn.await(() -> activity.list_fragment.size() == 5);
        withText(activity.findViewById(R.id.tabs), activity.getString(R.string.repeatcustomer228)).performClick();
        View tab = activity.list_fragment.get(1).getView();
        StandIn.await(() -> "165".equals(((TextView) tab.findViewById(R.id.tv_compare_hb_2)).getText().toString())
                && withText(tab, "Riverside Mall") != null);
        return tab;
    }

    @Test
    public void theStatisticsTabShowsTheLastWeeksPassersByEntriesAndStoreRanking() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsTab(activity);
        assertEquals("420", ((TextView) tab.findViewById(R.id.tv_compare_hb_1)).getText().toString());
        assertEquals("39.29%", ((TextView) tab.findViewById(R.id.tv_compare_hb_3)).getText().toString());
        String shown = text(activity);
        // each overview figure beside the name of its field, under the week the figures are compared with
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj4) + "\n420\n")
                && shown.contains(activity.getString(R.string.membermanagement_str_jdkl) + "\n165\n")
                && shown.contains(activity.getString(R.string.gkfx_ketj8) + "\n39.29%\n"));
        // no try-on cameras: 试衣客流 says so, with no change of try-ons beside it
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_str_sckl) + "\n" + activity.getString(R.string.gkfx_tip_scklsb) + "\n--\n"));
        assertEquals(activity.getString(R.string.gkfx_ketj166) + "(" + LocalDate.now().minusDays(13) + "~" + LocalDate.now().minusDays(7) + ")",
                ((TextView) tab.findViewById(R.id.tv_compare_last)).getText().toString());
        assertTrue(shown, shown.contains("1\nRiverside Mall\n69") && shown.contains("2\nStation Square\n55")
                && shown.contains("3\nHarbour Street\n41"));
    }

    /**
     * The photo tab's head: the date and store choosers, each its word over its choice, pressed by finger, and 筛选 a
     * finger's size on the screen. Harbour Street alone, then today alone: its 4 customers today are all non-members,
     * yet the identity-by-gender share gets both its rows, and the screen goes on.
     * Drawn in the native graphics mode, where words have their widths.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosingOneStoreShowsItsCustomersOnly() {
        RepeatCustomerMainActivity activity = open();
        String unit = activity.getString(R.string.gkfx_ketj172);
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n53" + unit));
        View tab = activity.list_fragment.get(0).getView();
        View filter = tab.findViewById(R.id.tv_filter);
        Screen.layout(activity);
        assertTrue(filter.getWidth() >= 48 && filter.getHeight() >= 48 && filter.getRight() <= 320);
        assertTrue(text(activity), text(activity).contains(activity.getString(R.string.lay_selectdate) + "\n"
                + ((TextView) tab.findViewById(R.id.tv_date)).getText() + "\n" + activity.getString(R.string.lay_selectstore) + "\n"));

        Screen.press(activity, activity.getString(R.string.lay_selectstore));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CusChooseGroupStoreDeviceActivity.class.getName(), started.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(CusChooseGroupStoreDeviceActivity.class, started).setup().get();
        View decor = chooser.getWindow().getDecorView();
        // one tab per face group; its tree of regions and stores is built 100 ms later, the screen's stores checked
        StandIn.await(() -> withText(decor, "Entrance cameras") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.layout(chooser);   // no 取消 before the keyboard shows; 取消全选 12dp in
        assertTrue(Screen.find(decor, chooser.getString(R.string.commsearchbar_cancel)) == null && Screen.wordsLeft(
                decor.findViewById(R.id.tv_select_all)) >= 12 * chooser.getResources().getDisplayMetrics().density);
        decor.findViewById(R.id.tv_select_all).performClick();   // all checked: clears them
        ((View) withText(decor, "North region").getParent()).performClick();   // opens the region
        StandIn.await(() -> withText(decor, "Harbour Street") != null);
        ((View) withText(decor, "Harbour Street").getParent()).performClick();
        // the title bar's confirm key says so
        String confirm = chooser.getString(R.string.comm_select_assignor2);
        assertEquals("确定", confirm);
        View key = withText(decor, confirm);
        Screen.layout(chooser);
        assertTrue(key.getWidth() + "x" + key.getHeight(), key.getWidth() >= 48 && key.getHeight() >= 48);
        Screen.press(chooser, confirm);
        assertTrue(chooser.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n17" + unit));
        String shown = identityShare(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj351) + "：35.29%")
                && shown.contains(activity.getString(R.string.gkfx_ketj352) + "：64.71%"));
        assertEquals("Harbour Street", ((TextView) tab.findViewById(R.id.tv_store)).getText().toString());

        Screen.press(activity, activity.getString(R.string.lay_selectdate));
        started = shadowOf(activity).getNextStartedActivity();
        Activity dates = Robolectric.buildActivity(ChooseDateActivity.class, started).setup().get();
        withText(dates.getWindow().getDecorView(), dates.getString(R.string.comm_date_today)).performClick();
        shadowOf(activity).receiveResult(started, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n4" + unit));
        shown = identityShare(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj351) + "：0.00%")
                && shown.contains(activity.getString(R.string.gkfx_ketj352) + "：100.00%"));
    }

    @Test
    public void theStoresBelowTheAverageOpenInTheirOwnRanking() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsTab(activity);
        // entries per store 69, 55, 41: one store lies below the mean of 55 (the tip once the ranking's answer is in)
        StandIn.await(() -> ((TextView) tab.findViewById(R.id.flow_tip)).length() > 0);
        assertEquals(String.format(activity.getString(R.string.gkfx_ketj192), "1"),
                ((TextView) tab.findViewById(R.id.flow_tip)).getText().toString());
        tab.findViewById(R.id.btn_look_flow).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassengerRankActivity.class.getName(), started.getComponent().getClassName());
        Activity rank = Robolectric.buildActivity(PassengerRankActivity.class, started).setup().get();
        StandIn.await(() -> withText(rank.getWindow().getDecorView(), "Harbour Street") != null);
        String shown = text(rank);
        assertTrue(shown, shown.startsWith(rank.getString(R.string.gkfx_rank_flow_lower))
                && shown.contains("1\nHarbour Street\n41" + rank.getString(R.string.gkfx_ketj172))
                && !shown.contains("Riverside Mall") && !shown.contains("Station Square"));
        Screen.layout(rank);   // the figure 12dp in from the screen's right edge
        View value = withText(rank.getWindow().getDecorView(), "41" + rank.getString(R.string.gkfx_ketj172));
        int[] at = new int[2];
        value.getLocationInWindow(at);
        assertTrue(at[0] + value.getWidth() <= 320 - 12 * rank.getResources().getDisplayMetrics().density);
    }

    /** In English 门店排行's key to the stores below the average flow reads View flow (not "Look flow"), pressed by it, opening Below-average flow; the overview's members' change stays whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inEnglishTheBelowAverageStoresKeyReadsView() {
        RepeatCustomerMainActivity activity = openInEnglish();
        View tab = statisticsTab(activity);
        settle(activity);
        TextView members = tab.findViewById(R.id.tv_compare6);   // beside Member recognition is off, the change whole
        assertTrue(members.getText() + " " + members.getLineCount(), members.getText().toString().endsWith("5.88%") && members.getLineCount() == 1);
        tab.findViewById(R.id.scrollview).scrollTo(0, tab.findViewById(R.id.tabs_detail).getTop());
        tab.findViewById(R.id.tabs_detail).scrollTo(320, 0);   // the pages' strip swiped to its last, Store ranking
        Screen.press(activity, activity.getString(R.string.gkfx_ketj13));
        settle(activity);
        StandIn.await(() -> withText(tab.findViewById(R.id.passenger_flow), "Harbour Street") != null);
        reached(activity, tab.findViewById(R.id.btn_look_flow));
        Screen.press(activity, "View flow");
        Activity rank = Robolectric.buildActivity(PassengerRankActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        StandIn.await(() -> withText(rank.getWindow().getDecorView(), "Harbour Street") != null);
        assertTrue(text(rank), !text(rank).contains("Riverside Mall") && text(rank).startsWith("Below-average flow\n"));
    }

    /** In English 转化率趋势's legend shows each of its seven words on one line within the screen, none squeezed out of sight. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inEnglishTheConversionTrendsLegendShowsEveryWord() {
        RepeatCustomerMainActivity activity = openInEnglish();
        View tab = statisticsPage(activity, R.string.gkfx_ketj11);
        java.util.List<TextView> words = Screen.all(tab.findViewById(R.id.lay_zhlchart), TextView.class);
        assertEquals(7, words.size());
        for (TextView word : words) {
            int[] at = new int[2];
            word.getLocationInWindow(at);
            assertTrue(word.getText() + " at x=" + at[0] + ", " + word.getWidth() + " px wide",
                    word.getLineCount() == 1 && word.getWidth() > 0 && at[0] >= 0 && at[0] + word.getWidth() <= 320);
        }
    }

    /**
     * In English a face group none of whose devices is in the account's stores (here one store, 14, without devices)
     * says so on its page of the store chooser: This group has no devices (not "Has device").
     */
    @Test
    public void inEnglishAGroupWithoutDevicesSaysSoInTheStoreChooser() {
        Home.start(NO_DEVICES);
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(org.robolectric.RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        RepeatCustomerMainActivity activity = Home.openTile(DiscoverPageSettingUtils.GuKeFenXi, RepeatCustomerMainActivity.class);
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.lay_selectstore)));
        Screen.press(activity, activity.getString(R.string.lay_selectstore));
        Activity chooser = Robolectric.buildActivity(CusChooseGroupStoreDeviceActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        StandIn.await(() -> text(chooser).contains("Entrance cameras"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the group's tree, built 100 ms later
        assertTrue(text(chooser), text(chooser).contains("Entrance cameras\nThis group has no devices\n"));
    }

    /** Frames drawn for a second: the pagers' slides to the pressed tabs end, as on a screen. */
    private static void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Screen.layout(activity);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Scrolls to the view as a user does: it lies whole on the screen, drawn with a height. */
    private static void reached(Activity activity, View view) {
        Screen.layout(activity);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screen.layout(activity);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View screen = activity.getWindow().getDecorView();
        assertTrue(view + " at " + at[0] + "," + at[1], view.getHeight() > 0 && at[0] >= 0 && at[0] < screen.getWidth()
                && at[1] >= 0 && at[1] + view.getHeight() <= screen.getHeight());
    }

    /**
     * The statistics tab's overview keys (?, 环比, 同比) a finger's size; its 客流分布 page draws its chart; its 转化率
     * page shows the week's rates under their names and draws the funnel; its 停留时长 page draws each chart under its
     * 分钟 caption. Drawn in the native graphics mode, where words have their widths.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStatisticsTabsConversionAndStayPagesDrawTheirCharts() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsTab(activity);
        settle(activity);
        Screen.layout(activity);
        for (String word : new String[]{"?", activity.getString(R.string.comm_huanbi), activity.getString(R.string.comm_tongbi)}) {
            View key = withText(tab.findViewById(R.id.customerHbView), word);
            assertTrue(word + " " + key.getWidth() + "x" + key.getHeight(), key.getWidth() >= 48 && key.getHeight() >= 48);
        }

        // pushed up to the detail tabs, as a finger does
        tab.findViewById(R.id.scrollview).scrollTo(0, tab.findViewById(R.id.tabs_detail).getTop());
        reached(activity, tab.findViewById(R.id.klfbchart));   // the first page, 客流分布: its chart under its legend
        StandIn.await(() -> Screen.all(tab.findViewById(R.id.lay_klfbchart), TextView.class).size() >= 2);   // once its answer is in
        java.util.List<TextView> legend = Screen.all(tab.findViewById(R.id.lay_klfbchart), TextView.class);   // naming the periods
        assertEquals("本期上期", legend.get(0).getText() + "" + legend.get(1).getText());
        int[] row = new int[2];   // its average flow 8dp in from the screen's edge
        tab.findViewById(R.id.row_tv_kl_compare1).getLocationInWindow(row);
        assertTrue("x=" + row[0], row[0] >= 8 * activity.getResources().getDisplayMetrics().density);
        Screen.press(activity, activity.getString(R.string.gkfx_ketj11));
        settle(activity);
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_zhl_compare1) + "\n39.29%\n"));
        String shown = text(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.tv_zhl_compare4) + "\n36.97%\n"));
        reached(activity, tab.findViewById(R.id.funnel));
        // 转化率趋势's legend: each rate's mark drawn in its line's colour
        com.dramerio.model.thridpart.view.chart.BarLineChart trend = tab.findViewById(R.id.zhlchart);
        reached(activity, trend);
        String[] rates = {activity.getString(R.string.gkfx_ketj47), activity.getString(R.string.gkfx_ketj48_1),
                activity.getString(R.string.gkfx_ketj49), activity.getString(R.string.gkfx_ketj50_1)};
        for (int i = 0; i < rates.length; i++) {
            View mark = ((ViewGroup) withText(tab.findViewById(R.id.lay_zhlchart), rates[i]).getParent()).getChildAt(0);
            Bitmap drawn = Screen.drawn(mark);
            assertEquals(rates[i], trend.getLineColor()[i], drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        }

        Screen.press(activity, activity.getString(R.string.gkfx_ketj12));
        settle(activity);
        int[] captions = {R.id.tingliushichang_tv, R.id.tingliushichangfenbu_tv, R.id.nianling_tv, R.id.nannvrenjuntingliu_tv, R.id.renjuntingliu_tv};
        int[] charts = {R.id.tlscchart, R.id.tlscfbchart, R.id.tlscagechart, R.id.tlscsexchart, R.id.tlscshenfenchart};
        for (int i = 0; i < charts.length; i++) {
            View caption = tab.findViewById(captions[i]);
            View chart = tab.findViewById(charts[i]);
            reached(activity, chart);
            int[] at = new int[2], under = new int[2];
            caption.getLocationInWindow(at);
            chart.getLocationInWindow(under);
            assertEquals(activity.getString(R.string.gkfx_ketj188), ((TextView) caption).getText().toString());
            assertTrue(chart.getHeight() >= 150 && under[1] > at[1] && under[1] - at[1] < 100);
        }
    }

    @Test
    public void theConsumptionTabComparesTheLastWeeksPaymentsWithTheWeekBefore() {
        RepeatCustomerMainActivity activity = open();
        StandIn.await(() -> activity.list_fragment.size() == 5);
        withText(activity.findViewById(R.id.tabs), activity.getString(R.string.repeatcustomer109)).performClick();
        View tab = activity.list_fragment.get(4).getView();
        String money = activity.getString(R.string.repeatcustomer191);
        StandIn.await(() -> ("11849.00" + money).equals(((TextView) tab.findViewById(R.id.tv_compare_hb_4)).getText().toString()));
        // 61 of 165 paid (the week before 56 of 171: 32.75%), 194.25 a payment
        assertEquals("36.97%", ((TextView) tab.findViewById(R.id.tv_compare_hb_1)).getText().toString());
        assertEquals("194.25" + money, ((TextView) tab.findViewById(R.id.tv_compare_hb_2)).getText().toString());
        assertEquals("12.89%", ((TextView) tab.findViewById(R.id.tv_compare1)).getText().toString());
        // the period and the stores each under its word, as the other tabs' heads
        assertTrue(Screen.find((View) tab.findViewById(R.id.tv_date).getParent(), activity.getString(R.string.lay_selectdate)) != null
                && Screen.find((View) tab.findViewById(R.id.tv_store).getParent(), activity.getString(R.string.lay_selectstore)) != null);
    }

    /** The statistics tab pushed up to its detail tabs and the page of this word opened, as a finger does. */
    private static View statisticsPage(RepeatCustomerMainActivity activity, int page) {
        View tab = statisticsTab(activity);
        settle(activity);
        tab.findViewById(R.id.scrollview).scrollTo(0, tab.findViewById(R.id.tabs_detail).getTop());
        Screen.press(activity, activity.getString(page));
        settle(activity);
        return tab;
    }

    /**
     * 门店排行: both rankings scrolled to and drawn, and each 全部 key opens its own ranking of every store, under its name;
     * each 查看 key the stores below its average, under a title saying so (not a bottom ten).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStoreRankingPageShowsBothRankingsAndEachKeyItsOwn() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsPage(activity, R.string.gkfx_ketj13);
        String[] firsts = {"1\nRiverside Mall\n69" + activity.getString(R.string.gkfx_ketj172),
                "1\nStation Square\n18.13" + activity.getString(R.string.gkfx_ketj188)};
        String[] titles = {"客流排行", "停留时长排行"};
        String[] lowers = {"客流低于平均的门店\n1\nHarbour Street\n41人", "停留时长低于平均的门店\n1\nRiverside Mall\n16.80分钟\n2\nHarbour Street"};
        int[] lists = {R.id.passenger_flow, R.id.passenger_stay}, keys = {R.string.tv_all_flow, R.string.tv_all_stay};
        int[] looks = {R.id.btn_look_flow, R.id.btn_look_stay};
        for (int i = 0; i < lists.length; i++) {
            View list = tab.findViewById(lists[i]);
            StandIn.await(() -> withText(list, "Harbour Street") != null);
            reached(activity, list);
            Screen.press(activity, activity.getString(keys[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            Activity rank = Robolectric.buildActivity(PassengerRankActivity.class, started).setup().get();
            StandIn.await(() -> withText(rank.getWindow().getDecorView(), "Harbour Street") != null);
            assertTrue(text(rank), text(rank).contains(firsts[i]) && text(rank).startsWith(titles[i] + "\n"));
            reached(activity, tab.findViewById(looks[i]));
            Screen.press(activity, ((TextView) tab.findViewById(looks[i])).getText().toString());
            Activity lower = Robolectric.buildActivity(PassengerRankActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            StandIn.await(() -> withText(lower.getWindow().getDecorView(), "Harbour Street") != null);
            assertTrue(text(lower), text(lower).startsWith(lowers[i]));
        }
    }

    /** 停留时长: the per-person stays in minutes; the ages and identities chart's legend and tip name identities and ages in years, its ages in order. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStayPageNamesStaysInMinutesAgesInYearsAndTheIdentities() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsPage(activity, R.string.gkfx_ketj12);
        String shown = text(activity);
        assertTrue(shown, shown.contains("男 17.11分钟") && shown.contains("顾客 15.68分钟") && shown.contains("会员 19.55分钟"));
        // 停留最长 / 最短: the days of the longest and shortest average stay, the trend chart's tallest and lowest bars
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("MM-dd");
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj53) + "(" + LocalDate.now().minusDays(4).format(day) + ")\n20.88分钟")
                && shown.contains(activity.getString(R.string.gkfx_ketj54) + "(" + LocalDate.now().minusDays(1).format(day) + ")\n12.19分钟"));
        View chart = tab.findViewById(R.id.tlscageshenfenchart);
        java.util.List<TextView> legend = Screen.all(tab.findViewById(R.id.lay_tlscageshenfenchart), TextView.class);
        assertEquals("会员：顾客：", legend.get(0).getText() + "" + legend.get(1).getText());
        reached(activity, chart);
        settle(activity);   // drawn on the screen before the finger comes
        Screen.touch(chart);
        StringBuilder tip = new StringBuilder();
        for (TextView line : Screen.all(com.dramerio.model.inspect.Screens.latestPopup().getContentView(), TextView.class)) {
            tip.append(line.getText()).append('\n');
        }
        // the ages in their order, 0-17 to 60-101: the finger at the middle is on the third, 30-39
        assertTrue(tip.toString(), tip.toString().matches("30-39岁\n会员：[\\d.]+分钟\n顾客：[\\d.]+分钟\n"));
    }

    /**
     * 停留时长's share bars, each scrolled to: a bar's blue fill is its left type's share of the two average stays (男
     * 17.11 of 17.11 + 16.82 minutes: 50%; 顾客 15.68 of 15.68 + 19.55: 44%; 新顾客 15.6 of 15.6 + 18.24: 46%), the
     * rest of its track red, the right type's, each drawn that long on the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStayPagesShareBarsFillToTheirShares() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsPage(activity, R.string.gkfx_ketj12);
        int[] bars = {R.id.sexPercentView, R.id.shenfenPercentView, R.id.newoldPercentView}, shares = {50, 44, 46};
        for (int i = 0; i < bars.length; i++) {
            View bar = Screen.all(tab.findViewById(bars[i]), android.widget.ProgressBar.class).get(0);
            reached(activity, bar);
            Bitmap drawn = Screen.drawn(activity.getWindow().getDecorView());
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            int blue = 0, red = 0;
            for (int x = at[0]; x < at[0] + bar.getWidth(); x++) {
                int c = drawn.getPixel(x, at[1] + bar.getHeight() / 2);
                blue += c == 0xFF589DDA ? 1 : 0;
                red += c == 0xFFF5635B ? 1 : 0;
            }
            assertTrue(shares[i] + "% of " + bar.getWidth() + ": " + blue + " / " + red, Math.abs(blue - bar.getWidth() * shares[i] / 100) <= 2
                    && Math.abs(red - bar.getWidth() * (100 - shares[i]) / 100) <= 4);
        }
    }

    /** 转化率's funnel legend: each level under its own name, 过店, 进店 and 成交. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConversionFunnelNamesItsLevels() {
        RepeatCustomerMainActivity activity = open();
        statisticsPage(activity, R.string.gkfx_ketj11);
        StandIn.await(() -> text(activity).contains("\n成交\n61\n"));
        assertTrue(text(activity), text(activity).contains("\n过店\n420\n进店\n165\n成交\n61\n"));
    }

    /**
     * The photo tab's 筛选, pressed by finger, opens the age filter under the strip: one age group and 确定 count that
     * group's 45 customers alone (of the week's 53: 6, 45 and 2 by age group); 重置 and 确定 count all of them again.
     */
    @Test
    public void thePhotoTabsFilterCountsTheChosenAgeGroupAlone() {
        RepeatCustomerMainActivity activity = open();
        String total = activity.getString(R.string.tv_num) + "\n%d" + activity.getString(R.string.gkfx_ketj172);
        StandIn.await(() -> text(activity).contains(String.format(total, 53)));
        Screen.press(activity, activity.getString(R.string.tv_filter));
        android.widget.PopupWindow filter = com.dramerio.model.inspect.Screens.latestPopup();
        assertTrue(filter.isShowing());
        com.dramerio.model.inspect.Screens.press(filter, activity.getString(R.string.gkfx_str07));
        com.dramerio.model.inspect.Screens.press(filter, activity.getString(R.string.comm_sure));
        assertTrue(!filter.isShowing());
        StandIn.await(() -> text(activity).contains(String.format(total, 45)));

        Screen.press(activity, activity.getString(R.string.tv_filter));
        android.widget.PopupWindow again = com.dramerio.model.inspect.Screens.latestPopup();
        com.dramerio.model.inspect.Screens.press(again, activity.getString(R.string.reset_tv));
        com.dramerio.model.inspect.Screens.press(again, activity.getString(R.string.comm_sure));
        StandIn.await(() -> text(activity).contains(String.format(total, 53)));
    }

    /**
     * The consumption tab's changes against the week before, each after the word 环比 in its figure's row; 平均件数 the
     * week's 92 items over its 61 payments, 1.51, 7.19% below the week before's 91 over 56 (1.63).
     */
    @Test
    public void theConsumptionTabsChangesStandUnderTheirWord() {
        RepeatCustomerMainActivity activity = open();
        StandIn.await(() -> activity.list_fragment.size() == 5);
        withText(activity.findViewById(R.id.tabs), activity.getString(R.string.repeatcustomer109)).performClick();
        StandIn.await(() -> text(activity).contains("11849.00"));
        String shown = text(activity), hb = "\n" + activity.getString(R.string.comm_huanbi) + "\n";
        assertTrue(shown, shown.contains(activity.getString(R.string.repeatcustomer143) + "\n36.97%" + hb + "12.89%\n")
                && shown.contains(activity.getString(R.string.repeatcustomer146) + "\n11849.00" + activity.getString(R.string.repeatcustomer191) + hb + "6.54%")
                && shown.contains(activity.getString(R.string.repeatcustomer145) + "\n1.51" + hb + "-7.19%\n"));
    }

    /**
     * The photo tab's overview, 12dp in from the edge: its 说明 key draws a white "i" on a grey disc, not a plain square;
     * the portrait's gender (the week's most frequent, 男) is marked in the men's blue beside its words.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoTabsOverviewMarksItsHelpKeyAndThePortraitsGender() {
        RepeatCustomerMainActivity activity = open();
        StandIn.await(() -> text(activity).contains(activity.getString(R.string.tv_num) + "\n53" + activity.getString(R.string.gkfx_ketj172)));
        View tab = activity.list_fragment.get(0).getView(), key = tab.findViewById(R.id.tip_iv), sex = tab.findViewById(R.id.iv_sex);
        Screen.layout(activity);
        Bitmap drawn = Screen.drawn(activity.getWindow().getDecorView());
        float dp = activity.getResources().getDisplayMetrics().density;
        int[] at = new int[2], mark = new int[2], word = new int[2];
        key.getLocationInWindow(at);
        int x = at[0] + key.getWidth() / 2, y = at[1] + key.getPaddingTop() + (int) (12 * dp);
        assertTrue(drawn.getPixel(x, y) == android.graphics.Color.WHITE && drawn.getPixel(x - (int) (6 * dp), y) != android.graphics.Color.WHITE);
        sex.getLocationInWindow(mark);
        tab.findViewById(R.id.tv_desc).getLocationInWindow(word);
        assertEquals(0xFF3AA0FF, drawn.getPixel(mark[0] + sex.getWidth() / 2, mark[1] + sex.getHeight() / 2));
        assertTrue(mark[0] >= 12 * dp && mark[0] + sex.getWidth() <= word[0]);
    }

    /** Counts, on rows 6 and 14 of the 20 px arrow before the change's figure, the pixels drawn in the figure's colour. */
    private static int[] arrowWidths(Bitmap drawn, TextView change) {
        int[] at = new int[2], widths = new int[2];
        change.getLocationInWindow(at);
        int top = at[1] + change.getCompoundPaddingTop() + (change.getHeight() - change.getCompoundPaddingTop() - change.getCompoundPaddingBottom() - 20) / 2;
        for (int row = 0; row < 2; row++) {
            for (int x = at[0] + change.getPaddingLeft(); x < at[0] + change.getPaddingLeft() + 20; x++) {
                widths[row] += drawn.getPixel(x, top + 6 + row * 8) == change.getCurrentTextColor() ? 1 : 0;
            }
        }
        return widths;
    }

    /** Opens the consumption tab (repeatcustomer109) and waits for its figures to be drawn. */
    private static View consumptionTab(RepeatCustomerMainActivity activity) {
        StandIn.await(() -> activity.list_fragment.size() == 5);
        Screen.press(activity, activity.getString(R.string.repeatcustomer109));
        View tab = activity.list_fragment.get(4).getView();
        StandIn.await(() -> text(activity).contains("11849.00"));
        settle(activity);
        return tab;
    }

    /** The consumption tab's changes: a rise (12.89%) after an arrow up in its red, a fall (-2.20%) after an arrow down in its green. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConsumptionTabsChangesPointUpOrDownInTheirColours() {
        RepeatCustomerMainActivity activity = open();
        View tab = consumptionTab(activity);
        Bitmap drawn = Screen.drawn(activity.getWindow().getDecorView());
        int[] rise = arrowWidths(drawn, tab.findViewById(R.id.tv_compare1)), fall = arrowWidths(drawn, tab.findViewById(R.id.tv_compare2));
        assertTrue(rise[0] + "<" + rise[1] + ", " + fall[0] + ">" + fall[1], 0 < rise[0] && rise[0] < rise[1] && fall[0] > fall[1] && fall[1] > 0);
    }

    /** In English, beside the longer Period on period, each consumption figure (11849.00yuan among them) stays on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inEnglishTheConsumptionTabsFiguresStayWhole() {
        RepeatCustomerMainActivity activity = openInEnglish();
        View tab = consumptionTab(activity);
        for (int figure : new int[]{R.id.tv_compare_hb_1, R.id.tv_compare_hb_2, R.id.tv_compare_hb_3, R.id.tv_compare_hb_4}) {
            TextView shown = tab.findViewById(figure);
            assertEquals(shown.getText().toString(), 1, shown.getLineCount());
        }
    }

    /** The statistics tab's ?, pressed, tells what its changes compare under 环比 and 同比. */
    @Test
    public void theStatisticsTabsQuestionKeyTellsWhatTheChangesCompare() {
        RepeatCustomerMainActivity activity = open();
        statisticsTab(activity);
        settle(activity);
        Screen.press(activity, "?");
        android.widget.PopupWindow tip = com.dramerio.model.inspect.Screens.latestPopup();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.overview_compare_tip), ((TextView) tip.getContentView().findViewById(R.id.msg_tv)).getText().toString());
    }

    /** Under a decimal comma (the phone's region German), 转化率's chart still draws its rates: a day's tip tells its 进店率. */
    @Test
    @Config(qualifiers = "+de-rDE")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void underADecimalCommaTheConversionChartTellsItsRates() {
        RepeatCustomerMainActivity activity = open();
        View tab = statisticsPage(activity, R.string.gkfx_ketj11), chart = tab.findViewById(R.id.zhlchart);
        reached(activity, chart);
        StringBuilder tip = new StringBuilder();
        StandIn.await(() -> {   // a finger on the chart once its days are in, drawn on the screen
            settle(activity);
            Screen.touch(chart);
            tip.setLength(0);
            android.widget.PopupWindow shown = com.dramerio.model.inspect.Screens.latestPopup();
            for (TextView line : shown == null ? new java.util.ArrayList<TextView>() : Screen.all(shown.getContentView(), TextView.class)) {
                tip.append(line.getText()).append('\n');
            }
            return tip.indexOf(activity.getString(R.string.gkfx_ketj44)) >= 0;
        });
        assertTrue(tip.toString(), tip.toString().matches("(?s).*\n" + activity.getString(R.string.gkfx_ketj47) + "[\\d.]+%\n.*"));
    }

    /** On a phone set to German (a comma before decimals), the consumption tab still compares the week: 12.89% more paid. */
    @Test
    @Config(qualifiers = "+de-rDE")
    public void onAGermanPhoneTheConsumptionTabComparesTheWeek() {
        RepeatCustomerMainActivity activity = open();
        StandIn.await(() -> activity.list_fragment.size() == 5);
        withText(activity.findViewById(R.id.tabs), activity.getString(R.string.repeatcustomer109)).performClick();
        TextView change = activity.list_fragment.get(4).getView().findViewById(R.id.tv_compare1);
        StandIn.await(() -> change.length() > 0);
        assertEquals("12.89%", change.getText().toString());
    }
}
