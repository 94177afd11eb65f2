/*
 * Binds the dialog_view_skipmark layout: a RelativeLayout root with two Buttons, a LinearLayout
 * and a TextView. Views are reached through inflate, which creates the tree and then delegates to
 * bind, or through bind on an existing root. bind checks the four children in a fixed order and
 * throws on the first absent one, so every field of a returned binding is non-null.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogViewSkipmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogExitappCancel;

  @NonNull
  public final Button btnDialogExitappCommit;

  /**
   * The LinearLayout is bound in its own right, as well as any buttons that may sit inside it, so
   * callers can act on the container directly.
   */
  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView tvDialogExitappInfo;

  private DialogViewSkipmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogExitappCancel, @NonNull Button btnDialogExitappCommit,
      @NonNull LinearLayout layoutButton, @NonNull TextView tvDialogExitappInfo) {
    this.rootView = rootView;
    this.btnDialogExitappCancel = btnDialogExitappCancel;
    this.btnDialogExitappCommit = btnDialogExitappCommit;
    this.layoutButton = layoutButton;
    this.tvDialogExitappInfo = tvDialogExitappInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewSkipmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewSkipmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_skipmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewSkipmarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets which ID is reported when several views are missing. If both layout_button
    // and tv_dialog_exitapp_info are absent, the break at layout_button leaves id there, and the
    // message names only that one.
    missingId: {
      id = R.id.btn_dialog_exitapp_cancel;
      Button btnDialogExitappCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExitappCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_exitapp_commit;
      Button btnDialogExitappCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExitappCommit == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tv_dialog_exitapp_info;
      TextView tvDialogExitappInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogExitappInfo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong type fails with
      // ClassCastException only after all four lookups pass.
      return new DialogViewSkipmarkBinding((RelativeLayout) rootView, btnDialogExitappCancel,
          btnDialogExitappCommit, layoutButton, tvDialogExitappInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
