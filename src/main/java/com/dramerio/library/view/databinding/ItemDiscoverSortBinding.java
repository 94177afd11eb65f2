/*
 * Binds item_discover_sort, a RelativeLayout root with two TextViews. inflate inflates the layout
 * and runs bind on the result. bind finds name_tv and then sort_iv, and either returns a binding
 * holding both or throws naming the first one it could not find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemDiscoverSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Declared as a TextView, so the sort_iv view in the layout must be a TextView or a subclass of
   * it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView sortIv;

  private ItemDiscoverSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView sortIv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.sortIv = sortIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverSortBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // A break jumps past the return to the code that builds the exception, carrying the current
    // id.
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sort_iv;
      TextView sortIv = ViewBindings.findChildViewById(rootView, id);
      if (sortIv == null) {
        break missingId;
      }

      // Casts the root, which must be a RelativeLayout.
      return new ItemDiscoverSortBinding((RelativeLayout) rootView, nameTv, sortIv);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
