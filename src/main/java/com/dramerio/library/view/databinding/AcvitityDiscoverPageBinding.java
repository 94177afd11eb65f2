/*
 * Gives typed access to the views of the acvitity_discover_page layout: a LinearLayout root, the
 * RecyclerViews reclycleview and reclycleviewTop, and the TextViews tvCancel and tvSure. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by id once
 * and builds the instance, and it can also be called on a view inflated elsewhere.
 */
package com.dramerio.library.view.databinding;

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

import com.dramerio.library.view.R;

public final class AcvitityDiscoverPageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reclycleview;

  @NonNull
  public final RecyclerView reclycleviewTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private AcvitityDiscoverPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reclycleview, @NonNull RecyclerView reclycleviewTop,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.reclycleview = reclycleview;
    this.reclycleviewTop = reclycleviewTop;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcvitityDiscoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvitityDiscoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params and the call returns the
    // layout's own root. When attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.acvitity_discover_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvitityDiscoverPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reclycleview;
      RecyclerView reclycleview = ViewBindings.findChildViewById(rootView, id);
      if (reclycleview == null) {
        break missingId;
      }

      id = R.id.reclycleviewTop;
      RecyclerView reclycleviewTop = ViewBindings.findChildViewById(rootView, id);
      if (reclycleviewTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view, so every field is non-null.
      return new AcvitityDiscoverPageBinding((LinearLayout) rootView, reclycleview, reclycleviewTop,
          tvCancel, tvSure);
    }
    // Lookup order decides what is reported: if reclycleviewTop and tv_sure are both missing, only
    // reclycleviewTop is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
