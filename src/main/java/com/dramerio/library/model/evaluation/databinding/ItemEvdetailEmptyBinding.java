/*
 * Binds the item_evdetail_empty layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout and two TextViews. inflate creates the tree and bind resolves all four children in
 * field order. Any absent child makes bind throw instead of returning a partly filled holder.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemEvdetailEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNone;

  /**
   * This is a child found by R.id.layout, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNone;

  private ItemEvdetailEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNone,
      @NonNull LinearLayout layout, @NonNull TextView tvDistance, @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.ivNone = ivNone;
    this.layout = layout;
    this.tvDistance = tvDistance;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvdetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvdetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params but
    // leaves it detached. It is attached below only on request.
    View root = inflater.inflate(R.layout.item_evdetail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvdetailEmptyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can name the missing view.
    int id;
    // The four lookups share one id variable. For example, if tv_distance is the first missing
    // view, the loop stops there and tv_none is never searched.
    missingId: {
      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every child is found.
      return new ItemEvdetailEmptyBinding((LinearLayout) rootView, ivNone, layout, tvDistance,
          tvNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
