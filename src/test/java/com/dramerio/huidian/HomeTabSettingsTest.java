package com.dramerio.huidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.view.recyclerView.ItemTouchStatus;
import com.dramerio.staff.Screen;
import com.dramerio.view.activity.DiscoverPageSettingActivity;
import com.dramerio.view.activity.v3.MessageSortActivity;
import com.dramerio.view.activity.v3.OrganizationActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the user arranges on the home's tabs: the discover page's modules, the message tabs' order, the stores' organisation filter. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabSettingsTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void freshInstallPointedAtTheStandIn() {
        LaunchSteps.freshInstall();
        SERVER.pointApp(RuntimeEnvironment.getApplication());
    }

    /** The screen the last click opened, built from the intent it started. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The last module tile of the setting's lower list (the lowest row) that can still be added to the page. */
    private static View addable(View view) {
        if (view.getId() == R.id.image_add && view.getVisibility() == View.VISIBLE) return (View) view.getParent().getParent();
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = addable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the screen's result back to home, as the system does when it closes. */
    private static void returnTo(Activity home, Activity screen) {
        Intent request = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the marks as drawn
    public void aModuleAddedOnTheDiscoverSettingShowsOnTheDiscoverPage() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_discover).performClick();
        String custom = home.getString(R.string.discover_str40);
        LaunchSteps.awaitShown(home, custom);
        // the last tile of the page's modules opens their setting
        Screen.press(home, custom);
        DiscoverPageSettingActivity setting = opened(home, DiscoverPageSettingActivity.class);
        StandIn.await(() -> LaunchSteps.find(setting.findViewById(R.id.reclycleviewTop), home.getString(R.string.discover_str12)) != null);
        StandIn.await(() -> addable(setting.findViewById(R.id.reclycleview)) != null);
        View row = addable(setting.findViewById(R.id.reclycleview));
        // the group's name stands in from the edge; the add mark and a page module's remove mark are drawn marks, unlike
        Screen.layout(setting);
        assertTrue(Screen.wordsLeft(setting.findViewById(R.id.reclycleviewTop).findViewById(R.id.tv_title)) >= 8);
        android.graphics.drawable.Drawable add = ((android.widget.ImageView) row.findViewById(R.id.image_add)).getDrawable(),
                remove = ((android.widget.ImageView) setting.findViewById(R.id.reclycleviewTop).findViewById(R.id.image_add)).getDrawable();
        assertTrue(Screen.drawsAMark(add) && Screen.drawsAMark(remove) && !Screen.drawn(row.findViewById(R.id.image_add)).sameAs(
                Screen.drawn(setting.findViewById(R.id.reclycleviewTop).findViewById(R.id.image_add))));
        String added = ((TextView) row.findViewById(R.id.tv_option)).getText().toString();
        assertFalse(added, ScreenCapture.visibleText(home).contains(added));
        // the tile is tapped by its name, scrolled to as a finger scrolls, above the 取消/确定 bar
        Screen.press(setting, added);
        StandIn.await(() -> LaunchSteps.find(setting.findViewById(R.id.reclycleviewTop), added) != null);
        Screen.press(setting, "确定");
        assertTrue(setting.isFinishing());

        LaunchSteps.awaitShown(home, added);
    }

    @Test
    public void theSavedMessageOrderIsTheTabsOrder() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        home.findViewById(R.id.btn_main_message).performClick();
        LaunchSteps.awaitShown(home, "系统消息(2)", "事件消息(2)");
        assertTrue(ScreenCapture.visibleText(home).indexOf("系统消息") < ScreenCapture.visibleText(home).indexOf("事件消息"));
        // the system list's row: its title whole, over its time, over its content, the row a finger high
        LaunchSteps.awaitShown(home, "Maintenance");
        Screen.layout(home);
        TextView title = (TextView) Screen.find(home.getWindow().getDecorView(), "Maintenance");
        View row = (View) title.getParent();
        View time = row.findViewById(R.id.tv_message_item_time), content = row.findViewById(R.id.tv_message_item_content);
        assertTrue(title.getWidth() >= title.getPaint().measureText("Maintenance") && title.getBottom() <= time.getTop()
                && time.getBottom() <= content.getTop() && row.getHeight() >= 48);
        Screen.press(home, "消息排序");
        MessageSortActivity sort = opened(home, MessageSortActivity.class);
        RecyclerView list = sort.findViewById(R.id.recyclerview);
        // titled by the key that opened it, 取消 and 保存 at its title's sides on one row; each kind drawn draggable by a mark
        Screen.layout(sort);
        assertTrue(Screen.text(sort), Screen.text(sort).startsWith("取消\n消息排序\n保存\n"));
        View word = Screen.find(sort.getWindow().getDecorView(), "消息排序"), save = sort.findViewById(R.id.save_tv), cancel = sort.findViewById(R.id.cancel_tv);
        assertTrue(word.getParent() == save.getParent() && cancel.getParent() == save.getParent() && cancel.getRight() <= word.getLeft()
                && word.getRight() <= save.getLeft());
        ViewGroup kind = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(R.drawable.msg_sort_arrows, shadowOf(((android.widget.ImageView) kind.getChildAt(1)).getDrawable()).getCreatedFromResId());
        ((ItemTouchStatus) list.getAdapter()).onItemMove(0, 1);   // the first row dragged below the second
        sort.findViewById(R.id.save_tv).performClick();
        assertTrue(sort.isFinishing());
        returnTo(home, sort);

        LaunchSteps.awaitShown(home, "系统消息(2)", "事件消息(2)");
        assertTrue(ScreenCapture.visibleText(home).indexOf("事件消息") < ScreenCapture.visibleText(home).indexOf("系统消息"));
    }

    @Test
    public void theChosenGroupFiltersTheStores() throws Exception {
        Activity home = LaunchSteps.toHome("demo@demo", "demo123");
        LaunchSteps.awaitShown(home, "Harbour Street", "Station Square", "Riverside Mall");
        home.findViewById(R.id.filter_tv).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.zzjg_tv).performClick();
        OrganizationActivity organization = opened(home, OrganizationActivity.class);
        LaunchSteps.awaitShown(organization, "North region", "South region");
        View north = (View) LaunchSteps.find(organization.getWindow().getDecorView(), "North region").getParent();
        // the group's name in from the edge, its 选择 box beside it on its line
        Screen.layout(organization);
        assertTrue(Screen.wordsLeft((TextView) Screen.find(organization.getWindow().getDecorView(), "North region")) >= 8
                && Screen.beside(organization.getWindow().getDecorView(), "North region", north.findViewById(R.id.cb_select)));
        north.findViewById(R.id.cb_select).performClick();
        organization.findViewById(R.id.btn_ok).performClick();
        returnTo(home, organization);
        assertEquals("North region", ((TextView) filter.findViewById(R.id.zzjg_tv)).getText().toString());
        filter.findViewById(R.id.sure_tv).performClick();

        StandIn.await(() -> !ScreenCapture.visibleText(home).contains("Riverside Mall"));
        LaunchSteps.awaitShown(home, "Harbour Street", "Station Square");
    }
}
