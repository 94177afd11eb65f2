package com.dramerio.view.module.gonggao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.thridpart.activity.CommViewDocActivity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Announcements (gonggao): an unread announcement lists, opens in its detail with its attachment, which opens in the
 * document viewer, and counts as read.
 */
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
        // the top: the back key in the title bar above the switch's row; the search box's words, the rows' words and
        // the switch at least 8px in from the screen's edges
        assertTrue(Screen.onTopAbove(main.findViewById(R.id.tv_left), main.findViewById(R.id.row_slipbutton)));
        for (View words : new View[] {main.findViewById(R.id.commSearchbar),
                Screen.find(main.getWindow().getDecorView(), "Holiday opening hours")}) {
            assertTrue(words + " words at " + Screen.wordsLeft((TextView) words), Screen.wordsLeft((TextView) words) >= 8);
        }
        int[] slip = new int[2];
        View slipbutton = main.findViewById(R.id.slipbutton);
        slipbutton.getLocationInWindow(slip);
        assertTrue("switch ends at " + (slip[0] + slipbutton.getWidth()),
                slip[0] + slipbutton.getWidth() <= main.getWindow().getDecorView().getWidth() - 8);

        Screen.row(main, "Holiday opening hours").findViewById(R.id.layout).performClick();
        Intent opened = Screen.started(main);
        GongGaoDetailActivity detail = Robolectric.buildActivity(GongGaoDetailActivity.class, opened).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(detail).contains("Rota.pdf"));
        String text = ScreenCapture.visibleText(detail);
        assertTrue(text, text.contains("All stores open 10:00 to 20:00 over the holiday"));
        // its title, text and attachment stand in from the screen's edge
        Screen.layout(detail);
        for (String words : new String[] {"Holiday opening hours", "All stores open 10:00 to 20:00 over the holiday", "Rota.pdf"}) {
            assertTrue(words, Screen.wordsLeft((TextView) Screen.find(detail.getWindow().getDecorView(), words)) >= 8);
        }
        // its attachment, tapped by its name, opens in the document viewer from the documents' host (not refused)
        Screen.tap(detail, "Rota.pdf");
        CommViewDocActivity viewer = Screens.openNext(detail, CommViewDocActivity.class);
        assertFalse(viewer.isFinishing());
        String shown = shadowOf((WebView) viewer.findViewById(R.id.mDocWeb)).getLastLoadedUrl();
        String file = URLDecoder.decode(shown.substring(shown.indexOf("src=") + 4), StandardCharsets.UTF_8);
        assertTrue(file, file.startsWith("http://docs-bucket.storage.example:") && file.endsWith("/files/sample/notices/rota.pdf"));

        String read = main.getString(R.string.view_gonggao6);
        StandIn.await(() -> ScreenCapture.visibleText(main).contains(read));
    }

    /** The search's 取消 key shows only once a finger is on the box, and goes again when pressed. */
    @Test
    public void theSearchsCancelKeyShowsOnlyOnceTheBoxIsTouched() {
        GongGaoMainActivity main = Robolectric.buildActivity(GongGaoMainActivity.class).setup().get();
        String cancel = main.getString(R.string.commSearchbar_cancel);
        Screen.layout(main);
        assertTrue(ScreenCapture.visibleText(main), Screen.find(main.getWindow().getDecorView(), cancel) == null);
        StandIn.await(() -> !main.isLoadingShow());   // a user touches the box once the list's loading cover is gone
        Screen.touch(main.findViewById(R.id.commSearchbar));
        Screen.layout(main);
        assertTrue(ScreenCapture.visibleText(main), Screen.find(main.getWindow().getDecorView(), cancel) != null);
        Screen.press(main, cancel);
        Screen.layout(main);
        assertTrue(ScreenCapture.visibleText(main), Screen.find(main.getWindow().getDecorView(), cancel) == null);
    }
}
