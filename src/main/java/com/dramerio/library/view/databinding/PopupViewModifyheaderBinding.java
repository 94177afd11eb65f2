/*
 * Binds the popup_view_modifyheader layout, a RelativeLayout root holding six TextView children,
 * to public final fields. Callers either inflate the layout, which then runs bind on the new root,
 * or call bind directly on a tree they already have. bind checks every child in a fixed order and
 * throws a NullPointerException naming the first absent ID, so a returned binding has all six
 * views.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewModifyheaderBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to RelativeLayout. getRoot returns it so
   * callers can add it to a parent or window.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvModifyCamera;

  @NonNull
  public final TextView tvModifyCancel;

  @NonNull
  public final TextView tvModifyDistance;

  @NonNull
  public final TextView tvModifyLine;

  @NonNull
  public final TextView tvModifyOutside;

  @NonNull
  public final TextView tvModifyPhoto;

  private PopupViewModifyheaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvModifyCamera, @NonNull TextView tvModifyCancel,
      @NonNull TextView tvModifyDistance, @NonNull TextView tvModifyLine,
      @NonNull TextView tvModifyOutside, @NonNull TextView tvModifyPhoto) {
    this.rootView = rootView;
    this.tvModifyCamera = tvModifyCamera;
    this.tvModifyCancel = tvModifyCancel;
    this.tvModifyDistance = tvModifyDistance;
    this.tvModifyLine = tvModifyLine;
    this.tvModifyOutside = tvModifyOutside;
    this.tvModifyPhoto = tvModifyPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewModifyheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewModifyheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The addView below attaches it
    // only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popup_view_modifyheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewModifyheaderBinding bind(@NonNull View rootView) {
    // id holds the first required view ID that was not found.
    int id;
    // The order of the checks decides which ID is reported. With both tv_modify_cancel and
    // tv_modify_line absent, the block breaks at tv_modify_cancel and the message names only that
    // one.
    missingId: {
      id = R.id.tv_modify_camera;
      // If the root is not a ViewGroup there are no children to search, so this first lookup
      // returns null and the error names tv_modify_camera.
      TextView tvModifyCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCamera == null) {
        break missingId;
      }

      id = R.id.tv_modify_cancel;
      TextView tvModifyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCancel == null) {
        break missingId;
      }

      id = R.id.tv_modify_distance;
      TextView tvModifyDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDistance == null) {
        break missingId;
      }

      id = R.id.tv_modify_line;
      TextView tvModifyLine = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyLine == null) {
        break missingId;
      }

      id = R.id.tv_modify_outside;
      TextView tvModifyOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyOutside == null) {
        break missingId;
      }

      id = R.id.tv_modify_photo;
      TextView tvModifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhoto == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after the six children are found; any other
      // root type throws ClassCastException.
      return new PopupViewModifyheaderBinding((RelativeLayout) rootView, tvModifyCamera,
          tvModifyCancel, tvModifyDistance, tvModifyLine, tvModifyOutside, tvModifyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
