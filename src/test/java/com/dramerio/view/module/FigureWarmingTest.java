package com.dramerio.view.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.huidian.R;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.figurewarming.activity.FigureWarmingActivity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.activity.StorePlayerActivityTest;
import com.dramerio.view.activity.v3.HomeActivity;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** The discover tab's figure alarm tile, tapped by its name, against the stand-in's part figure.json. */
@RunWith(RobolectricTestRunner.class)
public class FigureWarmingTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /**
     * The tile lists today's 25 alarms of the stores' cameras (not yesterday's two), all before now, the newest first,
     * each row's store, camera and time beside their words, 20 to a page; a pull up at the list's end loads the other 5, and a tapped alarm plays its camera back at the
     * alarm's time.
     */
    @Test
    public void theFigureAlarmTileListsTodaysAlarmsAndPlaysOne() {
        Home.start(SERVER);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_main_discover).performClick();
        Intent opened = WorkModulesFromHomeTest.tap(home, DiscoverPageSettingUtils.RenXingBaoJing, WorkModulesFromHomeTest.modules());
        ResolveInfo info = home.getPackageManager().resolveActivity(opened, 0);
        assertNotNull("no activity for " + opened, info);
        assertEquals(FigureWarmingActivity.class.getName(), info.activityInfo.name);
        FigureWarmingActivity screen = Robolectric.buildActivity(FigureWarmingActivity.class, new Intent(opened)).setup().get();

        PullToRefreshListView list = screen.findViewById(R.id.ptrlv_figure_warming);
        StandIn.await(() -> list.getCount() == 20);
        String shown = Screen.text(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.discover_str35)));
        // the newest first: Riverside Mall's Storeroom, then Harbour Street's Cashier, each value beside its word
        List<String> times = alarmTimes(list);
        String store = screen.getString(R.string.ai_video_store_label) + "\n", camera = screen.getString(R.string.ai_video_camera_label) + "\n";
        String time = screen.getString(R.string.figure_alarm_time_label) + "\n";
        assertTrue(shown, shown.contains(store + "Riverside Mall\n" + camera + "Storeroom\n" + time + times.get(0) + "\n"
                + store + "Harbour Street\n" + camera + "Cashier\n" + time + times.get(1) + "\n"));
        View newest = Screen.row(screen, times.get(0));
        for (int[] value : new int[][]{{R.id.tv_figure_store_name, R.string.ai_video_store_label},
                {R.id.tv_figure_alias, R.string.ai_video_camera_label}, {R.id.tv_figure_alarm_time, R.string.figure_alarm_time_label}}) {
            assertTrue(screen.getString(value[1]), Screen.beside(newest, screen.getString(value[1]), newest.findViewById(value[0])));
        }
        // each row draws its alarm's picture, which the stand-in serves
        SERVER.awaitPicture(Screen.row(screen, times.get(0)).findViewById(R.id.iv_figure_pic), "/files/sample/figure/");

        pullUpAtTheEnd(list);
        StandIn.await(() -> list.getCount() == 25);
        // the day has no more
        pullUpAtTheEnd(list);
        assertEquals(25, list.getCount());
        // every alarm is of today and before now, the newest first
        times = alarmTimes(list);
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < times.size(); i++) {
            LocalDateTime at = LocalDateTime.parse(times.get(i).replace(' ', 'T'));
            assertTrue(times.toString(), at.toLocalDate().equals(now.toLocalDate()) && at.isBefore(now));
            assertTrue(times.toString(), i == 0 || times.get(i).compareTo(times.get(i - 1)) <= 0);
        }

        // the oldest, fa01: Riverside Mall's Storeroom
        String alarmTime = times.get(times.size() - 1);
        View row = Screen.row(screen, alarmTime);
        list.getListView().performItemClick(row, list.getListView().getPositionForView(row), 0);
        StandIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent play = shadowOf(screen).getNextStartedActivity();
        StorePlayerBuilder sent = new StorePlayerBuilder(screen).parse(play);
        assertEquals(2, sent.getPlayType());
        assertEquals("d4", sent.getPlayKey().getDeviceAutoId());
        assertEquals(alarmTime, sent.getHumanoidItem().alarm_time);
        ActivityController<StorePlayerActivity> player = Robolectric.buildActivity(StorePlayerActivity.class, play).setup();
        StorePlayerActivity playing = player.get();
        UluPlayerView video = playing.findViewById(R.id.c4player_surfaceView);
        StandIn.await(video::isPlaying);
        // under the time bar the alarm's time, beside its word
        Screen.layout(playing);
        TextView shownTime = playing.findViewById(R.id.humanoid_txt_time);
        assertEquals(alarmTime, shownTime.getText().toString());
        assertTrue(Screen.beside(playing.getWindow().getDecorView(), playing.getString(R.string.figure_alarm_time_label), shownTime));
        // played back from the 5 s before the alarm, whose time the time bar marks
        long alarm = DateUtils.convertoDate(alarmTime);
        long at = playing.mSecondsDate + playing.mSecondsTime;
        assertTrue(at + " for the alarm at " + alarm, alarm - 5000 <= at && at <= alarm);
        assertEquals(DateUtils.UTC2Hms(alarm), (long) ReflectionHelpers.getField(playing.mSeekViewTimeBar, "mAlarmTime"));
        // the day row beside the calendar key shows the day played (the day before, for an alarm in the day's first 5 s)
        assertTrue(StorePlayerActivityTest.daysShown(playing).contains(StorePlayerActivityTest.day(at)));
        player.pause().stop().destroy();
    }

    /** The alarm times the list's rows draw, top to bottom. */
    private static List<String> alarmTimes(PullToRefreshListView list) {
        ListView rows = list.getListView();
        List<String> times = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView time = rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_figure_alarm_time);
            if (time != null) times.add(time.getText().toString());
        }
        return times;
    }

    /** A finger pulling the list up from its last row, as a user asks for more. */
    private static void pullUpAtTheEnd(PullToRefreshListView list) {
        ListView rows = list.getListView();
        Screen.layout(list.getRootView());
        for (int i = 0; i < 100 && rows.canScrollVertically(1); i++) {
            rows.scrollListBy(rows.getHeight() / 2);
            Screen.layout(list.getRootView());
        }
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            MotionEvent event = MotionEvent.obtain(now, now, step[0], x, y - step[1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        StandIn.await(() -> true);
    }
}
