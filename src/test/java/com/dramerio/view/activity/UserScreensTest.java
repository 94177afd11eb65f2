package com.dramerio.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.CUser;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserLoginCallback;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.fragment.v3.MainMeFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The me tab's screens: password, own details and avatar, feedback, recently watched cameras. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    /** The sample data, its bulletin unread (marked on the me tab's 更新日志 and in the log). */
    @ClassRule
    public static final StandIn SERVER = new StandIn("\"is_unread\": \"0\", \"is_popup\"", "\"is_unread\": \"1\", \"is_popup\"");

    /** A screen of the app holding the me tab (as HomeActivity does). */
    public static class Tab extends BaseActivity {
    }

    private FragmentActivity me;

    @Before
    public void openMeTab() {
        Home.start(SERVER);
        me = Robolectric.buildActivity(Tab.class).setup().get();
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMeFragment()).commitNow();
    }

    /** Opens the activity that {@code from} started last, as Android would: the manifest's activity for the intent. */
    private static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), new Intent(intent)).setup().get();
    }

    private static void awaitToast(String text) {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void password(Activity screen, String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_new_1)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_password_new_2)).setText(new2);
        Screen.press(screen, "确定");
    }

    /** Whether the service signs the sample account in with the password. */
    private static boolean signsIn(String password) {
        CUser user = new CUser();
        user.setUserName("demo@demo");
        user.setPassWord(password);
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        CUserManager.getInstance(RuntimeEnvironment.getApplication()).createUser(user).login(new IUserLoginCallback<IUser>() {
            @Override
            public void onUserLoginSuccess(IUser u) {
                signedIn.set(true);
            }

            @Override
            public void onUserLoginFailed(VolleyEntity error) {
                signedIn.set(false);
            }
        });
        StandIn.await(() -> signedIn.get() != null);
        return signedIn.get();
    }

    /** A wrong old password, differing or weak new ones are refused; then the next sign-in needs the new one. */
    @Test
    public void thePasswordIsChangedFromSettings() throws Exception {
        Screen.tap(me, "设置");
        Activity settings = follow(me);
        Screen.tap(settings, "修改密码");
        Activity screen = follow(settings);

        password(screen, "wrong99", "newpass1", "newpass1");
        awaitToast("原密码错误");
        password(screen, "demo123", "newpass1", "newpass2");
        assertEquals(screen.getString(R.string.user_password_not_same), ShadowToast.getTextOfLatestToast());
        password(screen, "demo123", "123456", "123456");
        assertEquals(screen.getString(R.string.user_password_weak), ShadowToast.getTextOfLatestToast());
        assertTrue(signsIn("demo123"));

        password(screen, "demo123", "newpass1", "newpass1");
        awaitToast(screen.getString(R.string.user_password_success));
        assertTrue(screen.isFinishing());
        assertFalse(signsIn("demo123"));
        assertTrue(signsIn("newpass1"));
    }

    /** The header opens the details; a new avatar from the album goes through the cropper, the new name is saved and the tab shows it. */
    @Test
    public void theHeaderChangesTheAvatarAndName() throws Exception {
        StandIn.await(() -> Screen.text(me).contains("Demo Admin"));
        Screen.tap(me, "Demo Admin");
        Intent opened = shadowOf(me).peekNextStartedActivity();
        Activity details = follow(me);
        assertEquals("Demo Admin", ((TextView) details.findViewById(R.id.modify_name)).getText().toString());

        Screen.press(details, "头像");
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        Intent album = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(details).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Screen.photo("me.jpg"))));
        Intent crop = shadowOf(details).peekNextStartedActivity();
        assertEquals(8, crop.getIntExtra("crop_type", 0));
        Activity cropper = follow(details);
        Screen.tap(cropper, "确定");
        StandIn.await(cropper::isFinishing);
        shadowOf(details).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        String avatar = shadowOf(cropper).getResultIntent().getStringExtra("crop_uri");

        ((EditText) details.findViewById(R.id.modify_name)).setText("Demo Boss");
        Screen.tap(details, "保存");
        StandIn.await(details::isFinishing);
        shadowOf(me).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals("Demo Boss", ((TextView) me.findViewById(R.id.tv_user_center_name)).getText().toString());
        try (InputStream in = new URL(SERVER.url() + "/user/info?token=demo-link-token").openStream()) {
            String user = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(user, user.contains("\"Demo Boss\"") && user.contains(avatar));
        }
    }

    /** A photo taken for the avatar goes on to the cropper though the details screen was made anew while the camera was open. */
    @Test
    public void theCameraPhotoReachesTheCropperAfterTheScreenIsMadeAnew() throws Exception {
        TextView name = me.findViewById(R.id.tv_user_center_name);
        StandIn.await(() -> name.getText().length() > 0);   // the account's name (another case may rename it)
        Screen.tap(me, name.getText().toString());
        Intent opened = shadowOf(me).getNextStartedActivity();
        ResolveInfo info = me.getPackageManager().resolveActivity(opened, 0);
        ActivityController<? extends Activity> details = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), new Intent(opened)).setup();

        Screen.press(details.get(), "头像");
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照");
        Intent camera = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        int request = shadowOf(details.get()).getNextStartedActivityForResult().requestCode;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        details.recreate();   // e.g. the screen turned while the camera app was open
        shadowOf(details.get()).callOnActivityResult(request, Activity.RESULT_OK, null);
        Intent crop = shadowOf(details.get()).getNextStartedActivity();
        assertEquals(9, crop.getIntExtra("crop_type", 0));
        assertTrue(crop.getStringExtra("crop_path"), crop.getStringExtra("crop_path").endsWith("/" + output.getLastPathSegment()));
    }

    /** An empty text is refused; a sent one joins the conversation under the earlier feedback and its reply. */
    @Test
    public void feedbackIsSentAndListed() throws Exception {
        Screen.tap(me, "意见反馈");
        Activity feedback = follow(me);
        StandIn.await(() -> Screen.text(feedback).contains("感谢建议，已记录，后续版本会加入区域排序。"));
        assertFalse(Screen.text(feedback).contains("Clerk's note"));

        Screen.press(feedback, "发送");
        assertEquals(feedback.getString(R.string.user_feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.let_uesr_feedback_text)).setText("希望增加夜间模式");
        Screen.press(feedback, "发送");
        awaitToast(feedback.getString(R.string.user_feedback_success));
        StandIn.await(() -> Screen.text(feedback).contains("希望增加夜间模式"));
        assertTrue(Screen.text(feedback).indexOf("门店列表能否按区域排序？") < Screen.text(feedback).indexOf("希望增加夜间模式"));
    }

    /** A camera watched before is listed under its store; its row plays that camera again. */
    @Test
    public void theHistoryRowPlaysTheWatchedCamera() throws Exception {
        AtomicReference<List<IStoreChannel>> channels = new AtomicReference<>();
        CStoreManager.getInstance().requestStoreChannel("11", new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                channels.set(data);
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                throw new AssertionError("channels: " + error);
            }
        });
        StandIn.await(() -> channels.get() != null);
        IStoreChannel watched = channels.get().get(0);
        CStoreManager.getInstance().replaceStoreHistory(watched, "");   // as the player records it

        Screen.tap(me, "浏览历史");
        Activity history = follow(me);
        View row = Screen.row(history, watched.getStoreName());
        // the row and the me tab's 最近查看 strip put the store's name in from the edge, beside or under its picture
        Screen.layout(history);
        assertTrue(Screen.wordsLeft((TextView) Screen.find(row, watched.getStoreName())) >= 8);
        FragmentActivity again = Robolectric.buildActivity(Tab.class).setup().get();
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMeFragment()).commitNow();
        StandIn.await(() -> again.findViewById(R.id.lay_history).isShown());
        Screen.layout(again);
        assertTrue(Screen.wordsLeft(((android.view.ViewGroup) again.findViewById(R.id.recycle_history)).getChildAt(0).findViewById(R.id.store_name)) >= 8);
        ListView list = ((PullToRefreshListView) history.findViewById(R.id.ptrlv_store_history)).getListView();
        list.performItemClick(row, list.getPositionForView(row), 0);
        StandIn.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent play = shadowOf(history).getNextStartedActivity();
        assertEquals(StorePlayerActivity.class.getName(), play.getComponent().getClassName());
        IStoreChannel played = new StorePlayerBuilder(history).parse(play).getPlayKey();
        assertEquals(watched.getDeviceAutoId(), played.getDeviceAutoId());
        assertEquals(watched.getChannelID(), played.getChannelID());
    }

    /**
     * 我的图片's two tabs name their kinds, each a finger's size: 视频 shows the recorded videos, 截图 the screenshots;
     * the screen is titled by its row's word. 联系客服's screen is titled so (not 报修, the row above it).
     */
    @Test
    public void myPicturesTabsNameScreenshotsAndVideos() throws Exception {
        Screen.tap(me, "联系客服");
        assertTrue(Screen.text(follow(me)).startsWith("联系客服"));
        Screen.tap(me, "我的图片");
        Activity pictures = follow(me);
        assertTrue(Screen.text(pictures).contains("我的图片"));
        Screen.press(pictures, "视频");
        assertTrue(((android.widget.RadioButton) pictures.findViewById(R.id.radiobutton_right)).isChecked());
        Screen.press(pictures, "截图");
        assertTrue(((android.widget.RadioButton) pictures.findViewById(R.id.radiobutton_left)).isChecked());
    }

    /**
     * 充值's business and its accounts, and 更新日志's bulletins, stand in from the screen's edge; the unread bulletin's
     * title ends in the mark the me tab's 更新日志 row shows (a small red dot, not a 24dp square).
     */
    @Test
    public void theChargeAndUpdateLogPagesStandInFromTheEdge() throws Exception {
        StandIn.await(() -> Screen.text(me).contains("充值"));
        Screen.tap(me, "充值");
        Activity charge = follow(me);
        StandIn.await(() -> Screen.text(charge).contains("Demo Retail") && Screen.text(charge).contains("Cloud storage"));
        Screen.tap(me, "更新日志");
        Activity log = follow(me);
        StandIn.await(() -> Screen.text(log).contains("Version notes"));
        TextView row = (TextView) ((android.view.ViewGroup) me.findViewById(R.id.uciv_user_update_log)).getChildAt(2);
        StandIn.await(() -> row.getCompoundDrawables()[2] != null);
        android.graphics.drawable.GradientDrawable rowMark = (android.graphics.drawable.GradientDrawable) row.getCompoundDrawables()[2];
        android.graphics.drawable.GradientDrawable newMark = (android.graphics.drawable.GradientDrawable)
                ((TextView) Screen.find(log.getWindow().getDecorView(), "Version notes")).getCompoundDrawables()[2];
        assertEquals(rowMark.getIntrinsicWidth(), newMark.getIntrinsicWidth());
        assertEquals(rowMark.getColor().getDefaultColor(), newMark.getColor().getDefaultColor());
        for (View value : new View[]{charge.findViewById(R.id.tv_business_name), Screen.find(charge.getWindow().getDecorView(), "Cloud storage"),
                Screen.find(log.getWindow().getDecorView(), "Version notes"), Screen.find(log.getWindow().getDecorView(), "2024-05-01")}) {
            assertTrue(((TextView) value).getText() + " at x=" + Screen.wordsLeft((TextView) value), Screen.wordsLeft((TextView) value) >= 8);
        }
    }

    /** 报修电话's sheet is titled and lists the hot line a finger's height, in from the edge; it has no 修改 key. */
    @Test
    public void theRepairPhoneSheetNamesItsNumber() {
        Screen.tap(me, "报修电话");
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.layout(sheet);
        Screen.layout(sheet.findViewById(R.id.phoneListView));
        TextView number = (TextView) Screen.find(sheet, "400-555-0100");
        assertTrue(Screen.find(sheet, "拨打电话").isShown() && Screen.find(sheet, "修改") == null);
        assertTrue(Screen.wordsLeft(number) >= 8 && number.getHeight() >= 48 * number.getResources().getDisplayMetrics().density);
    }
}
