package com.dramerio.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.thridpart.activity.CommonDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.staff.activity.AddCertActivity;
import com.dramerio.staff.activity.AddCertMsgReceiverActivity;
import com.dramerio.staff.activity.CertMsgReceiverSettingActivity;
import com.dramerio.staff.activity.ChooseCertStateActivity;
import com.dramerio.staff.activity.SearchCertActivity;
import com.dramerio.staff.activity.StaffCertificateManagerActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Certificates: the list with each one's state, the state filter, the search, adding one and who is told of expiry. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** The sample with its store manager (clerk@demo) allowed the certificates (20001012), not who is told (20001013). */
    @ClassRule
    public static final StandIn MANAGER = new StandIn("\"function_ids\": [\"10001004\"", "\"function_ids\": [\"20001012\", \"10001004\"");

    /** A stand-in of its own, where Harbour Street's receivers are deleted. */
    @ClassRule
    public static final StandIn OWN = new StandIn();

    @Before
    public void signIn() {
        SERVER.signInDemo(RuntimeEnvironment.getApplication());
        // As the sign-in's ModuleLoadTask does: the account's store database.
        com.dramerio.model.store.model.CStoreManager.getInstance().init(RuntimeEnvironment.getApplication(), "demo@demo");
    }

    /** Opens the list as the discover page does and waits for its first page (loaded on window focus). */
    private static StaffCertificateManagerActivity openList() {
        StaffCertificateManagerActivity list = Robolectric.buildActivity(StaffCertificateManagerActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(list).contains("Wang Lei"));
        return list;
    }

    @Test
    public void theListShowsEachStateAndChoosingExpiredListsOnlyTheExpired() {
        StaffCertificateManagerActivity list = openList();
        String text = Screen.text(list);
        // The state follows the end date: Wang Lei's ended in 2024, the others run to 2029/2030.
        assertTrue(text, text.contains("Wang Lei") && text.contains("Zhao Min")
                && text.contains(list.getString(R.string.staff_str_19)) && text.contains(list.getString(R.string.staff_str_21)));
        // a row's end date beside its word 有效期至, the state filter's choice beside its word 状态
        View zhao = Screen.row(list, "Zhao Min");
        assertTrue(Screen.beside(zhao, list.getString(R.string.staff_cert_valid_until), zhao.findViewById(R.id.item_zhengshujieshushijian))
                && Screen.beside(list.getWindow().getDecorView(), "状态", list.findViewById(R.id.tv_certificate)));

        Screen.press(list, list.getString(R.string.comm_select_filter_1));
        Intent choose = Screen.started(list);
        assertEquals(ChooseCertStateActivity.class.getName(), choose.getComponent().getClassName());
        ChooseCertStateActivity chooser = Robolectric.buildActivity(ChooseCertStateActivity.class, choose).setup().get();
        Screen.layout(chooser);   // the states in from the screen's edge
        assertTrue(Screen.wordsLeft(chooser.findViewById(R.id.expire_tv)) >= 8);
        chooser.findViewById(R.id.expire_rel).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        StandIn.await(() -> !Screen.text(list).contains("Zhao Min"));
        text = Screen.text(list);
        assertTrue(text, text.contains("Wang Lei") && text.contains(list.getString(R.string.staff_str_50)));
        assertFalse(text, text.contains("Zhao Min"));
    }

    /** A store none of whose staff holds one, left alone ticked under 全部门店, lists its certificates as none, not a blank page. */
    @Test
    public void aStoreWithoutCertificatesSaysThereAreNone() {
        StaffCertificateManagerActivity list = openList();
        Screen.press(list, list.getString(R.string.ui_all_stores));
        Intent choose = Screen.started(list);
        CommChooseStoreActivity chooser = Robolectric.buildActivity(CommChooseStoreActivity.class, choose).setup().get();
        StandIn.await(() -> Screen.text(chooser).contains("Station Square"));
        for (String other : new String[]{"Harbour Street", "Riverside Mall"}) {
            View option = Screen.row(chooser, other);
            android.widget.AbsListView options = (android.widget.AbsListView) option.getParent();
            options.performItemClick(option, options.getPositionForView(option), 0);
        }
        Screen.tap(chooser, chooser.getString(R.string.sure_thridpart));
        shadowOf(list).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        StandIn.await(() -> Screen.text(list).contains("暂无证书"));
    }

    @Test
    public void deletingACertificateAsksInFromTheEdgeAboveItsTwoKeys() {
        StaffCertificateManagerActivity list = openList();
        View row = ((RecyclerView) list.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(0);
        Screen.press(list, row.findViewById(R.id.more_iv));
        Screen.press(list, row.findViewById(R.id.shanchu_rl));
        Screen.layout(list);
        View ask = Screen.dialog().getWindow().getDecorView();
        TextView question = (TextView) Screen.find(ask, list.getString(R.string.staff_str_30));
        View cancel = Screen.find(ask, list.getString(R.string.cancel)), delete = Screen.find(ask, list.getString(R.string.delete));
        // the question 8dp+ in, above 取消 and 删除 side by side
        assertTrue(Screen.wordsLeft(question) >= 8 && question.getBottom() <= ((View) cancel.getParent()).getTop()
                && cancel.getTop() == delete.getTop() && cancel.getRight() <= delete.getLeft());
    }

    @Test
    public void searchingANameListsItsCertificate() {
        StaffCertificateManagerActivity list = openList();
        // the title bar's search key, pressed by its word under its placeholder icon
        Screen.press(list, list.getString(R.string.ui_search));
        Intent search = Screen.started(list);
        assertEquals(SearchCertActivity.class.getName(), search.getComponent().getClassName());
        SearchCertActivity screen = Robolectric.buildActivity(SearchCertActivity.class, search).setup().get();
        EditText bar = screen.findViewById(R.id.commSearchbar);
        bar.setText("Li");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screen.text(screen).contains("Li Na"));
        String text = Screen.text(screen);
        assertFalse(text, text.contains("Wang Lei") || text.contains("Zhao Min"));
    }

    @Test
    public void anAddedCertificateListsWithItsStateAndWithoutAPictureTheAppAsksForIt() throws Exception {
        Screen.loadUploadSettings();
        StaffCertificateManagerActivity list = openList();
        Screen.press(list, list.getString(R.string.staff_str_31));
        Intent add = Screen.started(list);
        assertEquals(AddCertActivity.class.getName(), add.getComponent().getClassName());
        AddCertActivity form = Robolectric.buildActivity(AddCertActivity.class, add).setup().get();

        // Nothing chosen yet: the app asks for the staff member first.
        Screen.press(form, form.getString(R.string.sure_tv));
        assertEquals(form.getString(R.string.staff_str_41), ShadowToast.getTextOfLatestToast());

        Screen.press(form, form.getString(R.string.staff_str_41));
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Li Na") != null);
        // the chooser's close key draws the dialogs' cross (no plain grey square), and touched by its word, closes it
        assertFalse(((ImageView) Screen.dialog().findViewById(R.id.close_iv)).getDrawable() instanceof GradientDrawable);
        Screen.touch(form, form.getString(R.string.close_iv));
        assertTrue(Screen.dialog() == null);
        Screen.press(form, form.getString(R.string.staff_str_41));
        Screen.tap(Screen.dialog(), "Li Na");
        TextView told = form.findViewById(R.id.zhengshujsr_content_tv);
        // Harbour Street's receivers are told of the expiry.
        StandIn.await(() -> told.getText().toString().contains("Demo Admin"));
        assertEquals("Li Na", ((TextView) form.findViewById(R.id.yuangong_tv)).getText().toString());

        // Without the certificate's picture the app asks for it and sends nothing.
        Screen.press(form, form.getString(R.string.sure_tv));
        assertEquals(form.getString(R.string.staff_str_42), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // The picture from the album (the photo popup's album entry, answered under "result"), uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picture key shows a mark (not the placeholder's plain grey square) over its word
        Screen.layout(form);
        ImageView pic = form.findViewById(R.id.zs_pic);
        View word = Screen.find(form.getWindow().getDecorView(), form.getString(R.string.zs_pic));
        int[] p = new int[2], w = new int[2];
        pic.getLocationInWindow(p);
        word.getLocationInWindow(w);
        assertTrue(!(pic.getDrawable() instanceof GradientDrawable) && w[1] >= p[1] + pic.getHeight());
        Screen.press(form, form.getString(R.string.zs_pic));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.relPhotoList).performClick();
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Screen.photo("certificate.jpg").getAbsolutePath());
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        StandIn.await(() -> form.findViewById(R.id.zs_del_iv).getVisibility() == View.VISIBLE);
        assertFalse(((ImageView) form.findViewById(R.id.zs_del_iv)).getDrawable() instanceof GradientDrawable);   // its delete key a cross

        // Valid from today for ten days (the calendar's answer): it expires soon.
        Screen.press(form, form.getString(R.string.staff_str_43));
        ShadowActivity.IntentForResult calendar = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CommonDateActivity.class.getName(), calendar.intent.getComponent().getClassName());
        long today = System.currentTimeMillis();
        shadowOf(form).receiveResult(calendar.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CommonDateActivity.EXTRA_STARTTIME, today).putExtra(CommonDateActivity.EXTRA_ENDTIME, today + 10 * 86400000L));
        // each value under its word: the staff member, the one type the form sends, the validity, the receivers
        assertEquals(form.getString(R.string.cert_tv), ((TextView) form.findViewById(R.id.zslx_tv)).getText().toString());
        assertTrue(Screen.under(form, form.getString(R.string.yuangong_tv), form.findViewById(R.id.yuangong_tv))
                && Screen.under(form, form.getString(R.string.zslx_tv), form.findViewById(R.id.zslx_tv))
                && Screen.under(form, form.getString(R.string.yxq_tv), form.findViewById(R.id.yxq_tv))
                && Screen.under(form, form.getString(R.string.zhengshujieshouren_tv), told));
        // Li Na holds one already: a second is refused in words saying so (not a question to delete one); Zhou Ping's goes
        Screen.press(form, form.getString(R.string.sure_tv));
        StandIn.await(() -> Screen.text(form).contains("该员工已有证书"));
        Screen.press(form, form.getString(R.string.comm_sure));
        Screen.press(form, "Li Na");
        Screen.tap(Screen.dialog(), "Zhou Ping");
        Screen.press(form, form.getString(R.string.sure_tv));
        StandIn.await(form::isFinishing);

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        String soon = list.getString(R.string.staff_str_20);
        StandIn.await(() -> Screen.text(list).contains(soon));
        assertTrue(Screen.row(list, soon).findViewById(R.id.item_zhengshuzhuangtai) != null
                && Screen.find(Screen.row(list, soon), "Zhou Ping") != null);

        // Four rows: the list scrolled to its end brings the last row's more key above the floating add key, and
        // pressed it shows that row's renew and delete keys.
        RecyclerView rows = list.findViewById(R.id.rv_list);
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 10000);
        Screen.layout(list);
        View last = rows.getLayoutManager().findViewByPosition(3);
        View more = last.findViewById(R.id.more_iv);
        int[] moreAt = new int[2], addAt = new int[2];
        more.getLocationInWindow(moreAt);
        list.findViewById(R.id.add_rl).getLocationInWindow(addAt);
        assertTrue("more key at y=" + moreAt[1] + ", add key at y=" + addAt[1],
                more.getHeight() >= 48 && moreAt[1] + more.getHeight() <= addAt[1]);
        Screen.press(list, more);
        Screen.layout(list);
        View renew = rows.getLayoutManager().findViewByPosition(3).findViewById(R.id.gengxin_rl);
        int[] at = new int[2];
        renew.getLocationOnScreen(at);
        assertTrue("renew at x=" + at[0], renew.isShown() && at[0] >= 0 && at[0] + renew.getWidth() <= list.getWindow().getDecorView().getWidth());
    }

    @Test
    public void settingWhoIsToldForAStoreListsItInTheSettings() {
        // Its first load runs on window focus, as the certificate list's.
        CertMsgReceiverSettingActivity settings = Robolectric.buildActivity(CertMsgReceiverSettingActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(settings).contains("Harbour Street"));
        assertFalse(Screen.text(settings).contains("Riverside Mall"));

        settings.findViewById(R.id.add_rl).performClick();
        Intent add = Screen.started(settings);
        assertEquals(AddCertMsgReceiverActivity.class.getName(), add.getComponent().getClassName());
        AddCertMsgReceiverActivity form = Robolectric.buildActivity(AddCertMsgReceiverActivity.class, add).setup().get();
        // Receivers before a store: the app asks for the store.
        form.findViewById(R.id.zhengshujieshouren_tv).performClick();
        assertEquals(form.getString(R.string.staff_str_71), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.mendian_tv).performClick();
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Riverside Mall") != null);
        Screen.tap(Screen.dialog(), "Riverside Mall");
        Screen.dialog().findViewById(R.id.sure_tv).performClick();
        assertTrue(Screen.under(form, form.getString(R.string.mendian_tv), form.findViewById(R.id.mendian_tv)));
        form.findViewById(R.id.zhengshujieshouren_tv).performClick();
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Demo Admin") != null);
        // the people listed, no "no data" over them
        assertFalse(Screen.text(form), Screen.text(form).contains(form.getString(R.string.nav_noavailableview)));
        View person = Screen.rowIn(Screen.dialog().getWindow().getDecorView(), "Demo Admin").findViewById(R.id.item_rl);
        assertTrue(person.getHeight() >= 48);
        person.performClick();
        Screen.press(form, form.getString(R.string.comm_sure));
        assertEquals("Demo Admin", ((TextView) form.findViewById(R.id.zhengshujieshouren_tv)).getText().toString());
        Screen.press(form, form.getString(R.string.sure_tv));
        StandIn.await(form::isFinishing);

        shadowOf(settings).receiveResult(add, Activity.RESULT_OK, null);
        StandIn.await(() -> Screen.text(settings).contains("Riverside Mall"));
    }

    @Test
    public void aReceiverRowIsOneRowAndItsMoreKeyShowsEditAndDeleteInView() {
        CertMsgReceiverSettingActivity settings = Robolectric.buildActivity(CertMsgReceiverSettingActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(settings).contains("Harbour Street"));
        View row = Screen.row(settings, "Harbour Street");
        // the store's name over its receivers, the edit and delete keys hidden beside it
        assertTrue("row " + row.getHeight() + " px", row.getHeight() <= 100);
        Screen.press(settings, row.findViewById(R.id.more_iv));
        Screen.layout(settings);
        View edit = ((RecyclerView) settings.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.bianji_rl);
        int[] at = new int[2];
        edit.getLocationOnScreen(at);
        assertTrue("edit at x=" + at[0], edit.isShown() && edit.getWidth() >= 48 && edit.getHeight() >= 48
                && at[0] + edit.getWidth() <= settings.getWindow().getDecorView().getWidth());
        // pressed, its chooser's 确定 asks to make the ticked people the receivers (not to remove them), who stay so
        Screen.press(settings, edit);
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Demo Admin") != null);
        Screen.press(settings, settings.getString(R.string.sure_tv));
        assertTrue(Screen.text(settings), Screen.text(settings).contains("确定将所选人员设为接收人吗？"));
        Screen.press(settings, settings.getString(R.string.btn_com_sure));
        StandIn.await(() -> Screen.dialog() == null && Screen.text(settings).contains("Demo Admin,Store Clerk"));
    }

    /** A receiver ticked but hidden by the chooser's search stays a receiver when 确定 is pressed. */
    @Test
    public void aReceiverHiddenBySearchStaysAReceiver() {
        CertMsgReceiverSettingActivity settings = Robolectric.buildActivity(CertMsgReceiverSettingActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(settings).contains("Demo Admin,Store Clerk"));
        Screen.press(settings, Screen.row(settings, "Harbour Street").findViewById(R.id.more_iv));
        Screen.layout(settings);
        Screen.press(settings, ((RecyclerView) settings.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.bianji_rl));
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Store Clerk") != null);
        ((EditText) Screen.dialog().findViewById(R.id.commSearchbar)).setText("Demo");
        Screen.layout(Screen.dialog().getWindow().getDecorView());
        assertTrue(Screen.find(Screen.dialog().getWindow().getDecorView(), "Store Clerk") == null);
        Screen.press(settings, settings.getString(R.string.sure_tv));
        Screen.press(settings, settings.getString(R.string.btn_com_sure));
        StandIn.await(() -> Screen.dialog() == null);
        // the settings opened again read the receivers the service now holds
        CertMsgReceiverSettingActivity again = Robolectric.buildActivity(CertMsgReceiverSettingActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(again).contains("Harbour Street"));
        assertTrue(Screen.text(again), Screen.text(again).contains("Demo Admin,Store Clerk"));
    }

    /** A region ticked while a search shows one of its stores, the search then cleared: its other store unticked, as 确定 reads it. */
    @Test
    public void aRegionTickedWhileSearchedTicksOnlyTheStoreShown() {
        OWN.signInDemo(RuntimeEnvironment.getApplication());
        com.dramerio.model.store.model.CStoreManager.getInstance().init(RuntimeEnvironment.getApplication(), "demo@demo");
        CertMsgReceiverSettingActivity settings = Robolectric.buildActivity(CertMsgReceiverSettingActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(settings).contains("Harbour Street"));
        // Harbour Street's receivers deleted, so the chooser offers its store again
        Screen.press(settings, Screen.row(settings, "Harbour Street").findViewById(R.id.more_iv));
        Screen.layout(settings);
        Screen.press(settings, ((RecyclerView) settings.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.shanchu_rl));
        Screen.press(settings, settings.getString(R.string.delete));
        StandIn.await(() -> !Screen.text(settings).contains("Harbour Street"));

        settings.findViewById(R.id.add_rl).performClick();
        AddCertMsgReceiverActivity form = Robolectric.buildActivity(AddCertMsgReceiverActivity.class, Screen.started(settings)).setup().get();
        form.findViewById(R.id.mendian_tv).performClick();
        StandIn.await(() -> Screen.dialog() != null && Screen.find(Screen.dialog().getWindow().getDecorView(), "Station Square") != null);
        View sheet = Screen.dialog().getWindow().getDecorView();
        EditText search = Screen.dialog().findViewById(R.id.commSearchbar);
        search.setText("Harbour");
        Screen.layout(sheet);
        Screen.rowIn(sheet, "North region").findViewWithTag(com.dramerio.model.view.treeview.base.BaseNodeViewFactory.CHECK_TAG).performClick();
        search.setText("");
        Screen.layout(sheet);
        assertFalse(((android.widget.CheckBox) Screen.rowIn(sheet, "Station Square")
                .findViewWithTag(com.dramerio.model.view.treeview.base.BaseNodeViewFactory.CHECK_TAG)).isChecked());
        Screen.dialog().findViewById(R.id.sure_tv).performClick();
        assertEquals("已选1家门店", ((TextView) form.findViewById(R.id.mendian_tv)).getText().toString());
    }

    /** In English a store's row names its receivers by the add form's word for them (证书接收人 read one way). */
    @Test
    public void inEnglishAReceiverRowReadsTheFormsWord() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        CertMsgReceiverSettingActivity settings = Robolectric.buildActivity(CertMsgReceiverSettingActivity.class).setup()
                .windowFocusChanged(true).get();
        StandIn.await(() -> Screen.text(settings).contains("Harbour Street"));
        String word = settings.getString(R.string.zhengshujieshouren_tv);
        assertTrue(Screen.text(settings), Screen.text(settings).contains(word + ":Demo Admin,Store Clerk"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // the key's mark drawn
    public void theReceiversKeyOfTheTitleBarSaysWhatItOpens() {
        com.dramerio.view.Home.start(SERVER);   // the administrator's role, as the sign-in loads it
        StaffCertificateManagerActivity list = openList();
        // its pen mark, no grey square
        assertTrue(Screen.drawsAMark(Screen.keyWithHint(list, list.getString(R.string.staff_str_55)).getCompoundDrawables()[1]));
        Screen.press(list, list.getString(R.string.staff_str_55));
        StandIn.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(CertMsgReceiverSettingActivity.class.getName(), Screen.started(list).getComponent().getClassName());
    }

    /** A store manager not allowed to set the receivers, pressing the 证书接收人 key, is told so (not 删除成功). */
    @Test
    public void theReceiversKeyTellsAManagerNotAllowedThemSo() {
        com.dramerio.view.Home.start(MANAGER, "clerk@demo", "1002", "clerk-link-token");
        try {
            StaffCertificateManagerActivity list = com.dramerio.view.Home.openTile(
                    com.dramerio.view.utils.DiscoverPageSettingUtils.ZhengShuGuangLi, StaffCertificateManagerActivity.class);
            StandIn.await(() -> Screen.text(list).contains("Li Na"));
            Screen.press(list, list.getString(R.string.staff_str_55));
            assertEquals("无证书接收人设置权限", ShadowToast.getTextOfLatestToast());
            assertTrue(Screen.started(list) == null);
        } finally {
            com.dramerio.view.Home.start(SERVER);   // the administrator's role and stores again (kept in the JVM's singletons)
        }
    }
}
