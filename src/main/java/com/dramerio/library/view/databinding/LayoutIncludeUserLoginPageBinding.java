/*
 * Binds a login form layout whose root is a LinearLayout, giving typed access to two ClearEditText
 * inputs, the containers around them, a logo, an arrow icon and several text views. The inflate
 * overloads create the tree from the layout resource and always end in bind. Bind is the only code
 * that runs the private constructor. It resolves eleven children by id in the order they are
 * listed and adds the root itself as one more field. If any child is absent, construction stops
 * and a NullPointerException names that child's resource.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ClearEditText;

public final class LayoutIncludeUserLoginPageBinding implements ViewBinding {
  /**
   * Outermost view of the form, returned by getRoot and shared with llUserLoginLogin.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUserLoginArrow;

  @NonNull
  public final ImageView ivUserLoginApplogo;

  @NonNull
  public final ClearEditText letUesrLoginAccount;

  @NonNull
  public final ClearEditText letUesrLoginPassword;

  /**
   * Not a child lookup: bind assigns the root here, so this field and getRoot point to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llUserLoginLogin;

  /**
   * Declared as a RelativeLayout and filled from R.id.ll_user_login_password; a view of another
   * type under that id would not match this field.
   */
  @NonNull
  public final RelativeLayout llUserLoginPassword;

  @NonNull
  public final RelativeLayout rlUserLoginAccount;

  @NonNull
  public final TextView tvUserLoginCommit;

  @NonNull
  public final TextView tvUserLoginInvalid;

  @NonNull
  public final TextView tvUserRegister;

  @NonNull
  public final TextView tvUserResetpsw;

  @NonNull
  public final TextView userline;

  /**
   * Private, so instances only come out of bind, after every argument has been checked against
   * null; the argument order matches the order bind passes them in.
   */
  private LayoutIncludeUserLoginPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconUserLoginArrow, @NonNull ImageView ivUserLoginApplogo,
      @NonNull ClearEditText letUesrLoginAccount, @NonNull ClearEditText letUesrLoginPassword,
      @NonNull LinearLayout llUserLoginLogin, @NonNull RelativeLayout llUserLoginPassword,
      @NonNull RelativeLayout rlUserLoginAccount, @NonNull TextView tvUserLoginCommit,
      @NonNull TextView tvUserLoginInvalid, @NonNull TextView tvUserRegister,
      @NonNull TextView tvUserResetpsw, @NonNull TextView userline) {
    this.rootView = rootView;
    this.iconUserLoginArrow = iconUserLoginArrow;
    this.ivUserLoginApplogo = ivUserLoginApplogo;
    this.letUesrLoginAccount = letUesrLoginAccount;
    this.letUesrLoginPassword = letUesrLoginPassword;
    this.llUserLoginLogin = llUserLoginLogin;
    this.llUserLoginPassword = llUserLoginPassword;
    this.rlUserLoginAccount = rlUserLoginAccount;
    this.tvUserLoginCommit = tvUserLoginCommit;
    this.tvUserLoginInvalid = tvUserLoginInvalid;
    this.tvUserRegister = tvUserRegister;
    this.tvUserResetpsw = tvUserResetpsw;
    this.userline = userline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeUserLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeUserLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still giving the parent keeps layout params from
    // that parent but leaves attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_include_user_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeUserLoginPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id. For example, if tv_user_register is absent, the eight earlier
    // lookups succeed, id is R.id.tv_user_register at the break, and later children are never
    // searched.
    missingId: {
      id = R.id.icon_user_login_arrow;
      ImageView iconUserLoginArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconUserLoginArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_login_applogo;
      ImageView ivUserLoginApplogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLoginApplogo == null) {
        break missingId;
      }

      id = R.id.let_uesr_login_account;
      ClearEditText letUesrLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (letUesrLoginAccount == null) {
        break missingId;
      }

      id = R.id.let_uesr_login_password;
      ClearEditText letUesrLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (letUesrLoginPassword == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this view cannot trigger the missing-view
      // error.
      LinearLayout llUserLoginLogin = (LinearLayout) rootView;

      id = R.id.ll_user_login_password;
      RelativeLayout llUserLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llUserLoginPassword == null) {
        break missingId;
      }

      id = R.id.rl_user_login_account;
      RelativeLayout rlUserLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlUserLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_login_commit;
      TextView tvUserLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginCommit == null) {
        break missingId;
      }

      id = R.id.tv_user_login_invalid;
      TextView tvUserLoginInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLoginInvalid == null) {
        break missingId;
      }

      id = R.id.tv_user_register;
      TextView tvUserRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegister == null) {
        break missingId;
      }

      id = R.id.tv_user_resetpsw;
      TextView tvUserResetpsw = ViewBindings.findChildViewById(rootView, id);
      if (tvUserResetpsw == null) {
        break missingId;
      }

      id = R.id.userline;
      TextView userline = ViewBindings.findChildViewById(rootView, id);
      if (userline == null) {
        break missingId;
      }

      // The unchecked cast to LinearLayout means a differently typed root fails here with
      // ClassCastException.
      return new LayoutIncludeUserLoginPageBinding((LinearLayout) rootView, iconUserLoginArrow,
          ivUserLoginApplogo, letUesrLoginAccount, letUesrLoginPassword, llUserLoginLogin,
          llUserLoginPassword, rlUserLoginAccount, tvUserLoginCommit, tvUserLoginInvalid,
          tvUserRegister, tvUserResetpsw, userline);
    }
    // Resources turn the numeric id into its full resource name, so the message points to the
    // layout entry and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
