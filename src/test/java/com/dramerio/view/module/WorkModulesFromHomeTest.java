package com.dramerio.view.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.Home;
import com.dramerio.view.activity.PictureDetectionActivity;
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

/** The home's work tiles of the sample account open the work modules (a tile's tap goes through DiscoverPageSettingUtils). */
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
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(GongGaoMainActivity.class.getName(), tap(home, DiscoverPageSettingUtils.GongGao, modules.get()));
        assertEquals(RenWuMainActivity.class.getName(), tap(home, DiscoverPageSettingUtils.RenWu, modules.get()));
        assertEquals(BaoBeiMainActivity.class.getName(), tap(home, DiscoverPageSettingUtils.BaoBei, modules.get()));
        assertEquals(KaiDianChouJianMainActivity.class.getName(), tap(home, DiscoverPageSettingUtils.KaiDianChouJian, modules.get()));
        assertEquals(AIVideoMainActivity.class.getName(), tap(home, DiscoverPageSettingUtils.AIShiPin, modules.get()));
        assertEquals(PictureDetectionActivity.class.getName(), tap(home, DiscoverPageSettingUtils.PictureDetection, modules.get()));
    }

    /** The screen the tile of the module opens. */
    private static String tap(Activity home, int moduleId, ArrayList<GlovalModuleUtil.ModuleBean> modules) {
        GlovalModuleUtil.ModuleBean tile = DiscoverPageSettingUtils.getModuleById(home, moduleId, modules);
        assertNotNull("no tile " + moduleId, tile);
        DiscoverPageSettingUtils.OnItemClickListener(home, 0, tile, true);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("tile " + moduleId + " opened nothing", opened);
        return opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getAction();
    }
}
