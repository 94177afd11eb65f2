/*
 * Binds the dialog_view_deleteuser layout: a RelativeLayout root and five required children, two
 * Buttons, a LinearLayout and two TextViews. Both inflate methods end in bind, which finds the
 * children by id in a fixed order and returns a binding only when none is missing.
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

public final class DialogViewDeleteuserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id values are shared across layouts, so btn_plan_delete_cancel also appears in
   * DialogViewBinddeviceBinding; each binding finds its own view because the search starts at its
   * own root.
   */
  @NonNull
  public final Button btnPlanDeleteCancel;

  @NonNull
  public final Button btnPlanDeleteCommit;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPlanDeleteInfo;

  private DialogViewDeleteuserBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPlanDeleteCancel, @NonNull Button btnPlanDeleteCommit,
      @NonNull LinearLayout layBottom, @NonNull TextView title,
      @NonNull TextView tvPlanDeleteInfo) {
    this.rootView = rootView;
    this.btnPlanDeleteCancel = btnPlanDeleteCancel;
    this.btnPlanDeleteCommit = btnPlanDeleteCommit;
    this.layBottom = layBottom;
    this.title = title;
    this.tvPlanDeleteInfo = tvPlanDeleteInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewDeleteuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewDeleteuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does it when attachToParent is true, so
    // bind gets the root either way.
    View root = inflater.inflate(R.layout.dialog_view_deleteuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewDeleteuserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in this order; e.g. with only title and tv_plan_delete_info missing, id is title
      // when the block is left.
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

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_plan_delete_info;
      TextView tvPlanDeleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDeleteInfo == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a precondition of bind.
      return new DialogViewDeleteuserBinding((RelativeLayout) rootView, btnPlanDeleteCancel,
          btnPlanDeleteCommit, layBottom, title, tvPlanDeleteInfo);
    }
    // Converts the int id to its package:id/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
