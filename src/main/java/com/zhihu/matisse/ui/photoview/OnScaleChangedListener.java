/*
 * Notified of each scale change with its factor and focus point.
 */
package com.zhihu.matisse.ui.photoview;

public interface OnScaleChangedListener {

  void onScaleChange(float scaleFactor, float focusX, float focusY);
}
