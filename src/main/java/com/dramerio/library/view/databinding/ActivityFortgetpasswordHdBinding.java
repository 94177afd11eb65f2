/*
 * Binds the activity_fortgetpassword_hd layout, a RelativeLayout root with twelve required child
 * views: three buttons, four ClearEditText fields, three linear layouts and two text views.
 * inflate builds the tree from that layout and passes its root to bind, which resolves every child
 * by ID in a fixed order and returns a binding only when all twelve are found. If any lookup
 * fails, bind converts the stored numeric ID into its resource name and throws, so a returned
 * binding always has every field set. Fields are public and final, so callers read views directly
 * but cannot replace them.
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
import com.dramerio.model.thridpart.view.ClearEditText;

public final class ActivityFortgetpasswordHdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoLogin;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnUserLoginCommit;

  @NonNull
  public final ClearEditText etUserForgetpwdCode;

  @NonNull
  public final LinearLayout layModifySuccess;

  @NonNull
  public final ClearEditText letUesrForgetpwdAccount;

  @NonNull
  public final ClearEditText letUesrForgetpwdPwd;

  @NonNull
  public final ClearEditText letUesrForgetpwdPwdTwo;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llGetCodeCommit;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityFortgetpasswordHdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoLogin, @NonNull Button btnSendCode, @NonNull Button btnUserLoginCommit,
      @NonNull ClearEditText etUserForgetpwdCode, @NonNull LinearLayout layModifySuccess,
      @NonNull ClearEditText letUesrForgetpwdAccount, @NonNull ClearEditText letUesrForgetpwdPwd,
      @NonNull ClearEditText letUesrForgetpwdPwdTwo, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llGetCodeCommit, @NonNull TextView tvCode1,
      @NonNull TextView tvCode2) {
    this.rootView = rootView;
    this.btnGoLogin = btnGoLogin;
    this.btnSendCode = btnSendCode;
    this.btnUserLoginCommit = btnUserLoginCommit;
    this.etUserForgetpwdCode = etUserForgetpwdCode;
    this.layModifySuccess = layModifySuccess;
    this.letUesrForgetpwdAccount = letUesrForgetpwdAccount;
    this.letUesrForgetpwdPwd = letUesrForgetpwdPwd;
    this.letUesrForgetpwdPwdTwo = letUesrForgetpwdPwdTwo;
    this.llCode = llCode;
    this.llGetCodeCommit = llGetCodeCommit;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFortgetpasswordHdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortgetpasswordHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which is
    // what bind must receive; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fortgetpassword_hd, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortgetpasswordHdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, from btn_go_login to tv_code2. Because id is set before
    // each lookup, the first failure stops the block with id naming that view, and later views are
    // never looked up.
    missingId: {
      id = R.id.btn_go_login;
      Button btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_user_login_commit;
      Button btnUserLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLoginCommit == null) {
        break missingId;
      }

      // The result type is inferred from the assignment target, so a view under this ID that is
      // not a ClearEditText raises ClassCastException here.
      id = R.id.et_user_forgetpwd_code;
      ClearEditText etUserForgetpwdCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserForgetpwdCode == null) {
        break missingId;
      }

      id = R.id.lay_modify_success;
      LinearLayout layModifySuccess = ViewBindings.findChildViewById(rootView, id);
      if (layModifySuccess == null) {
        break missingId;
      }

      id = R.id.let_uesr_forgetpwd_account;
      ClearEditText letUesrForgetpwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (letUesrForgetpwdAccount == null) {
        break missingId;
      }

      id = R.id.let_uesr_forgetpwd_pwd;
      ClearEditText letUesrForgetpwdPwd = ViewBindings.findChildViewById(rootView, id);
      if (letUesrForgetpwdPwd == null) {
        break missingId;
      }

      id = R.id.let_uesr_forgetpwd_pwd_two;
      ClearEditText letUesrForgetpwdPwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (letUesrForgetpwdPwdTwo == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_get_code_commit;
      LinearLayout llGetCodeCommit = ViewBindings.findChildViewById(rootView, id);
      if (llGetCodeCommit == null) {
        break missingId;
      }

      id = R.id.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityFortgetpasswordHdBinding((RelativeLayout) rootView, btnGoLogin,
          btnSendCode, btnUserLoginCommit, etUserForgetpwdCode, layModifySuccess,
          letUesrForgetpwdAccount, letUesrForgetpwdPwd, letUesrForgetpwdPwdTwo, llCode,
          llGetCodeCommit, tvCode1, tvCode2);
    }
    // getResourceName yields the full package:type/entry name, so a missing tv_code2 is reported
    // with its package and id/tv_code2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
