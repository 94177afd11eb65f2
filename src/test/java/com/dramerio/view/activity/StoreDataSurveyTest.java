package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.Screens;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.repair.RepairCreateActivity;
import com.dramerio.view.activity.repair.RepairHistoryActivity;
import com.dramerio.library.view.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A store's data survey (StoreDataSurveyActivity, data tab): its figures for a period, and the chosen figures kept. */
@RunWith(RobolectricTestRunner.class)
public class StoreDataSurveyTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    /** The store tapped by its name on the stores tab, its data tab by its word. */
    private static StoreDataSurveyActivity openSurvey(String name) {
        StoreDataSurveyActivity store = Home.openStore(name);
        StandIn.await(() -> !store.isLoadingShow());   // the user taps once the store's loading cover is gone
        Screen.press(store, store.getString(R.string.ui_data));
        StandIn.await(() -> store.findViewById(R.id.gridview) != null);
        return store;
    }

    /** The figure grid's cells as "name=value". */
    private static String figures(Activity activity) {
        ViewGroup grid = activity.findViewById(R.id.gridview);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            text.append(((TextView) cell.findViewById(R.id.item_name_tv)).getText()).append('=')
                    .append(((TextView) cell.findViewById(R.id.item_count_tv)).getText()).append(';');
        }
        return text.toString();
    }

    @Test
    public void theDataSurveyShowsTodaysFiguresOfTheStore() {
        StoreDataSurveyActivity survey = openSurvey("Harbour Street");
        StandIn.await(() -> figures(survey).contains("销售总额(元)=9562"));
        assertEquals("销售总额(元)=9562;订单数(单)=63;客单价(元)=151.78;成交转化率(%)=47;", figures(survey));
        // each figure's name and value in from the screen's left edge
        Screen.layout(survey);
        ViewGroup grid = survey.findViewById(R.id.gridview);
        int[] at = new int[2];
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).findViewById(R.id.item_count_tv).getLocationInWindow(at);
            assertTrue("value at x=" + at[0], at[0] >= 8);
        }
        // the 设置 box's word ends in from the right edge
        View set = survey.findViewById(R.id.show_set);
        set.getLocationInWindow(at);
        assertTrue("设置 ends at x=" + (at[0] + set.getWidth()), at[0] + set.getWidth() <= survey.getWindow().getDecorView().getWidth() - 8);
    }

    /** Over seven days counts add up; rates and the per-customer price are averaged, not added. */
    @Test
    public void theWeekAddsCountsAndAveragesRatesAndPrices() {
        StoreDataSurveyActivity survey = openSurvey("Harbour Street");
        StandIn.await(() -> figures(survey).contains("=9562"));
        Screen.press(survey, "周");
        StandIn.await(() -> figures(survey).contains("销售总额(元)=63561"));
        assertEquals("销售总额(元)=63561;订单数(单)=421;客单价(元)=151.03;成交转化率(%)=44.29;", figures(survey));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the keys' marks as drawn
    public void theChosenFiguresPersist() {
        StoreDataSurveyActivity survey = openSurvey("Station Square");
        StandIn.await(() -> figures(survey).contains("=6375"));
        Screen.press(survey, "设置");
        Intent open = shadowOf(survey).getNextStartedActivityForResult().intent;
        StoreDataSurveySettingActivity setting = Robolectric.buildActivity(StoreDataSurveySettingActivity.class, open).setup().get();
        RecyclerView shown = setting.findViewById(R.id.mShowView);
        // each chosen figure's remove key in from the edge, drawn with a mark (clear round it, not a grey square), its name beside it
        Screen.layout(setting);
        ImageView key = shown.getChildAt(0).findViewById(R.id.options_iv);
        TextView name = shown.getChildAt(0).findViewById(R.id.item_name_tv);
        int[] k = new int[2], n = new int[2];
        key.getLocationInWindow(k);
        name.getLocationInWindow(n);
        assertTrue("key at x=" + k[0] + ", name at " + n[0] + "," + n[1], k[0] >= 4 && n[0] >= k[0] + key.getWidth() && n[1] == k[1]);
        Bitmap mark = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        key.getDrawable().setBounds(0, 0, 48, 48);
        key.getDrawable().draw(new Canvas(mark));
        assertTrue(Color.alpha(mark.getPixel(2, 2)) == 0 && Color.alpha(mark.getPixel(24, 24)) == 255);
        shown.getChildAt(0).findViewById(R.id.options_iv).performClick();   // takes "销售总额" off the survey
        Screen.tap(setting, setting.getString(R.string.save));
        assertTrue(setting.isFinishing());
        shadowOf(survey).receiveResult(open, shadowOf(setting).getResultCode(), null);
        StandIn.await(() -> !figures(survey).contains("销售总额"));

        StoreDataSurveyActivity again = openSurvey("Station Square");
        StandIn.await(() -> figures(again).contains("订单数(单)=47"));
        assertFalse(figures(again), figures(again).contains("销售总额"));
        assertFalse(ScreenCapture.visibleText(again).contains("销售总额"));
    }

    /** The stores tab opens a store on its video tab; the admin adds a camera from its more menu. */
    @Test
    public void moreMenuAddsACameraToTheStore() {
        StoreDataSurveyActivity store = Home.openStore("Riverside Mall");
        StandIn.await(() -> !store.isLoadingShow());
        Screen.press(store, "设置");
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        Screen.tap(more.getContentView(), "添加摄像机");
        Intent add = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals("com.dramerio.view.activity.action.DeviceEnterActivity", add.getAction());
        assertEquals("13", add.getStringExtra("store_id"));
    }

    /** The store's repair key opens the repair report with the store chosen; the report sent lists in the store's 报修记录. */
    @Test
    public void theRepairKeyReportsARepairOfTheStore() {
        StoreDataSurveyActivity store = Home.openStore("Station Square");
        StandIn.await(() -> !store.isLoadingShow());
        Screen.press(store, store.getString(R.string.ui_repair));
        RepairCreateActivity create = Screens.openNext(store, RepairCreateActivity.class);
        assertEquals("Station Square", ((TextView) create.findViewById(R.id.tv_store)).getText().toString());
        ((EditText) create.findViewById(R.id.et_name)).setText("Demo Admin");
        ((EditText) create.findViewById(R.id.et_desc)).setText("Till camera shows no picture");
        Screen.tap(create, create.getString(R.string.commit));
        StandIn.await(create::isFinishing);
        Screen.press(store, "设置");
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "报修记录");
        Activity records = Screens.openNext(store, RepairHistoryActivity.class);
        StandIn.await(() -> Screen.text(records).contains("Till camera shows no picture"));
    }

    /** A store without repairs: its 报修记录 (more menu) says so under a drawn mark, not a grey square. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoreWithoutRepairsShowsItsEmptyRecordsUnderAMark() {
        StoreDataSurveyActivity store = Home.openStore("Riverside Mall");
        StandIn.await(() -> !store.isLoadingShow());
        Screen.press(store, "设置");
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "报修记录");
        Activity records = Robolectric.buildActivity(RepairHistoryActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        StandIn.await(() -> Screen.text(records).contains(records.getString(R.string.nodata)));
        assertTrue(Screen.drawsAMark(((ImageView) records.findViewById(R.id.iv_none)).getDrawable()));
    }
}
