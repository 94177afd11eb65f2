/*
 * Binds seven child views of the layout_itemview_store_detail_video_list tree, whose root is a
 * RelativeLayout, to fields: battery icon and text, a tag text, a camera image, a name text, an
 * inner RelativeLayout and a settings image. inflate produces the tree and calls bind, which
 * checks the ids in declaration order. The constructor runs only when every check passes;
 * otherwise a NullPointerException names the first missing id.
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

public final class LayoutItemviewStoreDetailVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final TextView btTag;

  @NonNull
  public final ImageView itemDeviceCamera;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Found by id below the root, so it is a separate RelativeLayout inside rootView and not
   * rootView itself; the lookup skips the view it starts from.
   */
  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final ImageView itemSetting;

  /**
   * Called only from bind once all seven children are known to be non-null.
   */
  private LayoutItemviewStoreDetailVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView batteryIcon, @NonNull TextView batteryTv, @NonNull TextView btTag,
      @NonNull ImageView itemDeviceCamera, @NonNull TextView itemNameTv,
      @NonNull RelativeLayout itemParentRl, @NonNull ImageView itemSetting) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.batteryTv = batteryTv;
    this.btTag = btTag;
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
  public static LayoutItemviewStoreDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the new root, which bind needs; parent is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.layout_itemview_store_detail_video_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so a parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreDetailVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Lookup order is battery icon, battery text, tag, camera, name, parent container, settings.
    // If the first five resolve but item_parent_rl does not, the sixth check breaks and id names
    // item_parent_rl.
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

      id = R.id.bt_tag;
      TextView btTag = ViewBindings.findChildViewById(rootView, id);
      if (btTag == null) {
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

      // The root must be a RelativeLayout for this cast to succeed; other types throw
      // ClassCastException.
      return new LayoutItemviewStoreDetailVideoListBinding((RelativeLayout) rootView, batteryIcon,
          batteryTv, btTag, itemDeviceCamera, itemNameTv, itemParentRl, itemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the id left in id when the block was
    // exited.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
