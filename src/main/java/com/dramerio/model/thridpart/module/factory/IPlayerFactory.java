package com.dramerio.model.thridpart.module.factory;

import android.content.Context;

import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.bean.IStorePlayer;

import java.util.ArrayList;

/**
 * Lets a module open the host's player and picture preview.
 */
public interface IPlayerFactory {

    void startPlayer(Context context, IStorePlayer storePlayer);

    void startPicturePreviewActivity(Context context, int position, int type, ArrayList<IShotPicture> pictures);
}
