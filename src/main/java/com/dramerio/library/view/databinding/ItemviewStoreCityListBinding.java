/*
 * Gives typed access to the views of the itemview_store_city_list layout: a LinearLayout root
 * holding one RelativeLayout and two TextViews. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds all three child references,
 * none of them null. The references are final and never change. Callers read the public fields
 * directly and use getRoot() wherever the item's view itself is needed.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemviewStoreCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlItemviewStoreCityClick;

  @NonNull
  public final TextView tvItemviewStoreCityListName;

  @NonNull
  public final TextView tvItemviewStoreCityTitle;

  private ItemviewStoreCityListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlItemviewStoreCityClick,
      @NonNull TextView tvItemviewStoreCityListName, @NonNull TextView tvItemviewStoreCityTitle) {
    this.rootView = rootView;
    this.rlItemviewStoreCityClick = rlItemviewStoreCityClick;
    this.tvItemviewStoreCityListName = tvItemviewStoreCityListName;
    this.tvItemviewStoreCityTitle = tvItemviewStoreCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewStoreCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewStoreCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params, and false keeps the
    // inflater from attaching the view. Attaching happens solely through addView below, so an
    // attachToParent of true with a null parent fails there.
    View root = inflater.inflate(R.layout.itemview_store_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewStoreCityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a break leaves the block, id names
    // the first view that is missing. If both TextViews are absent, the error reports
    // tv_itemview_store_city_list_name, because it is checked before the title.
    missingId: {
      id = R.id.rl_itemview_store_city_click;
      RelativeLayout rlItemviewStoreCityClick = ViewBindings.findChildViewById(rootView, id);
      if (rlItemviewStoreCityClick == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_city_list_name;
      TextView tvItemviewStoreCityListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreCityListName == null) {
        break missingId;
      }

      id = R.id.tv_itemview_store_city_title;
      TextView tvItemviewStoreCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemviewStoreCityTitle == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The cast throws
      // ClassCastException if rootView is not a LinearLayout, for example a root taken from a
      // different layout.
      return new ItemviewStoreCityListBinding((LinearLayout) rootView, rlItemviewStoreCityClick,
          tvItemviewStoreCityListName, tvItemviewStoreCityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
