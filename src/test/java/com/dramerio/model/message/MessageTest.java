package com.dramerio.model.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.message.activity.MessageKeyPersonDetailActivity;
import com.dramerio.model.message.activity.MessageSettingsActivity;
import com.dramerio.model.message.view.MessageHomeItemView;
import com.dramerio.model.thridpart.activity.CommPicActivity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.patrolshop.activity.AiTpjcDetailRemindActivity;
import com.dramerio.patrolshop.activity.ReportTpDetailsActivity;
import com.dramerio.staff.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.fragment.v3.CommonMessageFragment;
import com.dramerio.view.fragment.v3.MessageShopKeeperFragment;
import com.dramerio.view.utils.ModuleMgrUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Messages: the home's message entry, the list of one type, a key person's visits and the message switches. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        SERVER.signInDemo(RuntimeEnvironment.getApplication());
    }

    /** A screen of the app (as HomeActivity, which holds the messages tab, is one). */
    public static class Tab extends com.dramerio.model.thridpart.activity.BaseActivity {
    }

    /** A page of the messages tab: the list of one type, as MainMessageFragment builds it. */
    private static FragmentActivity openList(String type) {
        FragmentActivity host = Robolectric.buildActivity(Tab.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CommonMessageFragment(host, type)).commitNow();
        return host;
    }

    @Test
    public void theHomeEntryShowsTheNewestMessageAndOpensTheMessages() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageHomeItemView entry = ModuleMgrUtils.getInstance().getMessageHometabItemIndex(home);
        home.setContentView(entry);
        entry.UpdateHomeTabItemView(true);
        TextView newest = entry.findViewById(R.id.tv_homemessage1);
        StandIn.await(() -> newest.getText().length() > 0);
        assertEquals("The service is updated tonight at 23:00", newest.getText().toString());
        assertEquals("2024-05-06 18:00:00", ((TextView) entry.findViewById(R.id.tv_homemessage2)).getText().toString());

        Screen.tap(home, "消息");
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals("com.dramerio.view.activity.action.MessageListActivity", list.getAction());
    }

    @Test
    public void aTypesListShowsOnlyThatTypesMessages() {
        FragmentActivity host = openList("event");
        StandIn.await(() -> Screen.text(host).contains("Harbour Street: the shelf next to the entrance is empty"));
        String text = Screen.text(host);
        assertFalse(text, text.contains("The service is updated tonight") || text.contains("refund of 36.50"));
        // the row: its time over its content, each whole on its own line, the row a finger high
        Screen.layout(host);
        TextView content = (TextView) Screen.find(host.getWindow().getDecorView(), "Harbour Street: the shelf next to the entrance is empty");
        View row = (View) content.getParent();
        View time = row.findViewById(R.id.tv_message_item_time);
        assertTrue(time.getBottom() <= content.getTop() && content.getLayout().getLineEnd(content.getLineCount() - 1) == content.length()
                && row.getHeight() >= 48);
    }

    /** A type's page and the till's, built again by the system (the screen turned): each shows its type's messages again. */
    @Test
    public void aTypesListBuiltAgainWhenTheScreenTurnsShowsItsMessages() {
        String[][] lists = {{"event", "Harbour Street: the shelf next to the entrance is empty"}, {"pos_trade", "Harbour Street: refund of 36.50 at the cashier"}};
        for (String[] list : lists) {
            ActivityController<Tab> tab = Robolectric.buildActivity(Tab.class).setup();
            Fragment page = "pos_trade".equals(list[0]) ? new MessageShopKeeperFragment(tab.get(), list[0]) : new CommonMessageFragment(tab.get(), list[0]);
            tab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            FragmentActivity turned = tab.recreate().get();
            StandIn.await(() -> Screen.text(turned).contains(list[1]));
        }
    }

    /** The tab whose title starts with the word pressed, the pager settled on its page (drawn frame by frame, as it slides). */
    public static void pressTab(Activity home, String word) {
        String title = Screen.text(home).lines().filter(line -> line.startsWith(word)).findFirst().orElse(word);
        Screen.press(home, title);
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(frame);
        }
    }

    /** A finger pushing the list holding the view up (as past its last row). */
    private static void pushUp(View in) {
        View list = in;
        while (!(list instanceof com.dramerio.model.thridpart.view.refresh.PullToRefreshListView)) {
            list = (View) list.getParent();
        }
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The view showing the text lies on the screen (not on a page the pager keeps beside it). */
    private static boolean onScreen(Activity activity, String text) {
        Screen.layout(activity);
        View view = Screen.find(activity.getWindow().getDecorView(), text);
        int[] at = new int[2];
        if (view != null) {
            view.getLocationOnScreen(at);
        }
        return view != null && at[0] >= 0 && at[0] + view.getWidth() <= activity.getWindow().getDecorView().getWidth();
    }

    /** The second view stands right of the first, on its row (their middles level). */
    private static boolean beside(View first, View second) {
        int[] f = new int[2], s = new int[2];
        first.getLocationInWindow(f);
        second.getLocationInWindow(s);
        return f[0] + first.getWidth() <= s[0] && Math.abs(f[1] + first.getHeight() / 2 - s[1] - second.getHeight() / 2) <= 2;
    }

    /**
     * From home's messages tab: a page left and come back to shows its rows again; the key persons' rows show each
     * field beside its label and their photo keys, whole and a finger's size, open the photo; the settings' switches
     * are a finger's size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMessagesTabsPagesKeepTheirRowsAndTheKeyPersonsRowsReadApart() {
        Home.start(SERVER);
        Activity home = Home.tab(R.string.ui_messages);
        StandIn.await(() -> onScreen(home, "The service is updated tonight at 23:00"));
        for (String tab : new String[]{"事件消息", "人形告警", "事件消息", "系统消息"}) {
            pressTab(home, tab);
        }
        StandIn.await(() -> onScreen(home, "The service is updated tonight at 23:00"));
        // 考评消息 (kept 90 days) empty says none came in those days; 事件消息 pushed up past its last row says how long
        // messages are kept, not that there are none
        pressTab(home, "考评消息");
        StandIn.await(() -> onScreen(home, "最近90天暂无消息"));
        pressTab(home, "事件消息");
        StandIn.await(() -> onScreen(home, "Shelf empty at Harbour Street"));
        StandIn.await(() -> {   // pushed again till the page knows how long it keeps messages, as a finger does
            pushUp(Screen.find(home.getWindow().getDecorView(), "Shelf empty at Harbour Street"));
            return onScreen(home, "仅保留最近90天的消息");
        });
        assertFalse(onScreen(home, "最近90天暂无消息"));

        pressTab(home, "重点人员");
        StandIn.await(() -> onScreen(home, "Li Na"));
        for (String name : new String[]{"Chen Jie", "Li Na"}) {
            View row = Screen.row(home, name);
            for (int[] field : new int[][]{{R.string.message_key_person_name, R.id.tv_name}, {R.string.message_key_person_sex, R.id.tv_sex},
                    {R.string.message_key_person_store, R.id.tv_store}, {R.string.message_key_person_time, R.id.tv_time}}) {
                View label = Screen.find(row, home.getString(field[0])), value = row.findViewById(field[1]);
                int[] l = new int[2], v = new int[2];
                label.getLocationOnScreen(l);
                value.getLocationOnScreen(v);
                // beside its label, on the label's line
                assertTrue(name + " " + home.getString(field[0]), l[0] + label.getWidth() <= v[0]
                        && Math.abs(l[1] + label.getHeight() / 2 - v[1] - value.getHeight() / 2) <= 2);
            }
            TextView time = row.findViewById(R.id.tv_time), store = row.findViewById(R.id.tv_store);
            assertTrue(store.getBottom() <= ((View) time.getParent()).getTop() && time.getLayout().getEllipsisCount(0) == 0);
            View photo = row.findViewById(R.id.iv_icon);
            int[] at = new int[2];
            photo.getLocationOnScreen(at);
            assertTrue(name + "'s photo key", photo.getWidth() >= 48 && photo.getHeight() >= 48 && at[0] + photo.getWidth() <= 320);
        }
        Screen.press(home, home.getString(R.string.message_key_person_photo));
        Intent photo = Screen.started(home);
        assertEquals("com.dramerio.model.thridpart.activity.CommPicActivity", photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("extra_pic_url").endsWith("/faces/kp1.jpg"));

        // the message sort's kinds in from the screen's edge
        Screen.press(home, home.getString(R.string.msg_sort_iv));
        Activity sort = Screens.openNext(home, com.dramerio.view.activity.v3.MessageSortActivity.class);
        Screen.layout(sort);
        int[] name = new int[2];
        Screen.find(sort.getWindow().getDecorView(), sort.getString(R.string.message_list_title_event)).getLocationInWindow(name);
        assertTrue("kind's name at x=" + name[0], name[0] >= 8);

        Screen.press(home, home.getString(R.string.msg_settings_iv));
        MessageSettingsActivity settings = Screens.openNext(home, MessageSettingsActivity.class);
        StandIn.await(() -> Screen.text(settings).contains(settings.getString(R.string.message_list_title_system)));
        View slip = Screen.row(settings, settings.getString(R.string.message_list_title_system)).findViewById(R.id.guardsetSlip);
        assertTrue(slip.getWidth() + "x" + slip.getHeight(), slip.getWidth() >= 48 && slip.getHeight() >= 48);
        // the row's words and its switch in from the screen's edges
        int[] kind = new int[2], key = new int[2];
        Screen.find(settings.getWindow().getDecorView(), settings.getString(R.string.message_list_title_system)).getLocationInWindow(kind);
        slip.getLocationInWindow(key);
        assertTrue("words at x=" + kind[0] + ", switch ends at x=" + (key[0] + slip.getWidth()),
                kind[0] >= 8 && key[0] + slip.getWidth() <= 320 - 8);
    }

    /** From home's messages tab, a figure alarm's message plays its camera back at the alarm, with the alarm's picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFigureAlarmsMessageOpensItsPlayback() {
        Home.start(SERVER);
        Activity home = Home.tab(R.string.ui_messages);
        StandIn.await(() -> onScreen(home, "The service is updated tonight at 23:00"));
        pressTab(home, "事件消息");
        pressTab(home, "人形告警");
        StandIn.await(() -> onScreen(home, "Person in the storeroom after hours"));
        Screen.tap(home, "Person in the storeroom after hours");
        StorePlayerBuilder player = Home.startedPlayer(home);
        assertEquals(2, player.getPlayType());
        assertEquals("13 d4 0", Home.playedChannel(player));
        assertEquals("2024-05-02 22:10:00", player.getHumanoidItem().alarm_time);
        assertTrue(player.getHumanoidItem().pic.endsWith("/figure/fa28.jpg"));
    }

    /**
     * From home's messages tab, 图片AI巡店's report message opens the report, listing its pictures, a picture its popup;
     * its picture message opens the picture with its store, model, camera and its time a date.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAiPictureMessagesOpenTheReportAndThePicture() {
        Home.start(SERVER);
        Activity home = Home.tab(R.string.ui_messages);
        ReportTpDetailsActivity report = openTheAiReport(home);
        StandIn.await(() -> Screens.showRows((RecyclerView) report.findViewById(R.id.rv_list)).findViewById(R.id.content_logo_iv) != null);
        Screens.tap(report.findViewById(R.id.content_logo_iv));
        View page = ((android.view.ViewGroup) Screens.latestPopup().getContentView().findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("Staff absent", ((TextView) page.findViewById(R.id.tv_model)).getText().toString());

        Screen.tap(home, "Harbour Street: Staff absent at the Entrance");
        AiTpjcDetailRemindActivity picture = Screens.openNext(home, AiTpjcDetailRemindActivity.class);
        StandIn.await(() -> picture.findViewById(R.id.viewPager).findViewById(R.id.img_details) != null
                && ((android.widget.ImageView) picture.findViewById(R.id.viewPager).findViewById(R.id.img_details)).getDrawable() != null);
        assertEquals("Harbour Street Staff absent Entrance", ((TextView) picture.findViewById(R.id.tv_store)).getText() + " "
                + ((TextView) picture.findViewById(R.id.tv_model)).getText() + " " + ((TextView) picture.findViewById(R.id.tv_device)).getText());
        String time = ((TextView) picture.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("拍摄时间：\\d{4}-\\d{2}-\\d{2} 09:30:00"));
        // the title in the bar beside the back key, on its row; the model, store and camera each beside its word, in from the edge
        Screen.layout(picture);
        View back = picture.findViewById(R.id.tv_back), title = picture.findViewById(R.id.tv_center);
        assertTrue(Screen.text(picture), Screen.text(picture).contains("图片详情") && beside(back, title));
        for (int[] field : new int[][]{{R.string.pic_detail_model, R.id.tv_model}, {R.string.ai_video_store_label, R.id.tv_store},
                {R.string.ai_video_camera_label, R.id.tv_device}}) {
            View word = Screen.find(picture.getWindow().getDecorView(), picture.getString(field[0]));
            assertTrue(picture.getString(field[0]), word != null && Screen.wordsLeft((TextView) word) > 0 && beside(word, picture.findViewById(field[1])));
        }
        // with no event yet, its 创建事件 shows and not 查看事件 (it opened event 0)
        assertTrue(Screen.text(picture), Screen.text(picture).contains("创建事件") && !Screen.text(picture).contains("查看事件"));
    }

    @Test
    public void aKeyPersonsMessageOpensTheirVisits() {
        FragmentActivity host = openList("import_user");
        StandIn.await(() -> Screen.text(host).contains("Chen Jie"));
        String row = Screen.text(host);
        assertTrue(row, row.contains("Harbour Street") && row.contains("2024-05-05 16:40:00"));

        // The row's tap jumps by the message's type (39, a key person).
        Screen.row(host, "Chen Jie").findViewById(R.id.root).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dramerio.model.message.activity.MessageKeyPersonActivity", open.getAction());
        assertEquals("kp1", open.getStringExtra("user_id"));
        // The manifest answers that action with the detail screen.
        assertEquals(MessageKeyPersonDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);

        MessageKeyPersonDetailActivity detail = Robolectric.buildActivity(MessageKeyPersonDetailActivity.class, open).setup().get();
        StandIn.await(() -> Screen.text(detail).contains("Station Square"));
        String text = Screen.text(detail);
        assertTrue(text, text.contains("Chen Jie") && text.contains("2024-05-05 16:40:00") && text.contains("2024-04-10 15:20:00"));
        // each visit's time and store after its word
        assertTrue(text, text.contains(detail.getString(R.string.message_key_person_time) + "  2024-04-10 15:20:00")
                && text.contains(detail.getString(R.string.message_key_person_store) + "  Station Square"));
    }

    private static MessageSettingsActivity openSettings() {
        MessageSettingsActivity settings = Robolectric.buildActivity(MessageSettingsActivity.class).setup().windowFocusChanged(true).get();
        String system = settings.getString(R.string.message_list_title_system);
        StandIn.await(() -> Screen.find(settings.getWindow().getDecorView(), system) != null || Screen.text(settings).contains(system));
        return settings;
    }

    @Test
    public void aSwitchTurnedOffStaysOffWhenTheSettingsOpenAgain() {
        MessageSettingsActivity settings = openSettings();
        String system = settings.getString(R.string.message_list_title_system);
        String on = settings.getString(R.string.message_hometab_tv2) + system;
        String off = settings.getString(R.string.message_hometab_tv3) + system;
        assertTrue(Screen.text(settings), Screen.text(settings).contains(on));

        Screen.row(settings, system).findViewById(R.id.guardsetSlip).performClick();
        String saved = settings.getString(R.string.message_hometab_tv4);
        StandIn.await(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screen.text(settings), Screen.text(settings).contains(off));

        MessageSettingsActivity again = openSettings();
        StandIn.await(() -> Screen.text(again).contains(off));
        assertFalse(Screen.text(again), Screen.text(again).contains(on));
    }

    /** A key person's photo key opens the photo over the screen's width, under a 返回 that leads back to the list. */
    @Test
    public void aKeyPersonsPhotoFillsTheWidthAndGoesBackToTheList() {
        FragmentActivity host = openList("import_user");
        StandIn.await(() -> Screen.text(host).contains("Chen Jie"));
        Screen.press(host, Screen.row(host, "Chen Jie").findViewById(R.id.iv_icon));
        Activity photo = Robolectric.buildActivity(CommPicActivity.class, Screen.started(host)).setup().get();
        android.widget.ImageView picture = photo.findViewById(R.id.civ_picture);
        StandIn.await(() -> {
            Screen.layout(photo);
            android.graphics.RectF shown = new android.graphics.RectF(picture.getDrawable().getBounds());
            picture.getImageMatrix().mapRect(shown);
            // the stand-in's 4:3 photo (not the square placeholder) drawn over the width
            return Math.round(shown.width()) == 320 && Math.round(shown.height()) == 240;
        });
        Screen.press(photo, "返回");
        assertTrue(photo.isFinishing());
    }

    /**
     * The AI picture check report (from 图片AI巡店's message) lists the pictures it asks for: with 只看不合格 on only the
     * failed ones (Staff absent: Entrance's, not Cashier's), switched off the passed one too; all of the report's day,
     * as a picture's popup reads it, and 查看更多 opens the model's pictures of that day.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAiPictureReportListsThePicturesItAsksFor() {
        Home.start(SERVER);
        Activity home = Home.tab(R.string.ui_messages);
        ReportTpDetailsActivity report = openTheAiReport(home);
        StandIn.await(() -> pictures(report) == 2);                  // Staff absent's failed one, Smoking's one
        String day = ((TextView) report.findViewById(R.id.tv_time)).getText().toString().split(" ")[0];
        assertEquals(report.getString(R.string.patrolshop_str47, "1"), ((TextView) Screen.row(report, "Staff absent").findViewById(R.id.tv_count)).getText().toString());
        assertEquals(List.of("Entrance"), camerasOfModel(report));
        String time = ((TextView) ((android.view.ViewGroup) Screens.latestPopup().getContentView().findViewById(R.id.viewPager)).getChildAt(0)
                .findViewById(R.id.tv_time)).getText().toString();
        assertEquals(report.getString(R.string.patrolshop_string_data_image_time, day + " 09:30:00"), time);
        Screens.latestPopup().dismiss();

        Screens.tap(report.findViewById(R.id.slip));                 // 只看不合格 off
        StandIn.await(() -> pictures(report) == 3);
        assertEquals(report.getString(R.string.patrolshop_str47, "2"), ((TextView) Screen.row(report, "Staff absent").findViewById(R.id.tv_count)).getText().toString());
        assertEquals(List.of("Entrance", "Cashier"), camerasOfModel(report));
        Screens.latestPopup().dismiss();

        Screens.tap(Screen.row(report, "Staff absent").findViewById(R.id.tv_lookmore));
        com.dramerio.patrolshop.activity.AiTpMorePictureActivity more = Screens.openNext(report, com.dramerio.patrolshop.activity.AiTpMorePictureActivity.class);
        StandIn.await(() -> pictures(more) == 2);
        Screens.tap(more.findViewById(R.id.content_logo_iv));
        android.view.ViewGroup pager = Screens.latestPopup().getContentView().findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            String shot = ((TextView) pager.getChildAt(i).findViewById(R.id.tv_time)).getText().toString();
            assertTrue(shot, shot.startsWith(report.getString(R.string.patrolshop_string_data_image_time, day + " ")));
        }
    }

    /** 图片AI巡店's report message, tapped on home's messages tab: the report it opens. */
    private static ReportTpDetailsActivity openTheAiReport(Activity home) {
        StandIn.await(() -> onScreen(home, "The service is updated tonight at 23:00"));
        pressTab(home, "图片AI巡店");
        StandIn.await(() -> onScreen(home, "Harbour Street: the AI picture check report"));
        Screen.tap(home, "Harbour Street: the AI picture check report");
        return Screens.openNext(home, ReportTpDetailsActivity.class);
    }

    /** How many pictures the screen's list shows. */
    private static long pictures(Activity screen) {
        Screens.showRows((RecyclerView) screen.findViewById(R.id.rv_list));
        return Screen.all(screen.getWindow().getDecorView(), android.widget.ImageView.class).stream().filter(v -> v.getId() == R.id.content_logo_iv).count();
    }

    /** The cameras of the pictures the report lists for the first picture's model (Staff absent), from its popup's pages. */
    private static List<String> camerasOfModel(Activity report) {
        Screens.tap(report.findViewById(R.id.content_logo_iv));
        androidx.viewpager.widget.ViewPager pager = Screens.latestPopup().getContentView().findViewById(R.id.viewPager);
        List<String> cameras = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            StandIn.await(() -> true);
            for (int c = 0; c < pager.getChildCount(); c++) {
                String camera = ((TextView) pager.getChildAt(c).findViewById(R.id.tv_device)).getText().toString();
                if (!cameras.contains(camera)) cameras.add(camera);
            }
        }
        pager.setCurrentItem(0, false);
        StandIn.await(() -> true);
        return cameras;
    }
}
