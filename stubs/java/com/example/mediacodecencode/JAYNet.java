// Stand-in for com.example.mediacodecencode (a device live-streaming SDK, not served): the live session; the native library is not here, so no session starts and nothing is reported.
package com.example.mediacodecencode;

import android.util.Log;

public final class JAYNet {

    private static final JAYNet INSTANCE = new JAYNet();

    private JAYNet() {
    }

    public static JAYNet getInstance() {
        return INSTANCE;
    }

    /** Returns -1: the device's live session is not available. */
    public int start(OEM_SN_INFO snInfo, DEV_ATTRIBUTE attribute, String extra) {
        Log.w("JAYNet", "device live SDK not available: no session started");
        return -1;
    }

    public void setLiveListener(LiveListener listener) {
    }

    public void destroy() {
    }
}
