/*
 * Binds the item_store_video_grid_item layout, a RelativeLayout root with twelve required
 * children. Its fields match those of the video grid binding, except for an extra TextView btTag
 * and a FrameLayout playViewFl in place of a PlayView. Both inflate overloads delegate to bind.
 * bind searches the children in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first ID that was not found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ItemStoreVideoGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baoxiuTv;

  @NonNull
  public final TextView btTag;

  @NonNull
  public final ImageView itemDeviceCamera;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final RelativeLayout itemParentRl;

  @NonNull
  public final ImageView itemSetting;

  @NonNull
  public final TextView offlineDate;

  @NonNull
  public final TextView offlineDuration;

  @NonNull
  public final LinearLayout offlineLy;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final FrameLayout playViewFl;

  @NonNull
  public final RelativeLayout topViewRl;

  private ItemStoreVideoGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baoxiuTv, @NonNull TextView btTag, @NonNull ImageView itemDeviceCamera,
      @NonNull TextView itemNameTv, @NonNull RelativeLayout itemParentRl,
      @NonNull ImageView itemSetting, @NonNull TextView offlineDate,
      @NonNull TextView offlineDuration, @NonNull LinearLayout offlineLy,
      @NonNull ImageView onlineStatus, @NonNull FrameLayout playViewFl,
      @NonNull RelativeLayout topViewRl) {
    this.rootView = rootView;
    this.baoxiuTv = baoxiuTv;
    this.btTag = btTag;
    this.itemDeviceCamera = itemDeviceCamera;
    this.itemNameTv = itemNameTv;
    this.itemParentRl = itemParentRl;
    this.itemSetting = itemSetting;
    this.offlineDate = offlineDate;
    this.offlineDuration = offlineDuration;
    this.offlineLy = offlineLy;
    this.onlineStatus = onlineStatus;
    this.playViewFl = playViewFl;
    this.topViewRl = topViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVideoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVideoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_video_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVideoGridItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The id variable is overwritten before each lookup, so after a break it holds the one that
    // failed. For example, if baoxiu_tv exists but bt_tag does not, id is R.id.bt_tag, the
    // remaining ten lookups are skipped and the message names bt_tag.
    missingId: {
      id = R.id.baoxiu_tv;
      TextView baoxiuTv = ViewBindings.findChildViewById(rootView, id);
      if (baoxiuTv == null) {
        break missingId;
      }

      id = R.id.bt_tag;
      // This lookup has no counterpart in the video grid binding; a view tree without bt_tag fails
      // here even if all other children exist.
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

      id = R.id.offline_date;
      TextView offlineDate = ViewBindings.findChildViewById(rootView, id);
      if (offlineDate == null) {
        break missingId;
      }

      id = R.id.offline_duration;
      TextView offlineDuration = ViewBindings.findChildViewById(rootView, id);
      if (offlineDuration == null) {
        break missingId;
      }

      id = R.id.offline_ly;
      LinearLayout offlineLy = ViewBindings.findChildViewById(rootView, id);
      if (offlineLy == null) {
        break missingId;
      }

      id = R.id.online_status;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.play_view_fl;
      // A view with this ID that is not a FrameLayout throws ClassCastException on assignment
      // rather than being reported as missing.
      FrameLayout playViewFl = ViewBindings.findChildViewById(rootView, id);
      if (playViewFl == null) {
        break missingId;
      }

      id = R.id.top_view_rl;
      RelativeLayout topViewRl = ViewBindings.findChildViewById(rootView, id);
      if (topViewRl == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a RelativeLayout for the cast.
      return new ItemStoreVideoGridItemBinding((RelativeLayout) rootView, baoxiuTv, btTag,
          itemDeviceCamera, itemNameTv, itemParentRl, itemSetting, offlineDate, offlineDuration,
          offlineLy, onlineStatus, playViewFl, topViewRl);
    }
    // getResourceName yields package:type/entry for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
