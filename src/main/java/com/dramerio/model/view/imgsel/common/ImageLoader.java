package com.dramerio.model.view.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws a picture file into a thumbnail of the image selector.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
