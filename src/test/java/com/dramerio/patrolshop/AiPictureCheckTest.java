package com.dramerio.patrolshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.patrolshop.activity.AiTpjcActivity;
import com.dramerio.patrolshop.activity.AiTpjcDetailActivity;
import com.dramerio.patrolshop.activity.ReportTpDetailsActivity;
import com.dramerio.view.Home;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The AI picture checks: the check list, a store's model detail with its pictures (opened from the list's row) and
 * a check report (opened the way its message opens it).
 */
@RunWith(RobolectricTestRunner.class)
public class AiPictureCheckTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** Opens the activity the app asked for last by intent, with that intent. */
    static <T extends Activity> T openRequested(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Screens.open(type, next);
    }

    /** The screen's text once its list shows a row with the expected text. */
    static String rowsText(Activity activity, int list, String expected) {
        AtomicReference<String> text = new AtomicReference<>("");
        StandIn.await(() -> {
            Screens.showRows((RecyclerView) activity.findViewById(list));
            text.set(ScreenCapture.visibleText(activity));
            return text.get().contains(expected);
        });
        return text.get();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aModelsDetailOpensWithTheStoresPictures() {
        Home.start(SERVER);
        // The check list (home's patrol card, its picture check line "Smoking", by its route) lists the stores with
        // their models; Harbour Street's "Smoking" line opens the model's detail.
        AiTpjcActivity list = Home.pressTo(Home.tab(com.dramerio.huidian.R.string.ui_home), "Smoking", AiTpjcActivity.class);
        StandIn.await(() -> {
            ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_list)).getListView();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return Screens.withText(rows, "Smoking") != null && Screens.withText(rows, "Harbour Street") != null;
        });
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_list)).getListView();
        // over the list only its store chooser, 8px or more in (no stray 昨日检测 / 最新检测 outside the rows)
        com.dramerio.staff.Screen.layout(list);
        TextView chooser = list.findViewById(R.id.tv_selectstore);
        assertTrue("chooser's words at x=" + com.dramerio.staff.Screen.wordsLeft(chooser), com.dramerio.staff.Screen.wordsLeft(chooser) >= 8);
        for (String stray : new String[]{list.getString(R.string.tv_zrjctj), list.getString(R.string.tv_zxjctj)}) {
            assertTrue(stray, com.dramerio.staff.Screen.find(list.getWindow().getDecorView(), stray) == null);
        }
        // the model row a user taps is a finger high (it was 34px at 320x470)
        View modelRow = (View) Screens.withText(rows, "Smoking").getParent();
        assertTrue("model row " + modelRow.getHeight() + "px high", modelRow.getHeight() >= 40);
        Screens.tap(modelRow);
        AiTpjcDetailActivity detail = Screens.openNext(list, AiTpjcDetailActivity.class);
        String text = rowsText(detail, R.id.rv_list, "Smoking");
        assertTrue(text, text.contains("Smoking") && text.contains("Harbour Street"));
        StandIn.await(() -> com.dramerio.staff.Screen.find(detail.getWindow().getDecorView(), detail.getString(R.string.patrolshop_str95, "Smoking")) != null);
        com.dramerio.staff.Screen.layout(detail);
        // the model chooser's value beside its word; the model's head reads 模型：Smoking with no 数量 before it, 8px or more in
        assertTrue(com.dramerio.staff.Screen.beside(detail.getWindow().getDecorView(), detail.getString(R.string.lay_selectmodel),
                detail.findViewById(R.id.tv_selectmuxing)));
        TextView model = (TextView) com.dramerio.staff.Screen.find(detail.getWindow().getDecorView(),
                detail.getString(R.string.patrolshop_str95, "Smoking"));
        assertTrue(com.dramerio.staff.Screen.wordsLeft(model) >= 8);
        assertTrue(com.dramerio.staff.Screen.find(detail.getWindow().getDecorView(), detail.getString(R.string.tv_count)) == null);
        // the chosen period reads on one line (not 2026-12-1 over a stray 8)
        TextView period = detail.findViewById(R.id.tv_selectdate);
        assertEquals(period.getText().toString(), 1, period.getLineCount());
        // the failed-only switch stands after its words, on their line
        View word = detail.findViewById(R.id.tv_text), slip = detail.findViewById(R.id.slip);
        int[] w = new int[2], s = new int[2];
        word.getLocationInWindow(w);
        slip.getLocationInWindow(s);
        assertTrue(w[0] >= 8 && w[0] + word.getWidth() <= s[0] && Math.abs(w[1] + word.getHeight() / 2 - s[1] - slip.getHeight() / 2) <= 2);
        // its picture stands 8px or more in from the screen's edge
        int[] picture = new int[2];
        detail.findViewById(R.id.content_logo_iv).getLocationInWindow(picture);
        assertTrue("picture at x=" + picture[0], picture[0] >= 8);
        // tapped, its popup covers the screen beneath (its bar let it show through) and its 拍摄时间 reads a date (it read epoch seconds)
        Screens.tap(detail.findViewById(R.id.content_logo_iv));
        View popup = Screens.latestPopup().getContentView();
        assertTrue(popup.getBackground() != null && popup.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        String time = ((TextView) ((android.view.ViewGroup) popup.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches(detail.getString(R.string.patrolshop_string_data_image_time, "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
    }

    @Test
    public void aStoresRowOpensItsChecksOfYesterday() {
        Home.start(SERVER);
        AiTpjcActivity list = Home.pressTo(Home.tab(com.dramerio.huidian.R.string.ui_home), "Smoking", AiTpjcActivity.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_list)).getListView();
        StandIn.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return Screens.withText(rows, "Harbour Street") != null;
        });
        // each model's pass rate counts yesterday's pictures, as 巡店检查 does: Station Square's and Riverside Mall's one failed
        String rate = "\n" + list.getString(R.string.patrolshop_string343) + "\n", shown = ScreenCapture.visibleText(list);
        assertTrue(shown, shown.contains("Harbour Street\nStaff absent" + rate + "50.0%") && shown.contains("Station Square\nStaff absent" + rate + "0.0%")
                && shown.contains("Person in storeroom" + rate + "0.0%"));
        View row = Screens.withText(rows, "Harbour Street");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        Screens.tap(Screens.withText(row, "昨日检测统计"));
        AiTpjcDetailActivity detail = Screens.openNext(list, AiTpjcDetailActivity.class);
        assertEquals("Harbour Street", detail.getIntent().getStringExtra("extra_storename"));
        assertTrue(detail.getIntent().getBooleanExtra("extra_is_lastDay", false));
    }

    @Test
    public void aCheckReportOpensWithItsModels() {
        Context context = Screens.signIn(SERVER);
        // The picture AI report message (ActivityRoute's message case) opens the report by its commit id.
        ActivityRoute.getInstance().GotoReportDetailsTpAi(context, "r1", false);
        ReportTpDetailsActivity report = openRequested(ReportTpDetailsActivity.class);
        String text = rowsText(report, R.id.rv_list, "Staff absent");
        assertTrue(text, text.contains("Staff absent") && text.contains("Smoking") && text.contains("Harbour Street"));
        // a model's passed and failed pictures, each beside its word
        View head = com.dramerio.staff.Screen.row(report, "Staff absent");
        assertTrue(com.dramerio.staff.Screen.beside(head, report.getString(R.string.report_tp_passed_pictures), head.findViewById(R.id.tv_hegeshu)));
        assertTrue(com.dramerio.staff.Screen.beside(head, report.getString(R.string.patrolshop_string_tip3), head.findViewById(R.id.tv_buhegeshu)));
        // its top: the store 8px or more in, the region and the time each beside its word
        View top = com.dramerio.staff.Screen.row(report, "North region");
        int[] store = new int[2];
        top.findViewById(R.id.tv_storename).getLocationInWindow(store);
        assertTrue("store at x=" + store[0], store[0] >= 8);
        assertTrue(com.dramerio.staff.Screen.beside(top, report.getString(R.string.report_tp_region), top.findViewById(R.id.tv_groupname)));
        assertTrue(com.dramerio.staff.Screen.beside(top, report.getString(R.string.view_renwu14), top.findViewById(R.id.tv_time)));
        // the failed-only switch stands after its word, on its line
        View word = com.dramerio.staff.Screen.find(top, report.getString(R.string.report_tp_failed_only)), slip = top.findViewById(R.id.slip);
        int[] w = new int[2], s = new int[2];
        word.getLocationInWindow(w);
        slip.getLocationInWindow(s);
        assertTrue(w[0] + word.getWidth() <= s[0] && Math.abs(w[1] + word.getHeight() / 2 - s[1] - slip.getHeight() / 2) <= 2);
        // a model's first picture (Entrance's, failed) stands 8px or more in from the edge; tapped, its popup's title
        // is not 合格 nor at the edge, and the only 创建事件 is its page's (the bar's own does nothing)
        StandIn.await(() -> {                                            // its pictures' rows in
            Screens.showRows((RecyclerView) report.findViewById(R.id.rv_list));
            return report.findViewById(R.id.content_logo_iv) != null;
        });
        View thumb = report.findViewById(R.id.content_logo_iv);
        int[] t = new int[2];
        thumb.getLocationInWindow(t);
        assertTrue("picture at x=" + t[0], t[0] >= 8);
        // over it its state mark draws (the failed colour), not an empty word
        View state = report.findViewById(R.id.content_state);
        assertTrue(state.isShown() && state.getBackground() != null && state.getHeight() > 0 && !state.isSelected());
        Screens.tap(thumb);
        View popup = Screens.latestPopup().getContentView();
        com.dramerio.staff.Screen.layout(popup);
        TextView title = popup.findViewById(R.id.tv_center);
        assertTrue(title.getText() + " at x=" + com.dramerio.staff.Screen.wordsLeft(title),
                !"合格".equals(title.getText().toString()) && com.dramerio.staff.Screen.wordsLeft(title) >= 8);
        View page = ((android.view.ViewGroup) popup.findViewById(R.id.viewPager)).getChildAt(0);
        // with no event yet its page's 查看事件 stays hidden (it opened event 0)
        assertTrue(!popup.findViewById(R.id.create_event).isShown() && page.findViewById(R.id.create_event).isShown()
                && !page.findViewById(R.id.vide_detail).isShown());
        // its page names the model, the store and the camera, each beside its word
        String[][] fields = {{"模型", "Staff absent"}, {"门店", "Harbour Street"}, {"摄像头", "Entrance"}};
        for (String[] field : fields) {
            TextView value = Screens.withText(page, field[1]);
            assertTrue(field[0], com.dramerio.staff.Screen.beside(page, field[0], value)
                    && com.dramerio.staff.Screen.wordsLeft((TextView) com.dramerio.staff.Screen.find(page, field[0])) >= 8);
        }
        // under them its picture shows whole on the screen (the pages were cut off above it), no stray 信息 under it
        android.widget.ImageView picture = page.findViewById(R.id.vp_array).findViewById(R.id.img_details);
        StandIn.await(() -> picture.getDrawable() != null);
        com.dramerio.staff.Screen.layout(popup);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("picture seen " + seen, picture.getGlobalVisibleRect(seen) && seen.height() > 0 && seen.height() == picture.getHeight());
        assertTrue(com.dramerio.staff.Screen.find(page, report.getString(R.string.ll_info)) == null);
    }

    /** A picture's event opened by its page's View event. A failed picture's 创建事件 opens the create popup (half the
     *  screen): its close key draws a cross, not a grey square, and its 提交 (Submit in English) and the assignee
     *  chooser stand inside it (提交 ran past its foot, 指派人 flush at x=0). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPicturesCreateEventPopupShowsItsKeys() {
        Context context = Screens.signIn(SERVER);
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        Home.load(SERVER);                                            // home's loading: the user's functions
        ActivityRoute.getInstance().GotoReportDetailsTpAi(context, "r1", false);
        ReportTpDetailsActivity report = openRequested(ReportTpDetailsActivity.class);
        rowsText(report, R.id.rv_list, "Staff absent");
        // Smoking's picture has an event (101): its page's key reads View event (it read Video detail) and opens it
        StandIn.await(() -> {
            Screens.showRows((RecyclerView) report.findViewById(R.id.rv_list));
            return com.dramerio.staff.Screen.all(report.getWindow().getDecorView(), android.widget.ImageView.class).stream()
                    .filter(v -> v.getId() == R.id.content_logo_iv).count() == 2;   // the failed ones (只看不合格): Staff absent's and Smoking's
        });
        View smoking = null;
        for (View thumb : com.dramerio.staff.Screen.all(report.getWindow().getDecorView(), android.widget.ImageView.class)) {
            smoking = thumb.getId() == R.id.content_logo_iv ? thumb : smoking;
        }
        Screens.tap(smoking);
        View eventPage = ((android.view.ViewGroup) Screens.latestPopup().getContentView().findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("Smoking", ((TextView) eventPage.findViewById(R.id.tv_model)).getText().toString());
        Screens.tap(com.dramerio.staff.Screen.find(eventPage, "View event"));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent event = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dramerio.model.event.activity.EventCenterDetailNewActivity", event.getComponent().getClassName());
        assertEquals("101", event.getStringExtra("event_id"));
        Screens.latestPopup().dismiss();

        Screens.tap(report.findViewById(R.id.content_logo_iv));
        View page = ((android.view.ViewGroup) Screens.latestPopup().getContentView().findViewById(R.id.viewPager)).getChildAt(0);
        Screens.tap(page.findViewById(R.id.create_event));
        StandIn.await(() -> Screens.latestPopup().getContentView().findViewById(R.id.close_iv) != null);
        View popup = Screens.latestPopup().getContentView();
        com.dramerio.staff.Screen.layout(popup);
        assertTrue(com.dramerio.staff.Screen.drawsAMark(((android.widget.ImageView) popup.findViewById(R.id.close_iv)).getDrawable()));
        View commit = com.dramerio.staff.Screen.find(popup, report.getString(R.string.btn_com_commit)), zpr = popup.findViewById(R.id.zpr_tv);
        int[] c = new int[2], z = new int[2];
        commit.getLocationInWindow(c);
        zpr.getLocationInWindow(z);
        assertTrue(c[1] + commit.getHeight() + " of " + popup.getRootView().getHeight() + ", 指派人 at x=" + z[0],
                c[1] + commit.getHeight() <= popup.getRootView().getHeight() && z[0] >= 8);
        // in English its 提交 reads Submit, as the event form's (not Commit)
        assertEquals("Submit", ((TextView) commit).getText().toString());
    }
}
