/*
 * Binds the itemview_rentishuxing_parent layout: a LinearLayout root holding a MaxRecyclerView and
 * a TextView. The inflate overloads create the tree and pass it to bind. bind looks up item_rv and
 * then item_tv and builds the binding only if both exist, so its fields are never null. getRoot
 * returns the checked root.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.view.MaxRecyclerView;

public final class ItemviewRentishuxingParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxRecyclerView itemRv;

  @NonNull
  public final TextView itemTv;

  private ItemviewRentishuxingParentBinding(@NonNull LinearLayout rootView,
      @NonNull MaxRecyclerView itemRv, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemRv = itemRv;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewRentishuxingParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewRentishuxingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but attached only by the addView below.
    // That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_rentishuxing_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewRentishuxingParentBinding bind(@NonNull View rootView) {
    int id;
    // If item_rv is missing, the break happens before item_tv is tried, so id and the error both
    // name item_rv.
    missingId: {
      id = R.id.item_rv;
      // The lookup's generic return type is inferred from this declaration. A view with this id
      // that is not a MaxRecyclerView throws ClassCastException rather than returning null.
      MaxRecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both children are found.
      return new ItemviewRentishuxingParentBinding((LinearLayout) rootView, itemRv, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
