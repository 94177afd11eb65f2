package com.dramerio.view.module.gonggao;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Announcements (gonggao): an unread announcement lists, opens in its detail with its attachment, and counts as read. */
@RunWith(RobolectricTestRunner.class)
public class GongGaoTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    @Test
    public void anAnnouncementOpensAndIsRead() {
        GongGaoMainActivity main = Robolectric.buildActivity(GongGaoMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Holiday opening hours"));
        String unread = main.getString(R.string.view_gonggao5);
        assertTrue(ScreenCapture.visibleText(main), ScreenCapture.visibleText(main).contains(unread));
        // the unread-only switch beside its word, a finger high
        assertTrue(ScreenCapture.visibleText(main).contains(main.getString(R.string.view_gonggao_unread_only)));
        Screen.layout(main);
        assertTrue(main.findViewById(R.id.slipbutton).getHeight() >= 48);

        Screen.row(main, "Holiday opening hours").findViewById(R.id.layout).performClick();
        Intent opened = Screen.started(main);
        GongGaoDetailActivity detail = Robolectric.buildActivity(GongGaoDetailActivity.class, opened).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(detail).contains("Rota.pdf"));
        String text = ScreenCapture.visibleText(detail);
        assertTrue(text, text.contains("All stores open 10:00 to 20:00 over the holiday"));

        String read = main.getString(R.string.view_gonggao6);
        StandIn.await(() -> ScreenCapture.visibleText(main).contains(read));
    }
}
