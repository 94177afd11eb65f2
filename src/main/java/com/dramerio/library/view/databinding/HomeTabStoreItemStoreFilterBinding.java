/*
 * Wraps an inflated home_tab_store_item_store_filter view tree in a holder whose final fields
 * point at its text views, icons and LinearLayout containers, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which can also be given a tree inflated
 * elsewhere. bind resolves each required child by id in a fixed order, builds the holder only when
 * every one is present, and otherwise throws naming the first id it could not find.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class HomeTabStoreItemStoreFilterBinding implements ViewBinding {
  /**
   * Holds the same object as llFilter, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLayer;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLayer;

  @NonNull
  public final LinearLayout llState;

  private HomeTabStoreItemStoreFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLayer, @NonNull TextView btnState, @NonNull ImageView ivLayer,
      @NonNull ImageView ivState, @NonNull LinearLayout llFilter, @NonNull LinearLayout llLayer,
      @NonNull LinearLayout llState) {
    this.rootView = rootView;
    this.btnLayer = btnLayer;
    this.btnState = btnState;
    this.ivLayer = ivLayer;
    this.ivState = ivState;
    this.llFilter = llFilter;
    this.llLayer = llLayer;
    this.llState = llState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabStoreItemStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the root are not turned into LayoutParams,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabStoreItemStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.home_tab_store_item_store_filter, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabStoreItemStoreFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed. The
    // only other way out of the block is the return.
    missingId: {
      id = R.id.btn_layer;
      TextView btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btn_state;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.iv_layer;
      ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root view becomes llFilter by a cast, not a lookup, since findChildViewById searches
      // only below the given view. A root of another type throws ClassCastException.
      LinearLayout llFilter = (LinearLayout) rootView;

      id = R.id.ll_layer;
      LinearLayout llLayer = ViewBindings.findChildViewById(rootView, id);
      if (llLayer == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      return new HomeTabStoreItemStoreFilterBinding((LinearLayout) rootView, btnLayer, btnState,
          ivLayer, ivState, llFilter, llLayer, llState);
    }
    // For example, if btn_layer and btn_state are found but iv_layer is not, id is still
    // R.id.iv_layer, and the message ends with the resource name id/iv_layer, after the package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
