/*
 * Binds the popup_camear_photo layout, a RelativeLayout root holding six text views. Instances are
 * made only through bind, which the inflate overloads call after inflating the layout. bind looks
 * up the six ids in order and throws a NullPointerException naming the first one that is absent,
 * so a returned binding always has all six fields set.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class PopupCamearPhotoBinding implements ViewBinding {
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

  /**
   * Private; bind supplies every argument only after its null checks have passed.
   */
  private PopupCamearPhotoBinding(@NonNull RelativeLayout rootView,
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
  public static PopupCamearPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflating with attach false, so bind gets the
   * inflated root instead of the parent; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static PopupCamearPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_camear_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as long as it contains this layout's ids. The lookup order
   * is camera, cancel, distance, line, outside, photo, and only the first missing one is reported.
   */
  @NonNull
  public static PopupCamearPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_modify_camera;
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

      return new PopupCamearPhotoBinding((RelativeLayout) rootView, tvModifyCamera, tvModifyCancel,
          tvModifyDistance, tvModifyLine, tvModifyOutside, tvModifyPhoto);
    }
    // id still holds the failing lookup here, for example R.id.tv_modify_line if only that view
    // was missing, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
