// Stand-in for the camera-video SDK (com.dramerio.play): asks a device (NVR or SD card) for its recordings.
package com.dramerio.play;

import android.os.Handler;
import android.os.Looper;

import com.dramerio.play.listener.OnUluHistoryListener;
import com.dramerio.play.struct.UluCamera;

import java.util.Calendar;

/**
 * The stand-in reaches no device, so a query answers, on the main thread, that the device holds
 * no recordings in the span; an NVR query answers twice, for the NVR and then for its second
 * store, which the answer marks with start_time 2. Recordings kept in the cloud come from the
 * server, not from here.
 */
public class UluVideoHistory {

    private static UluVideoHistory instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UluVideoHistory getInstance() {
        if (instance == null) {
            instance = new UluVideoHistory();
        }
        return instance;
    }

    /**
     * Drops the answers kept from earlier queries; the stand-in keeps none.
     */
    public void resetHistoryMap() {
    }

    public void queryVideoHistory(final UluCamera camera, Calendar start, Calendar end, final OnUluHistoryListener listener) {
        final int startTime = (int) (start.getTimeInMillis() / 1000);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.OnHistoryList(camera.getDeviceId(), camera.getChannel(), camera.getRate(), startTime, new int[0], new int[0]);
                if (camera.isNvrDevice()) {
                    listener.OnHistoryList(camera.getDeviceId(), camera.getChannel(), camera.getRate(), 2, new int[0], new int[0]);
                }
            }
        });
    }
}
