/*
 * Binds the views of the popup_view_devicejoin layout to typed fields, so callers reach its eleven
 * child views without their own lookups. Both inflate overloads build the layout and hand the root
 * to bind. bind looks up each required child by ID in a fixed order and throws on the first one
 * that is absent. Only bind calls the private constructor, so every instance holds non-null
 * references, and getRoot returns the same RelativeLayout that bind was given.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class PopupViewDevicejoinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the cast in bind gives it its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceEnterExitIpc;

  @NonNull
  public final Button btnDeviceEnterExitNvr;

  @NonNull
  public final Button btnDeviceEnterUsedIpc;

  @NonNull
  public final Button btnDeviceEnterUsedNvr;

  @NonNull
  public final ImageView ivDeviceEnterExitIpc;

  @NonNull
  public final ImageView ivDeviceEnterExitNvr;

  @NonNull
  public final RelativeLayout rlDeviceEnterFrameIpc;

  @NonNull
  public final RelativeLayout rlDeviceEnterFrameNvr;

  @NonNull
  public final TextView tvClickOutsideBg;

  @NonNull
  public final TextView tvDeviceEnterNameIpc;

  @NonNull
  public final TextView tvDeviceEnterNameNvr;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private PopupViewDevicejoinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceEnterExitIpc, @NonNull Button btnDeviceEnterExitNvr,
      @NonNull Button btnDeviceEnterUsedIpc, @NonNull Button btnDeviceEnterUsedNvr,
      @NonNull ImageView ivDeviceEnterExitIpc, @NonNull ImageView ivDeviceEnterExitNvr,
      @NonNull RelativeLayout rlDeviceEnterFrameIpc, @NonNull RelativeLayout rlDeviceEnterFrameNvr,
      @NonNull TextView tvClickOutsideBg, @NonNull TextView tvDeviceEnterNameIpc,
      @NonNull TextView tvDeviceEnterNameNvr) {
    this.rootView = rootView;
    this.btnDeviceEnterExitIpc = btnDeviceEnterExitIpc;
    this.btnDeviceEnterExitNvr = btnDeviceEnterExitNvr;
    this.btnDeviceEnterUsedIpc = btnDeviceEnterUsedIpc;
    this.btnDeviceEnterUsedNvr = btnDeviceEnterUsedNvr;
    this.ivDeviceEnterExitIpc = ivDeviceEnterExitIpc;
    this.ivDeviceEnterExitNvr = ivDeviceEnterExitNvr;
    this.rlDeviceEnterFrameIpc = rlDeviceEnterFrameIpc;
    this.rlDeviceEnterFrameNvr = rlDeviceEnterFrameNvr;
    this.tvClickOutsideBg = tvClickOutsideBg;
    this.tvDeviceEnterNameIpc = tvDeviceEnterNameIpc;
    this.tvDeviceEnterNameNvr = tvDeviceEnterNameNvr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewDevicejoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so the root gets no layout params from XML; the caller must supply them when adding
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewDevicejoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied by hand below. The inflater then only
    // uses parent to build layout params, and the returned view is always the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.popup_view_devicejoin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewDevicejoinBinding bind(@NonNull View rootView) {
    // id holds the first required view ID that was not found.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // failed, and only the first missing view is reported. Example: if btn_device_enter_exit_ipc
    // is found but btn_device_enter_exit_nvr is not, the block exits at the second check with id
    // set to R.id.btn_device_enter_exit_nvr.
    missingId: {
      id = R.id.btn_device_enter_exit_ipc;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. A
      // root that is not a ViewGroup has no children, so this first lookup fails.
      Button btnDeviceEnterExitIpc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterExitIpc == null) {
        break missingId;
      }

      id = R.id.btn_device_enter_exit_nvr;
      Button btnDeviceEnterExitNvr = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterExitNvr == null) {
        break missingId;
      }

      id = R.id.btn_device_enter_used_ipc;
      Button btnDeviceEnterUsedIpc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterUsedIpc == null) {
        break missingId;
      }

      id = R.id.btn_device_enter_used_nvr;
      Button btnDeviceEnterUsedNvr = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterUsedNvr == null) {
        break missingId;
      }

      id = R.id.iv_device_enter_exit_ipc;
      ImageView ivDeviceEnterExitIpc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceEnterExitIpc == null) {
        break missingId;
      }

      id = R.id.iv_device_enter_exit_nvr;
      ImageView ivDeviceEnterExitNvr = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceEnterExitNvr == null) {
        break missingId;
      }

      id = R.id.rl_device_enter_frame_ipc;
      RelativeLayout rlDeviceEnterFrameIpc = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceEnterFrameIpc == null) {
        break missingId;
      }

      id = R.id.rl_device_enter_frame_nvr;
      RelativeLayout rlDeviceEnterFrameNvr = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceEnterFrameNvr == null) {
        break missingId;
      }

      id = R.id.tv_click_outside_bg;
      TextView tvClickOutsideBg = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOutsideBg == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_name_ipc;
      TextView tvDeviceEnterNameIpc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterNameIpc == null) {
        break missingId;
      }

      id = R.id.tv_device_enter_name_nvr;
      TextView tvDeviceEnterNameNvr = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceEnterNameNvr == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout, and that check comes after the children are found.
      return new PopupViewDevicejoinBinding((RelativeLayout) rootView, btnDeviceEnterExitIpc,
          btnDeviceEnterExitNvr, btnDeviceEnterUsedIpc, btnDeviceEnterUsedNvr,
          ivDeviceEnterExitIpc, ivDeviceEnterExitNvr, rlDeviceEnterFrameIpc, rlDeviceEnterFrameNvr,
          tvClickOutsideBg, tvDeviceEnterNameIpc, tvDeviceEnterNameNvr);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // ends with, for example, id/btn_device_enter_exit_nvr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
