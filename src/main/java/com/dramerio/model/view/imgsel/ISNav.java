package com.dramerio.model.view.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.dramerio.model.view.imgsel.common.ImageLoader;
import com.dramerio.model.view.imgsel.config.ISListConfig;

import java.util.ArrayList;

/**
 * Entry of the image selector. init sets the loader that draws the thumbnails; toListActivity
 * opens the picture list, which returns the chosen file paths under "result" to the caller's
 * onActivityResult.
 */
public class ISNav {

    private static final ISNav INSTANCE = new ISNav();

    private ImageLoader mImageLoader;
    /** The last choice, offered again when a config asks to remember it. */
    final ArrayList<String> mLastSelected = new ArrayList<>();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void toListActivity(Activity source, ISListConfig config, int requestCode) {
        Intent intent = new Intent(source, ISListActivity.class);
        intent.putExtra(ISListActivity.EXTRA_CONFIG, config);
        source.startActivityForResult(intent, requestCode);
    }
}
