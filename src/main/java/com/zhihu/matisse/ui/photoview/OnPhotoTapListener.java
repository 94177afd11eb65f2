package com.zhihu.matisse.ui.photoview;

import android.widget.ImageView;

/**
 * Accept a listener callback when the user clicks on the main image itself
 */

public interface OnPhotoTapListener {

    /**
     * The main image has been tapped
     * 
     * @param view         - ImageView the user tapped
     * @param x            - The X location of the screen they tapped
     * @param y            - The Y location of the screen they tapped
     */
    public void onPhotoTap(ImageView view, float x, float y);
}
