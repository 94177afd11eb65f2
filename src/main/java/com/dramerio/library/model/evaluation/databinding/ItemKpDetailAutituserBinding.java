/*
 * Binds the item_kp_detail_autituser layout to typed fields. inflate builds the view tree,
 * attaches it to a parent on request, and hands the root to bind. bind finds the two TextView
 * children by id and keeps them with the LinearLayout root, so the layout needs that root type and
 * both ids.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class ItemKpDetailAutituserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuditpass;

  @NonNull
  public final TextView tvautitinfo;

  private ItemKpDetailAutituserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAuditpass, @NonNull TextView tvautitinfo) {
    this.rootView = rootView;
    this.tvAuditpass = tvAuditpass;
    this.tvautitinfo = tvautitinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKpDetailAutituserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKpDetailAutituserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. The parent, if any, only supplies layout parameters,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.item_kp_detail_autituser, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKpDetailAutituserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_auditpass;
      // If tv_auditpass is missing, the break skips the tvautitinfo lookup, and the error names
      // tv_auditpass.
      TextView tvAuditpass = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditpass == null) {
        break missingId;
      }

      id = R.id.tvautitinfo;
      TextView tvautitinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvautitinfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ItemKpDetailAutituserBinding((LinearLayout) rootView, tvAuditpass, tvautitinfo);
    }
    // id holds the resource id of the lookup that returned null, so the error names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
