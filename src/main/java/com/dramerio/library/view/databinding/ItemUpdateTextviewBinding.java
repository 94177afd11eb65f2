/*
 * Gives typed access to the single TextView of the item_update_textview layout, whose root is a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind throws a
 * NullPointerException naming tv_update_item if that view is absent.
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

public final class ItemUpdateTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvUpdateItem;

  private ItemUpdateTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvUpdateItem) {
    this.rootView = rootView;
    this.tvUpdateItem = tvUpdateItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout's root, which bind casts and searches.
    View root = inflater.inflate(R.layout.item_update_textview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateTextviewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break always means tv_update_item was not found.
    missingId: {
      id = R.id.tv_update_item;
      TextView tvUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateItem == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemUpdateTextviewBinding((RelativeLayout) rootView, tvUpdateItem);
    }
    // id can only be R.id.tv_update_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
