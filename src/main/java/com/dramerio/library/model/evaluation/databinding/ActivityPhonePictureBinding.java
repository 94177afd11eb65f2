/*
 * Binds the two buttons of the activity_phone_picture layout, whose root must be a LinearLayout,
 * to typed fields. Both inflate overloads end in bind, which looks up tv_modify_camera and then
 * tv_modify_photo and throws, naming the first one it did not find.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityPhonePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button tvModifyCamera;

  @NonNull
  public final Button tvModifyPhoto;

  private ActivityPhonePictureBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvModifyCamera, @NonNull Button tvModifyPhoto) {
    this.rootView = rootView;
    this.tvModifyCamera = tvModifyCamera;
    this.tvModifyPhoto = tvModifyPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_picture, parent, false);
    // Attaching happens after inflation and before bind, and it needs a non-null parent when the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If tv_modify_camera is absent, the block is left with id set to it and tv_modify_photo is
    // never looked up, so each call reports only one missing view.
    missingId: {
      id = R.id.tv_modify_camera;
      Button tvModifyCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyCamera == null) {
        break missingId;
      }

      id = R.id.tv_modify_photo;
      Button tvModifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhoto == null) {
        break missingId;
      }

      return new ActivityPhonePictureBinding((LinearLayout) rootView, tvModifyCamera,
          tvModifyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
