/*
 * Binds layout R.layout.activity_xiangmu_edit to ten typed children under a RelativeLayout root:
 * LinearLayout containers, two MaxRecyclerViews, TextViews and one untyped View. The inflate
 * overloads create the tree and pass it to bind. Code that already holds the root can call bind
 * directly. bind resolves the children in a fixed order and calls the private constructor only
 * when every one was found. If any is missing, the lookups stop there and a NullPointerException
 * reports that child's resource name.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.view.MaxRecyclerView;

public final class ActivityXiangmuEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout auditRecordLl;

  @NonNull
  public final MaxRecyclerView auditRecyclerview;

  @NonNull
  public final TextView bohuiTv;

  /**
   * Typed as plain View, so any view class carrying divider_id satisfies the lookup.
   */
  @NonNull
  public final View dividerId;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layBottomAudit;

  @NonNull
  public final LinearLayout layBottomCommit;

  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final TextView tijiaoTv;

  @NonNull
  public final TextView tongguoTv;

  /**
   * Private, so callers must go through bind, which guarantees all ten arguments are non-null.
   */
  private ActivityXiangmuEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout auditRecordLl, @NonNull MaxRecyclerView auditRecyclerview,
      @NonNull TextView bohuiTv, @NonNull View dividerId, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layBottomAudit, @NonNull LinearLayout layBottomCommit,
      @NonNull MaxRecyclerView recyclerview, @NonNull TextView tijiaoTv,
      @NonNull TextView tongguoTv) {
    this.rootView = rootView;
    this.auditRecordLl = auditRecordLl;
    this.auditRecyclerview = auditRecyclerview;
    this.bohuiTv = bohuiTv;
    this.dividerId = dividerId;
    this.layBottom = layBottom;
    this.layBottomAudit = layBottomAudit;
    this.layBottomCommit = layBottomCommit;
    this.recyclerview = recyclerview;
    this.tijiaoTv = tijiaoTv;
    this.tongguoTv = tongguoTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiangmuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiangmuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's top view and not parent. Attaching
    // then uses addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xiangmu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiangmuEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be reported by name.
    int id;
    // Breaking out of this block leaves id on the child that was not found. For example, if
    // lay_bottom_audit is absent, the message names lay_bottom_audit, and lay_bottom_commit,
    // recyclerview, tijiao_tv and tongguo_tv are not searched.
    missingId: {
      id = R.id.audit_record_ll;
      LinearLayout auditRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (auditRecordLl == null) {
        break missingId;
      }

      id = R.id.audit_recyclerview;
      MaxRecyclerView auditRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (auditRecyclerview == null) {
        break missingId;
      }

      id = R.id.bohui_tv;
      TextView bohuiTv = ViewBindings.findChildViewById(rootView, id);
      if (bohuiTv == null) {
        break missingId;
      }

      id = R.id.divider_id;
      // Because the target type is View, this check can only fail when no descendant has the id at
      // all.
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_bottom_audit;
      LinearLayout layBottomAudit = ViewBindings.findChildViewById(rootView, id);
      if (layBottomAudit == null) {
        break missingId;
      }

      id = R.id.lay_bottom_commit;
      LinearLayout layBottomCommit = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCommit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Found as a MaxRecyclerView. A view with this id but a class that is not a MaxRecyclerView
      // throws ClassCastException instead of the missing-view error.
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tijiao_tv;
      TextView tijiaoTv = ViewBindings.findChildViewById(rootView, id);
      if (tijiaoTv == null) {
        break missingId;
      }

      id = R.id.tongguo_tv;
      TextView tongguoTv = ViewBindings.findChildViewById(rootView, id);
      if (tongguoTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityXiangmuEditBinding((RelativeLayout) rootView, auditRecordLl,
          auditRecyclerview, bohuiTv, dividerId, layBottom, layBottomAudit, layBottomCommit,
          recyclerview, tijiaoTv, tongguoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
