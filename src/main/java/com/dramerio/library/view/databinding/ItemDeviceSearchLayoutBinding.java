/*
 * Binds the item_device_search_layout layout: a RelativeLayout root holding an ImageView, a
 * TextView and a nested RelativeLayout, each reached through a public final field. inflate creates
 * the view tree and delegates to bind, which resolves the three children in declaration order and
 * throws on the first one that is absent.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemDeviceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemDeviceCamera;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final RelativeLayout itemParentRl;

  private ItemDeviceSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemDeviceCamera, @NonNull TextView itemNameTv,
      @NonNull RelativeLayout itemParentRl) {
    this.rootView = rootView;
    this.itemDeviceCamera = itemDeviceCamera;
    this.itemNameTv = itemNameTv;
    this.itemParentRl = itemParentRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view by hand afterwards means bind always receives the
    // item root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_device_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // id tracks the lookup in progress; break missingId skips the return and falls through to the
    // throw with that id still set.
    missingId: {
      id = R.id.item_device_camera;
      ImageView itemDeviceCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceCamera == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_parent_rl;
      // Looked up among the children by its own ID rather than taken from rootView, so it is a
      // separate view from the root even though both are RelativeLayouts.
      RelativeLayout itemParentRl = ViewBindings.findChildViewById(rootView, id);
      if (itemParentRl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and throws ClassCastException if
      // it is not.
      return new ItemDeviceSearchLayoutBinding((RelativeLayout) rootView, itemDeviceCamera,
          itemNameTv, itemParentRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
