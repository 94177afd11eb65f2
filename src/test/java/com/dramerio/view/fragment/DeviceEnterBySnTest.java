package com.dramerio.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.DeviceEnterActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** Adding a device to a store by typing its SN (DeviceEnterActivity: type, scan → input, SN check, wired or Wi-Fi steps, join). */
@RunWith(RobolectricTestRunner.class)
public class DeviceEnterBySnTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    /** Opens the flow as the store screen's "add camera" does, picks the recorder, switches to typing and enters the SN. */
    private static DeviceEnterActivity typeSn(String storeId, String sn) {
        return typeSn(storeId, R.id.tv_device_enter_nvr, sn);
    }

    /** Opens the flow as the store screen's "add camera" does, picks the device type, switches to typing and enters the SN. */
    private static DeviceEnterActivity typeSn(String storeId, int type, String sn) {
        Intent intent = new Intent("com.dramerio.view.activity.action.DeviceEnterActivity").putExtra("store_id", storeId)
                .setClass(RuntimeEnvironment.getApplication(), DeviceEnterActivity.class);
        DeviceEnterActivity enter = Robolectric.buildActivity(DeviceEnterActivity.class, intent).setup().get();
        enter.findViewById(type).performClick();
        StandIn.await(() -> enter.findViewById(R.id.iv_device_enter_right_scan) != null);
        enter.findViewById(R.id.iv_device_enter_right_scan).performClick();
        StandIn.await(() -> enter.findViewById(R.id.et_device_input_sn) != null);
        ((EditText) enter.findViewById(R.id.et_device_input_sn)).setText(sn);
        enter.findViewById(R.id.btn_device_input_sn).performClick();
        return enter;
    }

    /**
     * A known SN passes the check, the recorder's wired step follows, and joining registers it on the service: the app
     * says it joined (not that it is still joining) and closes, and the store's device list now holds it.
     */
    @Test
    public void aKnownSnJoinsAndListsUnderItsStore() {
        DeviceEnterActivity enter = typeSn("13", "HD20240003RECORDER");
        StandIn.await(() -> enter.findViewById(R.id.btn_device_network_line) != null
                && enter.findViewById(R.id.btn_device_network_line).isShown());
        // the wired step's words stand in from the edge, its 下一步 under them
        Screen.layout(enter);
        TextView words = enter.findViewById(R.id.tv_device_netline);
        int[] w = new int[2], k = new int[2];
        words.getLocationInWindow(w);
        enter.findViewById(R.id.btn_device_network_line).getLocationInWindow(k);
        assertTrue(Screen.wordsLeft(words) >= 8 && k[1] >= w[1] + words.getHeight());
        enter.findViewById(R.id.btn_device_network_line).performClick();
        StandIn.await(enter::isFinishing);
        assertEquals("设备入网成功", ShadowToast.getTextOfLatestToast());

        IStoreChannel added = listed("13").stream().filter(c -> "HD20240003RECORDER".equals(c.getAlias())).findFirst()
                .orElseThrow(() -> new AssertionError("not listed under store 13"));
        assertEquals("HD20240003RECORDER", added.getDeviceSN());
        assertEquals("13", added.getStoreId());
    }

    /** The store's channels as the store screen lists them. */
    private static List<IStoreChannel> listed(String storeId) {
        List<IStoreChannel> listed = new ArrayList<>();
        CStoreManager.getInstance().requestStoreChannel(storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> channels) {
                listed.addAll(channels);
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                throw new AssertionError("channel list: " + error);
            }
        });
        StandIn.await(() -> !listed.isEmpty());
        return listed;
    }

    /** The step's view with this id (steps left behind stay in the screen, hidden). */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View awaitShown(DeviceEnterActivity enter, int id) {
        StandIn.await(() -> shown(enter.getWindow().getDecorView(), id) != null);
        return shown(enter.getWindow().getDecorView(), id);
    }

    private static void clickShown(DeviceEnterActivity enter, int id) {
        awaitShown(enter, id).performClick();
    }

    /**
     * A camera joined over Wi-Fi by sound: the phone's Wi-Fi and its password, the camera's reset, the sound played to
     * it, then the service sees it online; the name given last is the one the store lists. The Wi-Fi step names its two
     * fields, its keys show their marks and its remember-password tick draws both states; its networks' chooser closes
     * by its dimmed space, no 点击 over it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraJoinsOverWifiAndListsUnderItsStoreWithItsName() {
        onShopWifi();

        DeviceEnterActivity enter = typeSn("12", R.id.tv_device_enter_ipc, "HD20240001CAMERA01");
        awaitShown(enter, R.id.tv_sn);
        Screen.layout(enter);
        assertTrue(Screen.beside(enter.getWindow().getDecorView(), "设备SN", enter.findViewById(R.id.tv_sn)));
        StandIn.await(() -> !enter.isLoadingShow());   // the step's Wi-Fi key goes on once the camera's functions came
        clickShown(enter, R.id.tv_device_neteork_wifi);
        clickShown(enter, R.id.btn_device_network_reset);
        awaitShown(enter, R.id.btn_device_network_wifi);
        assertEquals("Shop WiFi", ((TextView) enter.findViewById(R.id.tv_device_network_name_center)).getText().toString());
        assertTrue(Screen.under(enter, "WiFi名称", enter.findViewById(R.id.tv_device_network_name_center)));
        assertTrue(Screen.under(enter, "WiFi密码", enter.findViewById(R.id.et_device_network_word_center)));
        assertEquals(R.drawable.icon_switch_arrow_down, shadowOf(((ImageView) enter.findViewById(R.id.iv_device_network_name_right)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.wifi_name_edit_mark, shadowOf(((ImageView) enter.findViewById(R.id.iv_device_network_name_edit_right)).getDrawable()).getCreatedFromResId());
        View tick = enter.findViewById(R.id.img_remeber_password);
        android.graphics.Bitmap ticked = Screen.drawn(tick);
        Screen.press(enter, "记住密码");
        assertFalse(tick.isSelected());
        assertFalse(Screen.drawn(tick).sameAs(ticked));
        // the password stays hidden behind a struck eye until its key shows it, the open eye then;
        // the bar's 更多 key draws its dots and offers restarting
        EditText word = enter.findViewById(R.id.et_device_network_word_center);
        ImageView eye = enter.findViewById(R.id.iv_device_network_word_right);
        assertEquals(R.mipmap.icon_device_right_password_hide, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(word.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        Screen.press(enter, eye);
        assertEquals(R.mipmap.icon_device_right_password, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertFalse(word.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        ImageView more = enter.findViewById(R.id.iv_device_enter_right);
        assertEquals(R.drawable.device_enter_menu_mark, shadowOf(more.getDrawable()).getCreatedFromResId());
        Screen.press(enter, more);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screen.find(menu, "重启").isShown());
        menu.findViewById(R.id.tv_cancel).performClick();
        // the name's arrow opens the networks, under them the dimmed space that closes them, with no stray 点击
        Screen.press(enter, enter.findViewById(R.id.iv_device_network_name_right));
        View networks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("", ((TextView) networks.findViewById(R.id.tv_click_outside_bg)).getText().toString());
        networks.findViewById(R.id.tv_click_outside_bg).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((EditText) awaitShown(enter, R.id.et_device_network_word_center)).setText("shop-pass-1");
        clickShown(enter, R.id.btn_device_network_wifi);
        // the page before the sound says what to do, its 下一步 under the words
        View near = awaitShown(enter, R.id.btn_device_network_near);
        Screen.layout(enter);
        assertTrue(Screen.under(enter, enter.getString(R.string.view_str_290), near));
        clickShown(enter, R.id.btn_device_network_near);
        // the sound step's keys say what they do, each a finger's size; joining waits for the sound
        View join = awaitShown(enter, R.id.btn_device_network_wave);
        assertFalse(join.isEnabled());
        Screen.layout(enter);
        for (int id : new int[] {R.id.rel_send_sound, R.id.tv_no_hear}) {
            assertTrue(enter.findViewById(id).getWidth() >= 48 && enter.findViewById(id).getHeight() >= 48);
        }
        Screen.press(enter, "发送声波");
        assertTrue(join.isEnabled());
        Screen.press(enter, "已听到，开始入网");
        ((EditText) awaitShown(enter, R.id.et_device_input_alias)).setText("Front door");
        // the naming step names the camera's SN beside 设备SN, its box under 名称
        assertTrue(Screen.beside(enter.getWindow().getDecorView(), "设备SN", Screen.find(awaitShown(enter, R.id.device_name_tv), "HD20240001CAMERA01")));
        assertTrue(Screen.under(enter, "名称", enter.findViewById(R.id.et_device_input_alias)));
        Screen.press(enter, "保存");
        StandIn.await(enter::isFinishing);

        IStoreChannel added = listed("12").stream().filter(c -> "HD20240001CAMERA01".equals(c.getDeviceSN())).findFirst()
                .orElseThrow(() -> new AssertionError("not listed under store 12"));
        assertEquals("Front door", added.getAlias());
    }

    /**
     * A camera already in the store, added again by its SN: its lacking hotspot way is refused in those words, then over
     * the wired way the service refuses it and the join step's dialog says the camera is added already; it stays listed once.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraAddedAgainIsRefusedAndListedOnce() {
        boolean[] added = {false};
        CStoreManager.getInstance().requestDeviceAdd("12", "HD20240002CAMERA02", "E12 Back door", "700", new IStoreDefaultCallback<Void>() {
            @Override
            public void onStoreDefaultSuccess(Void data) {
                added[0] = true;
            }

            @Override
            public void onStoreDefaultFailed(VolleyEntity error) {
                throw new AssertionError("first add: " + error);
            }
        });
        StandIn.await(() -> added[0]);

        DeviceEnterActivity enter = typeSn("12", R.id.tv_device_enter_ipc, "HD20240002CAMERA02");
        awaitShown(enter, R.id.tv_sn);
        StandIn.await(() -> !enter.isLoadingShow());
        Screen.press(enter, "热点配网");
        assertEquals("该设备不支持热点配网", ShadowToast.getTextOfLatestToast());
        Screen.press(enter, "网线配网");
        awaitShown(enter, R.id.btn_device_network_line);
        Screen.press(enter, "下一步");
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String shown = Screen.text(enter);
        assertTrue(shown, shown.contains("入网失败") && shown.contains("摄像机已被添加"));
        // under the dialog, the failed join page scrolls to its last lines: what to check and the call key
        assertTrue(enter.findViewById(R.id.lay_join_error).isShown());
        // its error block, scrolled to, reads 加入错误 over the waiting countdown and words, which it covers whole
        View error = enter.findViewById(R.id.lay_join_error), root = enter.getWindow().getDecorView();
        error.requestRectangleOnScreen(new android.graphics.Rect(0, 0, error.getWidth(), error.getHeight()), true);
        assertTrue(Screen.find(error, "加入错误") != null && Screen.over(root, Screen.find(error, "加入错误")) == null);
        for (int waiting : new int[]{R.id.tv_device_network_join, R.id.tv_device_network_join2}) {
            View top = Screen.over(root, enter.findViewById(waiting));
            while (top != null && top != error) {
                top = top.getParent() instanceof View ? (View) top.getParent() : null;
            }
            assertTrue(((TextView) enter.findViewById(waiting)).getText() + " drawn in the error state", top == error);
        }
        scrolledInView(enter, R.id.tvinfoinfo);
        scrolledInView(enter, R.id.tv_callphone);
        Screen.press(enter, "知道了");
        assertTrue(enter.isFinishing());

        assertEquals(1, listed("12").stream().filter(c -> "HD20240002CAMERA02".equals(c.getDeviceSN())).count());
    }

    /** The page's text, laid out as high as its words, scrolled to (as a finger scrolls the page) within the 320x470 screen. */
    private static void scrolledInView(DeviceEnterActivity enter, int id) {
        Screen.layout(enter);
        TextView text = (TextView) awaitShown(enter, id);
        assertTrue(text.getText().length() > 0 && text.getLayout() != null && text.getLayout().getHeight() > 0
                && text.getHeight() >= text.getLayout().getHeight());
        text.requestRectangleOnScreen(new android.graphics.Rect(0, 0, text.getWidth(), text.getHeight()), true);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        assertTrue(text.getText() + " at " + at[1], at[1] >= 0 && at[1] + text.getHeight() <= enter.getWindow().getDecorView().getHeight());
    }

    /**
     * A camera added but not online yet keeps the join page waiting, its checks scrolled to; its tip's steps carry their
     * numbers, no stray 数量, under the title its key reads; its call key, 拨打电话 as the dialog's, dials; its key,
     * 取消添加，重新扫码, un-adds it and goes back to scanning.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theJoinPagesKeyUnaddsTheCameraAndScansAgain() {
        DeviceEnterActivity enter = typeSn("12", R.id.tv_device_enter_ipc, "HD20240004CAMERA04");
        awaitShown(enter, R.id.tv_sn);
        StandIn.await(() -> !enter.isLoadingShow());
        Screen.press(enter, "网线配网");
        awaitShown(enter, R.id.btn_device_network_line);
        Screen.press(enter, "下一步");
        StandIn.await(() -> listed("12").stream().anyMatch(c -> "HD20240004CAMERA04".equals(c.getDeviceSN())));
        assertTrue(Screen.text(enter).contains("摄像机正在入网…"));
        scrolledInView(enter, R.id.tvinfoinfo);
        Screen.press(enter, "如何复位设备");   // the key names the tip it opens
        String tip = Screen.text(enter);
        assertTrue(tip, tip.contains("1、") && tip.contains("设备通电后等待1分钟") && !tip.contains("数量"));
        Screen.press(enter, "知道了");
        Screen.press(enter, "拨打电话");
        Screen.press(enter, "拨打电话");
        assertEquals(Intent.ACTION_DIAL, shadowOf(enter).getNextStartedActivity().getAction());
        Screen.press(enter, "取消添加，重新扫码");
        awaitShown(enter, R.id.iv_device_enter_right_scan);
        StandIn.await(() -> listed("12").stream().noneMatch(c -> "HD20240004CAMERA04".equals(c.getDeviceSN())));
    }

    /**
     * The hotspot way: its page names the device's hotspot beside 设备热点; its join page's key, WiFi设置 as that page's,
     * opens the phone's Wi-Fi settings (the phone's Wi-Fi off there, so no hotspot talk leaves the machine).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHotspotWayNamesTheHotspotAndOpensWifiSettings() {
        WifiManager wifi = onShopWifi();
        DeviceEnterActivity enter = typeSn("13", R.id.tv_device_enter_ipc, "HD20240001CAMERA01");
        awaitShown(enter, R.id.tv_sn);
        StandIn.await(() -> !enter.isLoadingShow());
        Screen.press(enter, "热点配网");
        clickShown(enter, R.id.btn_device_network_reset);
        ((EditText) awaitShown(enter, R.id.et_device_network_word_center)).setText("shop-pass-1");
        clickShown(enter, R.id.btn_device_network_wifi);
        View hotspot = awaitShown(enter, R.id.wifihotname);
        Screen.layout(enter);
        assertTrue(Screen.beside(enter.getWindow().getDecorView(), "设备热点", hotspot));
        assertEquals("Dramerio_RA01", ((TextView) hotspot).getText().toString());
        wifi.setWifiEnabled(false);
        clickShown(enter, R.id.btn_next);
        awaitShown(enter, R.id.lan_remind);
        Screen.press(enter, "WiFi设置");
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, shadowOf(enter).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anUnknownSnShowsTheAppsPrompt() {
        DeviceEnterActivity enter = typeSn("13", "HD20249999UNKNOWN1");
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(enter.getString(R.string.device_check_sn_error), ShadowToast.getTextOfLatestToast());
    }

    /** The first page is titled by the device type it asks for; the scan page is titled by the type chosen, its 输入SN opens typing the SN; each back key draws its arrow. */
    @Test
    public void theTypePageAndTheScanPagesKeysSayWhatTheyDo() {
        Intent intent = new Intent("com.dramerio.view.activity.action.DeviceEnterActivity").putExtra("store_id", "13")
                .setClass(RuntimeEnvironment.getApplication(), DeviceEnterActivity.class);
        DeviceEnterActivity enter = Robolectric.buildActivity(DeviceEnterActivity.class, intent).setup().get();
        assertEquals("选择设备类型", ((TextView) enter.findViewById(R.id.tv_device_enter_title)).getText().toString());
        assertEquals(R.drawable.layout_back_mark, shadowOf(((ImageView) enter.findViewById(R.id.iv_device_enter_back)).getDrawable()).getCreatedFromResId());
        enter.findViewById(R.id.tv_device_enter_nvr).performClick();
        ImageView back = (ImageView) awaitShown(enter, R.id.iv_device_enter_back_scan);
        assertEquals(R.drawable.layout_back_mark, shadowOf(back.getDrawable()).getCreatedFromResId());
        // its title stands in the bar beside the back key, not flush at x=0 under 输入SN
        Screen.layout(enter);
        TextView title = (TextView) Screen.find(enter.getWindow().getDecorView(), "添加录像机");
        int[] b = new int[2], t = new int[2];
        back.getLocationInWindow(b);
        title.getLocationInWindow(t);
        assertTrue(Screen.wordsLeft(title) >= b[0] + back.getWidth() && t[1] + title.getHeight() / 2 < b[1] + back.getHeight());
        // back at the types, a speaker's scan page is titled for the speaker, as its SN page is (not 添加摄像机)
        Screen.press(enter, back);
        StandIn.await(() -> Screen.text(enter).contains("音箱"));
        Screen.press(enter, "音箱");
        assertTrue(Screen.text(enter), Screen.find(awaitShown(enter, R.id.iv_device_enter_back_scan).getRootView(), "添加音箱") != null);
        Screen.press(enter, "输入SN");
        awaitShown(enter, R.id.et_device_input_sn);
    }

    /** The step asking to join the device's hotspot, built again by the system (the screen turned): it still names the hotspot. */
    @Test
    public void theHotspotStepBuiltAgainWhenTheScreenTurnsStillNamesTheHotspot() {
        ActivityController<FragmentActivity> step = Robolectric.buildActivity(FragmentActivity.class).setup();
        step.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DeviceEnterSelectApDeviceWiFiFragment("CAM-AP-1234")).commitNow();
        FragmentActivity turned = step.recreate().get();
        assertEquals(turned.getString(R.string.select_device_wifi_tip, "CAM-AP-1234"), ((TextView) turned.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The phone on the shop's Wi-Fi, "Shop WiFi", with the location permissions the Wi-Fi steps ask for. */
    private static WifiManager onShopWifi() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiInfo shopWifi = ShadowWifiInfo.newInstance();
        shadowOf(shopWifi).setSSID("Shop WiFi");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(shopWifi);
        return wifi;
    }
}
