package com.dramerio.view.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.R;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.DiscoverPageSettingActivity;
import com.dramerio.view.activity.PictureDetectionActivity;
import com.dramerio.view.activity.v3.HomeActivity;
import com.dramerio.view.adapter.DiscoverGongZuoTaiAdapter;
import com.dramerio.view.module.aivideo.AIVideoMainActivity;
import com.dramerio.view.module.baobei.BaoBeiMainActivity;
import com.dramerio.view.module.gonggao.GongGaoMainActivity;
import com.dramerio.view.module.kaidianchoujian.activity.KaiDianChouJianMainActivity;
import com.dramerio.view.module.renwu.RenWuMainActivity;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The work tiles of the sample account's discover tab open the work modules, each by a tap on its name. */
@RunWith(RobolectricTestRunner.class)
public class WorkModulesFromHomeTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    @Test
    public void eachWorkTileOpensItsModule() {
        ArrayList<GlovalModuleUtil.ModuleBean> modules = modules();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_main_discover).performClick();
        assertEquals(GongGaoMainActivity.class.getName(), name(tap(home, DiscoverPageSettingUtils.GongGao, modules)));
        assertEquals(RenWuMainActivity.class.getName(), name(tap(home, DiscoverPageSettingUtils.RenWu, modules)));
        assertEquals(BaoBeiMainActivity.class.getName(), name(tap(home, DiscoverPageSettingUtils.BaoBei, modules)));
        assertEquals(KaiDianChouJianMainActivity.class.getName(), name(tap(home, DiscoverPageSettingUtils.KaiDianChouJian, modules)));
        assertEquals(AIVideoMainActivity.class.getName(), name(tap(home, DiscoverPageSettingUtils.AIShiPin, modules)));
        assertEquals(PictureDetectionActivity.class.getName(), name(tap(home, DiscoverPageSettingUtils.PictureDetection, modules)));
    }

    private static String name(Intent opened) {
        return opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getAction();
    }

    /** The signed-in account's modules, as the discover tab gets them. */
    public static ArrayList<GlovalModuleUtil.ModuleBean> modules() {
        AtomicReference<ArrayList<GlovalModuleUtil.ModuleBean>> modules = new AtomicReference<>();
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> entity) {
                modules.set(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("modules: " + error);
            }
        });
        StandIn.await(() -> modules.get() != null);
        return modules.get();
    }

    /** The screen that a tap on the module's tile (its name, as home's discover tab draws it) starts. */
    public static Intent tap(Activity home, int moduleId, ArrayList<GlovalModuleUtil.ModuleBean> modules) {
        GlovalModuleUtil.ModuleBean tile = DiscoverPageSettingUtils.getModuleById(home, moduleId, modules);
        assertNotNull("no tile " + moduleId, tile);
        StandIn.await(() -> pages(home) != null);
        // the tiles come ten to a page: swiped to the page that shows the tile
        if (!swipeTo(home, tile.widget)) {
            // not on the page yet: added through the custom tile's setting, with a tap on its name there
            swipeTo(home, home.getString(R.string.discover_str40));
            Screen.tap(home, home.getString(R.string.discover_str40));
            DiscoverPageSettingActivity setting = Robolectric.buildActivity(DiscoverPageSettingActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            StandIn.await(() -> Screen.text(setting).contains(tile.widget));
            Screen.tap(setting, tile.widget);
            Screen.tap(setting, setting.getString(R.string.comm_sure));
            StandIn.await(() -> swipeTo(home, tile.widget));
        }
        Screen.tap(home, tile.widget);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("tile " + tile.widget + " opened nothing", opened);
        return opened;
    }

    /** Swipes the discover tab's tiles, ten to a page, to the page that shows the name; false when none does. */
    private static boolean swipeTo(Activity home, String name) {
        RecyclerView pages = pages(home);
        for (int page = 0; pages != null && page < pages.getAdapter().getItemCount(); page++) {
            pages.scrollToPosition(page);
            Screen.layout(home);
            if (Screen.find(pages, name) != null) {
                return true;
            }
        }
        return false;
    }

    /** The discover tab's pages of work tiles, once they are drawn. */
    private static RecyclerView pages(Activity home) {
        Screen.layout(home);
        for (RecyclerView list : Screen.all(home.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() instanceof DiscoverGongZuoTaiAdapter && list.getChildCount() > 0) {
                return list;
            }
        }
        return null;
    }
}
