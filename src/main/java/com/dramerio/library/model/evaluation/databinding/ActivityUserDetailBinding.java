/*
 * Binds the activity_user_detail layout's LinearLayout root to its RecyclerView and one TextView.
 * Either inflate overload passes the inflated root to bind. bind looks up the two ids in turn and
 * either builds the binding or throws, naming the missing id.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind casts to LinearLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView userDetailName;

  private ActivityUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull TextView userDetailName) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.userDetailName = userDetailName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    // If both views are missing, the message names recycleview, because that lookup runs first and
    // the second is never reached.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.user_detail_name;
      TextView userDetailName = ViewBindings.findChildViewById(rootView, id);
      if (userDetailName == null) {
        break missingId;
      }

      return new ActivityUserDetailBinding((LinearLayout) rootView, recycleview, userDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
