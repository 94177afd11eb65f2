// Stand-in for com.tencent.tauth / com.tencent.connect (QQ share SDK, not served): QQ is never reachable here, so every share ends in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    /** Error code reported when the QQ SDK is not available. */
    public static final int ERROR_SDK_UNAVAILABLE = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Reports that sharing to QQ is not available. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_SDK_UNAVAILABLE, "QQ share not available", null));
        }
    }
}
