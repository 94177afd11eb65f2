/*
 * Binds the single TextView of the layout_itemview_store_city_hot_item layout, whose root is a
 * LinearLayout, to a field. inflate creates the tree and calls bind. When
 * tv_itemview_store_city_hot_item is absent, bind throws a NullPointerException naming it, so a
 * returned binding always holds both the root and the text view.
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

public final class LayoutItemviewStoreCityHotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemviewStoreCityHotItem;

  private LayoutItemviewStoreCityHotItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemviewStoreCityHotItem) {
    this.rootView = rootView;
    this.tvItemviewStoreCityHotItem = tvItemviewStoreCityHotItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreCityHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreCityHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than parent because attach is false here; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.layout_itemview_store_city_hot_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreCityHotItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_itemview_store_city_hot_item;
      TextView tvItemviewStoreCityHotItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreCityHotItem == null) {
        break missingId;
      }

      // Casting to LinearLayout makes bind reject any root of another type with
      // ClassCastException.
      return new LayoutItemviewStoreCityHotItemBinding((LinearLayout) rootView,
          tvItemviewStoreCityHotItem);
    }
    // The failing id from the block above is converted to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
