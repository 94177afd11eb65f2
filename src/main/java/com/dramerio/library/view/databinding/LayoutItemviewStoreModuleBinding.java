/*
 * Binds the layout_itemview_store_module layout, whose root is a FrameLayout, to fifteen required
 * child views. inflate creates the tree and forwards its root to bind. bind looks up every child
 * in the order the fields are declared, stops at the first one that is absent, and builds the
 * binding only when all fifteen are present. Each field is final and set once by the private
 * constructor, so holders of a binding can read any view without null checks. Adding a view to the
 * layout means adding a field, a constructor parameter and a lookup step, in matching positions.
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
import com.dramerio.model.view.MaxRecyclerView;

public final class LayoutItemviewStoreModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView createIcon;

  @NonNull
  public final TextView deviceOfflineNum;

  /**
   * Typed as plain View, so any view class at divider_id satisfies the lookup.
   */
  @NonNull
  public final View dividerId;

  @NonNull
  public final ImageView huitingStatus;

  @NonNull
  public final ImageView ivItemviewStoreAllListPlayer;

  /**
   * Declared with its own class instead of RecyclerView, so the view at R.id.recyclerview must be
   * that class or a subclass.
   */
  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final RelativeLayout showAllRl;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvStoreStatus;

  /**
   * The argument order must match the field assignments below and the call at the end of bind;
   * every argument has already been null-checked there.
   */
  private LayoutItemviewStoreModuleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView createIcon, @NonNull TextView deviceOfflineNum, @NonNull View dividerId,
      @NonNull ImageView huitingStatus, @NonNull ImageView ivItemviewStoreAllListPlayer,
      @NonNull MaxRecyclerView recyclerview, @NonNull LinearLayout rlTitle,
      @NonNull TextView showAll, @NonNull RelativeLayout showAllRl, @NonNull TextView tvAll,
      @NonNull TextView tvCreateTime, @NonNull TextView tvName, @NonNull TextView tvOffline,
      @NonNull TextView tvOnline, @NonNull TextView tvStoreStatus) {
    this.rootView = rootView;
    this.createIcon = createIcon;
    this.deviceOfflineNum = deviceOfflineNum;
    this.dividerId = dividerId;
    this.huitingStatus = huitingStatus;
    this.ivItemviewStoreAllListPlayer = ivItemviewStoreAllListPlayer;
    this.recyclerview = recyclerview;
    this.rlTitle = rlTitle;
    this.showAll = showAll;
    this.showAllRl = showAllRl;
    this.tvAll = tvAll;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
    this.tvStoreStatus = tvStoreStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemviewStoreModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root in the layout are ignored by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemviewStoreModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the call returns the new FrameLayout root, not the
    // parent; attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.layout_itemview_store_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemviewStoreModuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names when more than one view is
      // missing.
      id = R.id.create_icon;
      ImageView createIcon = ViewBindings.findChildViewById(rootView, id);
      if (createIcon == null) {
        break missingId;
      }

      id = R.id.device_offline_num;
      TextView deviceOfflineNum = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineNum == null) {
        break missingId;
      }

      id = R.id.divider_id;
      // Because the target type is View, this step fails only when no view with this id exists,
      // never because of the view's class.
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.huiting_status;
      ImageView huitingStatus = ViewBindings.findChildViewById(rootView, id);
      if (huitingStatus == null) {
        break missingId;
      }

      id = R.id.iv_itemview_store_all_list_player;
      ImageView ivItemviewStoreAllListPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivItemviewStoreAllListPlayer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The unchecked generic result is cast on assignment; a different class at this id throws
      // ClassCastException, not the missing-view error.
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.show_all;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_all_rl;
      RelativeLayout showAllRl = ViewBindings.findChildViewById(rootView, id);
      if (showAllRl == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // This id is referenced in camelCase, unlike the other ids here.
      id = R.id.tvStoreStatus;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutItemviewStoreModuleBinding((FrameLayout) rootView, createIcon,
          deviceOfflineNum, dividerId, huitingStatus, ivItemviewStoreAllListPlayer, recyclerview,
          rlTitle, showAll, showAllRl, tvAll, tvCreateTime, tvName, tvOffline, tvOnline,
          tvStoreStatus);
    }
    // Example: with the first four views found and iv_itemview_store_all_list_player absent, id
    // still holds that id, so the message ends with package:id/iv_itemview_store_all_list_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
