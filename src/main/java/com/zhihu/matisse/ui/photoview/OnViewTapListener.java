package com.zhihu.matisse.ui.photoview;

import android.view.View;

/**
 * Accept a listener callback when the user clicks on the View (not Main Image)
 * outside the photo
 */

public interface OnViewTapListener {

    /**
     * Called with the tapped view and the coordinates of the tap.
     */
    void onViewTap(View view, float x, float y);
}
