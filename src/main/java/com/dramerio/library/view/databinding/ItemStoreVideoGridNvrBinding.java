/*
 * Binds the item_store_video_grid_nvr layout, a RelativeLayout root with six required children.
 * These are the ImageView batteryIcon, the TextView batteryTv, itemDeviceCamera, itemNameTv, the
 * nested RelativeLayout itemParentRl and itemSetting. It shares four of these field names and IDs
 * with the video grid bindings but has no offline, status or play views. Inflation flows through
 * bind, which resolves the children in order and throws a NullPointerException naming the first
 * missing ID.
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

public final class ItemStoreVideoGridNvrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final ImageView itemDeviceCamera;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final ImageView itemSetting;

  private ItemStoreVideoGridNvrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batteryIcon, @NonNull TextView batteryTv,
      @NonNull ImageView itemDeviceCamera, @NonNull TextView itemNameTv,
      @NonNull RelativeLayout itemParentRl, @NonNull ImageView itemSetting) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.batteryTv = batteryTv;
    this.itemDeviceCamera = itemDeviceCamera;
    this.itemNameTv = itemNameTv;
    this.itemParentRl = itemParentRl;
    this.itemSetting = itemSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVideoGridNvrBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVideoGridNvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_store_video_grid_nvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVideoGridNvrBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run from battery_icon to item_setting, storing each ID before the search. If
    // battery_tv is the only missing view, batteryIcon is found, id becomes R.id.battery_tv, the
    // break skips the rest and the message names battery_tv.
    missingId: {
      id = R.id.battery_icon;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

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
      RelativeLayout itemParentRl = ViewBindings.findChildViewById(rootView, id);
      if (itemParentRl == null) {
        break missingId;
      }

      id = R.id.item_setting;
      ImageView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      // Reached only when all six children are found; the cast requires the root to be a
      // RelativeLayout.
      return new ItemStoreVideoGridNvrBinding((RelativeLayout) rootView, batteryIcon, batteryTv,
          itemDeviceCamera, itemNameTv, itemParentRl, itemSetting);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
