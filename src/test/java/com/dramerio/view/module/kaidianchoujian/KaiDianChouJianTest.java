package com.dramerio.view.module.kaidianchoujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity;
import com.dramerio.view.module.kaidianchoujian.activity.XiangMuDetailActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Store-opening spot checks (kaidianchoujian): a running plan lists with its progress and opens in its detail, its
 * nodes grouped by kind; a node the user does not carry out only shows the app's prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class KaiDianChouJianTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    @Test
    public void aPlanOpensWithItsNodes() {
        KaiDianChouJianMainActivity main = Robolectric.buildActivity(KaiDianChouJianMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Riverside Mall opening"));
        View row = Screen.row(main, "Riverside Mall opening");
        assertTrue(ScreenCapture.visibleText(main), ScreenCapture.visibleText(main).contains("40%"));
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));

        XiangMuDetailActivity detail = Robolectric.buildActivity(XiangMuDetailActivity.class,
                Screen.started(main)).setup().get();
        StandIn.await(() -> Screen.text(detail).contains("Lease signed"));
        // the second node, further down: scrolled to
        ((RecyclerView) detail.findViewById(R.id.recyclerview)).scrollToPosition(1);
        String text = Screen.text(detail);
        assertTrue(text, text.contains("Shelves installed"));
        assertTrue(text, text.contains("Fitting out"));

        // the node is the clerk's: the app says so and opens nothing
        Screen.row(detail, "Shelves installed").findViewById(R.id.card_content).performClick();
        assertEquals(detail.getString(R.string.choujian_str37), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screen.started(detail));
    }
}
