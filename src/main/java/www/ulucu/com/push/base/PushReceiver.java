package www.ulucu.com.push.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * (Re)starts the push service when it receives a broadcast, e.g. after the network came back.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent();
        service.setClass(context, PushService.class);
        context.startService(service);
    }
}
