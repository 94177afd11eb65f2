package com.dramerio.model.thridpart.activity.common.picvideo;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The picture viewer opened from picture strips: the pages of CommPicsVideosActivity, starting at
 * the tapped picture.
 */
public class CommPicsActivity extends CommPicsVideosActivity {

    public static void openActivity(Context context, ArrayList<PictureBean> pictures, int currentPosition) {
        Intent intent = new Intent(context, CommPicsActivity.class);
        intent.putExtra(EXTRA_PIC_URL, pictures);
        intent.putExtra(EXTRA_PIC_POSITION, currentPosition);
        context.startActivity(intent);
    }
}
