/*
 * Wraps the account-security layout in an object that holds direct references to its views. The
 * root is a LinearLayout with two rows, each a ConstraintLayout with an icon and a label. Both
 * inflate overloads end in bind, which looks up each required child once, so callers use the
 * public final fields instead of calling findViewById again. The constructor is private, so
 * instances come only from these static factories.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDelAccount;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ImageView ivDelAccount;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvDelAccount;

  @NonNull
  public final TextView tvPwd;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDelAccount, @NonNull ConstraintLayout clPwd,
      @NonNull ImageView ivDelAccount, @NonNull ImageView ivPwd, @NonNull LinearLayout main,
      @NonNull TextView tvDelAccount, @NonNull TextView tvPwd) {
    this.rootView = rootView;
    this.clDelAccount = clDelAccount;
    this.clPwd = clPwd;
    this.ivDelAccount = ivDelAccount;
    this.ivPwd = ivPwd;
    this.main = main;
    this.tvDelAccount = tvDelAccount;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies LayoutParams. The view is
    // added below only on request, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path. Because id always holds
    // the last ID tried, the first absent child in the order below is the one reported.
    missingId: {
      id = R.id.cl_del_account;
      ConstraintLayout clDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDelAccount == null) {
        break missingId;
      }

      id = R.id.cl_pwd;
      ConstraintLayout clPwd = ViewBindings.findChildViewById(rootView, id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.iv_del_account;
      ImageView ivDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAccount == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      // The root itself is this field, so no lookup is made; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_del_account;
      TextView tvDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAccount == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      return new ActivityAccountSecurityBinding((LinearLayout) rootView, clDelAccount, clPwd,
          ivDelAccount, ivPwd, main, tvDelAccount, tvPwd);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking cl_pwd yields a
    // message ending in id/cl_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
