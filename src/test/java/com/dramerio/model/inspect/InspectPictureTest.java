package com.dramerio.model.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.activity.InspectAllItemsActivity;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.inspect.activity.InspectPtdjPicDaiChuLiActivity;
import com.dramerio.model.inspect.activity.InspectPtdjPicDetailActivity;
import com.dramerio.model.inspect.fragment.news.DjtjFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/** The pictures the plans took: the to-handle list, marking one and a batch, and the statistics that count them. */
@RunWith(RobolectricTestRunner.class)
public class InspectPictureTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** The inspection screen from the discover tab's inspection tile (by its route), its picture page by its word. */
    private static InspectMainActivity openPictures(int expected) {
        InspectMainActivity activity = Home.openTile(DiscoverPageSettingUtils.DingShiDianJian, InspectMainActivity.class);
        StandIn.await(() -> !activity.isLoadingShow());   // a user taps once its loading cover is gone
        Screen.press(activity, activity.getString(R.string.inspect_new2));
        StandIn.await(() -> grid(activity) != null && grid(activity).getCount() == expected);
        return activity;
    }

    private static GridView grid(InspectMainActivity activity) {
        return activity.findViewById(R.id.gv_itemview_picture_grid);
    }

    /** The statistics page's counts: should handle, handled, unhandled, qualified, unqualified. */
    private static Map<Integer, String> statistics(InspectMainActivity activity) {
        int[] ids = {R.id.tv_should_handle, R.id.tv_handled, R.id.tv_unhandled, R.id.tv_qualified, R.id.tv_unqualified};
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof DjtjFragment ? fragment.getView() : page;
        }
        View statistics = page;
        StandIn.await(() -> ((TextView) statistics.findViewById(R.id.tv_should_handle)).getText().toString().matches("\\d+"));
        Map<Integer, String> counts = new HashMap<>();
        for (int id : ids) {
            counts.put(id, ((TextView) statistics.findViewById(id)).getText().toString());
        }
        return counts;
    }

    private static int plus(Map<Integer, String> counts, int id, int more) {
        return Integer.parseInt(counts.get(id)) + more;
    }

    /** The server's pictures of plan 1 with this handle state (id -> ok_status). */
    private static Map<String, String> serverPictures(String handleStatus) {
        AtomicReference<InspectPtdjPicListEntity> answer = new AtomicReference<>();
        NameValueUtils values = new NameValueUtils();
        values.put("handle_status", handleStatus);
        values.put("cat_id", "1");
        values.put("page", "1");
        values.put("count", "50");
        InspectManager.getInstance().requestInspectPtPicList(values, new BaseIF<InspectPtdjPicListEntity>() {
            @Override
            public void onSuccess(InspectPtdjPicListEntity entity) {
                answer.set(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("pictures: " + error);
            }
        });
        StandIn.await(() -> answer.get() != null);
        Map<String, String> pictures = new HashMap<>();
        for (InspectPtdjPicListEntity.ItemsBean item : answer.get().data.items) {
            pictures.put(item.id, item.ok_status);
        }
        return pictures;
    }

    @Test
    public void markingAPictureQualifiedTakesItOffTheListAndCountsIt() {
        Context context = Home.start(SERVER);
        // Plan 1's first store with pictures to handle: Harbour Street (four in the sample data).
        int toHandle = countToHandle();
        InspectMainActivity activity = openPictures(toHandle);
        Map<Integer, String> before = statistics(activity);
        String picture = ((InspectPtdjPicListEntity.ItemsBean) pictureAt(activity, 0)).id;

        GridView grid = grid(activity);
        // the first picture lies on the screen, under the tabs and its store's head
        assertTrue(onScreen(activity, grid.getChildAt(0).findViewById(R.id.iv_itemview_picture)));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        InspectPtdjPicDaiChuLiActivity handle = Screens.openNext(activity, InspectPtdjPicDaiChuLiActivity.class);
        assertTrue(handle.findViewById(R.id.tv_hege).isSelected());
        // the judged picture comes first, on the screen, above the choice
        View judged = handle.findViewById(R.id.imageviewpager);
        assertTrue(onScreen(handle, judged));
        assertTrue(top(judged) + judged.getHeight() <= top(handle.findViewById(R.id.tv_hege)));
        // a finger's way: unqualified first, then back to qualified, and sure
        Screen.press(handle, "不合格");
        assertTrue(handle.findViewById(R.id.tv_buhege).isSelected());
        Screen.press(handle, "合格");
        assertTrue(handle.findViewById(R.id.tv_hege).isSelected());
        Screen.press(handle, "确定");
        Screens.awaitToast(context.getString(R.string.inspect_picDetail_suc));
        assertTrue(handle.isFinishing());

        StandIn.await(() -> grid(activity).getCount() == toHandle - 1);
        assertEquals("1", serverPictures("1").get(picture));
        Map<Integer, String> after = statistics(openPictures(toHandle - 1));
        assertEquals(String.valueOf(plus(before, R.id.tv_handled, 1)), after.get(R.id.tv_handled));
        assertEquals(String.valueOf(plus(before, R.id.tv_qualified, 1)), after.get(R.id.tv_qualified));
        assertEquals(String.valueOf(plus(before, R.id.tv_unhandled, -1)), after.get(R.id.tv_unhandled));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The view has a height and lies wholly within the screen's height once the screen is laid out. */
    private static boolean onScreen(android.app.Activity activity, View view) {
        Screen.layout(activity);
        return view.getHeight() > 0 && top(view) >= 0
                && top(view) + view.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels;
    }

    private static Object pictureAt(InspectMainActivity activity, int position) {
        return ((com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity.PictureData)
                grid(activity).getItemAtPosition(position)).obj;
    }

    @Test
    public void aBatchMarkedUnqualifiedNeedsAnItemAndThenLeavesTheList() {
        Context context = Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        Map<Integer, String> before = statistics(activity);
        GridView grid = grid(activity);
        TextView batch = activity.findViewById(R.id.tv_piliangbuhege);
        Screens.tap(grid.getChildAt(0).findViewById(R.id.iv_check));
        assertFalse(batch.isEnabled());
        Screens.tap(grid.getChildAt(1).findViewById(R.id.iv_check));
        assertTrue(batch.isEnabled());
        String first = ((InspectPtdjPicListEntity.ItemsBean) pictureAt(activity, 0)).id;
        String second = ((InspectPtdjPicListEntity.ItemsBean) pictureAt(activity, 1)).id;

        Screens.tap(batch);
        InspectPtdjPicDaiChuLiActivity handle = Screens.openNext(activity, InspectPtdjPicDaiChuLiActivity.class);
        assertTrue(handle.findViewById(R.id.tv_buhege).isSelected());
        Screen.press(handle, "创建事件");
        assertTrue(handle.findViewById(R.id.tv_createevent).isSelected());
        Screen.press(handle, "不创建事件");
        assertTrue(handle.findViewById(R.id.tv_nocreateevent).isSelected());
        // Unqualified without a failed item: the app asks for one and sends nothing.
        Screen.press(handle, "确定");
        assertEquals(context.getString(R.string.inspect_strstr34), Screens.latestToast());
        assertEquals(null, serverPictures("1").get(first));

        StandIn.await(() -> {
            Screen.press(handle, "条目");
            return shadowOf(handle).peekNextStartedActivityForResult() != null;
        });
        Intent asked = shadowOf(handle).getNextStartedActivityForResult().intent;
        // the item chosen by a finger on its line shows its mark, the other none
        InspectAllItemsActivity chooser = Screens.open(InspectAllItemsActivity.class, asked);
        StandIn.await(() -> Screen.text(chooser).contains("Floor dirty"));
        Screen.press(chooser, "Shelf empty");
        View chosen = Screen.row(chooser, "Shelf empty").findViewById(R.id.img_duihao);
        assertTrue(chosen.isShown() && chosen.getWidth() >= 16 && ((android.widget.ImageView) chosen).getDrawable() != null);
        assertFalse(Screen.row(chooser, "Floor dirty").findViewById(R.id.img_duihao).isShown());
        Screen.tap(chooser, "确定");
        shadowOf(handle).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Screen.press(handle, "确定");
        Screens.awaitToast(context.getString(R.string.inspect_strstr12, 2));

        Map<String, String> handled = serverPictures("1");
        assertEquals("0", handled.get(first));
        assertEquals("0", handled.get(second));
        Map<Integer, String> after = statistics(openPictures(countToHandle()));
        assertEquals(String.valueOf(plus(before, R.id.tv_unqualified, 2)), after.get(R.id.tv_unqualified));
    }

    @Test
    public void cancelAsksFirstAndLeavesThePictureToHandle() {
        Home.start(SERVER);
        int toHandle = countToHandle();
        InspectMainActivity activity = openPictures(toHandle);
        GridView grid = grid(activity);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        InspectPtdjPicDaiChuLiActivity handle = Screens.openNext(activity, InspectPtdjPicDaiChuLiActivity.class);
        Screen.press(handle, "不合格");
        // the dialog's buttons, pressed by a finger over the screen's own 取消 and 确定 once the dialog shows
        Screen.press(handle, "取消");
        StandIn.await(() -> Screen.dialog() != null);
        Screen.press(handle, "取消");
        assertFalse(handle.isFinishing());
        Screen.press(handle, "取消");
        StandIn.await(() -> Screen.dialog() != null);
        Screen.press(handle, "确定");
        assertTrue(handle.isFinishing());
        assertEquals(toHandle, countToHandle());
    }

    /** How many of Harbour Street's plan-1 pictures the server still has to handle. */
    private static int countToHandle() {
        int count = 0;
        for (String id : serverPictures("0").keySet()) {
            count += "4".equals(id) ? 0 : 1;
        }
        return count;
    }

    /** A picture to judge, its 回看 pressed: the player at the picture's store and camera, played back from its time. */
    @Test
    public void aPicturesPlaybackKeyPlaysItBackAtItsTime() {
        Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        InspectPtdjPicListEntity.ItemsBean picture = (InspectPtdjPicListEntity.ItemsBean) pictureAt(activity, 0);
        grid(activity).performItemClick(grid(activity).getChildAt(0), 0, 0);
        InspectPtdjPicDaiChuLiActivity handle = Screens.openNext(activity, InspectPtdjPicDaiChuLiActivity.class);
        Screen.press(handle, "回看");
        var player = Home.startedPlayer(handle);
        assertEquals(0, player.getPlayType());
        assertEquals(com.dramerio.model.thridpart.utils.DateUtils.getInstance().convertoDate(picture.screenshot_time), player.getPlaybackTime());
        assertEquals(picture.store_id + " " + picture.device_auto_id + " " + picture.channel_id,
                Home.playedChannel(player));
    }

    /** 点检统计: its last operator row lies below the screen until a finger drags the page up. */
    @Test
    public void theStatisticsScrollToTheirLastRow() {
        Home.start(SERVER);
        InspectMainActivity activity = Home.openTile(DiscoverPageSettingUtils.DingShiDianJian, InspectMainActivity.class);
        StandIn.await(() -> !activity.isLoadingShow());
        Screen.press(activity, activity.getString(R.string.inspect_new1));
        android.widget.ListView operators = activity.findViewById(R.id.lv_operator);
        StandIn.await(() -> operators.getCount() > 1);
        View last = operators.getChildAt(operators.getChildCount() - 1);
        // the page's counts stand in from the screen's edge
        Screen.layout(activity);
        assertTrue(Screen.wordsLeft((TextView) Screen.find(activity.getWindow().getDecorView(), activity.getString(R.string.tv_should_handle))) >= 8);
        // an operator's counts and an item's unqualified pictures, each beside its word
        assertTrue(Screen.beside(last, activity.getString(R.string.tv_should_handle), last.findViewById(R.id.should_handle_tv)));
        assertTrue(Screen.beside(last, activity.getString(R.string.tv_handled), last.findViewById(R.id.handled_tv)));
        assertTrue(Screen.beside(last, activity.getString(R.string.rank_id), last.findViewById(R.id.operator_sort_tv)));
        android.widget.ListView items = activity.findViewById(R.id.lv_items);
        StandIn.await(() -> items.getChildCount() > 0);
        View item = items.getChildAt(0);
        assertTrue(Screen.beside(item, activity.getString(R.string.patrolshop_string_tip3), item.findViewById(R.id.item_illegal_num_tv)));
        assertFalse(onScreen(activity, last));
        dragUpTo(activity, last);
    }

    /** A finger's drags up the page until the view lies on the screen (at most five). */
    private static void dragUpTo(android.app.Activity activity, View view) {
        View window = activity.getWindow().getDecorView();
        for (int n = 0; n < 5 && !onScreen(activity, view); n++) {
            long t = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 160, 400, 0));
            for (int i = 1; i <= 20; i++) {
                window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 160, 400 - 15 * i, 0));
            }
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 160, 100, 0));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        assertTrue(onScreen(activity, view));
    }

    /**
     * A picture judged unqualified with a description and two items: 已点检's detail shows them and the
     * judge, each under its word, and its last row, the store and camera under 门店/设备, is reached by dragging the page up.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, at the 320x470 screen
    public void aJudgedPicturesDetailShowsItsJudgement() {
        Context context = Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        String picture = ((InspectPtdjPicListEntity.ItemsBean) pictureAt(activity, 0)).id;
        grid(activity).performItemClick(grid(activity).getChildAt(0), 0, 0);
        InspectPtdjPicDaiChuLiActivity handle = Screens.openNext(activity, InspectPtdjPicDaiChuLiActivity.class);
        Screen.press(handle, "不合格");
        Screen.press(handle, "不创建事件");
        ((TextView) handle.findViewById(R.id.edt_task_info)).setText("Floor wet by the door");
        StandIn.await(() -> {
            Screen.press(handle, "条目");
            return shadowOf(handle).peekNextStartedActivityForResult() != null;
        });
        Intent asked = shadowOf(handle).getNextStartedActivityForResult().intent;
        InspectAllItemsActivity chooser = Screens.open(InspectAllItemsActivity.class, asked);
        StandIn.await(() -> Screen.text(chooser).contains("Floor dirty"));
        Screen.press(chooser, "Shelf empty");
        Screen.press(chooser, "Floor dirty");
        Screen.tap(chooser, "确定");
        shadowOf(handle).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Screen.press(handle, "确定");
        Screens.awaitToast(context.getString(R.string.inspect_picDetail_suc));

        Screens.settle(activity);   // the pages slid to 点检图片
        Screen.press(activity, activity.getString(R.string.tv_ydj));
        StandIn.await(() -> tapJudged(activity, picture));
        // its thumbnail's badge and the detail's 不合格 label each draw a mark, not a plain square
        assertTrue(twoColours(judgedBadge));
        InspectPtdjPicDetailActivity detail = Screens.openNext(activity, InspectPtdjPicDetailActivity.class);
        StandIn.await(() -> !detail.isLoadingShow());
        assertTrue(Screen.drawsAMark(((TextView) detail.findViewById(R.id.picdetail_status)).getCompoundDrawables()[0]));
        assertTrue(Screen.under(detail, "所属任务", detail.findViewById(R.id.picdetail_task)));
        assertTrue(Screen.under(detail, context.getString(R.string.lay_item_dianjianmiaoshu), detail.findViewById(R.id.picdetail_description)));
        assertEquals("Floor wet by the door", ((TextView) detail.findViewById(R.id.picdetail_description)).getText().toString());
        assertTrue(Screen.under(detail, context.getString(R.string.picdetail_people), detail.findViewById(R.id.picdetail_people)));
        assertEquals("Demo Admin", ((TextView) detail.findViewById(R.id.picdetail_people)).getText().toString());
        assertTrue(Screen.under(detail, context.getString(R.string.lay_item_dianjianneirong), detail.findViewById(R.id.picdetail_content)));
        assertEquals("Shelf empty,Floor dirty", ((TextView) detail.findViewById(R.id.picdetail_content)).getText().toString());
        View last = detail.findViewById(R.id.picdetail_addr);
        assertFalse(onScreen(detail, last));
        dragUpTo(detail, last);
        assertTrue(Screen.under(detail, context.getString(R.string.picdetail_addr_label), last));
    }

    private static android.graphics.drawable.Drawable judgedBadge;

    /** Whether the icon is drawn in more than one colour (a mark on its ground). */
    private static boolean twoColours(android.graphics.drawable.Drawable icon) {
        return Screen.colours(icon).size() > 2;
    }

    /** 任务详情 of the picture page: the plan's name and its items, each under its word, in from the screen's edge. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, at the 320x470 screen
    public void theTaskDetailNamesThePlanAndItsItems() {
        Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        Screens.settle(activity);   // the pages slid to 点检图片
        Screen.press(activity, activity.getString(R.string.tv_taskdetail));
        com.dramerio.model.inspect.activity.TaskDetailActivity detail = Screens.openNext(activity, com.dramerio.model.inspect.activity.TaskDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_taskname);
        assertEquals("Morning store check", name.getText().toString());
        assertTrue(Screen.under(detail, "任务名称", name) && Screen.wordsLeft(name) >= 8);
        assertTrue(Screen.under(detail, "点检条目", Screen.find(detail.getWindow().getDecorView(), "Shelf empty")));
    }

    /** 切换门店 lists the stores a finger high, 16dp in; the shown store carries 当前 beside a tick, not the word 创建. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, at the 320x470 screen
    public void theStoreSwitchMarksTheShownStore() {
        Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        Screens.settle(activity);
        Screen.press(activity, "切换门店");
        android.app.Activity stores = Screens.openNext(activity, com.dramerio.model.inspect.activity.InspectDjsjSelectStoreActivity.class);
        StandIn.await(() -> Screen.text(stores).contains("Station Square("));
        Screen.layout(stores);
        View page = stores.getWindow().getDecorView();
        TextView shown = Screen.all(page, TextView.class).stream()
                .filter(name -> name.getText().toString().startsWith("Harbour Street(")).findFirst().get();
        assertTrue(((View) shown.getParent()).getHeight() >= 48 && Screen.wordsLeft(shown) >= 16);
        View current = Screen.find(page, "当前");
        assertTrue(current.getParent() == shown.getParent() && current.getLeft() >= shown.getRight());
        assertFalse(Screen.text(stores).contains("创建"));
    }

    /**
     * The title bar's filter names each of its choosers before one is chosen (未点检's 逾期状态, 已点检's 处理状态 and
     * 选择任务 were blank, 19px high), each pressed by its word opening its chooser.
     */
    @Test
    public void thePicturesFiltersNameTheirChoosers() {
        Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        Screens.settle(activity);
        Screens.touch(activity.findViewById(R.id.tv_titlebar_right));
        touchWord("逾期状态");
        assertEquals("djrw_ptdj_qbwj_zt", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_type"));
        touchWord("取消");
        Screen.press(activity, activity.getString(R.string.tv_ydj));
        Screens.touch(activity.findViewById(R.id.tv_titlebar_right));
        touchWord("处理状态");
        assertEquals("djsj_ptdj_ydj_zt", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_type"));
        touchWord("选择任务");
        assertEquals(com.dramerio.model.inspect.activity.SelectInspectTaskGroupActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 已点检's 处理状态 offers a picture's result, 合格 / 不合格 (its ids 1 / 0 of ok_status; was 已处理 / 未处理, which
     * every picture there is): 不合格 leaves only failed pictures. The clerk's pictures of the evening check (he has
     * none) empty the list, which says 暂无已点检的图片 (was 暂无待处理的图片, pictures this tab never lists).
     */
    @Test
    public void theCheckedPicturesFilterByTheirResult() throws Exception {
        Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        Screens.settle(activity);
        Screen.press(activity, activity.getString(R.string.tv_ydj));
        StandIn.await(() -> results(activity).contains("1") && results(activity).contains("0"));
        // in English a 合格 picture's detail reads Qualified, as this filter's 合格 does (it read Passed)
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(activity, java.util.Locale.US, true);
        StandIn.await(() -> tapJudged(activity, pictureOfResult(activity, "1")));
        InspectPtdjPicDetailActivity detail = Screens.openNext(activity, InspectPtdjPicDetailActivity.class);
        StandIn.await(() -> !detail.isLoadingShow());
        assertEquals("Qualified", ((TextView) detail.findViewById(R.id.picdetail_status)).getText().toString());
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(activity, java.util.Locale.SIMPLIFIED_CHINESE, true);
        filter(activity, "处理状态", "不合格");
        StandIn.await(() -> results(activity).equals(java.util.Collections.singleton("0")));
        filter(activity, "选择执行人", "Store Clerk");
        filter(activity, "选择任务", "Door open");
        StandIn.await(() -> {
            Screen.layout(activity);
            return Screens.withText(activity.findViewById(R.id.fragment_djsj_list), "暂无已点检的图片，去设置") != null;
        });
    }

    /** The filter's chooser named by the word, its choice taken by its word, then the filter's 确定. */
    private static void filter(InspectMainActivity activity, String chooser, String choice) throws Exception {
        Screens.touch(activity.findViewById(R.id.tv_titlebar_right));
        touchWord(chooser);
        Intent started = shadowOf(activity).getNextStartedActivity();
        android.app.Activity screen = Screens.open(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started);
        StandIn.await(() -> Screen.text(screen).contains(choice));
        android.widget.ListView words = screen.findViewById(R.id.listview);
        if (words != null) {   // a list of words: the one tapped goes back
            View option = Screen.row(screen, choice);
            words.performItemClick(option, words.getPositionForView(option), 0);
        } else {   // a tree: ticked, then 确定
            Screen.press(screen, choice);
            Screens.tap(Screens.withText(screen, "确定"));   // the title bar's word (measured narrow without native text)
        }
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        touchWord("确定");
    }

    /** The id of a shown picture of 已点检 with this result (ok_status). */
    private static String pictureOfResult(InspectMainActivity activity, String result) {
        return judged(activity).stream().filter(item -> result.equals(item.ok_status)).map(item -> item.id).findFirst().orElse(null);
    }

    /** The results (ok_status) of the pictures 已点检 lists, its list given room for all its stores. */
    private static java.util.Set<String> results(InspectMainActivity activity) {
        return judged(activity).stream().map(item -> item.ok_status).collect(java.util.stream.Collectors.toSet());
    }

    /** The pictures 已点检 lists, its list given room for all its stores. */
    private static java.util.List<InspectPtdjPicListEntity.ItemsBean> judged(InspectMainActivity activity) {
        Screen.layout(activity);
        java.util.List<InspectPtdjPicListEntity.ItemsBean> items = new java.util.ArrayList<>();
        for (android.widget.ListView list : Screen.all(activity.findViewById(R.id.fragment_djsj_list), android.widget.ListView.class)) {
            if (list.isShown()) {
                list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 320, 6000);
                for (GridView grid : Screen.all(list, GridView.class)) {
                    for (int i = 0; i < grid.getCount(); i++) {
                        Object item = ((com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity.PictureData) grid.getItemAtPosition(i)).obj;
                        items.add((InspectPtdjPicListEntity.ItemsBean) item);
                    }
                }
            }
        }
        return items;
    }

    /** A finger on the latest popup's chooser showing the word (its hint while nothing is chosen). */
    private static void touchWord(String word) {
        View root = Screens.latestPopup().getContentView().getRootView();
        Screen.layout(root);
        Screens.touch(Screen.all(root, TextView.class).stream().filter(text -> word.contentEquals(text.getText().length() > 0
                ? text.getText() : String.valueOf(text.getHint()))).findFirst().orElseThrow(() -> new AssertionError("no " + word)));
    }

    /** 已点检's shown grid: the picture's thumbnail tapped once it shows (true), else false. */
    private static boolean tapJudged(InspectMainActivity activity, String picture) {
        Screen.layout(activity);
        for (GridView grid : Screen.all(activity.getWindow().getDecorView(), GridView.class)) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                Object item = ((com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity.PictureData) grid.getItemAtPosition(i)).obj;
                if (picture.equals(((InspectPtdjPicListEntity.ItemsBean) item).id)) {
                    judgedBadge = ((android.widget.ImageView) grid.getChildAt(i).findViewById(R.id.img_status)).getDrawable();
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 未点检's 逾期状态 chosen, then the filter cancelled: reopened, it reads blank, and its 确定 still lists every
     * picture to handle (the cancelled 已逾期 was applied, emptying the list).
     */
    @Test
    public void aCancelledOverdueStateIsNotApplied() throws Exception {
        Home.start(SERVER);
        int toHandle = countToHandle();
        InspectMainActivity activity = openPictures(toHandle);
        Screens.settle(activity);
        Screens.touch(activity.findViewById(R.id.tv_titlebar_right));
        touchWord("逾期状态");
        Intent started = shadowOf(activity).getNextStartedActivity();
        android.app.Activity states = Screens.open(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started);
        android.widget.ListView words = states.findViewById(R.id.listview);
        View overdue = Screen.row(states, "已逾期");
        words.performItemClick(overdue, words.getPositionForView(overdue), 0);
        shadowOf(activity).receiveResult(started, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        touchWord("取消");

        Screens.touch(activity.findViewById(R.id.tv_titlebar_right));
        touchWord("逾期状态");   // blank again: found by its hint
        shadowOf(activity).getNextStartedActivity();
        int asked = SERVER.log().split(" /dianjian/ordinary/pic/page ").length;
        touchWord("确定");
        StandIn.await(() -> SERVER.log().split(" /dianjian/ordinary/pic/page ").length > asked);
        long answered = System.currentTimeMillis() + 2000;
        StandIn.await(() -> System.currentTimeMillis() > answered);
        assertEquals(toHandle, grid(activity) == null ? 0 : grid(activity).getCount());
    }

    /**
     * 未点检 filtered to a plan with no picture left to handle (the evening check's one handled meanwhile): the list
     * says there is none (it kept the morning check's pictures, for a batch to handle under the new plan).
     */
    @Test
    public void aPlanWithNothingToHandleEmptiesTheList() throws Exception {
        Home.start(SERVER);
        InspectMainActivity activity = openPictures(countToHandle());
        Screens.settle(activity);
        NameValueUtils values = new NameValueUtils();
        values.put("handle_status", "1");
        values.put("id", "8");
        AtomicReference<Object> handled = new AtomicReference<>();
        InspectManager.getInstance().requestdianjianBatchPicHandle(values, new BaseIF<com.dramerio.model.thridpart.http.manager.inspect.entity.InspectBatchPicHandleEntity>() {
            @Override
            public void onSuccess(com.dramerio.model.thridpart.http.manager.inspect.entity.InspectBatchPicHandleEntity entity) {
                handled.set(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                throw new AssertionError("handle: " + error);
            }
        });
        StandIn.await(() -> handled.get() != null);
        filter(activity, "Morning store check", "Evening security check");   // the task chooser, named by its plan
        StandIn.await(() -> {
            Screen.layout(activity);
            View none = Screens.withText(activity.findViewById(R.id.fragment_djsj_list), activity.getString(R.string.inspect_strstr3_1));
            return none != null && none.isShown();
        });
    }
}
