package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.library.view.R;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the keys' marks as drawn
    public void theChosenFiguresPersist() {
        StoreDataSurveyActivity survey = openSurvey("Station Square");
        StandIn.await(() -> figures(survey).contains("=6375"));
        Screen.press(survey, "设置");
        Intent open = shadowOf(survey).getNextStartedActivityForResult().intent;
        StoreDataSurveySettingActivity setting = Robolectric.buildActivity(StoreDataSurveySettingActivity.class, open).setup().get();
        RecyclerView shown = setting.findViewById(R.id.mShowView);
        // a shown figure's "-" key and a further figure's "+" key each draw a mark (not a plain square), apart in colour
        Screen.layout(setting);
        android.graphics.Bitmap minus = Screen.drawn(shown.getChildAt(0).findViewById(R.id.options_iv));
        android.graphics.Bitmap plus = Screen.drawn(((RecyclerView) setting.findViewById(R.id.mProfitView)).getChildAt(0).findViewById(R.id.options_iv));
        // each row's key in from the screen's edge, the figure's name beside it on its line
        for (View row : new View[]{shown.getChildAt(0), ((RecyclerView) setting.findViewById(R.id.mProfitView)).getChildAt(0)}) {
            int[] key = new int[2];
            row.findViewById(R.id.options_iv).getLocationInWindow(key);
            TextView name = row.findViewById(R.id.item_name_tv);
            assertTrue(key[0] >= 8 && Screen.wordsLeft(name) >= key[0] + row.findViewById(R.id.options_iv).getWidth()
                    && name.getTop() < row.findViewById(R.id.options_iv).getBottom());
        }
        int centre = minus.getPixel(minus.getWidth() / 2, minus.getHeight() / 2);
        assertTrue(centre != minus.getPixel(minus.getWidth() / 2, minus.getHeight() / 2 - 8)
                && plus.getPixel(plus.getWidth() / 2, plus.getHeight() / 2) != centre
                && plus.getPixel(plus.getWidth() / 2, plus.getHeight() / 2) != plus.getPixel(plus.getWidth() / 2 - 9, plus.getHeight() / 2 - 9));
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
}
