package com.dramerio.view.module.aivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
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

/** AI video: today's recorded person lists with its store and camera, and plays back on that camera at its day. */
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
        opened.pause().stop().destroy();
    }
}
