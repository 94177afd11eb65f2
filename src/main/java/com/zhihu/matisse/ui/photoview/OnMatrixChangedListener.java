/*
 * Notified with the displayed rectangle whenever the image's matrix changes.
 */
package com.zhihu.matisse.ui.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

  void onMatrixChanged(RectF rect);

}
