/*
 * Wraps the fragment_markpicslist_time layout: a RelativeLayout root containing two ImageViews, a
 * RelativeLayout, a LinearLayout, a PullToRefreshListView and three TextViews. Both inflate
 * overloads reach bind, the one place where views are resolved. bind walks the eight ids in
 * declaration order and passes the views to the private constructor only after every lookup
 * returns non-null. The final fields keep the view objects found when bind ran; later changes to
 * the tree do not update them.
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

public final class FragmentMarkpicslistTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletePicture;

  @NonNull
  public final ImageView ivUploadPicture;

  /**
   * Declared as a RelativeLayout despite its ll prefix. bind assigns the lookup to that type, so
   * if the layout holds a different view class under this id, bind fails with a
   * ClassCastException.
   */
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

  private FragmentMarkpicslistTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePicture, @NonNull ImageView ivUploadPicture,
      @NonNull RelativeLayout llDeleteLayout, @NonNull LinearLayout llUserPictureTitle,
      @NonNull PullToRefreshListView ptrlUserPictureLayout, @NonNull TextView tvDeletePicture,
      @NonNull TextView tvItemviewPictureTime, @NonNull TextView tvItemviewUserCircle) {
    this.rootView = rootView;
    this.ivDeletePicture = ivDeletePicture;
    this.ivUploadPicture = ivUploadPicture;
    this.llDeleteLayout = llDeleteLayout;
    this.llUserPictureTitle = llUserPictureTitle;
    this.ptrlUserPictureLayout = ptrlUserPictureLayout;
    this.tvDeletePicture = tvDeletePicture;
    this.tvItemviewPictureTime = tvItemviewPictureTime;
    this.tvItemviewUserCircle = tvItemviewUserCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkpicslistTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkpicslistTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is appended to parent after inflation, after its existing
    // children. The returned binding wraps the inflated view either way.
    View root = inflater.inflate(R.layout.fragment_markpicslist_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkpicslistTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each failed lookup jumps past the constructor call straight to the throw. For example, if
    // the first five views exist but tv_delete_picture is absent, id equals R.id.tv_delete_picture
    // when the block exits, and the three later views are never searched.
    missingId: {
      id = R.id.iv_delete_picture;
      ImageView ivDeletePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePicture == null) {
        break missingId;
      }

      id = R.id.iv_upload_picture;
      ImageView ivUploadPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPicture == null) {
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

      return new FragmentMarkpicslistTimeBinding((RelativeLayout) rootView, ivDeletePicture,
          ivUploadPicture, llDeleteLayout, llUserPictureTitle, ptrlUserPictureLayout,
          tvDeletePicture, tvItemviewPictureTime, tvItemviewUserCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract that bind's annotation gives
    // its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
