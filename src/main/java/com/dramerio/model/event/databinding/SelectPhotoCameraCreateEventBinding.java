/*
 * Binds the select_photo_camera_create_event layout, a RelativeLayout root with three
 * RelativeLayout children, to typed fields. inflate builds the tree and hands it to bind, which
 * looks up relCamera, relCancel and relPhotoList in that order and throws, naming the first one
 * absent. relRoot is not looked up by id; it is the root view itself, so getRoot() and relRoot
 * return the same object.
 */
package com.dramerio.model.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.model.event.R;

public final class SelectPhotoCameraCreateEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relCamera;

  @NonNull
  public final RelativeLayout relCancel;

  @NonNull
  public final RelativeLayout relPhotoList;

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
    // Inflated without attaching, so the parent can still supply layout parameters; attachment, if
    // requested, follows.
    View root = inflater.inflate(R.layout.select_photo_camera_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoCameraCreateEventBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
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

      // ViewBindings.findChildViewById skips the view it is called on, so the root cannot be found
      // that way. It is taken from rootView directly, which also means it can never trigger the
      // missing-view error.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      return new SelectPhotoCameraCreateEventBinding((RelativeLayout) rootView, relCamera, relCancel,
          relPhotoList, relRoot);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
