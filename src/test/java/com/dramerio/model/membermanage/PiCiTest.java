package com.dramerio.model.membermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.membermanage.activity.JzklMainActivity;
import com.dramerio.model.membermanage.activity.PiCiDetailActivity;
import com.dramerio.model.membermanage.dialog.PiciWhellTimePop;
import com.dramerio.model.membermanage.fragment.PiCiAnalysisFragment;
import com.dramerio.model.membermanage.fragment.PiCiDetailListFragment;
import com.dramerio.model.membermanage.fragment.PiCiParamsBean;
import com.dramerio.model.membermanage.fragment.PiCiStoreListFragment;
import com.dramerio.model.membermanage.fragment.PiCiTrendFragment;
import com.dramerio.model.membermanage.http.entity.PiCiDetailListEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.view.wheel.WheelView;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * The batch screens. Their entry (CustomerPicikeliuFragment) is never created by the app, so each is opened as its own
 * caller opens it. A batch's detail (PiCiDetailActivity) as the batch list opens it (PiCiDetailListAdapter: the row's
 * bean under KEYNAME), the bean taken from the list's own request (today's batches of Harbour Street). Sample batch
 * b002: two people seen by the Entrance camera, arriving one after the other today before now (the first stays 30
 * min, the second 5 min): entered from the first arrival, left from the second's leaving (shown as the date and
 * time); its snapshot plays the camera's store channel back. The arrival-hour picker
 * (PiciWhellTimePop) as the batch filter (PiCiSelectViewFragment) first shows it: on an activity, opened at
 * 00:00-24:00. The precise-flow business (jzkl@demo) shows the batch pages in its screen's 批次客流 tab and today's
 * flow in its 实时客流 tab, reached by finger from home.
 */
