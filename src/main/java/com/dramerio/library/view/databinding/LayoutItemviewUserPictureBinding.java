/*
 * Wraps a row layout whose LinearLayout root holds a single UserPictureItemView in a typed
 * binding. Inflation goes through bind, which resolves that view by id. If the view is absent,
 * bind throws a NullPointerException with the id's resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.itemview.UserPictureItemView;

public final class LayoutItemviewUserPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to UserPictureItemView when assigned, so a view of a different class
   * at this id throws ClassCastException.
   */
  @NonNull
  public final UserPictureItemView upivItemviewPicture;

  private LayoutItemviewUserPictureBinding(@NonNull LinearLayout rootView,
      @NonNull UserPictureItemView upivItemviewPicture) {
    this.rootView = rootView;
    this.upivItemviewPicture = upivItemviewPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUserPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Because attaching is done separately, bind receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.layout_itemview_user_picture, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUserPictureBinding bind(@NonNull View rootView) {
    int id = R.id.upiv_itemview_picture;
    UserPictureItemView upivItemviewPicture = ViewBindings.findChildViewById(rootView, id);
    if (upivItemviewPicture == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new LayoutItemviewUserPictureBinding((LinearLayout) rootView, upivItemviewPicture);
  }
}
