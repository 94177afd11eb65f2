/*
 * Gives typed access to the fragment_store_video_list layout: a CoordinatorLayout root holding a
 * SwipeRefreshLayout and a RecyclerView. inflate builds the tree and hands it to bind. bind looks
 * up both children by id, builds the binding only when both are present, and otherwise throws,
 * naming the missing id.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class FragmentStoreVideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RecyclerView videoListRecyclerview;

  private FragmentStoreVideoListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RecyclerView videoListRecyclerview) {
    this.rootView = rootView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.videoListRecyclerview = videoListRecyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreVideoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // swiperefreshlayout is checked first, so if both views are missing its id is the one
    // reported. If it is found but video_list_recyclerview is absent, id equals
    // R.id.video_list_recyclerview at the break.
    missingId: {
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.video_list_recyclerview;
      RecyclerView videoListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentStoreVideoListBinding((CoordinatorLayout) rootView, swiperefreshlayout,
          videoListRecyclerview);
    }
    // getResourceName converts the id that failed into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
