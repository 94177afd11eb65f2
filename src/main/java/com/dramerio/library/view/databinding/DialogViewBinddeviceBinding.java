/*
 * Binds the dialog_view_binddevice layout, a RelativeLayout root with two Button children and one
 * TextView. bind finds the three children by id and builds the binding only when all are present,
 * throwing otherwise; the inflate methods create the view tree and call bind.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class DialogViewBinddeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlanDeleteCancel;

  @NonNull
  public final Button btnPlanDeleteCommit;

  @NonNull
  public final TextView tvPlanDeleteInfo;

  private DialogViewBinddeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPlanDeleteCancel, @NonNull Button btnPlanDeleteCommit,
      @NonNull TextView tvPlanDeleteInfo) {
    this.rootView = rootView;
    this.btnPlanDeleteCancel = btnPlanDeleteCancel;
    this.btnPlanDeleteCommit = btnPlanDeleteCommit;
    this.tvPlanDeleteInfo = tvPlanDeleteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by the addView below when requested; parent, if any,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_view_binddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinddeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order decides the error: if both buttons are missing, the message names
      // btn_plan_delete_cancel.
      id = R.id.btn_plan_delete_cancel;
      Button btnPlanDeleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanDeleteCancel == null) {
        break missingId;
      }

      id = R.id.btn_plan_delete_commit;
      Button btnPlanDeleteCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnPlanDeleteCommit == null) {
        break missingId;
      }

      id = R.id.tv_plan_delete_info;
      TextView tvPlanDeleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDeleteInfo == null) {
        break missingId;
      }

      // Root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogViewBinddeviceBinding((RelativeLayout) rootView, btnPlanDeleteCancel,
          btnPlanDeleteCommit, tvPlanDeleteInfo);
    }
    // Runs only after a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
