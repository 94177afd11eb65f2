/*
 * Keeps typed references to the six child views of R.layout.activity_repair_detail, built either
 * by inflating that layout or by binding a tree the caller already has. Both inflate methods end
 * in bind. bind looks each view up by ID in a fixed order, stops at the first one absent, and
 * otherwise hands all six plus the root, cast to LinearLayout, to the private constructor. All
 * fields are final and non-null once construction finishes.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.view.view.ExpandableTextView;

public final class ActivityRepairDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvLog;

  @NonNull
  public final TextView tvCopy;

  /**
   * Declared as ExpandableTextView, so the view at tv_desc must be that class, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRepairType;

  /**
   * Reached only from bind after all six lookups succeeded.
   */
  private ActivityRepairDetailBinding(@NonNull LinearLayout rootView, @NonNull ListView lvLog,
      @NonNull TextView tvCopy, @NonNull ExpandableTextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvRepairType) {
    this.rootView = rootView;
    this.lvLog = lvLog;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRepairType = tvRepairType;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the addView call below, so
    // bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_repair_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.lv_log;
      ListView lvLog = ViewBindings.findChildViewById(rootView, id);
      if (lvLog == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_repair_type;
      TextView tvRepairType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairType == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException even when every child was found.
      return new ActivityRepairDetailBinding((LinearLayout) rootView, lvLog, tvCopy, tvDesc, tvName,
          tvNo, tvRepairType);
    }
    // Turns the numeric id into its full resource name, for example package:id/tv_no if tv_no was
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
