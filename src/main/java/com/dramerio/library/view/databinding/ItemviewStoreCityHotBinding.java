/*
 * Binds the itemview_store_city_hot layout: a LinearLayout root holding a ComGridView and a title
 * TextView. The inflate overloads build the tree and pass it to bind. bind looks up the grid and
 * then the title, and either returns a binding with both set or throws naming the first missing
 * id. getRoot returns the root that was checked.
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
import com.dramerio.model.thridpart.view.ComGridView;

public final class ItemviewStoreCityHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComGridView cgvItemviewStoreCityHot;

  @NonNull
  public final TextView tvItemviewStoreCityTitle;

  private ItemviewStoreCityHotBinding(@NonNull LinearLayout rootView,
      @NonNull ComGridView cgvItemviewStoreCityHot, @NonNull TextView tvItemviewStoreCityTitle) {
    this.rootView = rootView;
    this.cgvItemviewStoreCityHot = cgvItemviewStoreCityHot;
    this.tvItemviewStoreCityTitle = tvItemviewStoreCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreCityHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreCityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_store_city_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreCityHotBinding bind(@NonNull View rootView) {
    int id;
    // If cgv_itemview_store_city_hot is absent, the break happens before the title is tried, and
    // the error names the grid id, not the title.
    missingId: {
      id = R.id.cgv_itemview_store_city_hot;
      // The target type comes from this declaration. A view with this id that is not a ComGridView
      // throws ClassCastException instead of taking the missing-view path.
      ComGridView cgvItemviewStoreCityHot = ViewBindings.findChildViewById(rootView, id);
      if (cgvItemviewStoreCityHot == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_city_title;
      TextView tvItemviewStoreCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreCityTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both children are found.
      return new ItemviewStoreCityHotBinding((LinearLayout) rootView, cgvItemviewStoreCityHot,
          tvItemviewStoreCityTitle);
    }
    // This is reached only through a break, with id set to the first required view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
