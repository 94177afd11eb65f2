/*
 * Shows the details of one batch received through the intent extra under KEYNAME, using two tabs:
 * enter (type 1) and leave (type 2). onCreate binds the views, reads the batch and selects tab 1.
 * Every tab switch goes through changeTabBg, which recolours the tab labels, shows one underline,
 * picks the batch device whose type matches the tab, and fills in the time, the device alias and a
 * cached snapshot. Tapping the snapshot fetches the store's channel list and opens a player on the
 * channel that matches the selected device. currentDevice is the state that links the tab switch
 * to the player launch.
 */
package com.dramerio.model.membermanage.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.PiCiDetailListEntity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.SnapUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.io.File;
import java.util.List;

public class PiCiDetailActivity extends BaseTitleBarActivity implements View.OnClickListener {

    public static final String KEYNAME = "pici_detailbean";

    private PiCiDetailListEntity.BatchDetailBean detailBean;
    /**
     * Selected tab, 1 for enter and 2 for leave, compared with each device's parsed type string.
     */
    int currentType = 1;
    private TextView tvLine1, tvLine2;
    private LinearLayout lay_leave, lay_enter;
    private TextView tv_enter, tv_leave;
    private ImageView img_device;
    private TextView tv_Timetype, tv_time, tv_device;

    /**
     * Device of the selected tab, or null when no device in the batch has that type; changeTabBg
     * resets it and startPlayer reads it.
     */
    PiCiDetailListEntity.BatchDeviceBean currentDevice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pici_detail);
        // The views must be bound before changeTabBg(1) runs, because it writes into them.
        initViews();

        // detailBean must be set before changeTabBg, which iterates its devices and reads its
        // times.
        detailBean = (PiCiDetailListEntity.BatchDetailBean) getIntent().getSerializableExtra(KEYNAME);
        changeTabBg(1);
    }

    private void initViews() {
        lay_leave = (LinearLayout) findViewById(R.id.lay_leave);
        lay_leave.setOnClickListener(this);
        lay_enter = (LinearLayout) findViewById(R.id.lay_enter);
        lay_enter.setOnClickListener(this);
        tv_enter = (TextView) findViewById(R.id.tv_enter);
        tv_leave = (TextView) findViewById(R.id.tv_leave);

        tvLine2 = (TextView) findViewById(R.id.tvLine2);
        tvLine1 = (TextView) findViewById(R.id.tvLine1);

        img_device = (ImageView) findViewById(R.id.img_device);
        img_device.setOnClickListener(this);

        tv_Timetype = (TextView) findViewById(R.id.tv_Timetype);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_device = (TextView) findViewById(R.id.tv_device);
    }


    @Override
    protected void onChangedTitleBarStyle(TextView left_textview, TextView right_btn, TextView center_textview) {
        super.onChangedTitleBarStyle(left_textview, right_btn, center_textview);
        left_textview.setText(R.string.repeatcustomer_pckl_sub4_3);
    }

    private void changeTabBg(int type) {
        // Cleared first so a tab with no matching device shows "--" and the placeholder instead of
        // keeping the previous tab's device.
        currentDevice = null;
        this.currentType = type;
        if (type == 1) {
            tv_enter.setTextColor(getResources().getColor(R.color.textcolorFF860D));
            tv_leave.setTextColor(getResources().getColor(R.color.textcolor666666));
        } else if (type == 2) {
            tv_enter.setTextColor(getResources().getColor(R.color.textcolor666666));
            tv_leave.setTextColor(getResources().getColor(R.color.textcolorFF860D));
        }
        // Only type 1 shows tvLine1; any other type shows tvLine2.
        tvLine1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvLine2.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        // The loop has no break, so when several devices share the type the last one in the list
        // is kept; Integer.parseInt throws NumberFormatException if a device type is not a decimal
        // integer.
        for (PiCiDetailListEntity.BatchDeviceBean deviceBean : detailBean.devices) {
            if (Integer.parseInt(deviceBean.type) == type) {
                currentDevice = deviceBean;
            }
        }
        tv_Timetype.setText(type == 1 ? R.string.repeatcustomer_pckl_sub4_7 : R.string.repeatcustomer_pckl_sub4_8);
        // Tab 1 shows enter_stime and any other tab shows leave_stime, while the player later
        // starts from the device's own stime.
        tv_time.setText(type == 1 ? detailBean.enter_stime : detailBean.leave_stime);
        // The placeholder is decoded on every switch and is used when there is no device or no
        // snapshot file.
        Bitmap defaultBmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.image_default_picture_squre);
        if (currentDevice != null) {
            tv_device.setText(currentDevice.alias);
            // The snapshot path is built from store id, device auto id and channel id, and a file
            // is decoded only if it exists.
            String snapPath = SnapUtils.getSnapPicPath(detailBean.store_id, currentDevice.device_auto_id, currentDevice.channel_id);
            File file = new File(snapPath);
            if (file.exists()) {
                img_device.setImageBitmap(BitmapFactory.decodeFile(snapPath));
            } else {
                img_device.setImageBitmap(defaultBmp);
            }
        } else {
            tv_device.setText("--");
            img_device.setImageBitmap(defaultBmp);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_device) {
            // Only store_id is read from the bean, while the device comes from currentDevice.
            startPlayer(detailBean);
        } else if (id == R.id.lay_enter) {
            changeTabBg(1);
        } else if (id == R.id.lay_leave) {
            changeTabBg(2);
        }
    }

    void startPlayer(PiCiDetailListEntity.BatchDetailBean bean) {
        // the device selected when the request starts is used in the callback
        final PiCiDetailListEntity.BatchDeviceBean currentDeviceBean = currentDevice;
        if (null != currentDeviceBean) {
            // The channel list is requested for the batch's store, and the outcome arrives in one
            // of the two callbacks below.
            CStoreManager.getInstance().requestStoreChannel(bean.store_id, new IStoreChannelCallback<List<IStoreChannel>>() {
                @Override
                public void onStoreChannelSuccess(List<IStoreChannel> datas) {
                    Log.i("lbin", "请求设备列表-------ModuleMgrUtils-------- ");
                    IStoreChannel curIPCSquare = null;
                    // A channel matches only when both its device auto id and its channel id equal
                    // the selected device's, and the first match ends the search.
                    for (IStoreChannel square : datas) {
                        if (square.getDeviceAutoId().equals(currentDeviceBean.device_auto_id) && square.getChannelID().equals(currentDeviceBean.channel_id)) {
                            curIPCSquare = square;
                            break;
                        }
                    }
                    // Both a missing match and a failed request show the same toast.
                    if (curIPCSquare == null) {
                        Toast.makeText(PiCiDetailActivity.this, R.string.repeatcustomer_pckl7, Toast.LENGTH_SHORT).show();
                    } else {
                        // Opens the player with play type 0 and a playback time equal to the
                        // device's stime as converted by DateUtils plus 50000L.
                        new StorePlayerBuilder(PiCiDetailActivity.this).putPlayType(0)
                                .putPlaybackTime(DateUtils.getInstance().convertoDate(currentDeviceBean.stime) + 50000L)
                                .putPlayKey(curIPCSquare).builder();
                    }
                }

                @Override
                public void onStoreChannelFailed(VolleyEntity volleyEntity) {
                    Toast.makeText(PiCiDetailActivity.this, R.string.repeatcustomer_pckl7, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no device on the selected tab, a toast is shown and no request is made.
            Toast.makeText(this, "没有设备信息", Toast.LENGTH_SHORT).show();
        }
    }
}
