package com.dramerio.patrolshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dramerio.evaluation.activity.ZiyouXunJianMainActivity;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.patrolshop.activity.ChooseAiModelActivity;
import com.dramerio.patrolshop.activity.PatrolCheckActivity;
import com.dramerio.patrolshop.activity.PatrolCheckDetailActivity;
import com.dramerio.patrolshop.activity.PatrolDataActivity;
import com.dramerio.patrolshop.activity.PatrolDataDetailActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.dramerio.huidian.StandIn;

/** The patrol check from home: the checked models, one model's report by store, and its photos; the free patrol's tabs. */
@RunWith(RobolectricTestRunner.class)
public class PatrolCheckTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the share key's mark as drawn
    public void thePatrolCheckGoesThroughAModelsPhotos() {
        Home.start(SERVER);
        // Discover's patrol tile: ActivityRoute.jumpToPatrolShopMainActivity, by its route
        PatrolCheckActivity check = Home.openTile(DiscoverPageSettingUtils.AIXunJian, PatrolCheckActivity.class);
        String models = AiPictureCheckTest.rowsText(check, R.id.rv_list, "Staff absent");
        assertTrue(models, models.contains("Staff absent") && models.contains("Smoking"));
        // a model's card shows a figure under each of its labels (the card's unqualified and total picture counts
        // under the names of those counts), all within the screen's width
        View card = Screen.row(check, "Staff absent");
        for (String label : new String[] {"门店数", "天数", "不合格图片", "图片总数", "不合格率"}) {
            TextView figure = (TextView) ((ViewGroup) Screen.find(card, label).getParent()).getChildAt(1);
            int[] at = new int[2];
            figure.getLocationInWindow(at);
            assertTrue(label, figure.getText().length() > 0 && at[0] + figure.getWidth() <= card.getRootView().getWidth());
        }
        // 2 of 3 pictures unqualified
        assertEquals("66.67%", ((TextView) card.findViewById(R.id.tv_5)).getText().toString());

        Screens.showRows((RecyclerView) check.findViewById(R.id.rv_list));
        Screen.tap(check, "Staff absent");
        PatrolCheckDetailActivity detail = Screens.openNext(check, PatrolCheckDetailActivity.class);
        assertEquals("m1", detail.getIntent().getStringExtra("model_id"));
        // its share key, by its word 分享, draws a share mark above the word, not a plain square
        TextView share = Screen.all(detail.titleBarView, TextView.class).stream()
                .filter(key -> "分享".equals(String.valueOf(key.getHint()))).findFirst().get();
        android.graphics.drawable.Drawable mark = share.getCompoundDrawables()[1];
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(mark.getBounds().width(), mark.getBounds().height(),
                android.graphics.Bitmap.Config.ARGB_8888);
        mark.draw(new android.graphics.Canvas(drawn));
        assertTrue(share.isShown() && drawn.getPixel(0, 0) != drawn.getPixel(drawn.getWidth() / 4, drawn.getHeight() / 2));
        // pressed, it opens the share sheet, closed by its 取消 key (not 分享取消)
        StandIn.await(() -> {   // pressed again till the share link's answer is in (a press before it does nothing), as a finger does
            Screen.press(detail, "分享");
            return com.dramerio.model.inspect.Screens.latestPopup() != null && com.dramerio.model.inspect.Screens.latestPopup().isShowing();
        });
        android.widget.PopupWindow sheet = com.dramerio.model.inspect.Screens.latestPopup();
        Screen.tap(sheet.getContentView(), "取消");
        assertFalse(sheet.isShowing());
        String stores = AiPictureCheckTest.rowsText(detail, R.id.rv_list, "Harbour Street");
        assertTrue(stores, stores.contains("Harbour Street") && stores.contains("Station Square"));
        // the report's rows stand in from the screen's edge
        Screen.layout(detail);
        TextView harbour = (TextView) Screen.find(detail.getWindow().getDecorView(), "Harbour Street");
        assertTrue(Screen.wordsLeft(harbour) >= 8);
        // each store's fail rate stands a gap after its word, not run into it
        View store = Screen.rowIn(Screen.rowIn(detail.findViewById(R.id.rv_list), "Harbour Street").findViewById(R.id.rv_list), "Harbour Street");
        TextView rate = store.findViewById(R.id.tv_2);
        assertEquals("50.00%", rate.getText().toString());
        assertTrue(Screen.beside(store, detail.getString(R.string.patrolshop_string_tip5), rate)
                && rate.getLeft() - store.findViewById(R.id.bhgl_wgs_tv).getRight() >= 4);

        Screens.showRows((RecyclerView) detail.findViewById(R.id.rv_list));
        Screen.tap(detail, "查看全部图片");
        PatrolDataActivity photos = Screens.openNext(detail, PatrolDataActivity.class);
        assertEquals("11,12", photos.getIntent().getStringExtra("store_id"));
        RecyclerView pictures = photos.findViewById(R.id.rv_list);
        StandIn.await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 0);
        // its choosers and pictures stand in from the screen's edge
        StandIn.await(() -> { Screen.layout(photos); return Screen.find(photos.getWindow().getDecorView(), "Staff absent") != null; });
        assertTrue(Screen.wordsLeft((TextView) Screen.find(photos.getWindow().getDecorView(), photos.getString(R.string.lay_selectdate))) >= 8);
        assertTrue(Screen.wordsLeft((TextView) Screen.find(photos.getWindow().getDecorView(), "Staff absent")) >= 8);
        // the model chooser's value stands under its word, as the date's and the store's do
        assertTrue(Screen.under(photos, photos.getString(R.string.lay_selectmodel), photos.findViewById(R.id.tv_selectmuxing)));
        // the pictures stand under the day they were taken (yesterday's), not another
        String yesterday = DateUtils.getInstance().createDateToYMD(1);
        assertTrue(ScreenCapture.visibleText(photos), ScreenCapture.visibleText(photos).contains("\n" + yesterday + "\nStaff absent"));
        // a picture tapped: its page names the model, the store and the camera, each beside its word, 8px or more in,
        // with its time of that day; the only 创建事件 are the pages' (the screen's own did nothing), its keys on the screen
        Screen.tap(photos, "Staff absent");
        PatrolDataDetailActivity picture = Screens.openNext(photos, PatrolDataDetailActivity.class);
        Screen.layout(picture);
        ViewGroup pages = picture.findViewById(R.id.vp_image);
        View page = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            page = pages.getChildAt(i).getLeft() == pages.getScrollX() ? pages.getChildAt(i) : page;
        }
        for (int id : new int[] {R.id.tv_model, R.id.tv_store, R.id.tv_device}) {
            String word = new String[] {"模型", "门店", "摄像头"}[id == R.id.tv_model ? 0 : id == R.id.tv_store ? 1 : 2];
            assertTrue(word, Screen.beside(page, word, page.findViewById(id)) && Screen.wordsLeft((TextView) Screen.find(page, word)) >= 8);
        }
        String time = ((TextView) page.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches(".*" + yesterday + " (10:05|09:30):00"));
        assertEquals(pages, Screen.find(picture.getWindow().getDecorView(), "创建事件").getParent().getParent().getParent());
        // its key lies whole on the screen; no 查看事件 before there is an event (it opened a blank event 0)
        int[] at = new int[2];
        page.findViewById(R.id.create_event).getLocationInWindow(at);
        assertTrue(at[1] + "", at[1] + page.findViewById(R.id.create_event).getHeight() <= picture.getWindow().getDecorView().getHeight());
        assertFalse(page.findViewById(R.id.vide_detail).isShown());
        // its 创建事件 made, the page reads the event waiting to be handled (it read 未创建, not created)
        android.widget.PopupWindow before = Screens.latestPopup();
        Screens.touch(page.findViewById(R.id.create_event));
        StandIn.await(() -> Screens.latestPopup() != before && Screens.latestPopup().isShowing());
        android.widget.PopupWindow popup = Screens.latestPopup();
        Screens.touch(popup.getContentView().findViewById(R.id.zpr_tv));
        var chooser = Screens.openNext(picture, com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity.class);
        StandIn.await(() -> Screen.text(chooser).contains("Demo Admin"));
        Screen.press(chooser, "Demo Admin");
        Screen.press(chooser, chooser.getString(R.string.sure_thridpart));
        shadowOf(picture).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Screens.press(popup, "提交");
        View shown = page;
        StandIn.await(() -> !popup.isShowing() && shown.findViewById(R.id.event_status).isShown());
        assertEquals("事件：待处理", ((TextView) page.findViewById(R.id.event_status)).getText().toString());
        // beside it 查看事件 opens the event made (the sample's are 101-106), not a blank event 0
        Screens.touch(page.findViewById(R.id.vide_detail));
        StandIn.await(() -> shadowOf(picture).peekNextStartedActivity() != null);
        String made = shadowOf(picture).getNextStartedActivity().getStringExtra("event_id");
        assertTrue(made, Integer.parseInt(made) > 106);
    }

    @Test
    public void choosingOneModelReturnsAndTheCheckListsOnlyIt() {
        Home.start(SERVER);
        PatrolCheckActivity check = Home.openTile(DiscoverPageSettingUtils.AIXunJian, PatrolCheckActivity.class);
        AiPictureCheckTest.rowsText(check, R.id.rv_list, "Staff absent");
        Screen.press(check, "全部模型");
        Intent toChooser = shadowOf(check).peekNextStartedActivity();
        ChooseAiModelActivity chooser = Screens.openNext(check, ChooseAiModelActivity.class);
        StandIn.await(() -> Screens.withText(chooser, "Smoking") != null);
        // select all ticks every model at its first press, and its second press clears them
        ListView models = chooser.findViewById(R.id.choose_list);
        Screen.press(chooser, chooser.getString(R.string.str_thirdpart_str_6));
        Screen.layout(chooser);
        for (int i = 0; i < models.getChildCount(); i++) {
            assertTrue(((CheckBox) models.getChildAt(i).findViewById(R.id.chooseCheck)).isChecked());
        }
        Screen.press(chooser, chooser.getString(R.string.choosestore_noall));
        Screen.tap(chooser, "Smoking");
        Screen.tap(chooser, "确定");
        assertTrue(chooser.isFinishing());

        shadowOf(check).receiveResult(toChooser, shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        StandIn.await(() -> !AiPictureCheckTest.rowsText(check, R.id.rv_list, "Smoking").contains("Staff absent"));
        assertTrue(Screen.text(check), Screen.text(check).contains("已选1个模型"));

        // chosen again, Smoking ticked: select all adds the other two, each model counted once
        Screen.press(check, "已选1个模型");
        toChooser = shadowOf(check).peekNextStartedActivity();
        ChooseAiModelActivity again = Screens.openNext(check, ChooseAiModelActivity.class);
        StandIn.await(() -> Screens.withText(again, "Smoking") != null);
        Screen.press(again, again.getString(R.string.str_thirdpart_str_6));
        Screen.tap(again, "确定");
        shadowOf(check).receiveResult(toChooser, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        StandIn.await(() -> AiPictureCheckTest.rowsText(check, R.id.rv_list, "Staff absent").contains("Smoking"));
        assertTrue(Screen.text(check), Screen.text(check).contains("已选3个模型"));
    }

    /** The last 7 days, picked by their word: the check and a model's report are for those dates and their photos. */
    @Test
    public void theChosenDatesGiveTheCheckAndTheReport() {
        Home.start(SERVER);
        PatrolCheckActivity check = Home.openTile(DiscoverPageSettingUtils.AIXunJian, PatrolCheckActivity.class);
        AiPictureCheckTest.rowsText(check, R.id.rv_list, "Staff absent");
        // the date chooser shows the dates checked (yesterday's), and a finger opens it there
        String yesterday = DateUtils.getInstance().createDateToYMD(1);
        Screen.press(check, yesterday + "\n" + yesterday);
        Intent toDates = shadowOf(check).peekNextStartedActivity();
        ChooseDateActivity dates = Screens.openNext(check, ChooseDateActivity.class);
        Screen.tap(dates, "近7天");
        Intent chosen = shadowOf(dates).getResultIntent();
        shadowOf(check).receiveResult(toDates, shadowOf(dates).getResultCode(), chosen);
        ChooseDateActivity.ChooseDateInfo week = ChooseDateActivity.getDateArray(chosen);
        // the key names the days it chooses: the last 7, today among them
        assertEquals(DateUtils.getInstance().createDateToYMD(6) + "~" + DateUtils.getInstance().createDateToYMD(),
                week.mDataStr + "~" + week.mDataStrEnd);
        StandIn.await(() -> Screen.text(check).contains(week.mDataStr + "\n" + week.mDataStrEnd));

        Screens.showRows((RecyclerView) check.findViewById(R.id.rv_list));
        Screen.tap(check, "Staff absent");
        PatrolCheckDetailActivity detail = Screens.openNext(check, PatrolCheckDetailActivity.class);
        String report = AiPictureCheckTest.rowsText(detail, R.id.rv_list, "Station Square");
        assertTrue(report, report.contains(week.mDataStr + "-" + week.mDataStrEnd));
        // the week holds Station Square's photo of the day before yesterday too
        assertTrue(report, report.contains(String.format(detail.getString(R.string.patrolshop_string_report_image_num), "1", "2")));
    }

    /** A repeat-visit model's report (Smoking) shows, under 多次到店模型, the period checked and its picture. */
    @Test
    public void aRepeatVisitModelsReportShowsItsPeriodsChecked() {
        Home.start(SERVER);
        PatrolCheckActivity check = Home.openTile(DiscoverPageSettingUtils.AIXunJian, PatrolCheckActivity.class);
        AiPictureCheckTest.rowsText(check, R.id.rv_list, "Smoking");
        Screen.tap(check, "Smoking");
        PatrolCheckDetailActivity detail = Screens.openNext(check, PatrolCheckDetailActivity.class);
        String at = DateUtils.getInstance().createDateToYMD(1) + " 14:10:00";
        String report = AiPictureCheckTest.rowsText(detail, R.id.rv_list, detail.getString(R.string.lay_duocimoxing));
        assertTrue(report, report.contains(detail.getString(R.string.lay_duocimoxing) + "\n"
                + String.format(detail.getString(R.string.patrolshop_string_jiancishijian), at, at)));
        RecyclerView pictures = detail.findViewById(R.id.rv_piclist);
        assertTrue(pictures.getAdapter().getItemCount() == 1);
    }

    /**
     * The free patrol (discover's tile, by its route): each tab opens its page by a tap, with its results on the
     * screen: the nearby stores (location allowed), the stores to choose a camera of, and a shake's first result
     * whole, its picture and its playback key, its store, camera and time each beside its word.
     */
    @Test
    public void eachFreePatrolTabOpensItsPageWithItsResultsInView() {
        ZiyouXunJianMainActivity free = openFreePatrol();
        ViewPager pages = free.findViewById(R.id.viewpager);
        String[] tabs = {"选择摄像头", "摇一摇", "附近门店"};
        int[] lists = {R.id.kpremotecamera_expandlistview, R.id.lv_shake_patrol_listview, R.id.kplocation_listview};
        String[] rows = {"Harbour Street", "巡店回放", "Harbour Street"};
        for (int i = 0; i < tabs.length; i++) {
            Screen.press(free, tabs[i]);
            assertEquals(tabs[i], pages.getAdapter().getPageTitle(pages.getCurrentItem()));
            StandIn.await(() -> {
                // a frame: the page slides in (the pager steps its scroll as a frame draws it)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pages.computeScroll();
                return pages.getScrollX() == pages.getCurrentItem() * pages.getWidth();
            });
            if (i == 1) {
                Screen.press(free, "巡店开始");
            }
            View list = free.findViewById(lists[i]);
            String row = rows[i];
            StandIn.await(() -> Screen.rowIn(list, row) != null && inView(Screen.rowIn(list, row)));
        }
        View shot = Screen.rowIn(free.findViewById(R.id.lv_shake_patrol_listview), "巡店回放");
        View picture = shot.findViewById(R.id.iv_shake_patrol_picture);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() >= 96 && picture.getHeight() >= 54);
        // its store, camera and the picture's time, each beside its word
        int[] words = {R.string.ai_video_store_label, R.string.ai_video_camera_label, R.string.shake_pic_time_label};
        int[] values = {R.id.tv_shake_patrol_store, R.id.tv_shake_patrol_channel, R.id.tv_shake_patrol_time};
        for (int i = 0; i < words.length; i++) {
            assertTrue(free.getString(words[i]), Screen.beside(shot, free.getString(words[i]), shot.findViewById(values[i])));
        }
    }

    /** The view lies wholly on the screen, laid out at the screen's size. */
    private static boolean inView(View view) {
        Screen.layout(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth()
                && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** A shake's result: its 巡店直播 opens the player live at its store's camera; its picture, the preview from it. */
    @Test
    public void aShakeResultPlaysLiveAndItsPictureOpensThePreview() {
        ZiyouXunJianMainActivity free = openFreePatrol();
        ViewPager pages = free.findViewById(R.id.viewpager);
        Screen.press(free, "摇一摇");
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pages.computeScroll();
            return pages.getScrollX() == pages.getCurrentItem() * pages.getWidth();
        });
        Screen.press(free, "巡店开始");
        ListView list = free.findViewById(R.id.lv_shake_patrol_listview);
        StandIn.await(() -> Screen.rowIn(list, "巡店直播") != null && inView(Screen.rowIn(list, "巡店直播")));
        View row = Screen.rowIn(list, "巡店直播");
        var shot = (com.dramerio.model.shake.db.bean.IShakePics) list.getItemAtPosition(list.getPositionForView(row));
        Screen.press(free, "巡店直播");
        var player = Home.startedPlayer(free);
        assertEquals(1, player.getPlayType());
        assertEquals(shot.getStoreID() + " " + shot.getDeviceAutoID() + " " + shot.getChannel(),
                Home.playedChannel(player));

        Screen.touch(row.findViewById(R.id.iv_shake_patrol_picture));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent preview = shadowOf(free).getNextStartedActivity();
        assertEquals(com.dramerio.view.activity.PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
        int at = preview.getIntExtra("ishot_pic_position", -1);
        var picture = (com.dramerio.model.thridpart.module.bean.IShotPicture) preview.getParcelableArrayListExtra("ishot_pic_arraylist").get(at);
        assertEquals(shot.getStoreID() + " " + shot.getImageUrl(), picture.getStoreID() + " " + picture.getUrl());
    }

    /**
     * Home's patrol card, its third model shown by 查看更多 and tapped: that model's alarm pictures of the last 7 days,
     * its store chooser reading 全部门店 under its word 选择门店 (it read 选择门店 again) while listing every store's.
     */
    @Test
    public void aHomePatrolModelOpensItsPicturesOfAllStores() {
        Home.start(SERVER);
        android.app.Activity home = Home.tab(com.dramerio.huidian.R.string.ui_home);
        StandIn.await(() -> Screen.text(home).contains("Staff absent"));
        Screen.tap(home, home.getString(R.string.patrolshop_home_more));
        StandIn.await(() -> Screen.text(home).contains("Person in storeroom"));
        Screen.tap(home, "Person in storeroom");
        com.dramerio.patrolshop.activity.AiYdjcBjtjActivity pictures = Screens.openNext(home, com.dramerio.patrolshop.activity.AiYdjcBjtjActivity.class);
        StandIn.await(() -> Screen.text(pictures).contains(DateUtils.getInstance().createDateToYMD(1)));
        assertTrue(Screen.under(pictures, pictures.getString(R.string.lay_selectstore), pictures.findViewById(R.id.tv_selectstore)));
        assertEquals(pictures.getString(R.string.ui_all_stores), ((TextView) pictures.findViewById(R.id.tv_selectstore)).getHint().toString());
    }

    /** The free patrol, location allowed, opened by discover's tile. */
    private ZiyouXunJianMainActivity openFreePatrol() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Home.start(SERVER);
        ZiyouXunJianMainActivity free = Home.openTile(DiscoverPageSettingUtils.ZiYouXunJian, ZiyouXunJianMainActivity.class);
        // its pages made, the nearby stores found and the loading cover they put over the screen meanwhile gone
        StandIn.await(() -> free.findViewById(R.id.kplocation_listview) != null && !free.isLoadingShow()
                && Screen.rowIn(free.findViewById(R.id.kplocation_listview), "Harbour Street") != null);
        return free;
    }

    /** A violation model's report (Smoking): a store's detection periods under 多次检测模型 (they stood under 多次到店模型, a customer word). */
    @Test
    public void aViolationModelsPeriodsStandUnderTheirWord() {
        Home.start(SERVER);
        PatrolCheckActivity check = Home.openTile(DiscoverPageSettingUtils.AIXunJian, PatrolCheckActivity.class);
        StandIn.await(() -> Screen.text(check).contains("Smoking"));
        Screens.showRows((RecyclerView) check.findViewById(R.id.rv_list));
        Screen.tap(check, "Smoking");
        PatrolCheckDetailActivity detail = Screens.openNext(check, PatrolCheckDetailActivity.class);
        StandIn.await(() -> Screen.text(detail).contains("Harbour Street"));
        Screens.showRows((RecyclerView) detail.findViewById(R.id.rv_list));
        String report = ScreenCapture.visibleText(detail);
        assertTrue(report, report.contains("多次检测模型\n检测时段：") && !report.contains("到店"));
    }
}
