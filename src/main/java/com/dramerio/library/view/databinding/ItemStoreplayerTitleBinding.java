/*
 * Gives typed access to the two TextViews of the item_storeplayer_title layout under its
 * RelativeLayout root. inflate creates the tree and delegates to bind, and bind can also be called
 * directly on an existing tree. If either TextView is absent, bind throws a NullPointerException
 * that carries the missing id's resource name.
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

public final class ItemStoreplayerTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitlebarTitle;

  @NonNull
  public final TextView tvTitlebarTitleSmall;

  private ItemStoreplayerTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTitlebarTitle, @NonNull TextView tvTitlebarTitleSmall) {
    this.rootView = rootView;
    this.tvTitlebarTitle = tvTitlebarTitle;
    this.tvTitlebarTitleSmall = tvTitlebarTitleSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreplayerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreplayerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root, never the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_storeplayer_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreplayerTitleBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked before the small title, so if both are absent only tv_titlebar_title is
    // reported.
    missingId: {
      id = R.id.tv_titlebar_title;
      TextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_title_small;
      TextView tvTitlebarTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitleSmall == null) {
        break missingId;
      }

      return new ItemStoreplayerTitleBinding((RelativeLayout) rootView, tvTitlebarTitle,
          tvTitlebarTitleSmall);
    }
    // id still holds the id that failed, because it was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
