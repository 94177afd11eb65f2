/*
 * Binds the item_store_video_grid layout to eleven typed child references under a RelativeLayout
 * root. These include a PlayView from the uikit package and nested RelativeLayout and LinearLayout
 * containers. Inflation always goes through bind, which checks every child in a fixed order and
 * builds the holder only when all are present. Otherwise the first absent ID is resolved to its
 * resource name and thrown in a NullPointerException.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.uikit.PlayView;

public final class ItemStoreVideoGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baoxiuTv;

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
  public final PlayView playView;

  @NonNull
  public final RelativeLayout topViewRl;

  private ItemStoreVideoGridBinding(@NonNull RelativeLayout rootView, @NonNull TextView baoxiuTv,
      @NonNull ImageView itemDeviceCamera, @NonNull TextView itemNameTv,
      @NonNull RelativeLayout itemParentRl, @NonNull ImageView itemSetting,
      @NonNull TextView offlineDate, @NonNull TextView offlineDuration,
      @NonNull LinearLayout offlineLy, @NonNull ImageView onlineStatus,
      @NonNull PlayView playView, @NonNull RelativeLayout topViewRl) {
    this.rootView = rootView;
    this.baoxiuTv = baoxiuTv;
    this.itemDeviceCamera = itemDeviceCamera;
    this.itemNameTv = itemNameTv;
    this.itemParentRl = itemParentRl;
    this.itemSetting = itemSetting;
    this.offlineDate = offlineDate;
    this.offlineDuration = offlineDuration;
    this.offlineLy = offlineLy;
    this.onlineStatus = onlineStatus;
    this.playView = playView;
    this.topViewRl = topViewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching is done separately, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_store_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVideoGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Eleven lookups share one id variable, and whichever lookup fails first leaves its ID there,
    // so later missing views are not reported. For example, if offline_date and play_view are both
    // missing, only offline_date is named because the search stops before play_view.
    missingId: {
      id = R.id.baoxiu_tv;
      TextView baoxiuTv = ViewBindings.findChildViewById(rootView, id);
      if (baoxiuTv == null) {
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

      id = R.id.play_view;
      // The lookup result is assigned to a PlayView, so a view with this ID of another type throws
      // ClassCastException instead of taking the missing-view path.
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.top_view_rl;
      RelativeLayout topViewRl = ViewBindings.findChildViewById(rootView, id);
      if (topViewRl == null) {
        break missingId;
      }

      // Reached only with all eleven references non-null; the root must be a RelativeLayout.
      return new ItemStoreVideoGridBinding((RelativeLayout) rootView, baoxiuTv, itemDeviceCamera,
          itemNameTv, itemParentRl, itemSetting, offlineDate, offlineDuration, offlineLy,
          onlineStatus, playView, topViewRl);
    }
    // Resolves the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
