/*
 * Binds the activity_discover_sort layout, a LinearLayout root holding a RecyclerView and an
 * included item that is wrapped in its own ItemDiscoverSortBinding. bind finds each child by ID,
 * delegates the included view to ItemDiscoverSortBinding.bind, and throws naming the first missing
 * ID. inflate creates the tree and routes it through bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityDiscoverSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found under R.id.base_item_rl, rather than a view itself.
   */
  @NonNull
  public final ItemDiscoverSortBinding baseItemRl;

  @NonNull
  public final RecyclerView mShowView;

  private ActivityDiscoverSortBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDiscoverSortBinding baseItemRl, @NonNull RecyclerView mShowView) {
    this.rootView = rootView;
    this.baseItemRl = baseItemRl;
    this.mShowView = mShowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_discover_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_item_rl;
      View baseItemRl = ViewBindings.findChildViewById(rootView, id);
      if (baseItemRl == null) {
        break missingId;
      }
      // The included view is handed to ItemDiscoverSortBinding.bind before mShowView is looked up,
      // so any exception that call throws propagates out of this method first.
      ItemDiscoverSortBinding binding_baseItemRl = ItemDiscoverSortBinding.bind(baseItemRl);

      id = R.id.mShowView;
      RecyclerView mShowView = ViewBindings.findChildViewById(rootView, id);
      if (mShowView == null) {
        break missingId;
      }

      return new ActivityDiscoverSortBinding((LinearLayout) rootView, binding_baseItemRl, mShowView);
    }
    // Reached only through a break, when id holds the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
