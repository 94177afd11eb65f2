/*
 * Gives typed access to the views of the item_picture_detection layout: a ConstraintLayout root, a
 * CacheImageView and an ImageView. Both inflate overloads end in bind, and bind can also be called
 * on a view that is already inflated. bind resolves each child id, and only then does it call the
 * private constructor, so an instance exists only when both child views were found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.CacheImageView;

public final class ItemPictureDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CacheImageView ivCapturePicture;

  @NonNull
  public final ImageView ivException;

  private ItemPictureDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CacheImageView ivCapturePicture, @NonNull ImageView ivException) {
    this.rootView = rootView;
    this.ivCapturePicture = ivCapturePicture;
    this.ivException = ivException;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached to a container nor given
    // LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that inflate returns the layout's own root
    // rather than the parent; bind needs that root. Passing the parent still lets the inflater
    // build suitable LayoutParams for the root before addView uses them.
    View root = inflater.inflate(R.layout.item_picture_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so if both ids are absent the
    // exception names iv_capture_picture.
    missingId: {
      id = R.id.iv_capture_picture;
      CacheImageView ivCapturePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturePicture == null) {
        break missingId;
      }

      id = R.id.iv_exception;
      ImageView ivException = ViewBindings.findChildViewById(rootView, id);
      if (ivException == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemPictureDetectionBinding((ConstraintLayout) rootView, ivCapturePicture,
          ivException);
    }
    // The numeric id is turned back into its resource name, in the form package:id/iv_exception,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
