package com.dramerio.view.activity.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.view.SlipButton;
import com.dramerio.model.user.db.bean.CUser;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.activity.UpdateLogActivity;
import com.dramerio.view.activity.UserChargeActivity;
import com.dramerio.view.activity.UserCropperActivity;
import com.dramerio.view.activity.UserLanguageActivity;
import com.dramerio.staff.Screen;
import com.dramerio.view.activity.UserVersionActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** The user's settings from the me tab: language, version check, update log, charge, avatar crop, account deletion, ads. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** A service whose time request fails (no rule answers /act/get_server_time). */
    @ClassRule
    public static final StandIn NO_TIME = new StandIn("\"/act/get_server_time\"", "\"/act/no_server_time\"");

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    private static UserSetingActivity openSettings() {
        return Robolectric.buildActivity(UserSetingActivity.class).setup().get();
    }

    /** The screen a click opened, built from the intent it started. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, next.setClass(from, screen)).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, where the tiles' names break
    public void theChosenLanguagePersistsAndTheScreensReadIt() {
        UserSetingActivity settings = openSettings();
        String title = settings.getString(R.string.tab_me_tv6);
        assertTrue(ScreenCapture.visibleText(settings).contains(title) && title.matches(".*\\p{IsHan}.*"));
        Screen.tap(settings, "语言");
        UserLanguageActivity language = follow(settings, UserLanguageActivity.class);
        assertFalse(((CheckBox) language.findViewById(R.id.language_englishCheck)).isChecked());
        Screen.press(language, "English");
        assertTrue(language.isFinishing());
        assertEquals("com.dramerio.view.activity.action.HomeActivity", shadowOf(language).getNextStartedActivity().getAction());

        UserLanguageActivity again = Robolectric.buildActivity(UserLanguageActivity.class).setup().get();
        assertTrue(LanguageUtils.isEn());
        assertTrue(((CheckBox) again.findViewById(R.id.language_englishCheck)).isChecked());
        // the settings screen, opened again, now reads in English
        UserSetingActivity english = openSettings();
        String englishTitle = english.getString(R.string.tab_me_tv6);
        assertTrue(ScreenCapture.visibleText(english).contains(englishTitle));
        assertFalse(englishTitle, englishTitle.matches(".*\\p{IsHan}.*"));
        // its rows, the home's tab bar and the me tab's rows too (the hand-written layouts' words)
        String rows = ScreenCapture.visibleText(english);
        for (String word : new String[]{"Change password", "Clear cache", "Language", "Version", "Privacy policy", "Sign out"}) {
            assertTrue(rows, rows.contains(word));
        }
        Home.start(SERVER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the home tab's key to the home order screen says what it does
        Screen.press(home, "Home");
        StandIn.await(() -> ScreenCapture.visibleText(home).contains("Sort and add"));
        home.findViewById(R.id.btn_main_me).performClick();
        StandIn.await(() -> home.findViewById(R.id.uciv_user_center_set) != null && home.findViewById(R.id.uciv_user_center_set).isShown());
        String me = ScreenCapture.visibleText(home);
        for (String word : new String[]{"Home", "Stores", "Discover", "Messages", "Me", "My pictures", "Feedback", "Settings"}) {
            assertTrue(me, me.contains(word));
        }
        // 充值: each account's key reads Top up, as the row pressed does (the row shows once the user's details answer)
        StandIn.await(() -> ScreenCapture.visibleText(home).contains("Top up"));
        Screen.press(home, "Top up");
        UserChargeActivity charge = follow(home, UserChargeActivity.class);
        StandIn.await(() -> ScreenCapture.visibleText(charge).contains("Cloud storage"));
        RecyclerView accounts = charge.findViewById(R.id.prv_list);
        assertEquals("Top up", ((TextView) accounts.getChildAt(0).findViewById(R.id.tv_recharge)).getText().toString());
        // the discover tab's tiles show their names whole, broken only between words
        home.findViewById(R.id.btn_main_discover).performClick();
        StandIn.await(() -> ScreenCapture.visibleText(home).contains("Rectification orders"));
        Screen.layout(home);
        for (String name : new String[]{"Store evaluation", "Rectification orders", "Rewards and penalties"}) {
            android.text.Layout lines = ((TextView) Screen.find(home.getWindow().getDecorView(), name)).getLayout();
            assertEquals(name, name.length(), lines.getLineEnd(lines.getLineCount() - 1));
            for (int i = 0; i < lines.getLineCount() - 1; i++) {
                assertEquals(name, ' ', name.charAt(lines.getLineEnd(i) - 1));
            }
        }
    }

    @Test
    public void theVersionCheckSaysThisIsTheLatest() {
        UserSetingActivity settings = openSettings();
        Screen.tap(settings, "版本信息");
        UserVersionActivity version = follow(settings, UserVersionActivity.class);
        Screen.press(version, "检查更新");
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(version.getString(R.string.user_version_last), ShadowToast.getTextOfLatestToast());
        Screen.press(version, "ICP备案查询");
        assertEquals("https://beian.miit.gov.cn/", shadowOf(version).getNextStartedActivity().getStringExtra("h5_url"));
        // the version and the foot line (this year's copyright) stand in from the screen's edge
        Screen.layout(version);
        TextView name = version.findViewById(R.id.tv_user_about_appversion), foot = version.findViewById(R.id.tv_user_about_versioninfo);
        assertTrue(Screen.wordsLeft(name) >= 8 && Screen.wordsLeft(version.findViewById(R.id.btn_user_about_upgrade)) >= 8);
        assertTrue(foot.getText().toString(), foot.getText().toString().contains("© " + java.time.Year.now()));
    }

    /** 清除缓存 asks first: the question in from the dialog's edge, above its keys. */
    @Test
    public void theClearCacheQuestionStandsAboveItsKeys() {
        UserSetingActivity settings = openSettings();
        Screen.tap(settings, "清除缓存");
        Screen.layout(settings);
        View ask = Screen.dialog().getWindow().getDecorView();
        TextView question = (TextView) Screen.find(ask, settings.getString(R.string.info_dialog_cache_info));
        View keys = (View) Screen.find(ask, "确定").getParent();   // the keys' row (positions within the dialog's view)
        assertTrue(Screen.wordsLeft(question) >= 8 && question.getBottom() <= keys.getTop());
    }

    @Test
    public void theUpdateLogListsTheBulletins() {
        UpdateLogActivity log = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(log).contains("Version notes"));
    }

    /**
     * The me tab of the administrator whose business bills shows the charge row; it lists the business's accounts, and
     * recharging shows the bank account to pay to (nothing is paid here).
     */
    @Test
    public void chargeListsTheAccountsAndShowsWhereToPay() {
        Home.start(SERVER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_main_me).performClick();
        StandIn.await(() -> home.findViewById(R.id.uciv_user_charge) != null && home.findViewById(R.id.uciv_user_charge).isShown());
        home.findViewById(R.id.uciv_user_charge).performClick();
        UserChargeActivity charge = follow(home, UserChargeActivity.class);
        RecyclerView list = charge.findViewById(R.id.prv_list);
        TextView business = charge.findViewById(R.id.tv_business_name);
        // the accounts and the business's name (its own answer; -- till then)
        StandIn.await(() -> ScreenCapture.visibleText(charge).contains("Cloud storage") && !"--".contentEquals(business.getText()));
        assertEquals("Demo Retail", business.getText().toString());
        // the title bar's back key: a finger's size, drawn as a back arrow (not a plain square), and it goes back
        View back = charge.getmTitleLayout().getChildAt(0);
        Screen.layout(charge);
        assertTrue(back.getWidth() >= 48 && back.getHeight() >= 48
                && ((TextView) back).getCompoundDrawables()[2] instanceof android.graphics.drawable.VectorDrawable);
        assertTrue(ScreenCapture.visibleText(charge), ScreenCapture.visibleText(charge).contains("Cloud storage\n数量\n4 cameras"));
        list.getChildAt(0).findViewById(R.id.tv_recharge).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // the bank account number beside its label
        assertTrue(text(pay.getWindow().getDecorView()), text(pay.getWindow().getDecorView()).contains(
                charge.getString(R.string.ui_charge_bank_no) + "\n6222 0000 0000 0001"));
        pay.dismiss();
        back.performClick();
        assertTrue(charge.isFinishing());
    }

    /** The chosen picture is cut to 320 x 320 and uploaded; the screen hands back where it now lies. */
    @Test
    public void theCroppedAvatarIsUploaded() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        ImageIO.write(new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        Intent intent = new Intent("com.dramerio.view.activity.action.UserCropperActivity")
                .setClass(RuntimeEnvironment.getApplication(), UserCropperActivity.class)
                .putExtra("crop_type", 9).putExtra("crop_path", picked.getAbsolutePath());
        UserCropperActivity cropper = Robolectric.buildActivity(UserCropperActivity.class, intent).setup().get();
        Screen.tap(cropper, "确定");
        StandIn.await(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        String uri = shadowOf(cropper).getResultIntent().getStringExtra("crop_uri");
        assertTrue(uri, uri.startsWith("http://pic.demo-store.com:"));
        try (InputStream in = new URL(uri).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** Account security's delete row: after the warning is confirmed the service deletes the account and the app says so. */
    @Test
    public void theAccountIsDeletedAfterTheWarning() {
        ((CUser) AppMgrUtils.getInstance().getUser()).setBusiness("Demo Retail");   // as the sign-in answer gives it
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.cl_del_account).performClick();
        DelAccountActivity delete = follow(security, DelAccountActivity.class);
        delete.findViewById(R.id.tv_sure).performClick();
        View warning = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(warning), text(warning).contains("Demo Retail"));
        click(warning, delete.getString(R.string.continue_to_del_account));
        StandIn.await(() -> delete.getString(R.string.del_account_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * 退出登录 confirmed reaches the login screen though the service's time, which the last usage report asks first,
     * fails (the app stayed where it was).
     */
    @Test
    public void signingOutReachesTheLoginScreenWhenTheServiceTimeFails() {
        Home.load(NO_TIME);
        ((CUser) AppMgrUtils.getInstance().getUser()).setState("1");   // as the sign-in sets it
        LoggerManager.getInstance().addLogLogin();                      // as the sign-in's home load does
        UserSetingActivity settings = openSettings();
        Screen.press(settings, settings.getString(R.string.ui_sign_out));
        Screen.press(settings, settings.getString(R.string.info_dialog_logout_commit));
        StandIn.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && "com.dramerio.view.activity.action.LoginActivity".equals(next.getAction());
        });
    }

    /** Turning personalised ads off asks first; the confirmed choice is what the screen shows next time. */
    @Test
    public void personalisedAdsStayOffOnceConfirmed() {
        AdManagerActivity ads = Robolectric.buildActivity(AdManagerActivity.class).setup().get();
        SlipButton toggle = ads.findViewById(R.id.s_ad_manager);
        toggle.performClick();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(ask, ads.getString(R.string.sure_thridpart));
        AdManagerActivity again = Robolectric.buildActivity(AdManagerActivity.class).setup().get();
        assertFalse(((SlipButton) again.findViewById(R.id.s_ad_manager)).isChecked());
    }

    private static void click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
