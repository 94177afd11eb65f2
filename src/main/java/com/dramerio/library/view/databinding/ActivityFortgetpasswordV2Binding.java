/*
 * Binds the activity_fortgetpassword_v2 layout, a LinearLayout root with eleven required children:
 * two buttons, four ClearEditText fields, an ImageView, two linear layouts and two text views.
 * inflate builds the tree and sends its root to bind. bind resolves each child by ID in a fixed
 * order and either returns a fully populated binding or throws naming the first missing view. The
 * checks happen once at bind time, so later code can use any field without a null test.
 */
package com.dramerio.library.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.ClearEditText;

public final class ActivityFortgetpasswordV2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, which is also getRoot's return type, so the layout root must be a
   * LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnUserLoginCommit;

  @NonNull
  public final ClearEditText etUserForgetpwdCode;

  @NonNull
  public final ImageView imgBack;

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
   * Takes every view already resolved and non-null; only bind calls it.
   */
  private ActivityFortgetpasswordV2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendCode, @NonNull Button btnUserLoginCommit,
      @NonNull ClearEditText etUserForgetpwdCode, @NonNull ImageView imgBack,
      @NonNull ClearEditText letUesrForgetpwdAccount, @NonNull ClearEditText letUesrForgetpwdPwd,
      @NonNull ClearEditText letUesrForgetpwdPwdTwo, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llGetCodeCommit, @NonNull TextView tvCode1,
      @NonNull TextView tvCode2) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnUserLoginCommit = btnUserLoginCommit;
    this.etUserForgetpwdCode = etUserForgetpwdCode;
    this.imgBack = imgBack;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFortgetpasswordV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's own layout_ attributes get no layout
    // params until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortgetpasswordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_fortgetpassword_v2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortgetpasswordV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id already set to the ID just tried.
    missingId: {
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

      id = R.id.et_user_forgetpwd_code;
      ClearEditText etUserForgetpwdCode = ViewBindings.findChildViewById(rootView, id);
      if (etUserForgetpwdCode == null) {
        break missingId;
      }

      // imgBack is looked up fourth, between the code field and the account field, so if both it
      // and a later view are missing, the error names imgBack.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityFortgetpasswordV2Binding((LinearLayout) rootView, btnSendCode,
          btnUserLoginCommit, etUserForgetpwdCode, imgBack, letUesrForgetpwdAccount,
          letUesrForgetpwdPwd, letUesrForgetpwdPwdTwo, llCode, llGetCodeCommit, tvCode1, tvCode2);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
