package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.entity.CosCloudHistoryEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.PTZEntity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.view.wheel.WheelView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.play.UluPlayerView;
import com.dramerio.play.support.DateUtils;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.v3.HomeActivity;
import com.dramerio.view.adapter.v3.RenXingShuXingAdapter;

import org.junit.After;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The store player opened the way the store list opens it (StorePlayerBuilder, live, camera switching on), against the
 * stand-in service's sample data: store 11 "Harbour Street" has the online camera d1 "Entrance" (SN0000000001) and the
 * offline camera d2 "Cashier"; the cloud holds a recording of d1 (parts/player.json).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class StorePlayerActivityTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** The sample administrator given the right to turn the picture (CODE_SCREEN_ROTATE). */
    @ClassRule
    public static final StandIn ROTATOR = new StandIn("\"100010081000\"]", "\"100010081000\", \"100010081002\"]");

    /**
     * The Storeroom camera d4 (device type 3: its recorded days asked of its recorder, then of the camera itself) with
     * today recorded by the recorder alone (another serial) and yesterday by both.
     */
    @ClassRule
    public static final StandIn RECORDER_DAY = new StandIn("\"devices\": [", "\"cloud_recordings\": ["
            + "{\"store_id\": \"13\", \"device_auto_id\": \"d4\", \"device_sn\": \"NVR0000000013\", \"channel_id\": \"0\", \"days_ago\": 0, \"recorded\": 1},"
            + "{\"store_id\": \"13\", \"device_auto_id\": \"d4\", \"device_sn\": \"SN0000000004\", \"channel_id\": \"0\", \"days_ago\": 1, \"recorded\": 1}],"
            + "\"devices\": [");

    /** The cloud recording of d1 in parts/player.json: 2024-05-01 08:00 to 12:00 UTC, epoch seconds. */
    private static final long RECORDING_START = 1714550400L;

    private ActivityController<StorePlayerActivity> controller;
    private final CloudHistoryAnswers cloudHistory = new CloudHistoryAnswers();

    /** Counts the cloud-history answers the app receives (the player takes them from the app's event bus). */
    public static class CloudHistoryAnswers {
        int count;

        public void onEventMainThread(CosCloudHistoryEntity answer) {
            count++;
        }
    }

    /** The pan-tilt answers the app receives (the service's answer is posted on the app's event bus). */
    public static class PanTiltAnswers {
        final List<PTZEntity> answers = new ArrayList<>();

        public void onEventMainThread(PTZEntity answer) {
            answers.add(answer);
        }
    }

    @Before
    public void watchCloudHistory() {
        EventBus.getDefault().register(cloudHistory);
    }

    /** Closes the player, as leaving it does, so it hears no later test's answers. */
    @After
    public void close() {
        EventBus.getDefault().unregister(cloudHistory);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // ---- jobs

    @Test
    public void opensLiveOnTheCameraChosenInTheStoreList() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        assertEquals("Harbour Street/Entrance", text(player, R.id.playcontroltitle_name));
        assertEquals(View.GONE, player.findViewById(R.id.c4player_psb_loading).getVisibility());
        assertTrue(frame(player), frame(player).contains("SN0000000001 / 0"));
    }

    @Test
    public void opensLiveOnTheCameraTappedInTheStoresTabsGrid() {
        StorePlayerActivity player = openFromTheStoresTab();
        awaitPlaying(player);
        assertEquals("Riverside Mall/Storeroom", text(player, R.id.playcontroltitle_name));
        assertTrue(frame(player), frame(player).contains("SN0000000004 / 0"));
    }

    /**
     * The day row beside the calendar key (narrower than the screen) shows the chosen day: today, live, and a day
     * tapped on it.
     */
    @Test
    public void theDayRowShowsTheChosenDayLiveAndPlayedBack() {
        StorePlayerActivity player = openFromTheStoresTab();
        awaitPlaying(player);
        assertTrue(daysShown(player).toString(), daysShown(player).contains(day(player.mSecondsDate)));

        String before = day(player.mSecondsDate - 86400000L);
        tap(player, Screen.find(player.findViewById(R.id.c4player_play_date), before));
        StandIn.await(() -> day(player.mSecondsDate).equals(before));
        assertTrue(daysShown(player).toString(), daysShown(player).contains(before));
    }

    /** The title bar's share key and the video's pause key each answer a finger on their drawn word, the call key on its handset. */
    @Test
    public void theTitleBarsShareAndCallAndThePauseKeyAnswerAFinger() {
        StorePlayerActivity player = openFromTheStoresTab();
        awaitPlaying(player);
        // the share key draws a share mark beside its word, not a grey square
        assertTrue(((TextView) player.findViewById(R.id.tv_viewstub_titlebar_right_share)).getCompoundDrawables()[2]
                instanceof android.graphics.drawable.VectorDrawable);
        Screen.press(player, "分享");
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share != null && share.isShowing() && share.getContentView().findViewById(R.id.player_v3_popup_share_video_wx) != null);
        // the sheet names each target and each wheel of the share's length
        for (String word : new String[] {"微信", "朋友圈", "QQ", "QQ空间", "钉钉", "小时", "分钟"}) {
            assertTrue(word, Screen.find(share.getContentView(), word) != null);
        }
        share.dismiss();

        // the call key, drawn as a handset, not a plain dot: the sample stores list no phone, and it says so
        TextView call = player.findViewById(R.id.tv_viewstub_titlebar_right);
        assertTrue(call.getCompoundDrawables()[2] instanceof android.graphics.drawable.VectorDrawable);
        Screen.press(player, call);
        Dialog notice = Screen.dialog();
        assertTrue(notice != null && Screen.find(notice.getWindow().getDecorView(), "该门店未设置联系电话") != null);
        notice.dismiss();

        tapVideo(player);
        Screen.press(player, "暂停");
        assertFalse(playerView(player).isPlaying());
        assertEquals("播放", text(player, R.id.c4player_tbtn_control_play));
    }

    /** The Storeroom camera turns and zooms: its pan-tilt keys show, and each press moves it through the service. */
    @Test
    public void thePanTiltKeysTurnAndZoomTheCameraThroughTheService() {
        PanTiltAnswers listener = new PanTiltAnswers();
        List<PTZEntity> answers = listener.answers;
        EventBus.getDefault().register(listener);
        StorePlayerActivity player = open("13", "d4");
        awaitPlaying(player);
        View keys = Screen.find(player.getWindow().getDecorView(), "云台");
        StandIn.await(keys::isEnabled);
        keys.performClick();
        View up = player.findViewById(R.id.c4player_play_videocontrol_top);
        View zoomIn = player.findViewById(R.id.c4player_play_videocontrol_zoomin);
        assertTrue(up.isShown() && zoomIn.isShown());

        press(up, answers);
        press(zoomIn, answers);
        // each press moves the camera and, a second after letting go, stops it; the service answers who holds it
        StandIn.await(() -> answers.size() == 4);
        EventBus.getDefault().unregister(listener);
        for (PTZEntity answer : answers) {
            assertEquals("0", answer.getCode());
            assertEquals("1001", answer.getData().getUser_id());
        }
    }

    /** 截图 stores the snapshot in the business's picture storage and records it; the player goes on playing. */
    @Test
    public void theSnapshotWordStoresTheSnapshot() {
        StorePlayerActivity player = open("d1");
        Screen.loadUploadSettings();                                   // as home's loading does after the sign-in
        awaitPlaying(player);
        Screen.press(player, "截图");
        StandIn.await(() -> player.getString(R.string.store_player_shot_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SERVER.log(), SERVER.log().contains("PUT /demo-pictures/") && SERVER.log().contains(" /device/shot_pic/add : create -> 0"));
        assertFalse(player.isFinishing());
        assertTrue(playerView(player).isPlaying());
    }

    @Test
    public void switchesToTheStoresOtherCameraAndBack() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);

        chooseCamera(player, "Cashier");
        StandIn.await(() -> text(player, R.id.playcontroltitle_name).endsWith("/Cashier"));
        StandIn.await(() -> offlineShown(player));
        assertFalse(playerView(player).isPlaying());
        // switched back once the Cashier's token is in, as a finger a second later: a token answered after the switch back
        // plays under the other camera's name (the player doesn't check whose it is)
        StandIn.await(() -> player.mIsTokenValue);

        chooseCamera(player, "Entrance");
        StandIn.await(() -> text(player, R.id.playcontroltitle_name).endsWith("/Entrance"));
        awaitPlaying(player);
        assertTrue(frame(player), frame(player).contains("SN0000000001 / 0"));
    }

    @Test
    public void playsBackFromTheTimeChosenOnTheWheels() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        awaitCloudHistory(1);
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis((RECORDING_START + 3600) * 1000);

        chooseTime(player, chosen);
        StandIn.await(() -> playerView(player).isPlaying() && frame(player).contains("cloud"));
        // the frame shows the recording's time, which runs on from the chosen second
        assertTrue(frame(player), frame(player).contains(DateUtils.UTC2TimeString(chosen.getTimeInMillis()).substring(0, 16)));
    }

    /** Paused and resumed without being stopped (a dialog-style screen over it), the player still takes the answers. */
    @Test
    public void pausedAndResumedItStillTakesTheCloudHistory() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        awaitCloudHistory(1);
        controller.pause().resume();

        CosCloudHistoryEntity answer = new CosCloudHistoryEntity();
        CosCloudHistoryEntity.Data segment = new CosCloudHistoryEntity.Data();
        segment.start_time = player.mSecondsDate / 1000 + 3600;
        segment.end_time = player.mSecondsDate / 1000 + 7200;
        answer.data = List.of(segment);
        EventBus.getDefault().post(answer);
        assertEquals(List.of(3600000L, 7200000L), player.cloudArray);
    }

    @Test
    public void aChosenTimeWithoutRecordingShowsNoRecord() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        awaitCloudHistory(1);
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis((RECORDING_START + 86400) * 1000);

        chooseTime(player, chosen);
        StandIn.await(() -> loadingText(player).equals(player.getString(R.string.c4player_info_video_no_record)));
        assertFalse(playerView(player).isPlaying());
    }

    @Test
    public void goesFullScreenAndBackKeyLeavesIt() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        View picture = player.findViewById(R.id.c4player_surfaceLayout);
        int screenWidth = player.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = player.getResources().getDisplayMetrics().heightPixels;
        assertEquals(screenWidth * 9 / 16, picture.getLayoutParams().height);

        // turned once the store's cameras are in: the full-screen 切换 is shown by them as it turns, not when they come later
        StandIn.await(() -> player.getStoreChannelList().size() > 1);
        tapVideo(player);
        Screen.press(player, "横屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        // the picture takes the whole screen, without the portrait title, controls and status bar, and plays on
        assertTrue(player.isFullScreen());
        assertEquals(screenHeight, picture.getLayoutParams().height);
        assertEquals(View.GONE, player.findViewById(R.id.player_v3_top_zone).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.player_v3_bottom_zone).getVisibility());
        assertTrue(playerView(player).isPlaying());
        // the full-screen controls' back key drawn as an arrow, not a grey square
        tapVideo(player);
        View back = player.findViewById(R.id.player_v3_title_back_iv);
        assertTrue(back.isShown() && ((android.widget.ImageView) back).getDrawable() instanceof android.graphics.drawable.VectorDrawable);
        // its 声音 key, pressed, shows itself on by its word's colour (on and off were one white)
        TextView sound = player.findViewById(R.id.player_v3_fragment_landscape_control_audio);
        int off = sound.getCurrentTextColor();
        Screen.press(player, sound);
        assertTrue(sound.isShown() && sound.getCurrentTextColor() != off);
        Screen.press(player, sound);
        assertEquals(off, sound.getCurrentTextColor());
        // its camera switch names each camera in a colour apart from the ground under it (not white on white), 关闭 closing it
        Screen.press(player, "切换");
        PopupWindow cameras = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screen.layout(cameras.getContentView());
        List<String> names = new ArrayList<>();
        for (TextView name : Screen.all(cameras.getContentView(), TextView.class)) {
            if (name.getId() == R.id.player_v3_popup_camera_switch_landscape_adapter_name && name.getCurrentTextColor() != groundOf(name)) {
                names.add(name.getText().toString());
            }
        }
        assertEquals(List.of("Entrance", "Cashier"), names);
        Screen.tap(cameras.getContentView(), "关闭");
        assertFalse(cameras.isShowing());

        player.onBackPressed();
        assertFalse(player.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_PORTRAIT);
        assertFalse(player.isFullScreen());
        assertEquals(screenWidth * 9 / 16, picture.getLayoutParams().height);
        assertEquals(View.VISIBLE, player.findViewById(R.id.player_v3_top_zone).getVisibility());
    }

    /** A tap on the video shows its controls; the definition's word offers the camera's two definitions, and live plays on at the one chosen. */
    @Test
    public void theDefinitionWordOffersTheCamerasRates() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        tapVideo(player);
        Screen.press(player, "SD");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        ListView rates = popup.getContentView().findViewById(R.id.lv_store_videoplay_popup);
        // d1 streams at 700 and 1000 kbit/s, standard and high definition (parts/player.json)
        assertEquals(2, rates.getAdapter().getCount());
        assertEquals("SD", ((TextView) rates.getAdapter().getView(0, null, rates).findViewById(R.id.tv_store_videoplay_popup_name)).getText().toString());
        assertEquals("HD", ((TextView) rates.getAdapter().getView(1, null, rates).findViewById(R.id.tv_store_videoplay_popup_name)).getText().toString());
        rates.performItemClick(rates.getAdapter().getView(1, null, rates), 1, 0);
        awaitPlaying(player);
        assertEquals("HD", text(player, R.id.c4player_btn_control_rate));
    }

    /** 全部 beside 实时 offers the recordings' sources: the one the key shows stands out, and the key takes the one chosen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSourceKeyMarksTheSourceItShows() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        Screen.press(player, "全部");
        View sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.layout(sources);
        assertTrue(Screen.drawn(sources.findViewById(R.id.store_player_history_all)).getPixel(4, 4)
                != Screen.drawn(sources.findViewById(R.id.store_player_history_cloud)).getPixel(4, 4));
        Screen.tap(sources, "云端");
        assertEquals("云端", text(player, R.id.c4player_store_player_all));
    }

    /**
     * Speed needs an NVR or SD card recording the user may speed up; d1 has cloud recordings only: the app says so. 旋转
     * needs the right to turn the picture, which the sample administrator lacks: it says that (not that auto-rotate is off).
     */
    @Test
    public void theSpeedWordRefusesACameraWithoutSpeed() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        tapVideo(player);
        Screen.press(player, player.getString(R.string.c4player_btn_control_speed));
        assertEquals(player.getString(R.string.c4player_speed_not_support), ShadowToast.getTextOfLatestToast());
        Screen.press(player, "旋转");
        assertEquals("无画面旋转权限", ShadowToast.getTextOfLatestToast());
    }

    /** With that right, 旋转 asks before it turns the camera's picture by 180° (mirror center), and 确定 turns it. */
    @Test
    public void theRotateWordAsksBeforeItTurnsThePicture() {
        Home.start(ROTATOR);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.await(() -> Screen.find(home.getWindow().getDecorView(), "Entrance") != null);
        Screen.tap(home, "Entrance");
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(StorePlayerActivity.class, Screen.started(home)).setup();
        StorePlayerActivity player = controller.get();
        awaitPlaying(player);
        tapVideo(player);
        Screen.press(player, "旋转");
        StandIn.await(() -> Screen.dialog() != null);
        assertTrue(Screen.text(player), Screen.find(Screen.dialog().getWindow().getDecorView(), "确定将画面旋转180°吗？") != null);
        Screen.press(player, "确定");
        StandIn.await(() -> ROTATOR.log().contains("/device/common/set_video_mirror_req : update -> 0"));
    }

    /** In a remote evaluation (as its store chooser opens the player) the key over the video's corner that floats it draws its mark (it drew nothing). */
    @Test
    public void anEvaluationsFloatKeyDrawsItsMark() {
        signIn();
        StorePlayerActivity player = start(new StorePlayerBuilder(host()).putPlayType(3).putExchangeCameraStatus(true)
                .putPlayKey(channel("11", "d1")).putString("storeId", "11").putString("storeName", "Harbour Street")
                .putInt("positionType", 33).putInt("kpType", 24));
        awaitPlaying(player);
        android.widget.ImageView key = player.findViewById(R.id.storeplayer_float_play);
        assertTrue(key.isShown() && key.getDrawable() instanceof android.graphics.drawable.VectorDrawable);
        // pressed, it floats the video into a small window of its own
        Screen.press(player, key);
        List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertTrue(windows.toString(), windows.stream().anyMatch(window -> window.getClass() == android.widget.FrameLayout.class));
    }

    @Test
    public void anOfflineCameraShowsTheOfflineState() {
        StorePlayerActivity player = open("d2");
        StandIn.await(() -> offlineShown(player));
        assertEquals("Harbour Street/Cashier", text(player, R.id.playcontroltitle_name));
        assertFalse(playerView(player).isPlaying());
        // nothing plays, so nothing can be shared: the share key says why
        Screen.press(player, "分享");
        assertEquals("视频播放时才能分享", ShadowToast.getTextOfLatestToast());
    }

    // ---- rules the jobs rest on

    /** A playback start (play type 0, as the patrol pictures open it) must lie between 0 and now. */
    @Test
    public void aPlaybackTimeInTheFutureIsRefused() {
        signIn();
        IStoreChannel channel = channel("11", "d1");
        StorePlayerActivity player = start(new StorePlayerBuilder(host()).putPlayType(0)
                .putPlaybackTime(System.currentTimeMillis() + 3600000L).putPlayKey(channel));
        StandIn.await(() -> loadingText(player).equals(player.getString(R.string.c4player_info_video_load_fail)));
        assertFalse(playerView(player).isPlaying());
    }

    // ---- helpers

    /** Signs the demo account in and loads what the home loads before its store list shows (ModuleLoadTask). */
    private static void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        SERVER.signInDemo(context);
        CStoreManager.getInstance().init(context, "demo@demo");
        CPermissionManager.getInstance().init(context, "demo@demo");
        AtomicBoolean functions = new AtomicBoolean();
        CPermissionManager.getInstance().requestUserFunction(new IUserFunctionCallback<String[]>() {
            @Override
            public void onUserFunctionHTTPSuccess(String[] codes) {
                functions.set(true);
            }

            @Override
            public void onUserFunctionHTTPFailed(VolleyEntity error) {
                throw new AssertionError("functions: " + error);
            }
        });
        AtomicBoolean stores = new AtomicBoolean();
        CStoreManager.getInstance().requestStoreList(new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> data) {
                stores.set(true);
            }

            @Override
            public void onStoreListFailed(VolleyEntity error) {
                throw new AssertionError("stores: " + error);
            }
        });
        StandIn.await(() -> functions.get() && stores.get());
    }

    /** The channel as the store's video list gets it (StoreVideoListFragment). */
    private static IStoreChannel channel(String storeId, String deviceAutoId) {
        AtomicReference<List<IStoreChannel>> answer = new AtomicReference<>();
        CStoreManager.getInstance().requestStoreChannel(storeId, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                answer.set(data);
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                throw new AssertionError("channels: " + error);
            }
        });
        StandIn.await(() -> answer.get() != null);
        for (IStoreChannel c : answer.get()) {
            if (deviceAutoId.equals(c.getDeviceAutoId())) {
                return c;
            }
        }
        throw new AssertionError("no channel " + deviceAutoId);
    }

    /** A tap on the Storeroom camera in the stores tab's camera grid, on home after the sign-in. */
    private StorePlayerActivity openFromTheStoresTab() {
        return openFromTheStoresTab("Storeroom");
    }

    private StorePlayerActivity openFromTheStoresTab(String camera) {
        return openFromTheStoresTab(SERVER, camera);
    }

    private StorePlayerActivity openFromTheStoresTab(StandIn server, String camera) {
        Home.start(server);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.await(() -> Screen.find(home.getWindow().getDecorView(), camera) != null);
        Screen.tap(home, camera);
        StandIn.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(StorePlayerActivity.class, Screen.started(home)).setup();
        return controller.get();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap on a camera of store 11 in the store's video list. */
    private StorePlayerActivity open(String deviceAutoId) {
        return open("11", deviceAutoId);
    }

    /** A tap on a camera in the store's video list. */
    private StorePlayerActivity open(String storeId, String deviceAutoId) {
        signIn();
        IStoreChannel channel = channel(storeId, deviceAutoId);
        return start(new StorePlayerBuilder(host()).putPlayType(1).putExchangeCameraStatus(true).putPlayKey(channel));
    }

    /** Runs builder() from its activity and starts the player with the intent it sent. */
    private StorePlayerActivity start(StorePlayerBuilder builder) {
        AtomicReference<Intent> sent = new AtomicReference<>();
        builder.builder();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            sent.set(intent);
        }
        assertEquals(StorePlayerActivity.class.getName(), sent.get().getComponent().getClassName());
        controller = Robolectric.buildActivity(StorePlayerActivity.class, sent.get()).setup();
        return controller.get();
    }

    /** The player asks for the day's cloud recordings when it starts; a user picks a time after they came. */
    private void awaitCloudHistory(int answers) {
        StandIn.await(() -> cloudHistory.count >= answers);
    }

    private static void awaitPlaying(StorePlayerActivity player) {
        StandIn.await(() -> playerView(player).isPlaying()
                && player.findViewById(R.id.c4player_psb_loading).getVisibility() == View.GONE);
    }

    private static UluPlayerView playerView(StorePlayerActivity player) {
        return player.findViewById(R.id.c4player_surfaceView);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loadingText(StorePlayerActivity player) {
        return text(player, R.id.c4player_tv_store_videoplay_loading_info);
    }

    private static boolean offlineShown(StorePlayerActivity player) {
        return player.findViewById(R.id.c4player_psb_loading).getVisibility() == View.VISIBLE
                && loadingText(player).equals(player.getString(R.string.c4player_info_video_noonlice));
    }

    /** A day as the player's day row writes it. */
    public static String day(long millis) {
        return new java.text.SimpleDateFormat("MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }

    /** The days the player's day row shows whole within its own bounds, once drawn (its scroll runs as it draws). */
    public static List<String> daysShown(Activity player) {
        View row = player.findViewById(R.id.c4player_play_date);
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 48, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            Screen.layout(player);
            row.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        int[] rowAt = new int[2];
        row.getLocationInWindow(rowAt);
        List<String> days = new ArrayList<>();
        for (TextView day : Screen.all(row, TextView.class)) {
            int[] at = new int[2];
            day.getLocationInWindow(at);
            if (day.getId() == R.id.tv_itemview_store_videoplay_date && at[0] >= rowAt[0]
                    && at[0] + day.getWidth() <= rowAt[0] + row.getWidth()) {
                days.add(day.getText().toString());
            }
        }
        return days;
    }

    /** The days of this month the calendar marks as recorded (a dot under the number). */
    private static List<String> markedDays(ListView months) {
        String month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault()).format(new java.util.Date());
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < months.getAdapter().getCount(); i++) {
            View shown = months.getAdapter().getView(i, null, months);
            if (Screen.find(shown, month) != null) {
                for (TextView cell : Screen.all(shown, TextView.class)) {
                    if (cell.getText().toString().endsWith("\n•")) {
                        marked.add(cell.getText().toString().split("\n")[0]);
                    }
                }
            }
        }
        return marked;
    }

    /** The texts the player view draws on its frame. */
    private static String frame(StorePlayerActivity player) {
        UluPlayerView view = playerView(player);
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(view.getWidth(), 320), Math.max(view.getHeight(), 180),
                Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
        }
        return texts.toString();
    }

    /** Taps the title's camera switch and the named camera in the list it opens. */
    private static void chooseCamera(StorePlayerActivity player, String alias) {
        // a tap comes at least a second after the last one (OnMultiClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.press(player, "切换");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.popup_view_player_camera_switch_listview);
        StandIn.await(() -> {   // it lists the store's cameras once their answer is in (the one playing alone before)
            Screen.layout(popup.getContentView());
            return Screen.find(popup.getContentView(), alias) != null;
        });
        // the camera playing (one row) shows a mark beside its name, not an empty place
        int marked = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.widget.ImageView mark = list.getAdapter().getView(i, null, list).findViewById(R.id.imageView);
            if (mark.getVisibility() == View.VISIBLE) {
                marked++;
                assertTrue(mark.getDrawable() instanceof android.graphics.drawable.VectorDrawable);
            }
        }
        assertEquals(1, marked);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (alias.equals(((IStoreChannel) list.getAdapter().getItem(i)).getAlias())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no camera " + alias + " in the switch list");
    }

    /** A finger's tap on the video, which shows or hides its controls once the tap is not a double tap. */
    private static void tapVideo(StorePlayerActivity player) {
        tap(player, playerView(player));
    }

    /** A finger's tap on the middle of the view, and the half second after it. */
    private static void tap(StorePlayerActivity player, View view) {
        Screen.layout(player);
        Screen.touch(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger on the key and off it again, and the second the player waits before it stops the camera. */
    private static void press(View key, List<PTZEntity> answers) {
        int before = answers.size();
        long t = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        StandIn.await(() -> answers.size() > before);   // the move's answer, in within that second on a phone (here it passes at once)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Drags the time bar (which shows the time label), taps the label, sets the wheels to the time and presses OK. */
    private static void chooseTime(StorePlayerActivity player, Calendar time) {
        View bar = player.findViewById(R.id.c4player_ulu_seektime);
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * 15, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 75, y, 0));
        Screen.press(player, text(player, R.id.c4player_txt_play_time));
        Dialog wheels = ShadowDialog.getLatestDialog();
        assertTrue(wheels != null && wheels.isShowing());
        shadowOf(Looper.getMainLooper()).idle();                                    // the chooser's window is drawn
        // the six wheels side by side, each at a finger's size
        Screen.layout(player);
        for (int id : new int[] {R.id.year_wv, R.id.month_wv, R.id.day_wv, R.id.hour_wv, R.id.minute_wv, R.id.second_wv}) {
            View wheel = wheels.findViewById(id);
            assertTrue(wheel.getWidth() + "x" + wheel.getHeight(), wheel.isShown() && wheel.getWidth() >= 40 && wheel.getHeight() >= 40);
        }
        ((WheelView) wheels.findViewById(R.id.year_wv)).setCurrentItem(time.get(Calendar.YEAR) - 2000);
        ((WheelView) wheels.findViewById(R.id.month_wv)).setCurrentItem(time.get(Calendar.MONTH));
        ((WheelView) wheels.findViewById(R.id.day_wv)).setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1);
        ((WheelView) wheels.findViewById(R.id.hour_wv)).setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        ((WheelView) wheels.findViewById(R.id.minute_wv)).setCurrentItem(time.get(Calendar.MINUTE));
        ((WheelView) wheels.findViewById(R.id.second_wv)).setCurrentItem(time.get(Calendar.SECOND));
        Screen.press(player, "确定");
        assertFalse(wheels.isShowing());
    }

    /** The colour a view is drawn on: the first background with a colour from the view up. */
    private static int groundOf(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable
                    && android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor()) > 0) {
                return ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor() | 0xFF000000;
            }
        }
        return android.graphics.Color.WHITE;
    }

    /** The device turns as the player asked: the turned configuration reaches the activity. */
    private void rotate(int orientation) {
        StorePlayerActivity player = controller.get();
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        if (turned.orientation != orientation) {
            turned.orientation = orientation;
            int width = turned.screenWidthDp;
            turned.screenWidthDp = turned.screenHeightDp;
            turned.screenHeightDp = width;
        }
        controller.configurationChange(turned);
        assertTrue("the player turns without restarting", controller.get() == player);
        StandIn.await(() -> true);
    }

    /** The calendar key opens the month's days, each a finger's size and all in view; the day tapped is the day played. */
    @Test
    public void theCalendarKeyShowsTheMonthsDaysAndPlaysTheDayTapped() {
        StorePlayerActivity player = open("d1");
        awaitPlaying(player);
        Screen.press(player, player.findViewById(R.id.c4player_play_Data_calendar));
        StandIn.await(() -> Screen.dialog() != null);
        ListView months = Screen.dialog().findViewById(R.id.dialog_times_square_calendar_view);
        // today, the one day of this month d1 recorded in the cloud, marked under its number
        assertEquals(List.of(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))), markedDays(months));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (yesterday.get(Calendar.DAY_OF_MONTH) > Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            months.setSelection(months.getFirstVisiblePosition() - 1);                // on the 1st, last month scrolled to
        }
        Screen.layout(player);
        TextView chosen = null;
        for (int d = 1; d <= yesterday.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            TextView day = null;
            for (TextView cell : Screen.all(months.getChildAt(0), TextView.class)) {
                day = cell.getText().toString().split("\n")[0].equals(String.valueOf(d)) ? cell : day;
            }
            int[] at = new int[2];
            day.getLocationOnScreen(at);
            assertTrue(d + ": " + at[1] + "+" + day.getHeight(), day.getHeight() >= 48 && at[1] + day.getHeight() <= 470);
            chosen = d == yesterday.get(Calendar.DAY_OF_MONTH) ? day : chosen;
        }
        tap(player, chosen);
        assertEquals(day(yesterday.getTimeInMillis()), day(player.mSecondsDate));
        assertTrue(Screen.dialog() == null);
    }

    /** On a camera whose recorder holds a day the camera lacks, the calendar key opens the month with that day marked. */
    @Test
    public void theCalendarKeyMarksADayOnlyTheRecorderHolds() {
        StorePlayerActivity player = openFromTheStoresTab(RECORDER_DAY, "Storeroom");
        awaitPlaying(player);
        Screen.press(player, player.findViewById(R.id.c4player_play_Data_calendar));
        StandIn.await(() -> Screen.dialog() != null);
        List<String> marked = markedDays(Screen.dialog().findViewById(R.id.dialog_times_square_calendar_view));
        assertTrue(marked.toString(), marked.contains(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))));
    }

    /** The panel under the time bar scrolls: AI视频搜索, pushed up into view, opens the AI video search. */
    @Test
    public void theAiVideoSearchKeyScrollsIntoViewAndOpensTheSearch() {
        StorePlayerActivity player = openFromTheStoresTab("Entrance");
        awaitPlaying(player);
        View key = player.findViewById(R.id.ai_video_search_rl);
        StandIn.await(key::isShown);                                   // d1 has the AI video search (parts/modules.json)
        Screen.press(player, player.getString(R.string.ui_ai_video_search));
        int[] at = new int[2];
        key.getLocationOnScreen(at);
        assertTrue(at[1] + "+" + key.getHeight(), at[1] + key.getHeight() <= 470);
        assertTrue(player.isAiVideoSearchScreen());
        // its play-mode key offers 手动播放 or 自动播放 (not 类型单选 and a blank), its video key 全部视频 or 人形视频
        StandIn.await(() -> player.findViewById(R.id.player_type_tv) != null && player.findViewById(R.id.player_type_tv).isShown());
        // the key names the mode it plays in, automatic at first (not 类型)
        TextView mode = player.findViewById(R.id.player_type_tv);
        assertEquals(player.getString(R.string.view_str_601), (mode.getText().length() > 0 ? mode.getText() : mode.getHint()).toString());
        // (clicked, not pressed: the search's list renxingshuxing_rv is drawn over its keys, reported apart)
        player.findViewById(R.id.player_type_tv).performClick();
        View sheet = Screen.dialog().getWindow().getDecorView();
        assertTrue(Screen.find(sheet, "手动播放") != null && Screen.find(sheet, "自动播放") != null);
        Screen.tap(Screen.dialog(), "取消");
        player.findViewById(R.id.video_type_choose_iv).performClick();
        sheet = Screen.dialog().getWindow().getDecorView();
        assertTrue(Screen.find(sheet, "全部视频") != null && Screen.find(sheet, "人形视频") != null);
    }

    /**
     * The AI video search's list: a row reused for a record without a snapshot shows none, neither the snapshot of the
     * record it showed before nor one still loading for it.
     */
    @Test
    public void aReusedAiVideoRowShowsNoEarlierRecordsSnapshot() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VsAttrListEntity.VsAttrListItem shot = new VsAttrListEntity.VsAttrListItem(), bare = new VsAttrListEntity.VsAttrListItem();
        shot.image = SERVER.url() + "/files/sample/figure/fa28.jpg";
        RenXingShuXingAdapter adapter = new RenXingShuXingAdapter(host, List.of(shot, bare), 0);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        RenXingShuXingAdapter.MyHolder reused = adapter.onCreateViewHolder(list, 0), other = adapter.onCreateViewHolder(list, 0);
        ImageView picture = reused.itemView.findViewById(R.id.jiance_iv), otherPicture = other.itemView.findViewById(R.id.jiance_iv);
        // scrolled on before the snapshot came: the row shows the bare record, another row the snapshot's
        adapter.onBindViewHolder(reused, 0);
        adapter.onBindViewHolder(reused, 1);
        adapter.onBindViewHolder(other, 0);
        StandIn.await(() -> otherPicture.getDrawable() != null);
        assertNull(picture.getDrawable());
        // its snapshot drawn, then reused for the bare record
        adapter.onBindViewHolder(reused, 0);
        StandIn.await(() -> picture.getDrawable() != null);
        adapter.onBindViewHolder(reused, 1);
        assertNull(picture.getDrawable());
    }
}
