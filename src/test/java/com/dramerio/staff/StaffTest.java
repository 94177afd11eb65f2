package com.dramerio.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.activity.common.CommCameraActivity;
import com.dramerio.staff.activity.AddStaffActivity;
import com.dramerio.staff.activity.SearchStaffActivity;
import com.dramerio.staff.activity.StaffDetailActivity;
import com.dramerio.staff.activity.StaffManagementMainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


/** Staff: the list of the signed-in account's stores, a row's detail, the search and the add form. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        SERVER.signInDemo(RuntimeEnvironment.getApplication());
    }

    /** Opens the staff list as the discover page does and waits for its first page (loaded on window focus). */
    private static StaffManagementMainActivity openList() {
        ActivityController<StaffManagementMainActivity> controller =
                Robolectric.buildActivity(StaffManagementMainActivity.class).setup().windowFocusChanged(true);
        StaffManagementMainActivity list = controller.get();
        StandIn.await(() -> Screen.text(list).contains("Zhao Min"));
        return list;
    }

    @Test
    public void theListShowsTheStoresStaffAndARowOpensItsDetailWithTheCertificate() {
        StaffManagementMainActivity list = openList();
        String text = Screen.text(list);
        assertTrue(text, text.contains("Wang Lei") && text.contains("Zhao Min") && text.contains("Harbour Street"));
        // a row's age beside its word 年龄
        View zhao = Screen.row(list, "Zhao Min");
        assertTrue(Screen.beside(zhao, list.getString(R.string.nianling_tv), zhao.findViewById(R.id.item_nianling)));

        Screen.row(list, "Wang Lei").findViewById(R.id.left_ll).performClick();
        Intent detail = Screen.started(list);
        assertEquals(StaffDetailActivity.class.getName(), detail.getComponent().getClassName());
        StaffDetailActivity screen = Robolectric.buildActivity(StaffDetailActivity.class, detail).setup().get();
        // Wang Lei's health certificate ended 2024-01-31: the detail lists it as expired.
        String expired = screen.getString(R.string.staff_str_21);
        StandIn.await(() -> Screen.text(screen).contains(expired));
        text = Screen.text(screen);
        assertTrue(text, text.contains("Wang Lei") && text.contains("Cashier") && text.contains("A002")
                && text.contains("2024-01-31"));
        // each value beside its label, the photo a finger's size
        for (int label : new int[]{R.string.xm_et, R.string.xb_rg, R.string.nianling_tv, R.string.bm_et, R.string.gh_et}) {
            assertTrue(text, text.contains(screen.getString(label)));
        }
        assertTrue(screen.findViewById(R.id.touxiang_iv).getHeight() >= 48);
        // the age under its label, today's from the birthday the service holds (1988-11-2)
        int age = java.time.Period.between(java.time.LocalDate.of(1988, 11, 2), java.time.LocalDate.now()).getYears();
        assertTrue(text, text.contains(screen.getString(R.string.nianling_tv) + "\n" + age + "\n"));
        // the certificate's row: its state and end date each beside its word, its picture in from the screen's edge
        View cert = Screen.row(screen, expired);
        int[] picture = new int[2];
        cert.findViewById(R.id.jiankang_iv).getLocationInWindow(picture);
        assertTrue("picture at x=" + picture[0], picture[0] >= 8
                && Screen.beside(cert, screen.getString(R.string.staff_str_47), cert.findViewById(R.id.zhuangtai_tv))
                && Screen.beside(cert, screen.getString(R.string.staff_cert_valid_until), cert.findViewById(R.id.jieshushijian_tv)));
    }

    /**
     * In English a member edited with 内部人员 unticked is asked to tick it by its word, Internal staff; his photo's
     * viewer offers Upload again.
     */
    @Test
    public void inEnglishAnUntickedInternalStaffIsAskedForByItsWord() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        StaffManagementMainActivity list = openList();
        Screen.row(list, "Wang Lei").findViewById(R.id.bianji_rl).performClick();   // its edit key, slid out
        AddStaffActivity form = Robolectric.buildActivity(AddStaffActivity.class, Screen.started(list)).setup().get();
        // his photo, touched by its word, opens in the viewer, whose key to replace it reads Upload again
        touchKey(form, R.id.tx_pic1, R.string.tv_photo);
        Activity viewer = Robolectric.buildActivity(com.dramerio.model.thridpart.activity.CommPicActivity.class, Screen.started(form)).setup().get();
        assertTrue(Screen.text(viewer), Screen.text(viewer).contains("Upload again"));
        String word = form.getString(R.string.nbry_tv);
        Screen.press(form, word);
        Screen.press(form, form.getString(R.string.sure_tv));
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast().contains(word));
    }

    /** The colour of the key's ground, as drawn in its present state. */
    private static int ground(View key) {
        return ((android.graphics.drawable.GradientDrawable) key.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** A finger on the word inside the key, the form scrolled to the key first as a user scrolls it. */
    private static void touchKey(Activity form, int key, int word) {
        Screen.layout(form);
        View view = form.findViewById(key);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Screen.touch(form, form.getString(word));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the key's mark drawn
    public void searchingANameListsOnlyTheMatchingStaff() {
        StaffManagementMainActivity list = openList();
        // the title bar's search key, pressed by its word under its mark (a magnifier, no grey square)
        assertTrue(Screen.drawsAMark(Screen.keyWithHint(list, list.getString(R.string.ui_search)).getCompoundDrawables()[1]));
        // the store filter's arrow beside 全部门店 draws an arrow, no filled square
        assertTrue(Screen.drawsAMark(((android.widget.ImageView) list.findViewById(R.id.store_name_iv)).getDrawable()));
        Screen.press(list, list.getString(R.string.ui_search));
        Intent search = Screen.started(list);
        assertEquals(SearchStaffActivity.class.getName(), search.getComponent().getClassName());

        SearchStaffActivity screen = Robolectric.buildActivity(SearchStaffActivity.class, search).setup().get();
        EditText bar = screen.findViewById(R.id.commSearchbar);
        bar.setText("Zhao");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screen.text(screen).contains("Zhao Min"));
        String text = Screen.text(screen);
        assertFalse(text, text.contains("Li Na") || text.contains("Wang Lei"));
        // its hint reads 搜索姓名或手机号: a phone number finds its owner too
        assertEquals(screen.getString(R.string.staff_str_73), bar.getHint().toString());
        bar.setText("13900000002");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screen.text(screen).contains("Wang Lei") && !Screen.text(screen).contains("Zhao Min"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the tick's pictures drawn
    public void addingAStaffMemberWithAFacePhotoListsThemAndAnEmptyNameKeepsConfirmOff() throws Exception {
        Screen.loadUploadSettings();
        StaffManagementMainActivity list = openList();
        // the add key: its word under its mark (a plus, no grey square)
        assertTrue(Screen.drawsAMark(Screen.keyWithHint(list, list.getString(R.string.ui_add)).getCompoundDrawables()[1]));
        Screen.press(list, list.getString(R.string.ui_add));
        Intent add = Screen.started(list);
        assertEquals(AddStaffActivity.class.getName(), add.getComponent().getClassName());

        AddStaffActivity form = Robolectric.buildActivity(AddStaffActivity.class, add).setup().get();
        View sure = form.findViewById(R.id.sure_tv);
        assertFalse("a fresh form's confirm is off", sure.isEnabled());
        // The store (from the store picker) and the birthday (from the date wheel).
        Screen.press(form, form.getString(R.string.staff_str_71));
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Riverside Mall") != null);
        Screen.tap(Screen.dialog(), "Riverside Mall");
        assertEquals("Riverside Mall", ((TextView) form.findViewById(R.id.ssmd_tv)).getText().toString());
        Screen.press(form, form.getString(R.string.staff_str_27));
        Screen.dialog().findViewById(R.id.tv_popup_wheel_sure).performClick();
        assertEquals("1990-1-1", ((TextView) form.findViewById(R.id.sr_tv)).getText().toString());
        // each stands under its word
        assertTrue(Screen.under(form, form.getString(R.string.ssmd_tv), form.findViewById(R.id.ssmd_tv))
                && Screen.under(form, form.getString(R.string.sr_tv), form.findViewById(R.id.sr_tv)));

        // With an empty name the confirm button stays off: the app's prompt to fill the name in, drawn grey, not blue.
        assertFalse(sure.isEnabled());
        int[] off = {ground(sure), ((TextView) sure).getCurrentTextColor()};
        ((EditText) form.findViewById(R.id.xm_et)).setText("Sun Yi");
        assertTrue(sure.isEnabled());
        assertEquals(0xFF4A90E2, ground(sure));
        ((EditText) form.findViewById(R.id.xm_et)).setText("");
        assertFalse(sure.isEnabled());
        assertEquals(0xFFE0E0E0, off[0]);
        assertEquals(off[0], ground(sure));
        assertEquals(0xFF666666, off[1]);
        ((EditText) form.findViewById(R.id.xm_et)).setText("Sun Yi");

        // The front face, its slot touched by its word 照片: the photo popup's camera entry, answered as the camera screen
        // does (request 2, "photoUrl"). Uploaded and face-checked, the slot shows its delete key, whose word 删除 empties
        // it; the photo is taken again.
        // an empty slot shows its add mark (a plus on a disc, no plain square), as again once its photo is deleted
        View slot = form.findViewById(R.id.tx_pic1);
        android.graphics.Bitmap empty = Screen.drawn(slot);
        int x = slot.getWidth() / 2, y = (slot.getHeight() - slot.getPaddingBottom()) / 2;
        assertFalse(empty.getPixel(x, y) == empty.getPixel(x + x / 3, y + x / 3));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int taken = 0; taken < 2; taken++) {
            touchKey(form, R.id.tx_pic1, R.string.tv_photo);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.relCamera).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(CommCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
            shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                    new Intent().putExtra("photoUrl", Screen.photo("face.jpg").getAbsolutePath()));
            StandIn.await(() -> form.findViewById(R.id.tx_del_iv1).getVisibility() == View.VISIBLE);
            if (taken == 0) {
                // said uploaded (not 保存成功: the member is saved only by 确定)
                assertEquals("上传成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                assertTrue(Screen.drawsAMark(((android.widget.ImageView) form.findViewById(R.id.tx_del_iv1)).getDrawable()));
                touchKey(form, R.id.tx_del_iv1, R.string.tx_del_iv1);
                assertEquals(View.GONE, form.findViewById(R.id.tx_del_iv1).getVisibility());
                assertTrue(Screen.drawn(slot).sameAs(empty));
            }
        }

        // the 内部人员 tick, pressed by its word, draws another picture ticked than unticked
        View tick = form.findViewById(R.id.nbry_iv);
        android.graphics.Bitmap unticked = Screen.drawn(tick);
        Screen.press(form, form.getString(R.string.nbry_tv));
        assertTrue(tick.isSelected());
        assertFalse(Screen.drawn(tick).sameAs(unticked));
        // the word itself opens what the tick confirms (not 知道了 alone on an empty page), 知道了 closing it
        Screen.press(form, form.findViewById(R.id.nbry_tv));
        assertTrue(Screen.text(form), Screen.text(form).contains(form.getString(R.string.staff_inner_tip)));
        Screen.press(form, form.getString(R.string.btn_know));
        assertTrue(Screen.dialog() == null);
        Screen.press(form, form.getString(R.string.sure_tv));
        StandIn.await(form::isFinishing);
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        StandIn.await(() -> Screen.text(list).contains("Sun Yi"));
        assertNotNull("the new row shows its store", Screen.find(Screen.row(list, "Sun Yi"), "Riverside Mall"));
    }
}
