package com.dramerio.clothinganalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.clothinganalysis.activity.ClothingAnalysisMainActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * The clothing-analysis screen (home's discover entry ClothingAnalysisFindView opens it) against the sample face visits
 * of the stand-in: last 7 days of the demo account's three stores are 165 entered visits, 97 male / 68 female, most
 * often in a dress, casual, plain; yesterday alone 27 visits (most in a coat); store Station Square alone 55 visits (most at 200-500).
 */
@RunWith(RobolectricTestRunner.class)
public class ClothingAnalysisTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** From home's discover tab, by the clothing analysis tile's name and its route; it loads once it has the focus. */
    private ClothingAnalysisMainActivity open() {
        Home.start(SERVER);
        return Home.openTile(DiscoverPageSettingUtils.FuZhuangFenXi, ClothingAnalysisMainActivity.class);
    }

    private static String centre(Activity activity) {
        return ((PieChartView) activity.findViewById(R.id.piechart)).getPieChartData().getCenterText1();
    }

    private static String topCategory(Activity activity) {
        return ((TextView) activity.findViewById(R.id.item_value_1)).getText().toString();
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

    /** Opens the screen the activity started (the picker), lets the user act in it, hands its answer back. */
    private static void pick(Activity activity, Class<? extends Activity> picker, java.util.function.Consumer<Activity> act) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started).setup().get();
        act.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void theChartsShowTheLastWeeksVisits() {
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        PieChartView gender = activity.findViewById(R.id.piechart);
        assertEquals(2, gender.getPieChartData().getValues().size());
        assertEquals(97f, gender.getPieChartData().getValues().get(0).getValue(), 0f);
        String text = ScreenCapture.visibleText(activity);
        assertTrue(text, text.contains("Male\n58.79%") && text.contains("Female\n41.21%"));
        // the gender and age rows' colours: a small swatch before each name, the same for every share
        Screen.layout(activity);
        for (int list : new int[]{R.id.kequnxingbielv, R.id.kequnnianlinglv}) {
            ViewGroup rows = activity.findViewById(list);
            assertTrue(rows.getChildCount() >= 2);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View swatch = rows.getChildAt(i).findViewById(R.id.tag_cv), name = rows.getChildAt(i).findViewById(R.id.name_tv);
                assertTrue(swatch.isShown() && swatch.getWidth() <= 16 && swatch.getWidth() == swatch.getHeight()
                        && swatch.getRight() <= name.getLeft());
            }
        }
        assertEquals("Dress", topCategory(activity));
        assertEquals("Slim", ((TextView) activity.findViewById(R.id.item_value_2)).getText().toString());
        // the style and pattern the visits record: most often casual and plain, their bars drawn
        assertEquals("Casual", ((TextView) activity.findViewById(R.id.item_value_4)).getText().toString());
        assertEquals("Plain", ((TextView) activity.findViewById(R.id.item_value_5)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.fengge_empty_tv).getVisibility());
    }

    @Test
    public void anotherDateRangeReloadsTheFigures() {
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        activity.findViewById(R.id.lay_selectdate).performClick();
        pick(activity, ChooseDateActivity.class,
                chooser -> withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.comm_date_yesterday)).performClick());
        StandIn.await(() -> "27".equals(centre(activity)));
        assertEquals("Coat", topCategory(activity));
        String yesterday = ChooseDateActivity.getRange(ChooseDateActivity.INDEX_YESTERDAY)[0];
        assertEquals(yesterday, ((TextView) activity.findViewById(R.id.tv_selectdate)).getText().toString());
    }

    @Test
    public void anotherStoreReloadsTheFigures() {
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        activity.findViewById(R.id.lay_selectstore).performClick();
        pick(activity, CommChooseStoreActivity.class, chooser -> {
            ListView stores = Screen.all(chooser.getWindow().getDecorView(), ListView.class).get(0);
            StandIn.await(() -> stores.getAdapter().getCount() == 3);
            // the screen starts on all the account's stores, each ticked: the others are unticked
            for (int i = 0; i < stores.getAdapter().getCount(); i++) {
                if (!"Station Square".equals(((MoreChooseHttpStrBean) stores.getAdapter().getItem(i)).name)) {
                    stores.performItemClick(null, i, i);
                }
            }
            withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.sure_thridpart)).performClick();
        });
        StandIn.await(() -> "55".equals(centre(activity)));
        assertEquals("200-500", ((TextView) activity.findViewById(R.id.item_value_3)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.clothinganalysis_str_14), 1),
                ((TextView) activity.findViewById(R.id.tv_selectstore)).getText().toString());
    }

    /**
     * Each 品类件数 row draws its count as a determinate bar beside its name, against the most frequent category's full
     * bar (the week's 64 dresses, 51 shirts), the row a finger high.
     */
    @Test
    public void theCategoryRowsDrawTheirCountsAsBars() {
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        View rows = com.dramerio.model.inspect.Screens.showRows(activity.findViewById(R.id.lm_recyclerview));
        int[] shares = {100, 80};
        String[] names = {"Dress", "Shirt"};
        for (int i = 0; i < names.length; i++) {
            View row = (View) withText(rows, names[i]).getParent();
            android.widget.ProgressBar bar = row.findViewById(R.id.progressbar);
            assertTrue(!bar.isIndeterminate() && bar.getMax() == 100 && bar.getWidth() > 100 && row.getHeight() >= 48);
            assertEquals(shares[i], bar.getProgress());
        }
    }

    /**
     * A touched slice's count popup shows its colour as a small swatch before its word and share, in one row; a
     * category row's popup (no colour) shows none.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theCountPopupsSwatchSitsBesideItsWord() {
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        PieChartView gender = activity.findViewById(R.id.piechart);
        com.dramerio.staff.Screen.layout(activity);
        int[] at = new int[2];
        gender.getLocationInWindow(at);
        // a finger on the ring (the centre circle is 0.8 of the radius), right of the centre: the male slice
        float x = at[0] + gender.getWidth() / 2f + gender.getHeight() * 0.45f, y = at[1] + gender.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = gender.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StandIn.await(() -> true);
        View pop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        TextView word = pop.findViewById(R.id.labels_tv);
        lecho.lib.hellocharts.view.RectView swatch = pop.findViewById(R.id.color_rv);
        assertEquals("Male 58.79%", word.getText() + " " + ((TextView) pop.findViewById(R.id.percent_tv)).getText());
        assertEquals(gender.getPieChartData().getValues().get(0).getColor(), swatch.getColor());
        int[] mark = new int[2], text = new int[2];
        swatch.getLocationInWindow(mark);
        word.getLocationInWindow(text);
        assertTrue(swatch.isShown() && swatch.getWidth() <= 16 && swatch.getHeight() <= 16 && swatch.getHeight() > 4);
        assertTrue(mark[0] + swatch.getWidth() <= text[0] && mark[1] >= text[1] && mark[1] + swatch.getHeight() <= text[1] + word.getHeight());

        View rows = com.dramerio.model.inspect.Screens.showRows(activity.findViewById(R.id.lm_recyclerview));
        ((View) withText(rows, "Dress").getParent()).performClick();
        View rowPop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(rowPop != pop && !rowPop.findViewById(R.id.color_rv).isShown());
    }

    /**
     * 性别占比's and 年龄占比's tip keys each show a mark (a white "i" on a grey disc, not a plain square) and, pressed,
     * drop a tip that says what those shares count.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theShareTipKeysShowAMarkAndTellWhatTheSharesCount() {
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        for (int id : new int[]{R.id.xingbie_remind_iv, R.id.nianling_remind_iv}) {
            View key = activity.findViewById(id);
            Screen.press(activity, key);
            android.widget.PopupWindow tip = com.dramerio.model.inspect.Screens.latestPopup();
            assertTrue(tip.isShowing());
            assertEquals(activity.getString(R.string.clothing_share_tip), ((TextView) tip.getContentView().findViewById(R.id.msg_tv)).getText().toString());
            tip.dismiss();
            android.graphics.Bitmap drawn = Screen.drawn(activity.getWindow().getDecorView());
            int[] at = new int[2];
            key.getLocationInWindow(at);
            int x = at[0] + key.getWidth() / 2, y = at[1] + key.getHeight() / 2, disc = drawn.getPixel(x - 6, y);
            assertTrue(disc != android.graphics.Color.WHITE && drawn.getPixel(x, y) == android.graphics.Color.WHITE);
        }
    }

    /** In English the top row's 版型 reads as its share heading does (Top cut, Cut share), not once a fit and once a cut. */
    @Test
    public void inEnglishTheTopCutAndTheCutShareNameOneThing() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(org.robolectric.RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        ClothingAnalysisMainActivity activity = open();
        StandIn.await(() -> "165".equals(centre(activity)));
        String shown = ScreenCapture.visibleText(activity);
        assertTrue(shown, shown.contains("\nTop cut\nSlim\n") && shown.contains("\nCut share\n"));
    }
}
