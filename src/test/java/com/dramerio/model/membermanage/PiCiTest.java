package com.dramerio.model.membermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.membermanage.activity.PiCiDetailActivity;
import com.dramerio.model.membermanage.dialog.PiciWhellTimePop;
import com.dramerio.model.membermanage.http.entity.PiCiDetailListEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.view.wheel.WheelView;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.view.activity.StorePlayerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The batch screens. Their entry (CustomerPicikeliuFragment) is never created by the app, so each is opened as its own
 * caller opens it. A batch's detail (PiCiDetailActivity) as the batch list opens it (PiCiDetailListAdapter: the row's
 * bean under KEYNAME), the bean taken from the list's own request (today's batches of Harbour Street). Sample batch
 * b002: two people seen by the Entrance camera, arriving 14:07 (stay 30 min) and 14:08 (stay 5 min): entered from
 * 14:07, left from 14:13 (shown as the date and time); its snapshot plays the camera's store channel back. The arrival-hour picker
 * (PiciWhellTimePop) as the batch filter (PiCiSelectViewFragment) first shows it: on an activity, opened at
 * 00:00-24:00.
 */
@RunWith(RobolectricTestRunner.class)
public class PiCiTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    /** Today's batch b002 as the batch list holds it. */
    private static PiCiDetailListEntity.BatchDetailBean batch() {
        String today = LocalDate.now().toString();
        AtomicReference<PiCiDetailListEntity> answer = new AtomicReference<>();
        CMemberManageManager.getInstance().requestPiCiDetailList("11", today, today, "0-24", "1", "",
                new MemberCallBackListener<PiCiDetailListEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiDetailListEntity entity) {
                        answer.set(entity);
                    }
                });
        StandIn.await(() -> answer.get() != null);
        for (PiCiDetailListEntity.BatchDetailBean bean : answer.get().data.data) {
            if ("b002".equals(bean.b_auto_id)) {
                return bean;
            }
        }
        throw new AssertionError("no batch b002");
    }

    /** A time of today as the detail shows it. */
    private static String at(int hour, int minute) {
        return LocalDate.now() + String.format(" %02d:%02d:00", hour, minute);
    }

    @Test
    public void aBatchsDetailShowsItsEntryAndItsLeaving() {
        Context context = RuntimeEnvironment.getApplication();
        SERVER.signInDemo(context);
        CStoreManager.getInstance().init(context, "demo@demo");
        PiCiDetailListEntity.BatchDetailBean bean = batch();
        assertEquals("2", bean.batch);
        assertEquals(2, bean.devices.size());
        PiCiDetailActivity activity = Robolectric.buildActivity(PiCiDetailActivity.class,
                new Intent(context, PiCiDetailActivity.class).putExtra(PiCiDetailActivity.KEYNAME, bean)).setup().get();
        TextView type = activity.findViewById(R.id.tv_Timetype);
        TextView time = activity.findViewById(R.id.tv_time);
        TextView device = activity.findViewById(R.id.tv_device);

        // the entry tab first: the batch's first arrival, the camera that saw it come in
        assertEquals(activity.getString(R.string.repeatcustomer_pckl_sub4_7), type.getText().toString());
        assertEquals(at(14, 7), time.getText().toString());
        assertEquals("Entrance", device.getText().toString());
        assertTrue(activity.findViewById(R.id.tvLine1).isShown());

        // the leaving tab: the first to leave (14:08 + 5 min); the visits record no camera for the leaving
        activity.findViewById(R.id.lay_leave).performClick();
        assertEquals(activity.getString(R.string.repeatcustomer_pckl_sub4_8), type.getText().toString());
        assertEquals(at(14, 13), time.getText().toString());
        assertEquals("--", device.getText().toString());
        assertTrue(activity.findViewById(R.id.tvLine2).isShown());

        // back on the entry tab, the snapshot plays the store's Entrance channel back from the last arrival (14:08) + 50 s
        activity.findViewById(R.id.lay_enter).performClick();
        activity.findViewById(R.id.img_device).performClick();
        StandIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePlayerActivity.class.getName(), started.getComponent().getClassName());
        StorePlayerBuilder player = new StorePlayerBuilder(activity).parse(started);
        assertEquals("d1", player.getPlayKey().getDeviceAutoId());
        assertEquals("0", player.getPlayKey().getChannelID());
        assertEquals(LocalDate.now().atTime(14, 8, 50).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                player.getPlaybackTime());
    }

    @Test
    public void anArrivalWindowEndingBeforeItStartsIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        PiciWhellTimePop pop = new PiciWhellTimePop(activity);
        pop.addCallback((start, end) -> chosen.add(start + "-" + end));
        pop.showPopupWindow("00:00", "24:00");
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());

        // 18:00 to 09:00
        ((WheelView) window.getContentView().findViewById(R.id.wv_popup_time_hour1)).setCurrentItem(18);
        ((WheelView) window.getContentView().findViewById(R.id.wv_popup_time_hour2)).setCurrentItem(8);
        window.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals("开始时间要小于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());
        assertTrue(window.isShowing());
    }
}
