package com.dramerio.huidian;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSaveDraftEntity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.activity.UpdateLogActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The home's summaries, computed by the service from the sample data: the stores' online rate, the to-dos and today's
 * notice; an unread bulletin's popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSummaryTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void freshInstallPointedAtTheStandIn() {
        LaunchSteps.freshInstall();
        SERVER.pointApp(RuntimeEnvironment.getApplication());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsTheOnlineRateTheToDosAndTodaysNotice() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        // three of the four sample cameras are online: 3 stores, 75 %
        LaunchSteps.awaitShown(home, home.getString(R.string.view_str_307, 3, "75"));
        // on 首页 the patrol model's row: the store with the most alarms beside its word, in from the screen's edge
        Screen.press(home, home.getString(R.string.ui_home));
        LaunchSteps.awaitShown(home, "Staff absent");
        View patrol = Screen.row(home, "Staff absent"), store = patrol.findViewById(R.id.tv_most_store);
        assertTrue(Screen.beside(patrol, home.getString(R.string.patrolshop_home_most_store), store));
        int[] at = new int[2];
        patrol.findViewById(R.id.tv_model_name).getLocationInWindow(at);
        assertTrue("model name at x=" + at[0], at[0] >= 8);
        // the card's title and its 排序添加 key below stand in from the edge too
        assertTrue(Screen.wordsLeft((TextView) Screen.find(patrol.getRootView(), "Patrol")) >= 8);
        assertTrue(Screen.wordsLeft(home.findViewById(R.id.sort_add_tv)) >= 8);
        // the mark the title row shows before a weekend period draws one
        View title = patrol.getRootView().findViewById(R.id.home_title_id);
        assertTrue(Screen.drawsAMark(((android.widget.ImageView) ((ViewGroup) title).getChildAt(1)).getDrawable()));
        // two of the three models shown: the key below them, in from the edge, reads 查看更多 and shows the third, then 收起
        assertFalse(ScreenCapture.visibleText(home).contains("Person in storeroom"));
        assertTrue(Screen.wordsLeft((TextView) Screen.find(patrol.getRootView(), "查看更多")) >= 8);
        Screen.tap(home, "查看更多");
        LaunchSteps.awaitShown(home, "Person in storeroom", "收起");
        home.findViewById(R.id.btn_main_discover).performClick();
        // events: two wait for handling, one for acceptance; evaluations: one report waits for review
        LaunchSteps.awaitShown(home, "Stock-taking on Friday", home.getString(R.string.discover_str50), "2",
                home.getString(R.string.discover_str51), home.getString(R.string.discover_str49));
        // today's notice and the to-do box's title in from the screen's edges
        Screen.layout(home);
        TextView notice = (TextView) Screen.find(home.getWindow().getDecorView(), "Stock-taking on Friday");
        home.findViewById(R.id.tv_gonggaotime).getLocationInWindow(at);
        assertTrue(Screen.wordsLeft(notice) >= 8 && at[0] + home.findViewById(R.id.tv_gonggaotime).getWidth() <= 312);
        assertTrue(Screen.wordsLeft(home.findViewById(R.id.tv_daiban_title)) >= 8);
    }

    /** The clerk (no notice module) on 发现: the work tiles stand at the page's top, under no empty notice bar or key. */
    @Test
    public void theClerksTilesStandAtTheTopOfDiscover() throws Exception {
        Activity home = LaunchSteps.toHome("clerk@demo", "clerk123");
        home.findViewById(R.id.btn_main_discover).performClick();
        LaunchSteps.awaitShown(home, "任务");
        Screen.layout(home);
        int[] at = new int[2];
        Screen.find(home.getWindow().getDecorView(), "任务").getLocationInWindow(at);
        assertTrue("first tiles' words at y=" + at[1], at[1] < 100);
    }

    @Test
    public void aSavedDraftJoinsTheToDosWhenDiscoverShowsAgain() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_discover).performClick();
        LaunchSteps.awaitShown(home, home.getString(R.string.discover_str49));
        assertFalse(ScreenCapture.visibleText(home).contains(home.getString(R.string.discover_str47)));
        // what the evaluation screen's "save draft" sends (KpStartFreeNewFrament.kpSavaDraft)
        NameValueUtils draft = new NameValueUtils();
        draft.put("store_id", "12");
        draft.put("mission_id", "m1");
        AtomicBoolean saved = new AtomicBoolean();
        EvaluationManager.getInstance().kpSavaDraft(draft, "3", new BaseIF<EvaluationSaveDraftEntity>() {
            @Override
            public void onSuccess(EvaluationSaveDraftEntity entity) {
                saved.set(true);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("draft: " + error);
            }
        });
        StandIn.await(saved::get);
        home.findViewById(R.id.btn_main_home).performClick();
        home.findViewById(R.id.btn_main_discover).performClick();
        LaunchSteps.awaitShown(home, home.getString(R.string.discover_str47));
    }

    @Test
    public void readingAnEventMessageLowersItsTabsUnreadCount() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_message).performClick();
        String events = home.getString(R.string.message_list_title_event);
        LaunchSteps.awaitShown(home, events + "(2)");
        LaunchSteps.click(home.getWindow().getDecorView(), events + "(2)");
        String message = "Harbour Street: the shelf next to the entrance is empty";
        LaunchSteps.awaitShown(home, message);
        Screen.tap(home, message);
        LaunchSteps.awaitShown(home, events + "(1)");
    }

    /**
     * The sample's bulletin made unread pops up on home; its 关闭 closes the popup. The me tab's 更新日志 shows the mark
     * (its value's dot) until the bulletin is opened from there and read.
     */
    @Test
    public void anUnreadBulletinPopsUpOnHomeAndMarksTheUpdateLogUntilRead() throws Throwable {
        StandIn unread = new StandIn("\"is_unread\": \"0\", \"is_popup\"", "\"is_unread\": \"1\", \"is_popup\"");
        unread.before();
        try {
            unread.pointApp(RuntimeEnvironment.getApplication());
            Activity home = LaunchSteps.toHome("demo@demo", "demo123");
            // its key to the whole update log says so: 查看全部 (not a bare 全部)
            LaunchSteps.awaitShown(home, "Version notes", "查看全部");
            // its title names what it lists, as the screen 查看全部 opens: 更新日志 (it was blank)
            assertTrue(ScreenCapture.visibleText(home).contains("查看全部\n" + home.getString(R.string.tab_me_tv100) + "\n"));
            Dialog popup = Screen.dialog();
            Screen.touch(home, home.getString(R.string.dialog_close));
            assertFalse(popup.isShowing());
            Screen.press(home, home.getString(R.string.ui_me));
            StandIn.await(() -> home.findViewById(R.id.uciv_user_update_log) != null);
            TextView mark = (TextView) ((ViewGroup) home.findViewById(R.id.uciv_user_update_log)).getChildAt(2);
            StandIn.await(() -> mark.getCompoundDrawables()[2] != null);
            Screen.press(home, home.getString(R.string.ui_update_log));
            UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class, Screen.started(home)).setup().get();
            LaunchSteps.awaitShown(log, "Version notes");
            ListView list = ((PullToRefreshListView) log.findViewById(R.id.pulltorefresh_listview)).getListView();
            View row = Screen.row(log, "Version notes");
            list.performItemClick(row, list.getPositionForView(row), 0);
            // the bulletin's page, which the web view loads from the service (Robolectric's loads nothing)
            URI page = URI.create(Screen.started(log).getStringExtra("h5_url"));
            new URL(unread.url() + page.getRawPath() + "?" + page.getRawQuery()).openStream().close();
            log.onBackPressed();
            shadowOf(home).receiveResult(log.getIntent(), shadowOf(log).getResultCode(), null);
            StandIn.await(() -> mark.getCompoundDrawables()[2] == null);
        } finally {
            unread.after();
        }
    }

    /**
     * In English, an account whose password is to be changed (is_change_pwd 1) is asked on home to change it, in words
     * saying so (not a new version's), its key opening the password page; its tick reads Don't remind me again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPasswordToChangeIsAskedForInItsWords() throws Throwable {
        StandIn change = new StandIn("\"is_change_pwd\": \"0\", \"create_time\": \"2023-01-01", "\"is_change_pwd\": \"1\", \"create_time\": \"2023-01-01");
        change.before();
        try {
            change.pointApp(RuntimeEnvironment.getApplication());
            com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
            Activity home = LaunchSteps.toHome("demo@demo", "demo123");
            LaunchSteps.awaitShown(home, "Your password needs to be changed. Change it now?", "Don't remind me again");
            Screen.press(home, "Change it");
            assertTrue(Screen.started(home).getAction().endsWith("UserModifyPassWordActivity"));
        } finally {
            change.after();
        }
    }
}
