// Stand-in for com.beizi.fusion (ad SDK, not served): accepts set-up calls and serves no ads.
package com.beizi.fusion;

import android.content.Context;
import android.util.Log;

public final class BeiZis {

    private BeiZis() {
    }

    public static void init(Context context, String appId) {
        Log.i("BeiZis", "ad SDK not available: no ads will be shown");
    }

    /** No ads are served, personalised or not, so the choice changes nothing. */
    public static void setSupportPersonalized(boolean support) {
    }
}
