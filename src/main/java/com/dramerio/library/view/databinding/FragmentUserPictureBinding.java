/*
 * Wraps an inflated fragment_user_picture layout and holds typed references to its RelativeLayout
 * root and eight child views, among them a PullToRefreshListView, a delete icon and its label, and
 * several text views. Both inflate overloads end in bind, and callers holding an already inflated
 * view can call bind directly. bind looks up each child by id in a fixed order and builds the
 * object only when all of them are found, so every public field is non-null and never changes
 * after construction.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;

public final class FragmentUserPictureBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it as the top of the
   * hierarchy that holds all the child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletePicture;

  @NonNull
  public final RelativeLayout llDeleteLayout;

  @NonNull
  public final LinearLayout llUserPictureTitle;

  @NonNull
  public final PullToRefreshListView ptrlUserPictureLayout;

  @NonNull
  public final TextView tvDeletePicture;

  @NonNull
  public final TextView tvItemviewPictureTime;

  @NonNull
  public final TextView tvItemviewUserCircle;

  @NonNull
  public final TextView tvItemviewUserCircleLine;

  /**
   * Private, so bind is the only caller, and each reference reaching it has already been looked up
   * and checked for null.
   */
  private FragmentUserPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePicture, @NonNull RelativeLayout llDeleteLayout,
      @NonNull LinearLayout llUserPictureTitle,
      @NonNull PullToRefreshListView ptrlUserPictureLayout, @NonNull TextView tvDeletePicture,
      @NonNull TextView tvItemviewPictureTime, @NonNull TextView tvItemviewUserCircle,
      @NonNull TextView tvItemviewUserCircleLine) {
    this.rootView = rootView;
    this.ivDeletePicture = ivDeletePicture;
    this.llDeleteLayout = llDeleteLayout;
    this.llUserPictureTitle = llUserPictureTitle;
    this.ptrlUserPictureLayout = ptrlUserPictureLayout;
    this.tvDeletePicture = tvDeletePicture;
    this.tvItemviewPictureTime = tvItemviewPictureTime;
    this.tvItemviewUserCircle = tvItemviewUserCircle;
    this.tvItemviewUserCircleLine = tvItemviewUserCircleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can take layout parameters from it, but attaching is
    // always left false and done by hand below. This way the inflated layout root, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_user_picture, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    // The one-argument overload passes null with false and never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPictureBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Example: if iv_delete_picture is found but ll_delete_layout is not, id already holds
    // R.id.ll_delete_layout when the break runs, and that id's name goes into the exception
    // message.
    missingId: {
      id = R.id.iv_delete_picture;
      ImageView ivDeletePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePicture == null) {
        break missingId;
      }

      id = R.id.ll_delete_layout;
      RelativeLayout llDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_picture_title;
      LinearLayout llUserPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (llUserPictureTitle == null) {
        break missingId;
      }

      id = R.id.ptrl_user_picture_layout;
      PullToRefreshListView ptrlUserPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrlUserPictureLayout == null) {
        break missingId;
      }

      id = R.id.tv_delete_picture;
      TextView tvDeletePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePicture == null) {
        break missingId;
      }

      id = R.id.tv_itemview_picture_time;
      TextView tvItemviewPictureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewPictureTime == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_circle;
      TextView tvItemviewUserCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserCircle == null) {
        break missingId;
      }

      id = R.id.tv_itemview_user_circle_line;
      TextView tvItemviewUserCircleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewUserCircleLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new FragmentUserPictureBinding((RelativeLayout) rootView, ivDeletePicture,
          llDeleteLayout, llUserPictureTitle, ptrlUserPictureLayout, tvDeletePicture,
          tvItemviewPictureTime, tvItemviewUserCircle, tvItemviewUserCircleLine);
    }
    // Turns the numeric id into its full resource name so the message is readable. Failing with an
    // exception, instead of returning null, means callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
