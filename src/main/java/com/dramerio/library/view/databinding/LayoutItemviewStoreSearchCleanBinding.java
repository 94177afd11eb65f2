/*
 * Binds the layout_itemview_store_search_clean layout to its single required TextView. inflate
 * creates the tree and calls bind, which looks up that one view and throws if it is absent.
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

public final class LayoutItemviewStoreSearchCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreSearchClean;

  private LayoutItemviewStoreSearchCleanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStoreSearchClean) {
    this.rootView = rootView;
    this.tvStoreSearchClean = tvStoreSearchClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreSearchCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreSearchCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_itemview_store_search_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreSearchCleanBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed; the check throws directly.
    int id = R.id.tv_store_search_clean;
    TextView tvStoreSearchClean = ViewBindings.findChildViewById(rootView, id);
    if (tvStoreSearchClean == null) {
      // The message names the resource in package:id/tv_store_search_clean form, using
      // getResourceName on the id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a LinearLayout or this cast fails.
    return new LayoutItemviewStoreSearchCleanBinding((LinearLayout) rootView, tvStoreSearchClean);
  }
}
