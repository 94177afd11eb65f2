/*
 * Binds the layout_itemview_store_module_grid layout, rooted at a LinearLayout, to three required
 * views. Both inflate overloads create the tree and pass its root to bind, which finds the icon,
 * the background container and the name in that order. It constructs the binding only when all
 * three exist and otherwise throws, naming the missing id.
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

public final class LayoutItemviewStoreModuleGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGridIcon;

  @NonNull
  public final LinearLayout llGridBg;

  @NonNull
  public final TextView tvGridName;

  /**
   * Reached only from bind once all three views are found, so no field is ever null.
   */
  private LayoutItemviewStoreModuleGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGridIcon, @NonNull LinearLayout llGridBg, @NonNull TextView tvGridName) {
    this.rootView = rootView;
    this.ivGridIcon = ivGridIcon;
    this.llGridBg = llGridBg;
    this.tvGridName = tvGridName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreModuleGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreModuleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root comes back; the parent, if any, only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_itemview_store_module_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreModuleGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The first failing lookup in this order is the one reported, even if later views are also
      // missing.
      id = R.id.iv_grid_icon;
      ImageView ivGridIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGridIcon == null) {
        break missingId;
      }

      id = R.id.ll_grid_bg;
      LinearLayout llGridBg = ViewBindings.findChildViewById(rootView, id);
      if (llGridBg == null) {
        break missingId;
      }

      id = R.id.tv_grid_name;
      TextView tvGridName = ViewBindings.findChildViewById(rootView, id);
      if (tvGridName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutItemviewStoreModuleGridBinding((LinearLayout) rootView, ivGridIcon, llGridBg,
          tvGridName);
    }
    // The id of the failed step becomes a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
