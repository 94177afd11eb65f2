package com.dramerio.view.module.aivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.play.UluPlayerView;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.activity.StorePlayerActivityTest;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * AI video: today's recorded person lists with its store and camera, and plays back on that camera at its day and time
 * (the sample's record lies before now at any hour).
 */
@RunWith(RobolectricTestRunner.class)
public class AIVideoTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    @Test
    public void aRecordListsAndPlaysOnItsCamera() {
        AIVideoMainActivity main = Robolectric.buildActivity(AIVideoMainActivity.class).setup().get();
        StandIn.await(() -> Screen.text(main).contains("Entrance"));
        assertTrue(Screen.text(main), Screen.text(main).contains("Harbour Street"));
        // the top: the back key in the title bar above the choosers, the choosers' words inset, each value under its word
        assertTrue(Screen.onTopAbove(main.findViewById(R.id.tv_left), main.findViewById(R.id.row_lay_selectdate)));
        // the title bar names the screen as its tile does (AI视频)
        assertTrue(Screen.find(main.findViewById(R.id.reltitlebar_layout), main.getString(R.string.discover_str57)) != null);
        for (int word : new int[] {R.string.lay_selectdate, R.string.lay_selectstore}) {
            int[] at = new int[2];
            Screen.find(main.getWindow().getDecorView(), main.getString(word)).getLocationInWindow(at);
            assertTrue(main.getString(word) + " at " + at[0], at[0] >= 8);
        }
        android.widget.TextView stores = main.findViewById(R.id.tv_storenum);
        assertTrue(Screen.under(main, main.getString(R.string.lay_selectdate), main.findViewById(R.id.tv_date)));
        assertTrue(Screen.under(main, main.getString(R.string.lay_selectstore), stores));
        assertEquals(main.getString(R.string.qbmd), stores.getText().length() > 0 ? stores.getText().toString() : String.valueOf(stores.getHint()));
        // the row names its store and camera, each beside its word, 12dp in from the screen's edge
        View row = Screen.row(main, "Entrance");
        assertTrue(Screen.beside(row, main.getString(R.string.ai_video_store_label), row.findViewById(R.id.store_tv)));
        assertTrue(Screen.beside(row, main.getString(R.string.ai_video_camera_label), row.findViewById(R.id.device_tv)));
        int[] inset = new int[2];
        row.findViewById(R.id.store_tv).getLocationInWindow(inset);
        assertTrue(inset[0] + "", inset[0] >= 12 * main.getResources().getDisplayMetrics().density);
        // the record's clip, its start as the row shows it
        Matcher clip = Pattern.compile("(\\d\\d:\\d\\d:\\d\\d) - ").matcher(Screen.text(main));
        assertTrue(Screen.text(main), clip.find());
        long start = LocalTime.parse(clip.group(1)).toSecondOfDay() * 1000L;
        // the list's day, which its records lie on
        assertEquals(main.getString(R.string.comm_date_today), ((android.widget.TextView) main.findViewById(R.id.tv_date)).getHint().toString());

        Screen.row(main, "Entrance").findViewById(R.id.layout).performClick();
        StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent player = Screen.started(main);
        assertEquals(StorePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("51", player.getStringExtra("extra_aivideo_recordid"));
        // the record lies on the list's day (today): the player opens on that day, shown in its day row
        ActivityController<StorePlayerActivity> opened = Robolectric.buildActivity(StorePlayerActivity.class, player).setup();
        StorePlayerActivity playing = opened.get();
        StandIn.await(() -> playing.mSecondsDate > 0);
        String today = StorePlayerActivityTest.day(System.currentTimeMillis());
        assertEquals(today, StorePlayerActivityTest.day(playing.mSecondsDate));
        assertTrue(StorePlayerActivityTest.daysShown(playing).contains(today));
        // it plays the clip from its start, where the time bar stands, not 视频加载失败 at the time now
        UluPlayerView video = playing.findViewById(R.id.c4player_surfaceView);
        StandIn.await(video::isPlaying);
        long at = playing.mSeekViewTimeBar.getCurrentPlayerTime();
        assertTrue(at + " for the clip from " + start, start <= at && at <= start + 5000);
        assertFalse(Screen.text(playing).contains(playing.getString(R.string.c4player_info_video_load_fail)));
        opened.pause().stop().destroy();
    }

    /** In English, from its tile, a record's clip reads as detected (检测时间, as the picture detail's Detected at), not "Checked". */
    @Test
    public void inEnglishARecordsClipReadsDetected() {
        Home.start(SERVER);
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(org.robolectric.RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        AIVideoMainActivity main = Home.openTile(com.dramerio.view.utils.DiscoverPageSettingUtils.AIShiPin, AIVideoMainActivity.class);
        StandIn.await(() -> Screen.text(main).contains("Entrance"));
        String row = ((android.widget.TextView) Screen.row(main, "Entrance").findViewById(R.id.jiance_time_tv)).getText().toString();
        assertTrue(row, row.matches("Detected \\d\\d:\\d\\d:\\d\\d - \\d\\d:\\d\\d:\\d\\d"));
    }

    /** Choosing cameras: after a search is typed and cleared, an unticked camera leaves the result, and none stands twice. */
    @Test
    public void anUntickedCameraLeavesTheChoiceAfterASearch() {
        AIVideoMainActivity main = Robolectric.buildActivity(AIVideoMainActivity.class).setup().get();
        StandIn.await(() -> Screen.text(main).contains("Entrance"));
        main.findViewById(R.id.lay_selectstore).performClick();
        AIVideoSelectStoreDeviceActivity chooser = Robolectric.buildActivity(AIVideoSelectStoreDeviceActivity.class, Screen.started(main)).setup().get();
        StandIn.await(() -> Screen.text(chooser).contains("Entrance"));
        android.widget.EditText search = chooser.findViewById(R.id.et_device_search);
        search.setText("Harbour");
        search.setText("");
        StandIn.await(() -> Screen.text(chooser).contains("Entrance"));
        Screen.tap(chooser, "Entrance");
        chooser.onTitleBarClickRight(null);
        String devices = shadowOf(chooser).getResultIntent().getStringExtra("extra_device_list");
        java.util.List<String> ids = java.util.Arrays.asList(devices.split(","));
        assertEquals(devices, new java.util.HashSet<>(ids).size(), ids.size());
        assertFalse(devices, ids.contains("d1"));
    }

    /** Choosing cameras: a camera ticked in a chooser that was left without confirming is not chosen when it opens again. */
    @Test
    public void aCameraTickedInALeftChooserIsNotChosenNextTime() {
        AIVideoMainActivity main = Robolectric.buildActivity(AIVideoMainActivity.class).setup().get();
        StandIn.await(() -> Screen.text(main).contains("Entrance"));
        // Entrance unticked and the rest confirmed
        main.findViewById(R.id.lay_selectstore).performClick();
        Intent started = Screen.started(main);
        AIVideoSelectStoreDeviceActivity first = Robolectric.buildActivity(AIVideoSelectStoreDeviceActivity.class, started).setup().get();
        StandIn.await(() -> Screen.text(first).contains("Entrance"));
        Screen.tap(first, "Entrance");
        first.onTitleBarClickRight(null);
        shadowOf(main).receiveResult(started, shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        // Entrance ticked again, then the chooser left without confirming
        main.findViewById(R.id.lay_selectstore).performClick();
        AIVideoSelectStoreDeviceActivity left = Robolectric.buildActivity(AIVideoSelectStoreDeviceActivity.class, Screen.started(main)).setup().get();
        StandIn.await(() -> Screen.text(left).contains("Entrance"));
        Screen.tap(left, "Entrance");
        left.finish();
        // opened again and confirmed: the earlier choice, without Entrance
        main.findViewById(R.id.lay_selectstore).performClick();
        AIVideoSelectStoreDeviceActivity again = Robolectric.buildActivity(AIVideoSelectStoreDeviceActivity.class, Screen.started(main)).setup().get();
        StandIn.await(() -> Screen.text(again).contains("Entrance"));
        again.onTitleBarClickRight(null);
        String devices = shadowOf(again).getResultIntent().getStringExtra("extra_device_list");
        assertFalse(devices, java.util.Arrays.asList(devices.split(",")).contains("d1"));
    }
}
