/*
 * Binds the popup_view_device_join_fail layout, whose RelativeLayout root holds a Button, an
 * ImageView, a nested RelativeLayout and two TextViews. The inflate overloads produce the root and
 * pass it to bind. bind then fetches the five children by ID in a fixed order. A binding is
 * returned only when every child is found; otherwise the first missing ID is reported in a
 * NullPointerException.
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

public final class PopupViewDeviceJoinFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceEnterUsedIpc;

  @NonNull
  public final ImageView ivDeviceEnterExitIpc;

  /**
   * A RelativeLayout below the root, found by its own ID and distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlDeviceEnterFrameIpc;

  @NonNull
  public final TextView tvClickOutsideBg;

  @NonNull
  public final TextView tvDeviceEnterNameIpc;

  /**
   * Private, so every instance comes from bind with all five views already resolved.
   */
  private PopupViewDeviceJoinFailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceEnterUsedIpc, @NonNull ImageView ivDeviceEnterExitIpc,
      @NonNull RelativeLayout rlDeviceEnterFrameIpc, @NonNull TextView tvClickOutsideBg,
      @NonNull TextView tvDeviceEnterNameIpc) {
    this.rootView = rootView;
    this.btnDeviceEnterUsedIpc = btnDeviceEnterUsedIpc;
    this.ivDeviceEnterExitIpc = ivDeviceEnterExitIpc;
    this.rlDeviceEnterFrameIpc = rlDeviceEnterFrameIpc;
    this.tvClickOutsideBg = tvClickOutsideBg;
    this.tvDeviceEnterNameIpc = tvDeviceEnterNameIpc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewDeviceJoinFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewDeviceJoinFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only shapes
    // layout params, and addView below attaches. That addView throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.popup_view_device_join_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewDeviceJoinFailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups, so the catch-all code after the block
    // always knows which one failed. For example, if btn_device_enter_used_ipc and
    // iv_device_enter_exit_ipc are found but rl_device_enter_frame_ipc is absent, the message
    // names rl_device_enter_frame_ipc and the remaining two IDs are not searched.
    missingId: {
      id = R.id.btn_device_enter_used_ipc;
      Button btnDeviceEnterUsedIpc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceEnterUsedIpc == null) {
        break missingId;
      }

      id = R.id.iv_device_enter_exit_ipc;
      ImageView ivDeviceEnterExitIpc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceEnterExitIpc == null) {
        break missingId;
      }

      id = R.id.rl_device_enter_frame_ipc;
      RelativeLayout rlDeviceEnterFrameIpc = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceEnterFrameIpc == null) {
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

      // rootView is cast to RelativeLayout, so binding a root of another type throws
      // ClassCastException.
      return new PopupViewDeviceJoinFailBinding((RelativeLayout) rootView, btnDeviceEnterUsedIpc,
          ivDeviceEnterExitIpc, rlDeviceEnterFrameIpc, tvClickOutsideBg, tvDeviceEnterNameIpc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
