/*
 * Gives typed access to the repair_detail_item layout: an icon ImageView, five TextViews under the
 * desc, name, remark, remind and time ids, a plain View under up_line, and the LinearLayout root.
 * The inflate methods build the tree from the resource, and bind resolves the seven ids in field
 * order. If any lookup fails, bind throws with the first missing id's resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class RepairDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any view class under up_line is accepted.
   */
  @NonNull
  public final View upLine;

  private RepairDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvRemind, @NonNull TextView tvTime, @NonNull View upLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvRemind = tvRemind;
    this.tvTime = tvTime;
    this.upLine = upLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams fit parent. The add follows by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.repair_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_remark were absent, iv_icon, tv_desc and tv_name would be found first, id would
   * stay R.id.tv_remark, and the exception would name that resource.
   */
  @NonNull
  public static RepairDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a LinearLayout for this cast.
      return new RepairDetailItemBinding((LinearLayout) rootView, ivIcon, tvDesc, tvName, tvRemark,
          tvRemind, tvTime, upLine);
    }
    // getResourceName converts the failed id into a package:type/entry string, and the absence
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
