package com.zhihu.matisse.ui.photoview;

import android.widget.ImageView;

/**
 * Accept a listener callback when the user clicks outside the photo.
 */

public interface OnOutsidePhotoTapListener {

    /**
     * The outside of the photo has been tapped
     */
    public void onOutsidePhotoTap(ImageView imageView);
}
