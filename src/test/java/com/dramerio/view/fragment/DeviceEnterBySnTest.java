package com.dramerio.view.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.Home;
import com.dramerio.view.activity.DeviceEnterActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Adding a device to a store by typing its SN (DeviceEnterActivity: type, scan → input, SN check, wired step, join). */
@RunWith(RobolectricTestRunner.class)
public class DeviceEnterBySnTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    /** Opens the flow as the store screen's "add camera" does, picks the recorder, switches to typing and enters the SN. */
    private static DeviceEnterActivity typeSn(String storeId, String sn) {
        Intent intent = new Intent("com.dramerio.view.activity.action.DeviceEnterActivity").putExtra("store_id", storeId)
                .setClass(RuntimeEnvironment.getApplication(), DeviceEnterActivity.class);
        DeviceEnterActivity enter = Robolectric.buildActivity(DeviceEnterActivity.class, intent).setup().get();
        enter.findViewById(R.id.tv_device_enter_nvr).performClick();
        StandIn.await(() -> enter.findViewById(R.id.iv_device_enter_right_scan) != null);
        enter.findViewById(R.id.iv_device_enter_right_scan).performClick();
        StandIn.await(() -> enter.findViewById(R.id.et_device_input_sn) != null);
        ((EditText) enter.findViewById(R.id.et_device_input_sn)).setText(sn);
        enter.findViewById(R.id.btn_device_input_sn).performClick();
        return enter;
    }

    /**
     * A known SN passes the check, the recorder's wired step follows, and joining registers it on the service: the app
     * says so and closes, and the store's device list now holds it.
     */
    @Test
    public void aKnownSnJoinsAndListsUnderItsStore() {
        DeviceEnterActivity enter = typeSn("13", "HD20240003RECORDER");
        StandIn.await(() -> enter.findViewById(R.id.btn_device_network_line) != null
                && enter.findViewById(R.id.btn_device_network_line).isShown());
        enter.findViewById(R.id.btn_device_network_line).performClick();
        StandIn.await(enter::isFinishing);
        assertEquals(enter.getString(R.string.view_str_282), ShadowToast.getTextOfLatestToast());

        List<IStoreChannel> listed = new ArrayList<>();
        CStoreManager.getInstance().requestStoreChannel("13", new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> channels) {
                listed.addAll(channels);
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                throw new AssertionError("channel list: " + error);
            }
        });
        StandIn.await(() -> !listed.isEmpty());
        IStoreChannel added = listed.stream().filter(c -> "HD20240003RECORDER".equals(c.getAlias())).findFirst()
                .orElseThrow(() -> new AssertionError("not listed under store 13"));
        assertEquals("HD20240003RECORDER", added.getDeviceSN());
        assertEquals("13", added.getStoreId());
    }

    @Test
    public void anUnknownSnShowsTheAppsPrompt() {
        DeviceEnterActivity enter = typeSn("13", "HD20249999UNKNOWN1");
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(enter.getString(R.string.device_check_sn_error), ShadowToast.getTextOfLatestToast());
    }
}
