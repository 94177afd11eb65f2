/*
 * Gives typed access to the repair_history_item layout: a LinearLayout under the root id, a plain
 * View under tip, four TextViews under desc, name, status and time, and the LinearLayout top
 * element. inflate builds the tree, and bind resolves the six ids in order, returning a binding
 * only if all are found.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class RepairHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: it comes from findChildViewById, which searches only below the top
   * element, so the layout needs a nested LinearLayout with the root id.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so any view class under tip is accepted.
   */
  @NonNull
  public final View tip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private RepairHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull View tip, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.root = root;
    this.tip = tip;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.repair_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking both root and tv_status reports root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RepairHistoryItemBinding((LinearLayout) rootView, root, tip, tvDesc, tvName,
          tvStatus, tvTime);
    }
    // id still holds the failed id here, and getResourceName makes it readable for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
