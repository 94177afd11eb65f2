/*
 * Gives typed access to the two required children of the activity_store_playerfour layout, an
 * ImageView and a NoScrollViewPager under a RelativeLayout root. The inflate overloads build the
 * tree and pass it to bind. bind verifies both ids and throws with the name of the first missing
 * one before any instance exists.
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
import com.dramerio.model.thridpart.view.NoScrollViewPager;

public final class ActivityStorePlayerfourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityPlayfourImg;

  @NonNull
  public final NoScrollViewPager activityPlayfourViewpager;

  private ActivityStorePlayerfourBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityPlayfourImg,
      @NonNull NoScrollViewPager activityPlayfourViewpager) {
    this.rootView = rootView;
    this.activityPlayfourImg = activityPlayfourImg;
    this.activityPlayfourViewpager = activityPlayfourViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePlayerfourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityStorePlayerfourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_playerfour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If activity_playfour_img is missing, the viewpager is never looked up and the message names
   * activity_playfour_img. A view with a matching id but another class fails with
   * ClassCastException at the assignment instead.
   */
  @NonNull
  public static ActivityStorePlayerfourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.activity_playfour_img;
      ImageView activityPlayfourImg = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayfourImg == null) {
        break missingId;
      }

      id = R.id.activity_playfour_viewpager;
      NoScrollViewPager activityPlayfourViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityPlayfourViewpager == null) {
        break missingId;
      }

      // Both children exist at this point, but the cast still requires the top view to be a
      // RelativeLayout.
      return new ActivityStorePlayerfourBinding((RelativeLayout) rootView, activityPlayfourImg,
          activityPlayfourViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
