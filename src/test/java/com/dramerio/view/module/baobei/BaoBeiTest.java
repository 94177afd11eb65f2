package com.dramerio.view.module.baobei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.staff.Screen;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.library.timessquare.CalendarPickerView;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseCalendarActivity;
import com.dramerio.model.thridpart.activity.CommonDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.IntUnaryOperator;
import java.util.stream.IntStream;


/**
 * Store reports (baobei): the list shows the reports in force and a report opens in its detail; new reports, their
 * periods tapped in the calendar and their pictures uploaded, list in their periods' states (today's in force, next
 * week's not started), one opens with its values under their words and one in force is ended from its row's more key;
 * a new report is not sent without its required fields. Signed in as home does it (the menu's own-report keys read the
 * user's id it keeps).
 */
@RunWith(RobolectricTestRunner.class)
public class BaoBeiTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    /**
     * In English the discover tab's tile names the screen it opens: tapped by its word, the screen is titled the same; a
     * filing's detail, whose back key carries its title too, reads both apart (not run together at 320 wide).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the words measured as drawn
    public void inEnglishTheTileNamesItsScreen() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        BaoBeiMainActivity main = Home.openTile(DiscoverPageSettingUtils.BaoBei, BaoBeiMainActivity.class);
        assertEquals("Filings", title(main));
        assertEquals(title(main), main.getString(R.string.discover_str55));
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Harbour Street"));
        row(main, "Harbour Street").findViewById(R.id.layout).performClick();
        BaoBeiDetailActivity detail = Robolectric.buildActivity(BaoBeiDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String heading = title(detail);
        TextView back = Screen.all(detail.titleBarView, TextView.class).stream().filter(words -> words.getLeft() == 0).findFirst().get();
        TextView titled = Screen.all(detail.titleBarView, TextView.class).stream().filter(words -> words != back
                && heading.equals(words.getText().toString())).findFirst().get();
        assertTrue(back.getText() + " | " + heading, back.getLeft() + back.getTotalPaddingLeft() + back.getLayout().getLineWidth(0)
                < titled.getLeft() + (titled.getWidth() - titled.getLayout().getLineWidth(0)) / 2);
    }

    @Test
    public void aReportListsAndOpens() {
        BaoBeiMainActivity main = Home.openTile(DiscoverPageSettingUtils.BaoBei, BaoBeiMainActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Store manager | Store Clerk"));
        assertEquals(main.getString(R.string.view_baobei1), title(main));   // each screen titled by its name, not the app's
        Screen.layout(main);   // the filters' words stand in from the screen's edge
        assertTrue(Screen.wordsLeft((TextView) Screen.find(main.getWindow().getDecorView(), main.getString(R.string.lay_selectdate))) >= 8);
        View row = row(main, "Harbour Street");
        // its period, filer and filing time each beside its word (they stood bare, two dates alike)
        for (int[] pair : new int[][] {{R.string.view_baobei_period, R.id.tv_sxtime}, {R.string.view_baobei_person, R.id.tv_rolename},
                {R.string.view_baobei_filed, R.id.tv_time}}) {
            assertTrue(main.getString(pair[0]), Screen.beside(row, main.getString(pair[0]), row.findViewById(pair[1])));
        }
        // its state told by its mark, in the colour the key above the list gives 生效中; each state has its own colour
        IntUnaryOperator legend = word -> colour(((TextView) Screen.find(main.getWindow().getDecorView(),
                main.getString(word))).getCompoundDrawables()[0]);
        assertEquals(legend.applyAsInt(R.string.comm_qiyezhushou_baobei3), colour(((TextView) row.findViewById(R.id.tv_name)).getCompoundDrawables()[2]));
        assertEquals(3, IntStream.of(R.string.comm_qiyezhushou_baobei2, R.string.comm_qiyezhushou_baobei3,
                R.string.comm_qiyezhushou_baobei4).map(legend).distinct().count());
        row.findViewById(R.id.layout).performClick();
        BaoBeiDetailActivity detail = Robolectric.buildActivity(BaoBeiDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(detail.getString(R.string.view_baobei31), title(detail));
        String text = ScreenCapture.visibleText(detail);
        assertTrue(text, text.contains("Shop fitting, cameras covered"));
        // its store by the store's name, as the store chooser names store 11 (it read a region's, North region)
        assertEquals("Harbour Street", ((TextView) detail.findViewById(R.id.tv_store)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // words measured as drawn: the calendar's 确认 key a finger wide
    public void aNewReportWithItsPictureListsAndOpens() throws Exception {
        BaoBeiMainActivity main = Robolectric.buildActivity(BaoBeiMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Harbour Street"));
        // the add key: its word under its mark (a plus, no grey square)
        assertTrue(Screen.drawsAMark(Screen.keyWithHint(main, main.getString(R.string.ui_add)).getCompoundDrawables()[1]));
        // the period: today and three days on tapped in the calendar (its first tap starts the range)
        LocalDate today = LocalDate.now();
        BaoBeiAddActivity add = fill(main, "12", "Station Square", today, today.plusDays(3));
        // filled, each field still says what it holds: its word right above it
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei_store), add.findViewById(R.id.tv_selectstore)));
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei_period), add.findViewById(R.id.tv_selectdate)));
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei18), add.findViewById(R.id.tv_baobei_reason)));
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei_pictures), add.findViewById(R.id.imageRecycleview)));
        String inForce = today + add.getString(R.string.view_baobei7) + today.plusDays(3);
        assertEquals(inForce, ((TextView) add.findViewById(R.id.tv_selectdate)).getText().toString());
        // the picture: the add tile opens the picker, whose chosen photo the screen uploads
        RecyclerView images = add.findViewById(R.id.imageRecycleview);
        Screen.layout(add);
        assertTrue("add cell " + images.getChildAt(0).getWidth() + "x" + images.getChildAt(0).getHeight(),
                images.getChildAt(0).getWidth() >= 48 && images.getChildAt(0).getHeight() >= 48);
        send(add);
        assertEquals(add.getString(R.string.view_baobei21), ShadowToast.getTextOfLatestToast());
        // one for next week, filed today too (the dates above the list are the filing days)
        send(fill(main, "13", "Riverside Mall", today.plusDays(7), today.plusDays(9)));
        String notYet = today.plusDays(7) + main.getString(R.string.view_baobei7) + today.plusDays(9);
        // both listed, each under its period, in force from today (生效中) and not started (未开始)
        StandIn.await(() -> ScreenCapture.visibleText(main).contains(inForce) && ScreenCapture.visibleText(main).contains(notYet));
        assertEquals(legend(main, R.string.comm_qiyezhushou_baobei3), mark(row(main, inForce)));
        assertEquals(legend(main, R.string.comm_qiyezhushou_baobei2), mark(row(main, notYet)));
        assertTrue(ScreenCaptureText.of(row(main, inForce)).contains("Station Square"));
        row(main, inForce).findViewById(R.id.layout).performClick();
        BaoBeiDetailActivity detail = Robolectric.buildActivity(BaoBeiDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String text = ScreenCapture.visibleText(detail);
        assertTrue(text, text.contains("WindowRepaint"));
        assertTrue(detail.bean.standard_pic_url, detail.bean.standard_pic_url.endsWith(".jpg"));
        // each value under the word saying what it is
        assertTrue(Screen.under(detail, detail.getString(R.string.view_baobei_store), detail.findViewById(R.id.tv_store)));
        assertTrue(Screen.under(detail, detail.getString(R.string.view_baobei18), detail.findViewById(R.id.tv_reason)));
        assertTrue(Screen.under(detail, detail.getString(R.string.view_baobei_period), detail.findViewById(R.id.tv_shengxiaoqi)));
        assertEquals(inForce, ((TextView) detail.findViewById(R.id.tv_shengxiaoqi)).getText().toString());
        assertTrue(Screen.under(detail, detail.getString(R.string.view_baobei_person), detail.findViewById(R.id.tv_baobeiren)));
        assertEquals("Administrator | Demo Admin", ((TextView) detail.findViewById(R.id.tv_baobeiren)).getText().toString());
        assertTrue(Screen.under(detail, detail.getString(R.string.view_baobei_filed), detail.findViewById(R.id.tv_baobeitime)));

        // the one in force ended from its row's more key: 结束, 确定; it reads 已结束, also listed anew
        View more = row(main, inForce).findViewById(R.id.imagemenu);
        assertTrue("more key " + more.getWidth() + "x" + more.getHeight(), more.getWidth() >= 48 && more.getHeight() >= 48);
        Screen.touch(more);
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.tv_jieshu));
        assertTrue(Screen.find(Screen.dialog().getWindow().getDecorView(), "确定结束该报备吗？") != null);   // it asks about ending, as its key says
        Screen.press(main, main.getString(R.string.comm_sure));
        StandIn.await(() -> legend(main, R.string.comm_qiyezhushou_baobei4) == mark(row(main, "Station Square")));
        BaoBeiMainActivity again = Robolectric.buildActivity(BaoBeiMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(again).contains("Station Square"));
        assertEquals(legend(again, R.string.comm_qiyezhushou_baobei4), mark(row(again, "Station Square")));
    }

    /** The list's 新建 form with its store chosen, its period's two days tapped in the calendar and its reason written. */
    private static BaoBeiAddActivity fill(BaoBeiMainActivity main, String storeId, String store, LocalDate from, LocalDate to) {
        main.onTitleBarClickRight(null);
        BaoBeiAddActivity add = Robolectric.buildActivity(BaoBeiAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screen.press(add, add.getString(R.string.tv_selectstore));
        answer(add, CommChooseStoreActivity.class,
                new Intent().putExtra("choose_store_id", storeId).putExtra("choose_store_name", store));
        Screen.press(add, add.getString(R.string.tv_selectdate));
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        ChooseCalendarActivity chooser = Robolectric.buildActivity(ChooseCalendarActivity.class, request).setup().get();
        Intent shown = shadowOf(chooser).getNextStartedActivityForResult().intent;
        CommonDateActivity calendar = Robolectric.buildActivity(CommonDateActivity.class, shown).setup().get();
        tapDay(calendar, from);
        tapDay(calendar, to);
        Screen.press(calendar, calendar.getString(R.string.confirm));
        shadowOf(chooser).receiveResult(shown, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        shadowOf(add).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Screen.press(add, add.getString(R.string.view_baobei19));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edittext)).setText("WindowRepaint");
        dialog.findViewById(R.id.tv_sure).performClick();
        return add;
    }

    /** The day's cell tapped in its month, the calendar scrolled to that month. */
    private static void tapDay(CommonDateActivity calendar, LocalDate day) {
        CalendarPickerView months = Screen.all(calendar.getWindow().getDecorView(), CalendarPickerView.class).get(0);
        for (int i = 0; i < months.getAdapter().getCount(); i++) {
            java.util.Calendar month = (java.util.Calendar) months.getAdapter().getItem(i);
            if (month.get(java.util.Calendar.YEAR) == day.getYear() && month.get(java.util.Calendar.MONTH) == day.getMonthValue() - 1) {
                months.setSelection(i);
            }
        }
        Screen.layout(calendar);
        View month = Screen.rowIn(months, day.toString().substring(0, 7));
        String number = String.valueOf(day.getDayOfMonth());
        // today's cell reads 今天 under its number
        Screen.press(calendar, Screen.all(month, TextView.class).stream().filter(cell -> cell.getText().toString().equals(number)
                || cell.getText().toString().startsWith(number + "\n")).findFirst().get());
    }

    /** The picture added through the picker and the form sent by its 确定: it closes once saved. */
    private static void send(BaoBeiAddActivity add) throws Exception {
        RecyclerView images = add.findViewById(R.id.imageRecycleview);
        Screen.layout(add);
        images.getChildAt(0).performClick();
        answer(add, KpSelectPictureActivity.class, Screen.pickedPicture("report.jpg"));
        StandIn.await(() -> images.getAdapter().getItemCount() == 2);
        Screen.press(add, add.getString(R.string.comm_sure));   // the form scrolled to its key
        StandIn.await(add::isFinishing);
    }

    /** The colour the key above the list gives the state's word. */
    private static int legend(Activity main, int word) {
        return colour(((TextView) Screen.find(main.getWindow().getDecorView(), main.getString(word))).getCompoundDrawables()[0]);
    }

    /** The colour of the state's mark beside the row's store. */
    private static int mark(View row) {
        return colour(((TextView) row.findViewById(R.id.tv_name)).getCompoundDrawables()[2]);
    }

    private static int colour(Drawable mark) {
        return ((GradientDrawable) mark).getColor().getDefaultColor();
    }

    private static void answer(Activity activity, Class<?> picker, Intent result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void aNewReportNeedsAStoreAReasonAndAPicture() {
        BaoBeiAddActivity add = Robolectric.buildActivity(BaoBeiAddActivity.class).setup().get();
        View sure = add.findViewById(R.id.tv_sure);
        sure.performClick();
        assertEquals(add.getString(R.string.view_baobei22), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.rel_selectstore).performClick();
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CommChooseStoreActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(add).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("choose_store_id", "12").putExtra("choose_store_name", "Station Square"));
        sure.performClick();
        assertEquals(add.getString(R.string.view_baobei23), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.tv_baobei_reason).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edittext)).setText("Renovation");
        dialog.findViewById(R.id.tv_sure).performClick();
        sure.performClick();
        assertEquals(add.getString(R.string.view_baobei24), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** The words in the middle of the screen's title bar: its title. */
    private static String title(BaseTitleBarActivity screen) {
        Screen.layout(screen);
        for (TextView words : Screen.all(screen.titleBarView, TextView.class)) {
            if (words.getParent() == screen.titleBarView && Math.abs(words.getLeft() + words.getRight() - screen.titleBarView.getWidth()) <= 1) {
                return words.getText().toString();
            }
        }
        throw new AssertionError("no title in " + ScreenCapture.visibleText(screen));
    }

    private static View row(Activity activity, String text) {
        ListView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenCaptureText.of(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final class ScreenCaptureText {
        static String of(View view) {
            StringBuilder text = new StringBuilder();
            collect(view, text);
            return text.toString();
        }

        private static void collect(View view, StringBuilder text) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), text);
                }
            }
        }
    }
}
