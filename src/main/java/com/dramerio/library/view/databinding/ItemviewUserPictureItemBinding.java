/*
 * Turns the itemview_user_picture_item layout into an object that holds typed references to six of
 * its child views: one ComGridView and five TextViews. Both inflate overloads end in bind, which
 * looks each child up by id under the root, stops at the first one not found and throws. When
 * every child is present, bind builds the object through the private constructor. Callers then use
 * the public final fields directly and getRoot for the top view, and nothing is looked up again
 * after bind returns.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ComGridView;

public final class ItemviewUserPictureItemBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. bind casts this view to LinearLayout, so a
   * layout whose top element is another type fails with a ClassCastException once the lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComGridView gvItemviewPictureGrid;

  @NonNull
  public final TextView tvItemviewPictureTime;

  @NonNull
  public final TextView tvItemviewUserCircle;

  @NonNull
  public final TextView tvItemviewUserCircleLine;

  @NonNull
  public final TextView tvItemviewUserLine;

  @NonNull
  public final TextView tvItemviewUserLine1;

  private ItemviewUserPictureItemBinding(@NonNull LinearLayout rootView,
      @NonNull ComGridView gvItemviewPictureGrid, @NonNull TextView tvItemviewPictureTime,
      @NonNull TextView tvItemviewUserCircle, @NonNull TextView tvItemviewUserCircleLine,
      @NonNull TextView tvItemviewUserLine, @NonNull TextView tvItemviewUserLine1) {
    this.rootView = rootView;
    this.gvItemviewPictureGrid = gvItemviewPictureGrid;
    this.tvItemviewPictureTime = tvItemviewPictureTime;
    this.tvItemviewUserCircle = tvItemviewUserCircle;
    this.tvItemviewUserCircleLine = tvItemviewUserCircleLine;
    this.tvItemviewUserLine = tvItemviewUserLine;
    this.tvItemviewUserLine1 = tvItemviewUserLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewUserPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams from any container,
    // and false means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewUserPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent, which is the view bind must receive. Passing the parent still lets the
    // inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.itemview_user_picture_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewUserPictureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.gv_itemview_picture_grid;
      ComGridView gvItemviewPictureGrid = ViewBindings.findChildViewById(rootView, id);
      if (gvItemviewPictureGrid == null) {
        break missingId;
      }

      id = R.id.tv_itemview_picture_time;
      TextView tvItemviewPictureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewPictureTime == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_circle;
      TextView tvItemviewUserCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserCircle == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_circle_line;
      TextView tvItemviewUserCircleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserCircleLine == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_line;
      TextView tvItemviewUserLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserLine == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_line1;
      TextView tvItemviewUserLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserLine1 == null) {
        break missingId;
      }

      return new ItemviewUserPictureItemBinding((LinearLayout) rootView, gvItemviewPictureGrid,
          tvItemviewPictureTime, tvItemviewUserCircle, tvItemviewUserCircleLine, tvItemviewUserLine,
          tvItemviewUserLine1);
    }
    // For example, if tv_itemview_user_circle is absent, the grid and time views were already
    // found and the message ends with a resource name such as package:id/tv_itemview_user_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
