package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.VectorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.message.MessageTest;
import com.dramerio.model.message.view.MessageHomeItemView;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.fragment.v3.MainStoreDevicesFragment;
import com.dramerio.view.utils.ModuleMgrUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

/** The Stores tab's search, the message lists of the home's message card and a post-absence message's picture. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchAndMessageScreensTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    /** A screen of the app holding the fragment, as HomeActivity holds its tabs. */
    private static FragmentActivity host(Function<FragmentActivity, Fragment> fragment) {
        FragmentActivity host = Robolectric.buildActivity(MessageTest.Tab.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment.apply(host)).commitNow();
        return host;
    }

    /** The screen that the intent the app started resolves to, opened with it. */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theStoresSearchFindsAStoreByNameOpensItAndKeepsTheKeyword() {
        FragmentActivity tab = host(activity -> new MainStoreDevicesFragment());
        Screen.tap(tab, "搜索");
        Intent started = Screen.started(tab);
        StoreSearchActivity search = open(started, StoreSearchActivity.class);
        EditText box = search.findViewById(R.id.set_hometab_store_search);

        box.setText("Nowhere");
        String none = search.getString(R.string.hometabstore_no);
        StandIn.await(() -> none.equals(ShadowToast.getTextOfLatestToast()));

        box.setText("river");
        StandIn.await(() -> Screen.text(search).contains("Riverside Mall"));
        assertFalse(Screen.text(search), Screen.text(search).contains("Harbour Street"));
        ListView found = search.findViewById(R.id.lv_store_search_history);
        View row = Screen.row(search, "Riverside Mall");
        found.performItemClick(row, found.getPositionForView(row), 0);
        Intent store = Screen.started(search);
        assertEquals(StoreDataSurveyActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("13", store.getStringExtra("store_id"));

        // Opened again, the box is empty and the keyword is kept; the clear row drops it.
        StoreSearchActivity again = Robolectric.buildActivity(StoreSearchActivity.class, started).setup().get();
        assertTrue(Screen.text(again), Screen.text(again).contains("river"));
        ListView history = again.findViewById(R.id.lv_store_search_history);
        View clear = Screen.row(again, "清空搜索记录");
        history.performItemClick(clear, history.getPositionForView(clear), 0);
        assertFalse(Screen.text(again), Screen.text(again).contains("river"));
        Screen.press(again, "取消");
        assertTrue(again.isFinishing());
    }

    @Test
    public void theMessageCardsTitleOpensTheListsWithTheirNewestMessages() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageHomeItemView card = ModuleMgrUtils.getInstance().getMessageHometabItemIndex(home);
        home.setContentView(card);
        Screen.tap(home, "消息");
        MessageListActivity lists = open(shadowOf(home).getNextStartedActivity(), MessageListActivity.class);

        String system = lists.getString(R.string.message_list_title_system);
        StandIn.await(() -> Screen.text(lists).contains(system));
        // The lists with their newest message, the list of the newest first.
        String text = Screen.text(lists);
        assertTrue(text, text.startsWith("<\n消息\n" + system + "\nThe service is updated tonight at 23:00\n"));
        assertTrue(text, text.contains(lists.getString(R.string.message_list_title_event) + "\nHarbour Street: the shelf next to the entrance is empty"));
        // a list's row: its kind's mark at the start, its name beside the mark (in from the edge), its time at the end of the name's line
        View row = Screen.row(lists, system), mark = row.findViewById(R.id.iv_itemview_message_icon), name = Screen.find(row, system);
        int[] m = new int[2], n = new int[2];
        mark.getLocationInWindow(m);
        name.getLocationInWindow(n);
        assertTrue(m[0] + "," + m[1] + " " + n[0] + "," + n[1], m[0] >= 8 && m[0] + mark.getWidth() <= n[0] && n[1] < m[1] + mark.getHeight()
                && Screen.beside(row, system, row.findViewById(R.id.tv_itemview_message_time)));
        // the events' unread one counted on its mark's corner
        View events = Screen.row(lists, lists.getString(R.string.message_list_title_event)).findViewById(R.id.bga_layout);
        assertTrue(((com.dramerio.model.thridpart.view.badgeview.BGABadgeRelativeLayout) events).getBadgeViewHelper().isShowBadge());
        // the training list's row, last but one, named as the messages tab names it (培训中心), its mark its own: it read no name
        ListView all = lists.findViewById(R.id.lv_message_list);
        all.setSelection(all.getCount() - 1);
        View course = Screen.row(lists, "A new course was assigned to you: Fire safety");
        assertEquals(lists.getString(R.string.comm_thirdpart_youschool), ((android.widget.TextView) course.findViewById(R.id.tv_itemview_message_name)).getText().toString());
        assertEquals(R.drawable.icon_message_list_youschool, shadowOf(((ImageView) course.findViewById(R.id.iv_itemview_message_icon)).getDrawable()).getCreatedFromResId());
        Screen.press(lists, "<");
        assertTrue(lists.isFinishing());
    }

    /** From home's messages tab, the post-absence page: a message opens its picture, whose back key is drawn and goes back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostAbsenceMessageOpensItsPictureWithItsStoreAndTime() {
        Home.start(SERVER);
        Activity home = Home.tab(R.string.ui_messages);
        StandIn.await(() -> Screen.text(home).contains("脱岗提醒"));
        MessageTest.pressTab(home, "脱岗提醒");
        StandIn.await(() -> Screen.text(home).contains("Harbour Street: nobody at the cashier for 10 minutes"));
        Screen.tap(home, "Harbour Street: nobody at the cashier for 10 minutes");
        Intent opened = Screen.started(home);
        assertEquals(2, opened.getIntExtra("ishot_pic_type", 0));
        PicturePreviewActivity preview = open(opened, PicturePreviewActivity.class);

        String text = Screen.text(preview);
        assertTrue(text, text.contains("Harbour Street") && text.contains("2024-05-04 14:20:00"));
        // the back key drawn as an arrow (not a plain square), pressed by its word
        assertTrue(((ImageView) preview.findViewById(R.id.iv_viewstub_titlebar_left)).getDrawable() instanceof VectorDrawable);
        Screen.press(preview, preview.getString(R.string.ui_back));
        assertTrue(preview.isFinishing());
    }

    /** A found store's row is a finger high and a finger's touch opens the store, which, still holding cameras, refuses 删除门店 saying so. */
    @Test
    public void aFoundStoresRowOpensTheStoreWhichRefusesDeletionWhileItHasCameras() {
        FragmentActivity tab = host(activity -> new MainStoreDevicesFragment());
        Screen.tap(tab, "搜索");
        StoreSearchActivity search = open(Screen.started(tab), StoreSearchActivity.class);
        ((EditText) search.findViewById(R.id.set_hometab_store_search)).setText("river");
        StandIn.await(() -> Screen.text(search).contains("Riverside Mall"));
        View row = Screen.row(search, "Riverside Mall");
        assertTrue(row.getWidth() + "x" + row.getHeight(), row.getHeight() >= 48);
        Screen.touch(search, "Riverside Mall");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // the list's tap runs after the press shows
        StoreDataSurveyActivity store = open(Screen.started(search), StoreDataSurveyActivity.class);
        StandIn.await(() -> Screen.text(store).contains("Storeroom"));                 // store 13's camera
        Screen.press(store, "设置");
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除门店");
        assertEquals("该门店还有摄像头，不能删除", ShadowToast.getTextOfLatestToast());
    }
}
