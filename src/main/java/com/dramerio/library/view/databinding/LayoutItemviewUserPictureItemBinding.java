/*
 * Binds a picture cell whose RelativeLayout root holds a CacheImageView and three plain image
 * views. Either inflate overload ends in bind, which looks up each child in a fixed order. The
 * binding is built only when all four exist; otherwise bind throws a NullPointerException naming
 * the first id not found. Lookups search only under the given root, so ids reused by other layouts
 * cannot resolve to their views.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class LayoutItemviewUserPictureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CacheImageView civItemviewUserPicture;

  @NonNull
  public final ImageView ivItemviewUserChoose;

  @NonNull
  public final ImageView ivItemviewUserPicture;

  /**
   * The field keeps its id's name as written. It is resolved last in bind, so it is looked up only
   * after the three image views before it have been found.
   */
  @NonNull
  public final ImageView userpicmasking;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private LayoutItemviewUserPictureItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CacheImageView civItemviewUserPicture, @NonNull ImageView ivItemviewUserChoose,
      @NonNull ImageView ivItemviewUserPicture, @NonNull ImageView userpicmasking) {
    this.rootView = rootView;
    this.civItemviewUserPicture = civItemviewUserPicture;
    this.ivItemviewUserChoose = ivItemviewUserChoose;
    this.ivItemviewUserPicture = ivItemviewUserPicture;
    this.userpicmasking = userpicmasking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewUserPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewUserPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the cell's root. Attaching, when requested,
    // happens just below.
    View root = inflater.inflate(R.layout.layout_itemview_user_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewUserPictureItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A one-pass labeled loop: breaking leaves id at the failed lookup, and a full pass returns
    // the binding.
    missingId:
    while (true) {
      id = R.id.civ_itemview_user_picture;
      CacheImageView civItemviewUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (civItemviewUserPicture == null) {
        break missingId;
      }
      id = R.id.iv_itemview_user_choose;
      ImageView ivItemviewUserChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewUserChoose == null) {
        break missingId;
      }
      id = R.id.iv_itemview_user_picture;
      ImageView ivItemviewUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewUserPicture == null) {
        break missingId;
      }
      id = R.id.userpicmasking;
      ImageView userpicmasking = ViewBindings.findChildViewById(rootView, id);
      // For example, if only this view is absent, the three earlier lookups succeed, id is
      // R.id.userpicmasking at the break, and the message ends with that entry name.
      if (userpicmasking == null) {
        break missingId;
      }
      // The cast requires the cell's root element to be a RelativeLayout.
      return new LayoutItemviewUserPictureItemBinding((RelativeLayout) rootView, civItemviewUserPicture,
          ivItemviewUserChoose, ivItemviewUserPicture, userpicmasking);
    }
    // Only reached after a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
