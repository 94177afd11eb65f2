package com.dramerio.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.KPBaoGaoCaoGaoActivity;
import com.dramerio.evaluation.activity.KpBaoGaoShenHeActivity;
import com.dramerio.evaluation.activity.KpCreateEventActivity;
import com.dramerio.evaluation.activity.KpLoactionActivity;
import com.dramerio.evaluation.activity.KpLoactionAllActivity;
import com.dramerio.evaluation.activity.KpMyMissionActivity;
import com.dramerio.evaluation.activity.KpRemoteChooseCameraActivity;
import com.dramerio.evaluation.activity.KpSelectModelItemActivity;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.evaluation.activity.KpSignActivity;
import com.dramerio.evaluation.activity.KpStartActivity;
import com.dramerio.evaluation.activity.SelfCheckingActivity;
import com.dramerio.evaluation.bean.StoreWithChannel;
import com.dramerio.evaluation.dialog.CommitEvaluationDialog;
import com.dramerio.evaluation.dialog.PriorityDialog;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.event.activity.EventCenterActivity_V3;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.play.UluPlayerView;
import com.dramerio.model.user.db.bean.CUser;
import com.dramerio.staff.Screen;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsVideosActivity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.view.Home;
import com.dramerio.view.activity.StorePlayerActivity;
import com.dramerio.view.module.baobei.StoreBaoBeiDetailActivity;
import com.dramerio.view.module.WorkModulesFromHomeTest;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * The store evaluation jobs against the stand-in service with the sample account (demo admin 1001; missions m1
 * "Weekly store standard", reviewed before events, and m2 "Opening check", events straight away), reached from the
 * discover tab's tiles and to-dos by their words, through the ARouter routes they take. The screen is the default
 * phone's: the tests scroll the items list to an item, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobsTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** The business asking the store to sign its on-site evaluations (examine_config is_store_sign 1). */
    @ClassRule
    public static final StandIn SIGNING = new StandIn("\"is_store_sign\": \"2\"", "\"is_store_sign\": \"1\"");

    /** The business asking for clock-ins on arriving at and leaving a store (examine_config is_arrive_clock 1). */
    @ClassRule
    public static final StandIn CLOCKING = new StandIn("\"is_arrive_clock\": \"2\"", "\"is_arrive_clock\": \"1\"");

    private Context context;

    /** The app's steps after consent and on home: initialise, sign in, home's module load. */
    @Before
    public void signIn() {
        context = Home.start(SERVER);
    }

    /** The discover tab's "store evaluation" tile, by its name and route (ActivityRoute.jumpToKpMyMissionActivity). */
    private KpMyMissionActivity openMissionList() {
        KpMyMissionActivity activity = Home.openTile(DiscoverPageSettingUtils.MenDianKaoPing, KpMyMissionActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(activity).contains("Opening check"));
        return activity;
    }

    /** Taps the view and returns the intent of the screen the app opens (after any request it makes first). */
    private Intent clickOpens(View view) {
        ShadowApplication shadow = shadowOf((Application) context);
        shadow.clearNextStartedActivities();
        view.performClick();
        StandIn.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** A finger on the word in the row (a key's word under its mark), the list scrolled to it first as a user scrolls it. */
    private static void touch(Activity activity, View row, String word) {
        View shown = Screen.find(row, word);
        shown.requestRectangleOnScreen(new Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
        Screen.layout(activity);
        Screen.touch(shown);
    }

    /** Touches the word in the row and returns the intent of the screen the app opens (after any request it makes first). */
    private Intent touchOpens(Activity activity, View row, String word) {
        ShadowApplication shadow = shadowOf((Application) context);
        shadow.clearNextStartedActivities();
        touch(activity, row, word);
        StandIn.await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The texts shown in this view and its children. */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The row of the list that shows all these texts. */
    private static View row(ListView list, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            String shown = textOf(child);
            if (Arrays.stream(texts).allMatch(shown::contains)) {
                return child;
            }
        }
        throw new AssertionError("no row with " + String.join(", ", texts) + " in\n" + textOf(list));
    }

    /** The list shown in this screen (the first one with rows). */
    private static ListView listIn(View view) {
        if (view instanceof ListView && view.isShown() && ((ListView) view).getChildCount() > 0) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The list's on-site button opens the location screen with the mission; it lists the stores near the device's position. */
    private Activity openOnSite(String missionTitle, String storeName) {
        KpMyMissionActivity list = openMissionList();
        ListView listView = ((PullToRefreshListView) list.findViewById(R.id.kpMymisson_listview)).getListView();
        Intent toLocation = clickOpens(row(listView, missionTitle).findViewById(R.id.kpMymisson_locale));
        assertEquals(KpLoactionActivity.class.getName(), toLocation.getComponent().getClassName());
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity location = Robolectric.buildActivity(KpLoactionActivity.class, toLocation).setup().get();
        StandIn.await(() -> listIn(location.getWindow().getDecorView()) != null
                && textOf(listIn(location.getWindow().getDecorView())).contains(storeName));
        return location;
    }

    /** A mission started on site: tapping the store in the location screen's nearby stores opens the evaluation. */
    private KpStartActivity startMission(String missionTitle, String storeName, String storeId) {
        ListView stores = listIn(openOnSite(missionTitle, storeName).getWindow().getDecorView());
        View store = row(stores, storeName);
        shadowOf((Application) context).clearNextStartedActivities();
        stores.performItemClick(store, stores.getPositionForView(store), 0);
        Intent toStart = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(storeId, toStart.getStringExtra("storeId"));
        KpStartActivity start = Robolectric.buildActivity(KpStartActivity.class, toStart).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(start).contains(missionTitle));
        return start;
    }

    @Test
    public void onSiteTheNearbyStoresShowAndShowAllOpensEveryStore() {
        Activity location = openOnSite("Weekly store standard", "Harbour Street");
        Screen.layout(location);
        View harbour = row(listIn(location.getWindow().getDecorView()), "Harbour Street");
        assertTrue("store row " + harbour.getHeight() + " px high", harbour.getHeight() >= 48);
        // "Show all stores" answers once the user's clock-ins have arrived after the nearby stores.
        StandIn.await(() -> location.findViewById(R.id.tv_showAllStore).hasOnClickListeners());
        Intent all = clickOpens(location.findViewById(R.id.tv_showAllStore));
        assertEquals(KpLoactionAllActivity.class.getName(), all.getComponent().getClassName());
        Activity allStores = Robolectric.buildActivity(KpLoactionAllActivity.class, all).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(allStores).contains("Harbour Street\nStation Square\nRiverside Mall"));
        // its search box, by its hint, keeps the stores whose names hold the words typed, and 取消 empties it (the
        // screen read 收银 and 搜索取消 over a box that took no words)
        Screen.keyWithHint(allStores, allStores.getString(R.string.ui_search_stores)).setText("Station");
        Screen.layout(allStores);
        assertFalse(ScreenCapture.visibleText(allStores).contains("Harbour Street"));
        Screen.press(allStores, allStores.getString(R.string.cancel));
        Screen.layout(allStores);
        assertTrue(ScreenCapture.visibleText(allStores).contains("Harbour Street\nStation Square\nRiverside Mall"));
        assertFalse(ScreenCapture.visibleText(allStores).contains("收银"));
        // a store tapped opens its clock-in: its keys read 确认打卡, which asks for the photo first, and 取消, which
        // leaves (they read 到店返回 and 到店)
        ListView stores = allStores.findViewById(R.id.kplocation_listview);
        View station = row(stores, "Station Square");
        stores.performItemClick(station, stores.getPositionForView(station), 0);
        Activity clockIn = Robolectric.buildActivity(com.dramerio.evaluation.activity.TakePhotoDkActivity.class,
                shadowOf((Application) context).getNextStartedActivity()).setup().get();
        Screen.press(clockIn, "确认打卡");
        assertEquals(context.getString(R.string.kp_clock_need_photo), ShadowToast.getTextOfLatestToast());
        // its photo key, drawn as a camera (it drew nothing), opens the camera
        org.junit.Assert.assertNotNull(((android.widget.ImageView) clockIn.findViewById(R.id.img_takephoto)).getDrawable());
        Screen.press(clockIn, clockIn.getString(R.string.ui_take_photo));
        assertEquals(com.dramerio.model.thridpart.activity.common.CommCameraActivity.class.getName(),
                shadowOf(clockIn).getNextStartedActivity().getComponent().getClassName());
        Screen.press(clockIn, "取消");
        assertTrue(clockIn.isFinishing());
    }

    @Test
    public void theMissionListShowsTheAccountsMissions() {
        KpMyMissionActivity list = openMissionList();
        String text = ScreenCapture.visibleText(list);
        assertTrue(text, text.contains("Weekly store standard"));
        assertTrue(text, text.contains("Opening check"));
        // each row's cycle, frequency, store counts, progress and reports beside their words, the stores counted in 个, not 人; the search box says what it looks for
        ListView listView = ((PullToRefreshListView) list.findViewById(R.id.kpMymisson_listview)).getListView();
        View row = row(listView, "Weekly store standard");
        Screen.layout(list);
        for (int[] word : new int[][]{{R.string.kp_mission_cycle_label, R.id.kp_mymissionCycle}, {R.string.kp_mission_frequency_label, R.id.kp_mymissionFrequency},
                {R.string.kp_mission_stores_label, R.id.kp_mymissionStore}, {R.string.kp_mission_stores_done_label, R.id.kp_mymissionStored},
                // its progress and reports under the detail's words for them (they read 我的任务进度 / 我的任务报告)
                {R.string.tv_renwujindu, R.id.kp_mymissionProgress}, {R.string.kp_mission_reports_label, R.id.kp_mymissionReport}}) {
            assertTrue(list.getString(word[0]), besideItsWord(row, list.getString(word[0]), word[1]));
        }
        assertEquals("2个", ((TextView) row.findViewById(R.id.kp_mymissionStore)).getText().toString());
        assertEquals(list.getString(R.string.view_renwu19), ((TextView) list.findViewById(R.id.commSearchbar)).getHint().toString());
        // the row's 查看 key opens its reports: the mission beside 任务名称, a report's template beside 考评模板, its status a badge with no tick box
        touch(list, row, list.getString(R.string.tv_look));
        Activity reports = Screens.openNext(list, com.dramerio.evaluation.activity.AutoMyKpDetailActivity.class);
        StandIn.await(() -> Screen.rowIn(reports.getWindow().getDecorView(), "Store standard") != null);
        View report = Screen.row(reports, "Store standard");
        assertTrue(besideItsWord(reports.getWindow().getDecorView(), reports.getString(R.string.kp_mission_name_label), R.id.tv_mission_name)
                && besideItsWord(report, reports.getString(R.string.evaluation_template_name), R.id.kpmanagerfrag_model)
                && ((android.widget.CheckBox) report.findViewById(R.id.kpmanagerfrag_cb)).getButtonDrawable() == null);
        // the oldest, the sample's reviewed report, last in the list: its detail's start, submit and review times and its time taken (they read -- and 00:00:00)
        ListView all = ((PullToRefreshListView) reports.findViewById(R.id.pulllistview)).getListView();
        all.scrollListBy(2000);
        Screen.layout(reports);
        View oldest = null;
        for (int i = 0; i < all.getChildCount(); i++) {
            oldest = textOf(all.getChildAt(i)).contains("Harbour Street") ? all.getChildAt(i) : oldest;
        }
        oldest.performClick();
        Activity sample = Screens.openNext(reports, com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity.class);
        StandIn.await(() -> Screen.text(sample).contains("Entrance clean and unobstructed"));
        // its first item's note and the reviewer's note on it, each beside its word
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View noted = Screen.row(sample, "Entrance clean and unobstructed");
        assertTrue(Screen.beside(noted, sample.getString(R.string.tv_benzhu), noted.findViewById(R.id.tv_info))
                && Screen.beside(noted, sample.getString(R.string.tv_shenhebeizhu), noted.findViewById(R.id.tv_shenheinfo)));
        for (int time : new int[]{R.id.tv_kptime, R.id.tv_tjtime, R.id.tv_shtime}) {
            assertTrue(((TextView) sample.findViewById(time)).getText().toString().startsWith("2024-05-0"));
        }
        assertEquals("00:20:00", ((TextView) sample.findViewById(R.id.tv_kpalltime)).getText().toString());
        // under 全部 and 扣分项 each group's and item's name, pushed up into view, drawn above its score and notes
        namesDrawnAboveScores(sample, R.string.evaluation_xdt_178, "Storefront", "Entrance clean and unobstructed",
                "Window display up to date", "Sales floor", "Shelves full and faced", "Price tags on every product");
        namesDrawnAboveScores(sample, R.string.evaluation_xdt_179, "Sales floor", "Shelves full and faced");
        // the score's 说明 key names the score's own words, 分数 and 评定分数 (not 客观分 / 主观分, words the screen never shows)
        sample.findViewById(R.id.img_wenhao).performClick();
        String told = ((TextView) com.dramerio.model.inspect.Screens.latestPopup().getContentView().findViewById(R.id.tv_tip)).getText().toString();
        assertTrue(told, told.startsWith(sample.getString(R.string.tv_score)) && told.contains(sample.getString(R.string.tv_judge_score)));
        // the 逾期任务 key is a tick box, drawn (not a plain square) empty, then ticked once pressed
        android.graphics.drawable.Drawable box = ((TextView) Screen.find(list.getWindow().getDecorView(),
                list.getString(R.string.evaluation_gqrw))).getCompoundDrawables()[0];
        android.graphics.drawable.Drawable empty = box.getCurrent();
        Screen.press(list, list.getString(R.string.evaluation_gqrw));
        assertTrue(empty instanceof VectorDrawable && box.getCurrent() instanceof VectorDrawable && box.getCurrent() != empty);
    }

    /**
     * A mission's title opens its detail, each value beside the word naming it, clear of the screen's edge; its 更多
     * opens the overdue reports, each row's period, evaluator and reviewer beside their words.
     */
    @Test
    public void aMissionsDetailNamesEachValue() {
        KpMyMissionActivity list = openMissionList();
        Screen.press(list, "Weekly store standard");
        Activity detail = Screens.openNext(list, com.dramerio.evaluation.activity.MyMissionDetailActivity.class);
        Screen.layout(detail);
        View shown = detail.getWindow().getDecorView();
        for (int[] word : new int[][]{{R.string.kp_mission_name_label, R.id.tv_renwuname},
                {R.string.evaluation_template_name, R.id.tv_modelname}, {R.string.yxq_tv, R.id.tv_youxiaoqi},
                {R.string.kp_mission_cycle_label, R.id.tv_renwuzhouqi}, {R.string.kp_mission_frequency_label, R.id.tv_renwupinci},
                {R.string.kp_mission_stores_label, R.id.tv_storename}, {R.string.kp_mission_evaluators_label, R.id.tv_kaopingren},
                {R.string.kp_mission_reviewers_label, R.id.tv_shenheren}, {R.string.tv_renwujindu, R.id.tv_renwujindu},
                {R.string.kp_mission_reports_label, R.id.tv_yitijiao}}) {
            assertTrue(detail.getString(word[0]), besideItsWord(shown, detail.getString(word[0]), word[1]));
        }
        // its 更多 (shown once the overdue reports' answer is in): the overdue reports, each store's period, evaluator and reviewer beside their words
        StandIn.await(() -> Screens.withText(detail, detail.getString(R.string.evaluation_mymission_11)) != null);
        Screens.tap(Screens.withText(detail, detail.getString(R.string.evaluation_mymission_11)));
        Activity overdue = Screens.openNext(detail, com.dramerio.evaluation.activity.EvaluationYuQiListActivity.class);
        StandIn.await(() -> {
            Screen.layout(overdue);
            return Screen.rowIn(overdue.getWindow().getDecorView(), "Harbour Street") != null;
        });
        View submitted = Screen.row(overdue, "Harbour Street"), unsubmitted = Screen.row(overdue, "Station Square");
        for (int[] word : new int[][]{{R.string.yxq_tv, R.id.tv_youxiaoqi}, {R.string.kp_report_evaluator_label, R.id.tv_kaopingren},
                {R.string.kp_detail_reviewer_label, R.id.tv_shenheren}}) {
            assertTrue(overdue.getString(word[0]), besideItsWord(submitted, overdue.getString(word[0]), word[1]));
        }
        assertTrue(besideItsWord(unsubmitted, overdue.getString(R.string.kp_report_evaluator_label), R.id.tv_kaopingren));
    }

    @Test
    public void startingAMissionShowsItsItems() {
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        String text = ScreenCapture.visibleText(start);
        assertTrue(text, text.contains("Storefront") && text.contains("Sales floor"));
        assertTrue(text, text.contains("Entrance clean and unobstructed"));
        // the mission's title line, which opens the missions to choose from, shows a drop-down arrow, not a plain square
        assertTrue(((ImageView) start.findViewById(R.id.kpstart_taskIm)).getDrawable() instanceof VectorDrawable);
        // The group's name beside the items takes the list to its items, each with its score out of the template's maximum.
        Screen.press(start, "Sales floor");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        text = Screen.text(start);
        assertTrue(text, text.contains("Shelves full and faced"));
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        assertEquals("/10", ((TextView) item(items, 1, 0).findViewById(R.id.kpstart_scoreStandard)).getText().toString());
        assertEquals("10", score(items, 1, 0));
        // The key over the groups says what it does: 收起 hides them, then reads 展开, which shows them again.
        Screen.press(start, start.getString(R.string.evaluation_mymission_14));
        assertFalse(start.findViewById(R.id.layleft).isShown());
        Screen.press(start, start.getString(R.string.evaluation_mymission_13));
        assertTrue(start.findViewById(R.id.layleft).isShown());
    }

    /** The row of item (group, child) on the evaluation screen, the list scrolled to it as a user scrolls it. */
    private static View item(ExpandableListView list, int group, int child) {
        list.setSelectedChild(group, child, true);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.layout(list.getRootView());
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    /** The part of a list row that takes its taps (the row, or the row view inside a swipe-menu wrapper). */
    private static View tappable(View row) {
        if (row.hasOnClickListeners() || !(row instanceof ViewGroup)) {
            return row;
        }
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = tappable(((ViewGroup) row).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return row;
    }

    /** Picks a photo for the item as KpSelectPictureActivity answers (request 11138), which the screen uploads. */
    private void addPhoto(KpStartActivity start, View row) throws Exception {
        addPhoto(start, clickOpens(row.findViewById(R.id.img_paizhao)));
    }

    private void addPhoto(KpStartActivity start, Intent picker) throws Exception {
        assertEquals(KpSelectPictureActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, Screen.pickedPicture("shelf.jpg"));
    }

    /**
     * Picks the album's picture in KpSelectPictureActivity as a finger does: under 相册, the one tab underlined, the
     * picture drawn whole in a cell at least a finger's size each way, touched (looked at in the viewer its strip
     * opens, closed by its key), and 确定(1) answering it to the screen.
     */
    private void pickFromAlbum(KpStartActivity start, Intent picker) throws Exception {
        ContentValues shelf = new ContentValues();
        shelf.put(MediaStore.Images.Media.DISPLAY_NAME, "shelf.jpg");
        shelf.put(MediaStore.Images.Media.SIZE, Screen.photo("shelf.jpg").length());
        try (OutputStream out = context.getContentResolver().openOutputStream(
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shelf))) {
            out.write(Files.readAllBytes(Screen.photo("shelf.jpg").toPath()));
        }
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KpSelectPictureActivity chooser = Robolectric.buildActivity(KpSelectPictureActivity.class, picker).setup().get();
        Screen.press(chooser, chooser.getString(R.string.tvXiangce));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView album = chooser.findViewById(R.id.gridView);
        StandIn.await(() -> album.getChildCount() > 1 && ((ImageView) album.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        Screen.layout(chooser);
        ImageView picture = album.getChildAt(0).findViewById(R.id.image);
        RectF drawn = new RectF(picture.getDrawable().getBounds());
        picture.getImageMatrix().mapRect(drawn);
        float finger = 48 * chooser.getResources().getDisplayMetrics().density;
        assertTrue(drawn.toShortString(), Math.min(drawn.width(), drawn.height()) >= finger);
        assertTrue(picture.getWidth() >= finger && picture.getHeight() >= finger);
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(underlined(chooser, R.id.tvLinePaizhao),
                underlined(chooser, R.id.tvLineShipin), underlined(chooser, R.id.tvLineXiangce)));
        Screen.touch(picture);
        shadowOf(Looper.getMainLooper()).idle();
        // the picked picture, touched in the strip, opens 查看照片, its close key drawn as a mark (it was a grey square)
        RecyclerView picked = chooser.findViewById(R.id.imgRecycle);
        Screen.layout(chooser);
        shadowOf((Application) context).clearNextStartedActivities();
        Screen.touch(picked.getChildAt(0).findViewById(R.id.check_rv_iv));
        shadowOf(Looper.getMainLooper()).idle();
        Activity viewer = Robolectric.buildActivity(CommPicsVideosActivity.class, shadowOf((Application) context).getNextStartedActivity()).setup().get();
        assertTrue(Screen.text(viewer).contains(viewer.getString(R.string.comm_view_photo)));
        TextView close = viewer.findViewById(R.id.tv_include_titlebar_left);
        assertTrue(Screen.drawsAMark(close.getCompoundDrawables()[2]));
        Screen.press(viewer, close.getText().toString());
        assertTrue(viewer.isFinishing());
        Screen.press(chooser, chooser.getString(R.string.evaluation_xdtnew18, 1));
        shadowOf(start).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static boolean underlined(Activity chooser, int line) {
        View view = chooser.findViewById(line);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getBackground() != null;
    }

    /** Types the note into the app's remark dialog and confirms it. */
    private static void addNote(View row, String note) {
        row.findViewById(R.id.tv_benzhu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etScore)).setText(note);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    /** Presses the first item's note, types it into the app's remark dialog and presses its confirm. */
    private static void noteFirstItem(KpStartActivity start, String note) {
        Screen.press(start, start.getString(R.string.tv_benzhu));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etScore)).setText(note);
        Screen.press(start, start.getString(R.string.comm_sure));
    }

    /** Presses submit (its word and the score it shows) and confirms the score summary the app shows. */
    private static void submit(KpStartActivity start) {
        pressCommit(start);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommitEvaluationDialog);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(start, start.getString(R.string.btn_com_sure));
        StandIn.await(start::isFinishing);
    }

    /**
     * A business asking for the store's signature: the summary's 确定 opens 门店签名, its store, score, evaluator and time
     * each beside its word (they stood bare) over a pad to sign on (it had no size) and its keys 清除签名, 取消 and
     * 提交 (they read 签名, 提交, 提交); signed by a finger and 提交, the evaluation goes with its signature.
     */
    @Test
    public void theStoreSignsOnItsPadBeforeTheEvaluationIsSent() {
        context = Home.start(SIGNING);
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        pressCommit(start);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((Application) context).clearNextStartedActivities();
        Screen.press(start, start.getString(R.string.btn_com_sure));
        Intent toSign = shadowOf((Application) context).getNextStartedActivity();
        KpSignActivity sign = Robolectric.buildActivity(KpSignActivity.class, toSign).setup().get();
        Screen.layout(sign);
        View screen = sign.getWindow().getDecorView();
        assertTrue(Screen.find(screen, sign.getString(R.string.kp_sign_title)).isShown());
        int[][] rows = {{R.string.kp_detail_store_label, R.id.tv_storename}, {R.string.tv_kpscore, R.id.tv_kpscore},
                {R.string.kp_report_evaluator_label, R.id.tv_kpuser}, {R.string.kp_sign_time_label, R.id.tv_kptime}};
        for (int[] row : rows) {
            assertTrue(sign.getString(row[0]), Screen.beside(screen, sign.getString(row[0]), sign.findViewById(row[1])));
        }
        for (int key : new int[]{R.string.kp_sign_clear, R.string.cancel}) {
            assertTrue(sign.getString(key), Screen.find(screen, sign.getString(key)).isShown());
        }
        // a finger's stroke across the pad
        View pad = sign.findViewById(R.id.img_sign);
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 4; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + step * 20, action, at[0] + 10 + step * 30, at[1] + 10 + step % 2 * 30, 0));
        }
        Screen.press(sign, sign.getString(R.string.commit));
        StandIn.await(sign::isFinishing);
        shadowOf(start).receiveResult(toSign, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        StandIn.await(start::isFinishing);
        assertTrue(SIGNING.log(), SIGNING.log().contains("POST /img/upload : upload -> 0"));
    }

    /**
     * Clocked in at a store, another store tapped on site opens the leave clock-out of the first: its store and arrival
     * time beside their words (they stood bare), its photo key a camera mark (it drew nothing) with 请先拍照 under it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the mark as drawn
    public void clockedInAnotherStoreOpensTheLeaveClockOutWithItsValuesLabelled() throws Exception {
        context = Home.start(CLOCKING);
        ListView stores = listIn(openOnSite("Weekly store standard", "Harbour Street").getWindow().getDecorView());
        Activity clockIn = takeClockInPhoto(stores, "Harbour Street");
        shadowOf(clockIn).receiveResult(shadowOf(clockIn).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photoUrl", Screen.photo("arrive.jpg").getAbsolutePath()));
        StandIn.await(() -> clockIn.findViewById(R.id.tv_nophoto).getVisibility() == View.GONE);
        Screen.press(clockIn, "确认打卡");
        StandIn.await(clockIn::isFinishing);
        shadowOf((Application) context).clearNextStartedActivities();
        // the stores' list knows of the arrival once the clock-ins have answered again
        Intent[] next = new Intent[1];
        StandIn.await(() -> {
            View station = row(stores, "Station Square");
            stores.performItemClick(station, stores.getPositionForView(station), 0);
            next[0] = shadowOf((Application) context).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().endsWith("TakePhotoLKActivity");
        });
        Activity leave = Robolectric.buildActivity(com.dramerio.evaluation.activity.TakePhotoLKActivity.class, next[0]).setup().get();
        Screen.layout(leave);
        View screen = leave.getWindow().getDecorView();
        assertTrue(Screen.beside(screen, leave.getString(R.string.ai_video_store_label), leave.findViewById(R.id.tv_storename)));
        assertEquals("Harbour Street", ((TextView) leave.findViewById(R.id.tv_storename)).getText().toString());
        assertTrue(Screen.beside(screen, leave.getString(R.string.message_key_person_time), leave.findViewById(R.id.tv_arrivetime)));
        assertTrue(Screen.drawsAMark(((android.widget.ImageView) leave.findViewById(R.id.img_takephoto)).getDrawable()));
        assertTrue(Screen.find(screen, leave.getString(R.string.kp_clock_need_photo)).isShown());
        Screen.press(leave, leave.getString(R.string.ui_take_photo));
        assertEquals(com.dramerio.model.thridpart.activity.common.CommCameraActivity.class.getName(),
                shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A clock-in photo the camera could not keep (its file not written, as when the storage is full): the screen says
     * the photo failed and stays (the upload crashed on a form with no file).
     */
    @Test
    public void aClockInPhotoNotKeptSaysThePhotoFailed() {
        context = Home.start(CLOCKING);
        ListView stores = listIn(openOnSite("Weekly store standard", "Harbour Street").getWindow().getDecorView());
        Activity clockIn = takeClockInPhoto(stores, "Harbour Street");
        shadowOf(clockIn).receiveResult(shadowOf(clockIn).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photoUrl", new java.io.File(context.getCacheDir(), "not_kept.jpg").getAbsolutePath()));
        assertEquals(context.getString(R.string.kp_shotpic_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(clockIn.isFinishing());
    }

    /** The store tapped in the location screen's nearby stores opens its clock-in, whose photo key opens the camera. */
    private Activity takeClockInPhoto(ListView stores, String storeName) {
        View store = row(stores, storeName);
        shadowOf((Application) context).clearNextStartedActivities();
        stores.performItemClick(store, stores.getPositionForView(store), 0);
        Activity clockIn = Robolectric.buildActivity(com.dramerio.evaluation.activity.TakePhotoDkActivity.class,
                shadowOf((Application) context).getNextStartedActivity()).setup().get();
        Screen.press(clockIn, clockIn.getString(R.string.ui_take_photo));
        return clockIn;
    }

    private static void pressCommit(KpStartActivity start) {
        Screen.press(start, ((TextView) start.findViewById(R.id.kpstart_commit)).getText().toString());
    }

    /** A video chosen in the picture chooser's album, by its length, shows a play mark in the strip of those chosen (it drew nothing). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the mark as drawn
    public void aVideoChosenFromTheAlbumIsMarkedAsAVideo() throws Exception {
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        Screen.press(start, start.getString(R.string.kp_disqualification));
        Intent picker = touchOpens(start, item(start.findViewById(R.id.kpstart_expandlistview), 0, 0), start.getString(R.string.img_paizhao));
        ContentValues clip = new ContentValues();
        clip.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        clip.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        clip.put(MediaStore.Video.Media.SIZE, 8L);
        clip.put(MediaStore.Video.Media.DURATION, 12000L);
        Uri video = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clip);
        try (OutputStream out = context.getContentResolver().openOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        try (Cursor row = context.getContentResolver().query(video, null, null, null, null)) {   // its first frame, the thumbnail
            row.moveToFirst();
            ShadowMediaMetadataRetriever.addFrame(row.getString(row.getColumnIndex(MediaStore.Video.Media.DATA)), 1,
                    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KpSelectPictureActivity chooser = Robolectric.buildActivity(KpSelectPictureActivity.class, picker).setup().get();
        Screen.press(chooser, chooser.getString(R.string.tvXiangce));
        StandIn.await(() -> ScreenCapture.visibleText(chooser).contains("00:12"));
        Screen.touch(chooser, "00:12");
        Screen.layout(chooser);
        ImageView mark = ((RecyclerView) chooser.findViewById(R.id.imgRecycle)).getChildAt(0).findViewById(R.id.tv_video);
        assertTrue(mark.isShown() && Screen.drawsAMark(mark.getDrawable()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the viewer's close key as drawn
    public void aSubmittedEvaluationSendsScoresPhotoAndNoteAndAwaitsReview() throws Exception {
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        // the first item failed, with a photo and a note, by their drawn words
        Screen.press(start, start.getString(R.string.kp_disqualification));
        pickFromAlbum(start, touchOpens(start, item(items, 0, 0), start.getString(R.string.img_paizhao)));
        StandIn.await(() -> ((RecyclerView) item(items, 0, 0).findViewById(R.id.kp_start_img)).getAdapter().getItemCount() == 1);
        noteFirstItem(start, "Old poster still up");
        // The submit button sums what the items score: 25 possible, 5 lost on the failed item.
        assertTrue(((TextView) start.findViewById(R.id.kpstart_commit)).getText().toString().contains("20/25"));
        submit(start);
        // The report waits for review, and the reviewer sees what was sent.
        KpStartActivity report = openForReview(openReview("Harbour Street"), "Harbour Street", "Store standard",
                context.getString(R.string.kp_toaudit));
        // its 报备 key, drawn as the filings' mark, opens the store's 报备 records
        StandIn.await(() -> titleBarKeys(report.titleBarView).size() == 2);
        assertTrue(titleBarKeys(report.titleBarView).get(0).getCompoundDrawables()[2] instanceof VectorDrawable);
        shadowOf((Application) context).clearNextStartedActivities();
        Screen.press(report, titleBarKeys(report.titleBarView).get(0));
        Intent toRecords = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(StoreBaoBeiDetailActivity.class.getName(), toRecords.getComponent().getClassName());
        // its rows name each value beside its word, as the filing's detail does, clear of the screen's edge
        Activity records = Robolectric.buildActivity(StoreBaoBeiDetailActivity.class, toRecords).setup().get();
        StandIn.await(() -> Screen.text(records).contains("Shop fitting, cameras covered"));
        View filing = Screen.row(records, "Shop fitting, cameras covered");
        for (int[] word : new int[][]{{R.string.view_baobei18, R.id.tv_reason},
                {R.string.view_baobei_period, R.id.tv_shengxiaoqi},
                {R.string.view_baobei_person, R.id.tv_baobeiren},
                {R.string.view_baobei_filed, R.id.tv_baobeitime}}) {
            assertTrue(records.getString(word[0]), besideItsWord(filing, records.getString(word[0]), word[1]));
        }
        // the stores' group above them is inset as they are
        assertTrue(Screen.wordsLeft((TextView) Screen.find(records.getWindow().getDecorView(), "Harbour Street")) >= 8);
        // the item search is titled for what it is, its items finger-high rows
        Activity search = Robolectric.buildActivity(KpSelectModelItemActivity.class, searchKeyOpensTheItemSearch(report, report.titleBarView)).setup().get();
        Screen.layout(search);
        assertTrue(Screen.text(search).startsWith(search.getString(R.string.ui_search_items) + "\n"));
        TextView box = search.findViewById(R.id.commonSearch_tv);
        assertTrue(box.isShown() && box.getText().length() == 0);
        assertEquals(search.getString(R.string.ui_search_item_titles), String.valueOf(box.getHint()));
        assertTrue(Screen.rowIn(search.getWindow().getDecorView(), "Entrance clean and unobstructed").getHeight() >= 48);
        ExpandableListView sent = report.findViewById(R.id.kpstart_expandlistview);
        assertEquals("0", score(sent, 0, 0));
        assertEquals("Old poster still up", ((TextView) item(sent, 0, 0).findViewById(R.id.tv_benzhu)).getText().toString());
        assertEquals(1, ((RecyclerView) item(sent, 0, 0).findViewById(R.id.kp_start_img)).getAdapter().getItemCount());
        assertEquals("5", score(sent, 0, 1));
    }

    /** Whether the row shows the value right of its visible word on the word's line (their baselines), the word inset from the row's edge. */
    private static boolean besideItsWord(View row, String word, int value) {
        TextView shown = row.findViewById(value);
        int[] w = new int[2];
        if (!Screen.beside(row, word, shown)) {
            return false;
        }
        Screen.find(row, word).getLocationInWindow(w);
        return shown.getText().length() > 0 && w[0] >= 8;
    }

    /** The title bar's keys drawn with a mark on their right, in their order. */
    private static java.util.List<TextView> titleBarKeys(View titleBar) {
        return Screen.all(titleBar, TextView.class).stream().filter(t -> t.isShown() && t.getCompoundDrawables()[2] != null)
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * The title bar's item search key, its rightmost (its text emptied), drawn as a magnifier alone, not a plain square
     * nor another key's word, opens the item search; the screen's intent.
     */
    private Intent searchKeyOpensTheItemSearch(Activity screen, View titleBar) {
        TextView key = titleBarKeys(titleBar).get(titleBarKeys(titleBar).size() - 1);
        assertTrue(key.getCompoundDrawables()[2] instanceof VectorDrawable);
        assertEquals("", key.getText().toString() + (key.getHint() == null ? "" : key.getHint()));
        shadowOf((Application) context).clearNextStartedActivities();
        Screen.press(screen, key);
        Intent search = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(KpSelectModelItemActivity.class.getName(), search.getComponent().getClassName());
        return search;
    }

    /** The discover tab's "report review" tile, by its name and route (ActivityRoute.jumpToKPKpBaoGaoShenHeActivity(3, null)). */
    private KpBaoGaoShenHeActivity openReview(String storeName) {
        KpBaoGaoShenHeActivity activity = Home.openTile(DiscoverPageSettingUtils.BaoGaoShenHe, KpBaoGaoShenHeActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(activity).contains(storeName));
        return activity;
    }

    /** Opens a report of the review list as the reviewer taps it: the app checks the right to review, then shows it. */
    private KpStartActivity openForReview(KpBaoGaoShenHeActivity review, String... rowTexts) {
        Intent intent = clickOpens(row(listIn(review.getWindow().getDecorView()), rowTexts));
        assertEquals(KpStartActivity.class.getName(), intent.getComponent().getClassName());
        KpStartActivity report = Robolectric.buildActivity(KpStartActivity.class, intent).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(report).contains("Sales floor"));
        return report;
    }

    /** An evaluation of mission m1 at this store with one failed item, submitted. */
    private void submitWithAFailedItem(String storeName, String storeId) {
        KpStartActivity start = startMission("Weekly store standard", storeName, storeId);
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        item(items, 0, 1).findViewById(R.id.kp_disqualification).performClick();
        submit(start);
    }

    /** The store's next evaluation of the template marks the item that failed in its last one, not one that passed then. */
    @Test
    public void theItemThatFailedLastTimeIsMarked() {
        submitWithAFailedItem("Harbour Street", "11");
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        String mark = start.getString(R.string.tv_lastbuhege);
        StandIn.await(() -> Screen.find(item(items, 0, 1), mark) != null);
        // (1, 0) failed in the store's report before (6/10) and passed in the last one
        assertEquals(null, Screen.find(item(items, 1, 0), mark));
    }

    @Test
    public void aReviewerPassesOrRejectsAReportAndItsStatusFollows() {
        submitWithAFailedItem("Station Square", "12");
        // Read once the app has applied its language (zh-CN) to its resources, as the screens show it.
        String waiting = context.getString(R.string.kp_toaudit);
        KpBaoGaoShenHeActivity list = openReview("Station Square");
        // the report's row: its store 8px or more in, its evaluator and template beside their words, its status a
        // badge with no tick box
        View listed = row(listIn(list.getWindow().getDecorView()), "Station Square", waiting);
        Screen.layout(list);
        assertTrue(Screen.wordsLeft((TextView) listed.findViewById(R.id.kpmanagerfrag_Name)) >= 8
                && Screen.beside(listed, context.getString(R.string.kp_report_evaluator_label), listed.findViewById(R.id.kpmanagerfrag_realname))
                && Screen.beside(listed, context.getString(R.string.evaluation_template_name), listed.findViewById(R.id.kpmanagerfrag_model))
                && ((android.widget.CheckBox) listed.findViewById(R.id.kpmanagerfrag_cb)).getButtonDrawable() == null);
        // the passed report's detail: its values beside their words, its back and 展开 keys marks, not plain squares
        Activity detail = passAndOpenDetail(list, waiting);
        StandIn.await(() -> Screen.text(detail).contains("Entrance clean and unobstructed"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the page settles
        Screen.layout(detail);
        View top = detail.findViewById(R.id.examineDetailTopView);
        for (int[] word : new int[][]{{R.string.kp_detail_store_label, R.id.tv_storename}, {R.string.evaluation_template_name, R.id.tv_template_title},
                {R.string.kp_report_evaluator_label, R.id.tv_username}, {R.string.kp_detail_mission_label, R.id.tv_mission_title}}) {
            assertTrue(detail.getString(word[0]), besideItsWord(top, detail.getString(word[0]), word[1]));
        }
        // the score bar over them counts the items' points out of the template's (it showed 分数 and 满分 bare)
        assertEquals("20", ((TextView) top.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(detail.getString(R.string.evaluation_xdt_166, "25"), ((TextView) top.findViewById(R.id.tv_score_all)).getText().toString());
        // 展开 shows the rest, the source a name (it read the stand-in's code 10)
        Screen.press(detail, detail.getString(R.string.evaluation_xdt_162));
        assertTrue(besideItsWord(top, detail.getString(R.string.kp_detail_source_label), R.id.tv_comefrom));
        assertEquals("App", ((TextView) detail.findViewById(R.id.tv_comefrom)).getText().toString());
        // its start, submit and review times are today's, not "--" (the stand-in kept them as text where the app reads epoch seconds)
        for (int time : new int[]{R.id.tv_kptime, R.id.tv_tjtime, R.id.tv_shtime}) {
            assertTrue(((TextView) detail.findViewById(time)).getText().toString().startsWith(java.time.LocalDate.now().toString()));
        }
        assertFalse(((androidx.appcompat.widget.Toolbar) detail.findViewById(R.id.toolbar)).getNavigationIcon() instanceof android.graphics.drawable.GradientDrawable
                || ((TextView) detail.findViewById(R.id.tv_zhankaishouqi)).getCompoundDrawables()[2] instanceof android.graphics.drawable.GradientDrawable);
        // an item's full marks under the report's word for them (总分), not the id's 分数全部
        View item = Screen.row(detail, "Entrance clean and unobstructed");
        assertTrue(Screen.beside(item, detail.getString(R.string.tv_defenall), item.findViewById(R.id.tv_fenshu_all)));

        submitWithAFailedItem("Station Square", "12");
        KpStartActivity report = openForReview(openReview("Station Square"), "Station Square", waiting);
        Screen.press(report, report.getString(R.string.kpstart_nopass));
        StandIn.await(report::isFinishing);
        KpBaoGaoShenHeActivity review = openReview("Station Square");
        row(listIn(review.getWindow().getDecorView()), "Station Square", context.getString(R.string.kp_passed));
        row(listIn(review.getWindow().getDecorView()), "Station Square", context.getString(R.string.kp_manadetail_passno));
        // the list's two tabs stand apart, each a finger's size, the chosen one drawn apart: the self-check tab is
        // pressed by its word and is then drawn as the chosen one
        int chosen = tabColour(review, R.string.kp_tab_shgl), other = tabColour(review, R.string.kp_tab_zjgl);
        assertTrue(chosen != other);
        Screen.press(review, context.getString(R.string.kp_tab_zjgl));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen, tabColour(review, R.string.kp_tab_zjgl));
        assertEquals(other, tabColour(review, R.string.kp_tab_shgl));
        // in English the detail names its assessed person so, not "Assessed" over "Not assessed"
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        Activity english = Screens.open(com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity.class, detail.getIntent());
        StandIn.await(() -> Screen.text(english).contains("Entrance clean and unobstructed"));
        assertTrue(Screen.beside(english.findViewById(R.id.examineDetailTopView), "Assessee", english.findViewById(R.id.tv_khyh_username)));
        // and the reviewer's reject key says what it does (it read Not passed, the state the row then shows)
        submitWithAFailedItem("Station Square", "12");
        KpStartActivity toReview = openForReview(openReview("Station Square"), "Station Square", "To review");
        assertEquals("Don't pass", ((TextView) toReview.findViewById(R.id.kpstart_nopass)).getText().toString());
    }

    /** An item judged 无效 (ignored) reads 已忽略 in the passed report's detail, where a judged item shows its score (it showed nothing). */
    @Test
    public void anIgnoredItemReadsIgnoredInTheReportsDetail() throws InterruptedException {
        Thread.sleep(1100);   // its report made a second after the store's earlier ones, listed before them (by time, to the second)
        KpStartActivity start = startMission("Weekly store standard", "Station Square", "12");
        item(start.findViewById(R.id.kpstart_expandlistview), 1, 0).findViewById(R.id.kp_invalid).performClick();
        submit(start);
        Activity detail = passAndOpenDetail(openReview("Station Square"), context.getString(R.string.kp_toaudit));
        StandIn.await(() -> Screen.text(detail).contains("Shelves full and faced"));
        // the item's row drawn with its 已忽略 shown (awaited: the rows are bound after the words first show)
        StandIn.await(() -> {
            Screen.layout(detail);
            View shown = Screen.row(detail, "Shelves full and faced").findViewById(R.id.lay_yihulue);
            return shown.isShown() && shown.getWidth() > 0;
        });
        TextView ignored = Screen.row(detail, "Shelves full and faced").findViewById(R.id.lay_yihulue);
        assertEquals(detail.getString(R.string.evaluation_xdt_181), String.valueOf(ignored.getText().length() > 0 ? ignored.getText() : ignored.getHint()));
        namesDrawnAboveScores(detail, R.string.evaluation_xdt_181, "Sales floor", "Shelves full and faced");
    }

    /**
     * The report detail's tab touched by its word, and each group's and item's name on it, the screen pushed up by a
     * finger till each shows, as a user reads on: drawn whole on screen above the item's score (or 已忽略) and notes
     * (the names were 0 px wide, one letter a line, and the page read blank); all in from the screen's edge, the score
     * clear of 总分's word (they stood at x 0, and read 5总分).
     */
    private static void namesDrawnAboveScores(Activity detail, int tab, String... names) {
        Screen.touch(pushedUpTillShown(detail, () -> Screen.find(detail.findViewById(R.id.tablayout), detail.getString(tab))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String name : names) {
            View title = pushedUpTillShown(detail, () -> Screen.all(detail.getWindow().getDecorView(), RecyclerView.class).stream()
                    .filter(page -> page.getId() == R.id.recycler_order_list && page.getGlobalVisibleRect(new Rect()))
                    .map(page -> Screen.find(page, name)).filter(java.util.Objects::nonNull).findFirst().orElse(null));
            assertTrue(name, title != null && title.getWidth() > 0);
            int[] at = new int[2], below = new int[2];
            title.getLocationInWindow(at);
            assertTrue(name, at[0] > 0);
            View row = (View) title.getParent().getParent(), score = row.findViewById(R.id.tv_fenshu);
            for (int part : new int[]{R.id.lay_fenshu, R.id.lay_yihulue, R.id.lay_info, R.id.lay_shenheinfo}) {
                View shown = row.findViewById(part);
                if (shown != null && shown.isShown()) {
                    shown.getLocationInWindow(below);
                    assertTrue(name, below[1] >= at[1] + title.getHeight() && below[0] > 0);
                }
            }
            if (score != null && score.isShown()) {
                score.getLocationInWindow(below);
                ((ViewGroup) row.findViewById(R.id.row_tv_fenshu_all)).getChildAt(0).getLocationInWindow(at);
                assertTrue(name, below[0] + score.getWidth() < at[0]);
            }
        }
    }

    /** The view found once it shows whole on screen, a finger pushing the screen up from its middle till it does (10 pushes at most), else null. */
    private static View pushedUpTillShown(Activity activity, java.util.function.Supplier<View> find) {
        View window = activity.getWindow().getDecorView();
        Rect seen = new Rect();
        for (int push = 0; push <= 10; push++) {
            View view = find.get();
            if (view != null && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight()) {
                return view;
            }
            float x = window.getWidth() / 2f, y = window.getHeight() * 0.6f;
            long t = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) {
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y - 150 * i / 20f, 0));
            }
            // held still, so it lets go without a fling
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 640, android.view.MotionEvent.ACTION_MOVE, x, y - 150, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 650, android.view.MotionEvent.ACTION_UP, x, y - 150, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return null;
    }

    /** Station Square's report waiting in the list passed by its reviewer, then its detail opened from the passed row. */
    private Activity passAndOpenDetail(KpBaoGaoShenHeActivity list, String waiting) {
        KpStartActivity report = openForReview(list, "Station Square", waiting);
        Screen.press(report, report.getString(R.string.kpstart_pass));
        StandIn.await(report::isFinishing);
        KpBaoGaoShenHeActivity passed = openReview("Station Square");
        row(listIn(passed.getWindow().getDecorView()), "Station Square", context.getString(R.string.kp_passed)).performClick();
        return Screens.openNext(passed, com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity.class);
    }

    /** The report review's choosers stand in from the screen's edge on either tab: each word and the chosen date under it; the template chooser says so. */
    @Test
    public void theReviewsChoosersStandInFromTheEdge() {
        KpBaoGaoShenHeActivity review = Home.openTile(DiscoverPageSettingUtils.BaoGaoShenHe, KpBaoGaoShenHeActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(review).contains(context.getString(R.string.lay_selectdate)));
        for (int tab : new int[]{R.string.kp_tab_shgl, R.string.kp_tab_zjgl}) {
            Screen.press(review, context.getString(tab));
            org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);   // the page settles
            Screen.layout(review);
            View screen = review.getWindow().getDecorView();
            TextView date = Screen.all(screen, TextView.class).stream().filter(t -> t.getId() == R.id.tv_date
                    && Screen.wordsLeft(t) < screen.getWidth() && Screen.wordsLeft(t) >= 0).findFirst().get();   // the tab's, on screen
            TextView word = (TextView) ((ViewGroup) date.getParent()).getChildAt(0);   // 选择日期, the row's first
            assertEquals(context.getString(R.string.lay_selectdate), word.getText().toString());
            assertTrue(Screen.wordsLeft(word) >= 8 && Screen.wordsLeft(date) >= 8);
            // the chooser that opens the evaluation templates says template (it read 选择模型 / Choose model)
            ViewGroup model = ((View) date.getParent().getParent()).findViewById(R.id.lay_selectmodel);
            assertEquals(context.getString(R.string.tv_selectmuban), ((TextView) model.getChildAt(0)).getText().toString());
        }
    }

    /**
     * The store self-check tile lists its missions, each title in from the screen's edge on a row a finger high; a
     * self-check of a nearby store is submitted by the summary's 确定 (the summary showed no keys: the code hides its
     * 查看扣分项 link for a self-check, and they were inside it), then reviewed under 自检管理.
     */
    @Test
    public void theSelfCheckTilesMissionsStandInFromTheEdge() {
        SelfCheckingActivity list = Home.openTile(DiscoverPageSettingUtils.MenDianZiJian, SelfCheckingActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(list).contains("Monthly self-check"));
        Screen.layout(list);
        TextView title = (TextView) Screen.find(list.getWindow().getDecorView(), "Monthly self-check");
        assertTrue(Screen.wordsLeft(title) >= 8 && ((View) title.getParent()).getHeight() >= 48 * context.getResources().getDisplayMetrics().density);
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screen.tap(list, "Monthly self-check");
        Activity location = Screens.openNext(list, KpLoactionActivity.class);
        StandIn.await(() -> listIn(location.getWindow().getDecorView()) != null && textOf(listIn(location.getWindow().getDecorView())).contains("Harbour Street"));
        ListView stores = listIn(location.getWindow().getDecorView());
        View store = row(stores, "Harbour Street");
        stores.performItemClick(store, stores.getPositionForView(store), 0);
        KpStartActivity start = Robolectric.buildActivity(KpStartActivity.class, shadowOf(location).getNextStartedActivity()).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(start).contains("Fire exits free"));
        submit(start);
        // under 报告审核's 自检管理 its row names its evaluator beside 考评人 (an empty word); passed, its detail's score
        // is out of the template's full marks, its times today's (the stand-in kept none: 满分null, --)
        KpBaoGaoShenHeActivity review = Home.openTile(DiscoverPageSettingUtils.BaoGaoShenHe, KpBaoGaoShenHeActivity.class);
        Screen.press(review, context.getString(R.string.kp_tab_zjgl));
        StandIn.await(() -> ScreenCapture.visibleText(review).contains("Harbour Street"));
        View row = Screen.row(review, "Harbour Street");
        assertTrue(besideItsWord(row, context.getString(R.string.kp_report_evaluator_label), R.id.kpmanagerfrag_realname)
                && "Demo Admin".equals(((TextView) row.findViewById(R.id.kpmanagerfrag_realname)).getText().toString()));
        Screen.tap(review, "Harbour Street");
        KpStartActivity check = Screens.openNext(review, KpStartActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(check).contains("Fire exits free"));
        Screen.press(check, check.getString(R.string.kpstart_pass));
        StandIn.await(check::isFinishing);
        KpBaoGaoShenHeActivity passed = Home.openTile(DiscoverPageSettingUtils.BaoGaoShenHe, KpBaoGaoShenHeActivity.class);
        Screen.press(passed, context.getString(R.string.kp_tab_zjgl));
        StandIn.await(() -> ScreenCapture.visibleText(passed).contains(context.getString(R.string.kp_passed)));
        Screen.tap(passed, context.getString(R.string.kp_passed));
        Activity detail = Screens.openNext(passed, com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity.class);
        StandIn.await(() -> Screen.text(detail).contains("Fire exits free"));
        assertEquals("10", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(detail.getString(R.string.evaluation_xdt_166, "10"), ((TextView) detail.findViewById(R.id.tv_score_all)).getText().toString());
        for (int time : new int[]{R.id.tv_kptime, R.id.tv_tjtime, R.id.tv_shtime}) {
            assertTrue(((TextView) detail.findViewById(time)).getText().toString().startsWith(java.time.LocalDate.now().toString()));
        }
        // its detail, 点检详情 (the inspection route's title), names its group and items above their scores under 全部
        assertEquals(detail.getString(R.string.evaluation_xdt_151), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        namesDrawnAboveScores(detail, R.string.evaluation_xdt_178, "Self-check", "Fire exits free", "Storeroom tidy");
        // events made from its header (their screen answering OK) reload the header from the self-check, not from
        // the evaluation report of that id (it read another report's score, or failed)
        Intent events = new Intent(detail, KpCreateEventActivity.class);
        detail.startActivityForResult(events, com.dramerio.evaluation.adapter.viewholder.ExamineDetailTopViewHolder.REQUEST_CREATE_EVENT);
        ViewGroup rates = detail.findViewById(R.id.layLowScoreRate);
        View before = rates.getChildAt(0);
        int toasts = ShadowToast.shownToastCount();
        shadowOf(detail).receiveResult(events, Activity.RESULT_OK, new Intent());
        StandIn.await(() -> rates.getChildAt(0) != before || ShadowToast.shownToastCount() > toasts);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("10", ((TextView) detail.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("Harbour Street", ((TextView) detail.findViewById(R.id.tv_storename)).getText().toString());
    }

    /**
     * A report's detail: reviewed by levels and no reviewer has acted yet, its header names the levels waiting, once
     * however often it is refreshed (it crashed on the missing reviewer list); closed while its pdf is being made, it
     * asks no more for the pdf.
     */
    @Test
    public void aReportsDetailNamesTheLevelsWaitingAndStopsAskingForItsPdfWhenClosed() throws InterruptedException {
        Intent intent = new Intent(context, com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity.class).putExtra("id", "1");
        org.robolectric.android.controller.ActivityController<com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity> shown =
                Robolectric.buildActivity(com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity.class, intent).setup();
        com.dramerio.evaluation.activity.EvaluationDetailInfoNewActivity detail = shown.get();
        StandIn.await(() -> Screen.text(detail).contains("Entrance clean and unobstructed"));
        com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity.Data levels =
                new com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity.Data();
        levels.audit_type = "2";
        levels.audit_level = "2";
        for (int refresh = 0; refresh < 2; refresh++) {
            detail.binding.examineDetailTopView.setData(ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION, levels, detail);
        }
        ViewGroup waiting = detail.findViewById(R.id.lay_zhuojishenhe);
        assertEquals(1, waiting.getChildCount());
        String named = ((TextView) waiting.getChildAt(0).findViewById(R.id.tvautitinfo)).getText().toString();
        assertTrue(named, named.startsWith(com.dramerio.evaluation.view.ExamineDetailTopView.getDaishenheStrByIndex2(detail, 0) + "、"
                + com.dramerio.evaluation.view.ExamineDetailTopView.getDaishenheStrByIndex2(detail, 1) + ":"));
        // its share key starts the pdf, which the service is still making; the screen is closed before it is done
        detail.findViewById(R.id.tv_right).performClick();
        StandIn.await(() -> SERVER.log().contains("/store/examine/export : update -> 0"));
        detail.finish();
        shown.pause().stop().destroy();
        int asked = SERVER.log().length();
        for (int wait = 0; wait < 4; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(500);   // an answer to anything asked arrives
            shadowOf(Looper.getMainLooper()).idle();
        }
        String later = SERVER.log().substring(asked);
        assertFalse(later, later.contains("/store/examine :"));
    }

    /** The colour a review list tab's name is drawn in. */
    private static int tabColour(Activity list, int name) {
        Screen.layout(list);
        return ((TextView) Screen.find(list.getWindow().getDecorView(), list.getString(name))).getCurrentTextColor();
    }

    /** The discover tab's to-do for drafts, by its word and route (GongZuoTaiDaibanAdapter -> jumpToKpBaoGaoCaoGaoActivity(3)). */
    private KPBaoGaoCaoGaoActivity openDrafts(String storeName) {
        Activity discover = Home.tab(com.dramerio.huidian.R.string.ui_discover);
        KPBaoGaoCaoGaoActivity activity = Home.pressTo(discover, context.getString(com.dramerio.huidian.R.string.discover_str47),
                KPBaoGaoCaoGaoActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(activity).contains(storeName));
        return activity;
    }

    /** The score the item's row shows. */
    private static String score(ExpandableListView items, int group, int child) {
        return ((TextView) item(items, group, child).findViewById(R.id.kpstart_score)).getText().toString();
    }

    /** With English chosen (the language setting), an item's three judgements and a group's count each read whole on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inEnglishAnItemsJudgementsReadWhole() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        // on the way, a mission's key that opens its reports reads View (it read Look)
        ListView missions = ((PullToRefreshListView) openMissionList().findViewById(R.id.kpMymisson_listview)).getListView();
        assertEquals("View", ((TextView) row(missions, "Weekly store standard").findViewById(R.id.tv_look)).getText().toString());
        KpStartActivity start = startMission("Weekly store standard", "Station Square", "12");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        Screen.layout(start);
        for (int id : new int[]{R.id.kp_qualified, R.id.kp_invalid, R.id.kp_disqualification}) {
            RadioButton judgement = item(items, 0, 0).findViewById(id);
            assertEquals(judgement.getText().toString(), 1, judgement.getLineCount());
        }
        View count = start.findViewById(R.id.row_tvnum);
        assertEquals("Qty\n2/2\n", textOf(count));
        Screen.all(count, TextView.class).forEach(t -> assertEquals(t.getText().toString(), 1, t.getLineCount()));
        // a group of twelve with ten scored keeps its count on one line too
        ((TextView) count.findViewById(R.id.tvnum)).setText("10/12");
        Screen.layout(start);
        Screen.all(count, TextView.class).forEach(t -> assertEquals(t.getText().toString(), 1, t.getLineCount()));
    }

    @Test
    public void aSavedDraftReopensWithItsScores() {
        KpStartActivity start = startMission("Weekly store standard", "Station Square", "12");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        item(items, 1, 0).findViewById(R.id.kp_disqualification).performClick();
        addNote(item(items, 1, 0), "Gaps on the top shelf");
        item(items, 0, 0);                                                          // scrolled back to the first item
        Screen.press(start, start.getString(R.string.kp_bukaohe));                  // not assessed
        start.onBackPressed();                                                      // the leave dialog's key saves the draft
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(start, "保存草稿并退出");
        StandIn.await(start::isFinishing);

        KPBaoGaoCaoGaoActivity drafts = openDrafts("Station Square");
        Intent reopen = clickOpens(tappable(row(listIn(drafts.getWindow().getDecorView()), "Station Square")));
        KpStartActivity draft = Robolectric.buildActivity(KpStartActivity.class, reopen).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(draft).contains("Entrance clean and unobstructed"));
        ExpandableListView reopened = draft.findViewById(R.id.kpstart_expandlistview);
        assertEquals("Gaps on the top shelf", ((TextView) item(reopened, 1, 0).findViewById(R.id.tv_benzhu)).getText().toString());
        assertEquals("0", score(reopened, 1, 0));
        assertTrue(((RadioButton) item(reopened, 1, 0).findViewById(R.id.kp_disqualification)).isChecked());
        assertTrue(((RadioButton) item(reopened, 0, 0).findViewById(R.id.kp_invalid)).isChecked());
        assertEquals("5", score(reopened, 0, 1));
        searchKeyOpensTheItemSearch(draft, draft.titleBarView);

        // submitted, it is a draft no more
        submit(draft);
        int asked = SERVER.log().split(" /examine/draft/page ").length;
        // no draft left, so no drafts to-do on the discover tab: the list opens by the route that to-do takes
        ActivityRoute.jumpToKpBaoGaoCaoGaoActivity(context, 3);
        KPBaoGaoCaoGaoActivity after = Screens.openNext(draft, KPBaoGaoCaoGaoActivity.class);
        StandIn.await(() -> SERVER.log().split(" /examine/draft/page ").length > asked);
        assertFalse(ScreenCapture.visibleText(after).contains("Station Square"));
    }

    /**
     * An evaluation in the player (the mission's 远程 key, a store tapped in the chooser): under the video the day row
     * and time bar scroll away for the panel, whose items are judged by finger, one noted and given a snapshot by its
     * photo key's word; the draft saved there reopens with them and is submitted.
     */
    @Test
    public void anEvaluationInThePlayerIsJudgedSavedAndSubmitted() {
        StorePlayerActivity player = openRemoteEvaluation("Station Square");
        // the title bar's search key (the call key, lent) shows the magnifier, not the call key's word 电话
        View titleBar = (View) player.findViewById(com.dramerio.huidian.R.id.tv_viewstub_titlebar_right).getParent();
        searchKeyOpensTheItemSearch(player, titleBar);
        ExpandableListView items = player.findViewById(R.id.kpstart_expandlistview);
        for (int[] at : new int[][]{{0, 0}, {1, 0}, {1, 1}}) {
            Screen.press(player, item(items, at[0], at[1]).findViewById(R.id.kp_qualified));
        }
        View second = item(items, 0, 1);
        Screen.press(player, second.findViewById(R.id.kp_disqualification));
        // its photo by the key's word, once the video plays: the player's snapshot, uploaded, is the item's picture
        StandIn.await(() -> ((UluPlayerView) player.findViewById(com.dramerio.huidian.R.id.c4player_surfaceView)).isPlaying());
        touch(player, second, player.getString(R.string.img_paizhao));
        StandIn.await(() -> ((RecyclerView) item(items, 0, 1).findViewById(R.id.kp_start_img)).getAdapter().getItemCount() == 1);
        Screen.press(player, second.findViewById(R.id.tv_benzhu));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etScore)).setText("Poster faded");
        Screen.press(player, player.getString(R.string.comm_sure));
        Screen.press(player, player.getString(R.string.kpstart_savedrafts));
        StandIn.await(player::isFinishing);

        Intent reopen = clickOpens(tappable(row(listIn(openDrafts("Station Square").getWindow().getDecorView()), "Station Square")));
        KpStartActivity draft = Robolectric.buildActivity(KpStartActivity.class, reopen).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(draft).contains("Entrance clean and unobstructed"));
        ExpandableListView reopened = draft.findViewById(R.id.kpstart_expandlistview);
        assertTrue(((RadioButton) item(reopened, 1, 1).findViewById(R.id.kp_qualified)).isChecked());
        assertTrue(((RadioButton) item(reopened, 0, 1).findViewById(R.id.kp_disqualification)).isChecked());
        assertEquals("Poster faded", ((TextView) item(reopened, 0, 1).findViewById(R.id.tv_benzhu)).getText().toString());
        assertEquals(1, ((RecyclerView) item(reopened, 0, 1).findViewById(R.id.kp_start_img)).getAdapter().getItemCount());
        submit(draft);
        assertTrue(SERVER.log().contains(" /store/examine/add "));
    }

    /** The first mission's 远程 key on the mission list, by its word, and the store tapped in the chooser it opens: the player evaluating it. */
    private StorePlayerActivity openRemoteEvaluation(String storeName) {
        KpMyMissionActivity list = openMissionList();
        Screen.press(list, context.getString(R.string.kpMymisson_remote));
        Activity chooser = Screens.openNext(list, KpRemoteChooseCameraActivity.class);
        ExpandableListView stores = chooser.findViewById(R.id.kpremotecamera_expandlistview);
        // the stores are listed before their cameras come; a tap opens the store's first camera, once loaded
        StandIn.await(() -> Screen.text(chooser).contains(storeName)
                && !((StoreWithChannel) stores.getExpandableListAdapter().getGroup(stores.getPositionForView(Screen.rowIn(stores, storeName)))).channels.isEmpty());
        View store = Screen.rowIn(stores, storeName);
        stores.performItemClick(store, stores.getPositionForView(store), 0);
        StorePlayerActivity player = Screens.openNext(chooser, StorePlayerActivity.class);
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));               // the player's clock running meanwhile
            return Screen.text(player).contains("Entrance clean and unobstructed");
        });
        return player;
    }

    @Test
    public void submittingWithAnUnscoredItemShowsThePromptAndSendsNothing() {
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        // The bar's 统一打分 key opens the menu that sets every item at once; its "empty" leaves them all unscored.
        View setAll = start.findViewById(R.id.kpstart_cancel);
        Screen.press(start, start.getString(R.string.kpstart_cancel));
        assertTrue(setAll.getWidth() >= 48 && setAll.getHeight() >= 48);
        Screen.tap(shadowOf((Application) context).getLatestPopupWindow().getContentView(), start.getString(R.string.tv_emptyvalue));
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(start, start.getString(R.string.evaluation_xdt_140));
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        assertEquals("--", score(items, 0, 0));
        // three items scored, the last one left
        item(items, 0, 0).findViewById(R.id.kp_qualified).performClick();
        item(items, 0, 1).findViewById(R.id.kp_qualified).performClick();
        item(items, 1, 0).findViewById(R.id.kp_qualified).performClick();
        item(items, 0, 0);
        assertFalse(Screen.text(start).contains("Price tags on every product"));

        pressCommit(start);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        String text = textOf(prompt.getWindow().getDecorView());
        assertTrue(text, text.contains(context.getString(R.string.evaluation_xdtnew14, 1)));
        // Its 去评分 takes the user to the unscored item, its 全部满分 gives the unscored items full marks; neither submits.
        Screen.press(start, context.getString(R.string.evaluation_xdtnew15));
        assertFalse(prompt.isShowing());
        assertTrue(Screen.text(start).contains("Price tags on every product"));
        pressCommit(start);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(start, context.getString(R.string.evaluation_xdtnew16));
        assertFalse(start.isFinishing());
        assertEquals("5", score(items, 1, 1));
        pressCommit(start);
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary instanceof CommitEvaluationDialog);
        // the summary's cancel (its word, as the screen below shows one too) closes it and sends nothing
        int sent = SERVER.log().split(" /store/examine/add ").length;
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(start, start.getString(R.string.btn_com_cancel));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(summary.isShowing());
        assertFalse(start.isFinishing());
        assertEquals(sent, SERVER.log().split(" /store/examine/add ").length);
    }

    @Test
    public void aFailedItemWithAPhotoCreatesAnEvent() throws Exception {
        // Mission m2 needs no review before events, so submitting goes straight to creating them.
        KpStartActivity start = startMission("Opening check", "Riverside Mall", "13");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        item(items, 0, 2).findViewById(R.id.kp_disqualification).performClick();
        // m2 wants a photo of each item that lost points: without it, submit asks for one, and its other key only closes
        pressCommit(start);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog photoRule = ShadowDialog.getLatestDialog();
        Screen.press(start, start.getString(R.string.evaluation_xdt_101));
        assertFalse(photoRule.isShowing() || ShadowDialog.getLatestDialog() != photoRule);   // closed, no score summary to submit
        addPhoto(start, item(items, 0, 2));
        StandIn.await(() -> ((RecyclerView) item(items, 0, 2).findViewById(R.id.kp_start_img)).getAdapter().getItemCount() == 1);
        addNote(item(items, 0, 2), "Two without uniform");
        // from the top of the list, the score summary's link takes the user to the item that lost points
        item(items, 0, 0);
        assertFalse(Screen.text(start).contains("Staff in uniform"));
        pressCommit(start);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(start, start.getString(R.string.btn_com_check));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Screen.text(start).contains("Staff in uniform"));
        shadowOf((Application) context).clearNextStartedActivities();
        submit(start);
        Intent toEvents = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(KpCreateEventActivity.class.getName(), toEvents.getComponent().getClassName());
        KpCreateEventActivity events = Robolectric.buildActivity(KpCreateEventActivity.class, toEvents).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(events).contains("Two without uniform"));
        assertTrue(ScreenCapture.visibleText(events).contains("Staff in uniform"));
        // ticked (select all), the item shows its event's owner and priority beside their words, each a key; the select
        // all key, a drawn box (a grey square), shows itself ticked
        android.graphics.drawable.Drawable all = ((ImageView) events.findViewById(R.id.tvSelectAll1)).getDrawable(), none = all.getCurrent();
        Screen.press(events, events.getString(R.string.tvSelectAll1));
        assertTrue(none instanceof VectorDrawable && all.getCurrent() instanceof VectorDrawable && all.getCurrent() != none);
        String shown = Screen.text(events);
        assertTrue(shown, shown.contains(events.getString(R.string.kpCreateEvent_owner) + "\nDemo Admin\n"));
        assertTrue(shown, shown.contains(events.getString(R.string.kpCreateEvent_priority) + "\n" + events.getString(R.string.kp_str_new19)));
        assertFalse(shown, shown.contains(events.getString(R.string.kpCreateEvent_hide)));
        Screen.press(events, events.getString(R.string.kp_str_new19));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PriorityDialog);
        // its close key shows its word
        assertTrue(textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(events.getString(R.string.img_close)));
        // the chosen priority's row shows its tick, a drawn mark
        View priorities = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screen.layout(priorities);
        View tick = null;
        for (View row : Screen.all(priorities, android.widget.ImageView.class)) {
            tick = row.getId() == R.id.img_duigou && row.isShown() ? row : tick;
        }
        assertTrue(tick != null && tick.getWidth() > 0 && tick.getHeight() > 0);
        ShadowDialog.getLatestDialog().dismiss();
        Screen.press(events, events.getString(R.string.comm_sure));
        StandIn.await(events::isFinishing);
        // the count of events made reads as made, the failures as failures
        assertEquals("创建数量：成功1 失败0", ShadowToast.getTextOfLatestToast());
        // the event in the event center (the discover tab's 整改工单 tile, by its route): the failed item is its
        // property, the photo its picture
        EventCenterActivity_V3 center = Home.openTile(DiscoverPageSettingUtils.ZhengGaiGongdan, EventCenterActivity_V3.class);
        StandIn.await(() -> center.findViewById(R.id.center_refresh) != null);
        ListView made = ((PullToRefreshListView) center.findViewById(R.id.center_refresh)).getListView();
        StandIn.await(() -> {
            Screen.layout(center);
            return made.getChildCount() > 0 && textOf(made.getChildAt(0)).contains("Staff in uniform");
        });
        IEventList event = (IEventList) made.getAdapter().getItem(0);
        assertTrue(event.getPicUrl(), event.getPicUrl().startsWith(SERVER.url() + "/files/"));
    }

    @Test
    public void aBlankNoteIsRefusedWithThePrompt() {
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        noteFirstItem(start, "   ");
        assertEquals(context.getString(R.string.evaluation_xdtnew13), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the dialog says what to write (the refusal's words), and no stray word under it
        Dialog note = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.evaluation_xdtnew13), ((EditText) note.findViewById(R.id.etScore)).getHint().toString());
        assertFalse(textOf(note.getWindow().getDecorView()).contains("标题"));
        assertEquals("", ((TextView) item(items, 0, 0).findViewById(R.id.tv_benzhu)).getText().toString());
    }

    @Test
    public void aRefusedMissionRequestLeavesTheListEmptyWithItsMessage() {
        Activity home = Home.tab(com.dramerio.huidian.R.string.ui_discover);
        java.util.ArrayList<GlovalModuleUtil.ModuleBean> modules = WorkModulesFromHomeTest.modules();
        CUser stranger = new CUser();
        stranger.setToken("no-such-token");
        AppMgrUtils.getInstance().setUser(stranger);
        SharedPreferencesUtils.saveUser(stranger);
        // the session refused from here on: the tile opens the list, whose request is refused
        KpMyMissionActivity activity = Screens.open(KpMyMissionActivity.class,
                WorkModulesFromHomeTest.tap(home, DiscoverPageSettingUtils.MenDianKaoPing, modules));
        String empty = context.getString(R.string.evaluation_empty_msg);
        StandIn.await(() -> ScreenCapture.visibleText(activity).contains(empty));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.kpMymisson_listview)).getListView();
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** The store's last report of the template made before the template's item 22 (Price tags on every product). */
    @ClassRule
    public static final StandIn OLDER_REPORT = new StandIn("\"examine_configs\": [", "\"kp_examines\": [{\"examine_id\": \"9\", "
            + "\"store_id\": \"11\", \"mission_id\": \"m1\", \"template_id\": \"t1\", \"user_id\": \"1002\", \"audit_status\": \"1\", "
            + "\"create_time\": \"2024-06-01 10:00:00\", \"items\": [{\"categories_id\": \"1\", \"items_id\": \"11\", \"score\": \"5\", \"ignore\": 0}, "
            + "{\"categories_id\": \"1\", \"items_id\": \"12\", \"score\": \"5\", \"ignore\": 0}, "
            + "{\"categories_id\": \"2\", \"items_id\": \"21\", \"score\": \"6\", \"ignore\": 0}]}],\n  \"examine_configs\": [");

    @Test
    public void anItemNewerThanTheStoresLastReportStartsUnmarked() {
        context = Home.start(OLDER_REPORT);
        KpStartActivity start = startMission("Weekly store standard", "Harbour Street", "11");
        ExpandableListView items = start.findViewById(R.id.kpstart_expandlistview);
        String mark = start.getString(R.string.tv_lastbuhege);
        StandIn.await(() -> Screen.find(item(items, 1, 0), mark) != null);
        assertEquals(null, Screen.find(item(items, 1, 1), mark));
    }

    @Test
    public void theNearbyStoresReloadedFromTheAddressKeepTheSearch() {
        Activity location = openOnSite("Weekly store standard", "Station Square");
        StandIn.await(() -> location.findViewById(R.id.tv_showAllStore).hasOnClickListeners());
        ((EditText) location.findViewById(R.id.commonSearch_tv)).setText("Station");
        int loads = SERVER.log().split("/unline/clock/page", -1).length;
        location.findViewById(R.id.kplocation_pos).performClick();
        StandIn.await(() -> SERVER.log().split("/unline/clock/page", -1).length > loads);
        String stores = textOf(listIn(location.getWindow().getDecorView()));
        assertTrue(stores, stores.contains("Station Square"));
        assertFalse(stores, stores.contains("Harbour Street"));
    }

    /** A service of its own for the events made from a report, so the other cases' events and reports stay as they are. */
    @ClassRule
    public static final StandIn EVENTS = new StandIn();

    /**
     * The create-events screen as a report's detail opens it (ExamineDetailTopViewHolder): the report's failed items
     * of Harbour Street, with the report's id when one is given, all ticked by select all.
     */
    private org.robolectric.android.controller.ActivityController<KpCreateEventActivity> createEvents(String examineId, String... items) {
        context = Home.start(EVENTS);
        Intent intent = new Intent(context, KpCreateEventActivity.class);
        intent.putExtra(KpCreateEventActivity.EXTRA_FROM_KPGL, true);
        intent.putExtra("createEvent_examine_id", examineId);
        intent.putExtra("extra_template_id", "t1");
        intent.putExtra("extra_storeid", "11");
        intent.putExtra("extra_storename", "Harbour Street");
        java.util.ArrayList<com.dramerio.evaluation.bean.KpEventBean> rows = new java.util.ArrayList<>();
        for (String item : items) {
            com.dramerio.evaluation.bean.KpEventBean row = new com.dramerio.evaluation.bean.KpEventBean();
            row.id = "11";
            row.name = item;
            row.event_description = item + " not met";
            row.address = "Harbour Street";
            rows.add(row);
        }
        intent.putExtra("KpEventBeans", rows);
        org.robolectric.android.controller.ActivityController<KpCreateEventActivity> screen =
                Robolectric.buildActivity(KpCreateEventActivity.class, intent).setup();
        StandIn.await(() -> ScreenCapture.visibleText(screen.get()).contains(items[0]));
        Screen.press(screen.get(), screen.get().getString(R.string.tvSelectAll1));
        return screen;
    }

    /** Opened without a report's id, the screen closes once its event is made (the loading stayed on). */
    @Test
    public void eventsMadeWithoutAReportCloseTheScreen() {
        KpCreateEventActivity events = createEvents(null, "Staff in uniform").get();
        Screen.press(events, events.getString(R.string.comm_sure));
        StandIn.await(events::isFinishing);
        assertEquals("创建数量：成功1 失败0", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(events).getResultCode());
    }

    /** Sent to the background while its events are made, the screen still links them to the report and closes. */
    @Test
    public void eventsMadeWhileTheScreenIsAwayAreLinked() {
        org.robolectric.android.controller.ActivityController<KpCreateEventActivity> screen = createEvents("1", "Staff in uniform");
        Screen.press(screen.get(), screen.get().getString(R.string.comm_sure));
        screen.pause().stop();                                              // e.g. the home key
        StandIn.await(() -> EVENTS.log().contains(" /examine/event/link "));
        screen.start().resume();
        StandIn.await(screen.get()::isFinishing);
    }

    /**
     * Of two events, the first made and the second refused by the service (the stand-in refuses none: the two
     * answers come as the app's request posts them), the made one is still linked to the report.
     */
    @Test
    public void theMadeEventIsLinkedWhenTheLastOneIsRefused() {
        KpCreateEventActivity events = createEvents("1", "Staff in uniform", "Entrance clean and unobstructed").get();
        Screen.press(events, events.getString(R.string.comm_sure));
        com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity made =
                new com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity();
        made.setCode("0");
        made.data = new com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity.Data();
        made.data.event_id = "7";
        com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity refused =
                new com.dramerio.model.thridpart.http.manager.evaluation.entity.KPCreateEventEntity();
        refused.setCode("50000");
        com.dramerio.model.thridpart.eventbus.EventBus.getDefault().post(made);
        com.dramerio.model.thridpart.eventbus.EventBus.getDefault().post(refused);
        assertEquals("创建数量：成功1 失败1", ShadowToast.getTextOfLatestToast());
        StandIn.await(events::isFinishing);
        assertTrue(EVENTS.log().contains(" /examine/event/link "));
        assertEquals(Activity.RESULT_OK, shadowOf(events).getResultCode());
    }

    /** The drafts screen made anew by the system (e.g. the phone turned) comes back with its draft lists, each of its kind. */
    @Test
    public void theDraftsScreenIsMadeAnewWithItsLists() {
        ActivityRoute.jumpToKpBaoGaoCaoGaoActivity(context, 3);
        ShadowApplication shadow = shadowOf((Application) context);
        StandIn.await(() -> shadow.peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<KPBaoGaoCaoGaoActivity> drafts =
                Robolectric.buildActivity(KPBaoGaoCaoGaoActivity.class, shadow.getNextStartedActivity()).setup();
        drafts.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        for (androidx.fragment.app.Fragment page : drafts.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof com.dramerio.evaluation.fragment.KpManagerKpcgFrament && page.getView() != null) {
                // a list of one kind shows no draft-kind filter
                assertEquals(View.GONE, page.getView().findViewById(R.id.lay_selectcaogaotype).getVisibility());
                lists++;
            }
        }
        assertTrue(lists > 0);
    }
}
