// Stand-in for com.amap.api (maps/location SDK, not served): the location client. The device's position is a setting:
// the system property "amap.location" ("latitude,longitude"; by default one in Shanghai, near the sample stores; empty: no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Posts one answer, the position the setting gives (none: no coordinates), to the listener on the main thread. */
    public void startLocation() {
        String[] position = System.getProperty("amap.location", "31.2397,121.4990").split(",");
        AMapLocation location = position.length == 2
                ? new AMapLocation(Double.parseDouble(position[0]), Double.parseDouble(position[1])) : new AMapLocation(0.0, 0.0);
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
