/*
 * Robolectric tests of the home card setting screen, run against the StandIn server. Each test
 * signs in, lays out the card list and hides one card with its key. It then presses the save word
 * and reads the JSON list that the screen hands back in its result intent. The first test asks
 * CPermissionManager for the stored setting and checks that it equals what was saved, with one
 * card fewer. The second moves a card before hiding it and checks that the hidden name follows the
 * moved card, not its old position.
 */
package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.StandIn;
import com.google.gson.Gson;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.http.bean.SortSettingEntity;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.Home;
import com.dramerio.view.adapter.HomeModuleSortAdapter;
import com.dramerio.view.fragment.v3.MainHomeFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The home's card setting (HomeSortSettingActivity): what the user saves is what the next home load reads back. */
@RunWith(RobolectricTestRunner.class)
public class HomeSortSettingTest {

    /**
     * One server serves the whole class: as a ClassRule it starts before the first test and stops
     * after the last.
     */
    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        // Runs before each test, so every test opens the setting screen for a signed-in account
        // whose store list and user functions have already answered.
        Home.load(SERVER);
    }

    @Test
    public void theSavedCardsPersist() {
        HomeSortSettingActivity setting = Robolectric.buildActivity(HomeSortSettingActivity.class).setup().get();
        RecyclerView shown = setting.findViewById(R.id.mShowView);
        // Adapter count before hiding; the saved list is expected to hold exactly one entry less.
        int before = shown.getAdapter().getItemCount();
        // each card's name beside its key, in from the edge, its drag handle drawn; the cards all in view
        com.dramerio.staff.Screen.layout(setting);
        // Only laid-out children are checked, and the last assertion keeps each one inside the
        // list's height, so every card must fit without scrolling.
        for (int i = 0; i < shown.getChildCount(); i++) {
            View card = shown.getChildAt(i), key = card.findViewById(R.id.options_iv);
            TextView name = card.findViewById(R.id.name_tv);
            assertTrue(name.getText() + " at x=" + name.getLeft(), name.getLeft() >= key.getRight() && name.getTop() < key.getBottom());
            assertEquals(R.drawable.msg_sort_arrows, shadowOf(((android.widget.ImageView) card.findViewById(R.id.sort_iv)).getDrawable()).getCreatedFromResId());
            assertTrue(card.getBottom() <= shown.getHeight());
        }
        // Hiding a card happens before save, so the saved JSON is built from the remaining cards.
        shown.getChildAt(0).findViewById(R.id.options_iv).performClick();   // hides the first card
        clickText(setting.getWindow().getDecorView(), setting.getString(R.string.save));
        // Finishing is polled for, not asserted at once, since the result intent is read only
        // after the screen closes.
        StandIn.await(setting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        String saved = shadowOf(setting).getResultIntent().getStringExtra(MainHomeFragment.EXTRA_HOME_SET);

        // the home's next load (ModuleLoadTask.requestHomeSettingSort) reads the setting back
        AtomicReference<SortSettingEntity> read = new AtomicReference<>();
        CPermissionManager.getInstance().getHomeSettingSort(new OnRequestListener<SortSettingEntity>() {
            @Override
            public void onRequestSuccess(int code, SortSettingEntity entity) {
                read.set(entity);
            }

            @Override
            public void onRequestFailed(int code, VolleyEntity error) {
                throw new AssertionError("home setting: " + error);
            }
        });
        StandIn.await(() -> read.get() != null);
        // The server must return exactly the saved string in home_app_module, not a reordered or
        // re-encoded copy.
        assertEquals(saved, read.get().data.home_app_module);
        // Parsed as a raw list only to count entries: for example, 6 cards shown and one hidden
        // leaves 5.
        assertEquals(before - 1, new Gson().fromJson(saved, List.class).size());
    }

    /** A card dragged down a place: its key then hides that card, not the one it passed. */
    @Test
    public void theKeyOfADraggedCardHidesThatCard() {
        HomeSortSettingActivity setting = Robolectric.buildActivity(HomeSortSettingActivity.class).setup().get();
        RecyclerView shown = setting.findViewById(R.id.mShowView);
        com.dramerio.staff.Screen.layout(setting);
        // The view object is kept, not its position: after the move it should show the dragged
        // card, so its key tests which card the key acts on.
        View first = shown.getChildAt(0);
        String dragged = ((TextView) first.findViewById(R.id.name_tv)).getText().toString();
        String passed = ((TextView) shown.getChildAt(1).findViewById(R.id.name_tv)).getText().toString();
        // the drag's step, as the list's drag (ItemTouchCallback.onMove) reports it
        ((HomeModuleSortAdapter) shown.getAdapter()).onItemMove(0, 1);
        com.dramerio.staff.Screen.layout(setting);
        first.findViewById(R.id.options_iv).performClick();
        clickText(setting.getWindow().getDecorView(), setting.getString(R.string.save));
        StandIn.await(setting::isFinishing);
        String saved = shadowOf(setting).getResultIntent().getStringExtra(MainHomeFragment.EXTRA_HOME_SET);
        // Names sit quoted in the saved JSON: with card A dragged past B and then hidden, "B" must
        // remain and "A" must be gone.
        assertTrue(saved, saved.contains("\"" + passed + "\"") && !saved.contains("\"" + dragged + "\""));
    }

    /**
     * Depth-first walk that clicks every visible TextView whose text equals the word; it stops
     * descending at a match but goes on through siblings, so duplicate matches are each clicked,
     * and only the view's own visibility is checked, not its parents'.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
