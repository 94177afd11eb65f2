package com.dramerio.view.module.picturedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.event.activity.EventCenterImageExceptionActivity;
import com.dramerio.model.event.bean.ExceptionPictureBean;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.activity.common.PlugInUnitChooseStoreActivity;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.inspect.Screens;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.PictureDetectionActivity;
import com.dramerio.view.utils.DiscoverPageSettingUtils;
import com.dramerio.view.module.picturedetection.activity.PictureDetectionTypeActivity;
import com.dramerio.view.module.picturedetection.activity.PictureExceptionBaseImagesActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Picture detection (the home's module): an exception picture opens in its detail with its store and camera, and
 * from there the camera's day and night base images.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureDetectionTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    @Test
    public void anExceptionPictureShowsItsCameraAndBaseImages() {
        PictureDetectionActivity main = Home.openTile(DiscoverPageSettingUtils.PictureDetection, PictureDetectionActivity.class);
        GridView grid = main.findViewById(R.id.gv_picture_exception);
        StandIn.await(() -> grid.getAdapter().getCount() > 0);
        Screen.layout(main);
        int position = position(grid, "Station Square");
        // each cell's picture fills its cell's width, a picture a user can read and tap
        View cell = grid.getChildAt(position);
        View picture = cell.findViewById(R.id.iv_capture_picture);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() >= cell.getWidth() - 8
                && picture.getWidth() >= 96 && picture.getHeight() >= 72);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));

        Intent opened = Screen.started(main);
        assertEquals(EventCenterImageExceptionActivity.class.getName(), opened.getComponent().getClassName());
        EventCenterImageExceptionActivity detail = Robolectric.buildActivity(EventCenterImageExceptionActivity.class, opened)
                .setup().get();
        StandIn.await(() -> Screen.text(detail).contains("Stockroom camera"));
        assertTrue(Screen.text(detail), Screen.text(detail).contains("Station Square"));

        // "show the base images" goes by its route with the picture's store and camera channel
        Screen.press(detail, "查看基准图片");
        PictureExceptionBaseImagesActivity base = Screens.openNext(detail, PictureExceptionBaseImagesActivity.class);
        assertEquals("12", base.getIntent().getStringExtra(PictureExceptionBaseImagesActivity.Companion.getKEY_STORE_ID()));
        assertEquals("201_1", base.getIntent().getStringExtra(PictureExceptionBaseImagesActivity.Companion.getKEY_DEVICE_ID_CHANNELS()));
        CacheImageView day = base.findViewById(R.id.civ_day);
        CacheImageView night = base.findViewById(R.id.civ_night);
        StandIn.await(() -> day.getImageUrl() != null && night.getImageUrl() != null);
        assertTrue(day.getImageUrl(), day.getImageUrl().endsWith("201_1_day.jpg"));
        assertTrue(night.getImageUrl(), night.getImageUrl().endsWith("201_1_night.jpg"));
        assertEquals(View.VISIBLE, base.findViewById(R.id.cv_day).getVisibility());

        // the exception picture is marked normal after its dialog's confirmation; the key then offers the way back
        Screen.press(detail, "转为正常");
        Screen.press(detail, "提交");
        TextView result = detail.findViewById(R.id.tv_detection_result);
        StandIn.await(() -> "正常".equals(result.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_to_normal).getVisibility());
        assertTrue(Screen.text(detail), Screen.text(detail).contains("转为异常"));
    }

    /**
     * From home's discover tab, by its tile: the date and store choosers, tapped by the words they show before a choice,
     * show what was chosen; a type with no pictures leaves the empty view's 暂无数据; the chosen type's tick drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the ticks' pictures drawn
    public void theDateAndStoreChoosersShowTheChoice() {
        PictureDetectionActivity main = Home.openTile(DiscoverPageSettingUtils.PictureDetection, PictureDetectionActivity.class);
        GridView grid = main.findViewById(R.id.gv_picture_exception);
        StandIn.await(() -> grid.getAdapter().getCount() > 0);

        Screen.press(main, "选择日期");
        Intent toDates = Screen.started(main);
        ChooseDateActivity dates = Robolectric.buildActivity(ChooseDateActivity.class, toDates).setup().get();
        Screen.tap(dates, dates.getString(R.string.comm_date_week));
        shadowOf(main).receiveResult(toDates, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        ChooseDateActivity.ChooseDateInfo week = ChooseDateActivity.getDateArray(shadowOf(dates).getResultIntent());
        assertTrue(Screen.text(main), Screen.text(main).contains(week.mDataStr + "\n" + week.mDataStrEnd));
        StandIn.await(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) main.findViewById(R.id.refresh_layout)).isRefreshing());   // the week's pictures in

        Screen.press(main, "全部门店");
        Intent toStores = Screen.started(main);
        assertEquals(PlugInUnitChooseStoreActivity.class.getName(), toStores.getComponent().getClassName());
        PlugInUnitChooseStoreActivity stores = Robolectric.buildActivity(PlugInUnitChooseStoreActivity.class, toStores).setup().get();
        StandIn.await(() -> Screen.text(stores).contains("Station Square"));
        View store = Screen.row(stores, "Station Square");
        ListView list = (ListView) store.getParent();
        list.performItemClick(store, list.getPositionForView(store), 0);
        Screen.tap(stores, stores.getString(R.string.sure_thridpart));
        shadowOf(main).receiveResult(toStores, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("12", shadowOf(stores).getResultIntent().getStringExtra("choose_store_id"));
        assertTrue(Screen.text(main), Screen.text(main).contains(String.format(main.getString(R.string.evaluation_xdt_21), 1)));
        // the grid holds the chosen store's pictures alone
        StandIn.await(() -> grid.getAdapter().getCount() == 1);
        assertEquals(0, position(grid, "Station Square"));

        // the other detection type than its picture's (marked normal or not by another test): none, and the empty view says so
        String other = main.getString(((ExceptionPictureBean) grid.getAdapter().getItem(0)).getStatus() == 0 ? R.string.exception_picture : R.string.normal_picture);
        Screen.press(main, main.getString(R.string.picture_detection_type));   // its word a hint until a choice
        PictureDetectionTypeActivity types = Screens.openNext(main, PictureDetectionTypeActivity.class);
        Screen.press(types, other);
        shadowOf(main).receiveResult(types.getIntent(), shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        StandIn.await(() -> grid.getAdapter().getCount() == 0 && main.findViewById(R.id.empty).isShown());
        assertTrue(Screen.text(main), Screen.text(main).contains(other + "\n" + main.getString(R.string.nodata)));

        // opened again, the chosen type's row draws its tick apart from another row's
        Screen.press(main, other);   // the chooser shows the choice
        PictureDetectionTypeActivity again = Screens.openNext(main, PictureDetectionTypeActivity.class);
        Screen.layout(again);
        View chosen = Screen.row(again, other).findViewById(R.id.item_select);
        View all = Screen.row(again, main.getString(R.string.qb)).findViewById(R.id.item_select);
        assertTrue(chosen.isSelected() && chosen.getWidth() > 0);
        assertFalse(drawn(chosen).sameAs(drawn(all)));
    }

    /** The view as drawn. */
    private static android.graphics.Bitmap drawn(View view) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        return picture;
    }

    /** The grid's picture of the store (the grid shows pictures only). */
    private static int position(GridView grid, String store) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (store.equals(((ExceptionPictureBean) grid.getAdapter().getItem(i)).getGroupName())) {
                return i;
            }
        }
        throw new AssertionError("no picture of " + store);
    }

    /** 创建事件 on an exception picture: its popup's 提交, in view once a responsible person is chosen, makes the event. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the chooser's 确定 measured by its drawn word
    public void anExceptionPicturesEventIsSubmittedFromItsPopup() {
        EventCenterImageExceptionActivity detail = openPicture("Harbour Street");
        Screen.press(detail, "创建事件");
        PopupWindow popup = Screens.latestPopup();
        StandIn.await(popup::isShowing);
        Screens.touch(popup.getContentView().findViewById(R.id.zpr_tv));   // the chooser shows its word as a hint
        CommChooseAssignorStoreIdsActivity chooser = Screens.openNext(detail, CommChooseAssignorStoreIdsActivity.class);
        StandIn.await(() -> Screen.text(chooser).contains("Demo Admin"));
        Screen.press(chooser, "Demo Admin");
        Screen.press(chooser, chooser.getString(R.string.sure_thridpart));
        shadowOf(detail).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Screens.touch(popup.getContentView().findViewById(R.id.bz_tv));   // the note, typed in its own popup
        View note = Screens.latestPopup().getContentView();
        ((TextView) note.findViewById(R.id.edt_phone)).setText("Lens wiped");
        Screens.touch(note.findViewById(R.id.tv_sure));
        // filled, the assignee and the note each under its word
        for (int[] field : new int[][]{{R.id.zpr_tv, R.string.event_create_assignee}, {R.id.bz_tv, R.string.event_create_note}}) {
            TextView value = popup.getContentView().findViewById(field[0]);
            View word = Screen.find(popup.getContentView(), detail.getString(field[1]));
            int[] w = new int[2], v = new int[2];
            word.getLocationInWindow(w);
            value.getLocationInWindow(v);
            assertTrue(value.getText() + " at " + v[0] + "," + v[1] + "; word at " + w[0] + "," + w[1], value.length() > 0
                    && v[1] - w[1] - word.getHeight() >= 0 && v[1] - w[1] - word.getHeight() < 16 && Math.abs(v[0] - w[0]) < 16);
        }
        View commit = popup.getContentView().findViewById(R.id.btn_com_commit);
        int[] at = new int[2];
        commit.getLocationInWindow(at);
        assertTrue(at[1] + "+" + commit.getHeight(), at[1] + commit.getHeight() <= popup.getHeight());   // within the popup's half screen
        Screens.press(popup, "提交");
        StandIn.await(() -> !popup.isShowing() && detail.findViewById(R.id.tv_show_event).isShown());
        assertTrue(SERVER.log(), SERVER.log().contains("/event/add"));
    }

    /** In English the create-event popup's priorities each read whole on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inEnglishTheEventPopupsPrioritiesReadWhole() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(org.robolectric.RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        EventCenterImageExceptionActivity detail = openPicture("Harbour Street");
        Screen.press(detail, "Create event");
        PopupWindow popup = Screens.latestPopup();
        StandIn.await(popup::isShowing);
        for (int id : new int[]{R.id.jj_rb, R.id.zc_rb, R.id.yb_rb, R.id.bjj_rb}) {
            TextView priority = popup.getContentView().findViewById(id);
            assertEquals(priority.getText().toString(), 1, priority.getLineCount());
        }
        // the assignee field says the word over it, not another
        assertEquals("Assignee", ((TextView) popup.getContentView().findViewById(R.id.zpr_tv)).getHint().toString());
    }

    /** Harbour Street's base pictures: the day's and the night's, each drawn under its word. */
    @Test
    public void bothBasePicturesShowUnderTheirWords() {
        EventCenterImageExceptionActivity detail = openPicture("Harbour Street");
        Screen.press(detail, "查看基准图片");
        PictureExceptionBaseImagesActivity base = Screens.openNext(detail, PictureExceptionBaseImagesActivity.class);
        Screen.layout(base);
        for (String[] picture : new String[][]{{"白天", "day"}, {"夜晚", "night"}}) {
            CacheImageView view = base.findViewById(picture[1].equals("day") ? R.id.civ_day : R.id.civ_night);
            SERVER.awaitPicture(view, "/files/sample/base/0_0_" + picture[1] + ".jpg");
            int[] word = new int[2], shown = new int[2];
            Screen.find(base.getWindow().getDecorView(), picture[0]).getLocationOnScreen(word);
            view.getLocationOnScreen(shown);
            assertTrue(picture[0], view.isShown() && view.getHeight() >= 100 && shown[1] > word[1] && shown[1] + view.getHeight() <= 470);
        }
    }

    /** 图片检测's grid: each cell draws its picture from the service. */
    @Test
    public void theGridsThumbnailsShowTheirPictures() {
        PictureDetectionActivity main = Home.openTile(DiscoverPageSettingUtils.PictureDetection, PictureDetectionActivity.class);
        GridView grid = main.findViewById(R.id.gv_picture_exception);
        StandIn.await(() -> grid.getAdapter().getCount() > 1);
        Screen.layout(main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            SERVER.awaitPicture(grid.getChildAt(i).findViewById(R.id.iv_capture_picture), "/files/sample/abnormal/");
        }
    }

    /** The detail of the store's exception picture, tapped in 图片检测's grid. */
    private static EventCenterImageExceptionActivity openPicture(String store) {
        PictureDetectionActivity main = Home.openTile(DiscoverPageSettingUtils.PictureDetection, PictureDetectionActivity.class);
        GridView grid = main.findViewById(R.id.gv_picture_exception);
        StandIn.await(() -> grid.getAdapter().getCount() > 0);
        Screen.layout(main);
        int position = position(grid, store);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        EventCenterImageExceptionActivity detail = Screens.openNext(main, EventCenterImageExceptionActivity.class);
        StandIn.await(() -> Screen.text(detail).contains(store));
        return detail;
    }
}
