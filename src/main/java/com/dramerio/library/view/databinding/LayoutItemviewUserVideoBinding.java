/*
 * Wraps a row layout whose LinearLayout root holds one UserVideoItemView in a typed binding.
 * Inflation ends in bind, which resolves that view by id. If the view is absent, bind throws a
 * NullPointerException naming the id's resource.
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
import com.dramerio.view.itemview.UserVideoItemView;

public final class LayoutItemviewUserVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is cast to UserVideoItemView when assigned, so the view at this id must be
   * of that class or a subclass.
   */
  @NonNull
  public final UserVideoItemView upivItemviewVideo;

  private LayoutItemviewUserVideoBinding(@NonNull LinearLayout rootView,
      @NonNull UserVideoItemView upivItemviewVideo) {
    this.rootView = rootView;
    this.upivItemviewVideo = upivItemviewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Adding it to parent is done below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_itemview_user_video, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUserVideoBinding bind(@NonNull View rootView) {
    int id = R.id.upiv_itemview_video;
    UserVideoItemView upivItemviewVideo = ViewBindings.findChildViewById(rootView, id);
    if (upivItemviewVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new LayoutItemviewUserVideoBinding((LinearLayout) rootView, upivItemviewVideo);
  }
}
