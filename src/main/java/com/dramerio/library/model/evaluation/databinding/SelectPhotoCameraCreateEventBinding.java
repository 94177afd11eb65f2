/*
 * Binds the views of layout select_photo_camera_create_event to typed fields. inflate builds the
 * tree unattached, optionally adds it to the parent, and calls bind. bind finds three required
 * RelativeLayout children by ID and takes the root as the fourth reference. It then builds an
 * instance holding fixed references to them.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class SelectPhotoCameraCreateEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relCamera;

  @NonNull
  public final RelativeLayout relCancel;

  @NonNull
  public final RelativeLayout relPhotoList;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout relRoot;

  private SelectPhotoCameraCreateEventBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relCamera, @NonNull RelativeLayout relCancel,
      @NonNull RelativeLayout relPhotoList, @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.relCamera = relCamera;
    this.relCancel = relCancel;
    this.relPhotoList = relPhotoList;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPhotoCameraCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhotoCameraCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_photo_camera_create_event, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoCameraCreateEventBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    // The first failed lookup breaks out with its ID in id. relCamera is checked first, so a tree
    // missing all three reports relCamera.
    missingId: {
      id = R.id.relCamera;
      RelativeLayout relCamera = ViewBindings.findChildViewById(rootView, id);
      if (relCamera == null) {
        break missingId;
      }

      id = R.id.relCancel;
      RelativeLayout relCancel = ViewBindings.findChildViewById(rootView, id);
      if (relCancel == null) {
        break missingId;
      }

      id = R.id.relPhotoList;
      RelativeLayout relPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (relPhotoList == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root is cast here rather than
      // searched. Because the cast comes after the child checks, a missing child is reported
      // before a wrong root type raises a ClassCastException.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      return new SelectPhotoCameraCreateEventBinding((RelativeLayout) rootView, relCamera, relCancel,
          relPhotoList, relRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
