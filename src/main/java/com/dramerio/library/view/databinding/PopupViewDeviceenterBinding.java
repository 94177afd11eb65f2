/*
 * Binds the popup_view_deviceenter layout, a RelativeLayout root holding nine children. For each
 * of the Ipc and Nvr suffixes there is a Button, an ImageView, a nested RelativeLayout and a name
 * TextView, and one TextView, tvClickOutsideBg, is shared. Callers obtain an instance through
 * inflate, which builds the layout and delegates to bind, or by calling bind on an existing root.
 * bind looks up all nine IDs one after another and returns a binding only if every lookup
 * succeeds, so each public field is non-null.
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

public final class PopupViewDeviceenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceEnterUsedIpc;

  @NonNull
  public final Button btnDeviceEnterUsedNvr;

  @NonNull
  public final ImageView ivDeviceEnterExitIpc;

  @NonNull
  public final ImageView ivDeviceEnterExitNvr;

  /**
   * A nested RelativeLayout, separate from the root view.
   */
  @NonNull
  public final RelativeLayout rlDeviceEnterFrameIpc;

  /**
   * The Nvr counterpart of rlDeviceEnterFrameIpc, also a nested RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlDeviceEnterFrameNvr;

  @NonNull
  public final TextView tvClickOutsideBg;

  @NonNull
  public final TextView tvDeviceEnterNameIpc;

  @NonNull
  public final TextView tvDeviceEnterNameNvr;

  /**
   * Private; bind calls it only after all nine lookups have returned non-null views.
   */
  private PopupViewDeviceenterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceEnterUsedIpc, @NonNull Button btnDeviceEnterUsedNvr,
      @NonNull ImageView ivDeviceEnterExitIpc, @NonNull ImageView ivDeviceEnterExitNvr,
      @NonNull RelativeLayout rlDeviceEnterFrameIpc, @NonNull RelativeLayout rlDeviceEnterFrameNvr,
      @NonNull TextView tvClickOutsideBg, @NonNull TextView tvDeviceEnterNameIpc,
      @NonNull TextView tvDeviceEnterNameNvr) {
    this.rootView = rootView;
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
  public static PopupViewDeviceenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewDeviceenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so attachment happens only through the
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_view_deviceenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewDeviceenterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow field order, with the Ipc ID checked before its Nvr counterpart for
    // buttons, images and frames. Since id is overwritten before each search, a break leaves it
    // holding the first missing ID. For example, if the two buttons and two images exist but
    // rl_device_enter_frame_ipc does not, the message names rl_device_enter_frame_ipc and the four
    // later IDs are skipped.
    missingId: {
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

      // tvClickOutsideBg has no Ipc or Nvr counterpart; it is the single TextView between the
      // frame lookups and the name lookups.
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

      // Throws ClassCastException here if rootView is not a RelativeLayout, even after all nine
      // children were found.
      return new PopupViewDeviceenterBinding((RelativeLayout) rootView, btnDeviceEnterUsedIpc,
          btnDeviceEnterUsedNvr, ivDeviceEnterExitIpc, ivDeviceEnterExitNvr, rlDeviceEnterFrameIpc,
          rlDeviceEnterFrameNvr, tvClickOutsideBg, tvDeviceEnterNameIpc, tvDeviceEnterNameNvr);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
