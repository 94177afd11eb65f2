/*
 * Writes one scanned commodity into a given view: its name, its code and its scan time as local
 * date and time. getInstance hands out one shared instance, created on first call, and the
 * instance holds no state.
 */
package com.dramerio.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fills one page of the scanned commodities shown over the video: name, code and scan time.
 */
public class ScanViewAdapter {

    private static ScanViewAdapter instance;

    public static synchronized ScanViewAdapter getInstance() {
        if (instance == null) {
            instance = new ScanViewAdapter();
        }
        return instance;
    }

    public void fillTrade(View view, ScanOverlayCommodityListEntity.Item item) {
        ((TextView) view.findViewById(R.id.scan_register_name)).setText(item.commodity_name);
        ((TextView) view.findViewById(R.id.scan_register_id)).setText(item.commodity_id);
        // create_time is epoch seconds as text.
        String time = "";
        // Empty or non-digit values leave the time blank. Otherwise seconds are turned into
        // milliseconds: "60" becomes 60000 ms, formatted in the device's default time zone.
        if (!TextUtils.isEmpty(item.create_time) && TextUtils.isDigitsOnly(item.create_time)) {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(item.create_time) * 1000L));
        }
        ((TextView) view.findViewById(R.id.scan_register_time)).setText(time);
    }
}
