package com.dramerio.model.util.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStorePlayer;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.view.activity.PicturePreviewActivity;

import java.util.ArrayList;

/**
 * The app's player and picture preview, handed to every module (ModuleMgrUtils.loadModule).
 */
public class CPlayerFactory implements IPlayerFactory {

    /** Below this a back time is in seconds (the inspection screens give seconds, the others ms). */
    private static final long SECONDS_BELOW = 100000000000L;

    /** The store's channel by its ids: live (play type 1), or played back (type 0) from the back time. */
    @Override
    public void startPlayer(Context context, IStorePlayer storePlayer) {
        StorePlayerBuilder builder = new StorePlayerBuilder(context).putPlayType(storePlayer.isRealtime() ? 1 : 0);
        if (!storePlayer.isRealtime()) {
            long time = storePlayer.getBackTime();
            builder.putPlaybackTime(time < SECONDS_BELOW ? time * 1000 : time);
        }
        builder.putPlayDeviceAutoId(storePlayer.getStoreID(), storePlayer.getDeviceAutoID(), storePlayer.getChannelID()).builder();
    }

    /** The pictures, from the one at position, as ActivityRoute opens a message's pictures. */
    @Override
    public void startPicturePreviewActivity(Context context, int position, int type, ArrayList<IShotPicture> pictures) {
        Intent intent = new Intent(context, PicturePreviewActivity.class)
                .putExtra(IntentAction.KEY.KEY_PIC_POSITION, position)
                .putExtra(IntentAction.KEY.KEY_PIC_TYPE, type)
                .putParcelableArrayListExtra(IntentAction.KEY.KEY_PIC_LIST, pictures);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
