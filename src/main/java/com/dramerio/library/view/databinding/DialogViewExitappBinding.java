/*
 * Gives typed access to the dialog_view_exitapp layout: a RelativeLayout root holding two Buttons,
 * a LinearLayout and a TextView. Callers inflate through the static methods or call bind on an
 * existing root; bind looks up all four children by id and throws on the first absent one, so a
 * returned binding has no null fields.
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

public final class DialogViewExitappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogExitappCancel;

  @NonNull
  public final Button btnDialogExitappCommit;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView tvDialogExitappInfo;

  /**
   * Only bind calls this, after all four lookups have found a view.
   */
  private DialogViewExitappBinding(@NonNull RelativeLayout rootView,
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
  public static DialogViewExitappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewExitappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call; the addView below attaches when asked, before bind.
    View root = inflater.inflate(R.layout.dialog_view_exitapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewExitappBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the cancel button is found but the commit button is not, id is
      // btn_dialog_exitapp_commit when the block is left.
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

      // Requires rootView to be a RelativeLayout, else this cast throws ClassCastException.
      return new DialogViewExitappBinding((RelativeLayout) rootView, btnDialogExitappCancel,
          btnDialogExitappCommit, layoutButton, tvDialogExitappInfo);
    }
    // The resource name, not the int, goes into the message so the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
