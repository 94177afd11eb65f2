package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import androidx.fragment.app.FragmentActivity;

import com.dramerio.library.view.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.fragment.v3.MainStoreDevicesFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Collecting a store from its survey screen: the star shows it collected, there and in the collected stores. */
@RunWith(RobolectricTestRunner.class)
public class StoreCollectTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    /** The store tapped by its name on the stores tab opens on its video tab, where the star is drawn. */
    private static StoreDataSurveyActivity openStore(String name) {
        StoreDataSurveyActivity store = Home.openStore(name);
        StandIn.await(() -> !store.isLoadingShow());   // the user taps once the store's loading cover is gone
        shadowOf(Looper.getMainLooper()).idle();   // the tab's list asks for the cameras under the loading cover
        StandIn.await(() -> !store.isLoadingShow());
        return store;
    }

    @Test
    public void aCollectedStoreShowsAsCollectedAndListsUnderCollectedStores() {
        StoreDataSurveyActivity store = openStore("Riverside Mall");
        View star = store.findViewById(R.id.iv_collection);
        StandIn.await(() -> !star.isSelected());
        // the video tab's camera in from the screen's edge
        StandIn.await(() -> Screen.text(store).contains("Storeroom"));
        Screen.layout(store);
        assertTrue(Screen.wordsLeft((android.widget.TextView) Screen.find(store.getWindow().getDecorView(), "Storeroom")) >= 8);
        // its picture a video's size under its name, not a 24px square
        View picture = ((View) Screen.find(store.getWindow().getDecorView(), "Storeroom").getParent()).findViewById(R.id.item_device_camera);
        assertTrue(picture.getWidth() >= 96 && picture.getHeight() >= 54);
        Screen.press(store, "收藏");
        StandIn.await(star::isSelected);

        View starAgain = openStore("Riverside Mall").findViewById(R.id.iv_collection);
        StandIn.await(starAgain::isSelected);

        Intent collected = new Intent(RuntimeEnvironment.getApplication(), StoreCollectActivity.class)
                .putExtra("index", 1).putExtra("onlyShowStoreData", true);
        StoreCollectActivity list = Robolectric.buildActivity(StoreCollectActivity.class, collected).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(list).contains("Riverside Mall"));
        // each row's key shows the store screen's star (orange, collected), not a plain square, and no star stands
        // outside a row
        int stars = 0;
        for (android.widget.ImageView rowStar : Screen.all(list.getWindow().getDecorView(), android.widget.ImageView.class)) {
            if (rowStar.getId() == R.id.ivCollect && rowStar.isShown()) {
                stars++;
                assertTrue(rowStar.isSelected());
                assertEquals(R.drawable.store_title_collect, shadowOf(rowStar.getDrawable()).getCreatedFromResId());
            }
        }
        assertTrue(stars > 0);
        Screen.press(list, "<");
        assertTrue(list.isFinishing());

        // the collected videos (as the stores tab's video list opens them): the store and its camera in from the edge
        StoreCollectActivity videos = Robolectric.buildActivity(StoreCollectActivity.class, collected.putExtra("index", 0)
                .putExtra("onlyShowStoreData", false)).setup().get();
        StandIn.await(() -> Screen.text(videos).contains("Storeroom"));
        Screen.layout(videos);
        for (String words : new String[] {"Riverside Mall", "Storeroom"}) {
            assertTrue(words, Screen.wordsLeft((android.widget.TextView) Screen.find(videos.getWindow().getDecorView(), words)) >= 8);
        }
        // the camera's row a finger high, its state mark drawn beside its name
        View camera = (View) Screen.find(videos.getWindow().getDecorView(), "Storeroom").getParent();
        android.widget.ImageView mark = camera.findViewById(R.id.tvCameraIcon);
        assertTrue(camera.getHeight() >= 48 && mark.getDrawable() != null && mark.getWidth() > 0);
    }

    /** A screen of the app (as HomeActivity, which holds the stores tab, is one). */
    public static class Tab extends com.dramerio.model.thridpart.activity.BaseActivity {
    }

    @Test
    public void theStoresTabsCollectedFilterFollowsTheStar() {
        StoreDataSurveyActivity store = openStore("Station Square");   // not collected in the sample data
        View star = store.findViewById(R.id.iv_collection);
        StandIn.await(() -> !star.isSelected());
        Screen.press(store, "收藏");
        StandIn.await(star::isSelected);

        FragmentActivity home = Robolectric.buildActivity(Tab.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainStoreDevicesFragment()).commitNow();
        StandIn.await(() -> Screen.text(home).contains("Station Square"));
        // the list's header (store count, online rate) in from the screen's edge
        Screen.layout(home);
        assertTrue(Screen.wordsLeft((android.widget.TextView) Screen.find(home.getWindow().getDecorView(), "门店：3 在线率：75%")) >= 8);
        filter(home, "未收藏");
        StandIn.await(() -> !Screen.text(home).contains("Station Square"));
        filter(home, "已收藏");
        StandIn.await(() -> Screen.text(home).contains("Station Square"));
        // a row's play key (the store's cameras at once, a function this account lacks) says so, not sending the
        // user to a setting that has no such switch
        Screen.press(home, home.getString(R.string.ui_play));
        assertEquals("暂无权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The stores tab's 视频 (the collected stores): a filter set, another tab and back resets it, still to the collected stores. */
    @Test
    public void theCollectedVideosKeepOnlyTheCollectedStoresWhenTheirFilterIsReset() {
        FragmentActivity home = Robolectric.buildActivity(Tab.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainStoreDevicesFragment()).commitNow();
        StandIn.await(() -> Screen.text(home).contains("Station Square"));
        Screen.press(home, home.getString(R.string.ui_video));
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.await(() -> !((Tab) home).isLoadingShow() && Screen.text(home).contains("Harbour Street"));
        String collected = stores(home);
        assertFalse(collected, collected.contains("Station Square"));   // not collected in the sample data
        filter(home, home.getString(R.string.device_1));
        StandIn.await(() -> !((Tab) home).isLoadingShow() && Screen.text(home).contains("Harbour Street"));
        Screen.press(home, home.getString(R.string.ui_data));
        Screen.press(home, home.getString(R.string.ui_video));   // shown again: its filter back to the defaults, the list reloaded
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.await(() -> !((Tab) home).isLoadingShow() && Screen.text(home).contains("Harbour Street"));
        assertEquals(collected, stores(home));
    }

    /** The sample stores the screen lists, in their order in the sample data. */
    private static String stores(FragmentActivity home) {
        String words = Screen.text(home);
        StringBuilder stores = new StringBuilder();
        for (String name : new String[] {"Harbour Street", "Station Square", "Riverside Mall"}) {
            if (words.contains(name)) {
                stores.append(name).append(';');
            }
        }
        return stores.toString();
    }

    /** In English the filter's collect heading names the choice, not one of its two options (Collected, Not collected). */
    @Test
    public void theFiltersCollectionHeadingStandsOverItsTwoOptionsInEnglish() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        FragmentActivity home = Robolectric.buildActivity(Tab.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainStoreDevicesFragment()).commitNow();
        StandIn.await(() -> Screen.text(home).contains("Station Square") && !((Tab) home).isLoadingShow());
        Screen.press(home, "Filter");
        shadowOf(Looper.getMainLooper()).idle();
        String words = ScreenCapture.visibleText(home);
        assertTrue(words, words.contains("Collection\nCollected\nNot collected"));
    }

    /** The filter's option and its confirm pressed by their words (each reached, scrolled to, a finger high). */
    private static void filter(FragmentActivity home, String choice) {
        StandIn.await(() -> !((Tab) home).isLoadingShow());   // the user presses once the list's loading cover is gone
        Screen.press(home, "筛选");
        shadowOf(Looper.getMainLooper()).idle();   // the dialog's window drawn
        Dialog filter = Screen.dialog();
        Screen.layout(home);
        for (int option : new int[]{R.id.device_1, R.id.device_2, R.id.status_1, R.id.status_2, R.id.collect_1, R.id.collect_2, R.id.sort_1, R.id.sort_2}) {
            assertTrue(filter.findViewById(option).getHeight() >= 48);
        }
        Screen.press(home, "按名称首字母");   // the sort's options lie at the foot, scrolled to
        assertTrue(((CheckedTextView) filter.findViewById(R.id.sort_2)).isChecked());
        Screen.press(home, "按名称首字母");
        Screen.press(home, choice);
        Screen.press(home, "确定");
    }

    /** The store data tile's screen: its star key, pressed by its word, opens the collected stores' data. */
    @Test
    public void theStoreDataStarOpensTheCollectedStoresData() {
        StoreDataActivity data = Home.openTile(com.dramerio.view.utils.DiscoverPageSettingUtils.MenDianShuJu, StoreDataActivity.class);
        StandIn.await(() -> Screen.text(data).contains("Harbour Street"));
        // each store's row a finger high, its name in from the edge and centred in it
        Screen.layout(data);
        android.widget.TextView name = (android.widget.TextView) Screen.find(data.getWindow().getDecorView(), "Harbour Street");
        View row = (View) name.getParent();
        int wordsTop = name.getTop() + name.getTotalPaddingTop(), wordsBottom = wordsTop + name.getLayout().getHeight();
        assertTrue(Screen.wordsLeft(name) >= 8 && row.getHeight() >= 48);
        assertTrue(Math.abs(wordsTop + wordsBottom - row.getHeight()) <= 2);
        // a store's data tab: its 设置 key opens the data items' setting and stays a key, no box ticked by that tap
        Screen.tap(data, "Harbour Street");
        StoreDataSurveyActivity store = com.dramerio.model.inspect.Screens.openNext(data, StoreDataSurveyActivity.class);
        StandIn.await(() -> Screen.text(store).contains("9562"));
        android.widget.CompoundButton set = store.findViewById(R.id.show_set);
        Screen.press(store, set);
        assertEquals(StoreDataSurveySettingActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.getButtonDrawable() == null && set.getCompoundDrawablesRelative()[2] != null);
        // its 视频 choice chosen, 数据 no longer shows chosen
        Screen.press(data, "视频");
        assertFalse(((android.widget.RadioButton) data.findViewById(R.id.rb_data)).isChecked());
        Screen.press(data, data.getString(R.string.btn_collect_storedata));
        Intent collected = shadowOf(data).getNextStartedActivity();
        assertTrue(collected.getComponent().getClassName().equals(StoreCollectActivity.class.getName())
                && collected.getBooleanExtra("onlyShowStoreData", false));
        // the list it opens named as the key is
        StoreCollectActivity list = Robolectric.buildActivity(StoreCollectActivity.class, collected).setup().get();
        assertTrue(ScreenCapture.visibleText(list).contains(data.getString(R.string.btn_collect_storedata)));
    }

    @Test
    public void unCollectingTakesTheStarOff() {
        StoreDataSurveyActivity store = openStore("Harbour Street");   // collected in the sample data
        View star = store.findViewById(R.id.iv_collection);
        StandIn.await(star::isSelected);
        Screen.press(store, "收藏");
        StandIn.await(() -> !star.isSelected());
        View starAgain = openStore("Harbour Street").findViewById(R.id.iv_collection);
        StandIn.await(() -> true);
        assertFalse(starAgain.isSelected());
    }
}
