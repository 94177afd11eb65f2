package com.dramerio.model.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.event.activity.EventCenterActivity_V3;
import com.dramerio.model.event.activity.EventCenterCreateActivityV3;
import com.dramerio.model.event.activity.EventCenterCreateStoreActivity_V3;
import com.dramerio.model.event.activity.EventCenterCropperActivity;
import com.dramerio.model.event.activity.EventCenterDetailNewActivity;
import com.dramerio.model.event.activity.EventCountCenterActivity;
import com.dramerio.model.event.activity.EventStatusActivity;
import com.dramerio.model.event.activity.EventTypeActivityV31;
import com.dramerio.model.event.activity.SelectPriorityActivity;
import com.dramerio.model.event.adapter.EventImagePreviewAdapter;
import com.dramerio.model.event.db.bean.IEventDetail;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.event.model.interf.IEventDetailCallback;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;
import com.dramerio.view.utils.ModuleMgrUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The event center's jobs, each from home with the sample account against the stand-in service: the list
 * by tab, filtering, an event's detail, creating, handling, accepting, the counts, and the create form's prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

    /** A fresh stand-in for each test: several tests change the sample events. */
    @Rule
    public final StandIn SERVER = new StandIn();

    private Context context;

    /** The app's steps after consent and on home: initialise, sign in, run home's loading (user info, modules). */
    @Before
    public void signIn() {
        context = Home.start(SERVER);
    }

    /**
     * Opens the event center from the discover tab's 整改工单 tile by its route (ActivityRoute.jumpToEventMainActivity),
     * on the page asked for: the count page by its tab's word.
     */
    private EventCenterActivity_V3 openEventCenter(int page) {
        EventCenterActivity_V3 center = Home.openTile(DiscoverPageSettingUtils.ZhengGaiGongdan, EventCenterActivity_V3.class);
        // the screen shows once its first answer is in, and its loading cover goes, as a user waits for it
        StandIn.await(() -> center.findViewById(R.id.ll_event_center_layout).isShown() && !center.isLoadingShow());
        if (page == ActivityRoute.PAGE_COUNT_INDEX) {
            Screen.press(center, center.getString(R.string.ui_event_count));
            // the pager scrolls to the page over the frames a device draws (each draw runs its computeScroll)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            center.findViewById(R.id.expressmain_pager).computeScroll();
            center.findViewById(R.id.expressmain_pager).computeScroll();
        }
        return center;
    }

    /** The property names the management list shows, one per row, as a user scrolls it through, once it has answered. */
    private static List<String> rows(Activity center) {
        PullToRefreshListView list = center.findViewById(R.id.center_refresh);
        List<String> rows = new ArrayList<>();
        if (list == null || list.getListView().getAdapter() == null) {
            return rows;                                              // the list page isn't built yet
        }
        for (int i = 0; i < ids(center).size(); i++) {
            View row = row(center, i);
            TextView property = row == null ? null : row.findViewById(R.id.tvPropertyName);
            if (property != null && property.isShown()) {
                rows.add(property.getText().toString());
            }
        }
        if (!rows.isEmpty()) {
            row(center, 0);                                           // back at the top
        }
        return rows;
    }

    /** The list's row of its index-th event, scrolled to as a user scrolls the list (null while it isn't there). */
    private static View row(Activity center, int index) {
        ListView listView = ((PullToRefreshListView) center.findViewById(R.id.center_refresh)).getListView();
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0, events = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof IEventList && events++ == index) {
                listView.setSelection(i);
                Screen.layout(center);
                return listView.getChildAt(i - listView.getFirstVisiblePosition());
            }
        }
        return null;
    }

    private static List<String> awaitRows(Activity center, int count) {
        StandIn.await(() -> rows(center).size() == count);
        return rows(center);
    }

    /** The list's event ids, in order. */
    private static List<String> ids(Activity center) {
        ListAdapter adapter = ((PullToRefreshListView) center.findViewById(R.id.center_refresh)).getListView().getAdapter();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof IEventList) {
                ids.add(((IEventList) item).getEventID());
            }
        }
        return ids;
    }

    /** Scrolls the tab strip to the tab and presses its name. */
    private static void tab(Activity center, int position, int name) {
        ((RecyclerView) center.findViewById(R.id.recycleview)).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.press(center, center.getString(name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number the tab strip shows beside a tab's name. */
    private static String tabNumber(Activity center, int position, int name) {
        ((RecyclerView) center.findViewById(R.id.recycleview)).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View tabName = find(center.getWindow().getDecorView(), center.getString(name));
        return tabName == null ? null : ((TextView) ((View) tabName.getParent()).findViewById(R.id.tv_num)).getText().toString();
    }

    /** Clicks the visible view showing exactly this text (or its clickable parent). */
    private static void click(View root, String text) {
        View view = find(root, text);
        // a row further down a list is scrolled to, as a user scrolls to it
        for (ListView list : Screen.all(root, ListView.class)) {
            for (int i = 0; view == null && i < list.getCount(); i++) {
                list.setSelection(i);
                Screen.layout(root);
                view = find(root, text);
            }
        }
        for (RecyclerView list : Screen.all(root, RecyclerView.class)) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                Screen.layout(root);
                view = find(root, text);
            }
        }
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen {@code from} started last, opened with its intent. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Hands the finished child's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " did not finish", child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The title bar's "submit" of the create form. */
    private static void submit(Activity create) {
        click(create.getWindow().getDecorView(), create.getString(R.string.event_modify_commit));
    }

    /** How many requests for this path the stand-in has received so far (its log, one line a request). */
    private int sent(String path) throws Exception {
        File log = new File("target/stand-in-" + SERVER.url().substring(SERVER.url().lastIndexOf(':') + 1) + ".log");
        return (int) Files.readAllLines(log.toPath()).stream().filter(line -> line.contains(" " + path + " ")).count();
    }

    /** A later read of the event from the service. */
    private static IEventDetail readEvent(String eventId) {
        AtomicReference<IEventDetail> answer = new AtomicReference<>();
        CEventManager.getInstance().requestEventDetail(eventId, new IEventDetailCallback<IEventDetail>() {
            @Override
            public void onEventDetailSuccess(IEventDetail detail) {
                answer.set(detail);
            }

            @Override
            public void onEventDetailFailed(VolleyEntity error) {
                throw new AssertionError("event " + eventId + ": " + error);
            }
        });
        StandIn.await(() -> answer.get() != null);
        return answer.get();
    }

    /** Opens an event's detail from the list as a tap on its row does, and waits for it. */
    private EventCenterDetailNewActivity openDetail(String eventId) {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 5);
        row(center, ids(center).indexOf(eventId)).findViewById(R.id.ll_itemview_event_click).performClick();
        ActivityController<EventCenterDetailNewActivity> controller = follow(center, EventCenterDetailNewActivity.class);
        controller.windowFocusChanged(true);
        EventCenterDetailNewActivity detail = controller.get();
        StandIn.await(() -> ((ViewPager) detail.findViewById(R.id.imagViewpage)).getAdapter() != null);
        return detail;
    }

    @Test
    public void theListShowsTheAccountsEventsByTab() {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        // "All": every event of the account's stores except the deleted one, newest first.
        assertEquals(List.of("Shelf empty", "Queue too long", "Door open", "Floor dirty", "Price tag missing"), awaitRows(center, 5));
        StandIn.await(() -> "5".equals(tabNumber(center, 0, R.string.event_str_35)));
        String screen = ScreenCapture.visibleText(center);
        assertTrue(screen, screen.contains("Harbour Street / Entrance"));
        assertTrue(screen, screen.contains(center.getString(R.string.event_status_wait_deal)));
        // the score's word beside a score only: not on Floor dirty's row, made with no score
        assertTrue(row(center, 0).findViewById(R.id.row_tvScore).isShown());
        assertFalse(row(center, 3).findViewById(R.id.row_tvScore).isShown());

        tab(center, 1, R.string.event_str_36);                                                // waiting for me to handle
        StandIn.await(() -> ids(center).equals(List.of("101", "104")));
        assertEquals(List.of("Shelf empty", "Price tag missing"), awaitRows(center, 2));
        assertEquals("2", tabNumber(center, 1, R.string.event_str_36));

        tab(center, 4, R.string.event_str_39);                                                // deleted
        StandIn.await(() -> ids(center).equals(List.of("105")));
    }

    /** The stores' service out of reach (a network error): the center says so and closes, not a blank screen. */
    @Test
    public void aFailedStoreLookupClosesTheCenterWithItsMessage() {
        SharedPreferencesUtils.saveData(context, SharedPreferencesUtils.FILE_NAME_DOMAIN_HTTP_LIST, "standard", "http://127.0.0.1:1");
        EventCenterActivity_V3 center = Home.openTile(DiscoverPageSettingUtils.ZhengGaiGongdan, EventCenterActivity_V3.class);
        StandIn.await(() -> center.getString(R.string.comm_no_store_widget).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(center.isFinishing());
    }

    /** The filter names its store choice by 门店 beside it, its close key draws a cross (no grey square, no stray words). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFilterKeyOpensTheFilterAndBackLeaves() {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 5);
        Screen.press(center, center.getString(R.string.ui_filter));
        Activity filter = follow(center, EventCenterCreateStoreActivity_V3.class).get();
        Screen.layout(filter);
        assertEquals(center.getString(R.string.event_filter_all_store),
                ((TextView) filter.findViewById(R.id.tvStoreSelect)).getText().toString());
        assertTrue(Screen.beside(filter.getWindow().getDecorView(), filter.getString(R.string.ui_stores), filter.findViewById(R.id.tvStoreSelect)));
        assertTrue(drawsAMark(filter.findViewById(R.id.imgClose)));
        assertFalse(ScreenCapture.visibleText(filter).contains(filter.getString(R.string.layEventManager)));
        // its 事件属性 row opens the properties' chooser, whose key that hands the choice back reads 确定 (it read 选择事件)
        Screen.press(filter, filter.findViewById(R.id.layEventType));
        Activity properties = follow(filter, com.dramerio.model.event.activity.ChooseEventActivity.class).get();
        Screen.press(properties, properties.getString(R.string.comm_sure));
        assertEquals(properties.getString(R.string.event_string_38), ShadowToast.getTextOfLatestToast());
        Screen.press(center, center.getString(R.string.ui_back));
        assertTrue(center.isFinishing());
    }

    /** The clerk, without rewards and penalties: a row's 添加奖惩 tells why nothing opens (its tip read only 提示). */
    @Test
    public void aClerksRewardKeySaysTheRightIsMissing() {
        Home.start(SERVER, "clerk@demo", "1002", "clerk-link-token");
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        StandIn.await(() -> !rows(center).isEmpty());
        Screen.press(center, center.getString(R.string.event_reward_add));
        assertEquals("无奖惩权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filteringByStatusNarrowsTheList() {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 5);
        Screen.press(center, center.getString(R.string.layEventProy));
        Activity status = follow(center, EventStatusActivity.class).get();
        Screen.layout(status);
        // its back shows its word; its choices are a finger high
        assertTrue(ScreenCapture.visibleText(status).contains(status.getString(R.string.event_status_back)));
        assertTrue(status.findViewById(R.id.relYcl).getHeight() >= 48);
        Screen.press(status, status.getString(R.string.event_status_dealed));                // handled
        returnResult(center, status);
        StandIn.await(() -> ids(center).equals(List.of("103", "106")));
        assertEquals(List.of("Door open", "Floor dirty"), awaitRows(center, 2));
        assertEquals(center.getString(R.string.event_status_dealed),
                ((TextView) center.findViewById(R.id.txtEventType)).getText().toString());
    }

    /** 申诉状态's choices list what they say: 未申诉 (id 1) the events never appealed, 全部 (id 0, the list's "any") all. */
    @Test
    public void theAppealFiltersChoicesListWhatTheySay() {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 5);
        for (String choice : new String[] {"未申诉", "全部"}) {
            Screen.press(center, center.findViewById(R.id.layShensuZhuantai));
            Activity appeal = follow(center, com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity.class).get();
            ListView options = appeal.findViewById(R.id.listview);
            View option = Screen.row(appeal, choice);
            options.performItemClick(option, options.getPositionForView(option), 0);
            returnResult(center, appeal);
            int count = choice.equals("全部") ? 5 : 4;
            StandIn.await(() -> ids(center).size() == count);
            assertEquals(count == 5, ids(center).contains("104"));                            // 104 is under appeal
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailShowsPicturesPeopleAndComments() {
        EventCenterDetailNewActivity detail = openDetail("101");
        ViewPager pictures = detail.findViewById(R.id.imagViewpage);
        assertEquals(2, pictures.getAdapter().getCount());
        Screen.layout(detail);
        SERVER.awaitPicture(pictures.findViewById(R.id.civ_picture), "/files/sample/events/101-");   // drawn from the service
        assertEquals("Harbour Street / Entrance", ((TextView) detail.findViewById(R.id.tv_devicename)).getText().toString());
        // each picture fills its page
        View page = pictures.findViewById(R.id.civ_picture);
        assertEquals(pictures.getWidth() + "x" + pictures.getHeight(), pictures.getWidth() + "x" + pictures.getHeight(),
                page.getWidth() + "x" + page.getHeight());
        StandIn.await(() -> commentRows(detail).size() == 3);
        // The first row is the event's card: store, property, assignee and copied people, description, each labelled.
        String card = commentRows(detail).get(0);
        for (String shown : new String[]{"Harbour Street", "Shelf empty", "Demo Admin", "Store Clerk", "The shelf next to the entrance is empty",
                detail.getString(R.string.ui_owner), detail.getString(R.string.ui_copy_to)}) {
            assertTrue(card, card.contains(shown));
        }
        // the demo admin's own card is written in white on its bubble's dark colour
        ListView list = detail.findViewById(R.id.paslv_comment_list);
        list.setSelection(0);
        Screen.layout(detail.getWindow().getDecorView());
        View own = list.getChildAt(0).findViewById(R.id.layRight);
        assertTrue(own.isShown());
        assertFalse(((android.graphics.drawable.ColorDrawable) own.getBackground()).getColor()
                == ((TextView) own.findViewById(R.id.tv_store_name)).getCurrentTextColor());
        // the comment's photo key draws a camera
        assertTrue(drawsAMark(detail.findViewById(R.id.imgCamera)));
        // then every comment, the clerk's first one too
        assertTrue(commentRows(detail).get(1), commentRows(detail).get(1).contains("I will refill it after the delivery"));
        assertTrue(commentRows(detail).get(2), commentRows(detail).get(2).contains("Please send a picture when done"));
        // at 320x470, a finger pushing the list up slides the pictures away first: the card, from its store to its
        // description, and the first comment then show whole at once (as the screen draws its words)
        list.setSelection(0);
        Screen.layout(detail.getWindow().getDecorView());
        pushUp(list, 220);
        for (String shown : new String[]{"Harbour Street", "The shelf next to the entrance is empty", "I will refill it after the delivery"}) {
            View text = Screen.find(list, shown);
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(shown, text != null && text.getGlobalVisibleRect(seen) && seen.height() >= text.getHeight() - 2);
        }
        // the photo key offers a photo or an album picture (its sheet read 修改摄像头 and 修改照片)
        Screen.press(detail, detail.findViewById(R.id.imgCamera));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("拍照", ((TextView) sheet.findViewById(R.id.tv_modify_camera)).getText().toString());
        assertEquals("从相册选择", ((TextView) sheet.findViewById(R.id.tv_modify_photo)).getText().toString());
    }

    /** Whether the key draws a mark: its ink fills well under its bounding box (a plain placeholder square fills it all). */
    private static boolean drawsAMark(View key) {
        android.graphics.Bitmap drawn = Screen.drawn(key);
        int ink = 0, left = drawn.getWidth(), top = drawn.getHeight(), right = -1, bottom = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (android.graphics.Color.alpha(drawn.getPixel(x, y)) > 0) {
                    ink++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return ink > 0 && ink < 0.9 * (right - left + 1) * (bottom - top + 1);
    }

    /** A finger's drag from low in the list's shown part upward by the given pixels. */
    private static void pushUp(View list, int pixels) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 100;
        long t = android.os.SystemClock.uptimeMillis();
        View window = list.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y - pixels * i / 20f, 0));
        }
        for (int i = 1; i <= 10; i++) {                                   // held still, so it lets go without a fling
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 320 + i * 30, android.view.MotionEvent.ACTION_MOVE, x, y - pixels, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 640, android.view.MotionEvent.ACTION_UP, x, y - pixels, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.layout(window);
    }

    /** The texts each row of the detail's comment list shows, as the screen draws them, scrolled to as a user does. */
    private static List<String> commentRows(Activity detail) {
        ListView list = detail.findViewById(R.id.paslv_comment_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);
            Screen.layout(detail.getWindow().getDecorView());
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null) {
                StringBuilder text = new StringBuilder();
                shownText(row, text);
                rows.add(text.toString());
            }
        }
        return rows;
    }

    private static void shownText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void creatingAnEventWithATitleStoreAndPictureAddsItToTheList() throws Exception {
        // The player's snapshot of a camera of Harbour Street opens the create form (ModuleMgrUtils' entry).
        CShotPicture picture = shot("11", "Harbour Street", "new-1.jpg");
        picture.setDeviceAutoID("d2");
        picture.setChannel("0");
        picture.setCreateTime("2024-05-07 10:00:00");
        // The store's last handler fills the responsible people; the title is the event property, picked in its tree.
        EventCenterCreateActivityV3 create = createForm(picture, "Store Clerk", "Store standards", "Service and hygiene", "Queue too long");
        ((TextView) create.findViewById(R.id.edtBz)).setText("Only one cashier open");

        int before = sent("/event/add");
        submit(create);
        StandIn.await(create::isFinishing);
        assertEquals(before + 1, sent("/event/add"));

        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        assertEquals("Queue too long", awaitRows(center, 6).get(0));
        IEventDetail created = readEvent(ids(center).get(0));
        assertEquals("Harbour Street", created.getStoreName());
        assertEquals("Only one cashier open", created.getEventDescription());

        // Its detail, tapped in the list: the picture, and the card with store, property, handler and description.
        row(center, 0).findViewById(R.id.ll_itemview_event_click).performClick();
        ActivityController<EventCenterDetailNewActivity> controller = follow(center, EventCenterDetailNewActivity.class);
        controller.windowFocusChanged(true);
        EventCenterDetailNewActivity detail = controller.get();
        StandIn.await(() -> ((ViewPager) detail.findViewById(R.id.imagViewpage)).getAdapter() != null);
        Screen.layout(detail);
        SERVER.awaitPicture(detail.findViewById(R.id.imagViewpage).findViewById(R.id.civ_picture), "/files/sample/events/new-1.jpg");
        StandIn.await(() -> commentRows(detail).size() == 1);
        for (String shown : new String[]{"Harbour Street", "Queue too long", "Store Clerk", "Only one cashier open"}) {
            assertTrue(commentRows(detail).get(0), commentRows(detail).get(0).contains(shown));
        }
    }

    @Test
    public void twoAlbumPicturesOfANewEventShowInItsPictures() throws Exception {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        Screen.press(center, center.getString(R.string.imgAddEvent));
        EventCenterCreateActivityV3 create = follow(center, EventCenterCreateActivityV3.class).get();
        ViewPager pictures = create.findViewById(R.id.imagViewpage);
        assertFalse(pictures.isShown());
        Screen.tap(create, "添加图片");
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        ShadowActivity.IntentForResult album = shadowOf(create).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screen.photo("shelf.jpg").getAbsolutePath());
        picked.add(Screen.photo("door.jpg").getAbsolutePath());
        shadowOf(create).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        StandIn.await(() -> pictures.getAdapter().getCount() == 2);
        Screen.layout(create);
        assertTrue(pictures.isShown() && pictures.getHeight() > 0);
        assertEquals(1, pictures.getCurrentItem());                  // the newest picture shows
        // picked together, they are stored under two names, one page each
        Set<String> stored = SERVER.log().lines().filter(line -> line.startsWith("PUT ") && line.endsWith(": stored")).collect(Collectors.toSet());
        assertEquals(stored.toString(), 2, stored.size());
        EventImagePreviewAdapter pages = (EventImagePreviewAdapter) pictures.getAdapter();
        assertFalse(pages.mList.get(0).getUrl().equals(pages.mList.get(1).getUrl()));

        // the picture's keys: each word readable on its ground over the photo, a finger's size, and a finger on the
        // word does what it says: 添加 asks for a picture (no editor opens), 删除 removes the one shown
        for (String word : new String[]{"添加", "删除", "编辑"}) {
            TextView label = (TextView) find(create.getWindow().getDecorView(), word);
            int ground = ((android.graphics.drawable.ColorDrawable) ((View) label.getParent().getParent()).getBackground()).getColor();
            assertTrue(word, contrast(label.getCurrentTextColor(), ground) >= 4.5);
            View key = ((ViewGroup) label.getParent()).getChildAt(0);
            assertTrue(word, key.hasOnClickListeners() && key.getWidth() >= 48 && key.getHeight() >= 48);
        }
        while (shadowOf(create).getNextStartedActivity() != null) {
            // the album's start, already followed
        }
        Screen.touch(create, "添加");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(null, shadowOf(create).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Screen.touch(create, "删除");
        assertEquals(1, pictures.getAdapter().getCount());
    }

    /** The contrast ratio of two opaque colours (a text's on its ground; the ground's own alpha over a photo left aside). */
    private static double contrast(int a, int b) {
        double la = android.graphics.Color.luminance(a) + 0.05, lb = android.graphics.Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** In English too: the form's one store is pressed by its word, Store (it read Stores). */
    @Test
    public void aNewEventsStoreIsChosenFromTheStoreList() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        Screen.press(center, center.getString(R.string.imgAddEvent));
        EventCenterCreateActivityV3 create = follow(center, EventCenterCreateActivityV3.class).get();
        Screen.press(create, "Store");
        Activity chooser = follow(create, CommChooseStoreActivity.class).get();
        ListView stores = Screen.all(chooser.getWindow().getDecorView(), ListView.class).get(0);
        StandIn.await(() -> stores.getAdapter().getCount() == 3);
        for (int i = 0; i < stores.getAdapter().getCount(); i++) {
            if ("Harbour Street".equals(((MoreChooseHttpStrBean) stores.getAdapter().getItem(i)).name)) {
                stores.performItemClick(null, i, i);
            }
        }
        returnResult(create, chooser);
        assertEquals("Harbour Street", ((TextView) create.findViewById(R.id.tvSelectEventStore)).getText().toString());
        // the store's last handler is the responsible person; its current report shows its mark
        StandIn.await(() -> ((TextView) create.findViewById(R.id.tvSelectRen)).getText().toString().contains("Store Clerk"));
        StandIn.await(() -> create.findViewById(R.id.tvSelectEventStore_baobei).isShown());
    }

    @Test
    public void anEmptyRequiredFieldShowsThePromptAndSendsNothing() throws Exception {
        int before = sent("/event/add");
        // The list's "+" opens the form for new pictures; without a picture it refuses.
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        Screen.press(center, center.getString(R.string.imgAddEvent));
        EventCenterCreateActivityV3 create = follow(center, EventCenterCreateActivityV3.class).get();
        submit(create);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(create.getString(R.string.event_string_39), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        // With a picture and its store but no property (the title), it asks for the property.
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        CShotPicture picture = new CShotPicture();
        picture.setStoreID("12");
        picture.setStoreName("Station Square");
        picture.setUrl("https://pic.shopcloud.example/events/new-2.jpg");
        picture.setPicType("5");
        ModuleMgrUtils.getInstance().onJumpActivityToEventCreate(player, picture);
        EventCenterCreateActivityV3 withPicture = follow(player, EventCenterCreateActivityV3.class).get();
        submit(withPicture);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(withPicture.getString(R.string.choose_property_null), ShadowToast.getTextOfLatestToast());
        assertFalse(withPicture.isFinishing());
        assertEquals(before, sent("/event/add"));
    }

    @Test
    public void handlingAnEventMakesItWaitForAcceptance() throws Exception {
        EventCenterDetailNewActivity detail = openDetail("101");
        View handle = detail.findViewById(R.id.btn_deal), camera = detail.findViewById(R.id.btnCamera),
                commit = detail.findViewById(R.id.btnOk);
        StandIn.await(handle::isShown);
        Screen.press(detail, detail.getString(R.string.ui_handle));   // takes the event over (locks it)
        StandIn.await(camera::isShown);

        // The handler's picture of the fixed shelf, from the camera through the crop screen, for the first picture.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.press(detail, detail.getString(R.string.ui_take_photo));
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent shot = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(detail).getNextStartedActivity();
        assertEquals(EventCenterCropperActivity.class.getName(), crop.getComponent().getClassName());
        CShotPicture cropped = new CShotPicture();
        cropped.setUrl("https://pic.shopcloud.example//events/101-fixed.jpg");
        cropped.setCreateTime("2024-05-06 10:00:00");
        Bundle extras = new Bundle();
        extras.putParcelable("jump_extra", cropped);
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(extras));
        StandIn.await(commit::isShown);

        Screen.press(detail, detail.getString(R.string.kp_commit));   // hands it in for acceptance
        StandIn.await(() -> detail.findViewById(R.id.layAccept).isShown());   // the creator may now accept
        assertEquals("2", readEvent("101").getEventStatus());
    }

    /**
     * 处理 → 拍照 → 裁剪提交 (the photo uploaded to the picture storage), a comment, then 提交: the detail shows the
     * handler's words and photo, drawn from the storage. In English, the crop key reads Crop and submit
     * (it read Crop commit).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHandlersPhotoAndWordsShowOnTheDetail() throws Exception {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        EventCenterDetailNewActivity detail = openDetail("101");
        StandIn.await(detail.findViewById(R.id.btn_deal)::isShown);
        Screen.press(detail, detail.getString(R.string.ui_handle));
        StandIn.await(detail.findViewById(R.id.btnCamera)::isShown);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screen.press(detail, detail.getString(R.string.ui_take_photo));
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent camera = shadowOf(detail).getNextStartedActivity();     // the camera writes its photo where it is asked
        try (java.io.OutputStream out = detail.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            Files.copy(Screen.photo("fixed-shelf.jpg").toPath(), out);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        EventCenterCropperActivity cropper = follow(detail, EventCenterCropperActivity.class).get();
        Screen.press(cropper, "Crop and submit");
        StandIn.await(cropper::isFinishing);
        returnResult(detail, cropper);
        StandIn.await(detail.findViewById(R.id.btnOk)::isShown);
        ((TextView) detail.findViewById(R.id.let_uesr_eventdetail_text)).setText("Shelf refilled, see the photo");
        Screen.press(detail, detail.getString(R.string.ui_send));
        StandIn.await(() -> commentRows(detail).stream().anyMatch(row -> row.contains("Shelf refilled, see the photo")));
        Screen.press(detail, detail.getString(R.string.kp_commit));
        StandIn.await(detail.findViewById(R.id.layAccept)::isShown);

        // after 提交, the words and the photo (the file the cropper stored) are in the detail's rows
        assertTrue(commentRows(detail).stream().anyMatch(row -> row.contains("Shelf refilled, see the photo")));
        String stored = SERVER.log().lines().filter(line -> line.startsWith("PUT ") && line.endsWith(": stored")).findFirst().orElseThrow();
        ImageView photo = null;
        ListView list = detail.findViewById(R.id.paslv_comment_list);
        for (int i = 1; photo == null && i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);
            Screen.layout(detail.getWindow().getDecorView());
            ImageView shown = list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.imgRight);
            photo = shown.isShown() ? shown : null;
        }
        assertNotNull("no row shows a photo", photo);
        SERVER.awaitPicture(photo, stored.substring(stored.lastIndexOf('/'), stored.indexOf(" : ")));
    }

    @Test
    public void acceptingAnEventMarksItHandled() {
        EventCenterDetailNewActivity detail = openDetail("102");
        View accept = detail.findViewById(R.id.layAccept);
        StandIn.await(accept::isShown);
        Screen.press(detail, detail.getString(R.string.ui_accept));
        StandIn.await(() -> "1".equals(readEvent("102").getEventStatus()));
        StandIn.await(() -> !accept.isShown() && !detail.findViewById(R.id.lay_deal).isShown());
    }

    /**
     * 不通过 opens the pictures' dialog; its keys read 取消 and 确定 (they read 自定义无 and 自定义确定), a picture's number
     * stands beside 序号, and 取消 closes it.
     */
    @Test
    public void theNotPassedDialogsKeysSayCancelAndOk() {
        EventCenterDetailNewActivity detail = openDetail("102");
        View accept = detail.findViewById(R.id.layAccept);
        StandIn.await(accept::isShown);
        Screen.press(detail, detail.getString(R.string.ui_not_passed));
        StandIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);   // after the store's widget check
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.comm_sure), ((TextView) dialog.findViewById(R.id.custom_dialog_button_yes)).getText().toString());
        // the handler's picture to fail, its number beside 序号 (it read 数字)
        Screen.layout(dialog.getWindow().getDecorView());
        assertTrue(Screen.beside(dialog.getWindow().getDecorView(), "序号", dialog.findViewById(R.id.tv_number)));
        // over the pictures, its title says what it asks for, 选择图片 (it was blank)
        assertTrue(Screen.text(detail).contains(detail.getString(R.string.comm_sure) + "\n" + detail.getString(R.string.event_str_11) + "\n"));
        Screen.tap(dialog, detail.getString(R.string.comm_cancel));
        assertFalse(dialog.isShowing());
        assertTrue(accept.isShown());
    }

    /** In English the acceptance keys read Accept and Don't accept (it read Not passed, a state, not what the key does). */
    @Test
    public void inEnglishTheAcceptanceKeysReadAcceptAndDontAccept() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        EventCenterDetailNewActivity detail = openDetail("102");
        StandIn.await(detail.findViewById(R.id.layAccept)::isShown);
        assertTrue(Screen.text(detail).contains("Accept\nDon't accept\n"));
        Screen.press(detail, "Don't accept");
        StandIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void anEventUnderAppealCannotBeHandled() {
        // 104 waits for handling by the demo admin, but its appeal waits for audit: no handing over, no handling.
        EventCenterDetailNewActivity detail = openDetail("104");
        assertFalse(detail.findViewById(R.id.lay_deal).isShown());
        assertFalse(detail.findViewById(R.id.btn_deal).isEnabled());
        assertFalse(detail.findViewById(R.id.btnSend).isEnabled());
        assertFalse(detail.findViewById(R.id.layAccept).isShown());
    }

    /** 转交 opens the people chooser; its 全选 key draws a tick box (not a plain grey square). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHandOverChoosersSelectAllKeyDrawsATickBox() {
        EventCenterDetailNewActivity detail = openDetail("101");
        Screen.press(detail, detail.getString(R.string.ui_hand_over));
        Activity chooser = Robolectric.buildActivity(com.dramerio.model.event.activity.EventDetailSendPersonActivityNew.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(chooser).contains("Store Clerk"));
        android.graphics.drawable.Drawable box = ((TextView) chooser.findViewById(R.id.tv_select_all)).getCompoundDrawables()[2];
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        box.setBounds(0, 0, 48, 48);
        box.draw(new android.graphics.Canvas(drawn));
        assertTrue(drawn.getPixel(24, 24) != drawn.getPixel(6, 24));            // its edge apart from its inside
    }

    /** 申诉 asks for the reason: the popup's title over its field, 取消 and 确定 under the field. */
    @Test
    public void theAppealPopupsTitleStandsOverItsFieldAndKeys() {
        EventCenterDetailNewActivity detail = openDetail("101");
        Screen.press(detail, detail.getString(R.string.ui_appeal));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.layout(popup);
        int[] title = new int[2], field = new int[2], sure = new int[2];
        Screen.find(popup, detail.getString(R.string.event_str_50)).getLocationInWindow(title);
        popup.findViewById(R.id.edt_content).getLocationInWindow(field);
        popup.findViewById(R.id.tv_sure).getLocationInWindow(sure);
        assertTrue(title[1] + "<" + field[1] + "<" + sure[1], title[1] < field[1] && field[1] < sure[1] && title[0] >= 8);
    }

    /**
     * In English, 申诉 then 同意: the appeal's line reads "@name appealed" (it read "@Demo Adminappealed"); the agree
     * popup's words stand inset over its keys (all flush at x=0 in a column); the approval's row shows its line (blank).
     */
    @Test
    public void anAppealAndItsApprovalReadInTheirRows() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        EventCenterDetailNewActivity detail = openDetail("101");
        Screen.press(detail, detail.getString(R.string.ui_appeal));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.PopupWindow reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) reason.getContentView().findViewById(R.id.edt_content)).setText("Not my store");
        reason.getContentView().findViewById(R.id.tv_sure).performClick();
        StandIn.await(() -> commentRows(detail).stream().anyMatch(row -> row.contains("@Demo Admin appealed")));
        Screen.press(detail, detail.getString(R.string.str_agree));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != reason);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.layout(popup);
        int[] words = new int[2], sure = new int[2];
        popup.findViewById(R.id.tv_content).getLocationInWindow(words);
        popup.findViewById(R.id.tv_sure).getLocationInWindow(sure);
        assertTrue(words[0] + "," + words[1] + " " + sure[1], words[0] >= 8 && words[1] + 16 < sure[1]);
        popup.findViewById(R.id.tv_sure).performClick();
        StandIn.await(() -> commentRows(detail).stream().anyMatch(row -> row.contains("@Demo Admin approved the appeal")));
    }

    /**
     * The form's score row reads 分数 for a property scored out of its marks (it read 扣分), its dialog's field asking
     * 请输入分数 (it was blank); a deducting property's value stands after 扣分. Its switch reads 抄送领导.
     */
    @Test
    public void theFormsScoreAndCopyRowsSayWhatTheyHold() {
        EventCenterCreateActivityV3 create = createForm(shot("13", "Riverside Mall", "new-3.jpg"), "Demo Admin", "Store standards", "Shelves", "Price tag missing");
        View form = create.getWindow().getDecorView();
        TextView value = create.findViewById(R.id.tvEventStore);
        Screen.press(create, create.getString(R.string.tv_event_score));
        assertTrue(Screen.beside(form, create.getString(R.string.tv_event_score), value));
        android.app.Dialog score = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(create.getString(R.string.event_str_61), String.valueOf(((TextView) score.findViewById(R.id.etScore)).getHint()));
        score.dismiss();
        create.findViewById(R.id.relEventType).performClick();
        Activity type = follow(create, EventTypeActivityV31.class).get();
        StandIn.await(() -> ScreenCapture.visibleText(type).contains("Security"));
        for (String word : new String[]{"Security", "Doors", "Door open"}) {
            click(type.getWindow().getDecorView(), word);
        }
        returnResult(create, type);
        Screen.layout(create);
        assertTrue(Screen.beside(form, create.getString(R.string.ui_deduction), value));
        // the switch sent as carbon_copy copies the leaders (it read 抄送 alone, the word the 关注人 chooser's title and
        // the detail's row of the followers use): its word on its line
        View copy = create.findViewById(R.id.slipButton);
        copy.requestRectangleOnScreen(new android.graphics.Rect(0, 0, copy.getWidth(), copy.getHeight()), true);
        Screen.layout(create);
        View word = Screen.find(form, create.getString(R.string.ui_copy_to_leaders));
        assertNotNull(create.getString(R.string.ui_copy_to_leaders), word);
        int[] w = new int[2], c = new int[2];
        word.getLocationInWindow(w);
        copy.getLocationInWindow(c);
        assertTrue(copy.isShown() && w[1] + word.getHeight() / 2 > c[1] && w[1] + word.getHeight() / 2 < c[1] + copy.getHeight());
    }

    /** 申诉 then 指派 to another handler (appeal state 5): the list row's appeal tag reads 另行指派 (it read 已撤销申诉). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the chooser's 确定 measured by its drawn word
    public void anAppealAssignedToAnotherReadsReassignedInItsRow() {
        EventCenterDetailNewActivity detail = openDetail("101");
        Screen.press(detail, detail.getString(R.string.ui_appeal));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) reason.findViewById(R.id.edt_content)).setText("Not my store");
        reason.findViewById(R.id.tv_sure).performClick();
        StandIn.await(detail.findViewById(R.id.layappeal)::isShown);
        while (shadowOf(detail).getNextStartedActivityForResult() != null) {
            // the detail's own start (its controller's), already followed
        }
        Screen.press(detail, detail.getString(R.string.ui_assign));
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);   // after the store's widget check
        Activity people = Robolectric.buildActivity(com.dramerio.model.event.activity.EventDetailSendPersonActivityNew.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(people).contains("Store Clerk"));
        click(people.getWindow().getDecorView(), "Store Clerk");
        Screen.press(people, people.getString(R.string.comm_sure));
        returnResult(detail, people);
        StandIn.await(() -> "5".equals(readEvent("101").getAppeal_status()));
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 5);
        assertEquals("另行指派", ((TextView) row(center, 0).findViewById(R.id.tvsszt)).getText().toString());
    }

    @Test
    public void aRefusedCreateShowsTheFailureAndKeepsTheForm() throws Exception {
        CShotPicture picture = shot("13", "Riverside Mall", "new-3.jpg");
        picture.setUrl("https://pic.shopcloud.example/events/new-3.jpg");
        EventCenterCreateActivityV3 create = createForm(picture, "Demo Admin", "Security", "Doors", "Door open");

        CEventManager.getInstance().setUserToken("expired-session");          // the session ended meanwhile
        submit(create);
        StandIn.await(() -> create.getString(R.string.create_ecent_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertEquals("Door open", ((TextView) create.findViewById(R.id.tvSelectEventType)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCountPageShowsTheNumbersPerStore() {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_COUNT_INDEX);
        StandIn.await(() -> center.findViewById(R.id.vrp_linear) != null
                && ((ViewGroup) center.findViewById(R.id.vrp_linear)).getChildCount() == 3);
        ViewGroup stores = center.findViewById(R.id.vrp_linear);
        List<String> perStore = new ArrayList<>();
        for (int i = 0; i < stores.getChildCount(); i++) {
            View row = stores.getChildAt(i);
            perStore.add(((TextView) row.findViewById(R.id.tvGroup)).getText() + " " + ((TextView) row.findViewById(R.id.tvNum)).getText());
        }
        assertEquals(List.of("Harbour Street 3", "Station Square 1", "Riverside Mall 1"), perStore);
        // each store's number stands after its label; the deleted events' number after theirs
        String page = ScreenCapture.visibleText(center);
        assertTrue(page, page.contains(center.getString(R.string.event_count_store_events)) && !page.contains("重新"));
        assertEquals(center.getString(R.string.event_count_deleted), ((TextView) ((ViewGroup) center.findViewById(R.id.tvdyscNum).getParent()).getChildAt(0)).getText().toString());
        StandIn.await(() -> "5".equals(((TextView) center.findViewById(R.id.tvsjzsNUM)).getText().toString()));  // all stores
        // the waiting total, pressed once the loading cover is gone, lists the events waiting for handling
        StandIn.await(() -> !center.isLoadingShow());
        Screen.press(center, center.getString(R.string.event_count_wait_deal));
        Intent waiting = shadowOf(center).getNextStartedActivity();
        assertEquals(EventCountCenterActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals("0", waiting.getStringExtra("event_handle_status"));
        // its list's back key draws the back arrow, and goes back
        Activity list = Robolectric.buildActivity(EventCountCenterActivity.class, waiting).setup().get();
        Screen.layout(list);
        assertTrue(drawsAMark(list.findViewById(R.id.imgBackEvent)));
        // its header is a bar: the title on the back key's line, right of it; the second tab's word beside the title
        View back = list.findViewById(R.id.imgBackEvent);
        TextView title = list.findViewById(R.id.tvEventCenterTitle), people = list.findViewById(R.id.tvWaitHandle);
        int[] b = new int[2], t = new int[2];
        back.getLocationInWindow(b);
        title.getLocationInWindow(t);
        assertTrue(t[0] >= b[0] + back.getWidth() && t[1] >= b[1] && t[1] + title.getHeight() <= b[1] + back.getHeight());
        assertEquals(list.getString(R.string.event_count_wait_people), people.getText().toString());
        assertTrue(Screen.beside(list.getWindow().getDecorView(), title.getText().toString(), people));
        // that tab lists the people waiting to handle events
        Screen.press(list, list.getString(R.string.event_count_wait_people));
        StandIn.await(() -> list.findViewById(R.id.listviewWaitHandle).isShown() && Screen.find(list.findViewById(R.id.listviewWaitHandle), "Demo Admin") != null);
        // its rows: no placeholder word under the roles, the role and the person inset from the edge, and each
        // person's count (with its word) on the person's line
        Screen.layout(list);
        View waitList = list.findViewById(R.id.listviewWaitHandle);
        String shown = ScreenCapture.visibleText(list);
        assertTrue(shown, shown.contains("Administrator") && !shown.contains(list.getString(R.string.layTitle)));
        int[] edge = new int[2], role = new int[2], person = new int[2];
        waitList.getLocationInWindow(edge);
        Screen.find(waitList, "Administrator").getLocationInWindow(role);
        Screen.find(waitList, "Demo Admin").getLocationInWindow(person);
        assertTrue(role[0] - edge[0] >= 8 && person[0] - edge[0] >= 8);
        TextView count = Screen.rowIn(waitList, "Demo Admin").findViewById(R.id.tvWaitHandleEventNum);
        assertEquals("2" + list.getString(R.string.event_str_29), count.getText().toString());
        assertTrue(Screen.beside(waitList, "Demo Admin", count));
        Screen.press(list, list.findViewById(R.id.imgBackEvent));
        assertTrue(list.isFinishing());
        Screen.press(center, center.getString(R.string.select_store));                   // the count page's store chooser
        assertEquals(CommChooseStoreActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The count page's split bar and pie have a heading naming what they share out, and a key: each state's word
     * beside a swatch of the colour its part takes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCountPagesChartsShowWhichColourIsWhichState() {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_COUNT_INDEX);
        StandIn.await(() -> "5".equals(((TextView) center.findViewById(R.id.tvsjzsNUM)).getText().toString()));
        Screen.layout(center);
        View page = center.findViewById(R.id.scrollview);
        android.graphics.Bitmap bar = Screen.drawn(center.findViewById(R.id.cussexview));
        View split = center.findViewById(R.id.cussexview);
        View heading = ((ViewGroup) split.getParent()).getChildAt(((ViewGroup) split.getParent()).indexOfChild(split) - 1);
        assertEquals(center.getString(R.string.event_count_state_share), ((TextView) heading).getText().toString());
        assertTrue(heading.isShown() && heading.getHeight() > 0);
        int[][] key = {{R.string.event_status_wait_deal, 0xFFFF860D}, {R.string.event_status_wait_accept, 0xFF4A90E2},
                {R.string.event_status_dealed, 0xFF2BC48A}};
        for (int[] state : key) {
            View word = Screen.find(page, center.getString(state[0]));
            assertNotNull(center.getString(state[0]), word);
            ViewGroup line = (ViewGroup) word.getParent();
            View swatch = line.getChildAt(line.indexOfChild(word) - 1);
            android.graphics.Bitmap drawn = Screen.drawn(swatch);
            assertEquals(state[1], drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
            boolean inBar = false;
            for (int x = 0; x < bar.getWidth(); x++) {
                inBar |= bar.getPixel(x, bar.getHeight() / 2) == state[1];
            }
            assertTrue(inBar);
        }
    }

    /**
     * In English a row's handler reads whole on one line beside its word, Owner (the name stood bare), clear of the
     * score under it (its reward key under them).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inEnglishARowsHandlerReadsWhole() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 5);
        View row = row(center, 0);
        TextView handler = row.findViewById(R.id.tvHandleRen);
        assertEquals("Demo Admin", handler.getText().toString());
        assertEquals(1, handler.getLineCount());
        assertTrue(Screen.beside(row, center.getString(R.string.ui_owner), handler));
        int[] name = new int[2], score = new int[2];
        handler.getLocationInWindow(name);
        row.findViewById(R.id.row_tvScore).getLocationInWindow(score);
        assertTrue(name[1] + handler.getHeight() <= score[1] && handler.getLayout().getLineWidth(0) <= handler.getWidth());
    }

    @Test
    public void aBlankCommentShowsThePromptAndSendsNothing() throws Exception {
        EventCenterDetailNewActivity detail = openDetail("103");
        // its system message names itself apart from its time (they ran together: 系统消息2024-05-04)
        StandIn.await(() -> commentRows(detail).stream().anyMatch(row -> row.contains("系统消息：2024-05-04 08:30:00")));
        int before = sent("/comment/add");
        ((TextView) detail.findViewById(R.id.let_uesr_eventdetail_text)).setText("   ");
        detail.findViewById(R.id.tv_user_eventdetail_send).performClick();
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detail.getString(R.string.comment_event_text), ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent("/comment/add"));
    }

    /** The detail's playback key: the player at the picture's store and camera, played back from its time. */
    @Test
    public void theDetailsPlaybackKeyPlaysThePictureBackAtItsTime() {
        EventCenterDetailNewActivity detail = openDetail("102");
        Screen.press(detail, detail.getString(R.string.detail_event_playback));
        var player = Home.startedPlayer(detail);
        assertEquals(0, player.getPlayType());
        assertEquals(com.dramerio.model.thridpart.utils.DateUtils.getInstance().convertoDate("2024-05-05 15:38:00"), player.getPlaybackTime());
        assertEquals("12 d3 0", Home.playedChannel(player));
    }

    /** The camera's lookup out of reach (a network error) when the playback key is pressed: a toast says so, no player starts. */
    @Test
    public void aFailedCameraLookupOnPlaybackSaysTheRequestFailed() {
        EventCenterDetailNewActivity detail = openDetail("102");
        SharedPreferencesUtils.saveData(context, SharedPreferencesUtils.FILE_NAME_DOMAIN_HTTP_LIST, "base", "http://127.0.0.1:1");
        Screen.press(detail, detail.getString(R.string.detail_event_playback));
        StandIn.await(() -> detail.getString(R.string.comm_thirdpart_str_request_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * 新建事件 → 优先级: a radio, worded as the event card names the priority, then 确定 sets the form's priority.
     * In English each priority's rule row starts with its radio's word (7 days read General, then Ordinary).
     */
    @Test
    public void aPriorityRadioAndSureSetTheFormsPriority() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(context, java.util.Locale.US, true);
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        Screen.press(center, center.getString(R.string.imgAddEvent));
        EventCenterCreateActivityV3 create = follow(center, EventCenterCreateActivityV3.class).get();
        Screen.press(create, create.findViewById(R.id.tvSelectYXJ));                   // the row 优先级, over its word
        Activity chooser = follow(create, SelectPriorityActivity.class).get();
        StandIn.await(() -> ScreenCapture.visibleText(chooser).contains(", within "));    // the rules, as the stand-in answers
        for (int radio : new int[]{R.string.jj_24_hour, R.string.zc_3_day, R.string.yb_7_day, R.string.bjj_15_day}) {
            String word = chooser.getString(radio).split(" \\(")[0] + ", within ";
            assertTrue(word, ScreenCapture.visibleText(chooser).lines().anyMatch(line -> line.startsWith(word)));
        }
        Screen.press(chooser, chooser.getString(R.string.jj_24_hour));
        Screen.press(chooser, chooser.getString(R.string.comm_sure));
        returnResult(create, chooser);
        assertEquals(create.getString(R.string.jj_24_hour), ((TextView) create.findViewById(R.id.tvSelectYXJ)).getText().toString());
    }

    /** A new event whose responsible person is the signed-in user is in 待我处理, and in its count. */
    @Test
    public void aNewEventOfTheUsersShowsInWaitingForMe() {
        EventCenterCreateActivityV3 create = createForm(shot("13", "Riverside Mall", "new-3.jpg"), "Demo Admin", "Security", "Doors", "Door open");
        submit(create);
        StandIn.await(create::isFinishing);

        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_MANAGER_INDEX);
        awaitRows(center, 6);
        String created = ids(center).get(0);
        tab(center, 1, R.string.event_str_36);
        StandIn.await(() -> ids(center).equals(List.of(created, "101", "104")));
        StandIn.await(() -> "3".equals(tabNumber(center, 1, R.string.event_str_36)));
    }

    /** Back from an event accepted from the count page's list of all events, the list reads again: each event once. */
    @Test
    public void theCountListReadAgainAfterAnAcceptedEventShowsEachEventOnce() throws Exception {
        EventCenterActivity_V3 center = openEventCenter(ActivityRoute.PAGE_COUNT_INDEX);
        StandIn.await(() -> "5".equals(((TextView) center.findViewById(R.id.tvsjzsNUM)).getText().toString()) && !center.isLoadingShow());
        Screen.press(center, center.getString(R.string.event_count_all));
        EventCountCenterActivity list = follow(center, EventCountCenterActivity.class).get();
        StandIn.await(() -> ids(list).size() == 5);
        List<String> shown = ids(list);
        row(list, shown.indexOf("102")).findViewById(R.id.ll_itemview_event_click).performClick();
        ActivityController<EventCenterDetailNewActivity> controller = follow(list, EventCenterDetailNewActivity.class);
        controller.windowFocusChanged(true);
        EventCenterDetailNewActivity detail = controller.get();
        StandIn.await(detail.findViewById(R.id.layAccept)::isShown);
        Screen.press(detail, detail.getString(R.string.ui_accept));
        StandIn.await(() -> !detail.findViewById(R.id.layAccept).isShown() && !detail.isLoadingShow());
        int before = sent("/event/page");
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(list, detail);
        StandIn.await(() -> SERVER.log().lines().filter(line -> line.contains(" /event/page ")).count() > before);
        long answered = System.currentTimeMillis() + 1500;           // the list's answer delivered
        StandIn.await(() -> System.currentTimeMillis() > answered);
        assertEquals(shown, ids(list));
    }

    /** In the hand-over chooser, 全选 over a search for one person, the search cleared, and 全选 again chooses everyone. */
    @Test
    public void theHandOverChoosersSelectAllAfterASearchChoosesEveryone() {
        EventCenterDetailNewActivity detail = openDetail("101");
        Screen.press(detail, detail.getString(R.string.ui_hand_over));
        Activity chooser = Robolectric.buildActivity(com.dramerio.model.event.activity.EventDetailSendPersonActivityNew.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(chooser).contains("Demo Admin"));
        TextView search = chooser.findViewById(R.id.commSearchbar);
        search.setText("Store Clerk");
        Screen.press(chooser, chooser.findViewById(R.id.tv_select_all));
        search.setText("");
        Screen.press(chooser, chooser.findViewById(R.id.tv_select_all));
        click(chooser.getWindow().getDecorView(), chooser.getString(R.string.comm_select_assignor2));
        List<?> chosen = (List<?>) shadowOf(chooser).getResultIntent().getSerializableExtra("EXTRA_LIST");
        assertEquals(Set.of("Demo Admin", "Store Clerk"), chosen.stream()
                .map(bean -> ((com.dramerio.model.view.treeview.bean.TreeBean) bean).itemtitle).collect(Collectors.toSet()));
    }

    /** A player's snapshot of a store (picture type 5), as ModuleMgrUtils hands it to the create form. */
    private CShotPicture shot(String storeId, String storeName, String file) {
        CShotPicture picture = new CShotPicture();
        picture.setStoreID(storeId);
        picture.setStoreName(storeName);
        picture.setUrl(SERVER.url() + "/files/sample/events/" + file);
        picture.setPicType("5");
        return picture;
    }

    /** The create form opened from the picture, once the store's handler fills it, titled by the property's path. */
    private EventCenterCreateActivityV3 createForm(CShotPicture picture, String handler, String... property) {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleMgrUtils.getInstance().onJumpActivityToEventCreate(player, picture);
        EventCenterCreateActivityV3 create = follow(player, EventCenterCreateActivityV3.class).get();
        StandIn.await(() -> ((TextView) create.findViewById(R.id.tvSelectRen)).getText().toString().contains(handler));
        create.findViewById(R.id.relEventType).performClick();
        Activity type = follow(create, EventTypeActivityV31.class).get();
        StandIn.await(() -> ScreenCapture.visibleText(type).contains(property[0]));
        for (String word : property) {
            click(type.getWindow().getDecorView(), word);
        }
        returnResult(create, type);
        return create;
    }
}
