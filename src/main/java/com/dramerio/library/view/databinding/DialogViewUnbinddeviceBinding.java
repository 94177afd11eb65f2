/*
 * Binds the dialog_view_unbinddevice layout: a RelativeLayout root holding two Buttons and a
 * TextView. inflate creates the view tree without attaching it, adds it to the parent on request,
 * and then hands the root to bind. bind finds each child by ID in a fixed order and stops with a
 * NullPointerException naming the first ID it cannot resolve. A binding is only built once all
 * three views are found.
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

public final class DialogViewUnbinddeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlanDeleteCancel;

  @NonNull
  public final Button btnPlanDeleteCommit;

  @NonNull
  public final TextView tvPlanDeleteInfo;

  private DialogViewUnbinddeviceBinding(@NonNull RelativeLayout rootView,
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
  public static DialogViewUnbinddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewUnbinddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, not by the inflater, so bind always gets the layout's
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_view_unbinddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewUnbinddeviceBinding bind(@NonNull View rootView) {
    int id;
    // id must be set before each lookup: the code after the block reads it to build the error
    // message. If the commit button is missing, the cancel lookup has already passed and id holds
    // btn_plan_delete_commit.
    missingId: {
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

      // A non-RelativeLayout root throws ClassCastException here, after all three views are found.
      return new DialogViewUnbinddeviceBinding((RelativeLayout) rootView, btnPlanDeleteCancel,
          btnPlanDeleteCommit, tvPlanDeleteInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
