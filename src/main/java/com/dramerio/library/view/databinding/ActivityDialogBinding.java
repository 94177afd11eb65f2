/*
 * Holds typed references to six child views of the activity_dialog layout under a RelativeLayout
 * root: two buttons, two linear layouts, a progress bar and a text view. inflate creates the tree
 * and hands its root to bind, which resolves each child by ID and throws if any is absent, so a
 * constructed binding never holds a null view. The binding keeps no other state; callers reach the
 * views through its public final fields.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogActivityCancel;

  @NonNull
  public final Button btnDialogActivityCommit;

  @NonNull
  public final LinearLayout llDialogActivityLayout;

  @NonNull
  public final LinearLayout llDialogActivityLoading;

  @NonNull
  public final ProgressBar pbViewstubCommonLoading;

  @NonNull
  public final TextView tvDialogActivityInfo;

  private ActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogActivityCancel, @NonNull Button btnDialogActivityCommit,
      @NonNull LinearLayout llDialogActivityLayout, @NonNull LinearLayout llDialogActivityLoading,
      @NonNull ProgressBar pbViewstubCommonLoading, @NonNull TextView tvDialogActivityInfo) {
    this.rootView = rootView;
    this.btnDialogActivityCancel = btnDialogActivityCancel;
    this.btnDialogActivityCommit = btnDialogActivityCommit;
    this.llDialogActivityLayout = llDialogActivityLayout;
    this.llDialogActivityLoading = llDialogActivityLoading;
    this.pbViewstubCommonLoading = pbViewstubCommonLoading;
    this.tvDialogActivityInfo = tvDialogActivityInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs;
    // a parent given here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. The six lookups run in this order, and that order decides which ID an error
    // reports.
    missingId: {
      id = R.id.btn_dialog_activity_cancel;
      Button btnDialogActivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogActivityCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_activity_commit;
      Button btnDialogActivityCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogActivityCommit == null) {
        break missingId;
      }

      id = R.id.ll_dialog_activity_layout;
      LinearLayout llDialogActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDialogActivityLayout == null) {
        break missingId;
      }

      id = R.id.ll_dialog_activity_loading;
      LinearLayout llDialogActivityLoading = ViewBindings.findChildViewById(rootView, id);
      if (llDialogActivityLoading == null) {
        break missingId;
      }

      id = R.id.pb_viewstub_common_loading;
      ProgressBar pbViewstubCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbViewstubCommonLoading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_activity_info;
      TextView tvDialogActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogActivityInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException if it is not.
      return new ActivityDialogBinding((RelativeLayout) rootView, btnDialogActivityCancel,
          btnDialogActivityCommit, llDialogActivityLayout, llDialogActivityLoading,
          pbViewstubCommonLoading, tvDialogActivityInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
