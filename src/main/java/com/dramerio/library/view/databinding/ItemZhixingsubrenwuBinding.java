/*
 * Holds direct references to the views of the item_zhixingsubrenwu layout: a RecyclerView for
 * images and two text views, all under a LinearLayout root. The inflate overloads build the tree
 * and pass it to bind. bind checks the three children in a fixed order and either returns a
 * complete binding or throws, so a caller never receives one with null fields. getRoot gives back
 * the root that was checked.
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

public final class ItemZhixingsubrenwuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageRecycleview;

  @NonNull
  public final TextView tvItemtext;

  @NonNull
  public final TextView tvItemtitle;

  private ItemZhixingsubrenwuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageRecycleview, @NonNull TextView tvItemtext,
      @NonNull TextView tvItemtitle) {
    this.rootView = rootView;
    this.imageRecycleview = imageRecycleview;
    this.tvItemtext = tvItemtext;
    this.tvItemtitle = tvItemtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhixingsubrenwuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhixingsubrenwuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached here. It is added by hand only when
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zhixingsubrenwu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhixingsubrenwuBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order imageRecycleview, tv_itemtext, tv_itemtitle. If the first two
    // are found and tv_itemtitle is not, id still holds R.id.tv_itemtitle when the break lands
    // below.
    missingId: {
      id = R.id.imageRecycleview;
      RecyclerView imageRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycleview == null) {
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

      // This cast requires the layout root to be a LinearLayout. Any other type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemZhixingsubrenwuBinding((LinearLayout) rootView, imageRecycleview, tvItemtext,
          tvItemtitle);
    }
    // The name comes from id as it stood at the break, so only the first missing view is reported
    // even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
