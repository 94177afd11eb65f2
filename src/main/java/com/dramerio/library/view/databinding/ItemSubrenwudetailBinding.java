/*
 * Gives typed access to a RecyclerView and two TextViews inside the item_subrenwudetail layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind, and bind can also
 * wrap an existing tree. bind succeeds only if all three children are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemSubrenwudetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast and bind requires the root to be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView tvItemtext;

  @NonNull
  public final TextView tvItemtitle;

  private ItemSubrenwudetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull TextView tvItemtext,
      @NonNull TextView tvItemtitle) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.tvItemtext = tvItemtext;
    this.tvItemtitle = tvItemtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubrenwudetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubrenwudetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToRoot false keeps the returned view
    // as the layout's root.
    View root = inflater.inflate(R.layout.item_subrenwudetail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubrenwudetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycleview, tv_itemtext, then tv_itemtitle. If the RecyclerView is missing, the
    // later two are never searched and recycleview is the id reported.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.tv_itemtext;
      TextView tvItemtext = ViewBindings.findChildViewById(rootView, id);
      if (tvItemtext == null) {
        break missingId;
      }

      id = R.id.tv_itemtitle;
      TextView tvItemtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new ItemSubrenwudetailBinding((LinearLayout) rootView, recycleview, tvItemtext,
          tvItemtitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
