package com.zhihu.matisse.ui.photoview;

/**
 * This interface is used to alert ImageView-like objects
 * to changes in the View's drag-status
 */

public interface OnViewDragListener {

  /**
   * dx and dy give the drag distance along each axis.
   */
  void onDrag(float dx, float dy);
}