@RunWith(RobolectricTestRunner.class)
public class PiCiTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** Today's batch b002 as the batch list holds it. */
    private static PiCiDetailListEntity.BatchDetailBean batch() {
        String today = LocalDate.now().toString();
        AtomicReference<PiCiDetailListEntity> answer = new AtomicReference<>();
        CMemberManageManager.getInstance().requestPiCiDetailList("11", today, today, "0-24", "1", "",
                new MemberCallBackListener<PiCiDetailListEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiDetailListEntity entity) {
                        answer.set(entity);
                    }
                });
        StandIn.await(() -> answer.get() != null);
        for (PiCiDetailListEntity.BatchDetailBean bean : answer.get().data.data) {
            if ("b002".equals(bean.b_auto_id)) {
                return bean;
            }
        }
        throw new AssertionError("no batch b002");
    }

    @Test
    public void aBatchsDetailShowsItsEntryAndItsLeaving() {
        Context context = RuntimeEnvironment.getApplication();
        SERVER.signInDemo(context);
        CStoreManager.getInstance().init(context, "demo@demo");
        PiCiDetailListEntity.BatchDetailBean bean = batch();
        assertEquals("2", bean.batch);
        assertEquals(2, bean.devices.size());
        PiCiDetailActivity activity = Robolectric.buildActivity(PiCiDetailActivity.class,
                new Intent(context, PiCiDetailActivity.class).putExtra(PiCiDetailActivity.KEYNAME, bean)).setup().get();
        TextView type = activity.findViewById(R.id.tv_Timetype);
        TextView time = activity.findViewById(R.id.tv_time);
        TextView device = activity.findViewById(R.id.tv_device);

        // the entry tab first: the batch's first arrival, the camera that saw it come in
        assertEquals(activity.getString(R.string.repeatcustomer_pckl_sub4_7), type.getText().toString());
        assertEquals(bean.devices.get(0).stime, time.getText().toString());
        assertEquals("Entrance", device.getText().toString());
        assertTrue(activity.findViewById(R.id.tvLine1).isShown());
        // each value beside its word, 12dp in from the screen's edge
        Screen.layout(activity);
        View screen = activity.getWindow().getDecorView();
        assertTrue(Screen.beside(screen, activity.getString(R.string.tv_shebei), device));
        float inset = 12 * activity.getResources().getDisplayMetrics().density;
        assertTrue(type.getLeft() >= inset && Screen.find(screen, activity.getString(R.string.tv_shebei)).getLeft() >= inset);

        // the leaving tab: the first to leave (the second arrival + 5 min); the visits record no camera for the leaving
        activity.findViewById(R.id.lay_leave).performClick();
        assertEquals(activity.getString(R.string.repeatcustomer_pckl_sub4_8), type.getText().toString());
        assertEquals(bean.devices.get(1).etime, time.getText().toString());
        assertEquals("--", device.getText().toString());
        assertTrue(activity.findViewById(R.id.tvLine2).isShown());

        // back on the entry tab, the snapshot plays the store's Entrance channel back from the last arrival + 50 s
        activity.findViewById(R.id.lay_enter).performClick();
        activity.findViewById(R.id.img_device).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePlayerActivity.class.getName(), started.getComponent().getClassName());
        StorePlayerBuilder player = new StorePlayerBuilder(activity).parse(started);
        assertEquals("d1", player.getPlayKey().getDeviceAutoId());
        assertEquals("0", player.getPlayKey().getChannelID());
        assertEquals(LocalDateTime.parse(bean.devices.get(1).stime.replace(' ', 'T')).plusSeconds(50).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                player.getPlaybackTime());
    }

    /** 分布 and 趋势 of today's batches at Harbour Street, built again by the system (the screen turned): each shows its figures again. */
    @Test
    public void theBatchPagesBuiltAgainWhenTheScreenTurnsShowTheirFigures() {
        SERVER.signInDemo(RuntimeEnvironment.getApplication());
        String today = LocalDate.now().toString();
        PiCiParamsBean today11 = new PiCiParamsBean("11", 1, "0-24", today, today);
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, PiCiAnalysisFragment.newInstance(today11))
                .add(android.R.id.content, PiCiTrendFragment.newInstance(today11))
                .add(android.R.id.content, PiCiStoreListFragment.newInstance(today11), "stores")
                .add(android.R.id.content, PiCiDetailListFragment.newInstance(today11), "details").commitNow();
        FragmentActivity turned = page.recreate().get();
        PieChartView spread = turned.findViewById(R.id.pie_chart);
        TextView average = turned.findViewById(R.id.tv_kl_compare1);
        RecyclerView stores = turned.getSupportFragmentManager().findFragmentByTag("stores").getView().findViewById(R.id.rv_list);
        RecyclerView details = turned.getSupportFragmentManager().findFragmentByTag("details").getView().findViewById(R.id.prv_list);
        StandIn.await(() -> String.valueOf(spread.getPieChartData().getCenterText1()).matches("\\d+") && average.getText().toString().matches("\\d+")
                && stores.getAdapter().getItemCount() > 0 && details.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anArrivalWindowEndingBeforeItStartsIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        PiciWhellTimePop pop = new PiciWhellTimePop(activity);
        pop.addCallback((start, end) -> chosen.add(start + "-" + end));
        pop.showPopupWindow("00:00", "24:00");
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // each wheel under its word
        View panel = window.getContentView();
        Screen.layout(panel.getRootView());
        int[] wheels = {R.id.wv_popup_time_hour1, R.id.wv_popup_time_hour2}, words = {R.string.pici_hour_start, R.string.pici_hour_end};
        for (int i = 0; i < 2; i++) {
            View word = Screens.withText(panel, activity.getString(words[i])), wheel = panel.findViewById(wheels[i]);
            android.graphics.Rect w = new android.graphics.Rect(0, 0, word.getWidth(), word.getHeight()), at = new android.graphics.Rect(0, 0, wheel.getWidth(), wheel.getHeight());
            ((ViewGroup) panel).offsetDescendantRectToMyCoords(word, w);
            ((ViewGroup) panel).offsetDescendantRectToMyCoords(wheel, at);
            assertTrue(w + " over " + at, w.bottom <= at.top && at.left < w.centerX() && w.centerX() < at.right);
        }

        // 18:00 to 09:00
        ((WheelView) window.getContentView().findViewById(R.id.wv_popup_time_hour1)).setCurrentItem(18);
        ((WheelView) window.getContentView().findViewById(R.id.wv_popup_time_hour2)).setCurrentItem(8);
        window.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals("开始时间要小于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());
        assertTrue(window.isShowing());
    }

    /** The second sample business (precise flow) signed in and its customer tile opened, on the real-time tab. */
    private static JzklMainActivity preciseFlow() {
        Home.start(SERVER, "jzkl@demo", "2001", "jzkl-link-token");
        JzklMainActivity screen = Home.openTile(DiscoverPageSettingUtils.GuKeFenXi, JzklMainActivity.class);
        StandIn.await(() -> screen.list_fragment.size() == 4);
        return screen;
    }

    /** The batch tab pushed up to its inner tabs and the page of this word opened. */
    private static View batchPage(JzklMainActivity screen, int page) {
        Screens.tap(Screens.withText(screen.findViewById(R.id.tabs), screen.getString(R.string.jzkl_pckl)));
        View batch = screen.list_fragment.get(3).getView();
        StandIn.await(() -> ScreenCapture.visibleText(screen).contains("Riverside Mall")
                && Screens.withText(batch.findViewById(R.id.tabs_detail), screen.getString(page)) != null);
        Screen.layout(screen);
        batch.findViewById(R.id.scrollview).scrollTo(0, batch.findViewById(R.id.tabs_detail).getTop());
        Screens.tap(Screens.withText(batch.findViewById(R.id.tabs_detail), screen.getString(page)));
        for (int frame = 0; frame < 3; frame++) {   // laid out and drawn as frames go by
            Screen.layout(screen);
            Screens.settle(screen);
        }
        return batch;
    }

    /** 趋势: the legend names the stacked bars' series (the batch sizes), each by the colour its bars are drawn in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBatchTrendsLegendNamesItsBarsInTheirColours() {
        JzklMainActivity screen = preciseFlow();
        View batch = batchPage(screen, R.string.repeatcustomer_pckl_sub1);
        List<Integer> marks = new ArrayList<>();
        int[] sizes = {R.string.tv_pici1, R.string.tv_pici2, R.string.tv_pici3, R.string.tv_pici4, R.string.tv_pici5};
        List<TextView> words = Screen.all(batch.findViewById(R.id.ly_picichart), TextView.class);
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(screen.getString(sizes[i]), words.get(i).getText().toString());
            marks.add(((GradientDrawable) ((ViewGroup) words.get(i).getParent()).getChildAt(0).getBackground()).getColor().getDefaultColor());
        }
        // the chart's bar colours (the areas of one colour, not its grey words and lines): the sizes' marks, 1人批 among them
        View chart = batch.findViewById(R.id.picichart);
        Map<Integer, Integer> areas = new HashMap<>();
        StandIn.await(() -> {   // drawn once the trend's answer is in
            Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
            chart.draw(new Canvas(drawn));
            areas.clear();
            for (int x = 0; x < drawn.getWidth(); x++) {
                for (int y = 0; y < drawn.getHeight(); y++) {
                    int c = drawn.getPixel(x, y);
                    if (Color.alpha(c) == 255 && !(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c))) {
                        areas.merge(c, 1, Integer::sum);
                    }
                }
            }
            areas.values().removeIf(n -> n < 200);
            return !areas.isEmpty();
        });
        assertTrue(areas + " " + marks, areas.containsKey(marks.get(0)) && marks.containsAll(areas.keySet()));
    }

    /** 明细: the 类型 key offers all and each batch size by its name, not "菜单"; one pressed, the key reads it. */
    @Test
    public void theBatchListsTypeKeyOffersTheBatchSizes() {
        JzklMainActivity screen = preciseFlow();
        batchPage(screen, R.string.repeatcustomer_pckl_sub4);
        Screens.tap(Screen.keyWithHint(screen, screen.getString(R.string.tv_type)));
        PopupWindow menu = Screens.latestPopup();
        StringBuilder words = new StringBuilder();
        for (TextView word : Screen.all(menu.getContentView(), TextView.class)) {
            words.append(word.getText()).append(' ');
        }
        assertEquals("全部 1人批 2人批 3人批 4人批 5人及以上 ", words.toString());
        Screens.press(menu, screen.getString(R.string.tv_pici2));
        assertEquals("2人批", Screen.keyWithHint(screen, screen.getString(R.string.tv_type)).getText().toString());
    }

    /** In English the batch tab names its batch deal rate a rate (not "Deals per batch"), as its stores' 转化 columns do. */
    @Test
    public void inEnglishTheBatchDealRateIsNamedARate() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        JzklMainActivity screen = preciseFlow();
        View batch = batchPage(screen, R.string.repeatcustomer_pckl_sub3);
        assertTrue(ScreenCapture.visibleText(screen).contains("\nDeal rate\n36.97%\n12.89%\nBatch deal rate\n54.95%\n"));
        Screens.tap(Screen.find(batch, screen.getString(R.string.btn_rate)));
        TextView deals = batch.findViewById(R.id.tv_rate1), batches = batch.findViewById(R.id.tv_rate2);
        assertTrue(deals.isShown() && "Deal rate Batch deal rate".equals(deals.getText() + " " + batches.getText()));
    }

    /** 门店: a store's figures fit the screen beside its name, each under its column's word; a column not sorted by marks it sorts (no grey square). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBatchStorePageKeepsEachStoreBesideItsFigures() {
        JzklMainActivity screen = preciseFlow();
        View batch = batchPage(screen, R.string.repeatcustomer_pckl_sub3);
        View stores = (View) Screen.find(batch, screen.getString(R.string.btn_rank)).getParent().getParent();
        StandIn.await(() -> {   // listed once the stores' answer is in
            Screen.layout(screen);
            return Screen.rowIn(stores, "Riverside Mall") != null;
        });
        View store = Screen.rowIn(stores, "Riverside Mall");
        int[] name = new int[2], at = new int[2], head = new int[2];
        store.findViewById(R.id.tv_name).getLocationInWindow(name);
        int right = name[0] + store.findViewById(R.id.tv_name).getWidth();
        for (int column : new int[]{R.id.tv_enter, R.id.tv_pici, R.id.tv_pici1, R.id.tv_pici2, R.id.tv_pici3, R.id.tv_pici4, R.id.tv_pici5}) {
            View figure = store.findViewById(column), label = stores.findViewById(column);
            figure.getLocationInWindow(at);
            label.getLocationInWindow(head);
            assertTrue(column + " at " + at[0] + " under " + head[0], name[0] >= 0 && at[0] >= right && at[0] + figure.getWidth() <= 320
                    && at[0] == head[0] && figure.getWidth() == label.getWidth());
        }
        assertTrue(Screen.drawsAMark(((TextView) stores.findViewById(R.id.tv_pici)).getCompoundDrawables()[2]));
    }

    /** 客流统计's 筛选 (its stores all counted precisely) offers the three age groups; 18-59岁 and 确定 count that group's entries alone. */
    @Test
    public void theFlowStatisticsFilterCountsOneAgeGroup() {
        JzklMainActivity screen = preciseFlow();
        Screens.tap(Screens.withText(screen.findViewById(R.id.tabs), screen.getString(R.string.repeatcustomer228)));
        TextView entries = screen.list_fragment.get(1).getView().findViewById(R.id.tv_compare_hb_2);
        StandIn.await(() -> "165".equals(entries.getText().toString()));
        Screens.settle(screen);
        Screen.press(screen, screen.getString(R.string.tv_filter));
        PopupWindow filter = Screens.latestPopup();
        Screens.press(filter, screen.getString(R.string.gkfx_str07));
        Screens.press(filter, screen.getString(R.string.comm_sure));
        StandIn.await(() -> "142".equals(entries.getText().toString()));   // of the week's 165
    }

    /** 实时客流: today's hourly chart, up to now, adds up to the 进店 figure; the compare chart's right axis is its line's 变化率;
     *  a touched hour's tip in either chart names each of its figures. */
    @Test
    public void theRealTimeTabsHourlyChartAddsUpToItsEntries() {
        JzklMainActivity screen = preciseFlow();
        View page = screen.list_fragment.get(0).getView();
        ComboLineColumnChartView hourly = page.findViewById(R.id.clccv_real_time_customers);
        ComboLineColumnChartView compare = page.findViewById(R.id.clccv_compare_customer);
        StandIn.await(() -> ((TextView) page.findViewById(R.id.tv_compare_hb_1)).length() > 0
                && !hourly.getComboLineColumnChartData().getColumnChartData().getColumns().isEmpty()
                && compare.getComboLineColumnChartData().getAxisYRight() != null);
        int entered = 0;
        for (Column hour : hourly.getComboLineColumnChartData().getColumnChartData().getColumns()) {
            entered += (int) hour.getValues().get(0).getValue();
        }
        assertEquals(((TextView) page.findViewById(R.id.tv_compare_hb_1)).getText().toString(), String.valueOf(entered));
        assertEquals(screen.getString(R.string.realtime_change) + "(%)", compare.getComboLineColumnChartData().getAxisYRight().getName());
        // a finger on an hour's busiest bar in each chart: its tip shows each figure beside the legend's word for it
        String[][] words = {{screen.getString(R.string.realtime_enter), screen.getString(R.string.realtime_leave),
                screen.getString(R.string.realtime_customer)}, {((TextView) page.findViewById(R.id.tv_compare_customer_time1)).getText().toString(),
                ((TextView) page.findViewById(R.id.tv_compare_customer_time2)).getText().toString(), screen.getString(R.string.customerphoto50)}};
        int[] figures = {R.id.tv_enter, R.id.tv_leave, R.id.tv_customer}, tips = {R.id.ll_real_time_customer_tip, R.id.ll_compare_customer_tip};
        ComboLineColumnChartView[] charts = {hourly, compare};
        for (int c = 0; c < charts.length; c++) {
            page.findViewById(R.id.scrollview).scrollTo(0, ((View) charts[c].getParent()).getTop());
            Screen.layout(screen);
            screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1400, Bitmap.Config.ARGB_8888)));
            List<Column> hours = charts[c].getComboLineColumnChartData().getColumnChartData().getColumns();
            int hour = 0;
            for (int k = 0; k < hours.size(); k++) {
                if (hours.get(k).getValues().size() == 2 && hours.get(k).getValues().get(0).getValue() > hours.get(hour).getValues().get(0).getValue()) {
                    hour = k;
                }
            }
            lecho.lib.hellocharts.computator.ChartComputator at = charts[c].getChartComputator();
            float x = at.computeRawX(hour) - (at.computeRawX(1) - at.computeRawX(0)) / 5, y = at.computeRawY(hours.get(hour).getValues().get(0).getValue() / 2);
            charts[c].dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            charts[c].dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Screen.layout(screen);
            View tip = page.findViewById(tips[c]);
            for (int f = 0; f < figures.length; f++) {
                assertTrue(words[c][f], Screen.beside(tip, words[c][f], tip.findViewById(figures[f])));
            }
        }
    }

    /** 设备分析: the flow card's title and average flow stand 8dp in from the screen's edge, not at x=0; its ? tells its figures. */
    @Test
    public void theDeviceAnalysisFlowRowsStandInFromTheEdge() {
        JzklMainActivity screen = preciseFlow();
        Screens.tap(Screens.withText(screen.findViewById(R.id.tabs), screen.getString(R.string.jzkl_device_analysis)));
        View row = screen.list_fragment.get(2).getView().findViewById(R.id.row_tv_kl_compare1);
        Screen.layout(screen);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue("x=" + at[0], at[0] >= 8 * screen.getResources().getDisplayMetrics().density);
        View card = screen.list_fragment.get(2).getView().findViewById(R.id.citbw_customer_flow);
        Screen.find(card, screen.getString(R.string.repeatcustomer131)).getLocationInWindow(at);
        assertTrue("x=" + at[0], at[0] >= 8 * screen.getResources().getDisplayMetrics().density);
        Screens.tap(Screens.withText(card, "?"));
        assertEquals(screen.getString(R.string.device_flow_tip), ((TextView) Screens.latestPopup().getContentView().findViewById(R.id.msg_tv)).getText().toString());
    }

    /** Under a decimal comma (the phone's region German): 频率 draws its batch deal rates under their legend; 设备分析's flow tip tells the device's share. */
    @Test
    @Config(qualifiers = "+de-rDE")
    public void underADecimalCommaTheBatchRatesAndTheDeviceSharesAreDrawn() {
        JzklMainActivity screen = preciseFlow();
        View batch = batchPage(screen, R.string.repeatcustomer_pckl_sub2);
        StandIn.await(() -> Screens.withText(batch.findViewById(R.id.lay_picichart), screen.getString(R.string.repeatcustomer133)) != null);
        Screens.tap(Screens.withText(screen.findViewById(R.id.tabs), screen.getString(R.string.jzkl_device_analysis)));
        View chart = screen.list_fragment.get(2).getView().findViewById(R.id.keliuchart);
        StringBuilder tip = new StringBuilder();
        StandIn.await(() -> {   // a finger on the chart once its days are in, drawn on the screen
            Screen.layout(screen);
            chart.requestRectangleOnScreen(new android.graphics.Rect(0, 0, chart.getWidth(), chart.getHeight()), true);
            Screens.settle(screen);
            Screen.touch(chart);
            tip.setLength(0);
            PopupWindow shown = Screens.latestPopup();
            for (TextView line : shown == null ? new ArrayList<TextView>() : Screen.all(shown.getContentView(), TextView.class)) {
                tip.append(line.getText()).append('\n');
            }
            return tip.indexOf(screen.getString(R.string.gkfx_ketj20)) >= 0;
        });
        assertTrue(tip.toString(), tip.toString().matches("(?s).*\n" + screen.getString(R.string.gkfx_ketj23) + "[\\d.]+%\n"));
    }
}
